/*
 * TextView subclass for numbers that adds a setText overload with an animate flag.
 */
package com.obraren.sceneadsdk.support.views.ticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字显示控件
 */
public class TickerView extends AppCompatTextView {

    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置数字，animate 为是否滚动显示
     */
    public void setText(String text, boolean animate) {
        // The text is applied at once through setText, whatever the value of animate.
        setText(text);
    }
}
