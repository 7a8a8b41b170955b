/*
 * Lazily created singleton that forwards tracking events to the Sensors Data SDK. It drops events
 * that have no name and replaces null properties with an empty object.
 */
package com.obraren.sceneadsdk.sensorsdata;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 广告 SDK 的神策埋点入口
 */
public class SensorsDataPolymers {

    /**
     * volatile, together with the second null check inside the lock, makes concurrent first calls
     * create only one instance.
     */
    private static volatile SensorsDataPolymers instance;

    public static SensorsDataPolymers getInstance() {
        if (instance == null) {
            synchronized (SensorsDataPolymers.class) {
                if (instance == null) {
                    instance = new SensorsDataPolymers();
                }
            }
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        // A null or empty name returns without reporting anything.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        SensorsDataAPI.sharedInstance().track(eventName, properties == null ? new JSONObject() : properties);
    }
}
