package com.zensaza.app;

/**
 * The code's hidden strings pass through here. Nothing is decoded: each string is returned as it is.
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String noEncode(String value) {
        return value;
    }
}
