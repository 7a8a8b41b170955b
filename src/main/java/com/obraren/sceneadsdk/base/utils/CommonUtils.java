/*
 * Reads the Android ID through the SDK's Application.
 */
package com.obraren.sceneadsdk.base.utils;

import android.provider.Settings;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class CommonUtils {

    public static String getDeviceId() {
        // Returns null until SceneAdSdk has an Application, instead of reaching for a content
        // resolver it cannot get.
        if (SceneAdSdk.getApplication() == null) {
            return null;
        }
        return Settings.Secure.getString(SceneAdSdk.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
