/*
 * WebView that forwards each scroll change, with new and old x and y offsets, to one optional
 * callback. Setting a new callback replaces the old one, and null stops forwarding.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 能回调滚动位置的WebView
 */
public class ObservableWebView extends WebView {

    public interface ScrollCallback {
        void onScroll(int x, int y, int oldX, int oldY);
    }

    private ScrollCallback scrollCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollCallback(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so WebView's own scroll handling finishes before the callback
        // sees the offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            scrollCallback.onScroll(l, t, oldl, oldt);
        }
    }
}
