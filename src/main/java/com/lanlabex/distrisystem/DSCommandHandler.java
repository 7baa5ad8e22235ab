/*
 * Callback that runs a command from a Fetcher, a header and parameters.
 */
package com.lanlabex.distrisystem;

public interface DSCommandHandler {
    void doCommand(Fetcher fetcher, DSConfigerCommandHeader header, DSConfigerParams params);
}
