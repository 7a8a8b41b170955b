/*
 * Declares eleven public static final string constants, each produced by StringCipher.decode when
 * the interface is initialized.
 */
package unnamed;

import com.zensaza.app.StringCipher;

public interface StringKeys2 {
    /**
     * The decode call makes these run-time values rather than compile-time constants.
     */
    String keyConstant1 = StringCipher.decode("");
    String keyConstant2 = StringCipher.decode("");
    String keyConstant3 = StringCipher.decode("");
    String keyConstant4 = StringCipher.decode("");
    String keyConstant5 = StringCipher.decode("");
    String keyConstant6 = StringCipher.decode("");
    String keyConstant7 = StringCipher.decode("");
    String keyConstant8 = StringCipher.decode("");
    String keyConstant9 = StringCipher.decode("");
    String keyConstant10 = StringCipher.decode("");
    String keyConstant11 = StringCipher.decode("");
}
