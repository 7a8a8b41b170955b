/*
 * Describes an ad request by product id and an optional SceneAdPath; getAdPosId returns the same
 * id as getAdProductId. The entrance and source getters read through the path and return null when
 * no path is set.
 */
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdRequest {

    private String adProductId;
    private SceneAdPath adPath;

    public SceneAdRequest() {
    }

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        this.adPath = adPath;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public String getAdPosId() {
        return adProductId;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public String getActivityEntrance() {
        return adPath != null ? adPath.getActivityEntrance() : null;
    }

    public String getActivitySource() {
        return adPath != null ? adPath.getActivitySource() : null;
    }
}
