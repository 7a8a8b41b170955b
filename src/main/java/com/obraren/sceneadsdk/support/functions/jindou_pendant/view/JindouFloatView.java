/*
 * Frame layout that keeps its declared visibility until startListener records a SceneAdPath and
 * shows it.
 */
package com.obraren.sceneadsdk.support.functions.jindou_pendant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * 金豆悬浮挂件
 */
public class JindouFloatView extends FrameLayout {

    private SceneAdPath mAdPath;

    public JindouFloatView(Context context) {
        super(context);
    }

    public JindouFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JindouFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call replaces the stored path and sets VISIBLE again; repeat calls only overwrite the
     * path.
     */
    public void startListener(SceneAdPath adPath) {
        mAdPath = adPath;
        setVisibility(VISIBLE);
    }
}
