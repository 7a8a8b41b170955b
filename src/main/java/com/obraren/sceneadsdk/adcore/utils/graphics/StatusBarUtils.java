/*
 * Status bar helpers for an activity window. setStatusBarColor paints the status and navigation
 * bars, lets content draw under the status bar and picks dark or light icons. setupStatusBar
 * applies it with transparent colors and dark icons. The height helpers read the platform
 * status_bar_height dimension so views can be sized to match.
 */
package com.obraren.sceneadsdk.adcore.utils.graphics;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏: 颜色、透明、占位高度
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Resources resources) {
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for a missing resource, so the height falls back to 0 instead of
        // throwing.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * @param darkText 状态栏文字是否用深色
     */
    public static void setStatusBarColor(Activity activity, boolean darkText, int color, int navigationColor) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the system-bar-background flag set, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(navigationColor);
        // Existing UI flags are kept and the layout flags are added, so content extends under the
        // status bar without losing earlier settings.
        int flags = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag exists only from API 23; older devices keep their current
            // icon color.
            flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** 透明状态栏, 内容延伸到状态栏下 */
    public static void setupStatusBar(Activity activity) {
        setStatusBarColor(activity, true, Color.TRANSPARENT, Color.TRANSPARENT);
    }

    /** 状态栏占位 view 的高度设为状态栏高度 */
    public static void setupStatusBarView(Context context, View statusBarView) {
        if (context == null || statusBarView == null) {
            return;
        }
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // Views without layout params are left alone, since there is no height to set.
        if (params != null) {
            params.height = getStatusBarHeight(context.getResources());
            statusBarView.setLayoutParams(params);
        }
    }
}
