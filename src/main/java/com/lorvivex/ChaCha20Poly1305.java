/*
 * Encrypts and decrypts bytes or strings with ChaCha20-Poly1305 through the JCA Cipher API. A text
 * password becomes a key by hashing it with MD5 and using the UTF-8 bytes of the 32-character
 * lowercase hex digest as a 32-byte key. The convenience overloads all funnel into the static
 * encrypt and decrypt that take a SecretKey. Encryption returns the ciphertext with its 16-byte
 * tag, followed by the 12-byte nonce in one array, and decryption splits that layout back apart.
 * An instance holds one derived key, and the string forms use Base64.
 */
package com.lorvivex;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This is ChaCha20-Poly1305 encrypted decrypted class.
 */
public class ChaCha20Poly1305 {

    static SecretKey key;

    private static final String ENCRYPT_ALGO = "ChaCha20-Poly1305";
    private static final int MAC_LEN = 16;
    private static final int NONCE_LEN = 12;
    /**
     * Set by the constructor. It is null when the object is built without a password, and then the
     * instance encrypt and decrypt throw.
     */
    private SecretKey _key;


    public ChaCha20Poly1305(String skey)
    {
        _key = getKey(skey);
    }
    public ChaCha20Poly1305()
    {
        _key = null;
    }





    /**
     * Each call draws a fresh random nonce through the static overload, so the output is
     * ciphertext plus tag, then nonce.
     */
    public byte[] encrypt( byte[] input) throws Exception {
        if(_key == null) throw new Exception("Key is not assigned.");
        return ChaCha20Poly1305.encrypt(input, _key);
    }

    public byte[] decrypt( byte[] input) throws Exception {
        if(_key == null) throw new Exception("Key is not assigned.");
        return ChaCha20Poly1305.decrypt(input, _key);
    }

    public static String encryptToString(String input, String skey) throws Exception {
        // The input goes to UTF-8 bytes, then the MD5-derived key encrypts it, then the whole
        // ciphertext, tag and nonce array is Base64-encoded.
        return Base64.getEncoder().encodeToString(encrypt(input, skey));
    }

    public static String encryptToString( byte[] input, String skey) throws Exception {
        return Base64.getEncoder().encodeToString(encrypt(input, skey));
    }

    public static byte[] encrypt( String input, String skey) throws Exception {
        return encrypt(input.getBytes(StandardCharsets.UTF_8), skey);
    }

    public static byte[] encrypt( byte[] input, String skey) throws Exception {
        SecretKey key = getKey(skey);
        return encrypt(input, key);
    }

    public static String decryptToString( String input, String skey) throws Exception {
        // The input must be Base64 text. The decrypted bytes are turned into a String with the
        // platform default charset.
        return new String(decrypt(input, skey));
    }

    public static String decryptToString( byte[] input, String skey) throws Exception {
        SecretKey key = getKey(skey);
        byte[] result = decrypt(input, key);
        return new String(result);
    }

    public static byte[] decrypt( String input, String skey) throws Exception {
        return decrypt(Base64.getDecoder().decode(input), skey);
    }

    public static byte[] decrypt( byte[] input, String skey) throws Exception {
        SecretKey key = getKey(skey);
        return decrypt(input, key);
    }


    // ============================   SECURE ENCRYPT AND DESCRYPT ROUTINES  ============================

    public static byte[] encrypt(byte[] input, SecretKey _key) throws Exception {
        // Because the nonce is new on every call, the same input and key give different output
        // each time.
        byte[] nonce = getNonce();
        return encrypt(input, _key, nonce);
    }

    public static byte[] encrypt(byte[] input, SecretKey _key, byte[] nonce) throws Exception {
        Cipher cipher = Cipher.getInstance(ENCRYPT_ALGO);
        cipher.init(Cipher.ENCRYPT_MODE, _key, new IvParameterSpec(nonce));
        byte[] encrypted = cipher.doFinal(input);

        // For a 5-byte input, doFinal returns 5 + 16 = 21 bytes, so the buffer holds 33 bytes with
        // the nonce at indexes 21 to 32.
        ByteBuffer byteBuffer = ByteBuffer.allocate(encrypted.length + NONCE_LEN);
        byteBuffer.put(encrypted).put(nonce);
        return byteBuffer.array();
    }

    public static byte[] decrypt(byte[] input, SecretKey _key) throws Exception {
        ByteBuffer bb = ByteBuffer.wrap(input);
        // Everything except the last 12 bytes is ciphertext plus tag. A 33-byte input gives 21
        // encrypted bytes and a 12-byte nonce. An input shorter than 12 bytes makes this size
        // negative and throws.
        byte[] encrypted = new byte[input.length - NONCE_LEN];
        byte[] nonce = new byte[NONCE_LEN];
        bb.get(encrypted);
        bb.get(nonce);

        Cipher cipher = Cipher.getInstance(ENCRYPT_ALGO);
        cipher.init(Cipher.DECRYPT_MODE, _key, new IvParameterSpec(nonce));
        // doFinal checks the Poly1305 tag. A wrong key, a wrong nonce or any altered byte makes it
        // throw instead of returning plaintext.
        return cipher.doFinal(encrypted);
    }

    /**
     * @return a random nonce with 12 bytes
     */
    private static byte[] getNonce() {
        byte[] nonce = new byte[NONCE_LEN];
        (new SecureRandom()).nextBytes(nonce);
        return nonce;
    }


    // ============================   TEST AND AUXILIARY ROUTINES  ============================

    /**
     * Test a given plain text and key using ChaCha20/Poly1305.
     *
     * @param text is the plain text to be encrypted.
     * @param key is a string to generato the ChaCha20/Poly1305 key.
     */
    public static void test(String text, String key) {
        // Round-trips the text, printing the Base64 key, the Base64 ciphertext and the decrypted
        // output. Any exception is printed rather than thrown.
        try {
            SecretKey chacha20Key = ChaCha20Poly1305.getKey(key);
            System.out.println("Input: " + text + "; key = " + ChaCha20Poly1305.getStringFromKey(chacha20Key));

            byte[] encrypted = ChaCha20Poly1305.encrypt(text.getBytes(StandardCharsets.UTF_8), chacha20Key);
            System.out.println("Cript: " + Base64.getEncoder().encodeToString(encrypted));

            byte[] decrypted = ChaCha20Poly1305.decrypt(encrypted, chacha20Key);
            String textDecrypted = new String(decrypted);
            System.out.println("Output: " + textDecrypted);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Simple MD5 method. Make your own if you need.
     * @param input the input string to encript with MD5.
     * @return a string with the MD5 128 bits code.
     */
    public static String MD5Crypt( String input) {
        // A null or empty input is rejected before hashing.
        if (input == null || input.length() == 0) {
            throw new IllegalArgumentException("String to encript cannot be null or zero length");
        }

        StringBuffer hexString = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() here encodes with the platform default charset.
            md.update(input.getBytes());
            byte[] hash = md.digest();
            for (int i = 0; i < hash.length; i++) {
                // Bytes below 0x10 get a leading zero, so every byte yields exactly two hex
                // digits; for example, 0x0a becomes "0a". The 16-byte digest therefore always
                // becomes 32 characters.
                if ((0xff & hash[i]) < 0x10) {
                    hexString.append("0"
                            + Integer.toHexString((0xFF & hash[i])));
                } else {
                    hexString.append(Integer.toHexString(0xFF & hash[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the stack trace is printed and an empty string is returned.
            e.printStackTrace();
        }
        return hexString.toString();
    }

    /**
     * Converts the input key string into an ChaCha20 with 256 bits.
     */
    public static SecretKey getKey(String keyStr) {
        //  MD5 is a 16 bytes key that generates a 32 characters String
        String hashedKey = MD5Crypt(keyStr);
        // The 32 hex characters are ASCII, so UTF-8 gives 32 bytes, which is a 256-bit key.
        return getKeyFromBytes(hashedKey.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Display bytes in a formatted Hex String.
     */
    public static String convertBytesToHex( byte[] bytes) {
        StringBuilder result = new StringBuilder();
        // %02x prints a byte as two unsigned hex digits; for example, -1 becomes "ff".
        for (byte byt : bytes) result.append(String.format("%02x", byt));
        return result.toString();
    }

    /**
     * Display a ChaCha20 key in a formatted Base64 String.
     */
    public static String getStringFromKey( SecretKey secretKey) {
        // Base64 of the raw key bytes. getKeyFromString turns this string back into a key.
        return Base64.getEncoder().encodeToString(secretKey.getEncoded());
    }

    public static SecretKey getKeyFromBytes( byte[] keyArray) {
        String algorithm = "ChaCha20";
        int fromIndex = 0;
        int toIndex = keyArray.length;
        // The whole array becomes the key with no length check here. A length other than 32 bytes
        // is only rejected once a cipher is initialised with the key.
        return new SecretKeySpec(keyArray, fromIndex, toIndex, algorithm);
    }

    public static SecretKey getKeyFromString( String keyString)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Expects the Base64 form produced by getStringFromKey.
        byte[] keyByte = Base64.getDecoder().decode(keyString);
        String algorithm = "ChaCha20";
        int fromIndex = 0;
        int toIndex = keyByte.length;
        return new SecretKeySpec(keyByte, fromIndex, toIndex, algorithm);
    }

    /**
     * Generates a new ChaCha20 random key.
     */
    public static SecretKey getKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("ChaCha20");
        // Uses the platform's strong SecureRandom for a 256-bit key. That generator may block on
        // some systems.
        keyGenerator.init(256, SecureRandom.getInstanceStrong());
        return keyGenerator.generateKey();
    }
}
