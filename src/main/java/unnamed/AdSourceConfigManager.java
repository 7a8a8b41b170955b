/*
 * Holds the process-wide map from ad source name to AdSourceIDConfig. init or initDefault must run
 * before getInstance, which otherwise throws IllegalStateException. Each init replaces the whole
 * map with a freshly loaded one, and reset empties the old map before reloading.
 */
package unnamed;

import android.content.Context;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源适配 id 配置管理
 *
 */
public class AdSourceConfigManager {

    public static final String TAG = StringCipher.noEncode("");
    private static AdSourceConfigManager instance;
    /**
     * Replaced wholesale on every init, so any reference a caller kept from getAllConfigs may then
     * point at the old map.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    private AdSourceConfigManager() {
    }

    public static void reset() {
        if (instance != null) {
            // Clearing the existing map also empties any reference an earlier getAllConfigs caller
            // still holds.
            instance.configs.clear();
        }
        initDefault();
    }

    /**
     * 不需要传参，传参无意义
     */
    @Deprecated
    public static void init(Context context) {
        // The instance is created lazily on the first init; later calls reuse it and only swap its
        // map.
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }

        // The context argument is never used; loading always comes from AdConfigSource.
        instance.configs = AdConfigSource.loadConfigs();
        LogUtils.logd(TAG, StringCipher.noEncode("") + instance.configs.toString());
    }

    public static AdSourceConfigManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(StringCipher.noEncode(""));
        }
        return instance;
    }

    /**
     * 初始化配置
     */
    public static void initDefault() {
        init(null);
    }

    public AdSourceIDConfig getConfig(String adSourceName) {
        // A missing key and a key mapped to null both give null, so callers cannot tell the two
        // apart.
        if (configs == null) {
            return null;
        }
        if (!configs.containsKey(adSourceName)) {
            return null;
        }
        return configs.get(adSourceName);
    }

    public Map<String, AdSourceIDConfig> getAllConfigs() {
        // A non-null map is returned as the live field, not a copy, so changes made by the caller
        // go into the manager's state.
        return configs == null ? new HashMap<String, AdSourceIDConfig>() : configs;
    }
}
