/*
 * Singleton event reporter whose public methods all end in trackEvent with a JSONObject, which
 * logs the event and sends it to the Sensors Data SDK. The Map overload converts its map to JSON,
 * sendEvent and onEvent are plain aliases, and reportEvent wraps a single key and value. Unlike
 * SensorsDataPolymers, this class does not check event names for null or empty.
 */
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.zensaza.app.StringCipher;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告 SDK 的事件统计：事件交给神策上报
 */
public class StatisticsManager {

    private static final String TAG = StringCipher.decode("");

    private static volatile StatisticsManager instance;

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager();
                }
            }
        }
        return instance;
    }

    public void trackEvent(String event, JSONObject properties) {
        LogUtils.logd(TAG, event + " " + properties);
        // A null properties object is replaced with an empty one before the SDK call.
        SensorsDataAPI.sharedInstance().track(event, properties == null ? new JSONObject() : properties);
    }

    public void trackEvent(String event, Map<String, String> params) {
        trackEvent(event, params == null ? null : new JSONObject(params));
    }

    public void sendEvent(String event, JSONObject properties) {
        trackEvent(event, properties);
    }

    public void onEvent(String event, JSONObject properties) {
        trackEvent(event, properties);
    }

    public void reportEvent(String event, String key, String value) {
        JSONObject properties = new JSONObject();
        try {
            // A null key makes put throw, and a null value removes the key; in both cases the
            // event is still sent, with no properties.
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent(event, properties);
    }
}
