/*
 * Loads one native ad through KsAdSDK, wraps it as KsNativeAdData and notifies the listener; on
 * show, it passes the recorded price back as a bid before rendering. The price makes a round trip:
 * the ad's eCPM is stored divided by 100 at load and sent back multiplied by 100 at show. Errors
 * and empty results move on to the next source through loadNext and record a failure stat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.KsNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdWorker extends KsAdLoader {

    /**
     * Set only by a successful load; getAdvertisersInformation reads through it, so calling that
     * before a load throws.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adType) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adType);
    }

    @Override
    protected void doShow(Activity context) {
        // Only a known positive price is passed back; otherwise rendering goes ahead without a
        // bid.
        if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
            if (nativeAdData instanceof KsNativeAdData) {
                KsNativeAd ksNativeAd = ((KsNativeAdData) nativeAdData).getKsNativeAd();
                // For example, a stored price of 1.5 is sent as 150.
                if (ksNativeAd != null) {
                    //对广告价格进行回传
                    ksNativeAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
                }
            }
        }
        renderNativeView();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reflection on the ad's concrete class; a missing field raises NoSuchFieldException to
        // the caller, as the throws clause allows.
        Field field = nativeAd.getClass().getDeclaredField(StringCipher.decode(""));
        field.setAccessible(true);
        return (AdInfo) field.get(nativeAd);
    }

    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadNativeAd(createKsSceneBuilder().build(),
                new KsLoadManager.NativeAdListener() {
                    @Override
                    public void onError(int i, String msg) {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        // Moves to the next source first, then records the failure stat with the
                        // error code and message.
                        loadNext();
                        loadFailStat(i + StringCipher.decode("") + msg);
                    }

                    @Override
                    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                        // A null list, an empty list or a null first element all count as a failed
                        // load.
                        if (list == null || list.isEmpty() || list.get(0) == null) {
                            loadNext();
                            loadFailStat(StringCipher.decode(""));
                        } else {
                            // Only the first ad of the list is kept.
                            nativeAd = list.get(0);
                            nativeAdData = new KsNativeAdData(nativeAd, adListener);
                            //纪录当前的广告价格
                            if (nativeAd.getECPM() > 0) {
                                // For example, an eCPM of 150 is stored as 1.5.
                                setCurADSourceEcpmPrice(nativeAd.getECPM() / 100.0);
                            }

                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        }
                    }
                });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
