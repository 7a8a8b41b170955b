/*
 * Wraps a RewardVideoAD for the loader base class. loadAd creates the ad with a listener and
 * starts loading, and that listener turns each SDK callback into calls on adListener, load and
 * show statistics, and the bidding price. Only the first onADLoad counts as the load. An error
 * before it is a load failure that moves on through loadNext, while an error after it is a show
 * failure. The bidding hooks forward win and loss prices to the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAd2 extends GdtRewardVideoLoader {

    /**
     * Set on the first onADLoad; it also decides whether onError is treated as a load failure or a
     * show failure.
     */
    private boolean adLoaded = false;
    /**
     * Set just before showAD, so a second doShow only logs, even if the SDK has not yet reported
     * the ad as shown.
     */
    private boolean adShown = false;
    /**
     * Null until loadAd runs; doShow and the bidding hooks skip their work while it is null.
     */
    private RewardVideoAD rewardAd;

    public RewardVideoAd2(Context c, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener excitationADListener, AdWorkerParams params, String adUnionCode) {
        super(c, adSource, positionConfigItem, excitationADListener, params, adUnionCode);
    }

    /**
     * 展示广告
     */
    @Override
    protected void doShow(Activity activity) {
        // The local flag is checked before the SDK's own hasShown, so repeated calls never reach
        // showAD twice from this instance.
        if (adShown) {
            LogUtils.logw(null, StringCipher.decode(""));
            return;
        }
        if (rewardAd != null) {
            if (!rewardAd.hasShown()) {
                adShown = true;
                rewardAd.showAD();
            } else {
                LogUtils.logw(null, StringCipher.decode(""));
            }
        }
    }

    @Override
    public boolean isShow() {
        // True once doShow has started a show, or once the SDK reports the ad shown by any other
        // path.
        return adShown || (rewardAd != null && rewardAd.hasShown());
    }

    /**
     * 广告主信息
     */
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Walks private state by reflection. It reads a field declared two superclasses above the
        // ad's class, then a field of that value, then a field of that one. Finally it invokes a
        // no-argument method declared on the last object's superclass and casts the result to
        // JSONObject. The names come from StringCipher, and any missing member or access failure
        // is thrown to the caller.
        Field lite = rewardAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringCipher.decode(""));
        lite.setAccessible(true);
        Object liteObj = lite.get(rewardAd);
        Field d = liteObj.getClass().getDeclaredField(StringCipher.decode(""));
        d.setAccessible(true);
        Object dObj = d.get(liteObj);
        Field m = dObj.getClass().getDeclaredField(StringCipher.decode(""));
        m.setAccessible(true);
        Object mObj = m.get(dObj);
        Method getApInfoData = mObj.getClass().getSuperclass().getDeclaredMethod(StringCipher.decode(""));
        return (JSONObject) getApInfoData.invoke(mObj);
    }

    /**
     * 通知竞价成功
     */
    @Override
    protected void notifyBiddingWin() {
        if (rewardAd != null) {
            // Sends the base class's bidPrice as the winning price.
            rewardAd.sendWinNotification(bidPrice);
        }
    }

    /**
     * 竞价失败
     */
    @Override
    protected void notifyBiddingLoss(String winSource, int bestPrice) {
        if (rewardAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + getSource().getSourceType() + StringCipher.decode("")
                    + positionId + StringCipher.decode("") + winSource + StringCipher.decode("") + bestPrice);
            // The SDK receives the best competing price, the constant 1 and the winning source
            // name.
            rewardAd.sendLossNotification(bestPrice, 1, winSource);
        }
    }

    @Override
    protected void loadAd() {
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringCipher.decode(""));
                // onRewardFinish is always sent before onAdClosed when the ad closes.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringCipher.decode("") + sceneAdId + StringCipher.decode("") + positionId);
            }

            @Override
            public void onADLoad() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringCipher.decode("") + sceneAdId + StringCipher.decode("") + positionId);
                // Later onADLoad calls are ignored, so the price and the loaded notice are applied
                // only once.
                if (adLoaded) {
                    return;
                }
                adLoaded = true;
                // The ECPM and its level are read from the SDK object before loadSucceed is set
                // and the listener hears of the load.
                applyEcpmPrice(rewardAd.getECPM(), rewardAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADShow() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringCipher.decode("") + sceneAdId + StringCipher.decode("") + positionId);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onError(AdError error) {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringCipher.decode("") + sceneAdId
                        + StringCipher.decode("") + positionId + StringCipher.decode("") + (error != null ? error.getErrorMsg() : ""));
                // A null error is only logged, and no failure is reported either way.
                if (error != null) {
                    if (adLoaded) {
                        showFailStat(error.getErrorCode() + StringCipher.decode("") + error.getErrorMsg());
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    } else {
                        // Before the first load, the failure goes to requestReportUrl, is recorded
                        // as a load failure with its code and message, and loadNext moves on.
                        requestReportUrl("", 0, 3);
                        loadFailStat(error.getErrorCode() + StringCipher.decode("") + error.getErrorMsg());
                        loadNext();
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringCipher.decode(""));
                // The reward details are looked up only for logging; the listener is told of
                // success whatever the map holds.
                Object rewardInfo = map.get(StringCipher.decode(""));
                LogUtils.logd(AD_LOG_TAG, RewardVideoAd2.this.toString() + rewardInfo);
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringCipher.decode(""));
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAd2.this.toString() + StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        };
        // Each call replaces rewardAd with a new ad built from the application, position, listener
        // and codeId, then starts its load.
        rewardAd = createRewardVideoAd(application, positionId, listener, codeId);
        rewardAd.loadAD();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Returns true so that callers treat this source as supplying an ECPM, which onADLoad
        // applies.
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
