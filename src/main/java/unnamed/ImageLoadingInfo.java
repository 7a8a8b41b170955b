/*
 * Holds, unchanged after construction, everything one load-and-display task needs: source uri,
 * memory and disk cache keys, target size, scale types, downloader and decoding settings. The
 * constructor pulls the scale type, the downloader extra, the sync flag and the decoding options
 * out of DisplayImageOptions, so later steps read only this object. The decoding options are
 * copied field by field into a new Options instance, so changes to the copy do not alter the
 * instance held by DisplayImageOptions.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Build.VERSION;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/** Information for load'n'display image */
public class ImageLoadingInfo {

    private final String          uri;
    private final String    memoryCacheKey;
    private final String          diskCacheKey;
    private final ImageSize    imageAware;
    private final ImageScaleType     scaleType;
    private final ViewScaleType viewScaleType;
    private final ImageDownloader downloader;
    private final Object                extra;
    /**
     * A private copy built in the constructor; getDecodingOptions returns this same instance, so
     * any caller change applies to this task only.
     */
    private final BitmapFactory.Options decodingOptions;
    private final boolean syncLoading;

    public ImageLoadingInfo(String uri, String memoryCacheKey, String diskCacheKey, ImageSize imageAware,
            ViewScaleType viewScaleType, ImageDownloader downloader, DisplayImageOptions options) {
        this.uri = uri;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.imageAware = imageAware;
        this.scaleType = options.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extra = options.getExtraForDownloader();
        this.syncLoading = options.isConsiderExifParams();
        // A fresh instance is needed because copyOptions writes into its target, while
        // options.getDecodingOptions() is only read.
        decodingOptions = new Options();
        copyOptions(options.getDecodingOptions(), decodingOptions);
    }

    /**
     * Copies each field by plain assignment. Object fields such as inTempStorage and inBitmap
     * therefore keep referring to the same buffer and bitmap as the source.
     */
    private void copyOptions(Options srcOptions, Options targetOptions) {
        targetOptions.inDensity = srcOptions.inDensity;
        targetOptions.inDither = srcOptions.inDither;
        targetOptions.inInputShareable = srcOptions.inInputShareable;
        targetOptions.inJustDecodeBounds = srcOptions.inJustDecodeBounds;
        targetOptions.inPreferredConfig = srcOptions.inPreferredConfig;
        targetOptions.inPurgeable = srcOptions.inPurgeable;
        targetOptions.inSampleSize = srcOptions.inSampleSize;
        targetOptions.inScaled = srcOptions.inScaled;
        targetOptions.inScreenDensity = srcOptions.inScreenDensity;
        targetOptions.inTargetDensity = srcOptions.inTargetDensity;
        targetOptions.inTempStorage = srcOptions.inTempStorage;

        // Fields introduced in later API levels are copied in separate @TargetApi methods, and
        // only when SDK_INT reaches that level, so older devices never access fields they lack.
        if (VERSION.SDK_INT >= 10) {
            copyQualityOption(srcOptions, targetOptions);
        }

        if (VERSION.SDK_INT >= 11) {
            copyBitmapOptions(srcOptions, targetOptions);
        }
    }

    @TargetApi(10)
    private void copyQualityOption(Options srcOptions, Options targetOptions) {
        targetOptions.inPreferQualityOverSpeed = srcOptions.inPreferQualityOverSpeed;
    }

    @TargetApi(11)
    private void copyBitmapOptions(Options srcOptions, Options targetOptions) {
        targetOptions.inBitmap = srcOptions.inBitmap;
        targetOptions.inMutable = srcOptions.inMutable;
    }

    public Object getExtra() {
        return extra;
    }

    public String getUri() {
        return uri;
    }

    public boolean isSyncLoading() { return syncLoading; };

    public ImageSize getImageAware() {
        return imageAware;
    }

    public String getDiskCacheKey() {
        return diskCacheKey;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public Options getDecodingOptions() {
        return decodingOptions;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    public ImageScaleType getScaleType() {
        return scaleType;
    }
}
