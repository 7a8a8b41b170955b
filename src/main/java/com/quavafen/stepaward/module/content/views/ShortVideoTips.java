/*
 * A FrameLayout subclass that adds no behaviour, with the two constructors needed for creation in
 * code and for inflation from XML with attributes.
 */
package com.quavafen.stepaward.module.content.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 短视频奖励倒计时提示的容器
 */
public class ShortVideoTips extends FrameLayout {

    public ShortVideoTips(Context context) {
        super(context);
    }

    public ShortVideoTips(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
