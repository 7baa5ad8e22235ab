/*
 * Holds two public static string constants named as server keys. The public one is joined at
 * compile time from several concatenated string literals into a single constant. Neither value is
 * read or checked within this class.
 */
package com.lanlabex.glasscutter.Encrytp;

public class KeyUtil {
    public static final String SERVER_PRIVATE_KEY = "YOUR_SERVER_PRIVATE_KEY";

    public static final String SERVER_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkixN3Dc6BLzb/V74Vpx"
             + "RXsSIu9AabGmK4xfcPiIqub0JS99a+P6XAOGuiMT2W4p1C8U9MZDRgHjUOrKGcc5"
             + "ve9uT+U90LiAgwG58YdrklOTwlGvo6Xh4HQLRXMNoGsn6jLGdOV1RIVfWQ5EWfEB"
             + "1+5v86QarLyfLIJ4ujVQfafEJ4dCwmoNSJk8xqVBAW9tDZlNOOgaZPJuEXVIFEEj"
             + "IZCkFkFxkomwVNdp79Xewrj0mCybCDVy6Mcx3jOxY0gGwbGgS3YQxDbOpqYna8rc"
             + "mf6CVJ2GA75sCU61Y8Of244CR5Rwkspbr1Pbf4UNSbVbpxzI08z1jrJvCVYWNQLM"
             + "wwIDAQAB";
}
