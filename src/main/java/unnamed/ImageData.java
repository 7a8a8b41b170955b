/*
 * Image entry whose getImageUrl returns the url field through getUrl.
 */
package unnamed;

/**
 * 广告素材里的一张图片
 */
public class ImageData implements AdInterfaces.ImageInfo {

    private String url;

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return getUrl();
    }
}
