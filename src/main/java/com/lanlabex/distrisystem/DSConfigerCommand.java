/*
 * Serializes a named, versioned command as a header followed by its encoded parameters. The
 * parameters are encoded first because the header records their byte length.
 */
package com.lanlabex.distrisystem;

public class DSConfigerCommand {
    public final static int CommandSize = 1;

    public String Name;
    public byte MajorVersion;
    public  byte MinorVersion;

    public DSConfigerParams Params = new DSConfigerParams();

    public byte[] toBytes() {
        final byte[] paramBytes = this.Params.toBytes();
        DSConfigerCommandHeader header = new DSConfigerCommandHeader(this.Name,
                this.MajorVersion, this.MinorVersion, paramBytes.length);
        byte[] headerBytes = header.toBytes();

        // The result holds the header bytes at offset 0 and the parameter bytes right after them,
        // with no padding in between.
        byte[] dataBytes = new byte[headerBytes.length + paramBytes.length];
        System.arraycopy(headerBytes, 0, dataBytes, 0, headerBytes.length);
        System.arraycopy(paramBytes, 0, dataBytes, headerBytes.length, paramBytes.length);

        return dataBytes;
    }

    public void addParam(DSConfigerParam param) {
        this.Params.addParam(param);
    }

    /**
     * Each overload only wraps the value in a DSConfigerParam and adds it to Params.
     */
    public void addParam(String key, long value) {
        this.addParam(new DSConfigerParam(key, value));
    }

    public void addParam(String key, int value) {
        this.addParam(new DSConfigerParam(key, value));
    }

    public void addParam(String key, String value) {
        this.addParam(new DSConfigerParam(key, value));
    }

    public void addParam(String key, byte[] value) {
        this.addParam(new DSConfigerParam(key, value));
    }

    public DSConfigerCommand(String name, byte majorVersion, byte minorVersion)
    {
        // Names are stored lowercase, so "Ping" and "ping" give the same Name.
        this.Name = name.toLowerCase();
        this.MajorVersion = majorVersion;
        this.MinorVersion = minorVersion;
    }

    public DSConfigerCommand(String name) {
        // The version defaults to 1.1.
        this(name, (byte) 1, (byte) 1);
    }
}
