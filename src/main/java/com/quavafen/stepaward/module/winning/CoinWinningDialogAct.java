/*
 * Shows a coin reward dialog built from a JSON config passed in the intent, with an optional
 * button that plays a rewarded video to multiply the award. initView parses the config and opens
 * the first result page with a close countdown. initData reads configBean, so it needs initView to
 * have run first; it fetches the balance and loads up to three ads: a flow ad inside a container,
 * an ad shown on close, and the video. The video's ecpm is sent once to get the multiplier, and
 * closing the video claims the multiplied award. Flags shared by ad listeners and clicks decide
 * whether a tap plays the video, shows a loading screen or shows a failure screen.
 */
package com.quavafen.stepaward.module.winning;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.google.gson.GsonBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.ab.CommonABTestManager;
import com.quavafen.stepaward.business.net.bean.FromBean;
import com.quavafen.stepaward.business.net.bean.newcoin.AwardFlowDoubleCoinBean;
import com.quavafen.stepaward.business.net.bean.newcoin.GetUserBalanceBean;
import com.quavafen.stepaward.business.net.bean.newcoin.GetUserMultipleBean;
import com.quavafen.stepaward.databinding.DialogActGeneralWinningBinding;
import com.quavafen.stepaward.module.winning.bean.CoinWinningDialogConfigBean;
import com.zensaza.app.StringCipher;
import com.obraren.scenead.ext.AdWorkerExt;
import com.obraren.scenead.ext.SimpleAdListenerExt;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.tool.base.activity.AbstractActivity;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.utils.Logger;
import com.obraren.tool.utils.CipherUtils;

import unnamed.SensorsEventTracker;
import unnamed.ReportConfig;

/**
 * @Description 步数金币中奖的对话框
 */
@Route(path = "/main/activity/GeneralWinningDialogAct")
public class CoinWinningDialogAct extends AbstractActivity<DialogActGeneralWinningBinding> implements View.OnClickListener {
    private final String TAG = StringCipher.decode("");
    /**
     * Caps retries separately for the video ad, through the retry button, and for the flow ad,
     * through its failure callbacks. Each counter goes from 0 to 3, so there are at most three
     * reloads after the first load.
     */
    private final int MAX_RELOAD_TIME = 3;
    /**
     * The multiplier shown on the tag before the server answers. multipleIncreaseAnimation skips
     * its pop animation when the server returns this same value.
     */
    private final String DEFAULT_VIDEO_MULTIPLE = StringCipher.decode("");
    /**
     * JSON for CoinWinningDialogConfigBean, written by the generated injector from the intent
     * extra. It is package-private so the injector can assign it.
     */
    @Autowired(name = "coinConfigString")
    String configString;
    private AdWorkerExt mCloseDialogAdWorker;
    private AdWorkerExt mFlowAdWorker;
    private CountDownTimer mDownTimer;
    private AdWorkerExt mVideoAdWorker;
    /**
     * Set by the video and close ad listeners. isVideoLoaded and isVideoFailed also stop the
     * loading progress animation and choose which screen showVideoAd opens.
     */
    private boolean isCloseDialogAdLoaded = false, isVideoLoaded = false, isVideoFailed = false;
    /*
     * 结果页的类型。0：展示奖励页；1：展示翻倍后的奖励页
     */
    private int resultPageType = 0;
    /**
     * Moves pbLoading from 300 to 1000 while the video loads. The reference is kept so that a new
     * run cancels the previous one.
     */
    private ValueAnimator pbAnimator;
    /**
     * Stays null when there is no config text. Every use below checks for null and then either
     * falls back to a default or skips the related ad.
     */
    private CoinWinningDialogConfigBean configBean;
    /**
     * Turns true on the first tap of the multiply button and is never cleared. Later taps
     * therefore do nothing, and a video that finishes loading afterwards is shown without another
     * tap.
     */
    private boolean waitToShowVideoAd = false;
    /**
     * Makes the multiplier request go out only once, because both load success and load failure
     * call requestMultipleByEcpm.
     */
    private boolean isRequestMultipleByEcpm = false;
    /**
     * Retry counters checked against MAX_RELOAD_TIME by reloadVideoAdOrFinish and reloadFlowAd.
     */
    private int videoAdReloadTimes = 0, flowAdReloadTimes = 0;


    @Override
    protected void initData() {
        initCoinData();
        // Each load returns at once and reports through its own listener, so the three ads and the
        // balance request proceed independently.
        loadFlowAd();
        loadCloseDialogAd();
        loadVideoAd();
    }

    private void initCoinData() {
        // Without a config, the ticker gets a fixed fallback text instead of the coin count.
        String coinNumber = configBean == null ? StringCipher.decode("") : "" + configBean.getCoinNumber();
        // This sets a starting text with the flag off, and the next call then changes the ticker
        // from that text to the coin count.
        binding.winningTickerView.setText(StringCipher.decode(""), false);
        binding.winningTickerView.setText(coinNumber);
        NetworkClient.request(ApiRequestFactory.createRequest(StringCipher.decode("")))
                .callback(new IResponse<GetUserBalanceBean>() {
                    @Override
                    public void onSuccess(GetUserBalanceBean bean) {
                        // The format takes the coin count first and the balance second, and the
                        // result is rendered as HTML markup.
                        Spanned coinStr = Html.fromHtml(String.format(StringCipher.decode(""),
                                bean.getUserCoin(), bean.getUserBalance()));
                        binding.userCoinInfoUnit.setText(StringCipher.decode(""));
                        binding.userCoinCoinInfoNum.setText(coinStr);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorString) {

                    }
                });
    }

    @Override
    protected void initView() {
        // This must run before initMultipleButton and any ad loading, because all of them read
        // configBean.
        configBean = JSON.parseObject(configString, CoinWinningDialogConfigBean.class);
        binding.rlDoubleBtnContainer.setOnClickListener(this);
        binding.ivWinningClose.setOnClickListener(this);
        binding.tvLoadFailedRetryBtn.setOnClickListener(this);
        binding.ivLoadFailedCloseBtn.setOnClickListener(this);
        // Opens result page type 0 and starts its close countdown before the button is configured.
        showReceiveView();
        initMultipleButton();
    }

    private void initMultipleButton() {
        // There are three outcomes. The button can be visible with the animated default
        // multiplier. For a reward dialog with the button hidden by config, the container keeps
        // its layout visibility but gets a different label and no tag. Otherwise, the button is
        // removed.
        if (configBean != null && !configBean.isHideMultipleButton()) {
            binding.rlDoubleBtnContainer.setVisibility(View.VISIBLE);
            binding.tvMultipleAnim.setVisibility(View.VISIBLE);
            startMultipleAnimation(DEFAULT_VIDEO_MULTIPLE);
        } else {
            if (configBean != null && configBean.isRewardDialog()) {
                binding.tvDoubleBtn.setText(StringCipher.decode(""));
            } else {
                binding.rlDoubleBtnContainer.setVisibility(View.GONE);
            }
            binding.tvMultipleAnim.setVisibility(View.GONE);
        }
    }

    private void loadCloseDialogAd() {
        // When the A/B switch is on for the close position, experiment 154 is queried, and the ad
        // loads unless the returned message matches a fixed value. Without the switch, the ad
        // loads directly.
        if (CommonABTestManager.isEnabled(configBean == null ? null : configBean.getCloseDialogPosition())) {
            CommonABTestManager.requestAbTest(154, (exitCode, message) -> {
                if (message.equalsIgnoreCase(StringCipher.decode(""))) {
                    Logger.info(StringCipher.decode(""), StringCipher.decode(""));
                } else {
                    nativeLoadCloseDialogAd();
                }
            });
        } else {
            nativeLoadCloseDialogAd();
        }
    }

    private void nativeLoadCloseDialogAd() {
        // The worker is created once, and later calls only load it again.
        if (configBean != null && !TextUtils.isEmpty(configBean.getCloseDialogPosition()) && mCloseDialogAdWorker == null) {
            mCloseDialogAdWorker = new AdWorkerExt(this, new SceneAdRequest(configBean.getCloseDialogPosition()), null, new SimpleAdListenerExt() {
                @Override
                public void onAdLoaded() {
                    isCloseDialogAdLoaded = true;
                }

                @Override
                public void onAdShowFailed() {
                    // Finishing on show failure or on close makes this ad the final step of
                    // closing. onClick shows it in place of calling finish().
                    finish();
                }

                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }
        if (mCloseDialogAdWorker != null) {
            mCloseDialogAdWorker.load();
        }
    }

    /*
     * 加载流量广告
     */
    private void loadFlowAd() {
        // Creates the worker once, with flAdContainer as its banner container, and loads it only
        // while the activity is alive. reloadFlowAd comes back here after a failure and reuses the
        // same worker.
        if (configBean != null && !TextUtils.isEmpty(configBean.getFlowPosition()) && mFlowAdWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(binding.flAdContainer);
            mFlowAdWorker = new AdWorkerExt(this, new SceneAdRequest(configBean.getFlowPosition()), adWorkerParams, new SimpleAdListenerExt() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (!isDestroyed() && !isFinishing()) {
                        // Clearing earlier views keeps a successful reload from stacking a new ad
                        // on top of an old one.
                        if (binding.flAdContainer.getChildCount() > 0) {
                            binding.flAdContainer.removeAllViews();
                        }
                        // Showing is posted to the container's queue, so it runs on a later pass
                        // of the main thread after the removal.
                        binding.flAdContainer.post(() -> showFlowAdInContainer());
                    }
                }

                private void showFlowAdInContainer() {
                    if (mFlowAdWorker != null) {
                        mFlowAdWorker.show(CoinWinningDialogAct.this);
                    }
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    Logger.warn(StringCipher.decode(""), StringCipher.decode("") + errorMessage);
                    // All three failure callbacks go through reloadFlowAd, which stops after
                    // MAX_RELOAD_TIME attempts.
                    reloadFlowAd();
                }

                @Override
                public void onAdShowFailed() {
                    Logger.warn(StringCipher.decode(""), StringCipher.decode(""));
                    reloadFlowAd();
                }

                @Override
                public void onAdShowFailed(ErrorInfo errorInfo) {
                    Logger.warn(StringCipher.decode(""), StringCipher.decode("") + errorInfo.getMessage());
                    reloadFlowAd();
                }
            });
        }
        if (!isDestroyed() && !isFinishing() && mFlowAdWorker != null) {
            mFlowAdWorker.load();
        }
    }

    private void loadVideoAd() {
        if (configBean != null && !TextUtils.isEmpty(configBean.getVideoPosition()) && mVideoAdWorker == null) {
            mVideoAdWorker = new AdWorkerExt(this, new SceneAdRequest(configBean.getVideoPosition()), null, new SimpleAdListenerExt() {
                @Override
                public void onAdLoaded() {
                    isVideoLoaded = true;
                    // Sends the loaded ad's ecpm, truncated to int, for the multiplier. It sends 0
                    // when the worker or its ad info is missing.
                    requestMultipleByEcpm(mVideoAdWorker == null || mVideoAdWorker.getAdInfo() == null ? 0 : (int) mVideoAdWorker.getAdInfo().getEcpm());
                    // If the user has already tapped the button, the bar jumps to full and the
                    // video plays with no further tap.
                    if (waitToShowVideoAd && mVideoAdWorker != null) {
                        binding.pbLoading.setProgress(binding.pbLoading.getMax());
                        mVideoAdWorker.show(CoinWinningDialogAct.this);
                        Logger.info(StringCipher.decode(""), StringCipher.decode(""));
                    }
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    Logger.warn(StringCipher.decode(""), StringCipher.decode("") + errorMessage);
                    isVideoFailed = true;
                    // The failure screen appears now only if the user is waiting. Otherwise, the
                    // next tap reaches it through isVideoFailed in showVideoAd.
                    if (waitToShowVideoAd) {
                        videoAdLoadedFailed();
                    }
                    // The multiplier is still requested with ecpm 0, so the tag can update even
                    // without a video.
                    requestMultipleByEcpm(0);
                }

                @Override
                public void onAdShowFailed() {
                    Logger.warn(StringCipher.decode(""), StringCipher.decode(""));
                    // A show failure reuses the failure screen, and its retry button leads to
                    // reloadVideoAdOrFinish.
                    videoAdLoadedFailed();
                }

                @Override
                public void onAdShowFailed(ErrorInfo errorInfo) {
                    Logger.warn(StringCipher.decode(""), StringCipher.decode("") + errorInfo.getMessage() + StringCipher.decode("") + errorInfo.getCode());
                    videoAdLoadedFailed();
                }

                @Override
                public void onAdShowed() {
                    Logger.info(StringCipher.decode(""), StringCipher.decode(""));
                }

                @Override
                public void onAdClosed() {
                    // The multiplied award is claimed whenever the video closes. This listener
                    // does not check how much of it played.
                    multipleReceiveAward();
                }
            });
        }
        if (mVideoAdWorker != null) {
            mVideoAdWorker.load();
            // On a retry after the first tap, the loading screen comes back while the same worker
            // reloads.
            if (waitToShowVideoAd) {
                videoAdLoadingAnimation();
            }
            Logger.info(TAG, StringCipher.decode(""));
        }
    }

    private void multipleIncreaseAnimation(String multiple) {
        // When the server returns the default value, there is no pop. The looping tag started by
        // initMultipleButton keeps running.
        if (DEFAULT_VIDEO_MULTIPLE.equals(multiple)) {
            return;
        }

        // Stops the looping tag animation so it does not mix with the scale from 5 down to 1.
        binding.tvMultipleAnim.clearAnimation();
        binding.tvMultipleAnim.setText(String.format(StringCipher.decode(""), multiple));

        //播放翻倍数字增加的动画
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(binding.tvMultipleAnim,
                StringCipher.decode(""), new float[]{5, 1});
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(binding.tvMultipleAnim,
                StringCipher.decode(""), new float[]{5, 1});
        //添加动画
        AnimatorSet set = new AnimatorSet();
        set.setDuration(700);
        set.playTogether(scaleAnimX, scaleAnimY);
        set.start();

        //重新显示倍数并播放动画
        binding.tvMultipleAnim.postDelayed(() -> startMultipleAnimation(multiple), 700);

        trackEvent(StringCipher.decode(""));
    }

    private void videoAdLoadingAnimation() {
        // Replaces the result content with the loading screen, progress bar and tip, and hides
        // failure controls left from an earlier attempt.
        binding.generalWinningDialogContent.setVisibility(View.GONE);
        binding.ivRewardLoading.setVisibility(View.VISIBLE);
        binding.clRewardingLoading.setVisibility(View.VISIBLE);
        binding.tvLoadFailed.setVisibility(View.GONE);
        binding.tvLoadFailedRetryBtn.setVisibility(View.GONE);
        binding.tvTip.setVisibility(View.VISIBLE);
        binding.ivLoadFailedCloseBtn.setVisibility(View.GONE);
        binding.pbLoading.setVisibility(View.VISIBLE);

        playLoadingProgress();
        trackEvent(StringCipher.decode(""));
    }

    /**
     * Shows the same screen with the failure text, retry button and close button in place of the
     * bar. The bar is reset to 300, the start value used by playLoadingProgress.
     */
    private void videoAdLoadedFailed() {
        binding.generalWinningDialogContent.setVisibility(View.GONE);
        binding.ivRewardLoading.setVisibility(View.VISIBLE);
        binding.clRewardingLoading.setVisibility(View.VISIBLE);
        binding.tvLoadFailed.setVisibility(View.VISIBLE);
        binding.tvLoadFailedRetryBtn.setVisibility(View.VISIBLE);
        binding.pbLoading.setVisibility(View.GONE);
        binding.tvTip.setVisibility(View.GONE);
        binding.ivLoadFailedCloseBtn.setVisibility(View.VISIBLE);
        binding.pbLoading.setProgress(300);
    }

    /**
     * Moves the bar from 300 to 1000 over 5 s, easing in and out. It stops early once the video
     * has loaded or failed, and in the loaded case onAdLoaded then fills the bar to its max.
     */
    private void playLoadingProgress() {
        if (pbAnimator != null) {
            pbAnimator.cancel();
            pbAnimator = null;
        }

        pbAnimator = ValueAnimator.ofInt(300, 1000);
        pbAnimator.setDuration(5000);
        pbAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pbAnimator.addUpdateListener(animation -> {
            // The listeners never touch this animator, so checking the flags on every frame is how
            // it learns the outcome.
            if (isVideoFailed || isVideoLoaded) {
                pbAnimator.cancel();
                return;
            }
            binding.pbLoading.setProgress((Integer) animation.getAnimatedValue());
        });
        pbAnimator.start();
    }

    /**
     * Only the first tap has an effect. A loaded video plays at once. Otherwise the failure or
     * loading screen appears, and onAdLoaded or onAdFailed completes the flow because
     * waitToShowVideoAd is now true.
     */
    private void showVideoAd() {
        if (waitToShowVideoAd) {
            return;
        }
        waitToShowVideoAd = true;

        if (isVideoLoaded) {
            if (mVideoAdWorker != null) {
                mVideoAdWorker.show(this);
                return;
            }
        }
        if (isVideoFailed) {
            videoAdLoadedFailed();
        } else {
            videoAdLoadingAnimation();
        }
    }

    /**
     * With the counter at 0, 1 or 2, a retry increments it and reloads the video. The next tap,
     * with the counter at 3, closes the dialog.
     */
    private void reloadVideoAdOrFinish() {
        if (videoAdReloadTimes < MAX_RELOAD_TIME) {
            videoAdReloadTimes++;
            Logger.info(TAG, StringCipher.decode("") + videoAdReloadTimes);
            videoAdLoadingAnimation();
            loadVideoAd();
        } else {
            Logger.warn(TAG, StringCipher.decode(""));
            finish();
        }
    }

    /**
     * Uses the same limit for the flow ad. After three reloads it only logs and leaves the
     * container as it is.
     */
    private void reloadFlowAd() {
        if (flowAdReloadTimes < MAX_RELOAD_TIME) {
            flowAdReloadTimes++;
            loadFlowAd();
            Logger.info(TAG, StringCipher.decode("") + flowAdReloadTimes);
        } else {
            Logger.warn(TAG, StringCipher.decode(""));
        }
    }

    /**
     * Makes the tag visible with the multiplier text and runs the tag animation from resources. It
     * is used for both the default and the server value.
     */
    private void startMultipleAnimation(String multiple) {
        binding.tvMultipleAnim.setVisibility(View.VISIBLE);
        binding.tvMultipleAnim.setText(String.format(StringCipher.decode(""), multiple));

        //开启动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_double_btn_tag_anim);
        binding.tvMultipleAnim.startAnimation(animation);
    }

    private void trackEvent(String location) {
        // Every tracked event carries the config's source, or an empty text when there is no
        // config.
        SensorsEventTracker.trackPairF(location, configBean != null ? configBean.getFrom() : "");
    }

    /**
     * Switches to result page type 1 with the button hidden and restarts the close countdown. It
     * then asks the server for the multiplied award for this task id, sending an empty id when
     * there is none.
     */
    private void multipleReceiveAward() {
        trackEvent(StringCipher.decode(""));
        resultPageType = 1;
        binding.ivAwardDialogLight.setVisibility(View.VISIBLE);
        binding.rlDoubleBtnContainer.setVisibility(View.GONE);
        binding.generalWinningDialogContent.setVisibility(View.VISIBLE);
        binding.clRewardingLoading.setVisibility(View.GONE);
        binding.ivRewardLoading.setVisibility(View.GONE);
        resultPageCloseCountdown();

        String taskId = configBean == null ? "" : configBean.getTaskId();
        NetworkClient.request(ApiRequestFactory.createRequest(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), TextUtils.isEmpty(taskId) ? "" : taskId)
                .callback(new IResponse<AwardFlowDoubleCoinBean>() {
                    @Override
                    public void onSuccess(AwardFlowDoubleCoinBean bean) {
                        showReceiveAwardResult(bean.getAwardCoin());
                    }

                    @Override
                    public void onFailure(String errorCode, String errorString) {
                        // On failure, the ticker shows a fixed fallback text, and the balance is
                        // still refreshed.
                        showReceiveAwardResult(StringCipher.decode(""));
                    }
                });
    }


    /*
     * 展示领取奖励结果
     */
    private void showReceiveAwardResult(String awardCount) {
        // Puts the award on the ticker and reads the balance again so the line below it shows the
        // new coins. Unlike initCoinData, it leaves the unit label unchanged.
        binding.winningTickerView.setText(awardCount);
        //更新金币数
        NetworkClient.request(ApiRequestFactory.createRequest(StringCipher.decode("")))
                .callback(new IResponse<GetUserBalanceBean>() {
                    @Override
                    public void onSuccess(GetUserBalanceBean bean) {
                        Spanned coinStr = Html.fromHtml(String.format(StringCipher.decode(""),
                                bean.getUserCoin(), bean.getUserBalance()));
                        binding.userCoinCoinInfoNum.setText(coinStr);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorString) {

                    }
                });
    }

    /**
     * 根据ecpm请求翻倍倍数，只请求一次
     */
    private void requestMultipleByEcpm(int ecpm) {
        if (isRequestMultipleByEcpm) {
            return;
        }
        long clientTime = System.currentTimeMillis();
        // The payload joins the ecpm and the client time in milliseconds with a separator, for
        // example 0 plus the current time when the video failed. It is then encrypted with the
        // report key and IV.
        String data = ecpm + StringCipher.decode("") + clientTime;
        String encrypt;
        try {
            encrypt = CipherUtils.getInstance().encrypt(data, StringCipher.decode(""),
                    ReportConfig.getKey(), ReportConfig.getIv());
        } catch (Exception e) {
            e.printStackTrace();
            // If encryption throws, the request is still sent, with an empty value.
            encrypt = "";
        }
        NetworkClient.request(ApiRequestFactory.createRequest(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), encrypt)
                .callback(new IResponse<GetUserMultipleBean>() {
                    @Override
                    public void onSuccess(GetUserMultipleBean bean) {
                        // The server multiplier drives the tag animation. On failure, the default
                        // tag stays.
                        multipleIncreaseAnimation(bean.getMultiple());
                    }

                    @Override
                    public void onFailure(String errorCode, String errorString) {

                    }
                });
        // The flag is set right after sending rather than on the response, so a failed request is
        // never repeated.
        isRequestMultipleByEcpm = true;
    }

    /**
     * 显示领取奖励
     */
    private void showReceiveView() {
        trackEvent(StringCipher.decode(""));
        // Type 0 marks the first result page, and the close handler uses it to choose its event.
        resultPageType = 0;
        binding.generalWinningDialogContent.setVisibility(View.VISIBLE);
        binding.ivAwardDialogLight.setVisibility(View.VISIBLE);
        binding.ivRewardLoading.setVisibility(View.GONE);
        binding.clRewardingLoading.setVisibility(View.GONE);
        showLightAnim();
        resultPageCloseCountdown();
    }

    /**
     * 奖励页的关闭倒计时
     */
    private void resultPageCloseCountdown() {
        // The timer is created once and shared by both result pages. Each call hides the close
        // button and starts a 3 s countdown again with 1 s ticks.
        if (mDownTimer == null) {
            mDownTimer = new CountDownTimer(3 * 1000, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //更新文案
                    int second = (int) (millisUntilFinished / 1000);
                    // millisUntilFinished counts down from about 3000 ms. For example, 2999 / 1000
                    // = 2, plus 1 gives 3, so the label reads 3, 2, 1.
                    binding.winningCountDownClose.setText(String.format(StringCipher.decode(""), second + 1));
                }

                @Override
                public void onFinish() {
                    //显示关闭按钮
                    binding.ivWinningClose.setVisibility(View.VISIBLE);
                    binding.winningCountDownClose.setVisibility(View.GONE);
                }
            };
        }
        binding.ivWinningClose.setVisibility(View.GONE);
        binding.winningCountDownClose.setVisibility(View.VISIBLE);
        mDownTimer.start();
    }

    /**
     * 展示上方的光效
     */
    private void showLightAnim() {
        // The pivot is at 0.5 of the view's own width and height, so the light turns around its
        // center.
        RotateAnimation rotateAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续时间
        rotateAnim.setDuration(3000);
        //设置动画重复次数
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        //每次重复都从头开始
        rotateAnim.setRepeatMode(Animation.RESTART);
        //设置插值器
        rotateAnim.setInterpolator(new LinearInterpolator());
        //开启动画
        binding.ivAwardDialogLight.startAnimation(rotateAnim);
    }

    @Override
    protected DialogActGeneralWinningBinding getBinding(@NonNull LayoutInflater inflater) {
        return DialogActGeneralWinningBinding.inflate(inflater);
    }

    /**
     * Not calling super ignores the back key, so the dialog leaves only through its own buttons or
     * ad callbacks.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void finish() {
        // Every exit, including the close ad's callbacks, comes through here and saves the source
        // as JSON through AdCoreHelper. With HTML escaping off, characters such as < are stored as
        // they are.
        super.finish();
        //保存来源方式
        FromBean fromBean = new FromBean();
        fromBean.setFrom(configBean != null ? configBean.getFrom() : "");
        AdCoreHelper.saveString(StringCipher.decode(""),
                new GsonBuilder().disableHtmlEscaping().create().toJson(fromBean));
        Logger.info(TAG, StringCipher.decode(""));
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_double_btn_container) {
            trackEvent(StringCipher.decode(""));
            showVideoAd();
        } else if (id == R.id.iv_winning_close) {

            //触发关闭点位
            if (resultPageType == 0) {
                trackEvent(StringCipher.decode(""));
            } else {
                trackEvent(StringCipher.decode(""));
            }

            // If A/B key 307 matches a fixed value, the dialog closes at once. Otherwise, a loaded
            // close ad is shown, and its close or show failure finishes the activity.
            if (CommonABTestManager.getAbValue(307).equalsIgnoreCase(StringCipher.decode(""))) {
                Logger.info(TAG, StringCipher.decode(""));
                finish();
            } else {
                Logger.info(TAG, StringCipher.decode(""));
                //关闭结果页的弹窗广告是否已加载
                if (isCloseDialogAdLoaded) {
                    // Only this worker's listener sets isCloseDialogAdLoaded, so
                    // mCloseDialogAdWorker is non-null here.
                    mCloseDialogAdWorker.show(this);
                } else {
                    finish();
                }
            }
        } else if (id == R.id.tv_load_failed_retry_btn) {
            trackEvent(StringCipher.decode(""));
            // Each retry counts toward MAX_RELOAD_TIME, and the limit ends in finish().
            reloadVideoAdOrFinish();
        } else if (id == R.id.iv_load_failed_close_btn) {
            trackEvent(StringCipher.decode(""));
            finish();
        }
        // Reports the click to the analytics SDK after every branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        // Releases every ad worker that was created and cancels the countdown, so its ticks no
        // longer touch the views.
        super.onDestroy();
        if (mFlowAdWorker != null) {
            mFlowAdWorker.destroy();
        }
        if (mCloseDialogAdWorker != null) {
            mCloseDialogAdWorker.destroy();
        }
        if (mVideoAdWorker != null) {
            mVideoAdWorker.destroy();
        }
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
    }
}
