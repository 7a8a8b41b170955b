/*
 * Holds one string constant, decoded through StringCipher once when the class is initialized.
 */
package unnamed;

import com.zensaza.app.StringCipher;

public class Constants {

    public static final String VALUE = StringCipher.decode("");

}
