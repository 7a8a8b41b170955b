/*
 * Holds a public table of strings, each one the result of a StringCipher.decode call, all computed
 * once when the class is first initialized.
 */
package com.quavafen.stepaward.module.risk;

import com.zensaza.app.StringCipher;

public class EncodedStrings {
    /**
     * The array is built in a static initializer, so every decode call runs the first time the
     * class is touched, and an exception from any one of them fails class initialization with an
     * ExceptionInInitializerError. The entries have no names, so any code that reads them depends
     * on their positions. Inserting, removing or reordering an entry shifts the index of every
     * later entry.
     */
    public static final String[] ENCODED_STRINGS = new String[]{
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
            StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode("")
    };
}
