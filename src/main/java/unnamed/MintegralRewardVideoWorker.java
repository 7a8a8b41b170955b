/*
 * Loads and shows a Mintegral reward video for one ad position and turns the SDK's
 * RewardVideoListener callbacks into IAdListener events. doLoad picks the handler: with no bid
 * token it builds an MBRewardVideoHandler and calls load, otherwise an MBBidRewardVideoHandler and
 * calls loadFromBid with the token. The non-null handler field records which path was taken.
 * doShow shows through whichever handler exists, and destroy detaches the listener from both.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.zensaza.app.StringCipher;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class MintegralRewardVideoWorker extends BaseBiddingAdLoader {

    /**
     * A single doLoad call sets at most one of these; both stay null until doLoad runs, so doShow
     * before it only updates the SDK's activity reference.
     */
    private MBRewardVideoHandler rewardHandler;
    private MBBidRewardVideoHandler bidRewardHandler;

    public MintegralRewardVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adType) {
        super(context, adSource, adPositionItem, adListener, adWorkerParams, adType);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void doLoad() {
        LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + adType);


        RewardVideoListener rewardVideoListener = new RewardVideoListener() {
            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                // If both handlers exist, the bid handler's request id wins because it is read
                // last; with neither, null is passed on.
                String requestID = null;
                if (rewardHandler != null) {
                    requestID = rewardHandler.getRequestId();
                }
                if (bidRewardHandler != null) {
                    requestID = bidRewardHandler.getRequestId();
                }
                applyRequestId(new PlacementRequestInfo(requestID));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + errorMsg);
                // 加载失败后，加载下一个
                loadNext();
                // 失败统计
                loadFailStat(errorMsg);
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if(adListener != null){
                    adListener.onAdShowed();
                }
                // onPreShow runs only after the listener has been told the ad showed.
                onPreShow();
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                if (adListener != null) {
                    // Only a complete view reports stimulate success and reward finish; a skipped
                    // or partial view reports onSkippedVideo, and onAdClosed follows either way.
                    // rewardInfo is read only when a listener exists.
                    if (rewardInfo.isCompleteView()) {
                        // 播放完成
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        // 播放成功
                        adListener.onStimulateSuccess();
                        adListener.onRewardFinish();
                    } else {
                        // 播放未完成，中途跳过等
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        adListener.onSkippedVideo();
                    }
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    // 关闭
                    adListener.onAdClosed();
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                }
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
                // Reports a fixed code of -1 alongside the SDK's message.
                notifyShowFailed(-1, errorMsg);
            }


            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                LogUtils.logi(null, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            // End-card display produces no event.
            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                LogUtils.logi(null, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        };

        // TextUtils.isEmpty treats both a null and an empty token as the non-bidding path.
        if (TextUtils.isEmpty(bidToken)){
            rewardHandler = new MBRewardVideoHandler(context, portionId, portionId2);
            rewardHandler.playVideoMute(2);
            rewardHandler.setRewardPlus(true);
            rewardHandler.setRewardVideoListener(rewardVideoListener);
            rewardHandler.load();
        }else {
            bidRewardHandler = new MBBidRewardVideoHandler(context, portionId, portionId2);
            bidRewardHandler.playVideoMute(2);
            bidRewardHandler.setRewardPlus(true);
            bidRewardHandler.setRewardVideoListener(rewardVideoListener);
            bidRewardHandler.loadFromBid(bidToken);
        }

    }

    @Override
    protected boolean isVideo() {
        // Tells the base loader that this source plays video.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // A weak reference lets the SDK reach the activity without keeping it alive after it is
        // finished.
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activity));
        // The extra data is URL-encoded with the one-argument URLEncoder.encode, which uses the
        // platform default charset; the user id is passed as is.
        if (rewardHandler != null)
            rewardHandler.show(makeRewardCallbackUserid(), URLEncoder.encode(makeRewardCallbackExtraData()));
        if (bidRewardHandler != null)
            bidRewardHandler.showFromBid(makeRewardCallbackUserid(), URLEncoder.encode(makeRewardCallbackExtraData()));
    }

    @Override
    public void destroy() {
        // After the base cleanup, the listeners are cleared so late SDK callbacks no longer reach
        // this worker or its IAdListener.
        super.destroy();
        if (rewardHandler != null) {
            rewardHandler.setRewardVideoListener(null);
        }
        if (bidRewardHandler != null) {
            bidRewardHandler.setRewardVideoListener(null);
        }
    }
}
