/*
 * Loads and shows a Baidu reward video ad for the ad core, turning the SDK's listener callbacks
 * into calls on the shared adListener. loadAfterInit builds the RewardVideoAd and starts loading.
 * A finished video download marks the ad loaded, while a load or download failure records a
 * failure stat and passes control to the next loader through loadNext. Bid results go back to
 * Baidu: a shown ad reports success with its own ECPM level, and a lost bid reports failure with
 * the loader's price label.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 百度激励视频广告加载器
 */
public class BaiduRewardVideoAdWorker extends PriceAwareAdLoader {

    private RewardVideoAd rewardVideoAd;

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected void loadAfterInit() {
        // The listener is bound when the ad is constructed, before load is called, so the SDK's
        // events for this request reach this worker.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // Showing counts as winning the bid: the ad's own ECPM level is logged with the
                // source type and position id, then passed to biddingSuccess.
                if (rewardVideoAd != null) {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + getSource().getSourceType()
                            + StringCipher.decode("") + positionId + StringCipher.decode("") + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onRewardVerify(boolean b) {

            }

            // A load error is recorded with the SDK's message, and control passes to the next
            // loader through loadNext instead of notifying adListener.
            @Override
            public void onAdFailed(String s) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode("") + s);
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                // Only in the splash case is the ECPM level parsed into a price and stored for the
                // current source, and this happens before onAdLoaded fires.
                if (isSplash()) {
                    double ecpmLevel = parsePrice(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmLevel);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode(""));
                // A download failure carries no SDK message, so a fixed message is recorded before
                // moving to the next loader.
                String errorMsg = StringCipher.decode("");
                loadFailStat(errorMsg);
                loadNext();
            }

            @Override
            public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onAdClose(float v) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            // The SDK's own load callback only logs; the ad is reported loaded later, once the
            // video download succeeds.
            @Override
            public void onAdLoaded() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onAdSkip(float v) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        }, false);
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.load();
    }

    @Override
    protected void biddingECPMLoss(AdLoader updateAdLoader) {
        // The parent's loss handling runs first. Baidu is then told of the failed bid with the
        // label from getPriceLabel, but only if an ad was created.
        super.biddingECPMLoss(updateAdLoader);
        if (rewardVideoAd != null) {
            String ecpmLevel = getPriceLabel();
            rewardVideoAd.biddingFail(ecpmLevel);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Requires loadAfterInit to have run, because it uses the ad created there directly.
        rewardVideoAd.show();
    }


    public BaiduRewardVideoAdWorker(Context context, AdSource ADSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String uid) {
        super(context, ADSource, positionConfigItem, adListener, adWorkerParams, uid);
    }
}
