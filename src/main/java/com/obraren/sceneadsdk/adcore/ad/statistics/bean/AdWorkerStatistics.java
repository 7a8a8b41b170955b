/*
 * Mutable record of one ad worker's show attempt. It bundles position, virtual position, strategy,
 * crowd, scene and device identifiers with prepare and request timestamps, eCPM values and the
 * show outcome. Every field is read and written through plain accessors, so each one stays at its
 * Java default (null, 0, 0.0 or false) until a caller assigns it. The prepare time also acts as a
 * marker: getAdShowState turns a non-positive value into null.
 */
package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

/**
 * AdWorker 的展示统计数据
 */
public class AdWorkerStatistics {

    private String adPosId;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    private String vAdPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String adScene;
    private String deviceId;
    /**
     * Zero means "never set", and getAdShowState depends on that meaning.
     */
    private long prepareTime;
    private long requestTime;
    private boolean hasLoader;
    private double adEcpm;
    private double adEcpmReveal;
    /**
     * Boxed so it has three states: null until a result is recorded, then true or false.
     */
    private Boolean showSuccess;
    private int showCode;
    private String showMessage;
    private int flag;

    /**
     * 记录加载方式，-1 表示已准备，0/1 表示未使用/使用了缓存
     */
    public void addFlag(int flag) {
        // Writes the same field as setFlag, so whichever of the two runs last wins.
        this.flag = flag;
    }

    /**
     * 展示统计的起点（trackMPrepare 的时间），没有经过 trackMPrepare 时为 null
     */
    public Long getAdShowState() {
        // Boxes the prepare time only when it is positive. For example, prepareTime 0 (the
        // default) or any negative value gives null, while 1700 gives 1700L.
        return prepareTime > 0 ? prepareTime : null;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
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

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVAdPosName() {
        return vAdPosName;
    }

    public void setVAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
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

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getPrepareTime() {
        return prepareTime;
    }

    public void setPrepareTime(long prepareTime) {
        this.prepareTime = prepareTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public boolean isHasLoader() {
        return hasLoader;
    }

    public void setHasLoader(boolean hasLoader) {
        this.hasLoader = hasLoader;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    public void setAdEcpm(double adEcpm) {
        this.adEcpm = adEcpm;
    }

    public double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public void setAdEcpmReveal(double adEcpmReveal) {
        this.adEcpmReveal = adEcpmReveal;
    }

    public Boolean getShowSuccess() {
        return showSuccess;
    }

    public void setShowSuccess(Boolean showSuccess) {
        this.showSuccess = showSuccess;
    }

    public int getShowCode() {
        return showCode;
    }

    public void setShowCode(int showCode) {
        this.showCode = showCode;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
