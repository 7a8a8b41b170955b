/*
 * Loads and shows one Kuaishou interstitial ad through the KsAdSDK load manager, as one loader in
 * a chain. loadAfterInit sends the request. On an error or an empty result it calls loadNext and
 * records a load failure. On success it keeps the first ad, forwards that ad's interaction events
 * to adListener, records its eCPM and reports the load. doShow and getAdvertisersInformation both
 * depend on that stored ad, so they only work after a successful load. eCPM moves between the
 * SDK's integer values and curADSourceEcpmPrice by a factor of 100 in each direction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * des 快手插屏
 */
public class KsInteractionAdSource extends KsAdLoader {

    /**
     * Holds the first ad from the latest successful load and stays null until one succeeds, so
     * doShow does nothing before then.
     */
    private KsInterstitialAd interstitialAd;

    public KsInteractionAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkAdSourceId) {
        super(context, adSource, positionConfigItem, adListener,adWorkerParams, sdkAdSourceId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Needs both a loaded ad and a host activity; otherwise the call returns quietly without
        // notifying the listener.
        if (interstitialAd != null && activity != null) {
            if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                // Passes the price back as an int scaled by 100, the reverse of the division made
                // on load, so 12.34 becomes 1234; the int cast drops digits past two decimals.
                interstitialAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
            }
            // 创建视频参数配置对象
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .build();
            // A mutedConfig of 0 keeps the SDK's default sound setting, 1 turns sound off, and any
            // other nonzero value turns it on.
            if (mutedConfig != 0) {
                videoPlayConfig.setVideoSoundEnable(!(mutedConfig == 1));
            }
            interstitialAd.showInterstitialAd(activity, videoPlayConfig);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Uses reflection to read a declared field of the ad's runtime class, whose name comes
        // from StringCipher; if the field is absent, the exception goes to the caller through the
        // throws clause.
        Field field = interstitialAd.getClass().getDeclaredField(StringCipher.decode(""));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);

        // Returns the first entry of the template's ad info list, or null when the template is
        // null or the list is empty.
        return adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
    }

    @Override
    protected void loadAfterInit() {
        // Results arrive asynchronously through this listener; the scene built by
        // createKsSceneBuilder identifies the placement.
        KsAdSDK.getLoadManager().loadInterstitialAd(createKsSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode("") + code + StringCipher.decode("") + msg);
                // Hands off to the next loader before recording the failure, with the code and
                // message joined into one reason string.
                loadNext();

                loadFailStat(code + StringCipher.decode("") + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + list);
                // A null or empty list counts as a failed load and takes the same path as onError.
                if (list == null || list.size() == 0) {
                    loadNext();
                    loadFailStat(StringCipher.decode(""));
                    return;
                }

                // Only the first ad in the list is kept; any others are dropped.
                interstitialAd = list.get(0);
                interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        // Each forwarding callback checks adListener for null first; page dismiss
                        // and the video play events are only logged.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + code + StringCipher.decode("") + extra);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    }

                    @Override
                    public void onVideoPlayStart() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    }

                    @Override
                    public void onSkippedAd() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                });

                // Divides the SDK eCPM by 100 before it becomes the current price, so 1234 becomes
                // 12.34; zero or negative values leave the price as it was.
                if (interstitialAd.getECPM() > 0) {
                    setCurADSourceEcpmPrice(interstitialAd.getECPM() / 100.0);
                }
                // onAdLoaded fires only after the interaction listener and the price are set, so a
                // show started from it sees both.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
