/*
 * Creates GradientDrawables with the same radius on every corner, either filled with a color or
 * drawn as an outline.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class DrawableFactory {

    /**
     * @param fill 是否填充。true填充，false非填充
     */
    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean fill, int strokeWidth) {
        // Eight values, an x and a y radius for each of the four corners, all set to the same
        // radius.
        float[] out = new float[8];
        out[0] = radius;
        out[1] = radius;
        out[2] = radius;
        out[3] = radius;
        out[4] = radius;
        out[5] = radius;
        out[6] = radius;
        out[7] = radius;
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setCornerRadii(out);
        // When filled, the body takes the color and the stroke width is 0. When not filled, the
        // body is transparent and the stroke is strokeWidth wide in the same color.
        mDrawable.setColor(fill ? color : Color.TRANSPARENT);
        mDrawable.setStroke(fill ? 0 : strokeWidth, color);
        return mDrawable;
    }

}
