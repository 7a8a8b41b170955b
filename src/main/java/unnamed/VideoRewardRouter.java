/*
 * Opens a reward-video screen through ARouter and hands its outcome back to the caller through a
 * MessageBus event. Both opening methods register an observer for RewardResultEvent, and it calls
 * onFinish only when the event's request code matches their own. publishResult is the sending
 * side, posting the code and result those observers match on. awardCoinAndNavigate first requests
 * award and double coin counts from the network and navigates only on success, reporting a failure
 * through onFailed.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.stepaward.business.net.bean.newcoin.AwardVideoCoinBean;
import com.zensaza.app.StringCipher;
import com.obraren.tool.core.bus.MessageBus;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.response.IResponse;

public class VideoRewardRouter {

    /**
     * 跳转到视频页面，并获取结果
     * @param callback 视频结果回调
     */
    public static void openWithResult(int requestCode, String title,
                                      String desc, Callback2 callback) {
        // The observer below is tied to the top activity only when that activity is a
        // FragmentActivity; otherwise null is passed as the lifecycle owner.
        Activity activity = ActivityUtils.getTopActivity();
        FragmentActivity context = null;
        if (activity instanceof FragmentActivity) {
            context = ((FragmentActivity) activity);
        }
        ARouter.getInstance()
                .build(StringCipher.decode(""))
                .withInt(StringCipher.decode(""), requestCode)
                .withString(StringCipher.decode(""), title)
                .withString(StringCipher.decode(""), desc)
                .navigation();
        MessageBus.observe(StringCipher.decode(""), context, RewardResultEvent.class, rewardResultEvent -> {
            // Matching on requestCode lets callers that use different codes share one event
            // channel; each callback skips results posted under other codes.
            if (requestCode == rewardResultEvent.requestCode && callback != null) {
                callback.onFinish(rewardResultEvent.result);
            }
        });
    }

    /**
     * 奖励视频页面，跳转观看视频之前，先调用接口获取奖励金币数量以及翻倍金币数量。
     * @param requestCode 请求编码
     */
    public static void awardCoinAndNavigate(int requestCode, String awardPosition, LifecycleOwner owner, Callback2 callback) {
        // The request is enqueued and the observer below is registered regardless, so the observer
        // exists even if the request later fails.
        NetworkClient.request(ApiRequestFactory.create(StringCipher.decode("")))
                .param(StringCipher.decode(""), requestCode)
                .enqueue(new IResponse<AwardVideoCoinBean>() {
                    @Override
                    public void onFailure(String errorTitle, String errorDetails) {
                        if (callback != null) {
                            callback.onFailed(errorDetails);
                        }
                    }

                    @Override
                    public void onSuccess(AwardVideoCoinBean response) {
                        // Navigation carries the request code, the award position and both coin
                        // counts taken from the response.
                        ARouter.getInstance()
                                .build(StringCipher.decode(""))
                                .withInt(StringCipher.decode(""), requestCode)
                                .withString(StringCipher.decode(""), awardPosition)
                                .withInt(StringCipher.decode(""), response.getAwardCoin())
                                .withInt(StringCipher.decode(""), response.getDoubleCoin())
                                .navigation();
                    }
                });

        MessageBus.observe(StringCipher.decode(""), owner, RewardResultEvent.class, rewardResultEvent -> {
            if (requestCode == rewardResultEvent.requestCode && callback != null) {
                callback.onFinish(rewardResultEvent.result);
            }
        });
    }

    /**
     * Pairs the code with the result so that only observers opened with the same requestCode call
     * onFinish.
     */
    public static void publishResult(int requestCode, int result) {
        RewardResultEvent event = new RewardResultEvent(requestCode, result);
        MessageBus.post(StringCipher.decode(""),
                RewardResultEvent.class, event);
    }

    /**
     * onFailed is called only by the coin request in awardCoinAndNavigate; onFinish receives the
     * result posted by publishResult.
     */
    public interface Callback2 {
        void onFailed(String msg);
        void onFinish(int result);
    }
}
