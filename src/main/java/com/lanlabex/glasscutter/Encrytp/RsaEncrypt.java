/*
 * Static RSA helpers: generating a key pair, rebuilding keys from Base64 text, encrypting with a
 * public key, decrypting with a private key, and SHA256withRSA signing and verifying. Keys,
 * ciphertext and signatures all travel as Base64 strings made with android.util.Base64.
 * getPublicKey and getPrivateKey turn strings built from getEncoded() back into key objects, which
 * the other methods then take. encrypt and decrypt cut data into blocks sized for a 128-byte
 * modulus, so their keys must be the 1024-bit size that getKeyPair makes. testRSA runs the whole
 * round trip and prints each result.
 */
package com.lanlabex.glasscutter.Encrytp;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Rsa非对称加解密，签名验签
 */
public class RsaEncrypt {

    /**
     * 加密块大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;
    /**
     * 解密块大小
     */
    private static final int MAX_DECRYPT_BLOCK = 128;
    /**
     * 获取公钥私钥密钥对
     *
     * @return
     * @throws Exception
     */
    public static KeyPair getKeyPair() throws Exception {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA"); // 加密算法
        // 1024 bits is a 128-byte modulus. MAX_DECRYPT_BLOCK equals it, and MAX_ENCRYPT_BLOCK is
        // 11 bytes smaller, leaving room for PKCS#1 padding in each block.
        keyPairGenerator.initialize(1024); // 密钥长度
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        return keyPair;
    }

    /**
     * 获取私钥
     * @param privateKey 私钥字符串
     * @return
     * @throws Exception
     */
    public static PrivateKey getPrivateKey(String privateKey) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // The string must be Base64 of a PKCS#8 encoding, as testRSA builds from
        // getPrivate().getEncoded(); bad Base64 or another key format makes this method throw.
        byte[] decodedKey =Base64.decode(privateKey.getBytes(),Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decodedKey);
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * 获取公钥
     * @param publicKey 公钥字符串
     * @return
     * @throws Exception
     */
    public static PublicKey getPublicKey(String publicKey) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // Expects Base64 of the X.509 SubjectPublicKeyInfo encoding that getPublic().getEncoded()
        // returns.
        byte[] decodedKey = Base64.decode(publicKey.getBytes(),Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKey);
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * RSA加密
     * @param data 待加密数据
     * @param publicKey 公钥
     * @return
     * @throws Exception
     */
    public static String encrypt(String data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Length is counted in bytes of the platform default charset, not in characters, so
        // multi-byte text uses more of each 117-byte block.
        int inputLen = data.getBytes().length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            // Example: 300 input bytes are encrypted as blocks of 117, 117 and 66 bytes, each
            // giving 128 bytes of ciphertext, so 384 bytes in total. An empty string runs no block
            // at all.
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data.getBytes(), offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data.getBytes(), offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The offset is derived from the number of finished blocks, so every block but the
            // last starts a multiple of 117 bytes in.
            offSet = i * MAX_ENCRYPT_BLOCK;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        // Each block is a separate doFinal call, so the ciphertext is only the blocks joined in
        // order; decrypt depends on every block being exactly 128 bytes.
        return new String(Base64.encode(encryptedData,Base64.DEFAULT));
    }

    /**
     * RSA解密
     * @param data 待解密数据
     * @param privateKey 私钥
     * @return
     * @throws Exception
     */
    public static String decrypt(String data, PrivateKey privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // Reverses the Base64 step of encrypt; what is left should be a whole number of 128-byte
        // blocks.
        byte[] dataBytes = Base64.decode(data,Base64.DEFAULT);
        int inputLen = dataBytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段解密
        while (inputLen - offSet > 0) {
            // Example: 384 bytes give three 128-byte blocks, each unpadded back to the plaintext
            // piece it came from.
            if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                cache = cipher.doFinal(dataBytes, offSet, MAX_DECRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(dataBytes, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * MAX_DECRYPT_BLOCK;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        // The result is read as UTF-8, while encrypt took its bytes in the default charset; the
        // two agree only when the default charset is UTF-8.
        return new String(decryptedData,"UTF-8");
    }

    /**
     *RSA签名
     * @param content 待签名数据
     * @param privateKey 私钥
     * @return 签名值
     */
    public static String sign(String content, PrivateKey privateKey)
            throws Exception {
        // Builds a new PrivateKey from the PKCS#8 encoding of the key passed in, and signs with
        // that key.
        byte[] privateKeyBytes  = privateKey.getEncoded();
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
        KeyFactory keyFactory  = KeyFactory.getInstance("RSA");
        PrivateKey  key = keyFactory.generatePrivate(keySpec);
        java.security.Signature signature = java.security.Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        // The signature covers the default-charset bytes of content, so verify must be given the
        // same text to hash the same bytes.
        signature.update(content.getBytes());
        return new String(Base64.encode(signature.sign(),Base64.DEFAULT));
    }
    /**
     * RSA验签名检查
     *
     * @param content 待签名数据
     * @param publicKey 公钥
     * @param sign 签名值
     * @return 布尔值
     */
    public static boolean verify(String content, PublicKey publicKey, String sign) throws Exception {
        byte[] publicKeyBytes  = publicKey.getEncoded();
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey  key  = keyFactory.generatePublic(keySpec);
        java.security.Signature signature = java.security.Signature.getInstance("SHA256withRSA");
        signature.initVerify(key);
        signature.update(content.getBytes());
        // Returns false when the signature does not match; a sign string that is not valid Base64
        // throws instead.
        boolean result = signature.verify(Base64.decode(sign.getBytes(), Base64.DEFAULT));
        return result;
    }
    /**
     * Demo round trip: creates a key pair, exports both keys to Base64 and reads them back, then
     * encrypts, decrypts, signs and verifies a sample string and prints each value.
     */
    public static void testRSA() {
        try {
            KeyPair keyPair = getKeyPair();
            String privateKeyString = new String(Base64.encode(keyPair.getPrivate().getEncoded(),Base64.DEFAULT));
            String publicKeyString = new String(Base64.encode(keyPair.getPublic().getEncoded(),Base64.DEFAULT));
            System.out.println("私钥:" + privateKeyString);
            System.out.println("公钥:" + publicKeyString);

            String content = "待加密的文字内容";

            String encryByPublic = encrypt(content, getPublicKey(publicKeyString));
            System.out.println("加密后内容:" + encryByPublic);

            String decryByPrivate = decrypt(encryByPublic, getPrivateKey(privateKeyString));
            System.out.println("解密后内容:" + decryByPrivate);

            String sign = sign(content,getPrivateKey(privateKeyString));
            boolean state = verify(content,getPublicKey(publicKeyString),sign);
            System.out.println("验签结果:" + state);
        } catch (Exception e) {
            // Any failure in the steps above ends up here; the stack trace and a message are
            // printed, and nothing is thrown to the caller.
            e.printStackTrace();
            System.out.print("加解密异常");
        }
    }
}
