/*
 * Adapts a TTFeedAd.CustomizeVideo to the VideoInfo interface by keeping it in a final field.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * 穿山甲信息流广告的自定义播放视频
 */
public class CustomVideoWrapper implements AdInterfaces.VideoInfo {

    private final TTFeedAd.CustomizeVideo customizeVideo;

    public CustomVideoWrapper(TTFeedAd.CustomizeVideo customizeVideo) {
        this.customizeVideo = customizeVideo;
    }
}
