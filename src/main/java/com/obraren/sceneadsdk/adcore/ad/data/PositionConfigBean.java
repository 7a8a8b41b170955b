/*
 * Position config parsed by fastjson from AdController replies and, when a position id is known,
 * cached per id in PositionConfigProvider. It describes the position, its type, strategy, crowd
 * and module, several cache switches, and a list of ad source entries in adConfig. Some fields
 * have only getters, while others also have setters that let callers adjust a parsed config.
 * isEmpty is the check for whether any source entry is present.
 */
package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.List;

/**
 * 广告位配置
 */
public class PositionConfigBean {

    private String vAdPosId;
    private String vadPosName;
    private String cpAdPosId;
    private String adPosName;
    /**
     * Numeric position type; requestHighEcpmPool sends a position type string when asking for the
     * high-eCPM pool config.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    /**
     * The cache switches are plain booleans and read false until set.
     */
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean localCacheConfig;
    private boolean cache;
    /**
     * May be null or empty. isEmpty treats both cases the same way, so callers need not null-check
     * before asking.
     */
    private List<PositionConfigItem> adConfig;

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public boolean isCache() {
        return cache;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Worked cases: a null adConfig returns true, [] returns true, and a list with one item
     * returns false.
     */
    public boolean isEmpty() {
        return adConfig == null || adConfig.isEmpty();
    }

    /**
     * 广告源配置
     */
    public static class PositionConfigItem {

        /**
         * One ad source entry: its platform, ad id, a numeric type, two integer ordering fields
         * and an eCPM. Ints default to 0 and strings to null until set.
         */
        private String adPlatform;
        private String adId;
        private int adType;
        private int priorityS;
        private int weightL;
        /**
         * eCPM is a plain double stored as given, with 0.0 when it is not set.
         */
        private double ecpm;

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }
    }
}
