/*
 * Callbacks for socket reads: one delivers the bytes received, the other signals a read failure.
 */
package com.lanlabex.distrisystem;

public interface SocketReadListener {
    void onReceived(byte[] content);
    void onReadError();
}
