/*
 * Shared string constants used as storage keys, each produced by StringCipher.decode when the
 * class is initialized.
 */
package unnamed;

import com.zensaza.app.StringCipher;

/**
 * 存储 key 常量
 */
public class PrefKeys {
    /**
     * Resolved once at class load, so every reader sees the same values.
     */
    public static final String KEY_1 = StringCipher.decode("");
    public static final String KEY_2 = StringCipher.decode("");
    public static final String KEY_3 = StringCipher.decode("");
    public static final String KEY_4 = StringCipher.decode("");
    public static final String KEY_5 = StringCipher.decode("");
    public static final String KEY_6 = StringCipher.decode("");
    public static final String KEY_7 = StringCipher.decode("");
    public static final String KEY_8 = StringCipher.decode("");
    public static final String KEY_9 = StringCipher.decode("");
}
