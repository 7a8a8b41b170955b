/*
 * Subclass of EncryptUtils with no changes; getInstance returns this class's own instance, not the
 * parent's.
 */
package com.obraren.tool.utils;

/**
 * eCPM 上报加密，同 {@link EncryptUtils}
 */
public class EcpmEncryptor extends EncryptUtils {

    private static final EcpmEncryptor INSTANCE = new EcpmEncryptor();

    public static EcpmEncryptor getInstance() {
        return INSTANCE;
    }
}
