/*
 * Deprecated ad loader that never loads an ad itself: once setup is done it reports a load failure
 * and hands control to the next loader. If it is asked to show, it renders the native view.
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

@Deprecated
public class NativeAdLoader extends AdLoader {

    public NativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener loackAdListener,
                          AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, loackAdListener, adWorkerParams, positionId);
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    protected void loadAfterInit() {

        //  废弃的加载器：直接上报加载失败并交给下一个加载器
        loadFailStat(StringCipher.decode(""));

        // Comes after the failure report, so this loader's failure is recorded before loading
        // moves on.
        loadNext();
    }
}
