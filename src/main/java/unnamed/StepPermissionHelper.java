/*
 * Saves the enabled flag as a boolean through SpUtils, under a key that is decoded on every call.
 */
package unnamed;

import com.obraren.tool.utils.SpUtils;
import com.zensaza.app.StringCipher;

/**
 * 网页开启的计步权限引导开关
 */
public class StepPermissionHelper {

    public static void setEnabled(boolean enabled) {
        SpUtils.putBoolean(StringCipher.decode(""), enabled);
    }
}
