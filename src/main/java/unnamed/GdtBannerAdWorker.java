/*
 * Loads, shows and tears down a GDT unified banner ad for one ad position, on top of the loading
 * and bidding flow inherited from GdtRewardVideoLoader. loadAd builds a UnifiedBannerView with a
 * listener that maps SDK callbacks onto adListener and, on failure, hands over to the next source
 * through loadNext. doShow later attaches that same view to the container taken from params. The
 * mBannerView field is shared by every method: the bidding reports and destroy skip their work
 * while it is null, and the reflective advertiser lookup fails, so they only act after loadAd has
 * created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.controller.BannerViewHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

public class GdtBannerAdWorker extends GdtRewardVideoLoader {

    /**
     * Created in loadAd and kept until destroy; it stays null when no activity was available for
     * the load.
     */
    private UnifiedBannerView mBannerView;
    /**
     * 是否已回调过加载失败
     */
    private boolean loadFailed;

    public GdtBannerAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams workerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, workerParams, sceneAdId);
    }

    @Override
    public void destroy() {
        super.destroy();
        LogUtils.logi(null, StringCipher.decode(""));
        // The view exists only after loadAd, so a destroy before any load releases only what the
        // parent class holds.
        if (mBannerView != null) {
            mBannerView.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The view is added only when it has no parent, because ViewGroup.addView throws for a
        // child that is already attached; a repeated doShow therefore does nothing.
        if (mBannerView != null && params != null && params.getBannerContainer() != null && mBannerView.getParent() == null) {
            params.getBannerContainer().addView(mBannerView);
            // Hands this worker's destroy to the helper as a callback bound to the container, so
            // the banner can be released from the container's side.
            BannerViewHelper.bindLifecycle(params.getBannerContainer(), mBannerView, () -> GdtBannerAdWorker.this.destroy());
        }
    }

    @Override
    protected void notifyBiddingWin() {
        if (mBannerView != null) {
            // Reports the price stored in biddingWinPrice by the inherited bidding flow; nothing
            // is sent if no view was ever created.
            mBannerView.sendWinNotification(biddingWinPrice);
        }
    }

    @Override
    protected void notifyBiddingLoss(String winnerAdSourceType, int winnerEcpm) {
        if (mBannerView != null) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + getSource().getSourceType() + StringCipher.decode("") + positionId + StringCipher.decode("") + winnerAdSourceType + StringCipher.decode("") + winnerEcpm);
            // Passes the winner's eCPM and source type to the SDK, together with the fixed code 1.
            mBannerView.sendLossNotification(winnerEcpm, 1, winnerAdSourceType);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Walks a chain of private fields inside the banner view to reach the ad info
        Field firstField = mBannerView.getClass().getDeclaredField(StringCipher.decode(""));
        firstField.setAccessible(true);
        Object firstValue = firstField.get(mBannerView);

        // getDeclaredField sees only the fields declared on the class itself, so the lookup climbs
        // two superclasses to the class that declares this field. If the SDK's classes are laid
        // out differently, the NoSuchFieldException or NullPointerException propagates through the
        // throws Throwable clause.
        Field secondField = firstValue.getClass().getSuperclass().getSuperclass().getDeclaredField(StringCipher.decode(""));
        secondField.setAccessible(true);
        Object secondValue = secondField.get(firstValue);

        Field thirdField = secondValue.getClass().getDeclaredField(StringCipher.decode(""));
        thirdField.setAccessible(true);
        Object thirdValue = thirdField.get(secondValue);

        Field fourthField = thirdValue.getClass().getDeclaredField(StringCipher.decode(""));
        fourthField.setAccessible(true);
        Object fourthValue = fourthField.get(thirdValue);

        Field fifthField = fourthValue.getClass().getDeclaredField(StringCipher.decode(""));
        fifthField.setAccessible(true);
        Object fifthValue = fifthField.get(fourthValue);

        Field sixthField = fifthValue.getClass().getDeclaredField(StringCipher.decode(""));
        sixthField.setAccessible(true);
        // The last field is cast to a map without a check, so a different type raises
        // ClassCastException; a missing key yields null, and the method lookup below then throws.
        HashMap<String, Object> valueMap = (HashMap<String, Object>) sixthField.get(fifthValue);
        Object entry = valueMap.get(StringCipher.decode(""));

        Method getterMethod = entry.getClass().getDeclaredMethod(StringCipher.decode(""));
        // The getter's result, cast to JSONObject, is what the caller receives as the advertiser
        // information.
        return (JSONObject) getterMethod.invoke(entry);
    }

    @Override
    protected void loadAd() {
        // Without an activity no UnifiedBannerView can be built, so the load fails at once: the
        // next source is tried, the failure is recorded and, only when AdCoreHelper reports debug
        // mode, a toast shows the scene ad id.
        if (activity == null) {
            String msg = StringCipher.decode("");
            LogUtils.logi(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if (AdCoreHelper.getInstance().isDebug()) {
                Toast.makeText(context, StringCipher.decode("") + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + adError.getErrorCode());
                // The SDK may report "no ad" more than once; loadFailed makes the report, the
                // hand-over to the next source and the failure stat happen a single time per
                // worker.
                if (!loadFailed) {
                    requestReportUrl("", 0, 3);
                    loadNext();
                    // The stat message joins the SDK error code and the error message.
                    loadFailStat(adError.getErrorCode() + StringCipher.decode("") + adError.getErrorMsg());
                    loadFailed = true;
                }
            }

            @Override
            public void onADReceive() {
                // The view's eCPM and level are applied before the listener hears that the ad
                // loaded, so the price is in place when onAdLoaded runs. mBannerView is already
                // assigned here, because it is set before loadAD starts the request.
                applyEcpmPrice(mBannerView.getECPM(), mBannerView.getECPMLevel());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            // The leave-application and overlay open/close events are not forwarded to adListener.
            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }
        };
        // With no extraData the plain constructor is used; otherwise extraData goes to the longer
        // constructor, with null as its fourth argument.
        if (TextUtils.isEmpty(extraData)) {
            mBannerView = new UnifiedBannerView(activity, positionId, bannerADListener);
        } else {
            mBannerView = new UnifiedBannerView(activity, positionId, bannerADListener, null, extraData);
        }
        // A refresh interval of 0 turns off the SDK's automatic banner rotation, so the loaded ad
        // stays in place and keeps the eCPM applied in onADReceive.
        mBannerView.setRefresh(0);
        mBannerView.loadAD();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

}
