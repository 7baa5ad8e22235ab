/*
 * Builds and parses the fixed 64-byte header that comes before each configuration command. The
 * header holds a length-prefixed name, a major and a minor version, and the byte size of the
 * parameter block that follows. toBytes and fromBytes use the same offsets, and
 * DSConfigerCommandParser uses ParamsSize to know how many more bytes to read.
 */
package com.lanlabex.distrisystem;

import java.nio.charset.StandardCharsets;

public class DSConfigerCommandHeader {
    public static final int HeaderLength = 64;

    /**
     * The name area is 48 bytes long. The versions sit at offsets 49 and 50, ParamsSize fills
     * offsets 51 to 54, and offsets 55 to 63 stay zero.
     */
    private static final int MaxNameLength = HeaderLength - 16;

    public byte MajorVersion;
    public byte MinorVersion;
    public String Name;
    public int ParamsSize;

    public DSConfigerCommandHeader() {}

    public DSConfigerCommandHeader(String name, byte majorVersion, byte minorVersion, int paramsSize) {
        Name = name.toLowerCase();
        MajorVersion = majorVersion;
        MinorVersion = minorVersion;
        ParamsSize = paramsSize;
    }

    public byte[] toBytes() {
        byte[] buffer = new byte[HeaderLength];
        byte[] bytes = Name.getBytes(StandardCharsets.UTF_8);
        buffer[0] = (byte) bytes.length;
        System.arraycopy(bytes, 0, buffer, 1, bytes.length);

        buffer[MaxNameLength + 1] = MajorVersion;
        buffer[MaxNameLength + 2] = MinorVersion;
        // 小端版本
        buffer[MaxNameLength + 3] =  (byte) (ParamsSize & 0xff);
        buffer[MaxNameLength + 4] =  (byte) ((ParamsSize >> 8) & 0xff);
        buffer[MaxNameLength + 5] =  (byte) ((ParamsSize >> 16) & 0xff);
        buffer[MaxNameLength + 6] =  (byte) ((ParamsSize >> 24) & 0xff);
        return buffer;
    }

    public static DSConfigerCommandHeader fromBytes(byte[] data) {
        DSConfigerCommandHeader header = new DSConfigerCommandHeader();
        byte nameLength = data[0];
        // The length byte is signed, so first bytes of 0x80 and above read as negative and are
        // rejected, along with lengths over 48.
        if (nameLength < 0 || nameLength > MaxNameLength) {
            return null;
        }
        header.Name = new String(data, 1, nameLength);

        header.MajorVersion = data[MaxNameLength + 1];
        header.MinorVersion = data[MaxNameLength + 2];
        int paramsSize = data[MaxNameLength + 3] & 0xff;
        paramsSize |= (data[MaxNameLength + 4] & 0xff) << 8;
        paramsSize |= (data[MaxNameLength + 5] & 0xff) << 16;
        paramsSize |= (data[MaxNameLength + 6] & 0xff) << 24;
        // If the byte at offset 54 is 0x80 or higher, the assembled int is negative and the header
        // is rejected.
        if (paramsSize < 0) {
            return null;
        }
        header.ParamsSize = paramsSize;

        return header;
    }
}
