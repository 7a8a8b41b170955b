/*
 * Holds one view so a click listener can be attached and later detached. After release the
 * reference is dropped, and both methods then do nothing.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.view.View;

/**
 * 给广告位视图设置点击
 */
public class AdViewClickHelper {

    private View view;

    public AdViewClickHelper(View view) {
        this.view = view;
    }

    public void setClickListener(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void release() {
        if (view != null) {
            view.setOnClickListener(null);
            view = null;
        }
    }
}
