/*
 * Loads one GDT unified native ad and offers it as a source for the reward-video loader it
 * extends. loadAd builds a NativeUnifiedAD request for a single ad. On success, the callback keeps
 * the first returned item in nativeUnifiedAd, applies its eCPM, wraps it in nativeAdData and
 * reports the load. When nothing comes back, it moves on to the next source instead. The later
 * calls rely on that state. Resuming, destroying and the bidding notices act on nativeUnifiedAd
 * only when a load has set it, while getAdvertisersInformation reads it without a check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.GdtNativeAd;
import com.obraren.sceneadsdk.adcore.ad.listener.AdListenerProxy;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 广点通信息流加载器
 */
public class NativeGdtRewardVideoLoader extends GdtRewardVideoLoader {

    /**
     * Raw SDK ad item from the last successful load; it stays null until onADLoaded receives a
     * non-empty list.
     */
    private NativeUnifiedADData nativeUnifiedAd;

    public NativeGdtRewardVideoLoader(Context context, AdSource sdkAdSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, sdkAdSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Installs a proxy listener so that show events reach adListener; renderNativeInteraction
        // runs whether or not nativeAdData exists.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerProxy(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        renderNativeInteraction(activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.resume();
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Walks two private fields by reflection, then calls a no-argument method declared on the
        // inner object's superclass to get a JSONObject. nativeUnifiedAd must already be loaded,
        // and any lookup or access failure propagates as a Throwable.
        Field f = nativeUnifiedAd.getClass().getDeclaredField(StringCipher.decode(""));
        f.setAccessible(true);
        Object gdtAdData = f.get(nativeUnifiedAd);
        Field field = gdtAdData.getClass().getDeclaredField(StringCipher.decode(""));
        field.setAccessible(true);
        Object adData = field.get(gdtAdData);
        Method method = adData.getClass().getSuperclass().getDeclaredMethod(StringCipher.decode(""));
        return (JSONObject) method.invoke(adData);
    }


    @Override
    protected void notifyBiddingWin() {
        if (nativeUnifiedAd != null) {
            // Sends the loader's price field to the SDK as the winning amount.
            nativeUnifiedAd.sendWinNotification(price);
        }
    }

    @Override
    protected void notifyBiddingLoss(String lossReason, int winAdPrice) {
        if (nativeUnifiedAd != null) {
            // Logs the source type, position, loss reason and winning price before forwarding the
            // reason and price to the SDK.
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + getSource().getSourceType() + StringCipher.decode("") + positionId + StringCipher.decode("") + lossReason + StringCipher.decode("") + winAdPrice);
            nativeUnifiedAd.sendLossNotification(winAdPrice, 1, lossReason);
        }
    }


    @Override
    protected void loadAd() {
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                if (adList != null && !adList.isEmpty()) {
                    // Only the first item is used, matching the single ad requested by
                    // loadData(1).
                    nativeUnifiedAd = adList.get(0);
                    // The eCPM and its level are applied before loadSucceed is set and the success
                    // callback fires.
                    applyEcpmPrice(nativeUnifiedAd.getECPM(), nativeUnifiedAd.getECPMLevel());
                    nativeAdData = new GdtNativeAd(nativeUnifiedAd, sceneAdId, getSource().getSourceType(), positionId, adListener);
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list hands over to the next source without calling
                    // loadFailStat, unlike onNoAD.
                    loadNext();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // Calls requestReportUrl and logs the SDK error code and message. It then falls
                // back to the next source and records the failure with the same code and message.
                requestReportUrl("", 0, 3);
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode("") + error.getErrorCode() + StringCipher.decode("") + error.getErrorMsg());
                loadNext();
                loadFailStat(error.getErrorCode() + StringCipher.decode("") + error.getErrorMsg());
            }
        };
        NativeUnifiedAD nativeUnifiedAD;

        // The constructor that takes extraParam is used only when extraParam holds text.
        if (TextUtils.isEmpty(extraParam)) {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, listener, extraParam);
        }
        // Requests exactly one ad; the outcome arrives through the listener above.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Always true, since the loaded ad supplies its own eCPM in onADLoaded.
        return true;
    }

}
