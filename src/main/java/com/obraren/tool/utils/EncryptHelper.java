/*
 * Subclass of EncryptUtils with no changes; getInstance returns its own instance, not the
 * parent's.
 */
package com.obraren.tool.utils;

/**
 * 加密工具，同 {@link EncryptUtils}
 */
public class EncryptHelper extends EncryptUtils {

    private static final EncryptHelper INSTANCE = new EncryptHelper();

    public static EncryptHelper getInstance() {
        return INSTANCE;
    }
}
