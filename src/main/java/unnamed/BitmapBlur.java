package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

/**
 * Shortcut to StackBlur
 */
public class BitmapBlur {

    /**
     * @param sentBitmap bitmap to be blurred
     * @param radius blur radius
     * @return blurred bitmap
     */
    public static Bitmap blur( Bitmap sentBitmap, int radius) {
        return new NativeBlurProcess().blur(sentBitmap, radius);
    }
}
