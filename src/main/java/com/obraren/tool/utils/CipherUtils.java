/*
 * Subclass of EncryptUtils adding no behavior; getInstance returns this class's own instance, not
 * the parent's.
 */
package com.obraren.tool.utils;

/**
 * 加密工具，同 {@link EncryptUtils}
 */
public class CipherUtils extends EncryptUtils {

    private static final CipherUtils INSTANCE = new CipherUtils();

    public static CipherUtils getInstance() {
        return INSTANCE;
    }
}
