/*
 * Loads and shows a TTAdSdk full-screen video ad as an interaction-type ad within the bidding
 * loader. loadAd builds an ad slot and requests the ad; a failure logs, moves on with loadNext and
 * records the failure, while a success stores the ad, checks its request id, attaches a download
 * listener and builds the interaction listener that relays show, click, close, completion and skip
 * events to adListener. doShow later re-attaches both listeners and displays the ad on the given
 * Activity. The stored ad and listener are shared between the load callback, doShow and
 * getAdvertisersInformation, so loadAd must succeed before the other two do anything useful.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Holds the loaded ad and its interaction listener between the load callback and doShow.
 */
public class FullScreenVideoAdWorker2 extends BaseBiddingAdLoader2 {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdWorker2(Context context, AdSource sceneConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(context, sceneConfig, positionConfigItem, adListener, params, requestId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    @Override
    protected boolean isVideo() {
        return false;
    }

    @Override
    protected void doShow(Activity activity) {
        // Shows nothing unless a load succeeded and an Activity is supplied; the listeners are set
        // again here before the ad is displayed.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the ad's runtime class by reflection, then invokes a
        // no-argument declared method on that field's value and casts the result to JSONObject. It
        // throws if no ad is loaded, if either member is absent, or if the result is not a
        // JSONObject; callers must handle the Throwable.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringCipher.decode(""));
        field.setAccessible(true);
        Object obj = field.get(fullScreenVideoAd);
        Method method = obj.getClass().getDeclaredMethod(StringCipher.decode(""));
        return (JSONObject) method.invoke(obj);
    }

    @Override
    protected String getBiddingToken2() {
        // The bidding token is requested for the same slot that loadAd uses, so the token and the
        // later load describe one request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    protected void loadAd() {

        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Runs both for SDK load errors and for the request-id mismatch below; loadNext
                // passes control to the next source before the failure is recorded.
                LogUtils.loge(AD_LOG_TAG, toString() + StringCipher.decode("") + sceneAdId + StringCipher.decode("") + positionId + StringCipher.decode("") + code + StringCipher.decode("") + message);
                loadNext();
                loadFailStat(code + StringCipher.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Stored before validation, so a mismatched ad still occupies the field after
                // onError runs.
                fullScreenVideoAd = ttFullScreenVideoAd;

                // Rejects an ad whose media extra info does not match this request, reporting it
                // as code 507 through the same error path.
                if (!validateRequestId(fullScreenVideoAd.getMediaExtraInfo())) {
                    onError(507, StringCipher.decode(""));
                    return;
                }

                LogUtils.logi(AD_LOG_TAG, toString() + StringCipher.decode("") + sceneAdId + StringCipher.decode("") + positionId);
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker2.this));

                // Built once per successful load and kept in a field so doShow can attach it
                // again.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + sceneAdId + StringCipher.decode("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the float tip with the caller's video tips, or an empty string
                        // when params is null; onVideoComplete hides it again.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        if (adListener != null) {
                            // Closing reports the reward finish first and then the close, so
                            // listeners see both in that order on every close.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // The cached callback that receives the ad does nothing; only the no-argument variant
            // logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + StringCipher.decode(""));
            }
        });
    }
}
