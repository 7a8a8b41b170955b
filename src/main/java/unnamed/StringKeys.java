/*
 * Declares 28 string constants, each set by a StringCipher.decode call. These values come from
 * method calls, so they are not compile-time constants and are not inlined into callers. The first
 * read of any one of them initializes the interface, which runs all 28 decode calls at once. After
 * that every read returns the stored value.
 */
package unnamed;

import com.zensaza.app.StringCipher;

public interface StringKeys {
    String KEY_1 = StringCipher.decode("");
    String KEY_2 = StringCipher.decode("");
    String KEY_3 = StringCipher.decode("");
    String KEY_4 = StringCipher.decode("");
    String KEY_5 = StringCipher.decode("");
    String KEY_6 = StringCipher.decode("");
    String KEY_7 = StringCipher.decode("");
    String KEY_8 = StringCipher.decode("");
    String KEY_9 = StringCipher.decode("");
    String KEY_10 = StringCipher.decode("");
    String KEY_11 = StringCipher.decode("");
    String KEY_12 = StringCipher.decode("");
    String KEY_13 = StringCipher.decode("");
    String KEY_14 = StringCipher.decode("");
    String KEY_15 = StringCipher.decode("");
    String KEY_16 = StringCipher.decode("");
    String KEY_17 = StringCipher.decode("");
    String KEY_18 = StringCipher.decode("");
    String KEY_19 = StringCipher.decode("");
    String KEY_20 = StringCipher.decode("");
    String KEY_21 = StringCipher.decode("");
    String KEY_22 = StringCipher.decode("");
    String KEY_23 = StringCipher.decode("");
    String KEY_24 = StringCipher.decode("");
    String KEY_25 = StringCipher.decode("");
    String KEY_26 = StringCipher.decode("");
    String KEY_27 = StringCipher.decode("");
    String KEY_28 = StringCipher.decode("");
}
