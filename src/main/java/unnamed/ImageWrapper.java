/*
 * Adapts a TTImage to ImageData, returning the SDK image's URL or, for a null image, whatever
 * ImageData returns.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTImage;

public class ImageWrapper extends ImageData {

    private TTImage image;

    public ImageWrapper(TTImage image) {
        this.image = image;
    }

    @Override
    public String getImageUrl() {
        return image != null ? image.getImageUrl() : super.getImageUrl();
    }
}
