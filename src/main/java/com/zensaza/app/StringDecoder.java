package com.zensaza.app;

/**
 * Another name under which the code reads its hidden strings; see {@link StringCipher}.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return StringCipher.decode(value);
    }
}
