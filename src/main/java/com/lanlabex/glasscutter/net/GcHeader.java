/*
 * Socket header for this app's connections: client type with fixed version and module bytes.
 */
package com.lanlabex.glasscutter.net;

import com.lanlabex.distrisystem.SocketHeader;

public class GcHeader extends SocketHeader{
    public static byte VERSION = 2;
    public static byte MODULE = 1;

    public GcHeader() {
        super(VERSION, ClientType, MODULE);
    }
}
