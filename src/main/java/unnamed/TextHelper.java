/*
 * Passes the string to StringCipher.decode and returns the result.
 */
package unnamed;

public class TextHelper {
    public static String resolve(String string) {
        return com.zensaza.app.StringCipher.decode(string);
    }
}
