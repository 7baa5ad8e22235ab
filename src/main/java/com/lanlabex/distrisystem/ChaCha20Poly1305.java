/*
 * Encrypts and decrypts with ChaCha20-Poly1305 through the JCE Cipher API. A password becomes a
 * key by hashing it with MD5, writing the digest as 32 lowercase hex characters and using those 32
 * ASCII bytes as the 256-bit key. Each encryption draws a fresh 12-byte nonce and returns the
 * ciphertext, then the 16-byte Poly1305 tag, then the nonce, and decryption splits that pack from
 * its end. The String helpers wrap the pack in Base64, and an instance can hold one
 * password-derived key for repeated use.
 */
package com.lanlabex.distrisystem;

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

public class ChaCha20Poly1305 {

    private static final int NONCE_LEN = 12;          // nonce length is fixed for the ChaCha20Poly1305 implementation
    private static final int MAC_LEN = 16;            // mac length is fixed for the ChaCha20Poly1305 implementation
    private static final String ENCRYPT_ALGO = "ChaCha20-Poly1305";
    static SecretKey key;
    private SecretKey _key;

    // public interfaces
    public ChaCha20Poly1305(String password) {
        this._key = getKey(password);
    }

    // public interfaces
    public ChaCha20Poly1305() {
        // With no key, encrypt and decrypt on this instance always throw, so only the static
        // methods are usable.
        this._key = null;
    }

    public byte[] encrypt(byte[] plaintext) throws Exception {
        if (this._key == null) {
            throw new Exception("Key is not assigned.");
        }
        return encrypt(plaintext, this._key);
    }

    public byte[] decrypt(byte[] plaintext) throws Exception {
        if (this._key == null) {
            throw new Exception("Key is not assigned.");
        }
        return decrypt(plaintext, this._key);
    }

    public static String encryptToString(String text, String key) throws Exception {
        // The output is Base64 text of the full pack: a 5-byte input gives 5 + 16 + 12 = 33 bytes,
        // which is 44 Base64 characters.
        return Base64.getEncoder().encodeToString(encrypt(text, key));
    }

    public static String encryptToString(byte[] text, String key) throws Exception {
        return Base64.getEncoder().encodeToString(encrypt(text, key));
    }

    public static byte[] encrypt(String text, String key) throws Exception {
        return encrypt(text.getBytes(StandardCharsets.UTF_8), key);
    }
    public static byte[] encrypt(byte[] text, String key) throws Exception {
        return encrypt(text, getKey(key));
    }

    /**
     * text is expected to be Base64 of a pack, as made by encryptToString.
     */
    public static String decryptToString(String text, String key) throws Exception {
        return new String(decrypt(text, key));
    }
    /**
     * Unlike the String overload, text here is the raw pack, not Base64.
     */
    public static String decryptToString(byte[] text, String key) throws Exception {
        return new String(decrypt(text, getKey(key)));
    }

    public static byte[] decrypt(String text, String key) throws Exception {
        return decrypt(Base64.getDecoder().decode(text), key);
    }

    public static byte[] decrypt(byte[] text, String key) throws Exception {
        return decrypt(text, getKey(key));
    }

    public static byte[] encrypt(byte[] plaintext, SecretKey key) throws Exception {
        return encrypt(plaintext, key, getNonce()); // a fresh random nonce for every call
    }

    /**
     * The nonce must be NONCE_LEN (12) bytes for this cipher, or init fails.
     */
    public static byte[] encrypt(byte[] plaintext, SecretKey key, byte[] nonce) throws  Exception{ // key is the structure from this.getKey() method
        // Each call gets and initializes its own Cipher instance, so none is shared between calls.
        Cipher c = Cipher.getInstance(ENCRYPT_ALGO);
        c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(nonce));
        byte[] encryptedText = c.doFinal(plaintext);
        // output layout: ciphertext (with MAC) followed by the nonce
        return ByteBuffer.allocate(encryptedText.length + nonce.length)
                .put(encryptedText)
                .put(nonce)
                .array();
    }

    public static byte[] decrypt(byte[] thePack, SecretKey key) throws Exception {
        ByteBuffer bb = ByteBuffer.wrap(thePack);
        // Everything except the last NONCE_LEN bytes is ciphertext plus tag: a 33-byte pack gives
        // 21 bytes of it and 12 bytes of nonce.
        byte[] ciphertext = new byte[thePack.length - NONCE_LEN];
        byte[] newNonce = new byte[NONCE_LEN];
        bb.get(ciphertext);
        bb.get(newNonce); // the nonce is stored after the ciphertext
        Cipher c = Cipher.getInstance(ENCRYPT_ALGO);
        c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(newNonce));
        // doFinal checks the Poly1305 tag and throws AEADBadTagException if the key is wrong or
        // the pack was altered.
        byte[] plaintext = c.doFinal(ciphertext);
        return plaintext;
    }

    private static byte[] getNonce() { // Nonce must be unique or the security will be considered broken.
        byte[] nonce = new byte[NONCE_LEN];
        SecureRandom random = new SecureRandom();
        random.nextBytes(nonce);
        return nonce;
    }

    // test case
    public static void test(String text, String password) {
        // Prints the Base64 key, the Base64 pack and the round-tripped text. Exceptions are
        // printed, not thrown.
        try {
            SecretKey key = getKey(password);
            System.out.println("Input: " + text + "; key = " + getStringFromKey(key));
            byte[] ciphertext = encrypt(text.getBytes(StandardCharsets.UTF_8), key);
            System.out.println("Cript: " + Base64.getEncoder().encodeToString(ciphertext));
            byte[] plaintext = decrypt(ciphertext, key);
            String originalString = new String(plaintext);
            System.out.println("Output: " + originalString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String MD5Crypt(String stringToEncript) {
        if (stringToEncript == null || stringToEncript.length() == 0) {
            throw new IllegalArgumentException("String to encript cannot be null or zero length");
        }

        StringBuilder hexString = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(stringToEncript.getBytes());
            byte[] hash = md.digest();

            for (byte b : hash) {
                // Masking gives a value from 0 to 255. Values below 0x10 get a leading zero so
                // that every byte yields two hex digits, e.g. 0x0A becomes "0a".
                int i = (b & 0xff);
                if (i < 0x10) {
                    hexString.append('0').append(Integer.toHexString(i));
                } else {
                    hexString.append(Integer.toHexString(i));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexString.toString();
    }

    // key interfaces
    public static SecretKey getKey(String password) {
        // An MD5 digest is 16 bytes, so the hex string is 32 characters and the key is 32 bytes,
        // the size ChaCha20 needs.
        String skey = MD5Crypt(password);
        byte[] bskey = skey.getBytes(StandardCharsets.UTF_8);
        return getKeyFromBytes(bskey); // with a standard of 256 bits;
    }

    private static String convertBytesToHex(byte[] bytes) {
        final StringBuilder builder = new StringBuilder();
        for(byte b : bytes) {
            // %02x formats the byte's unsigned value as two lowercase hex digits.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
    private static String getStringFromKey(SecretKey key) {
        byte[] encoded = key.getEncoded();
        return Base64.getEncoder().encodeToString(encoded);
    }

    private static SecretKey getKeyFromBytes(byte[] encodedKey) {
        // The bytes are wrapped as they are under the ChaCha20 name. No length check is made here,
        // so a wrong length shows up at Cipher.init.
        return new SecretKeySpec(encodedKey, 0, encodedKey.length, "ChaCha20");
    }

    private static SecretKey getKeyFromString(String encodedKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] encoded = Base64.getDecoder().decode(encodedKey);
        return new SecretKeySpec(encoded, 0, encoded.length, "ChaCha20");
    }

    private static SecretKey getKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGen = KeyGenerator.getInstance("ChaCha20");
        // Makes a random 256-bit key from the platform's strong SecureRandom.
        keyGen.init(256, SecureRandom.getInstanceStrong()); // with a standard of 256 bits
        return keyGen.generateKey();
    }

}
