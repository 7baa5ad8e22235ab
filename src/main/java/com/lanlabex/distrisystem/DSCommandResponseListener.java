/*
 * Callback handed a DSCommandResponse; onResponse may throw any checked Exception.
 */
package com.lanlabex.distrisystem;

public interface DSCommandResponseListener {
    void onResponse(DSCommandResponse commandResponse) throws Exception;
}
