/*
 * Abstract view of one feed ad. Subclasses expose its text, icon, images, video material and
 * extras. They attach click and exposure tracking through registerViewForInteraction and playback
 * tracking through setVideoListener, using the callback types from AdInterfaces.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * 一条信息流广告的数据，由各广告源的包装类实现
 */
public abstract class AdData {

    /** 视频总时长（毫秒），播放进度回调时更新 */
    protected long totalDuration;

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getButtonText();

    public abstract String getSource();

    public abstract String getIconUrl();

    public abstract Bitmap getAdLogo();

    public abstract View getAdView();

    public abstract long getTimestamp();

    public abstract List<AdInterfaces.ImageInfo> getImageList();

    public abstract String getVideoCoverUrl();

    public abstract long getVideoDuration();

    public abstract AdInterfaces.VideoInfo getCustomVideo();

    public abstract Map<String, Object> getExtras();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                                    AdInterfaces.InteractionCallback listener);

    public abstract void setVideoListener(AdInterfaces.VideoCallback listener);
}
