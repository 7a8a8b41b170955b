/*
 * Named animation content that can be told which contents come before and after it.
 */
package unnamed;

import java.util.List;

/**
 * 动画里的一段内容，按名字找到，并能拿到排在它前后的内容
 */
public interface ContentModel {

    String getName();

    void setContents(List<ContentModel> contentsBefore, List<ContentModel> contentsAfter);
}
