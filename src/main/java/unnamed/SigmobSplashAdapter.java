/*
 * Loads and shows a splash ad through the Sigmob WindSplashAD SDK as one worker in the AdWorker3
 * loading chain. loadAd checks that an activity is present, builds a request from portionId and
 * bestWaiting, and attaches a listener that forwards SDK events to adListener. On failure it calls
 * loadNext and then loadFailStat so the chain can move to the next source. Only loadAdOnly runs at
 * load time, so loadAd must come before doShow, which renders the ad into the banner container
 * from params.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * Sigmob开屏适配器
 */
public class SigmobSplashAdapter extends AdWorker3 {

    /**
     * Set in loadAd once the activity check passes and read by doShow, so it stays null if loading
     * never got that far.
     */
    private WindSplashAD splashAd;

    /**
     * All arguments go unchanged to AdWorker3; the SDK object is built later in loadAd, not here.
     */
    public SigmobSplashAdapter(Context context, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String ownRequestIdList) {
        super(context, sdkSupplier, positionConfigItem, adListener, adWorkerParams, ownRequestIdList);
    }

    @Override
    protected void loadAd() {
        // WindSplashAD is built with an Activity, so without one the worker fails at once: it
        // logs, hands over to the next source, records the failure, and in debug mode also shows a
        // toast with sceneAdId and the message.
        if (activity == null) {
            String errorMsg = StringCipher.decode("");
            LogUtils.logi(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            if (AdCoreHelper.getParams().isDebug()) {
                Toast.makeText(context, StringCipher.decode("") + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The request is keyed by portionId, the placement this worker was configured with.
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(portionId, null, null);

        // Passing false leaves the SDK's automatic hiding of the ad switched on.
        splashAdRequest.setDisableAutoHideAd(false);
        // Integer division drops the remainder, so a bestWaiting of 3500 gives 3 and any value
        // below 1000 gives 0.
        splashAdRequest.setFetchDelay((int) (bestWaiting / 1000L));

        splashAd = new WindSplashAD(activity, splashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdSuccessLoad() {
                // A successful load only reports onAdLoaded; nothing is shown until doShow is
                // called.
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onSplashAdFailToLoad(WindAdError windAdError, String placementId) {
                // The default message is kept when the SDK passes a null error; otherwise the
                // error code and the error's own text replace it.
                String msg = StringCipher.decode("");
                if (windAdError != null) {
                    msg = windAdError.getErrorCode() + StringCipher.decode("") + windAdError.toString();
                }
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + msg);
                // Same order as the missing-activity branch: move on to the next source first,
                // then record the failure.
                loadNext();
                loadFailStat(msg);
            }

            @Override
            public void onSplashAdSuccessPresent() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onSplashAdClicked() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onSplashClosed() {
                // On close, onRewardFinish is fired before onAdClosed, and neither fires when
                // adListener is null.
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

        });

        // Fetches the ad without displaying it, leaving display to doShow.
        splashAd.loadAdOnly();
    }

    @Override
    protected void doShow(Activity activity) {
        // If the ad is missing or not ready yet, doShow returns without showing anything and
        // without any callback.
        if (splashAd != null && splashAd.isReady()) {
            splashAd.showAd(params.getBannerContainer());
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Marks this worker as a splash source for the shared ad core.
        return AdSourceType.SPLASH;
    }
}
