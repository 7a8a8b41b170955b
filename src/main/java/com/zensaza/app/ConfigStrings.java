package com.zensaza.app;

/**
 * Another name under which the code reads its hidden strings; see {@link StringCipher}.
 */
public final class ConfigStrings {

    private ConfigStrings() {
    }

    public static String decode(String value) {
        return StringCipher.decode(value);
    }

    public static String get(String value) {
        return StringCipher.decode(value);
    }

    public static String getString(String value) {
        return StringCipher.decode(value);
    }
}
