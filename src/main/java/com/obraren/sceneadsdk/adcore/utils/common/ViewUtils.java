/*
 * Null-tolerant helpers that make a view visible or remove it from layout with GONE.
 */
package com.obraren.sceneadsdk.adcore.utils.common;

import android.view.View;

public class ViewUtils {

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
