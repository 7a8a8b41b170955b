/*
 * A ring-shaped progress indicator: a full circle drawn as a background track, with an arc over it
 * whose sweep is proportional to progress out of maxProgress. Colors, stroke width, maximum and
 * initial progress come from the CircularProgressView XML attributes when the view is built.
 * onMeasure must run before onDraw, because it computes the square arc bounds that drawing uses.
 */
package com.quavafen.stepaward.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quavafen.stepaward.R;

public class CircularProgressView extends View {
    /**
     * backPaint strokes the full 360° track and progPaint strokes the progress arc; both start
     * with the progWidth attribute as stroke width, default 5 px.
     */
    private final Paint backPaint;
    private final Paint progPaint;
    private int progress;
    private final int maxProgress;
    /**
     * Set only in onMeasure: a square centred in the padded area and inset by the stroke width.
     */
    private RectF arcRect;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute is read into a paint or field below, and only then is the array recycled
        // at the end of the constructor.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        this.backPaint = new Paint();
        this.backPaint.setStyle(Paint.Style.STROKE);
        this.backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CircularProgressView_progWidth, 5));
        backPaint.setColor(typedArray.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));

        this.progPaint = new Paint();
        this.progPaint.setStyle(Paint.Style.STROKE);
        this.progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);
        progPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CircularProgressView_progWidth, 5));
        progPaint.setColor(typedArray.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));

        // Has no setter, so every progress value passed to setProgress is measured against this
        // attribute (default 100).
        this.maxProgress = typedArray.getInteger(R.styleable.CircularProgressView_maxProgress, 100);
        this.progress = typedArray.getInteger(R.styleable.CircularProgressView_progress, 0);

        typedArray.recycle();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcRect, 0, 360, false, backPaint);
        // The arc starts at 275°, just clockwise of the top, and its sweep uses integer maths:
        // progress 25 of 100 gives 25 * 360 / 100 = 90°, a quarter ring.
        canvas.drawArc(arcRect, 275, progress * 360 / maxProgress, false, progPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        final int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The side length subtracts the wider stroke, so half a stroke fits on each side inside
        // the content area. Example: a 200x150 view with 10 px padding gives w = 180 and h = 130.
        // With a 5 px stroke, l = 125, left = 10 + 55 / 2 = 37 and top = 10 + 5 / 2 = 12.
        final int l = (int) (Math.min(w, h) - Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth()));
        final int left = getPaddingLeft() + (w - l) / 2;
        final int top = getPaddingTop() + (h - l) / 2;
        arcRect = new RectF(left, top, left + l, top + l);
    }

    public void setBackColor(@ColorRes int color) {
        this.backPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setProgColor(@ColorRes int color) {
        this.progPaint.setColor(ContextCompat.getColor(getContext(), color));
        // Clears any shader so the new solid color is what gets painted.
        this.progPaint.setShader(null);
        invalidate();
    }

    public void setProgWidth(int width) {
        this.progPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(int progress) {
        // Stored as given with no clamping; the sweep is worked out from it at the next draw.
        this.progress = progress;
        invalidate();
    }
}
