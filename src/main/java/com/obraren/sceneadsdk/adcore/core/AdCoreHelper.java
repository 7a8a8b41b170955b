package com.obraren.sceneadsdk.adcore.core;

import android.app.Application;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class AdCoreHelper {

    public static Application getApplication() {
        return SceneAdSdk.getApplication();
    }

    public static void trackEvent(String event, JSONObject properties) {
        LogUtils.logd(event, String.valueOf(properties));
    }
}
