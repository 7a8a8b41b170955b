/*
 * Sends one statistics request when a content detail is entered, built from the category, entry
 * source and scene, plus the item's group id and any extra key-value pairs. All inputs are fixed
 * at construction, so one reporter can be reused for several calls.
 */
package unnamed;

import com.obraren.content.network.stat.ContentStatistics;
import com.zensaza.app.StringCipher;

import java.util.Map;

/**
 * 内容详情页的埋点: reportEnter 上报进入详情
 */
public class EventReporter {

    private final ContentItem item;
    private final String category;
    private final String enterFrom;
    private final Map<String, Object> extra;

    public EventReporter(ContentItem item, String category, String enterFrom, Map<String, Object> extra) {
        this.item = item;
        this.category = category;
        this.enterFrom = enterFrom;
        this.extra = extra;
    }

    public void reportEnter(String scene) {
        ContentStatistics request = ContentStatistics.newRequest(StringCipher.decode(""))
                .put(StringCipher.decode(""), category)
                .put(StringCipher.decode(""), enterFrom)
                .put(StringCipher.decode(""), scene);
        // The group id is added only when an item was supplied; a null item still sends the other
        // fields.
        if (item != null) {
            request.put(StringCipher.decode(""), item.getGroupId());
        }
        if (extra != null) {
            // Extra entries are added after the fixed fields, in the map's iteration order.
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                request.put(entry.getKey(), entry.getValue());
            }
        }
        request.request23();
    }
}
