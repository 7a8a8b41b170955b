/*
 * Singleton that records ad request results only as a debug log line.
 */
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.zensaza.app.StringCipher;

/**
 * 广告请求结果打点
 */
public class StatisticsTracker {

    private static final String TAG = StringCipher.decode("");
    private static volatile StatisticsTracker instance;

    private StatisticsTracker(Context context) {
    }

    /**
     * Double-checked locking on the volatile field creates one instance even when threads race on
     * the first call.
     */
    public static StatisticsTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsTracker.class) {
                if (instance == null) {
                    instance = new StatisticsTracker(context);
                }
            }
        }
        return instance;
    }

    public void track(int type, String posId, String sourceType, String placementId, String message) {
        // Joins the five values with spaces, so null strings print as null; this method sends
        // nothing beyond the log.
        LogUtils.logd(TAG, type + " " + posId + " " + sourceType + " " + placementId + " " + message);
    }
}
