/*
 * Loads and shows a full-screen interstitial ad through the SDK's UnifiedInterstitialAD, and
 * passes its callbacks on to the inherited adListener and the load-failure handling. loadAd builds
 * the ad object on the stored activity and starts a full-screen load. When the ad arrives,
 * onADReceive records the eCPM, sets loadSucceed and attaches a media listener. doShow, the
 * bidding notices and destroy all work on the same interstitialAD field and do nothing while it is
 * null, so they only take effect after loadAd has run with a non-null activity.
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
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class GdtInterstitialWorker extends GdtRewardVideoLoader {

    public GdtInterstitialWorker(Context context, AdSource eid, PositionConfigBean.PositionConfigItem positionId, IAdListener listener, AdWorkerParams adWorkerParams, String gson) {
        super(context, eid, positionId, listener, adWorkerParams, gson);
    }

    /**
     * Created in loadAd and shared by every callback and override here; null until loadAd gets
     * past its activity check.
     */
    private UnifiedInterstitialAD interstitialAD;

    @Override
    public void destroy() {
        // Parent cleanup runs first, then the SDK ad is released only if one was created.
        super.destroy();

        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    protected void doShow(Activity ka) {
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(ka);
        }
    }

    @Override
    protected void notifyBiddingWin() {
        if(interstitialAD != null) {
            // Passes the inherited winPrice to the SDK as the winning bid.
            interstitialAD.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void notifyBiddingLoss(String winnerAdn, int price) {
        if(interstitialAD != null) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + getSource().getSourceType() + StringCipher.decode("") + positionId + StringCipher.decode("") + winnerAdn + StringCipher.decode("") + price);
            // Passes the winning price and network name, plus the fixed second argument 1 whose
            // meaning is set by the SDK.
            interstitialAD.sendLossNotification(price, 1, winnerAdn);
        }
    }

    @Override
    protected void loadAd() {
        // The SDK object needs an activity, so without one the request fails at once: it calls
        // loadNext and loadFailStat in the same order as onNoAD, and when the core params report
        // debug a short toast also shows sceneAdId with the message.
        if (activity == null) {
            String msg = StringCipher.decode("");
            LogUtils.logi(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if (AdCoreHelper.getParams().isDebug()) {
                Toast.makeText(context, StringCipher.decode("") + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }


        // The callbacks read interstitialAD, which is assigned below before loadFullScreenAD
        // starts the request.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringCipher.decode(""));
                // The price is taken from the loaded ad and applied before loadSucceed is set and
                // the listener hears onAdLoaded, so listeners see a priced ad.
                applyEcpmPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // Attached only after an ad has arrived; of these media callbacks, only
                // onVideoComplete reaches adListener, as onVideoFinish.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringCipher.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringCipher.decode(""));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        LogUtils.logi(null, StringCipher.decode("") + l);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringCipher.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, StringCipher.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, StringCipher.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // When adError is null only the leading text is logged, without message or
                        // code.
                        String logMessage = StringCipher.decode("") + (adError != null ? StringCipher.decode("") + adError.getErrorMsg() + StringCipher.decode("") + adError.getErrorCode() : "");
                        LogUtils.logi(null, logMessage);
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringCipher.decode(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringCipher.decode(""));
                    }
                });
            }

            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringCipher.decode(""));
            }

            @Override
            public void onNoAD(AdError adError) {
                requestReportUrl("", 0, 3);
                LogUtils.logi(null, StringCipher.decode("") + adError.getErrorMsg());
                // Same failure order as the no-activity path: loadNext first, then loadFailStat
                // with the error code and message joined.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringCipher.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringCipher.decode(""));
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringCipher.decode(""));
                // Exposure, not onADOpened, is the event reported to adListener as the ad being
                // shown.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringCipher.decode(""));
                if (adListener != null) {
                    // Closing reports reward-finished and then closed, in that order, so listeners
                    // waiting for a reward are released before the close.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };
        // Without subPositionId the three-argument constructor is used; otherwise the longer one
        // takes subPositionId, with null in its fourth slot.
        if (TextUtils.isEmpty(subPositionId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, listener, null, subPositionId);
        }
        // Starts the asynchronous load; the outcome comes back only through listener (onADReceive
        // or onNoAD).
        interstitialAD.loadFullScreenAD();
    }

    /**
     * Reaches into the SDK ad object by reflection. Starting from the grandparent class of
     * interstitialAD, it reads four declared fields in a chain, each from the object the previous
     * one returned. It then calls a no-argument method declared on the superclass of the last
     * object and casts the result to JSONObject. interstitialAD must be non-null. A missing field
     * or method, a null link or a failed cast is thrown to the caller.
     */
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        //获取广告主信息
        Class<?> aClass = interstitialAD.getClass().getSuperclass().getSuperclass();
        Field field = aClass.getDeclaredField(StringCipher.decode(""));
        field.setAccessible(true);
        Object obj = field.get(interstitialAD);
        field = obj.getClass().getDeclaredField(StringCipher.decode(""));
        field.setAccessible(true);
        obj = field.get(obj);
        field = obj.getClass().getDeclaredField(StringCipher.decode(""));
        field.setAccessible(true);
        obj = field.get(obj);
        field = obj.getClass().getDeclaredField(StringCipher.decode(""));
        field.setAccessible(true);
        obj = field.get(obj);

        Method method = obj.getClass().getSuperclass().getDeclaredMethod(StringCipher.decode(""));
        return (JSONObject) method.invoke(obj);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Allows eCPM to be calculated for this source, which fits the getECPM read in
        // onADReceive.
        return true;
    }

    @Override
    protected boolean isVideo() {
        // Marks this interstitial as video, in line with the media listener that reports video
        // completion.
        return true;
    }
}
