/*
 * Null-tolerant accessors for a TTFeedAd's source and media extra info; a null ad yields null
 * instead of throwing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.Map;

/**
 * 从穿山甲信息流广告取来源和附加信息
 */
public class FeedAdUtils {

    public static String extractSource(TTFeedAd feedAd) {
        return feedAd == null ? null : feedAd.getSource();
    }

    public static Map<String, Object> extractExtras(TTFeedAd feedAd) {
        return feedAd == null ? null : feedAd.getMediaExtraInfo();
    }
}
