/*
 * Wraps AESUtils with three key and IV pairs: one for first-request headers, one for follow-up
 * headers, and one shared by request bodies and responses. It also computes an MD5 signature over
 * a JSON object. Every encrypt and decrypt path catches the exception, logs it under TAG and
 * returns null, so callers must check for null instead of catching. decode uses the same body pair
 * as encode, so response text must have been encrypted with that pair.
 */
package com.obraren.sceneadsdk.encode;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 请求头签名与请求体、返回值的加解密
 */
public class EncodeUtils {

    private static final String TAG = StringCipher.decode("");

    /**
     * Each pair goes to AESUtils, which trims or pads it to 16 bytes.
     */
    private static final String PRIMARY_KEY = StringCipher.decode("");
    private static final String PRIMARY_IV = StringCipher.decode("");
    private static final String SECONDARY_KEY = StringCipher.decode("");
    private static final String SECONDARY_IV = StringCipher.decode("");
    private static final String BODY_KEY = StringCipher.decode("");
    private static final String BODY_IV = StringCipher.decode("");
    private static final String SIGN_SALT = StringCipher.decode("");

    /**
     * 请求头的加密串（首次请求）
     */
    public static String encodePrimary(JSONObject pheadJson) {
        return encryptQuietly(pheadJson.toString(), PRIMARY_KEY, PRIMARY_IV);
    }

    /**
     * 请求头的加密串（续传请求）
     */
    public static String encodeSecondary(JSONObject pheadJson) {
        return encryptQuietly(pheadJson.toString(), SECONDARY_KEY, SECONDARY_IV);
    }

    /**
     * 加密请求体
     */
    public static String encode(String content) {
        return encryptQuietly(content, BODY_KEY, BODY_IV);
    }

    /**
     * 解密返回值
     */
    public static String decode(String content) {
        try {
            return AESUtils.decrypt(content, BODY_KEY, BODY_IV);
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            return null;
        }
    }

    /**
     * encrypt and decrypt are aliases of encode and decode and use the body pair.
     */
    public static String encrypt(String content) {
        return encode(content);
    }

    public static String decrypt(String content) {
        return decode(content);
    }

    /**
     * 以按键名排序的各值加盐做 MD5
     */
    public static String sign(JSONObject json) {
        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        // Sorting fixes the order, so the same keys and values give the same signature whatever
        // order the JSON held them in.
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            // Only the values are appended, with no key names or separators: for {"b":2,"a":"x"}
            // the input is "x2" followed by the salt.
            builder.append(json.opt(key));
        }
        builder.append(SIGN_SALT);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(builder.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Masking to 0..255 makes each byte exactly two lowercase hex digits, so the
                // result is 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            return null;
        }
    }

    private static String encryptQuietly(String content, String key, String iv) {
        try {
            return AESUtils.encrypt(content, key, iv);
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            return null;
        }
    }
}
