/*
 * Encrypts text with AES in CBC mode with PKCS5 padding. The key and IV strings are each hashed
 * with MD5, giving the 16-byte AES-128 key and IV, and the ciphertext is returned as single-line
 * Base64. formatPrice is the same call under another name.
 */
package com.obraren.tool.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 上报数据加密：AES/CBC，key 与 iv 各取其 MD5 摘要（16 字节），结果 Base64 编码；charset 为空时用 UTF-8
 */
public class EncryptUtils {

    private static final EncryptUtils INSTANCE = new EncryptUtils();

    public static EncryptUtils getInstance() {
        return INSTANCE;
    }

    public String encrypt(String data, String charset, String key, String iv) throws Exception {
        // An unknown charset name throws here; the chosen charset encodes key, IV and data alike.
        Charset cs = TextUtils.isEmpty(charset) ? StandardCharsets.UTF_8 : Charset.forName(charset);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest(key, cs), "AES"),
                new IvParameterSpec(digest(iv, cs)));
        // A null data argument throws here.
        byte[] out = cipher.doFinal(data.getBytes(cs));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * 加密价格上报值
     */
    public String formatPrice(String price, String charset, String key, String iv) throws Exception {
        return encrypt(price, charset, key, iv);
    }

    private static byte[] digest(String value, Charset cs) throws Exception {
        // A null key or IV is treated as empty text instead of throwing, so two null arguments
        // give the same key and IV.
        return MessageDigest.getInstance("MD5").digest((value == null ? "" : value).getBytes(cs));
    }
}
