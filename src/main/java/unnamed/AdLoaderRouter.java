/*
 * Maps an ad source and a position config to the concrete AdLoader subclass that serves that ad
 * type. The source type is checked first, then the position's numeric ad type picks the class
 * through a switch, and every branch passes the same six arguments unchanged to the loader
 * constructor. A null return means no loader exists for the combination, so callers must handle
 * it.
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
public class AdLoaderRouter {

    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        // Null inputs are turned into values that match nothing: a null source becomes an empty
        // type string, and a null config becomes style -1, which falls through to the default
        // branch.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // 广告位配置类型
        int style = configItem != null ? configItem.getAdType() : -1;

        // Only one source type is routed here; any other source skips the switch entirely and gets
        // null.
        if (sourceType.equals(StringCipher.noEncode(""))) {

                // Each style number maps to exactly one loader class, and case order does not
                // matter because every case returns. Style 1 has no case here, so for example a
                // config with getAdType() == 1 gets null from this router.
                switch (style) {
                    case 3:
                        return new BaiduFeedAdLoader(context, adSource, configItem, adListener, adWorkerParams, positionId);

                    case 9:
                        return new NativeAdLoader(context, adSource, configItem, adListener, adWorkerParams, positionId);

                    case 11:
                        return new BaiduRewardVideoAdWorker(context, adSource, configItem, adListener, adWorkerParams, positionId);

                    case 10:
                        return new BaiduInterstitialLoader(context, adSource, configItem, adListener, adWorkerParams, positionId);


                    case 13:
                        return new BaiduNativeAdLoader(context, adSource, configItem, adListener, adWorkerParams, positionId);

                    case 7:
                        return new BannerAdLoader(context, adSource, configItem, adListener, adWorkerParams, positionId);

                    case 14:
                        return new FullScreenVideoAdWorker(context, adSource, configItem, adListener, adWorkerParams, positionId);

                    case 2:
                        return new BaiduSplashLoader(context, adSource, configItem, adListener, adWorkerParams, positionId);

                    case 8:
                        return new AdLoaderType8(context, adSource, configItem, adListener, adWorkerParams, positionId);

                    case 12:
                        return new AdLoaderType12(context, adSource, configItem, adListener, adWorkerParams, positionId);

                    case 6:
                        return new AdLoaderType6(context, adSource, configItem, adListener, adWorkerParams, positionId);

                    case 5:
                        return new AdLoaderType5(context, adSource, configItem, adListener, adWorkerParams, positionId);

                    case 4:
                        return new AdLoaderType4(context, adSource, configItem, adListener, adWorkerParams, positionId);

                    // Any style without a case, such as 1 or -1, breaks out and reaches the final
                    // null return.
                    default:break;
                }
        }

        return null;
    }
}
