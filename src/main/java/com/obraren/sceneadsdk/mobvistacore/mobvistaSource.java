/*
 * An AdSource that also keeps the app id given at construction; the id cannot change and is read
 * through getAppId.
 */
package com.obraren.sceneadsdk.mobvistacore;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

/**
 * Mintegral（Mobvista）广告源
 */
public class mobvistaSource extends AdSource {

    private final String appId;

    public mobvistaSource(String sourceType, String appId) {
        super(sourceType);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
