/*
 * Stores whether sign-in is done as a boolean in SpUtils, under a key that is decoded once when
 * the class loads.
 */
package unnamed;

import com.obraren.tool.utils.SpUtils;
import com.zensaza.app.StringCipher;

/**
 * 记下用户是否已完成签到页的签到
 */
public class SignStateHelper {

    private static final String KEY_SIGNED_IN = StringCipher.decode("");

    public static void setSignedIn(boolean signedIn) {
        SpUtils.putBoolean(KEY_SIGNED_IN, signedIn);
    }
}
