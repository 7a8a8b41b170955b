/*
 * A dialog base that sets its content from a layout resource in onCreate unless the id is -1. It
 * keeps the host Activity when built from one, so isDestroy can tell whether that page is gone.
 */
package com.obraren.sceneadsdk.adcore.ad.reward_download.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * 弹窗基类：layoutResId 为 -1 时由子类自己设置内容
 */
public class BaseDialog extends Dialog {

    protected Activity activity;

    private final int layoutResId;

    public BaseDialog(Context context, int layoutResId) {
        // Theme 0 lets Dialog pick its default theme.
        this(context, 0, layoutResId);
    }

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        this.layoutResId = layoutResId;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutResId != -1) {
            setContentView(layoutResId);
        }
    }

    public View getContentView() {
        ViewGroup content = findViewById(android.R.id.content);
        // The first child of the window's content frame is the root of the layout that was set;
        // before content is set, it is null.
        return content.getChildAt(0);
    }

    /**
     * 所在页面是否已关闭
     */
    public boolean isDestroy() {
        // A dialog not built from an Activity always counts as destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
