/*
 * Supplies ad source ID configs keyed by string. Each call returns a new, empty, mutable map.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源适配 id 配置来源：没有接入的广告源模块时为空
 */
class AdConfigSource {

    static Map<String, AdSourceIDConfig> loadConfigs() {
        return new HashMap<>();
    }
}
