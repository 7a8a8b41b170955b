// Stand-in for the Sensors Analytics SDK: the options SensorsDataAPI is started with.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {

    private final String serverUrl;
    private boolean heatMap;
    private boolean log;
    private boolean dataCollect = true;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * No method here reads this flag, so unlike the real SDK it enables no heat map.
     */
    public SAConfigOptions enableHeatMap(boolean enable) {
        this.heatMap = enable;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.log = enable;
        return this;
    }

    public SAConfigOptions disableDataCollect() {
        this.dataCollect = false;
        return this;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    boolean isLogEnabled() {
        return log;
    }

    boolean isDataCollectEnabled() {
        return dataCollect;
    }
}
