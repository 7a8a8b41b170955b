/*
 * Wraps a TTImage and reports its image URL, falling back to ImageData's getUrl when the image is
 * null.
 */
package unnamed;

import com.bykv.vk.openvk.TTImage;

public class ImageUrlSource extends ImageData {

    private TTImage image;

    public ImageUrlSource(TTImage image) {
        this.image = image;
    }

    @Override
    public String getUrl() {
        if (image != null) {
            return image.getImageUrl();
        }
        return super.getUrl();
    }
}
