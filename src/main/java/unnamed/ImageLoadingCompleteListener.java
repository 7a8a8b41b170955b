/*
 * Universal Image Loader callback that gets the loaded Bitmap, its image target and where the
 * image came from.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public interface ImageLoadingCompleteListener {
    void onLoadingComplete(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom);
}
