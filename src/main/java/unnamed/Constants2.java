/*
 * Holds eight string constants, each decoded through StringCipher once when the interface is
 * initialized, so every class that references them shares the same decoded values.
 */
package unnamed;

import com.zensaza.app.StringCipher;

public interface Constants2 {
    public static final String FIRST_VALUE = StringCipher.decode("");
    public static final String SECOND_VALUE = StringCipher.decode("");
    public static final String THIRD_VALUE = StringCipher.decode("");
    public static final String FOURTH_VALUE = StringCipher.decode("");
    public static final String FIFTH_VALUE = StringCipher.decode("");
    public static final String SIXTH_VALUE = StringCipher.decode("");
    public static final String SEVENTH_VALUE = StringCipher.decode("");
    public static final String EIGHTH_VALUE = StringCipher.decode("");
}
