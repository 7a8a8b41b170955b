/*
 * Loads and shows a Sigmob interstitial as a full-screen video ad within the scene ad framework,
 * passing the SDK's callbacks on to the framework's listener and statistics. loadAd must run
 * first: it builds one request and one callback object, then creates either a plain or a bidding
 * interstitial, depending on whether bidToken is empty. doShow later shows whichever of the two
 * exists and reports ready. Load failures pass control to the next source through loadNext, while
 * display failures are only recorded through showFailStat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.bidding.WindBiddingInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdkHelper;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;

/**
 * 竞价展示类型广告和拉手展示类型广告一个类,以biToken区分
 */
public class SigmobFullVideoAdWorker extends AdWorker3 {
    /**
     * Set by loadAd only when bidToken is empty; in that case biddingInterstitialAd stays null.
     */
    private WindInterstitialAd interstitialAd;
    private WindBiddingInterstitialAd biddingInterstitialAd;
    private WindInterstitialAdRequest interstitialRequest;
    /**
     * A single callback object shared by both ad kinds; doShow attaches it again before showing,
     * and destroy clears it.
     */
    private WindInterstitialAdListener interstitialListener;

    public SigmobFullVideoAdWorker(Context context, AdSource adContent, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams workerParams, String sid) {
        super(context, adContent, positionConfigItem, listener, workerParams, sid);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the callback only after the superclass cleanup; a later doShow would attach null
        // as the listener.
        interstitialListener = null;
    }

    @Override
    protected void doShow(Activity activity) {
        try {
            // The plain ad is tried first and the bidding ad only when no ready plain ad exists;
            // if neither is ready, nothing is shown or reported.
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.setWindInterstitialAdListener(interstitialListener);
                interstitialAd.show(activity, new HashMap<>());
            } else if (biddingInterstitialAd != null && biddingInterstitialAd.isReady()) {
                biddingInterstitialAd.setWindInterstitialAdListener(interstitialListener);
                biddingInterstitialAd.show(activity, new HashMap<>());
            }
        } catch (Exception e) {
            // Exceptions thrown by the SDK while showing are recorded as a display failure instead
            // of reaching the caller.
            showFailStat(e.getMessage());
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected void loadAd() {
        // Both ad constructors take an Activity, so without one the load is abandoned: the next
        // source is tried, the failure is recorded, and a toast appears when the SDK params are in
        // debug mode.
        if (null == activity) {
            String errorMsg = StringCipher.decode("");
            LogUtils.logi(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            if (SceneAdSdkHelper.getParams().isDebug()) {
                Toast.makeText(context, StringCipher.decode("") + sceneAdId + " " + errorMsg,
                        Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The request is keyed by positionId, and both it and the listener are rebuilt on each
        // load.
        interstitialRequest = new WindInterstitialAdRequest(positionId, null, null);
        interstitialListener = new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdClicked(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    // A close fires onRewardFinish and then onAdClosed, in that order.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                // The next source is started before the error message is built and recorded.
                loadNext();
                String errorMsg = StringCipher.decode("");
                if (null != windAdError) {
                    // When the SDK supplies an error, the message joins its code and its toString
                    // text; otherwise the default message is kept.
                    errorMsg = windAdError.getErrorCode() + StringCipher.decode("") + windAdError.toString();
                }
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + errorMsg);
                loadFailStat(errorMsg);
            }

            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdPlayEnd(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String s) {
                String errorMsg = StringCipher.decode("");
                if (null != windAdError) {
                    errorMsg = windAdError.getErrorCode() + StringCipher.decode("") + windAdError.toString();
                }
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + errorMsg);
                // Play errors are only recorded as display failures; unlike load errors, they do
                // not move on to another source.
                showFailStat(errorMsg);
            }

            @Override
            public void onInterstitialAdPlayStart(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
                // Preload outcomes are only logged; load success and failure are reported through
                // the callbacks above.
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }
        };
        // TextUtils.isEmpty treats null as empty, so a missing token also selects the plain
        // interstitial; a non-empty token selects the bidding one, which receives it in loadAd.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new WindInterstitialAd(activity, interstitialRequest);
            interstitialAd.setWindInterstitialAdListener(interstitialListener);
            interstitialAd.loadAd();
        } else {
            biddingInterstitialAd = new WindBiddingInterstitialAd(activity, interstitialRequest);
            biddingInterstitialAd.setWindInterstitialAdListener(interstitialListener);
            biddingInterstitialAd.loadAd(bidToken);
        }
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
