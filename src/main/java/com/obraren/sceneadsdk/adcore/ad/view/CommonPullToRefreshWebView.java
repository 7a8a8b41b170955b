/*
 * FrameLayout subclass that adds nothing beyond its two constructors, so it lays out its children
 * exactly as a FrameLayout does.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可下拉刷新的网页容器
 */
public class CommonPullToRefreshWebView extends FrameLayout {

    public CommonPullToRefreshWebView(Context context) {
        super(context);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
