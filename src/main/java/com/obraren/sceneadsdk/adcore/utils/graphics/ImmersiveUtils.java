/*
 * Immersive status bar helpers that delegate to StatusBarUtils.
 */
package com.obraren.sceneadsdk.adcore.utils.graphics;

import android.app.Activity;
import android.view.View;

/**
 * 沉浸式状态栏
 */
public class ImmersiveUtils {

    public static void setTransparentStatusBar(Activity activity) {
        StatusBarUtils.setupStatusBar(activity);
    }

    /** 给 view 加上状态栏高度的顶部内边距 */
    public static void setStatusBarPadding(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // The top padding is replaced by the status bar height, not added to it, so calling this
        // twice does not stack it.
        view.setPadding(view.getPaddingLeft(), StatusBarUtils.getStatusBarHeight(activity.getResources()),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
