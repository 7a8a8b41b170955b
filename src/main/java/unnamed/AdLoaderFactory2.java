/*
 * Picks a concrete AdLoader for an ad source and position config, or returns null for anything it
 * does not handle. Only sources whose type is "bingomobi" are served. The position's ad type then
 * chooses the class, and every argument is passed through unchanged.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class AdLoaderFactory2 {
    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        String sourceType;
        // A null source becomes an empty type so the comparison below cannot throw; it then fails
        // the "bingomobi" check and yields null.
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        } else {
            sourceType = "";
        }
        // -1 marks a missing config item and matches no branch, so the result is null.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        if (!sourceType.equals("bingomobi")) {
            return null;
        }
        if (adType == 1) {
            return new BingomobiType1Loader(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        }
        if (adType == 2) {
            return new BingomobiType2Loader(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        }
        if (adType == 4) {
            return new BingomobiType4Loader(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        }
        if (adType == 5) {
            return new BingomobiType5Loader(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        }
        if (adType == 8) {
            return new BingomobiType8Loader(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        }
        if (adType == 9) {
            return new NativeFeedAdWorkerImpl(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        }
        // Ad types without a branch, such as 3, 6, 7, 10 or 11, return null here; only 12 reaches
        // the last loader.
        if (adType != 12) {
            return null;
        }
        return new BingomobiType12Loader(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }
}
