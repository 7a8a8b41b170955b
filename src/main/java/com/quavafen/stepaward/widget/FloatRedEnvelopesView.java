/*
 * A floating red-envelope widget that counts timed laps on a ring and, once enough laps have run,
 * lets a tap claim a reward. load stores the type, source and lifecycle owner, then asks the
 * server for the base config. If the config is open, a completion report is posted, and its
 * success shows the view with that config's lap count and lap time, then starts the countdown. A
 * single ValueAnimator drives the ring from 0 to 1000 once per lap, and its repeat and end
 * callbacks advance curCircleNum. Each count change swaps the visible Lottie animations. After a
 * reward attempt succeeds or fails, the view hides and fetches the config again, which restarts
 * the cycle.
 */
package com.quavafen.stepaward.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.databinding.LayoutFloatRedEnvelopsBinding;
import com.quavafen.stepaward.module.main.bean.AwardBaseConfigBean;
import com.obraren.sceneadsdk.adcore.ad.view.AdViewClickHelper;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.CryptoUtils;
import com.obraren.tool.utils.SpUtils;
import com.obraren.tool.utils.Logger;

import unnamed.SensorsEventTracker;
import unnamed.ReportConfig;
import unnamed.VideoRewardRouter;

public class FloatRedEnvelopesView extends LinearLayout {
    /**
     * Preference key used to show the tips bubble on the first display only, across app launches.
     */
    private static final String KEY_FIRST_SHOW = "kv_key_first_show";
    private final String TAG = "FloatRedEnvelopesView1";

    private @NonNull
    final LayoutFloatRedEnvelopsBinding binding;
    private final AdViewClickHelper adHelper;
    private @Nullable
    ValueAnimator countdownAnimator;
    private @Nullable
    MediaPlayer mediaPlayer;
    private @Nullable
    OnRedFloatClickListener onRedFloatClickListener;
    private @Nullable
    LifecycleOwner lifecycleOwner;
    private boolean firstShow = true;// 是否为第一次展示

    /**
     * Defaults used only until a server config arrives; showRedEnvelopes replaces both.
     */
    private int circleNum = 3;// 圈数
    private int circleTime = 10;// 每圈时间（s）

    /**
     * Laps finished in the current cycle; reset to 0 by startCountdown.
     */
    private int curCircleNum = 0;
    private boolean readyToReceive = false;
    /**
     * Set by the animator's cancel callback so that the end callback, which follows a cancel, does
     * not count a lap.
     */
    private boolean countdownCanceled = false;

    private int type = -1;
    /**
     * Remembered so that a pause requested before the report response arrives is applied once the
     * countdown has started.
     */
    private boolean paused = false;
    private String source = "";


    public FloatRedEnvelopesView(Context context) {
        this(context, null);
    }

    public FloatRedEnvelopesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatRedEnvelopesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_float_red_envelops, this);
        // Read before resetView runs; resetView clears it and persists false after showing the
        // bubble once.
        firstShow = SpUtils.getBoolean(KEY_FIRST_SHOW, true);

        binding = LayoutFloatRedEnvelopsBinding.bind(this);
        adHelper = new AdViewClickHelper(this);
        adHelper.setClickListener(this::onEnvelopeClick);

        initCountdownAnimation();
        initMediaPlayer();
        // Stays hidden until a config with openStatus true leads to showRedEnvelopes.
        hide();
    }

    /**
     * Returning true keeps every touch away from the child views, so the envelope acts as one tap
     * target.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拦截子 View 的所有触摸事件
        return true;
    }

    private void initMediaPlayer() {
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.audio_red_envelopes_arrive);
    }

    /**
     * 向服务器上报视频完成
     */
    private void reportVideoComplete(AwardBaseConfigBean config) {
        // The current time in milliseconds is encrypted with the report key and secret. If
        // encryption throws, the request is still sent without it.
        long t = System.currentTimeMillis();
        String tStr = "";
        try {
            tStr = CryptoUtils.getInstance()
                    .encrypt(String.valueOf(t), "utf-8", ReportConfig.getAppKey(), ReportConfig.getSecret());
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkClient.post(ApiRequestFactory.create("innovate-step-service/api/videoaward/reportVideoCompleteNum"))
                .addParam("type", this.type)
                .addParam("encrytStr", tStr)
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // Showing happens only after the report succeeds; on failure the view
                        // stays as it was.
                        showRedEnvelopes(config.needNum, config.countDownTime);
                        binding.tvBubbleTips.setText(String.format("转满%s圈可获大额红包", config.needNum));

                        // showRedEnvelopes starts the animator, so a pause that came in earlier
                        // has to be applied again here.
                        if (paused) {
                            pause();
                        }
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                    }
                });
    }

    private void onEnvelopeClick(View view) {
        // The listener hears every tap, including taps made before the laps are complete, with
        // readyToReceive telling the two cases apart.
        if (onRedFloatClickListener != null) {
            onRedFloatClickListener.onClick(view, readyToReceive);
        }

        if (readyToReceive) {
            logEvent("点击领取");
            requestReward();
        }
    }

    private void requestReward() {
        // Both outcomes hide the envelope and fetch the config again, so a fresh cycle starts if
        // the server still reports openStatus true.
        VideoRewardRouter.awardCoinAndNavigate(type, source, lifecycleOwner, new VideoRewardRouter.Callback2() {
            @Override
            public void onFailed(String msg) {
                hide();
                fetchBaseConfig();
            }

            @Override
            public void onFinish(int rewardNum) {
                hide();
                fetchBaseConfig();
            }
        });
    }

    /**
     * 红包点击回调
     */
    public interface OnRedFloatClickListener {
        void onClick(View view, boolean isGetEnable);
    }

    public void setOnRedFloatClickListener(@Nullable OnRedFloatClickListener l) {
        this.onRedFloatClickListener = l;
    }

    /**
     * Only a running animator is paused; the flag is kept either way so reportVideoComplete can
     * apply it later.
     */
    public void pause() {
        paused = true;
        if (countdownAnimator.isRunning()) {
            countdownAnimator.pause();
        }
    }

    public void resume() {
        paused = false;
        if (countdownAnimator.isPaused()) {
            countdownAnimator.resume();
        }
    }

    /**
     * 加载红包
     */
    public void load(int type, String source, @NonNull LifecycleOwner lifecycleOwner) {
        // A negative type is rejected; -1 is the field's value before any load.
        if (type < 0) {
            Logger.d(TAG, "传入类型不正确，请检查type");
            return;
        }

        this.type = type;
        this.source = source;
        this.lifecycleOwner = lifecycleOwner;

        fetchBaseConfig();
    }

    private void resetView() {
        readyToReceive = false;
        // Clears the ring and the claim state before each new cycle, so the previous cycle's full
        // ring and claim text do not carry over.
        binding.progressView.setProgress(0);
        binding.tvTurnsCount.setVisibility(View.VISIBLE);
        binding.tvReceive.setVisibility(View.INVISIBLE);

        if (firstShow) {
            binding.clTipsBubble.setVisibility(View.VISIBLE);
            // The bubble is hidden again 5000 ms after it appears.
            binding.clTipsBubble.postDelayed(() -> hideTipsBubble(), 5000);
            firstShow = false;
            SpUtils.putBoolean(KEY_FIRST_SHOW, false);
        }

        startCountdown();
        playOpeningAnimation();
    }

    private void updateCircleCount(int circleNum) {
        binding.tvTurnsCount.setText(String.format("%s/%s", circleNum, this.circleNum));
        // Count 1 marks the first finished lap and plays the first-circle animation along with the
        // arrival sound.
        if (circleNum == 1) {
            playFirstCircleAnimation();
        }

        // 转满圈数后可领取
        if (circleNum >= this.circleNum) {
            logEvent("转满3圈");
            playReceiveAnimation();
            readyToReceive = true;
            binding.tvTurnsCount.setVisibility(View.INVISIBLE);
            binding.tvReceive.setVisibility(View.VISIBLE);
        }
    }

    private void startCountdown() {
        // If the animator is already running, the lap count is not reset and the ongoing countdown
        // continues.
        if (!countdownAnimator.isRunning()) {
            curCircleNum = 0;
            updateCircleCount(curCircleNum);
            countdownAnimator.start();
        }
    }

    private void showRedEnvelopes(int circleNum, int circleTime) {
        this.circleNum = circleNum;
        this.circleTime = circleTime;
        if (countdownAnimator != null) {
            // With repeat count circleNum - 1 the animator runs circleNum passes in all. For
            // example, needNum 3 and countDownTime 10 give three 10-second laps.
            countdownAnimator.setDuration(circleTime * 1000L);
            countdownAnimator.setRepeatCount(this.circleNum - 1);
        }

        Logger.d(TAG, "show mCircleTime = " + this.circleTime + ", mCircleNum = " + this.circleNum);
        setVisibility(View.VISIBLE);
        resetView();
    }

    private void fetchBaseConfig() {
        NetworkClient.post(ApiRequestFactory.create("innovate-step-service/api/videoaward/getBaseConfig"))
                .addParam("type", this.type)
                .execute(new IResponse<AwardBaseConfigBean>() {
                    @Override
                    public void onSuccess(AwardBaseConfigBean object) {
                        // A null config or openStatus false hides the envelope; a request failure
                        // leaves it unchanged.
                        if (object != null && object.openStatus) {
                            reportVideoComplete(object);
                        } else {
                            hide();
                        }
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                    }
                });
    }

    private void playOpeningAnimation() {
        // Hides the other animations first, so only the opening one is visible. When it ends, the
        // static envelope image takes its place.
        binding.ivRedPackage.setVisibility(GONE);
        binding.lavRedEnvelopsFirstCircle.cancelAnimation();
        binding.lavRedEnvelopsFirstCircle.setVisibility(GONE);
        binding.lavRedEnvelopsReceive.cancelAnimation();
        binding.lavRedEnvelopsReceive.setVisibility(GONE);

        // Listeners are cleared before adding one, so repeated cycles do not stack end handlers.
        binding.lavRedEnvelopsOpening.removeAllAnimatorListeners();
        binding.lavRedEnvelopsOpening.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.lavRedEnvelopsOpening.setVisibility(GONE);
                binding.ivRedPackage.setVisibility(VISIBLE);
            }
        });
        binding.lavRedEnvelopsOpening.setVisibility(VISIBLE);
        binding.lavRedEnvelopsOpening.setAnimation("anim/red_envelopes_opening.json");
        binding.lavRedEnvelopsOpening.playAnimation();
    }

    private void initCountdownAnimation() {
        if (countdownAnimator == null) {
            // The 0 to 1000 range is passed straight to the progress view as its progress value on
            // every frame.
            countdownAnimator = ValueAnimator.ofInt(0, 1000);
            countdownAnimator.setDuration(circleTime * 1000L);
            countdownAnimator.setInterpolator(new LinearInterpolator());
            countdownAnimator.setRepeatCount(circleNum - 1);

            countdownAnimator.addUpdateListener(this::onCountdownUpdate);

            Logger.d(TAG, "initCountdownAnimation init mCircleTime = " + circleTime + ", mCircleNum = " + circleNum);
            countdownAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    countdownCanceled = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    countdownCanceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Logger.d(TAG, "CountdownAnimation onAnimationEnd, circleTime = " + circleTime + ", circleNum = " + circleNum + ", mCurCircleNum = " + curCircleNum);
                    if (countdownCanceled) {
                        return;
                    }
                    // Counts the final lap. The earlier laps are counted in onAnimationRepeat,
                    // which does not fire after the last pass.
                    updateCircleCount(++curCircleNum);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    Logger.d(TAG, "CountdownAnimation onAnimationRepeat, circleTime = " + circleTime + ", circleNum = " + circleNum + ", mCurCircleNum = " + curCircleNum);
                    updateCircleCount(++curCircleNum);
                }
            });
        }
    }

    // 定义一个弹动插值器
    static class ElasticInterpolator implements Interpolator {
        private final float period;

        public ElasticInterpolator(float period) {
            this.period = period;
        }

        @Override
        public float getInterpolation(float input) {
            // Computes 2^(-10t)·sin((t - p/4)·2π/p) + 1, which is 0 at t = 0 and settles toward 1
            // with decaying overshoot. With p = 0.5, t = 1 gives 1 - 1/1024.
            return (float) (Math.pow(2, -10 * input) * Math.sin((input - period / 4) * (2 * Math.PI) / period) + 1);
        }
    }

    private void playScaleAnimation() {
        binding.ivRedPackage.setVisibility(VISIBLE);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.ivRedPackage, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.ivRedPackage, "scaleY", 0.5f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        // The scale runs from half size to full size over one second, with a springy overshoot.
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new ElasticInterpolator(0.5f));
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.start();
    }

    private void playReceiveAnimation() {
        binding.ivRedPackage.setVisibility(GONE);
        binding.lavRedEnvelopsFirstCircle.cancelAnimation();
        binding.lavRedEnvelopsFirstCircle.setVisibility(GONE);
        binding.lavRedEnvelopsOpening.cancelAnimation();
        binding.lavRedEnvelopsOpening.setVisibility(GONE);
        binding.lavRedEnvelopsReceive.setVisibility(VISIBLE);
        binding.lavRedEnvelopsReceive.setAnimation("anim/red_envelopes_receive.json");
        binding.lavRedEnvelopsReceive.playAnimation();
        // Repeat settings make the claim animation loop without end until another animation
        // cancels it.
        binding.lavRedEnvelopsReceive.setRepeatMode(ValueAnimator.RESTART);
        binding.lavRedEnvelopsReceive.setRepeatCount(ValueAnimator.INFINITE);
    }

    private void onCountdownUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        binding.progressView.setProgress(value);
    }

    private void playFirstCircleAnimation() {
        binding.ivRedPackage.setVisibility(GONE);
        binding.lavRedEnvelopsOpening.cancelAnimation();
        binding.lavRedEnvelopsOpening.setVisibility(GONE);
        binding.lavRedEnvelopsReceive.cancelAnimation();
        binding.lavRedEnvelopsReceive.setVisibility(GONE);
        // When the first-circle animation ends, it hands over to the scale-up of the static
        // envelope.
        binding.lavRedEnvelopsFirstCircle.removeAllAnimatorListeners();
        binding.lavRedEnvelopsFirstCircle.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.lavRedEnvelopsFirstCircle.setVisibility(GONE);
                playScaleAnimation();
            }
        });

        binding.lavRedEnvelopsFirstCircle.setVisibility(VISIBLE);
        binding.lavRedEnvelopsFirstCircle.setAnimation("anim/red_envelopes_first_circle.json");
        binding.lavRedEnvelopsFirstCircle.playAnimation();

        // The player can be null between detaching and reattaching the view, and then no sound
        // plays.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    private void logEvent(String eventName) {
        SensorsEventTracker.trackWithName(eventName);
    }

    private void hideTipsBubble() {
        binding.clTipsBubble.setVisibility(GONE);
    }

    private void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mediaPlayer == null) {
            initMediaPlayer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching releases the click helper and the audio player. It also cancels the countdown,
        // whose cancel callback keeps that cancel from counting a lap.
        if (adHelper != null) {
            adHelper.release();
        }

        if (mediaPlayer != null) {
            // Cleared so that onAttachedToWindow creates a new player if the view is attached
            // again.
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }
    }
}
