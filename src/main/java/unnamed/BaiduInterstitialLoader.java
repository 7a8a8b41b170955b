/*
 * Loads and shows a Baidu express interstitial ad and turns the Baidu SDK's callbacks into this ad
 * core's listener and statistics calls. loadAfterInit creates the ad, attaches the listener and
 * starts the load, and doShow displays the ad later. The listener reports loaded, clicked, shown
 * and closed events to adListener, and a failed load records the error and moves on with loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class BaiduInterstitialLoader extends BaiduBaseLoader {

    /**
     * Null until loadAfterInit runs, so doShow and biddingECPMLoss check it before use.
     */
    private ExpressInterstitialAd mAd;

    public BaiduInterstitialLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition, IAdListener adListener, AdWorkerParams adWorkerParams, String adTag) {
        super(context, adSource, adPosition, adListener, adWorkerParams, adTag);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winAdLoader) {
        // After the base loss handling, the price label is passed to the ad's biddingFail.
        super.biddingECPMLoss(winAdLoader);

        if (mAd != null){
            String price = getPriceLabel();
            mAd.biddingFail(price);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The ad is shown only when it exists and reports ready; otherwise a show failure with
        // code -100 is reported.
        if (mAd != null && mAd.isReady()) {
            mAd.show(activity);
        } else {
            notifyShowFailed(-100, StringCipher.decode(""));
        }
    }

    @Override
    protected void loadAfterInit() {
        // application and positionId are not declared in this class and are read from the base
        // loader.
        mAd = new ExpressInterstitialAd(application, positionId);
        mAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            // The loaded callback to adListener fires here, once the video has downloaded, not in
            // onADLoaded, which only logs.
            @Override
            public void onVideoDownloadSuccess() {
                if (adListener != null) {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(final int code, final String errMsg) {
                // A failure records its code and message and then tries the next source; onNoAd
                // does the same.
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                loadFailStat(code, errMsg);
                loadNext();
            }

            @Override
            public void onADLoaded() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADExposed() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            // An exposure failure is reported as a show failure with the same -100 code that
            // doShow uses.
            @Override
            public void onADExposureFailed() {
                notifyShowFailed(-100, StringCipher.decode(""));
            }

            @Override
            public void onAdClose() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onNoAd(final int code, final String errMsg) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                loadFailStat(code, errMsg);
                loadNext();
            }
        });
        mAd.load();
    }
}
