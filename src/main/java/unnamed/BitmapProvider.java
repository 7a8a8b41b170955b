/*
 * Declares a single source that hands back a Bitmap on request.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmap();
}
