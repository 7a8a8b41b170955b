/*
 * Completes an image load by putting the loaded bitmap straight into the target image wrapper,
 * whatever source it was loaded from.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class DirectBitmapDisplayer implements ImageLoadingCompleteListener {
	@Override
	public void onLoadingComplete(Bitmap bitmap, ImageAware imageAware, LoadedFrom from) {
		imageAware.setImageBitmap(bitmap);
	}
}
