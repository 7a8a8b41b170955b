/*
 * Receives Kuaishou content-page video events, logs each one under the video_kuaishou tag, and
 * forwards it to the VideoExpandListener taken from VideoParams. Start, pause, resume, completion
 * and error map to onPlay, onPause, onContinue, onCompletion and onError.
 */
package unnamed;

import com.kwad.sdk.api.KsContentPage;
import com.obraren.content.ContentLog;
import com.obraren.content.video.VideoExpandListener;
import com.obraren.content.video.VideoParams;

/**
 * 快手视频监听
 */
public class KsVideoListener implements KsContentPage.VideoListener {

    /**
     * Read once in the constructor, so a listener set on the VideoParams afterwards is not seen.
     * It stays null when no params or no listener were given, and the callbacks then only log.
     */
    private VideoExpandListener expandListener;

    public KsVideoListener(VideoParams videoParams) {
        if (videoParams != null){
            this.expandListener = videoParams.getVideoExpandListener();
        }

    }

    @Override
    public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
        ContentLog.developD("video_kuaishou","\u64ad\u653e\u5b8c\u6210(onVideoPlayCompleted)");

        if (expandListener != null) {
            expandListener.onCompletion();
        }
    }

    @Override
    public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {

        ContentLog.developD("video_kuaishou","\u64ad\u653e\u51fa\u9519(onVideoPlayError)");

        if (expandListener != null) {
            // The two SDK error integers become a code and a message: the first is passed as is
            // and the second as its decimal string, so 3 and 7 give onError(3, "7").
            expandListener.onError(i, String.valueOf(i1));
        }
    }

    /**
     * 暂停播放回调
     */
    @Override
    public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
        ContentLog.developD("video_kuaishou","\u64ad\u653e\u6682\u505c(onVideoPlayPaused)");

        if (expandListener != null) {
            expandListener.onPause();
        }
    }

    /**
     * 恢复播放回调
     */
    @Override
    public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
        ContentLog.developD("video_kuaishou","\u6062\u590d\u64ad\u653e(onVideoPlayResume)");

        if (expandListener != null) {
            expandListener.onContinue();
        }
    }

    @Override
    public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
        ContentLog.developD("video_kuaishou","\u64ad\u653e\u5f00\u59cb(onVideoPlayStart)");

        if (expandListener != null) {
            expandListener.onPlay();
        }
    }
}
