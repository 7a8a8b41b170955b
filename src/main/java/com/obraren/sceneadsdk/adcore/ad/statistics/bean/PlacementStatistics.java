/*
 * Mutable per-placement request record holding the placement id, request and load start times,
 * fill and unit request counters, load type and two reported flags. It can point at a
 * StatisticsAdBean with the wider load statistics; that reference stays null until
 * setStatisticsBean is called. All values are plain fields with no validation or derived logic.
 */
package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

/**
 * 单次广告位请求的统计数据
 */
public class PlacementStatistics {

    private String placementId;
    private long requestStartTime;
    private long loadStartTime;
    /**
     * The setters replace these counts outright, because this class has no increment of its own.
     */
    private int fillCount;
    private int unitRequestNum;
    private String unitRequestType;
    /**
     * Independent of eventReported: setting one leaves the other unchanged, and both start false.
     */
    private boolean reported;
    private boolean eventReported;
    /**
     * Stored by reference, so changes made through the returned bean are visible to anyone holding
     * this PlacementStatistics.
     */
    private StatisticsAdBean statisticsBean;
    private String loadType;

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public boolean isEventReported() {
        return eventReported;
    }

    public void setEventReported(boolean eventReported) {
        this.eventReported = eventReported;
    }

    public StatisticsAdBean getStatisticsBean() {
        return statisticsBean;
    }

    public void setStatisticsBean(StatisticsAdBean statisticsBean) {
        this.statisticsBean = statisticsBean;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }
}
