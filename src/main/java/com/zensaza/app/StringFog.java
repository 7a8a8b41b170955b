package com.zensaza.app;

/**
 * Another name under which the code reads its hidden strings; see {@link StringCipher}.
 */
public final class StringFog {

    private StringFog() {
    }

    public static String decrypt(String value) {
        return StringCipher.decode(value);
    }
}
