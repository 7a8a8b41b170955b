/*
 * Loads and shows a rewarded video through the MBridge SDK, using either a plain handler or a
 * bidding handler. doLoad picks the handler and attaches one listener. That listener's callbacks
 * drive the base loader: they reset the load timeout, record the request id, move on to the next
 * source on failure and report show, click, finish, skip and close to adListener. doShow and
 * destroy act on whichever handler fields are set.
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
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

/**
 * 激励视频广告
 */

public class MintegralRewardVideoAd extends BaseBiddingAdLoader {

    private MBRewardVideoHandler rewardVideoHandler;
    private MBBidRewardVideoHandler bidVideoHandler;

    public MintegralRewardVideoAd(Context context, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adSource) {
        super(context, config, positionConfigItem, adListener, adWorkerParams, adSource);
    }

    /**
     * Clearing the listeners stops SDK callbacks from reaching adListener after this loader is
     * destroyed.
     */
    @Override
    public void destroy() {
        super.destroy();

        if (rewardVideoHandler != null) {
            rewardVideoHandler.setRewardVideoListener(null);
        }

        if (bidVideoHandler != null) {
            bidVideoHandler.setRewardVideoListener(null);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The SDK is given the showing activity through a weak reference, so it can host its
        // dialogs without keeping the activity alive.
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<Activity>(activity));

        // Both fields are checked because either one may have been set by doLoad; the extra data
        // is URL-encoded before it is passed on.
        if (rewardVideoHandler != null) {
            rewardVideoHandler.show(makeRewardCallbackUserid(), URLEncoder.encode(makeRewardCallbackExtraData()));
        }

        if (bidVideoHandler != null) {
            bidVideoHandler.showFromBid(makeRewardCallbackUserid(), URLEncoder.encode(makeRewardCallbackExtraData()));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected void doLoad() {
        LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + adType);

        // One listener instance serves both handler types, so its callbacks read the handler
        // fields rather than a captured handler.
        RewardVideoListener listener = new RewardVideoListener() {
            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                // When the bidding handler exists, its request id takes precedence over the plain
                // handler's.
                String requestId = rewardVideoHandler != null ? rewardVideoHandler.getRequestId() : null;
                if (bidVideoHandler != null) {
                    requestId = bidVideoHandler.getRequestId();
                }

                applyRequestId(new PlacementRequestInfo(requestId));

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                // This callback fires before the video itself is ready; it only resets the load
                // timeout, and adListener is told only in onVideoLoadSuccess.
                resetLoadAdTimeOutHandler();
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + s);
                // The next source is started before the failure is recorded, with the SDK's error
                // text.
                loadNext();
                loadFailStat(s);
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // onPreShow runs after adListener has been told the ad is showing.
                onPreShow();
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                // The SDK gives no error code here, so -1 is reported along with its message.
                notifyShowFailed(-1, s);
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                LogUtils.logi(null, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                LogUtils.logi(null, StringCipher.decode(""));

                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

                // With no listener, the close is only logged.
                if (adListener == null) {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    return;
                }

                // An incomplete view is reported as a skip just before the close, so a listener
                // sees onSkippedVideo then onAdClosed.
                if (!rewardInfo.isCompleteView()) {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    adListener.onSkippedVideo();
                }

                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                adListener.onAdClosed();
            }

        };

        // An empty bidToken selects the plain handler and load(); otherwise the bidding handler
        // loads from that token. Both are configured the same way before the listener is attached.
        if (TextUtils.isEmpty(bidToken)) {
            rewardVideoHandler = new MBRewardVideoHandler(context, portionId, portionId2);
            rewardVideoHandler.playVideoMute(2);
            rewardVideoHandler.setRewardPlus(true);
            rewardVideoHandler.setRewardVideoListener(listener);
            rewardVideoHandler.load();
        } else {
            bidVideoHandler = new MBBidRewardVideoHandler(context, portionId, portionId2);
            bidVideoHandler.playVideoMute(2);
            bidVideoHandler.setRewardPlus(true);
            bidVideoHandler.setRewardVideoListener(listener);
            bidVideoHandler.loadFromBid(bidToken);
        }
    }
}
