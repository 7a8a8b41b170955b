/*
 * Subclass of EncryptUtils adding no behavior; getInstance returns its own instance, distinct from
 * the parent's.
 */
package com.obraren.tool.utils;

/**
 * 加密工具，同 {@link EncryptUtils}
 */
public class CryptoUtils extends EncryptUtils {

    private static final CryptoUtils INSTANCE = new CryptoUtils();

    public static CryptoUtils getInstance() {
        return INSTANCE;
    }
}
