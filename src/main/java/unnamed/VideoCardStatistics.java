/*
 * Sends analytics events for video component cards through ContentStatistics. Each method maps the
 * card type to a reporting label and builds an open_sv_daoliu_card request carrying the event
 * value, category, label, entry source, SDK version and component position. It adds group and
 * server category from the content item when one is given, and calls request23 last. The click and
 * show methods differ only in the event value.
 */
package unnamed;

import com.bytedance.sdk.dp.DPComponentPosition;
import com.obraren.content.network.stat.ContentStatistics;
import com.zensaza.app.StringCipher;

import java.util.Map;

public class VideoCardStatistics {

    /**
     * cardType must not be null, since a switch on a null String throws NullPointerException;
     * position must not be null either, since getPosition is called on it.
     */
    public static void reportClickEvent(String cardType, DPComponentPosition position, String category, ContentItem info, Map<String, Object> extraMap) {

        // Card types outside the listed cases leave this null, and component_type is then put as
        // null; for example, video_text_chain maps to textlink, while video_single_card keeps its
        // own name.
        String videoType = null;
        switch (cardType) {
            case "video_single_card": //单个视频卡片
                videoType = "video_single_card";
                break;
            case "video_text_chain": //文字链
                videoType = "textlink";
                break;
            case "video_inner_push": //视频信息流内push
                videoType = "inapp_push";
                break;
            case "video_pop": //弹窗
                videoType = "popup";
                break;
            case "video_bubble": //气泡
                videoType = "bubble";
                break;
            case "video_short_card": //图片卡
                videoType = "image_card";
                break;
            case "video_banner": //竖版
                videoType = "banner";
                break;
            case "video_universal_interface": //万能框
                videoType = "universal_interface";
                break;
        }

        ContentStatistics item = ContentStatistics.newRequest("open_sv_daoliu_card").put(StringCipher.decode(""), "component_click").put(StringCipher.decode(""), category)
                .put("component_type", videoType)
                .put("enter_from", "click_category")
                .put("sdk_version", "3.0.1.0")
                .put("component_position", position.getPosition());
        // Without a content item, the event is built without group_id and category_server.
        if (info != null) {
            item.put("group_id", info.getGroupId())
                    .put("category_server", info.getCategoryServer());
        }
        item.request23();
    }

    /**
     * Uses the same mapping as reportClickEvent. A change to one switch must be made in the other
     * too, or click and show events will label the same card differently.
     */
    public static void reportShowEvent(String cardType, DPComponentPosition position, String category, ContentItem info, Map<String, Object> extraMap) {
        String videoType = null;

        switch (cardType) {
            case "video_single_card": //单个视频卡片
                videoType = "video_single_card";
                break;
            case "video_text_chain": //文字链
                videoType = "textlink";
                break;
            case "video_inner_push": //视频信息流内push
                videoType = "inapp_push";
                break;
            case "video_pop": //弹窗
                videoType = "popup";
                break;
            case "video_bubble": //气泡
                videoType = "bubble";
                break;
            case "video_short_card": //图片卡
                videoType = "image_card";
                break;
            case "video_banner": //竖版
                videoType = "banner";
                break;
            case "video_universal_interface": //万能框
                videoType = "universal_interface";
                break;
        }

        ContentStatistics item = ContentStatistics.newRequest("open_sv_daoliu_card").put(StringCipher.decode(""), "component_show").put(StringCipher.decode(""), category)
                .put("component_type", videoType)
                .put("enter_from", "click_category")
                .put("sdk_version", "3.0.1.0")
                .put("component_position", position.getPosition());
        if (info != null) {
            item.put("group_id", info.getGroupId())
                    .put("category_server", info.getCategoryServer());
        }
        item.request23();
    }
}
