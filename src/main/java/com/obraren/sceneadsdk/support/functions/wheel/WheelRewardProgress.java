/*
 * Horizontal bar whose red part shows how far curPoint has advanced through a list of thresholds,
 * each threshold owning an equal share of the width. Both setters store the new data and call
 * invalidate, and onDraw computes the fraction again on every draw.
 */
package com.obraren.sceneadsdk.support.functions.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖次数进度条，按奖励节点等分
 */
public class WheelRewardProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> points = new ArrayList<>();
    private int curPoint;

    public WheelRewardProgress(Context context) {
        super(context);
    }

    public WheelRewardProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressPoint(List<Integer> list) {
        // The list is copied, so later changes to the caller's list do not show until this method
        // is called again.
        points.clear();
        if (list != null) {
            points.addAll(list);
        }
        invalidate();
    }

    public void setCurPoint(int curPoint) {
        this.curPoint = curPoint;
        invalidate();
    }

    /**
     * 已完成的比例：每段对应一个节点
     */
    private float progress() {
        if (points.isEmpty()) {
            return 0f;
        }
        float segment = 1f / points.size();
        int last = 0;
        for (int i = 0; i < points.size(); i++) {
            int point = points.get(i);
            if (curPoint < point) {
                // The result is the whole segments passed plus the share of the current one:
                // points 5,10,20 with curPoint 7 give 1/3 + 1/3 * 2/5, about 0.47; max keeps the
                // divisor at least 1 when the first point is 0 or below.
                return segment * i + segment * (curPoint - last) / Math.max(1, point - last);
            }
            last = point;
        }
        // A curPoint at or above every point fills the bar.
        return 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), h, paint);
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, getWidth() * progress(), h, paint);
    }
}
