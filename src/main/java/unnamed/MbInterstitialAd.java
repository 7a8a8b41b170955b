/*
 * Loads and shows an MBridge new-interstitial ad on top of the bidding loader base. doLoad creates
 * a bidding handler when bidToken is non-empty and a plain handler otherwise. Both share one
 * listener that forwards SDK events to adListener and to the base loader's timeout, fallback,
 * request-id and stat hooks. doShow shows whichever handler was created, and destroy detaches the
 * listener from both.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.ref.WeakReference;

/**
 * 插屏
 */
public class MbInterstitialAd extends BaseBiddingAdLoader {

    /**
     * Each doLoad call creates only one of these two handlers, chosen by whether bidToken is
     * empty.
     */
    private MBNewInterstitialHandler interstitialHandler;
    private MBBidNewInterstitialHandler bidHandler;

    public MbInterstitialAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String logTag) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, logTag);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the listeners stops SDK events that arrive after destroy from reaching
        // adListener.
        if(bidHandler != null) {
            bidHandler.setInterstitialVideoListener(null);
        }
        if(interstitialHandler != null) {
            interstitialHandler.setInterstitialVideoListener(null);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Hands the SDK the showing Activity through a WeakReference before either show call.
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference(activity));

        // Shows whichever handler doLoad created; if doLoad has not run, both are null and nothing
        // is shown.
        if(bidHandler != null) {
            bidHandler.showFromBid();
        }
        if(interstitialHandler != null) {
            interstitialHandler.show();
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void doLoad() {
        LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + adType);


        NewInterstitialListener interstitialVideoListener = new NewInterstitialListener() {

            @Override
            public void onLoadCampaignSuccess(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                // The campaign is ready at this point but its resources are not; the load timeout
                // handler is reset before onResourceLoadSuccess arrives.
                resetLoadAdTimeOutHandler();
            }

            @Override
            public void onResourceLoadSuccess(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                String requestId = null;
                if(interstitialHandler != null) {
                    requestId = interstitialHandler.getRequestId();
                }
                // The bid handler's request id takes priority. Without it, the plain handler's id
                // is used, and the id is null if neither handler exists.
                String bidRequestId = requestId;
                if(bidHandler != null) {
                    bidRequestId = bidHandler.getRequestId();
                }
                // The request id is applied before onAdLoaded, so it is already set when the
                // listener learns of the load.
                applyRequestId(new PlacementRequestInfo(bidRequestId));

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onResourceLoadFail(MBridgeIds ids, String msg) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + msg);
                // On a resource failure the loader falls through to the next source, then records
                // the failure message.
                loadNext();
                loadFailStat(msg);
            }

            @Override
            public void onAdShow(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // onPreShow runs only after adListener has been told the ad is showing.
                onPreShow();
            }

            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                if (adListener != null) {
                    // rewardInfo is checked only when a listener is set. A view that was not
                    // completed reports a skip before the close.
                    if (!rewardInfo.isCompleteView()) {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        adListener.onSkippedVideo();
                    }
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    adListener.onAdClosed();
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                }
            }

            @Override
            public void onVideoComplete(MBridgeIds ids) {
                LogUtils.logi(null, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {

            }

            @Override
            public void onShowFail(MBridgeIds ids, String msg) {
                // Show failures are passed on with code -1 and the SDK's message.
                notifyShowFailed(-1, msg);
            }

            @Override
            public void onAdClicked(MBridgeIds ids) {
                LogUtils.logi(null, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

            }
        };

        // A null or empty bidToken selects a plain load; any other token loads the bidded ad. Both
        // paths set the same mute option and the same listener before loading.
        if(TextUtils.isEmpty(this.bidToken)) {
            interstitialHandler = new MBNewInterstitialHandler(context, portionId, portionId2 );
            interstitialHandler.playVideoMute(2);
            interstitialHandler.setInterstitialVideoListener(interstitialVideoListener);
            interstitialHandler.load();
        } else {
            bidHandler = new MBBidNewInterstitialHandler(context, portionId, portionId2 );
            bidHandler.playVideoMute(2);
            bidHandler.setInterstitialVideoListener(interstitialVideoListener);
            bidHandler.loadFromBid(this.bidToken);
        }
    }

}
