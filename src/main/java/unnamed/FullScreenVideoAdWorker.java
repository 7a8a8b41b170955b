/*
 * Loads a full-screen video ad for the position id and forwards the ad's listener events to
 * adListener. Load failures and video download failures record a fail stat, then pass control to
 * the next loader through loadNext. The ad counts as loaded only after its video downloads.
 * Bidding results go back to the ad: success with its own eCPM level when shown, or failure with a
 * price label when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 百度全屏视频广告 Fetcher
 */
public class FullScreenVideoAdWorker extends PriceAwareAdLoader {
    private FullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String posId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, posId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader toBePriceAware) {
        // Runs when this loader loses the price comparison. The null check covers a loss reported
        // before loadAfterInit created the ad.
        super.biddingECPMLoss(toBePriceAware);
        if (fullScreenVideoAd != null) {
            String priceLabel = getPriceLabel();
            fullScreenVideoAd.biddingFail(priceLabel);

        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected void doShow(Activity activity) {
        // Needs loadAfterInit to have run first, since fullScreenVideoAd is null before then. The
        // activity argument is not used.
        fullScreenVideoAd.show();
    }


    @Override
    protected void loadAfterInit() {
        FullScreenVideoAd.FullScreenVideoAdListener listener = new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode("") + s);
                // Same path as onVideoDownloadFailed: the stat is recorded first, then loadNext
                // lets the next source try.
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onAdLoaded() {
                // Only logged here; adListener.onAdLoaded waits for the video download callback.
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (fullScreenVideoAd != null) {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + getSource().getSourceType() + StringCipher.decode("") + positionId + StringCipher.decode("") + fullScreenVideoAd.getECPMLevel());
                    // Reports the win using the ad's own eCPM level at display time.
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdSkip(float v) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode(""));
                loadFailStat(StringCipher.decode(""));
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                // For splash placements, the eCPM level is parsed into a price and stored for this
                // source before listeners hear the ad loaded.
                if (isSplash()) {
                    double price = parsePrice(fullScreenVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        };
        // A new ad object is built on each call, replacing any earlier one, and the listener is
        // attached before load starts.
        fullScreenVideoAd = new FullScreenVideoAd(context, positionId, listener, false);
        //加载全屏小视频广告
        fullScreenVideoAd.load();
    }
}
