/*
 * Fixes a content item and a scene string at construction for subclasses, which supply enterDetail
 * to open the detail page.
 */
package unnamed;

/**
 * 内容详情页入口的基类: 持有内容和场景, enterDetail 打开详情
 */
public abstract class BaseDrawDetail {

    protected final ContentItem contentItem;
    protected final String scene;

    public BaseDrawDetail(ContentItem contentItem, String scene) {
        this.contentItem = contentItem;
        this.scene = scene;
    }

    public abstract void enterDetail();
}
