/*
 * Encrypts UTF-8 text with AES in CBC mode using PKCS5 padding and returns Base64, and reverses
 * it. The one-argument methods use the class key and IV, and the package-private overloads take
 * them as arguments. Both paths build a fresh Cipher on each call and normalise the key and IV
 * through bytes16.
 */
package com.obraren.sceneadsdk.encode;

import android.util.Base64;

import com.zensaza.app.StringCipher;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密，结果为 Base64 文本
 */
public class AESUtils {

    /**
     * Key and IV for the one-argument encrypt and decrypt; both are cut or padded to 16 bytes
     * before use.
     */
    private static final String KEY = StringCipher.decode("");
    private static final String IV = StringCipher.decode("");
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encrypt(String content) throws Exception {
        return encrypt(content, KEY, IV);
    }

    public static String decrypt(String content) throws Exception {
        return decrypt(content, KEY, IV);
    }

    /**
     * Base64 uses NO_WRAP, so the output has no line breaks; a null content throws
     * NullPointerException.
     */
    static String encrypt(String content, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bytes16(key), "AES"), new IvParameterSpec(bytes16(iv)));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Mirrors encrypt: Base64 decode, then decrypt; a wrong key or IV, or damaged input, can fail
     * the padding check and throw, and callers must catch it.
     */
    static String decrypt(String content, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(bytes16(key), "AES"), new IvParameterSpec(bytes16(iv)));
        byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * 密钥与向量取 16 字节，不足补 0
     */
    private static byte[] bytes16(String value) {
        // Always gives 16 bytes, so AES-128 is used: a 20-byte value keeps its first 16 bytes, and
        // a 10-byte value gets six zero bytes; the length is counted in UTF-8 bytes, so a
        // multibyte character can be split.
        return Arrays.copyOf(value.getBytes(StandardCharsets.UTF_8), 16);
    }
}
