/*
 * Writes boolean flags by key through SpUtils; clear stores false rather than deleting the key.
 */
package unnamed;

import com.obraren.tool.utils.SpUtils;

/**
 * 网页写入的开关配置
 */
public class ConfigStore {

    public static void save(String key, boolean value) {
        SpUtils.putBoolean(key, value);
    }

    public static void clear(String key) {
        SpUtils.putBoolean(key, false);
    }
}
