/*
 * Copies action parameters into an Intent, doing nothing when the intent, or the JSON for
 * putParams, is null.
 */
package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 把动作参数放进启动页面的 intent
 */
public class LaunchIntentHelper {

    public static void putParams(Intent intent, JSONObject params) {
        if (intent == null || params == null) {
            return;
        }
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns every value, numbers and nested objects included, into text, so
            // receivers must read these extras as strings.
            intent.putExtra(key, params.optString(key));
        }
    }

    public static void putExtra(Intent intent, String key, String value) {
        if (intent == null) {
            return;
        }
        intent.putExtra(key, value);
    }
}
