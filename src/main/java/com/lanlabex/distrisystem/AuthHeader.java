/*
 * Builds and parses a fixed 16-byte authentication header. It holds the major and minor version,
 * the password type, a reserved byte and a little-endian 16-bit password length, with the
 * remaining bytes left zero. toBytes can append the password after the header, while fromBytes
 * reads only the 16 header bytes.
 */
package com.lanlabex.distrisystem;

public class AuthHeader {
    public final static byte PASSWORD_NONETYPE = 0x00;
    public final static byte PASSWORD_ChaChaTYPE = 0x01;
    public static final int HeaderSize = 16;
    public static final byte MAJOR_VERSION_0x01 = 0x01;
    public static final byte MINOR_VERSION_0x01 = 0x01;

    public byte MajorVersion;
    public byte MinorVersion;
    public byte PasswordType;
    public short PasswordLength;

    public static byte[] toBytes(byte majorVersion, byte minorVersion, byte passwordType, byte[] passwordBytes) {
        // A null or over-long password yields null instead of a header.
        if (passwordBytes == null || passwordBytes.length > Short.MAX_VALUE) { // 短整数最大为 32767
            return null;
        }
        final int passwordLength = passwordBytes.length;

        byte[] authHeaderBytes = new byte[AuthHeader.HeaderSize + passwordLength];
        authHeaderBytes[0] = majorVersion;  // 主版本
        authHeaderBytes[1] = minorVersion;  // 副版本
        authHeaderBytes[2] = passwordType;  // 校验类型
        authHeaderBytes[3] = 0;  // 备用
        // The length is stored little-endian: 300 is written as 44 (0x2C) and then 1, and
        // fromBytes rebuilds it as 44 + 1 * 256.
        authHeaderBytes[4] = (byte) (passwordLength & 0xFF);
        authHeaderBytes[5] = (byte) ((passwordLength >> 8) & 0xFF);
        // 其余为 0
        System.arraycopy(passwordBytes, 0, authHeaderBytes, AuthHeader.HeaderSize, passwordLength);
        return authHeaderBytes;
    }

    public static AuthHeader fromBytes(byte[] authHeaderBytes) {
        // Only arrays of exactly HeaderSize bytes are accepted, so callers pass the header without
        // the password that follows it.
        if (authHeaderBytes == null || authHeaderBytes.length != AuthHeader.HeaderSize) {
            return null;
        }
        AuthHeader header = new AuthHeader();
        header.MajorVersion = authHeaderBytes[0];
        header.MinorVersion = authHeaderBytes[1];
        header.PasswordType = (authHeaderBytes[2]);
        header.PasswordLength = (short) ((authHeaderBytes[4] & 0xFF) + (authHeaderBytes[5] & 0xFF) * 256);
        return header;
    }

    /**
     * This builds a header with type 0, which equals PASSWORD_NONETYPE, and a length of 0, so it
     * carries no password.
     */
    public static byte[] toBytes(byte majorVersion, byte minorVersion) {
        byte[] bytes = new byte[HeaderSize];
        bytes[0] = majorVersion;
        bytes[1] = minorVersion;
        bytes[2] = 0;
        return bytes;
    }


}
