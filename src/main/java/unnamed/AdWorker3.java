/*
 * Base class for loaders whose subclass makes the SDK request in loadAd, which loadAfterInit calls
 * directly. The constructor records the position ID and an Activity for SDKs that need one.
 * onResume and onStop are empty hooks for subclasses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * Sigmob 广告加载器基类
 */
public abstract class AdWorker3 extends AdLoader {

    protected Activity activity;
    protected String portionId;
    /** 竞价 token，为空时按普通方式加载 */
    protected String bidToken;

    public AdWorker3(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                     IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
        // positionId is the inherited field that the superclass constructor sets, so this copy is
        // valid only after super has run.
        this.portionId = positionId;
        // The Activity is taken from the context when the context wraps one. Otherwise the current
        // top activity is used.
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    /** 调用 Sigmob SDK 加载 */
    protected abstract void loadAd();

    @Override
    protected void loadAfterInit() {
        loadAd();
    }

    /** 页面回到前台 */
    protected void onResume() {
    }

    /** 页面退到后台 */
    protected void onStop() {
    }
}
