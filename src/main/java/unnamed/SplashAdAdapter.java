/*
 * Adapts a GDT SplashAD to the ad core's loader lifecycle. loadAd creates the SplashAD with a
 * listener and only fetches; doShow later shows it inside the banner container taken from params.
 * The listener turns SDK callbacks into IAdListener events and records eCPM on load. On a no-ad
 * error it reports a show failure if a load had already succeeded, and otherwise reports a load
 * failure and calls loadNext. Bidding win and loss notices go to the same SplashAD instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zensaza.app.StringDecoder;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 开屏广告适配adapter {@link #loadAd()}
 */
public class SplashAdAdapter extends GdtRewardVideoLoader {

    /**
     * Created in loadAd. The bidding notices check for null, so they do nothing before a load.
     */
    private SplashAD splashAd;
    /**
     * adLoaded turns true in onADLoaded and decides which branch onNoAD takes. videoFinishSent
     * keeps onVideoFinish to one call for each adapter.
     */
    private boolean adLoaded, videoFinishSent;

    public SplashAdAdapter(
            Context context,
            AdSource adSource,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener listener,
            AdWorkerParams params,
            String adType) {
        super(context, adSource, positionConfigItem, listener, params, adType);
    }

    /**
     * Shows the ad only when the container exists and is attached to a window, and the activity is
     * alive and not finishing. Otherwise it reports onAdShowFailed and a show-failure stat. For
     * example, a container that has been built but not yet attached makes isCanShow false.
     */
    private void showIfReady(Activity activity) {
        boolean splashContainerAttached = params != null && params.getBannerContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();
        // The && order matters: the attach check runs only after splashContainerAttached has
        // confirmed that params and the container are non-null.
        boolean isCanShow = splashContainerAttached
                && params.getBannerContainer().isAttachedToWindow()
                && activityAlive;
        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + isCanShow);
        if (isCanShow) {
            splashAd.showAd(params.getBannerContainer());
        } else {
            LogUtils.loge(null, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            showFailStat(StringDecoder.decode(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        showIfReady(activity);
    }

    @Override
    protected void notifyBiddingWin() {
        if (splashAd != null) {
            // Uses the inherited winPrice field.
            splashAd.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void notifyBiddingLoss(String winAdnId, int winPrice) {
        if (splashAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("")
                    + winAdnId + StringDecoder.decode("") + winPrice);
            splashAd.sendLossNotification(winPrice, 1,
                    winAdnId);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Walks four private fields down from the SplashAD's grandparent class, then calls a
        // no-argument method declared on the last object's superclass to get a JSONObject. Any
        // missing field, null link or changed SDK class layout throws, and the throws clause
        // passes the error to the caller.
        Class<?> grandSuperclass = splashAd.getClass().getSuperclass().getSuperclass();
        Field firstField = grandSuperclass.getDeclaredField(StringDecoder.decode(""));
        firstField.setAccessible(true);
        Object firstValue = firstField.get(splashAd);

        Field secondField = firstValue.getClass().getDeclaredField(StringDecoder.decode(""));
        secondField.setAccessible(true);
        Object secondValue = secondField.get(firstValue);

        Field thirdField = secondValue.getClass().getDeclaredField(StringDecoder.decode(""));
        thirdField.setAccessible(true);
        Object thirdValue = thirdField.get(secondValue);

        Field fourthField = thirdValue.getClass().getDeclaredField(StringDecoder.decode(""));
        fourthField.setAccessible(true);
        Object fourthValue = fourthField.get(thirdValue);

        Method getter = fourthValue.getClass().getSuperclass()
                .getDeclaredMethod(StringDecoder.decode(""));
        JSONObject property = (JSONObject) getter.invoke(fourthValue);
        return property;
    }

    @Override
    protected void loadAd() {
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // The price is stored before adLoaded is set and onAdLoaded fires, so it is
                // already in place when listeners react to the load.
                applyEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // 剩余不足 900ms 时视为播放完成，只通知一次
                if (millisUntilFinished <= 900 && adListener != null && !videoFinishSent) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + millisUntilFinished);
                    adListener.onVideoFinish();
                    // Set after notifying so that later ticks skip the block. With ticks at 1500,
                    // 800 and 300 ms, only the 800 tick fires onVideoFinish.
                    videoFinishSent = true;
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // These defaults stay only when the SDK passes a null adError.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg);

                // Cleared in both branches below.
                loadSucceed = false;
                // A no-ad error after a successful load counts as a show failure. Before any load
                // it counts as a load failure, which reports, records a stat and hands off through
                // loadNext.
                if (adLoaded) {
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                    showFailStat(errorCode + StringDecoder.decode("") + errorMsg);
                } else {
                    requestReportUrl("", 0, 3);
                    loadFailStat(errorCode + StringDecoder.decode("") + errorMsg);
                    loadNext();
                }
            }
        };

        // TextUtils.isEmpty is true for null as well as for an empty string, so both pick the
        // plain constructor. Otherwise the bid token goes into the longer form.
        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000, null, null,
                    bidToken);
        }
        // Only fetches; nothing is shown until doShow calls showIfReady on this same instance.
        splashAd.fetchAdOnly();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
