/*
 * Interpolates between two packed 32-bit colour ints by blending each of their four bytes linearly
 * with the animation fraction.
 */
package unnamed;

public class ColorEvaluator implements android.animation.TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object from, Object to) {
        int fromColor = (int) from;
        int x1 = (fromColor >>> 24);
        int r1 = (fromColor >> 16 & 0xFF);
        int g1 = (fromColor >> 8 & 0xFF);
        int b1 = (fromColor & 0xFF);

        int toColor = (int) to;
        int x2 = (toColor >>> 24);
        int r2 = (toColor >> 16) & 0xFF;
        int g2 = (toColor >> 8) & 0xFF;
        int b2 = (toColor) & 0xFF;

        // The top byte is read with >>> so it stays 0 to 255; with x1 0, x2 255 and fraction 0.5,
        // newX is 0 + (int) 127.5 = 127.
        int newX = x1 + (int) ((x2 - x1) * fraction);
        int newR = r1 + (int) ((r2 - r1) * fraction);
        int newG = g1 + (int) ((g2 - g1) * fraction);
        int newB = b1 + (int) ((b2 - b1) * fraction);
        return newX << 24 | newR << 16 | newG << 8 | newB;
    }
}
