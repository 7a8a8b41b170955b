/*
 * Base class for video-style ad loaders built on KsAdLoader. Its constructor passes every argument
 * to the superclass unchanged. isVideo returns false unless a subclass overrides it to report a
 * video ad.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 快手视频类广告加载器基类
 */
public abstract class AdWorkerBase extends KsAdLoader {

    public AdWorkerBase(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /** 是否视频广告 */
    protected boolean isVideo() {
        return false;
    }
}
