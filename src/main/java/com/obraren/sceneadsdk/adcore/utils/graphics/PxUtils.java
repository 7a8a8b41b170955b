/*
 * Converts dp to pixels by delegating to ScreenUtils.dpToPx.
 */
package com.obraren.sceneadsdk.adcore.utils.graphics;

import unnamed.ScreenUtils;

public class PxUtils {

    public static int dip2px(float dp) {
        return ScreenUtils.dpToPx(dp);
    }
}
