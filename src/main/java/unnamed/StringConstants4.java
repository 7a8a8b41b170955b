/*
 * Holds a default text and two keys, each produced by StringCipher.decode when the interface is
 * first initialized.
 */
package unnamed;

import com.zensaza.app.StringCipher;

public interface StringConstants4 {
    String DEFAULT_TEXT = StringCipher.decode("");

    interface Keys {
        String FIRST_KEY = StringCipher.decode("");
        String SECOND_KEY = StringCipher.decode("");
    }
}
