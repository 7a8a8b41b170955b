/*
 * Loader that never loads an ad. After init it records a load failure and hands over to the next
 * source at once, and showing does nothing.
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

public class MbInterstitialLoader extends AdLoader {

    public MbInterstitialLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String logTag) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, logTag);
    }

    @Override
    protected void loadAfterInit() {
        // The failure stat is recorded before loadNext starts the next source.
        loadFailStat(StringCipher.decode(""));
        loadNext();
    }

    @Override
    protected void doShow(Activity activity) {

    }
}
