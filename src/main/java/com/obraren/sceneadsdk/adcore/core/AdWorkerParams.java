/*
 * Mutable holder for per-request ad settings: a ViewGroup container, extra event data as a JSON
 * object, a scene string and two cache flags. Callers fill it through setters before passing it
 * on. Nothing is validated, and every field starts as null or false until it is set.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.view.ViewGroup;

import org.json.JSONObject;

public class AdWorkerParams {

    private ViewGroup bannerContainer;
    private JSONObject eventDataJsonObject;
    private String adScene;
    private boolean useCache;
    private boolean forceCache;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setForceCache(boolean forceCache) {
        this.forceCache = forceCache;
    }
}
