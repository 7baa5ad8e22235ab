/*
 * Wraps a command reply as text and can keep a copy of the raw bytes. It offers OK/Error checks,
 * lazy JSON parsing and length-prefixed UTF-8 encoding for sending.
 */
package com.lanlabex.distrisystem;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

public class DSCommandResponse {

    public JSONObject jsonObject = null;
    private final StringBuilder _text = new StringBuilder();
    private byte[] _bytes = null;

    public DSCommandResponse(String text) {
        _text.append(text);
    }
    public DSCommandResponse(byte[] content) {
        // The input array is copied, so later changes made by the caller do not reach getBytes.
        this._bytes = new byte[content.length];
        System.arraycopy(content, 0, this._bytes, 0, content.length);
        _text.append(new String(content, StandardCharsets.UTF_8));
    }

    public String body() {
        return _text.toString();
    }

    public JSONObject json() {
        if (this.jsonObject == null) {
            // The parse is cached, so text appended after the first call is not seen by later
            // calls.
            this.jsonObject = JSONObject.parseObject(_text.toString());
        }
        if (this.jsonObject == null) {
            // A null parse result is replaced by {"status": false}, so callers always get an
            // object.
            this.jsonObject = new JSONObject();
            this.jsonObject.put("status", false);
        }
        return this.jsonObject;
    }

    public byte[] getBytes() {
        return this._bytes;
    }

    public boolean isResponseOK() {
        String content = this.body();
        return (content.equals("OK"));
    }

    public boolean isResponseError() {
        String content = this.body();
        return (content.equals("Error"));
    }

    @Override
    public String toString() {
        return body();
    }

    public void append(String text) {
        _text.append(text);
    }

    public byte[] toBytes() {
        return toBytes(_text.toString());
    }

    public static byte[] toBytes2(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        byte[] datas = new byte[bytes.length + 2];
        // Only the low 16 bits of the UTF-8 length are kept, so a text above 65535 bytes loses its
        // true length.
        datas[0] = (byte) ((bytes.length) & 0xFF);  // 头2字节标识长度
        datas[1] = (byte) ((bytes.length >> 8) & 0xFF);

        System.arraycopy(bytes, 0, datas, 2, bytes.length);

        return datas;
    }

    public static byte[] toBytes(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        byte[] datas = new byte[bytes.length + 4];
        // The length prefix is 4 bytes, little-endian: "OK" becomes 2, 0, 0, 0 followed by the
        // bytes of O and K.
        datas[0] = (byte) (bytes.length & 0xFF);  // 头4字节标识长度
        datas[1] = (byte) ((bytes.length >> 8) & 0xFF);
        datas[2] = (byte) ((bytes.length >> 16) & 0xFF);
        datas[3] = (byte) ((bytes.length >> 24) & 0xFF);

        System.arraycopy(bytes, 0, datas, 4, bytes.length);

        return datas;
    }

}
