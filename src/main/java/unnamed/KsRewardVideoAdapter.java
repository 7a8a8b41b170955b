/*
 * Loads and shows a rewarded video ad through the kwad SDK as one AdWorkerBase source.
 * loadAfterInit requests an ad. On success it stores the first returned ad in rewardVideoAd,
 * records its ECPM divided by 100 and reports onAdLoaded; errors or empty results move on with
 * loadNext and a failure stat. doShow only acts after a successful load: it attaches a listener
 * that maps SDK playback events onto adListener callbacks, passes any positive price back as a
 * bid, and starts playback. getAdvertisersInformation reads the ad's info object from the same
 * stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.zensaza.app.StringCipher;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手激励视频加载
 */
public class KsRewardVideoAdapter extends AdWorkerBase {

    /**
     * Set only by a successful load and null until then; read by doShow and
     * getAdvertisersInformation.
     */
    private KsRewardVideoAd rewardVideoAd;

    public KsRewardVideoAdapter(Context ctx,
                                AdSource adPlatformConfig,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adWorkerListener,
                                AdWorkerParams adWorkerParams,
                                String sceneAdCode) {
        super(ctx, adPlatformConfig, positionConfigItem, adWorkerListener, adWorkerParams, sceneAdCode);

    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // Returns without any callback if no ad has loaded, the SDK reports the ad unusable, or no
        // activity is given.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // A new listener is attached on every show, replacing any earlier one.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                    // Dismissal reports the reward as finished before reporting the close, in that
                    // order.
                    if (adListener != null) {
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onRewardVerify() {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    if (adListener != null) {
                        adListener.onStimulateSuccess();
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + i + StringCipher.decode("") + i1);
                    // The failure is recorded with both SDK codes before listeners hear of it.
                    showFailStat(i + StringCipher.decode("") + i1);
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }
            });
            // Reverses the load-time scaling, so a stored price of 12.34 becomes a bid of 1234.
            // The int cast drops any fraction left after multiplying.
            if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                rewardVideoAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
            }
            rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField searches only the ad's runtime class, not its superclasses. The lookup,
        // the access and the AdInfo cast can each throw, and callers receive that as a Throwable.
        Field mAdInfoField = rewardVideoAd.getClass().getDeclaredField(StringCipher.decode(""));
        mAdInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) mAdInfoField.get(rewardVideoAd);
        return adInfo;
    }

    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(createKsSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode("")+i+StringCipher.decode("")+s);
                // Moves on to the next source before recording the failure.
                loadNext();
                loadFailStat(i+StringCipher.decode("")+s);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode(""));
                // Only the first ad is used; a null or empty list, or a null first element, counts
                // as a failed load.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringCipher.decode(""));
                } else {
                    rewardVideoAd = list.get(0);
                    // A zero or negative ECPM leaves the current price unchanged; otherwise, for
                    // example, 1234 is stored as 12.34.
                    if (rewardVideoAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(rewardVideoAd.getECPM()/100.0);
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
