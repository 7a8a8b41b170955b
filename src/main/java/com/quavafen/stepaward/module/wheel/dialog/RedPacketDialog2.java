/*
 * Full-screen red packet dialog. Tapping the animation loads and shows a rewarded ad, and when
 * that ad closes the reward is claimed from the server and a result dialog replaces this one. A
 * close button appears after a countdown of three seconds by default, which a server value can
 * lengthen or shorten. Subclasses override requestOpenReward, reportShown and onLottieClick to
 * change the claim call and the tracking. Callers use show(int, SceneAdRequest) and can set
 * callbacks for closing this dialog and for closing the result dialog.
 */
package com.quavafen.stepaward.module.wheel.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.risk.ecmp.EcpmReporter;
import com.quavafen.stepaward.module.wheel.EventReporter;
import com.quavafen.stepaward.module.wheel.controller.WheelManager;
import com.zensaza.app.StringCipher;
import com.obraren.scenead.ext.AdWorkerExt;
import com.obraren.scenead.ext.SimpleAdListenerExt;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.BaseDialog;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.sceneadsdk.support.functions.wheel.data.WheelGetRedPacketReward;
import com.obraren.sceneadsdk.utils.StatusBarUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class RedPacketDialog2 extends BaseDialog implements View.OnClickListener {
    private static final String logTag = StringCipher.decode("");

    public static final String defaultLabel = StringCipher.decode("");

    /**
     * Disabled in onAdClosed while the claim runs; subclasses re-enable it when a claim fails.
     */
    protected LottieAnimationView lottieView;
    /**
     * Rendered only in onCreate, which runs on the first show, so show must set it before
     * super.show and later shows of the same instance keep the first value.
     */
    private int rewardMoney;
    /**
     * Ticks on its own background thread every second and is cancelled when the count reaches zero
     * or when the dialog is dismissed.
     */
    private Timer countdownTimer;
    //倒计时秒数
    private int countdownSeconds = 3;
    //关闭按钮
    private View closeButton;
    protected Runnable closeCallback;
    /**
     * Created in onCreate; loadRewardAd only runs from a tap on the created view, so it is
     * non-null there.
     */
    private EcpmReporter adTracker;
    private TextView tipsText;
    /**
     * Blocks repeated taps: set on a tap and cleared when the ad loads or fails to load.
     */
    private boolean adInProgress;
    /**
     * Run when the result dialog is dismissed, not when this dialog is.
     */
    protected Runnable resultDismissCallback;
    /**
     * Replaced only by a non-null request passed to show; otherwise a request built from
     * defaultLabel is used.
     */
    private SceneAdRequest adRequest;

    public RedPacketDialog2(Context context) {
        // Passes -1 instead of a layout because onCreate inflates and sets the content view
        // itself.
        super(context, R.style.SceneDialogFullScreen, -1);
        // The back key does not close it; only the close button or a successful claim does.
        setCancelable(false);
        adRequest = new SceneAdRequest(defaultLabel);
    }

    /**
     * 显示关闭按钮
     */
    private void showCloseButton() {
        // Fades the button from 30% to full opacity over 300 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(300);
        closeButton.setAnimation(alphaAnimation);
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lottie_view) {
            if (adInProgress) {
                return;
            }

            adInProgress = true;

            onLottieClick(v);

            loadRewardAd();

        } else if (id == R.id.close_btn){
            // dismiss also cancels the countdown timer.
            dismiss();

            if (closeCallback != null) {
                closeCallback.run();
            }
        }
    }

    /**
     * 加载广告数据
     */
    private void loadRewardAd() {

        // A new worker is built on each tap; before loading, the tracker receives its ad product
        // id and the worker itself.
        AdWorkerExt adWorker = new AdWorkerExt(activity, adRequest);
        adTracker.setAdId(adRequest.getAdProductId());
        adWorker.setAdListener(new SimpleAdListenerExt() {

            //预加载完成，可以展示
            @Override
            public void onAdLoaded() {
                // Skips showing the ad if the dialog has already been destroyed by the time
                // loading finishes.
                if (isDestroy()) {
                    return;
                }
                Log.d(logTag, StringCipher.decode(""));

                adWorker.trackMGet();

                adWorker.show(activity);

                adTracker.recordEcpmSuccess();

                // Cleared once the ad is shown, so the tap guard no longer applies after this
                // point.
                adInProgress = false;
            }

            //加载失败
            @Override
            public void onAdFailed(String errorInfo) {
                Log.d(logTag, StringCipher.decode(""));
                // Cleared so the user can tap the animation again after the failure toast.
                adInProgress = false;

                adTracker.reportError(errorInfo);

                Context context = getContext();
                ToastUtils.makeText(context, StringCipher.decode(""), Toast.LENGTH_SHORT).show();
            }

            /**
             * 广告成功展示
             */
            @Override
            public void onAdShowed() {
                Log.d(logTag, StringCipher.decode(""));
                adTracker.submitEcpm();

                super.onAdShowed();

            }

            /** 广告关闭 */
            @Override
            public void onAdClosed() {
                Log.d(logTag, StringCipher.decode(""));
                // Disabled so the animation cannot be tapped while the claim is in flight; the
                // claim's onFail re-enables it.
                lottieView.setEnabled(false);

                requestOpenReward();

                super.onAdClosed();
            }

            @Override
            public void onSkippedVideo() {
                Log.d(logTag, StringCipher.decode(""));

                super.onSkippedVideo();
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                Log.d(logTag, StringCipher.decode(""));
                super.onAdShowFailed(errorInfo);
            }

            @Override
            public void onAdClicked() {
                Log.d(logTag, StringCipher.decode(""));
                super.onAdClicked();
            }

            @Override
            public void onVideoFinish() {
                Log.d(logTag, StringCipher.decode(""));
                super.onVideoFinish();
            }

            @Override
            public void onAdShowFailed() {
                Log.d(logTag, StringCipher.decode(""));
                // Only this no-argument show failure reports a cancel to the tracker; the
                // ErrorInfo overload just logs.
                adTracker.reportCanceled();
                super.onAdShowFailed();
            }

            @Override
            public void onStimulateSuccess() {
                Log.d(logTag, StringCipher.decode(""));
            }

            @Override
            public void onRewardFinish() {
                Log.d(logTag, StringCipher.decode(""));
            }

        });

        adWorker.trackMPrepare();
        adTracker.setAdWorker(adWorker);
        adWorker.load();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.scenesdk_wheel_redpacket_dialog_layout_1, null);
        setContentView(contentView);

        lottieView = findViewById(R.id.lottie_view);
        lottieView.setImageAssetsFolder(StringCipher.decode(""));
        lottieView.setAnimation(StringCipher.decode(""));
        lottieView.playAnimation();
        lottieView.setOnClickListener(this);

        TextView amountText = findViewById(R.id.reward_money);
        amountText.setText("" + rewardMoney);

        // If the font asset cannot be loaded, the default typeface is kept.
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), StringCipher.decode(""));
            amountText.setTypeface(typeface);
        } catch (Exception ignored) {
        }

        tipsText = findViewById(R.id.tv_red_pocket_tips);

        setFullScreen();

        StatusBarUtil.translateDialog(getWindow());

        adTracker = new EcpmReporter();
        adTracker.setSignCallback(new EcpmReporter.SignCallback() {
            @Override
            public void onSignResult(String sign) {
                Log.d(logTag, StringCipher.decode("") + sign);
                // The sign from the tracker is stored on the wheel manager, through the
                // application context, as the pending reward id.
                WheelManager.getInstance(Utils.getApp()).setPendingRewardId(sign);
            }
        });

        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(this);

        //倒计时结束后显示关闭按钮
        countdownTimer = new Timer();
        // First tick after one second, then one each second; with the default of 3 the close
        // button appears after about three seconds.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownSeconds --;
                if (countdownSeconds <= 0) {
                    // The tick runs on the timer thread, so showing the button is posted to the
                    // view's thread.
                    scheduleCloseButton();
                    countdownTimer.cancel();
                }
            }
        }, 1000, 1000);

        // The server reply may change countdownSeconds while the timer is already counting it
        // down.
        fetchCountdown();

        reportShown();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected void reportShown() {
        EventReporter.INSTANCE.trackRedPacketShown();
    }

    protected void onLottieClick(View v) {
        EventReporter.INSTANCE.trackOpenClick();
    }


    private void setFullScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
    }

    /**
     * 提交服务端，真正领取红包
     */
    protected void requestOpenReward() {
        // The base claim uses the red packet reward request and shows the awarded coin count.
        WheelManager.getInstance(getContext()).fetchRedPacketReward(new ICommonRequestListener<WheelGetRedPacketReward>() {
            @Override
            public void onSuccess(WheelGetRedPacketReward data) {
                dismiss();
                getContentView().setVisibility(View.GONE);

                // 结果
                RedPacketResultDialog2 resultDialog = new RedPacketResultDialog2(activity);
                resultDialog.setOnDismissListener(d -> onDialogDismissed(d));
                resultDialog.show(data.getAwardCoin() + "");

                EventReporter.INSTANCE.trackRewardReceived();
            }

            @Override
            public void onFail(String errMsg) {
                lottieView.setEnabled(true);

                Context context = getContext();
                ToastUtils.makeText(context, StringCipher.decode(""), Toast.LENGTH_SHORT).show();
            }

            private void onDialogDismissed(DialogInterface d) {
                EventReporter.INSTANCE.trackResultClosed();

                if (resultDismissCallback != null) {
                    resultDismissCallback.run();
                }
            }
        });
    }

    /**
     * 执行关闭按钮
     */
    private void scheduleCloseButton() {
        // Posting moves the view changes onto the view's thread, since callers include the timer
        // thread.
        closeButton.post(new Runnable() {
            @Override
            public void run() {
                showCloseButton();
            }
        });
    }

    /**
     * 获取动态倒计时秒数
     */
    private void fetchCountdown() {
        WheelManager.getInstance(getContext()).fetchHomeData(new ICommonRequestListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // Without this key the local countdown is left unchanged.
                    if (!data.has(StringCipher.decode(""))) {
                        return;
                    }
                    int totalSeconds = data.getInt(StringCipher.decode(""));
                    // Shifts the remaining count by the server total minus the default of 3.
                    // Example: after one tick the count is 2; with a server total of 5 it becomes
                    // 2 - (3 - 5) = 4, so the button shows about five seconds after opening.
                    int countdownSec = RedPacketDialog2.this.countdownSeconds -
                            (3 - totalSeconds);
                    RedPacketDialog2.this.countdownSeconds = countdownSec;

                    // A result below 1 is clamped to 0 and the button is shown at once; the
                    // timer's next tick then also finds the count at or below zero, schedules the
                    // button again and cancels itself.
                    if (countdownSeconds < 1) {
                        countdownSeconds = 0;
                        scheduleCloseButton();
                    }
                } catch (Exception e) {
                    // Parse errors keep the current countdown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errMsg) {
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The null check covers a dialog dismissed before onCreate ever created the timer.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    public void show(int reward, SceneAdRequest request) {
        rewardMoney = reward;

        if (request != null) {
            adRequest = request;
        }

        super.show();
    }

    public void setResultDismissCallback(Runnable resultDismissCallback) {
        this.resultDismissCallback = resultDismissCallback;
    }

    public void setCloseCallback(Runnable closeCallback) {
        this.closeCallback = closeCallback;
    }
}
