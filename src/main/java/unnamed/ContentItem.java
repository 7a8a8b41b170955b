/*
 * Content record exposing its group id and its server category string.
 */
package unnamed;

/**
 * 一条内容 (视频)
 */
public class ContentItem {

    private long groupId;
    private String categoryServer;

    public long getGroupId() {
        return groupId;
    }

    public String getCategoryServer() {
        return categoryServer;
    }
}
