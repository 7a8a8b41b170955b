/*
 * Easing curve that scales t by 8, follows x minus (1 − e^−x) below 1 and an exponential approach
 * above it, then normalises so t = 1 maps to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class SmoothExpoInterpolator implements Interpolator {
    private final static float SCALE = 8.0f;

    /**
     * curve(1) is about 0.99944, so this factor is about 1.0006 and OFFSET comes out at or near
     * zero.
     */
    private final static float NORMALIZATION = 1.0f / exponentialCurve(1.0f);
    private final static float OFFSET = 1.0f - NORMALIZATION * exponentialCurve(1.0f);

    private static float exponentialCurve(float x) {
        x *= SCALE;
        return (x < 1) ? (x - (1.0f - (float) Math.exp(-x)))
                : (0.36787945f + (1.0f - (float) Math.exp(1.0f - x)) * 0.63212055f);
    }

    @Override
    public float getInterpolation(float t) {
        t = NORMALIZATION * exponentialCurve(t);
        if (t > 0.0f) t += OFFSET;
        return t;
    }
}
