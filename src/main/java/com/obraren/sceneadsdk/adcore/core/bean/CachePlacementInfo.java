/*
 * Mutable record for one cached ad placement: placement and source ids, an eCPM, a priority string
 * and a cacheStart long. The eCPM is a boxed Double and may be null, so callers unboxing it must
 * check first. There is no logic beyond the plain accessors.
 */
package com.obraren.sceneadsdk.adcore.core.bean;

public class CachePlacementInfo {

    private String placementId;
    private String sourceId;
    private Double ecpm;
    private String priority;
    private long cacheStart;

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public Double getEcpm() {
        return ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public long getCacheStart() {
        return cacheStart;
    }

    public void setCacheStart(long cacheStart) {
        this.cacheStart = cacheStart;
    }
}
