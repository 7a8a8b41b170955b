/*
 * Singleton whose sign(...) returns the result of the inherited encrypt(...), passing the same
 * data, charset, key and IV.
 */
package com.obraren.tool.utils;

/**
 * 上报时长签名，同 {@link EncryptUtils}
 */
public class SignUtils extends EncryptUtils {

    private static final SignUtils INSTANCE = new SignUtils();

    public static SignUtils getInstance() {
        return INSTANCE;
    }

    public String sign(String data, String charset, String key, String iv) throws Exception {
        return encrypt(data, charset, key, iv);
    }
}
