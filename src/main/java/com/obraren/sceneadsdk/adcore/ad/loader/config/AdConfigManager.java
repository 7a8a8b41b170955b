/*
 * A shared singleton with two thread-safe maps: position id remappings and stratify settings per
 * position type. getStratifyConfig never returns null; a missing type gets a fresh default with
 * stratifyWaiting 0, and that default is not stored. getPlacementIdFor returns the mapped id when
 * one exists, otherwise the id it was given.
 */
package com.obraren.sceneadsdk.adcore.ad.loader.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位映射与分层配置
 */
public class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private final Map<String, String> positionMapping = new ConcurrentHashMap<>();
    private final Map<Integer, StratifyConfig> stratifyConfigs = new ConcurrentHashMap<>();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPositionMapping(String posId) {
        // ConcurrentHashMap rejects null keys, so a null id is answered false here instead of
        // throwing.
        return posId != null && positionMapping.containsKey(posId);
    }

    public String getMappedPosId(String posId) {
        return positionMapping.get(posId);
    }

    public StratifyConfig getStratifyConfig(int adPositionType) {
        StratifyConfig config = stratifyConfigs.get(adPositionType);
        return config != null ? config : new StratifyConfig();
    }

    public String getPlacementIdFor(String posId) {
        return hasPositionMapping(posId) ? getMappedPosId(posId) : posId;
    }

    /**
     * 分层配置
     */
    public static class StratifyConfig {
        /** 分层等待时间 */
        public int stratifyWaiting;
    }
}
