/*
 * Encodes the 6-byte header that identifies a socket connection: a version byte, a reserved byte,
 * and a 4-byte little-endian connection type. toBytes and fromBytes share this layout. The version
 * value decides the reply framing in Fetcher.execCommand.
 */
package com.lanlabex.distrisystem;

import java.util.Objects;

public class SocketHeader {
    public byte version;
    public byte reserved;
    // worker 1, client 2, configer 3
    public int type;

    public SocketHeader() { reserved = 0x00; }

    /**
     * This constructor does not set reserved, so it keeps Java's default of 0.
     */
    public SocketHeader(byte version, int type) {
        this.version = version;
        this.type = type;
    }

    public SocketHeader(byte version, int type, byte reserved) {
        this.version = version;
        this.type = type;
        this.reserved = reserved;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[Size];
        int idx = 0;
        // 版本号
        bytes[idx++] = version;
        // 保留字
        bytes[idx++] = reserved;
        // Socket 连接类型，使用小端字节序
        bytes[idx++] = (byte) (type & 0xff);
        bytes[idx++] = (byte) ((type >> 8) & 0xff);
        bytes[idx++] = (byte) ((type >> 16) & 0xff);
        bytes[idx++] = (byte) ((type >> 24) & 0xff);
        return bytes;
    }

    private int putInt(byte[] buffer, int idx, int val) {
        buffer[idx++] = (byte) (val & 0xff);
        buffer[idx++] = (byte) ((val >> 8) & 0xff);
        buffer[idx++] = (byte) ((val >> 16) & 0xff);
        buffer[idx++] = (byte) ((val >> 24) & 0xff);
        return idx;
    }

    public static final int Size = 6;
    public static final int WorkerType = 1;
    public static final int ClientType = 2;
    public static final int ConfigerType = 3;

    public static SocketHeader fromBytes(byte[] bytes) throws Exception {
        Objects.requireNonNull(bytes, "SocketHeader bytes is Null");
        // Longer arrays are accepted, and only their first six bytes are read.
        if (bytes.length < SocketHeader.Size) {
            throw new Exception(String.format("SocketHeader bytes length less then %d", SocketHeader.Size));
        }
        SocketHeader header = new SocketHeader();
        int i = 0;
        header.version = bytes[i++];
        header.reserved = bytes[i++];
        header.type = (bytes[i++] & 0xff);
        header.type |= ((bytes[i++] & 0xff) << 8);
        header.type |= ((bytes[i++] & 0xff) << 16);
        header.type |= ((bytes[i++] & 0xff) << 24);
        return header;
    }
}
