/*
 * Custom view that draws eight equal slices in two alternating colours and spins with an
 * ObjectAnimator to stop on a chosen slice. rotateTo sets the rotating flag before the animation
 * starts and clears it when the animation ends, and isRotating reports that flag.
 */
package com.obraren.sceneadsdk.support.functions.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 大转盘：等分的格子，转到指定格子停下
 */
public class Wheel extends View {

    private static final int ITEM_COUNT = 8;
    private static final int[] COLORS = {Color.parseColor("#FFF9C4"), Color.parseColor("#FFCC80")};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean rotating;

    public Wheel(Context context) {
        super(context);
    }

    public Wheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRotating() {
        return rotating;
    }

    /**
     * 转几圈后停在 index 格（指针在正上方）
     */
    public void rotateTo(int index, final Runnable onEnd) {
        float sweep = 360f / ITEM_COUNT;
        // Five full turns plus the angle that brings the slice centre under the top pointer: with
        // a sweep of 45, index 2 gives 1800 + 360 - 90 - 22.5 = 2047.5, and index 10 gives the
        // same result because of the modulo.
        float target = 360f * 5 + (360f - (index % ITEM_COUNT) * sweep - sweep / 2);
        // Folding the current angle into one turn keeps each spin at about five turns; without it,
        // a second call would start near 2047.5 and barely move.
        setRotation(getRotation() % 360f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ROTATION, getRotation(), target);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        rotating = true;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Centred square on the smaller side: a 300x200 view gives size 200 and a rect of
        // 50,0,250,200.
        rect.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float sweep = 360f / ITEM_COUNT;
        for (int i = 0; i < ITEM_COUNT; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            // Slice 0 starts at -90 degrees, the top, and the slices run clockwise, which is the
            // layout rotateTo relies on.
            canvas.drawArc(rect, -90 + i * sweep, sweep, true, paint);
        }
    }
}
