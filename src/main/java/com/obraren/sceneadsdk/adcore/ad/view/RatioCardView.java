/*
 * CardView whose height follows its width at a fixed 16:9 ratio. When the width spec is exact, the
 * height spec is replaced by an exact height of width divided by 16/9; in any other width mode
 * both specs pass through unchanged.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * 按宽高比定高的卡片，放广告素材（默认 16:9）
 */
public class RatioCardView extends CardView {

    private static final float RATIO = 16f / 9f;

    public RatioCardView(Context context) {
        super(context);
    }

    public RatioCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The float result is truncated. For example, width 1080 gives 1080 / 1.777… = 607.5,
            // which is cast to 607 pixels.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width / RATIO), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
