/*
 * Fifteen string constants, each set once by passing a literal to StringDecoder.decode when the
 * interface is initialized. As interface fields they are implicitly public, static and final, so
 * every class that implements or references KeyConstants sees the same values. Nothing here shows
 * what each key is used for.
 */
package unnamed;

public interface KeyConstants {

    String KEY_1 = com.zensaza.app.StringDecoder.decode("");
    String KEY_2 = com.zensaza.app.StringDecoder.decode("");
    String KEY_3 = com.zensaza.app.StringDecoder.decode("");
    String KEY_4 = com.zensaza.app.StringDecoder.decode("");
    String KEY_5 = com.zensaza.app.StringDecoder.decode("");
    String KEY_6 = com.zensaza.app.StringDecoder.decode("");
    String KEY_7 = com.zensaza.app.StringDecoder.decode("");
    String KEY_8 = com.zensaza.app.StringDecoder.decode("");
    String KEY_9 = com.zensaza.app.StringDecoder.decode("");
    String KEY_10 = com.zensaza.app.StringDecoder.decode("");
    String KEY_11 = com.zensaza.app.StringDecoder.decode("");
    String KEY_12 = com.zensaza.app.StringDecoder.decode("");
    String KEY_13 = com.zensaza.app.StringDecoder.decode("");
    String KEY_14 = com.zensaza.app.StringDecoder.decode("");
    String KEY_15 = com.zensaza.app.StringDecoder.decode("");
}
