/*
 * Starts an activity and logs any exception instead of throwing, e.g. when no activity matches or
 * a non-Activity context lacks the new-task flag.
 */
package com.obraren.tool.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 启动页面, 失败时只记下
 */
public class AppLauncher {

    public static void launchIntent(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(AppLauncher.class.getSimpleName(), String.valueOf(e));
        }
    }
}
