/*
 * Encodes one named parameter as a one-byte name length, the name, a 4-byte little-endian value
 * length, and then the raw value bytes. The typed constructors turn ints, longs and strings into
 * value bytes, toBytes writes this layout, and fromBytes reads it back. DSConfigerParams uses
 * length() both to size its buffer and to step from one parameter to the next while decoding.
 */
package com.lanlabex.distrisystem;

import java.nio.charset.StandardCharsets;

public class DSConfigerParam {
    public String Name;
    public byte[] Value;

    public int length() {
        // 名称长度 + 名称长度变量（1 byte） + 值内容长度（4 bytes） + 值内容长度
        return Name.getBytes(StandardCharsets.UTF_8).length + 1 + 4 + Value.length;
    }

    public DSConfigerParam() {

    }

    public DSConfigerParam(String name, byte[] val) {
        Name = name.toLowerCase();
        // Copies the array, so later changes to the caller's array leave Value unchanged.
        Value = new byte[val.length];
        System.arraycopy(val, 0, Value, 0, val.length);
    }

    public DSConfigerParam(String name, int val) {
        Name = name.toLowerCase();
        Value = new byte[4];

        // 小端版本
        Value[0] = (byte) (val & 0xff);
        Value[1] = (byte) ((val >> 8) & 0xff);
        Value[2] = (byte) ((val >> 16) & 0xff);
        Value[3] = (byte) ((val >> 24) & 0xff);
    }

    public DSConfigerParam(String name, long val) {
        Name = name.toLowerCase();
        // A long takes 8 value bytes and an int takes 4, so getInt on a long parameter returns
        // only its low 32 bits.
        Value = new byte[8];
        // 小端版本
        Value[0] = (byte) (val & 0xff);
        Value[1] = (byte) ((val >> 8) & 0xff);
        Value[2] = (byte) ((val >> 16) & 0xff);
        Value[3] = (byte) ((val >> 24) & 0xff);
        Value[4] = (byte) ((val >> 32) & 0xff);
        Value[5] = (byte) ((val >> 40) & 0xff);
        Value[6] = (byte) ((val >> 48) & 0xff);
        Value[7] = (byte) ((val >> 56) & 0xff);
    }

    public DSConfigerParam(String name, String val) {
        Name = name.toLowerCase();
        Value = val.getBytes(StandardCharsets.UTF_8);
    }

    public byte[] toBytes() {
        byte[] ret = new byte[length()];
        byte[] bytes = Name.getBytes(StandardCharsets.UTF_8);
        ret[0] = (byte) bytes.length;
        System.arraycopy(bytes, 0, ret, 1, bytes.length);
        int idx = 1 + bytes.length;
        // 小端版本
        ret[idx++] =  (byte) (Value.length & 0xff);
        ret[idx++] =  (byte) ((Value.length >> 8) & 0xff);
        ret[idx++] =  (byte) ((Value.length >> 16) & 0xff);
        ret[idx++] =  (byte) ((Value.length >> 24) & 0xff);
        System.arraycopy(Value, 0, ret, idx, Value.length);
        return ret;
    }

    public static DSConfigerParam fromBytes(byte[] data) {
        DSConfigerParam param = new DSConfigerParam();
        byte nameLength = data[0];
        param.Name = new String(data, 1, nameLength);
        int idx = 1 + nameLength;
        // 小端版本
        int valSize = data[idx++] & 0xff;
        valSize |= (data[idx++] & 0xff) << 8;
        valSize |= (data[idx++] & 0xff) << 16;
        valSize |= (data[idx++] & 0xff) << 24;
        // The bound is the number of bytes left after the prefix, so an oversized length throws
        // instead of copying past the array. Bytes after the value are ignored, which lets a
        // caller pass the whole remaining tail of a block.
        if (valSize < 0 || valSize > data.length - idx) {
            throw new IllegalArgumentException("Param value length out of range: " + valSize);
        }
        param.Value = new byte[valSize];
        System.arraycopy(data, idx, param.Value, 0, valSize);
        return param;
    }
}
