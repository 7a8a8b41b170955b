/*
 * Mutable holder for one loaded ad: its source type, eCPM, source id, ad code id and source
 * session id, each set through its own setter. Fields start as null or 0.0 until set. No
 * validation is done, so any eCPM value, including a negative one, is stored as given.
 */
package com.obraren.sceneadsdk.adcore.ad.data;

import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * 已加载广告的信息
 */
public class AdInfo {

    private AdSourceType adType;
    /**
     * A plain double with no rounding; 0.0 means the value was never set or was set to zero.
     */
    private double ecpm;
    private String sourceId;
    private String adCodeId;
    private String sourceSessionId;

    public AdSourceType getAdType() {
        return adType;
    }

    public void setAdType(AdSourceType adType) {
        this.adType = adType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public void setSourceSessionId(String sourceSessionId) {
        this.sourceSessionId = sourceSessionId;
    }
}
