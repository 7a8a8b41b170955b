/*
 * Detaches a view from its parent layout.
 */
package com.obraren.sceneadsdk.csjcore;

import android.view.View;
import android.view.ViewGroup;

/**
 * 穿山甲开屏广告的视图工具
 */
public class TTSplashUtil {

    /**
     * Detaches the view so it can go into another container, because addView on a view that still
     * has a parent throws IllegalStateException; a null view, or one whose parent is not a
     * ViewGroup, is left alone.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
