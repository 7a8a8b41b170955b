/*
 * Adapts a Baidu SplashAd to the price-aware loader lifecycle. loadAfterInit builds a request
 * sized to the screen in dp, creates the SplashAd with a listener and starts loading. That
 * listener reports readiness, clicks, dismissal and display to adListener; on failure it records a
 * stat and moves on with loadNext. Bidding results go back to the SDK: a win with the ad's ECPM
 * level once the ad is shown, and a loss with the price label when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class BaiduSplashLoader extends PriceAwareAdLoader {
    /**
     * Set only in loadAfterInit; destroy and biddingECPMLoss check it for null, while doShow uses
     * it directly and so expects a load to have happened.
     */
    private SplashAd splashAd;

    public BaiduSplashLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        // The parent's bookkeeping runs first; the loss is then reported to the SDK only if an ad
        // object exists.
        super.biddingECPMLoss(adLoader);
        SplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            String priceLabel = getPriceLabel();
            LogUtils.logd(this.AD_LOG_TAG, StringCipher.decode("") + getSource().getSourceType() + StringCipher.decode("") + this.positionId + StringCipher.decode("") + priceLabel);
            splashAd.biddingFail(priceLabel);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        SplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Without a container there is nowhere to render the splash, so the error is logged, shown
        // as a debug toast, and nothing is displayed.
        if (this.params.getBannerContainer() == null) {
            String str = StringCipher.decode("");
            LogUtils.loge(this.AD_LOG_TAG, str);
            debugToast(str);
            return;
        }
        this.splashAd.show(this.params.getBannerContainer());
    }

    @Override
    protected void loadAfterInit() {
        // Width and height come from the current configuration in dp, not pixels, so they match
        // the screen at load time.
        RequestParameters.Builder builder = new RequestParameters.Builder().setHeight(this.context.getResources().getConfiguration().screenHeightDp).setWidth(this.context.getResources().getConfiguration().screenWidthDp);
        builder.addExtra(StringCipher.decode(""), StringCipher.decode(""));
        builder.addExtra(StringCipher.decode(""), StringCipher.decode(""));
        builder.addExtra(StringCipher.decode(""), StringCipher.decode(""));
        this.splashAd = new SplashAd(this.context.getApplicationContext(), this.positionId, builder.build(), new SplashInteractionListener() {
            @Override // com.baidu.mobads.sdk.api.SplashInteractionListener
            public void onADLoaded() {
            }

            @Override // com.baidu.mobads.sdk.api.SplashInteractionListener
            public void onAdCacheFailed() {
            }

            // Readiness is signalled from here, once the creative is cached, rather than from the
            // empty onADLoaded. For splash positions the ECPM price is stored before the listener
            // hears about it.
            @Override // com.baidu.mobads.sdk.api.SplashInteractionListener
            public void onAdCacheSuccess() {
                LogUtils.logi(BaiduSplashLoader.this.AD_LOG_TAG, StringCipher.decode(""));
                if (BaiduSplashLoader.this.isSplash()) {
                    BaiduSplashLoader baiduSplashLoader = BaiduSplashLoader.this;
                    // The SDK's ECPM level goes through toPrice to give the double stored as this
                    // source's current price.
                    double price = baiduSplashLoader.toPrice(baiduSplashLoader.splashAd.getECPMLevel());
                    BaiduSplashLoader.this.setCurADSourceEcpmPrice(price);
                }
                if (BaiduSplashLoader.this.adListener != null) {
                    BaiduSplashLoader.this.adListener.onAdLoaded();
                }
            }

            @Override // com.baidu.mobads.sdk.api.SplashInteractionListener
            public void onAdClick() {
                LogUtils.logi(BaiduSplashLoader.this.AD_LOG_TAG, StringCipher.decode(""));
                if (BaiduSplashLoader.this.adListener != null) {
                    BaiduSplashLoader.this.adListener.onAdClicked();
                }
            }

            @Override // com.baidu.mobads.sdk.api.SplashInteractionListener
            public void onAdDismissed() {
                LogUtils.logi(BaiduSplashLoader.this.AD_LOG_TAG, StringCipher.decode(""));
                if (BaiduSplashLoader.this.adListener != null) {
                    BaiduSplashLoader.this.adListener.onAdClosed();
                }
            }

            @Override // com.baidu.mobads.sdk.api.SplashInteractionListener
            public void onAdFailed(String str) {
                LogUtils.loge(BaiduSplashLoader.this.AD_LOG_TAG, StringCipher.decode("") + str);
                BaiduSplashLoader.this.loadFailStat(str);
                BaiduSplashLoader.this.loadNext();
            }

            @Override // com.baidu.mobads.sdk.api.SplashInteractionListener
            public void onAdPresent() {
                LogUtils.logi(BaiduSplashLoader.this.AD_LOG_TAG, StringCipher.decode(""));
                if (BaiduSplashLoader.this.adListener != null) {
                    BaiduSplashLoader.this.adListener.onAdShowed();
                }
                // The win is reported only when the ad actually appears, so an ad that loads but
                // is never shown reports no bidding success.
                if (BaiduSplashLoader.this.splashAd != null) {
                    LogUtils.logd(BaiduSplashLoader.this.AD_LOG_TAG, StringCipher.decode("") + BaiduSplashLoader.this.getSource().getSourceType() + StringCipher.decode("") + BaiduSplashLoader.this.positionId + StringCipher.decode("") + BaiduSplashLoader.this.splashAd.getECPMLevel());
                    BaiduSplashLoader.this.splashAd.biddingSuccess(BaiduSplashLoader.this.splashAd.getECPMLevel());
                }
            }

            @Override // com.baidu.mobads.sdk.api.SplashInteractionListener
            public void onLpClosed() {
                LogUtils.logi(BaiduSplashLoader.this.AD_LOG_TAG, StringCipher.decode(""));
            }
        });
        this.splashAd.load();
    }
}
