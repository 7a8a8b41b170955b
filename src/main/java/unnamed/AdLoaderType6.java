/*
 * Loader for an ad source with no SDK linked in. Loading records a failure statistic and at once
 * passes control to the next loader in the chain. Showing only tells the listener that the show
 * failed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 没有接入广告 SDK 的加载器：直接上报加载失败并交给下一个加载器
 */
public class AdLoaderType6 extends AdLoader {

    public AdLoaderType6(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void loadAfterInit() {
        loadFailStat(StringCipher.decode(""));
        loadNext();
    }

    @Override
    protected void doShow(Activity activity) {
        // The null check skips the notification when no listener was given. Nothing is displayed
        // in either case.
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }
}
