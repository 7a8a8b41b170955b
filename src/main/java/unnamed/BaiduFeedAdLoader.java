/*
 * Loads one feed ad through the native ad manager, wraps it for display and takes part in price
 * bidding. loadAfterInit starts the request; on success the callback stores the first response,
 * records its price in the splash case, builds nativeAdData and tells the listener it loaded,
 * while a failure or an empty result records the reason and calls loadNext(). doShow later
 * attaches a listener that reports a bidding win when the ad is shown, and biddingECPMLoss reports
 * a loss against the same stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.ForwardingAdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

public class BaiduFeedAdLoader extends PriceAwareAdLoader {

    private final BaiduNativeManager baiduNativeManager;

    /**
     * Set only in onNativeLoad, to the first ad returned; it stays null until a load succeeds, and
     * both bidding reports check it first.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context activity, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adClickType) {
        super(activity, adSource, positionConfigItem, adListener, adWorkerParams, adClickType);
        // Bound to positionId once, so every loadAfterInit call reuses this same manager.
        baiduNativeManager = new BaiduNativeManager(activity, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader lowerECPMLoader) {
        super.biddingECPMLoss(lowerECPMLoader);
        // With no loaded response there is nothing to report the loss against, so only the
        // superclass handling runs.
        if (nativeResponse != null) {
            String c = getPriceLabel();
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + getSource().getSourceType() + StringCipher.decode("") + positionId + StringCipher.decode("") + c);
            nativeResponse.biddingFail(c);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // If nothing has loaded yet, no win listener is attached, but renderNativeView below still
        // runs.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new ForwardingAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // Only splash placements report the show as a bidding win, using the
                    // response's own eCPM level as the price.
                    if (isSplash()) {
                        if (nativeResponse != null) {
                            LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + getSource().getSourceType() + StringCipher.decode("") + positionId + StringCipher.decode("") + nativeResponse.getECPMLevel());
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                }
            });
        }
        renderNativeView();
    }

    @Override
    protected void loadAfterInit() {
        // Default parameters; nothing is set on the builder.
        RequestParameters requestParameters =
                new RequestParameters.Builder()
                        .build();
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                // A closed landing page is passed on as an ad close.
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNativeFail(int code, String msg) {
                String msgLog = code + StringCipher.decode("") + msg;
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode("") + msgLog);
                loadFailStat(msgLog);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                // A null or empty list counts as a failure and is handled the same way as onNoAd.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringCipher.decode(""));
                    loadNext();
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                nativeResponse = list.get(0);

                // The price is parsed from the eCPM level only for splash placements, matching the
                // condition under which doShow reports a win.
                if (isSplash()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }

                // Built only after nativeResponse is set, so doShow's listener and the bidding
                // calls see the same response.
                nativeAdData = new BaiduNativeAdData(context, nativeResponse, adListener);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                String msgLog = code + StringCipher.decode("") + msg;
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode("") + msgLog);
                loadFailStat(msgLog);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged and change no load or bidding state.
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }
        });
    }

}
