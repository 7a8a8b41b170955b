/*
 * Loads and shows a full-screen interstitial video through the SDK's UnifiedInterstitialAD,
 * passing its callbacks on to the inherited adListener. loadAd builds the SDK listener, creates
 * interstitialAd and starts the load. onADReceive records the eCPM, sets loadSucceed and attaches
 * a media listener, while onNoAD moves on to loadNext. doShow, both bidding notices and destroy
 * act only when interstitialAd exists, so calls made before loadAd has created it do nothing.
 * getAdvertisersInformation reads into the SDK object by reflection and returns a JSONObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 全屏视频
 */
public class GdtFullScreenVideoAd extends GdtRewardVideoLoader {

    /**
     * Stays null until a loadAd call that has an activity creates a new one, and each such call
     * replaces it; show, bidding, destroy and the reflection method all read it.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtFullScreenVideoAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);

    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    public void destroy() {
        // The parent's cleanup runs first, then the SDK ad object is released if one was ever
        // created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void notifyBiddingWin() {
        if (interstitialAd != null) {
            // Reports the price field held by the parent class to the SDK as this ad's winning
            // bid.
            interstitialAd.sendWinNotification(this.price);
        }
    }

    @Override
    protected void notifyBiddingLoss(String adUnionKey, int lossCode) {
        if (interstitialAd != null) {
            // The source type, position id, winning union key and loss code are logged before the
            // loss is forwarded to the SDK.
            LogUtils.logd(AD_LOG_TAG, StringCipher.decrypt("") + getSource().getSourceType() + StringCipher.decrypt("") + positionId +
                    StringCipher.decrypt("") + adUnionKey + StringCipher.decrypt("") + lossCode);
            interstitialAd.sendLossNotification(lossCode, 1, adUnionKey);
        }
    }

    @Override
    protected void loadAd() {
        // The SDK object needs an activity, so without one the request ends here: the next source
        // is tried, the failure reason is recorded, and when the config is in debug mode a toast
        // shows the scene ad id with the message.
        if (activity == null){
            String errorMsg = StringCipher.decrypt("");
            LogUtils.logi(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            if (AdCoreHelper.getConfig().isDebug()){
                Toast.makeText(context, StringCipher.decrypt("") + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringCipher.decrypt(""));
                // The price is applied before loadSucceed is set and onAdLoaded fires, so anything
                // reacting to the load already sees the eCPM.
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after the ad is received; of its callbacks
                // only onVideoComplete reaches adListener, as onVideoFinish, and the rest only
                // log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringCipher.decrypt(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringCipher.decrypt(""));
                    }

                    @Override
                    public void onVideoReady(long loadTime) {
                        LogUtils.logi(null, StringCipher.decrypt("") + loadTime);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringCipher.decrypt(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, StringCipher.decrypt(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, StringCipher.decrypt(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        // A null error is allowed here: its message and code are appended only
                        // when it is present.
                        LogUtils.logi(null, StringCipher.decrypt("") + (error != null ? StringCipher.decrypt("") + error.getErrorMsg() + StringCipher.decrypt("") + error.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringCipher.decrypt(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringCipher.decrypt(""));
                    }
                });
            }

            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringCipher.decrypt(""));
            }

            @Override
            public void onNoAD(AdError adError) {
                requestReportUrl("", 0, 3);
                LogUtils.logi(null, StringCipher.decrypt("") + adError.getErrorMsg());
                // When there is no fill, the chain moves on to the next source, and the error code
                // and message are recorded as the failure reason.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringCipher.decrypt("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringCipher.decrypt(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringCipher.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringCipher.decrypt(""));
            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringCipher.decrypt(""));
                // onRewardFinish always comes before onAdClosed on close, whether or not
                // onVideoComplete was seen first.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }
        };
        // extraData picks the constructor: null or empty uses the three-argument form, and
        // otherwise it is passed with a null fourth argument.
        if (TextUtils.isEmpty(extraData)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener, null,
                    extraData);
        }
        // The outcome arrives through the listener's onADReceive or onNoAD, not through a return
        // value.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Starts from the class two levels above the SDK object's runtime class, reads a private
        // field there, then follows three more private fields, each declared on the class of the
        // value just read.
        Class c = interstitialAd.getClass();
        Field f = c.getSuperclass().getSuperclass().getDeclaredField(StringCipher.decrypt(""));
        f.setAccessible(true);
        Object object = f.get(interstitialAd);

        f = object.getClass().getDeclaredField(StringCipher.decrypt(""));
        f.setAccessible(true);
        object = f.get(object);

        f = object.getClass().getDeclaredField(StringCipher.decrypt(""));
        f.setAccessible(true);
        object = f.get(object);

        f = object.getClass().getDeclaredField(StringCipher.decrypt(""));
        f.setAccessible(true);
        object = f.get(object);

        // Calls a no-argument method declared on the superclass of the last object's class and
        // casts its result to JSONObject; a missing field or method, or a null interstitialAd,
        // ends in an exception that throws Throwable passes to the caller.
        return (JSONObject) object.getClass().getSuperclass().getDeclaredMethod(StringCipher.decrypt("")).invoke(object);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
