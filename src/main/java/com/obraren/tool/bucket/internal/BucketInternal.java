/*
 * Listener for app lifecycle events that only logs. Each of the four callbacks writes a debug line
 * made of a decoded prefix and the simple class name of the activity involved. It keeps no state,
 * so callbacks may arrive in any order.
 */
package com.obraren.tool.bucket.internal;

import android.app.Activity;

import com.zensaza.app.StringCipher;
import com.obraren.tool.utils.Logger;

import unnamed.AppStateHelper;

/**
 * 工具库自身的前后台监听，记录应用切换
 */
public class BucketInternal implements AppStateHelper.AppStateListener {

    /**
     * Log tag shared by every callback below.
     */
    private static final String TAG = StringCipher.decode("");

    @Override
    public void onActivityCreated(Activity activity) {
        Logger.d(TAG, StringCipher.decode("") + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.d(TAG, StringCipher.decode("") + activity.getClass().getSimpleName());
    }

    @Override
    public void backToApp(Activity activity) {
        Logger.d(TAG, StringCipher.decode("") + activity.getClass().getSimpleName());
    }

    @Override
    public void leaveApp(Activity activity) {
        Logger.d(TAG, StringCipher.decode("") + activity.getClass().getSimpleName());
    }
}
