/*
 * Runs a full-screen red-packet flow: an intro animation plays while two high-price ads (a video
 * and a table plaque) load, and the red packet then appears. Tapping open shows whichever
 * high-price ad wins an eCPM comparison, or falls back to a loading bar plus an ordinary video ad.
 * Closing either high-price ad or the ordinary video calls receiveAward with that ad's eCPM.
 * receiveAward switches to the result layout, sends the encrypted eCPM to the server and displays
 * the coins. Loaded, failed and shown flags are shared between the ad callbacks and the click
 * handlers, and they decide which layout or ad comes next.
 */
package com.quavafen.stepaward.module.winning;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.ab.CommonABTestManager;
import com.quavafen.stepaward.business.net.bean.FromBean;
import com.quavafen.stepaward.business.net.bean.newcoin.AwardSurpriseRedPackageBean;
import com.quavafen.stepaward.business.net.bean.newcoin.GetUserBalanceBean;
import com.quavafen.stepaward.databinding.DialogActSurpriseRedPackageBinding;
import com.quavafen.stepaward.module.lauch.statistics.RevenueReporter;
import com.quavafen.stepaward.module.strategy.RewardConfigManager;
import com.quavafen.stepaward.module.winning.bean.EncryptValueBean;
import com.quavafen.stepaward.module.winning.bean.SurpriseRedPackageDialogConfigBean;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.AdInfo2;
import com.obraren.scenead.ext.AdWorkerExt;
import com.obraren.scenead.ext.SimpleAdListenerExt;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.tool.base.activity.AbstractActivity;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.utils.EncryptUtils;
import com.obraren.tool.utils.HandlerUtils;
import com.obraren.tool.utils.Logger;

import unnamed.SensorsEventTracker;
import unnamed.ReportConfig;

/**
 * 惊喜红包页面
 */
@Route(path = "/main/activity/SurpriseRedPackageDialogAct")
public class SurpriseRedPackageDialogAct extends AbstractActivity<DialogActSurpriseRedPackageBinding>
        implements View.OnClickListener {

    private final String TAG = StringCipher.decode("");

    /**
     * Feed ad rendered inside flAdContainer; it is created only when the config names a flow
     * position.
     */
    private AdWorkerExt mFlowAdWorker;

    /**
     * 高价格视频广告
     */
    private AdWorkerExt mHighPriceVideoAdWorker;

    /**
     * Fallback video ad from the configured video position, used when no high-price ad is ready at
     * the moment the red packet is opened.
     */
    private AdWorkerExt mSimpleVideoAdWorker;

    /**
     * 高价格小图广告
     **/
    private AdWorkerExt mHighPriceTablePlaqueAdWorker;

    /**
     * 关闭弹窗小图广告
     **/
    private AdWorkerExt mSimpleTablePlaqueAdWorker;

    /**
     * Drives the loading progress bar from 0 to 1000 over three seconds; it is created once and
     * reused by later startLoading calls.
     */
    private ValueAnimator mAdLoadingAnimator;

    /**
     * Counts completed loading-bar runs; after the third run the reload and close controls appear.
     */
    private int mLoadingCount = 0;

    private boolean isSimpleTablePlaqueLoaded = false;

    /**
     * Load and fail flags for the two high-price ads, set only from their callbacks;
     * getLoadedAdByEcpmStrategy and the early end of the intro both read them.
     */
    private boolean isHighPriceVideoLoaded = false;
    private boolean isHighPriceTablePlaqueLoaded = false;
    private boolean isHighPriceVideoFailed = false;
    private boolean isHighPriceTablePlaqueFailed = false;

    /**
     * Set by the close-dialog ad's show callbacks and checked 1.5 s after the show request to
     * decide whether to finish instead.
     */
    private boolean isSimpleTablePlaqueShowed = false;

    /**
     * Set once the user has asked for the ordinary video, so its load callback shows it as soon as
     * it arrives.
     */
    private boolean canShowSimpleVideoAd = false;
    private boolean isSimpleVideoAdLoaded = false;

    /**
     * Marks a failed ordinary-video load so that showSimpleVideoAd knows to request it again.
     */
    private boolean isSimpleVideoAdFailed = false;

    /**
     * Three-second countdown on the result screen before the close icon appears; it is built
     * lazily and cancelled in onDestroy.
     */
    private CountDownTimer mDownTimer;

    /**
     * JSON config filled from the Intent by the generated ARouter syringe and parsed in initView.
     */
    @Autowired(name = "redPackageConfigString")
    String configString;

    private SurpriseRedPackageDialogConfigBean configBean;

    /**
     * True only after the award request succeeds, so finish then sends the extra H5 notification
     * carrying the from value.
     */
    private boolean canNotifyH5ExecCoinAnim = false;

    /**
     * 关闭加载动画
     */
    private void closeLoading() {
        binding.clLoadingContainer.setVisibility(View.GONE);
        // The animator exists only after startLoading, so the null check covers a video that shows
        // without the bar ever having started.
        if (mAdLoadingAnimator != null) {
            mAdLoadingAnimator.cancel();
        }
    }

    /**
     * 按ecpm策略获取已加载的广告
     */
    private AdWorkerExt getLoadedAdByEcpmStrategy() {
        // Returns null when neither high-price ad has loaded, returns the loaded one when only one
        // has, and otherwise compares their eCPMs.
        if (!isHighPriceVideoLoaded && !isHighPriceTablePlaqueLoaded) {
            return null;
        }
        if (!isHighPriceTablePlaqueLoaded) {
            return mHighPriceVideoAdWorker;
        }
        if (!isHighPriceVideoLoaded) {
            return mHighPriceTablePlaqueAdWorker;
        }
        AdInfo2 highPriceVideoAdInfo = mHighPriceVideoAdWorker.getAdInfo();
        AdInfo2 highPriceTablePlaqueAdInfo = mHighPriceTablePlaqueAdWorker.getAdInfo();
        // Both flags are already true at this point; the null checks on AdInfo2 make the method
        // return null if either ad reports no info.
        if (isHighPriceVideoLoaded && isHighPriceTablePlaqueLoaded && highPriceTablePlaqueAdInfo != null && highPriceVideoAdInfo != null) {
            Logger.log(TAG, StringCipher.decode("") + highPriceVideoAdInfo.getEcpm() + StringCipher.decode("") + highPriceTablePlaqueAdInfo.getEcpm());
            // The video wins only when its eCPM exceeds the plaque's by more than 50. For example,
            // 180 against 120 gives 60 and picks the video, while 150 against 120 gives 30 and
            // picks the plaque, so near-ties favour the plaque.
            if (highPriceVideoAdInfo.getEcpm() - highPriceTablePlaqueAdInfo.getEcpm() > 50) {
                return mHighPriceVideoAdWorker;
            } else {
                return mHighPriceTablePlaqueAdWorker;
            }
        }
        return null;
    }

    /**
     * Creates the close-dialog plaque worker once, then loads it; the ad is shown later by
     * showSimpleTablePlaqueAdTimeOut, and configBean must be non-null here.
     */
    private void loadCloseDialogAd() {
        if (mSimpleTablePlaqueAdWorker == null) {
            mSimpleTablePlaqueAdWorker = new AdWorkerExt(this, new SceneAdRequest(configBean.getCloseDialogPosition()), null, new SimpleAdListenerExt() {

                @Override
                public void onAdClosed() {
                    Logger.log(StringCipher.decode(""), StringCipher.decode(""));
                    // Closing this ad is the last step of the page, so it ends the activity.
                    finish();
                }

                @Override
                public void onAdFailed(String s) {
                    Logger.log(StringCipher.decode(""), StringCipher.decode("") + s);

                }

                @Override
                public void onAdLoaded() {
                    // This flag alone gates showSimpleTablePlaqueAdTimeOut; a failed load leaves
                    // it false, so that path simply finishes.
                    isSimpleTablePlaqueLoaded = true;
                    Logger.log(StringCipher.decode(""), StringCipher.decode(""));

                }

                @Override
                public void onAdShowFailed() {
                    // A show failure also ends the activity, because
                    // showSimpleTablePlaqueAdTimeOut has already hidden the other panels.
                    isSimpleTablePlaqueShowed = false;
                    finish();
                    Logger.log(StringCipher.decode(""), StringCipher.decode(""));

                }

                @Override
                public void onAdShowed() {
                    // Suppresses the 1.5-second fallback finish that
                    // showSimpleTablePlaqueAdTimeOut schedules.
                    isSimpleTablePlaqueShowed = true;
                    trackEvent("", StringCipher.decode(""));
                    Logger.log(StringCipher.decode(""), StringCipher.decode(""));
                }
            });
        }
        mSimpleTablePlaqueAdWorker.load();
    }

    /**
     * 加载信息流广告
     */
    private void loadFlowAd() {
        // Without a flow position the worker is never built, mFlowAdWorker stays null and nothing
        // loads.
        if (configBean != null && !TextUtils.isEmpty(configBean.getFlowPosition())) {
            if (mFlowAdWorker == null) {
                AdWorkerParams adWorkerParams = new AdWorkerParams();
                // The ad renders into flAdContainer through the banner-container parameter.
                adWorkerParams.setBannerContainer(binding.flAdContainer);
                mFlowAdWorker = new AdWorkerExt(this, new SceneAdRequest(configBean.getFlowPosition()), adWorkerParams, new SimpleAdListenerExt() {

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The load can complete after the page has started closing, so callbacks
                        // on a finishing or destroyed activity are dropped.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        // Clears any earlier ad views so that a reload does not stack ads in the
                        // container.
                        if (binding.flAdContainer.getChildCount() > 0) {
                            binding.flAdContainer.removeAllViews();
                        }
                        // Showing is posted to the container's queue, so it runs in a later
                        // main-thread message rather than inside the load callback.
                        binding.flAdContainer.post(() -> showFlowAd());
                    }

                    private void showFlowAd() {
                        if (mFlowAdWorker != null) {
                            mFlowAdWorker.show(SurpriseRedPackageDialogAct.this);
                        }
                    }
                });
            }
        }

        // Loads on every call, including reloads of an already built worker.
        if (mFlowAdWorker != null) {
            mFlowAdWorker.load();
        }

    }

    /**
     * 加载高价格小图广告
     */
    private void loadHighPriceTablePlaqueAdWorker() {
        // Builds the high-price plaque worker once; its load result, together with the video's,
        // can end the intro animation early.
        if (mHighPriceTablePlaqueAdWorker == null) {
            mHighPriceTablePlaqueAdWorker = new AdWorkerExt(this, new SceneAdRequest(StringCipher.decode("")), null, new SimpleAdListenerExt() {


                @Override
                public void onAdClosed() {
                    // Closing the plaque counts as having watched it, so the award is claimed with
                    // this ad's eCPM.
                    double adEcpm = mHighPriceTablePlaqueAdWorker.getAdInfo().getEcpm();
                    receiveAward(adEcpm);
                }


                @Override
                public void onAdLoaded() {
                    isHighPriceTablePlaqueLoaded = true;
                    Logger.log(StringCipher.decode(""), StringCipher.decode(""));

                    // The intro is cancelled only once both high-price requests have settled. The
                    // cancel reaches the listener added in showHighPriceLoading, which reveals the
                    // red packet.
                    if (isHighPriceVideoFailed || isHighPriceVideoLoaded) {
                        Logger.log(StringCipher.decode(""), StringCipher.decode(""));
                        binding.lottieView.cancelAnimation();
                    }

                }

                @Override
                public void onAdFailed(String s) {
                    // A failure also counts as settled, so a failing plaque does not hold the
                    // intro until its natural end.
                    isHighPriceTablePlaqueFailed = true;
                    Logger.log(StringCipher.decode(""), StringCipher.decode(""));

                    if (isHighPriceVideoFailed || isHighPriceVideoLoaded) {
                        Logger.log(StringCipher.decode(""), StringCipher.decode(""));
                        binding.lottieView.cancelAnimation();
                    }
                }


                @Override
                public void onAdShowed() {
                    trackEvent("", StringCipher.decode(""));
                }
            });
        }
        mHighPriceTablePlaqueAdWorker.load();
    }

    /**
     * Does for the high-price video what the plaque loader does: build once, load, and end the
     * intro when both requests have settled.
     */
    private void loadHighPriceVideoAdWorker() {
        if (mHighPriceVideoAdWorker == null) {
            mHighPriceVideoAdWorker = new AdWorkerExt(this, new SceneAdRequest(StringCipher.decode("")), null, new SimpleAdListenerExt() {

                @Override
                public void onAdClosed() {
                    // The award carries the eCPM of the ad actually watched, and receiveAward
                    // sends it to the server.
                    double adEcpm = mHighPriceVideoAdWorker.getAdInfo().getEcpm();
                    receiveAward(adEcpm);
                }


                @Override
                public void onAdLoaded() {
                    isHighPriceVideoLoaded = true;
                    Logger.log(StringCipher.decode(""), StringCipher.decode(""));
                    // Example: the plaque has already failed and the video now loads, so the intro
                    // is cancelled and the red packet shows at once.
                    if (isHighPriceTablePlaqueFailed || isHighPriceTablePlaqueLoaded) {
                        Logger.log(StringCipher.decode(""), StringCipher.decode(""));
                        binding.lottieView.cancelAnimation();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    isHighPriceVideoFailed = true;
                    Logger.log(StringCipher.decode(""), StringCipher.decode(""));
                    if (isHighPriceVideoFailed && (isHighPriceTablePlaqueFailed || isHighPriceTablePlaqueLoaded)) {
                        Logger.log(StringCipher.decode(""), StringCipher.decode(""));
                        binding.lottieView.cancelAnimation();
                    }
                }


                @Override
                public void onAdShowed() {
                    trackEvent(StringCipher.decode(""), "");
                }
            });
        }
        Logger.log(TAG, StringCipher.decode(""));
        mHighPriceVideoAdWorker.load();
    }

    /**
     * 加载小图广告
     */
    private void loadSimpleTablePlaqueAdWorker() {
        // When the close-dialog position is under an A/B test, experiment 154 decides
        // asynchronously whether the ad is loaded; otherwise it loads directly.
        if (CommonABTestManager.isAbTestPosition(configBean == null ? null : configBean.getCloseDialogPosition())) {
            //关闭弹窗广告
            CommonABTestManager.requestAbValue(154, (code, value) -> {
                // A matching value skips the load, which leaves isSimpleTablePlaqueLoaded false,
                // so the winning-close path just finishes.
                if (value.equalsIgnoreCase(StringCipher.decode(""))) {
                    Logger.log(StringCipher.decode(""), StringCipher.decode(""));
                } else {
                    loadCloseDialogAd();
                }
            });
        } else {
            loadCloseDialogAd();
        }

    }

    /**
     * Creates the fallback video worker once from the configured video position and loads it;
     * configBean is dereferenced here and in the load callback, so it must be set.
     */
    private void loadSimpleVideoAd() {
        if (mSimpleVideoAdWorker == null) {
            mSimpleVideoAdWorker = new AdWorkerExt(this, new SceneAdRequest(configBean.getVideoPosition()), null, new SimpleAdListenerExt() {

                @Override
                public void onAdClosed() {
                    double adEcpm = mSimpleVideoAdWorker.getAdInfo().getEcpm();
                    receiveAward(adEcpm);
                }

                @Override
                public void onAdLoaded() {
                    isSimpleVideoAdLoaded = true;
                    // A fresh load clears any earlier failure so that showSimpleVideoAd does not
                    // reload it.
                    isSimpleVideoAdFailed = false;
                    // Shows the ad immediately only if the user already tapped open or reload;
                    // otherwise it waits for showSimpleVideoAd.
                    if (mSimpleVideoAdWorker != null && canShowSimpleVideoAd) {
                        mSimpleVideoAdWorker.show(SurpriseRedPackageDialogAct.this);
                        closeLoading();
                    }
                    // Revenue is reported on load, not on show, and only for positions that
                    // RevenueReporter.isSupportedSource accepts.
                    if(RevenueReporter.isSupportedSource(configBean.getVideoPosition())){
                        RevenueReporter.reportRevenue(0, mSimpleVideoAdWorker.getAdInfo().getEcpm(), configBean.getVideoPosition());
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    // Records the failure for the next showSimpleVideoAd call and switches the
                    // loading panel to its reload state.
                    isSimpleVideoAdFailed = true;
                    stopLoading();
                }


                @Override
                public void onAdShowed() {
                    trackEvent(StringCipher.decode(""), "");
                }
            });
        }
        mSimpleVideoAdWorker.load();
    }

    /**
     * Switches to the result layout, starts the close countdown and the light spin, then claims
     * the award from the server with the encrypted eCPM.
     */
    private void receiveAward(double ecpm) {
        binding.clRedPackageContainer.setVisibility(View.GONE);
        binding.clLoadingContainer.setVisibility(View.GONE);
        binding.generalWinningDialogContent.setVisibility(View.VISIBLE);

        trackEvent(StringCipher.decode(""), "");

        resultPageCloseCountdown();
        showLightAnim();

        long time = System.currentTimeMillis();
        // The eCPM and the current time are paired in one JSON payload before encryption.
        EncryptValueBean valueBean = new EncryptValueBean(ecpm, time);
        String encryptJson = new Gson().toJson(valueBean);
        String encryValue = "";
        try {
            encryValue = EncryptUtils.getInstance().encrypt(encryptJson, StringCipher.decode(""),
                    ReportConfig.getKey(), ReportConfig.getIv());
        }catch (Exception e){
            e.printStackTrace();
        }


        NetworkClient.request(ApiRequestFactory.buildUrl(StringCipher.decode(""))).addParam(StringCipher.decode(""), encryValue).execute(new IResponse<AwardSurpriseRedPackageBean>() {
            @Override
            public void onFailure(String message, String code) {
                // On failure a fixed coin text is shown, so the result screen is still filled in.
                String coinValue = StringCipher.decode("");
                showCoinReward(coinValue);
            }

            @Override
            public void onSuccess(AwardSurpriseRedPackageBean data) {
                // Setting the flag here means finish sends its H5 notification only after a
                // confirmed award.
                canNotifyH5ExecCoinAnim = true;
                AdCoreHelper.notifyH5(StringCipher.decode(""), StringCipher.decode(""));
                String coinValue = data.getAwardCoin();
                showCoinReward(coinValue);
            }
        });
    }

    /**
     * 设置下三秒倒计时
     */
    private void resultPageCloseCountdown() {
        // The timer is built once and restarted on later calls; the close icon stays hidden until
        // onFinish.
        if (mDownTimer == null) {
            mDownTimer = new CountDownTimer(3 * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Seconds are floored and then shifted by one. For example, about 2,990 ms
                    // left gives 2 + 1 = 3, and about 990 ms left gives 0 + 1 = 1.
                    Long targetTime = millisUntilFinished / 1000;
                    binding.winningCountDownClose.setText(String.format(StringCipher.decode(""), targetTime.intValue() + 1));

                }

                @Override
                public void onFinish() {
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
     * 领取奖励成功，展示浮动金币
     */
    private void showCoinReward(String coin) {
        // The first setText, without animation, resets the ticker, so the second call animates
        // from that start to the coin value.
        binding.winningTickerView.setText(StringCipher.decode(""), false);
        binding.winningTickerView.setText(coin);
        // 获取用户金币信息
        NetworkClient.request(ApiRequestFactory.buildUrl(StringCipher.decode(""))).execute(new IResponse<GetUserBalanceBean>() {
            @Override
            public void onSuccess(GetUserBalanceBean data) {
                // The balance line is built as HTML from the user's coin count and balance, then
                // shown as a Spanned.
                Spanned spanned = Html.fromHtml(String.format(StringCipher.decode(""), data.getUserCoin(), data.getUserBalance()));
                binding.userCoinInfoUnit.setText(StringCipher.decode(""));
                binding.userCoinCoinInfoNum.setText(spanned);
            }

            // A failed balance request leaves the balance text as it was.
            @Override
            public void onFailure(String message, String code) {

            }
        });

    }

    /**
     * 展示高价加载动画
     */
    private void showHighPriceLoading() {
        // Hides every panel so that only the intro animation is visible while the high-price ads
        // load.
        binding.clRedPackageContainer.setVisibility(View.GONE);
        binding.ivAwardDialogLight.setVisibility(View.GONE);
        binding.generalWinningDialogContent.setVisibility(View.GONE);
        binding.clLoadingContainer.setVisibility(View.GONE);
        // Cancel and natural end both reveal the red packet, so it appears either when the
        // high-price loads settle or when the intro runs out.
        binding.lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                showRedPackageLayout();
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation, isReverse);
                showRedPackageLayout();
            }
        });

        binding.lottieView.setAnimation(StringCipher.decode(""));
        binding.lottieView.playAnimation();
    }

    /**
     * 显示高值图片旋转动画
     */
    private void showLightAnim() {
        // Spins around the view's centre, one turn every three seconds, repeating until the
        // animation is cleared.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3 * 1000);
        //永远旋转
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        binding.ivAwardDialogLight.startAnimation(rotateAnimation);
    }

    /**
     * 显示光子旋转
     */
    private void showPhotonAnim() {
        // A faster linear spin of one turn per second, so the photon keeps a constant speed
        // without easing between turns.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        //永远旋转
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        binding.ivRedPackagePhoton.startAnimation(rotateAnimation);
    }

    /**
     * 展示红包页面
     */
    private void showRedPackageLayout() {
        // Final state of the intro: only the red-packet container is visible, and its photon
        // starts spinning.
        binding.lottieView.setVisibility(View.GONE);
        binding.ivAwardDialogLight.setVisibility(View.GONE);
        binding.generalWinningDialogContent.setVisibility(View.GONE);
        binding.clLoadingContainer.setVisibility(View.GONE);
        binding.clRedPackageContainer.setVisibility(View.VISIBLE);
        showPhotonAnim();
        trackEvent(StringCipher.decode(""), "");
    }

    /**
     * Shows the close-dialog plaque if it loaded, after hiding all panels; otherwise it finishes
     * at once.
     */
    private void showSimpleTablePlaqueAdTimeOut() {

        if (isSimpleTablePlaqueLoaded && mSimpleTablePlaqueAdWorker != null) {
            binding.ivAwardDialogLight.setVisibility(View.GONE);
            binding.generalWinningDialogContent.setVisibility(View.GONE);
            binding.clRedPackageContainer.setVisibility(View.GONE);
            binding.clLoadingContainer.setVisibility(View.GONE);
            mSimpleTablePlaqueAdWorker.show(this);
            // 广告未在限定时间内展示则直接关闭
            HandlerUtils.postDelayed(() -> {
                // If the ad has not reported onAdShowed within 1500 ms, the page closes, unless it
                // is already finishing or destroyed.
                if (!isSimpleTablePlaqueShowed) {
                    if (!isFinishing() && !isDestroyed()) {
                        trackEvent(StringCipher.decode(""), "");
                        finish();
                    }
                }
            }, 1500);
        } else {
            finish();
        }

    }

    /**
     * Marks the video as wanted, shows it now if it has already loaded, and starts a new load when
     * no worker exists or the last load failed.
     */
    private void showSimpleVideoAd() {
        canShowSimpleVideoAd = true;
        if (mSimpleVideoAdWorker != null && isSimpleVideoAdLoaded) {
            mSimpleVideoAdWorker.show(this);
        }
        if (mSimpleVideoAdWorker == null || isSimpleVideoAdFailed) {
            loadSimpleVideoAd();
        }
        // Cleared after the reload starts, so a second tap before the result arrives does not
        // trigger another load.
        isSimpleVideoAdFailed = false;

    }

    /**
     * 开始加载
     */
    private void startLoading() {
        // Shows the loading panel with the progress bar and hides the reload and close controls
        // until the bar has run three times.
        binding.clRedPackageContainer.setVisibility(View.GONE);
        binding.ivAwardDialogLight.setVisibility(View.GONE);
        binding.generalWinningDialogContent.setVisibility(View.GONE);
        binding.clLoadingContainer.setVisibility(View.VISIBLE);
        binding.tvReload.setVisibility(View.GONE);
        binding.pbLoading.setVisibility(View.VISIBLE);
        binding.ivLoadingClose.setVisibility(View.GONE);
        if (mAdLoadingAnimator == null) {
            // pbLoading receives values from 0 to 1000 spread linearly over three seconds.
            mAdLoadingAnimator = ValueAnimator.ofInt(0, 1000);
            mAdLoadingAnimator.setDuration(3 * 1000L);
            mAdLoadingAnimator.setInterpolator(new LinearInterpolator());
            mAdLoadingAnimator.addUpdateListener(animation -> {
                int loadValue = (int) animation.getAnimatedValue();
                binding.pbLoading.setProgress(loadValue);
            });
            mAdLoadingAnimator.addListener(new AnimatorListenerAdapter() {


                @Override
                public void onAnimationEnd(Animator animation) {

                    // Each completed run increments the count. Runs one and two restart the bar,
                    // and the third reveals reload and close, about nine seconds after the start.
                    mLoadingCount++;
                    if (mLoadingCount < 3) {
                        mAdLoadingAnimator.start();
                    } else {

                        binding.pbLoading.setVisibility(View.GONE);
                        binding.tvReload.setVisibility(View.VISIBLE);
                        binding.ivLoadingClose.setVisibility(View.VISIBLE);

                        trackEvent(StringCipher.decode(""), "");
                    }
                }
            });
        }
        // A running bar is left alone so that repeated taps do not reset it; otherwise the count
        // restarts at zero.
        if (!mAdLoadingAnimator.isRunning()) {
            mLoadingCount = 0;
            trackEvent(StringCipher.decode(""), "");
            mAdLoadingAnimator.start();
        }
    }

    /**
     * 停止加载
     */
    private void stopLoading() {
        // Resets the run count, cancels the bar and offers the reload control.
        mLoadingCount = 0;
        if (mAdLoadingAnimator != null) {
            mAdLoadingAnimator.cancel();
        }
        binding.pbLoading.setVisibility(View.GONE);
        binding.tvReload.setVisibility(View.VISIBLE);
        trackEvent(StringCipher.decode(""), "");
    }

    private void trackEvent(String backOrClickEvent, String rightValue) {
        // Every event carries configBean's from value, so configBean must be non-null before any
        // tracking call.
        SensorsEventTracker.trackTripleB(backOrClickEvent, configBean.getFrom(), rightValue);
    }

    @Override
    public void finish() {
        super.finish();
        // After the base finish, a successful award triggers an H5 notification carrying the from
        // value as JSON with HTML escaping disabled.
        if (canNotifyH5ExecCoinAnim) {
            FromBean bean = new FromBean();
            bean.setFrom(configBean.getFrom());

            AdCoreHelper.notifyH5(StringCipher.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(bean));
        }
    }

    @Override
    protected void initData() {
        // Starts all five ad loads together, so the high-price pair races the intro animation
        // started in initView.
        loadFlowAd();
        loadSimpleTablePlaqueAdWorker();
        loadHighPriceVideoAdWorker();
        loadHighPriceTablePlaqueAdWorker();
        loadSimpleVideoAd();
    }

    @Override
    protected void initView() {
        // Gson returns null for a null configString, so a default bean is used and later config
        // reads do not meet null.
        configBean = new Gson().fromJson(configString, SurpriseRedPackageDialogConfigBean.class);
        if (configBean == null) {
            configBean = new SurpriseRedPackageDialogConfigBean();
        }
        binding.ivRedPackagePhoton.setOnClickListener(this);
        binding.ivRedPackageOpen.setOnClickListener(this);
        binding.ivRedPackageClose.setOnClickListener(this);
        binding.ivLoadingClose.setOnClickListener(this);
        binding.ivWinningClose.setOnClickListener(this);
        binding.tvReload.setOnClickListener(this);

        // The intro starts here, and its end or cancellation leads to the red-packet layout.
        showHighPriceLoading();
    }

    /**
     * The empty override ignores the back key, leaving the close icons and the ad callbacks that
     * call finish as the ways out.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        // Tapping the packet shows the high-price ad chosen by eCPM; with none loaded, it starts
        // the loading bar and falls back to the ordinary video.
        if (v.getId() == R.id.iv_red_package_photon || v.getId() == R.id.iv_red_package_open) {
            AdWorkerExt adWorkerExt = getLoadedAdByEcpmStrategy();
            if (adWorkerExt != null) {
                adWorkerExt.show(this);
            } else {
                startLoading();
                showSimpleVideoAd();
            }
            trackEvent(StringCipher.decode(""), "");
            // The packet is hidden and the photon spin is cleared on both ad paths.
            binding.clRedPackageContainer.setVisibility(View.GONE);
            binding.ivRedPackagePhoton.clearAnimation();
        } else if (v.getId() == R.id.iv_red_package_close) {
            trackEvent(StringCipher.decode(""), "");
            // Experiment 307 decides whether closing routes to a tab through RewardConfigManager
            // before finishing.
            String value = CommonABTestManager.getAbValue(307);
            Logger.log(TAG, StringCipher.decode("") + value);
            if (value.equalsIgnoreCase(StringCipher.decode(""))) {
                RewardConfigManager.INSTANCE.handleTab(StringCipher.decode(""), null, false, true);
            }
            finish();
        } else if (v.getId() == R.id.iv_winning_close) {
            trackEvent(StringCipher.decode(""), "");
            String value = CommonABTestManager.getAbValue(307);
            Logger.log(TAG, StringCipher.decode("") + value);
            if (value.equalsIgnoreCase(StringCipher.decode(""))) {
                RewardConfigManager.INSTANCE.handleTab(StringCipher.decode(""), null, false, true);
                finish();
            } else {
                // Otherwise the page closes through the close-dialog plaque, which finishes after
                // it is closed, fails to show or times out.
                showSimpleTablePlaqueAdTimeOut();
            }
        } else if (v.getId() == R.id.iv_loading_close) {
            trackEvent(StringCipher.decode(""), "");
            String value = CommonABTestManager.getAbValue(307);
            Logger.log(TAG, StringCipher.decode("") + value);
            if (value.equalsIgnoreCase(StringCipher.decode(""))) {
                RewardConfigManager.INSTANCE.handleTab(StringCipher.decode(""), null, false, true);
            }
            finish();
        } else if (v.getId() == R.id.tv_reload) {
            trackEvent(StringCipher.decode(""), "");
            // Reload restarts the bar and requests the ordinary video again.
            startLoading();
            showSimpleVideoAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every ad worker created on this page is destroyed here, and the countdown is cancelled
        // so that onTick cannot touch the binding afterwards.
        if (mHighPriceVideoAdWorker != null) {
            mHighPriceVideoAdWorker.destroy();
        }
        if (mHighPriceTablePlaqueAdWorker != null) {
            mHighPriceTablePlaqueAdWorker.destroy();
        }
        if (mSimpleVideoAdWorker != null) {
            mSimpleVideoAdWorker.destroy();
        }
        if (mSimpleTablePlaqueAdWorker != null) {
            mSimpleTablePlaqueAdWorker.destroy();
        }
        if (mFlowAdWorker != null) {
            mFlowAdWorker.destroy();
        }
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
    }

    @Override
    protected DialogActSurpriseRedPackageBinding getBinding(@NonNull LayoutInflater inflater) {
        return DialogActSurpriseRedPackageBinding.inflate(inflater);
    }
}
