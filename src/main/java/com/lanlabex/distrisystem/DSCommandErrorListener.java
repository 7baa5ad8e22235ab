/*
 * Callback interface whose single method receives an Exception to report.
 */
package com.lanlabex.distrisystem;

public interface DSCommandErrorListener {
    void onError(Exception e);
}
