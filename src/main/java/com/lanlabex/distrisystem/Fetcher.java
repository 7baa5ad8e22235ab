/*
 * A Client connection that works in both directions. As a server, it hands itself to
 * DSConfigerCommandParser and replies to each command; as a caller, it sends DSConfigerCommand
 * objects and waits for a length-prefixed reply. The _isResponsed flag, which the parser clears
 * before each command, lets only the first response through. The execCommand overloads fill in the
 * session time and a null listener, then call the three-argument form, which picks V1 or V2
 * framing from socketHeader.version.
 */
package com.lanlabex.distrisystem;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Fetcher extends Client {
    /**
     * This is the timeout that execCommand overloads without a timeout argument pass to read. It
     * is separate from the parser's own session time.
     */
    private int sessionTime = 5000;
    /**
     * Holds each command's write and the reads of its reply together, so concurrent callers cannot
     * take each other's replies.
     */
    private final Lock _commandLock = new ReentrantLock();
    private boolean _isResponsed = false;

    public Fetcher(TmpSocket sock) {
        super(sock);
    }

    public  Fetcher(String ip, int port) throws IOException {
        super(new TmpSocket(ip, port));
    }

    public Fetcher(String ip, int port, int sessionTime) throws IOException {
        super(new TmpSocket(ip, port, sessionTime));
    }

    public final void parseCommands(DSConfigerCommandParser parser) {
        parser.parseCommands(this);
    }

    public boolean isResponsed() {
        return _isResponsed;
    }

    public void resetResponsed() {
        _isResponsed = false;
    }

    public void setSessionTime(int time) {
        sessionTime = time;
    }

    public void response(DSCommandResponse rsp) {
        if (rsp != null) {
            // Any further responses to the same command are dropped until resetResponsed is
            // called.
            if (!_isResponsed) {
                write(rsp.toBytes());
                _isResponsed = true;
            }
        } else {
            // A null response falls back to the default text, so a reply is still written.
            responseDefault();
        }
    }

    public void responseDefault() {
        responseText("default response");
    }

    public void responseText(String text) {
        response(new DSCommandResponse(text));
    }

    public void responseOK() {
        responseText("OK");
    }

    public void responseError() {
        responseText("Error");
    }

    public void responseError(String error) {
        responseText("Error: " + error);
    }

    public void execCommand(String command) throws Exception {
        execCommand(command, this.sessionTime, null);
    }

    public void execCommand(String command, DSCommandResponseListener listener) throws Exception {
        execCommand(command, this.sessionTime, listener);
    }

    public void execCommand(String command, int timeout) throws Exception {
        execCommand(command, timeout, null);
    }

    public void execCommand(String command, int timeout, DSCommandResponseListener listener) throws Exception {
        // The string is wrapped in a DSConfigerCommand; every overload ends up in the
        // three-argument execCommand below.
        execCommand(new DSConfigerCommand(command), timeout, listener);
    }

    public void execCommand(DSConfigerCommand command) throws Exception {
        execCommand(command, this.sessionTime, null);
    }

    public void execCommand(DSConfigerCommand command, DSCommandResponseListener listener) throws Exception {
        execCommand(command, this.sessionTime, listener);
    }

    public void execCommand(DSConfigerCommand command, int timeout) throws Exception {
        execCommand(command, timeout, null);
    }

    public void execCommandV2(DSConfigerCommand command, int timeout, DSCommandResponseListener listener) throws Exception {
        _commandLock.lock();
        try {
            write(command.toBytes());
            // Version 2 replies start with a 4-byte little-endian length. For example, 00 01 00 00
            // means 256 body bytes follow.
            byte[] data = read(4, timeout);
            if (data == null) {
                // A null read is treated as a timeout. The finally block still releases the lock
                // when this throws.
                throw new SocketTimeoutException(this + " read timeout.");
            }
            int size = data[0] & 0xff;
            size |= ((data[1] & 0xff) << 8);
            size |= ((data[2] & 0xff) << 16);
            size |= ((data[3] & 0xff) << 24);
            data = read(size, timeout);
            if (data == null) {
                throw new SocketTimeoutException(this + " read timeout.");
            }
            if (listener != null) {
                listener.onResponse(new DSCommandResponse(data));
            }
        } finally {
            _commandLock.unlock();
        }
    }

    protected void execCommandV1(DSConfigerCommand command, int timeout, DSCommandResponseListener listener) throws Exception {
        _commandLock.lock();
        try {
            write(command.toBytes());
            // Version 1 uses a 2-byte length, so a body holds at most 65535 bytes. For example, 10
            // 00 means 16.
            byte[] data = read(2, timeout);
            if (data == null) {
                throw new SocketTimeoutException(this + " read timeout.");
            }
            int size = data[0] & 0xff;
            size |= ((data[1] & 0xff) << 8);
            data = read(size, timeout);
            if (data == null)
            {
                throw new SocketTimeoutException(this + " read timeout.");
            }
            if (listener != null) {
                listener.onResponse(new DSCommandResponse(data));
            }
        } finally {
            _commandLock.unlock();
        }
    }

    public void execCommand(DSConfigerCommand command, int timeout, DSCommandResponseListener listener) throws Exception {
        // Only versions 1 and 2 send anything. Any other version returns without writing and
        // without calling the listener.
        switch(socketHeader.version) {
            case 2:
                execCommandV2(command, timeout, listener);
                break;
            case 1:
                execCommandV1(command, timeout, listener);
                break;
            default:
                break;
        }
    }
}
