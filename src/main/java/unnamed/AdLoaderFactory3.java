/*
 * Picks an ad loader for one ad position: only when the source's type string equals the configured
 * value and the position's ad type is 1 does it build a DefaultAdLoader; any other combination,
 * including missing inputs, yields null.
 */
package unnamed;

import android.content.Context;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 加载器工厂类
 *
 */
public class AdLoaderFactory3 {

    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        // A null source becomes an empty type, and a null config becomes -1, which never matches
        // 1, so the method returns null instead of throwing.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int style = configItem != null ? configItem.getAdType() : -1;

        if (sourceType.equals(StringCipher.noEncode("")) && style == 1) {
            return new DefaultAdLoader(context, adSource, configItem, adListener, adWorkerParams, positionId);
        }

        return null;
    }
}
