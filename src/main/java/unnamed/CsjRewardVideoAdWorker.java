/*
 * Loads and shows a rewarded video ad through the TTAdSdk and relays its load, show, click, video,
 * reward and close events to the IAdListener held by the BaseBiddingAdLoader2 base. loadAd
 * requests the ad and builds the interaction listener once the ad arrives, and doShow plays it
 * later. The stored ad and listener are shared across these calls, so doShow does nothing until a
 * load has succeeded. Load failures fall through to loadNext so the base can move on. The bidding
 * token and the reflective price lookup both work from the same ad slot or loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲激励视频handler
 *
 */
public class CsjRewardVideoAdWorker extends BaseBiddingAdLoader2 {

    private TTRewardVideoAd rewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    public CsjRewardVideoAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params, String adPositionType) {
        super(context, source, positionConfig, adListener, params, adPositionType);
    }

    /**
     * Re-attaches the listener built at load time just before playing, and silently does nothing
     * if no ad is loaded or no activity is given.
     */
    @Override
    protected void doShow(Activity activity) {
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    protected String getBiddingToken2() {
        // The token is built from the same slot that loadAd requests, so the bid and the load
        // describe the same placement.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    protected void loadAd() {
        // A fresh native loader is created for each request, and results arrive through the
        // anonymous callback below.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String s) {
                LogUtils.loge(AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + com.zensaza.app.u13b5.ஊ("") + sceneAdId + com.zensaza.app.u13b5.ஊ("") + positionId + com.zensaza.app.u13b5.ஊ("") + code + com.zensaza.app.u13b5.ஊ("") + s);
                // The next source is asked to load before the failure is recorded, so the fallback
                // starts regardless of statistics.
                loadNext();
                loadFailStat(code + com.zensaza.app.u13b5.ஊ("") + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                //校验id
                if (!validateRequestId(ad.getMediaExtraInfo())) {
                    // A mismatched request id is sent through onError with code 507, so it takes
                    // the same fallback and failure-stat path as a network error.
                    onError(507, com.zensaza.app.u13b5.ஊ(""));
                    return;
                }
                LogUtils.logi(AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + com.zensaza.app.u13b5.ஊ("") + sceneAdId + com.zensaza.app.u13b5.ஊ("") + positionId);
                // The ad is kept for doShow and getAdvertisersInformation, which both read this
                // field later.
                rewardVideoAd = ad;
                rewardVideoAd.setDownloadListener(new AdDownloadListener(CsjRewardVideoAdWorker.this));
                // The listener is kept in a field because doShow attaches it again on the ad
                // before showing.
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, com.zensaza.app.u13b5.ஊ("") + sceneAdId + com.zensaza.app.u13b5.ஊ("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        //显示tip
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, com.zensaza.app.u13b5.ஊ(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + com.zensaza.app.u13b5.ஊ(""));
                        if (adListener != null) {
                            // The reward-finish event is always sent before the close event, so
                            // listeners see the reward settled before the ad is gone.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + com.zensaza.app.u13b5.ஊ(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        //隐藏tip
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.logi(AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + com.zensaza.app.u13b5.ஊ("") + sceneAdId + com.zensaza.app.u13b5.ஊ("") + positionId);
                        // The tip is hidden here as well as on completion, so it does not stay on
                        // screen after a failed playback.
                        VideoAdFloatController.getIns(application).hideTip();
                        showFailStat(com.zensaza.app.u13b5.ஊ(""));
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }


                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.logi(AD_LOG_TAG, com.zensaza.app.u13b5.ஊ(""));
                        // Stimulation success is reported only when the SDK confirms the reward; a
                        // false verification produces a log line and nothing else.
                        if (adListener != null && rewardVerify) {
                            adListener.onStimulateSuccess();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                // The listener is told the ad is loaded only after the ad, download listener and
                // interaction listener are all in place, so an immediate doShow works.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field of the loaded ad's runtime class, then calls a no-argument method
        // on that field's value and casts the result to a JSONObject. Any failure is thrown to the
        // caller, including a NullPointerException when no ad has loaded yet.
        Field rate = rewardVideoAd.getClass().getDeclaredField(com.zensaza.app.u13b5.ஊ(""));
        rate.setAccessible(true);
        Object cpmExtra = rate.get(rewardVideoAd);
        Method getPrice = cpmExtra.getClass().getDeclaredMethod(com.zensaza.app.u13b5.ஊ(""));
        return (JSONObject) getPrice.invoke(cpmExtra);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

}
