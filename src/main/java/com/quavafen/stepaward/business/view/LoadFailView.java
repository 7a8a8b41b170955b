/*
 * FrameLayout used as a load-failure page: a tap anywhere on it calls the registered refresh
 * listener, and reload hides the view. A tap does not hide the view by itself, so the listener or
 * caller decides when to call reload.
 */
package com.quavafen.stepaward.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 加载失败页, 点击重新加载
 */
public class LoadFailView extends FrameLayout {

    private OnRefreshListener refreshListener;

    public LoadFailView(Context context) {
        this(context, null);
    }

    public LoadFailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener is read at click time, so one set after construction still works, and a tap
        // with none set does nothing.
        setOnClickListener(v -> {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** 重新加载中, 隐藏失败页 */
    public void reload() {
        setVisibility(GONE);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
