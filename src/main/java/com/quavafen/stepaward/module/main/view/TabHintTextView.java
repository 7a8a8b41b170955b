/*
 * A text view that paints a filled badge behind its text. The badge is a rounded rectangle whose
 * bottom-right corner is squared off.
 */
package com.quavafen.stepaward.module.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zensaza.app.StringCipher;

public class TabHintTextView extends AppCompatTextView {

    private final Paint mPaintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TabHintTextView(@NonNull Context context) {
        this(context, null);
    }

    public TabHintTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabHintTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The color is parsed once here and the same Paint is reused on every draw.
        mPaintBackground.setColor(Color.parseColor(StringCipher.decode("")));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();
        canvas.save();
        float rectStart = width / 2f;
        // Using half the smaller side gives fully rounded ends. A 100×40 view gets radius 20, so
        // its short sides become semicircles.
        float radius = Math.min(height / 2f, width / 2f);
        // Fills the bottom-right quarter with square corners. For 100×40 this covers
        // (50,20)–(100,40), which hides the rounding of that one corner once the rounded rect is
        // drawn over it.
        canvas.drawRect(rectStart, height / 2f, width, height, mPaintBackground);
        canvas.drawRoundRect(0, 0, width, height, radius, radius, mPaintBackground);
        canvas.restore();

        // Runs after the background so the text is drawn on top of it.
        super.onDraw(canvas);
    }
}
