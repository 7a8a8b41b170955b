/*
 * Adapts a TTFeedAd from the ad SDK to the app's AdData type, so callers read titles, images,
 * video data and extras through one interface. Getters read straight from the wrapped ad and guard
 * against a null ad, while source and extras go through FeedAdUtils. SDK interaction and video
 * callbacks are translated into AdInterfaces callbacks, with each ad handed back in a new wrapper.
 * Video progress is cached in fields so that the pause and complete callbacks, which the SDK fires
 * without a position, can still report one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedAdWrapper extends AdData {

    private TTFeedAd feedAd;

    /**
     * Supplied by the caller; wrappers built inside the video callbacks get the callback time from
     * System.currentTimeMillis instead.
     */
    private long timestamp;
    /**
     * Last position reported by the video progress callback.
     */
    private long lastProgress;

    public FeedAdWrapper(TTFeedAd feedAd, long timestamp) {
        this.feedAd = feedAd;
        this.timestamp = timestamp;
    }

    @Override
    public String getTitle() {
        // The text getters fall back to an empty string for a null ad, while the other getters
        // return null.
        return feedAd == null ? "" : feedAd.getTitle();
    }

    @Override
    public String getButtonText() {
        return feedAd == null ? "" : feedAd.getButtonText();
    }

    @Override
    public Bitmap getAdLogo() {
        return feedAd == null ? null : feedAd.getAdLogo();
    }

    @Override
    public View getAdView() {
        return feedAd == null ? null : feedAd.getAdView();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getSource() {
        return FeedAdUtils.extractSource(feedAd);
    }

    @Override
    public String getIconUrl() {
        return feedAd == null || feedAd.getIcon() == null ? null : feedAd.getIcon().getImageUrl();
    }

    @Override
    public String getDescription() {
        return feedAd == null ? null : feedAd.getDescription();
    }

    @Override
    public String getVideoCoverUrl() {
        // The cover's own URL is used first. Only when the cover image exists but has an empty URL
        // does it fall back to the first entry in getImageList with a non-empty URL. A null cover
        // image returns null without looking at the image list.
        if (feedAd != null && feedAd.getVideoCoverImage() != null) {
            if (!TextUtils.isEmpty(feedAd.getVideoCoverImage().getImageUrl())) {
                return feedAd.getVideoCoverImage().getImageUrl();
            }
            List<AdInterfaces.ImageInfo> imageList = getImageList();
            if (imageList != null && !imageList.isEmpty()) {
                for (AdInterfaces.ImageInfo image : imageList) {
                    if (image != null && !TextUtils.isEmpty(image.getImageUrl())) {
                        return image.getImageUrl();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public long getVideoDuration() {
        if (feedAd == null) {
            return 0;
        }
        // Example: an SDK value of 15 becomes 15000, a value of 1500 is kept as is, and 0 stays 0.
        long duration = (long) feedAd.getVideoDuration();
        // values below 1000 are taken as seconds and converted to milliseconds
        if (duration < 1000){
            duration = duration * 1000;
        }
        return duration;
    }

    @Override
    public AdInterfaces.VideoInfo getCustomVideo() {
        return feedAd == null || feedAd.getCustomVideo() == null ? null : new CustomVideoWrapper(feedAd.getCustomVideo());
    }

    @Override
    public Map<String, Object> getExtras() {
        return FeedAdUtils.extractExtras(feedAd);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, final AdInterfaces.InteractionCallback listener) {
        if (feedAd == null) {
            return;
        }
        // Each SDK event wraps its TTNativeAd in a new NativeAdWrapper, so successive events hand
        // the listener distinct wrapper objects.
        feedAd.registerViewForInteraction(container, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                listener.onClick(view, new NativeAdWrapper(ad));
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                listener.onCreativeClick(view, new NativeAdWrapper(ad));
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                listener.onShow(new NativeAdWrapper(ad));
            }
        });
    }

    @Override
    public void setVideoListener(final AdInterfaces.VideoCallback listener) {
        // With a null ad or a null listener, nothing is registered.
        if (feedAd != null && listener != null) {
            feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onProgressUpdate(long current, long duration) {
                    // The listener gets the new position before it is cached, so during that call
                    // lastProgress and totalDuration still hold the previous update.
                    listener.onProgress(current, duration);
                    lastProgress = current;
                    totalDuration = duration;
                }

                @Override
                public void onVideoAdComplete(TTFeedAd ad) {
                    // Completion reports the duration from the latest progress update; if none has
                    // come yet, it is whatever totalDuration held before.
                    listener.onComplete(new FeedAdWrapper(ad, System.currentTimeMillis()), totalDuration);
                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ad) {
                    listener.onContinue(new FeedAdWrapper(ad, System.currentTimeMillis()));
                }

                @Override
                public void onVideoAdPaused(TTFeedAd ad) {
                    // Pause reports the position and duration cached from the last progress update
                    // rather than values from the SDK. Before any update, lastProgress is 0. The
                    // wrapper passed along has its own fresh progress fields.
                    listener.onPause(new FeedAdWrapper(ad, System.currentTimeMillis()), lastProgress, totalDuration);
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ad) {
                    listener.onStart(new FeedAdWrapper(ad, System.currentTimeMillis()));
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    listener.onError(errorCode, extraCode);
                }

                @Override
                public void onVideoLoad(TTFeedAd ad) {
                    listener.onLoad(new FeedAdWrapper(ad, System.currentTimeMillis()));
                }
            });
        }
    }

    @Override
    public List<AdInterfaces.ImageInfo> getImageList() {
        // Returns null rather than an empty list when the ad or its images are missing. Otherwise
        // it builds a new list of ImageWrapper objects on every call.
        if (feedAd != null && feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
            List<AdInterfaces.ImageInfo> list = new ArrayList<>();
            for (TTImage image : feedAd.getImageList()) {
                list.add(new ImageWrapper(image));
            }
            return list;
        }
        return null;
    }
}
