/*
 * Single-line text that scrolls endlessly as a marquee. Scrolling follows the selected state,
 * which resumeScroll and pauseScroll toggle.
 */
package com.quavafen.stepaward.module.mine.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字，可暂停与恢复滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
    }

    public void resumeScroll() {
        // Android runs a MARQUEE ellipsize only while the view is selected or focused, so
        // selecting it starts the scroll.
        setSelected(true);
    }

    public void pauseScroll() {
        setSelected(false);
    }
}
