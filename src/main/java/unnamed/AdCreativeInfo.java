/*
 * Carries an ad creative's title, description, image URL, height and width as a mutable bean of
 * plain getters and setters on top of BaseResult<Object>; setters store values as given, with no
 * checks.
 */
package unnamed;

public class AdCreativeInfo extends BaseResult<Object> {

    private String title;
    private String description;
    private String imageUrl;
    /**
     * Height and width stay 0 until set, and nothing here ties them to the image's real size.
     */
    private int height;
    private int width;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
