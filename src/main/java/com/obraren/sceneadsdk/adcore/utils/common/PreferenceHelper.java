/*
 * Keeps one wrapper per SharedPreferences file name and offers string reads and writes on it. The
 * first getInstance call for a name opens the file through AdCoreHelper's application, so that
 * must be set first. Later calls reuse the cached wrapper.
 */
package com.obraren.sceneadsdk.adcore.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名字取 SharedPreferences 的读写
 */
public class PreferenceHelper {
    private static final Map<String, PreferenceHelper> INSTANCES = new HashMap<>();
    private final SharedPreferences preferences;

    private PreferenceHelper(String name) {
        preferences = AdCoreHelper.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(String name) {
        PreferenceHelper helper = INSTANCES.get(name);
        if (helper == null) {
            helper = new PreferenceHelper(name);
            INSTANCES.put(name, helper);
        }
        return helper;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        preferences.edit().putString(key, value).apply();
    }
}
