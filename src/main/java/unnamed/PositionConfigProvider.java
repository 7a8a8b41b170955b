/*
 * Process-wide cache of ad position configs keyed by position id in a ConcurrentHashMap. A null id
 * or config is ignored on put, and a null id returns null on get, since ConcurrentHashMap rejects
 * null keys and values.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 已请求到的广告位配置
 */
public class PositionConfigProvider {

    private static final Map<String, PositionConfigBean> CONFIGS = new ConcurrentHashMap<>();

    public static PositionConfigBean getConfig(String posId) {
        return posId == null ? null : CONFIGS.get(posId);
    }

    public static void putConfig(String posId, PositionConfigBean config) {
        if (posId != null && config != null) {
            CONFIGS.put(posId, config);
        }
    }
}
