/*
 * Holds an ordered list of DSConfigerParam and converts it to and from one byte block. The block
 * is each parameter's encoding placed end to end, with no count or separator. Decoding walks the
 * block, parses one parameter from the remaining tail, and advances by that parameter's length().
 * Lookups return the first name that matches ignoring case, or else null or the caller's default.
 */
package com.lanlabex.distrisystem;

import java.util.ArrayList;
import java.util.List;

public class DSConfigerParams {
    private final List<DSConfigerParam> _params;

    public DSConfigerParams() {
        _params = new ArrayList<>();
    }

    public byte[] toBytes() {
        int totalLength = 0;
        for (DSConfigerParam param : _params) {
            totalLength += param.length();
        }
        // The total is summed first, so each parameter's toBytes output fits exactly at its
        // running offset.
        byte[] bytes = new byte[totalLength];
        int idx = 0;
        for (DSConfigerParam param : _params) {
            byte[] data = param.toBytes();
            System.arraycopy(data, 0, bytes, idx, data.length);
            idx += data.length;
        }
        return bytes;
    }

    public void addParam(DSConfigerParam param) {
        _params.add(param);
    }

    public static DSConfigerParams fromBytes(byte[] bytes) {
        DSConfigerParams ret = new DSConfigerParams();
        // i counts the bytes not yet decoded. For example, with 30 bytes and a first parameter of
        // 13, the second parse starts at offset 13 with i = 17.
        int i = bytes.length;
        while(i > 0) {
            byte[] data = new byte[i];
            System.arraycopy(bytes, bytes.length - i, data, 0, i);
            DSConfigerParam param = DSConfigerParam.fromBytes(data);
            ret.addParam(param);
            i -= param.length();
        }
        return ret;
    }

    public Integer getInt(String paramName, int defVal) {
        Integer val = getInt(paramName);
        if (val != null) {
            return val;
        }
        return defVal;
    }

    public Integer getInt(String paramName) {
        for (DSConfigerParam param : _params) {
            if (param.Name.equalsIgnoreCase(paramName)) {
                // Reads the first four value bytes as a little-endian int, so 04 03 02 01 gives
                // 0x01020304. A value shorter than four bytes throws
                // ArrayIndexOutOfBoundsException.
                int ret = (param.Value[0] & 0xff);
                ret |= ((param.Value[1] & 0xff) << 8);
                ret |= ((param.Value[2] & 0xff) << 16);
                ret |= ((param.Value[3] & 0xff) << 24);
                return ret;
            }
        }
        return null;
    }

    public String getString(String paramName, String defVal){
        String ret = getString(paramName);
        if (ret == null)
            return defVal;
        return ret;
    }

    public String getString(String paramName) {
        for (DSConfigerParam param : _params) {
            if (param.Name.equalsIgnoreCase(paramName)) {
                return new String(param.Value);
            }
        }
        return null;
    }
}
