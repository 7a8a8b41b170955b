/*
 * Loads a rewarded video ad on create, shows it the moment it loads, and records its eCPM through
 * an EcpmReporter. When the video closes, the activity either submits the eCPM and finishes, or
 * goes on to a full-screen ad that has been loading in parallel. Whether the full-screen ad is
 * wanted comes from an A/B request made once per process and cached in static fields. The flags
 * isVideoAdFinished, isSplashAdLoaded and isSplashAdFail are shared by both ad listeners, so
 * whichever event arrives last decides when to show the ad or finish. After the full-screen ad
 * appears, a countdown timer updates the screen and then finishes the activity.
 */
package com.quavafen.stepaward.business.risk.ecmp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.stepaward.business.dialog.DialogGate;
import com.quavafen.web.handle.ecpm.model.TimestampModel;
import com.zensaza.app.StringCipher;
import com.obraren.scenead.ext.AdWorkerExt;
import com.obraren.scenead.ext.SimpleAdListenerExt;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouteServiceManager;
import com.obraren.tool.utils.ChannelUtils;
import com.obraren.tool.utils.HandlerUtils;
import com.obraren.tool.utils.SpUtils;
import com.obraren.tool.web.R;

import unnamed.AdPolicy;
import unnamed.RedPacketTip;
import unnamed.StatisticsCallback;

/**
 * 高价值广告展现Activity
 */
public class EcpmAdActivity extends AppCompatActivity {
    private String adId;
    private StatisticsCallback ecpmAdCallback;
    private EcpmReporter ecpmCallbackUtil;
    private ImageView imageview;
    private LottieAnimationView lottieView;
    private AdWorkerExt mSplashAdWorker;
    private AdWorkerExt mVideoAdWorker;
    private ViewGroup mFlContainer;
    private TextView tvTitle;
    private TextView tvCountdown;
    /**
     * Seconds shown on the countdown label, decremented on each tick; it also sizes the timer
     * below at field init, giving 1000 * (3 + 2) = 5000 ms.
     */
    private int mCloseCountdown = 3;

    /**
     * Set when the video closes; the full-screen listener reads it to choose between showing at
     * once on load and finishing on failure.
     */
    private boolean isVideoAdFinished;
    private static final String TAG = StringCipher.decode("");
    private boolean isSplashAdFail;
    private boolean isSplashAdLoaded;
    private static final int AD_WAIT_TIME = 1000;
    private static final int LAUNCH_TIME_WITH_FAIL = 1500;
    /**
     * Static, so the A/B result outlives this activity and later launches in the same process skip
     * the request; a failed request leaves it false so the next launch asks again.
     */
    private static boolean isLoadedAb = false; //是否加载ab
    private static boolean isNeedShowSplash = false;//是否需要显示全屏广告

    private int REWARDED_AD_SHOW_COUNT = 5;
    private String KEY_REWARDED_AD_SHOW_COUNT = StringCipher.decode("");

    String ECPM_SPLASH_LOADING = StringCipher.decode("");
    /**
     * Longest wait for the full-screen ad after the video closes: 15 * 1000 = 15000 ms.
     */
    private static final int SPLASH_AD_WAIT_TIME = 15 * AD_WAIT_TIME;
    /**
     * Runs 5000 ms in total with a tick every 1500 ms; each tick shows the remaining count, or
     * switches to the second loading image once the count has reached zero.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(AD_WAIT_TIME * (mCloseCountdown + 2), LAUNCH_TIME_WITH_FAIL) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The timer runs apart from the activity lifecycle, so ticks that arrive after finish
            // or destroy are dropped instead of touching views.
            if (tvCountdown == null || isDestroyed() || isFinishing()) {
                return;
            }
            if (mCloseCountdown > 0) {
                tvCountdown.setText(String.format(StringCipher.decode(""), mCloseCountdown));
            } else {
                imageview.setImageResource(R.drawable.huyi_ecpm_splash_loading_2);
                tvCountdown.setVisibility(View.GONE);
                tvTitle.setText(StringCipher.decode(""));
            }
            mCloseCountdown--;
        }

        @Override
        public void onFinish() {
            if (isDestroyed() || isFinishing() || tvCountdown == null) {
                return;
            }
            adFinish();
        }
    };

    /**
     * Shared exit path for closes, show failures, the full-screen timeout and the countdown end:
     * the reporter submits the recorded eCPM before the activity closes.
     */
    private void adFinish() {
        ecpmCallbackUtil.submitEcpm();
        finish();
    }

    interface EcpmAdConstants {
        String PRIMARY_VALUE = StringCipher.decode("");
        String SECONDARY_VALUE = StringCipher.decode("");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_activity_ecpm_ad);

        // Read with the same extra key that startActivity writes.
        adId = getIntent().getStringExtra(StringCipher.decode(""));
        ecpmCallbackUtil = new EcpmReporter();
        // Whatever JSON the reporter produces is forwarded to AdCoreHelper.reportResult.
        ecpmCallbackUtil.setEcpmCallback(new EcpmReporter.EcpmCallback() {
            @Override
            public void onEcpmResult(String json) {
                AdCoreHelper.reportResult(StringCipher.decode(""), json);
            }
        });
        ecpmCallbackUtil.setAdId(adId);
        // May be null; every use below is null-checked.
        ecpmAdCallback = RouteServiceManager.getInstance().getEcpmService().getStatisticsCallback();

        initView();

        // The video load starts before the A/B check, so the full-screen ad can load while the
        // video plays.
        loadVideoAd();
        loadSplashAbTest();
    }

    private void initView() {
        mFlContainer = findViewById(R.id.fl_ad_container);
        tvTitle = findViewById(R.id.tv_title);
        tvCountdown = findViewById(R.id.tv_countdown);
        lottieView = findViewById(R.id.lottie_view);
        imageview = findViewById(R.id.imageview);
    }

    //请求是否展示全屏广告的AB测试，需要时加载全屏广告
    private void loadSplashAbTest() {
        // A result of true means no full-screen ad (isNeedShowSplash = !abTest); on failure
        // nothing is cached, so this launch shows no full-screen ad.
        if (!isLoadedAb) {
            new TimestampModel(getApplicationContext()).requestAbTest(new IResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean abTest) {
                    isLoadedAb = true;
                    isNeedShowSplash = !abTest;
                    if (isNeedShowSplash) {
                        loadSplashAd();
                    }
                }

                @Override
                public void onFailure(String msg, String detail) {

                }
            });
        } else if (isNeedShowSplash) {
            loadSplashAd();
        }
    }

    //加载全屏广告
    private void loadSplashAd() {
        // The worker is replaced on each load, including the retry from showSplashAd, so the old
        // one is destroyed first.
        if (mSplashAdWorker != null) {
            mSplashAdWorker.destroy();
        }

        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(mFlContainer);
        mSplashAdWorker = new AdWorkerExt(this, new SceneAdRequest(ECPM_SPLASH_LOADING), adWorkerParams);
        mSplashAdWorker.setAdListener(new SimpleAdListenerExt() {
            @Override
            public void onAdLoaded() {
                // Cancels the 15 s timeout; if the video already closed and the loading screen is
                // up, the ad is shown with the countdown, otherwise only the flag is set for
                // showSplashAd.
                isSplashAdLoaded = true;
                HandlerUtils.removeCallbacks(splashAdRunnable);
                if (isVideoAdFinished && mSplashAdWorker != null) {
                    lottieView.cancelAnimation();
                    findViewById(R.id.group_loading).setVisibility(View.GONE);

                    findViewById(R.id.background).setBackgroundColor(Color.parseColor(StringCipher.decode("")));
                    findViewById(R.id.group).setVisibility(View.VISIBLE);
                    mSplashAdWorker.trackMGet();
                    mSplashAdWorker.show(EcpmAdActivity.this);
                    mCountDownTimer.start();
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // Before the video closes this only flags the failure so showSplashAd can retry;
                // afterwards the waiting screen is abandoned and the activity finishes.
                isSplashAdFail = true;
                if (isVideoAdFinished) {
                    HandlerUtils.removeCallbacks(splashAdRunnable);
                    adFinish();
                }
            }

            @Override
            public void onAdClosed() {
                adFinish();
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                adFinish();
            }
        });
        mSplashAdWorker.trackMPrepare();
        mSplashAdWorker.load();
    }

    //加载视频广告
    private void loadVideoAd() {
        // The worker is built once; the reporter still receives it before every load.
        if (mVideoAdWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(mFlContainer);
            mVideoAdWorker = new AdWorkerExt(EcpmAdActivity.this, new SceneAdRequest(adId), adWorkerParams, new SimpleAdListenerExt() {
                @Override
                public void onAdLoaded() {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));
                    if (null != mVideoAdWorker) {
                        mVideoAdWorker.trackMGet();
                        mVideoAdWorker.show(EcpmAdActivity.this);
                        if (mVideoAdWorker.getAdInfo() != null) {
                            // eCPM and source id come from the loaded ad's info and go to the
                            // statistics callback.
                            double ecpm = mVideoAdWorker.getAdInfo().getEcpm();
                            String sourceId = mVideoAdWorker.getAdInfo().getSourceId();
                            LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + ecpm + StringCipher.decode("") + sourceId);
                            if (ecpmAdCallback != null) {
                                ecpmAdCallback.onAdLoaded(adId, ecpm);
                            }
                            // A stored float of -1 (the default) means no value; when the channel
                            // check passes and a value exists, that value is recorded and toasted
                            // instead of calling recordEcpmSuccess.
                            if (ChannelUtils.isEnabled() && SpUtils.getFloat(StringCipher.decode(""), -1) != -1) {
                                float channelECpm = SpUtils.getFloat(StringCipher.decode(""), -1);
                                LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + channelECpm);
                                ecpmCallbackUtil.recordEcpm(channelECpm);
                                ToastUtils.showShort(StringCipher.decode("") + channelECpm);
                            } else {
                                ecpmCallbackUtil.recordEcpmSuccess();
                            }
                        }
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    // The error is reported at once, and the activity closes after 1500 ms through
                    // plain finish, so no eCPM is submitted.
                    HandlerUtils.postDelayed(() -> finishOnAdFailed(), LAUNCH_TIME_WITH_FAIL);
                    ecpmCallbackUtil.reportError(errorMsg);
                }

                @Override
                public void onAdShowFailed() {
                    // Same delayed plain finish as a load failure, but reported as a cancel.
                    HandlerUtils.postDelayed(() -> finishOnAdShowFailed(), LAUNCH_TIME_WITH_FAIL);
                    ecpmCallbackUtil.reportCanceled();
                }

                @Override
                public void onVideoFinish() {
                    // Persistent count of finished videos: a stored 2 becomes 3, is reported as
                    // "3" under event 5, and is saved back.
                    int showCount = SpUtils.getInt(KEY_REWARDED_AD_SHOW_COUNT, 0);
                    showCount = showCount + 1;
                    AdCoreHelper.reportEvent(REWARDED_AD_SHOW_COUNT, (showCount + ""));
                    SpUtils.putInt(KEY_REWARDED_AD_SHOW_COUNT, showCount);

                    if (RouteServiceManager.getInstance().getEcpmService().isRewardEnabled()) {
                        RedPacketTip.getInstance().dismiss();
                    }
                    if (ecpmAdCallback != null) {
                        ecpmAdCallback.onVideoFinish(adId);
                    }
                }

                @Override
                public void onAdClosed() {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));
                    // Read by the full-screen listener to know the video is done.
                    isVideoAdFinished = true;
                    if (ecpmAdCallback != null) {
                        ecpmAdCallback.onAdClosed(adId);
                    }
                    // If the A/B reply has not arrived yet, this is still false and the activity
                    // simply finishes.
                    if (isNeedShowSplash) {
                        showSplashAd();
                    } else {
                        adFinish();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (ecpmAdCallback != null) {
                        ecpmAdCallback.onAdClicked(adId);
                    }
                    String prdId = RouteServiceManager.getInstance().getToolConfigService().getPrdId();
                    // An empty id stops here; either of the two matching ids reports event 1015
                    // with value "1".
                    if (prdId.isEmpty()) {
                        return;
                    }
                    if (prdId.equals(StringCipher.decode(""))) {
                        AdCoreHelper.reportEvent(1015, String.valueOf(1));
                    } else if (prdId.equals(StringCipher.decode(""))) {
                        AdCoreHelper.reportEvent(1015, String.valueOf(1));
                    }
                }

                @Override
                public void onAdShowed() {
                    // The red-packet tip needs rewards enabled and a policy that DialogGate does
                    // not block; onVideoFinish dismisses it.
                    if (RouteServiceManager.getInstance().getEcpmService().isRewardEnabled() && !DialogGate.isBlocked(AdPolicy.getPolicy())) {
                        RedPacketTip.getInstance().show(StringCipher.decode(""), R.mipmap.icon_huyi_video_tip_redpacket);
                    }
                }

                private void finishOnAdFailed() {
                    finish();
                }

                private void finishOnAdShowFailed() {
                    finish();
                }
            });
        }
        ecpmCallbackUtil.setAdWorker(mVideoAdWorker);
        mVideoAdWorker.trackMPrepare();
        mVideoAdWorker.load();
    }

    private void showSplashAd() {
        // A loaded ad is shown with the countdown; otherwise a failed load is retried, a looping
        // Lottie loading animation plays, and the 15 s timeout is armed, which the listener's
        // onAdLoaded cancels.
        if (isSplashAdLoaded) {
            findViewById(R.id.background).setBackgroundColor(Color.parseColor(StringCipher.decode("")));
            findViewById(R.id.group).setVisibility(View.VISIBLE);

            mSplashAdWorker.show(this);
            mCountDownTimer.start();
        } else {
            if (isSplashAdFail) {
                loadSplashAd();
            }
            findViewById(R.id.group_loading).setVisibility(View.VISIBLE);
            lottieView.setAnimation(StringCipher.decode(""));
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            lottieView.setRepeatMode(LottieDrawable.RESTART);
            lottieView.playAnimation();

            HandlerUtils.postDelayed(splashAdRunnable, SPLASH_AD_WAIT_TIME);
        }
    }

    /**
     * Timeout for the full-screen wait; it submits and finishes whether or not the ad ever loaded.
     */
    private Runnable splashAdRunnable = new Runnable() {
        @Override
        public void run() {
            adFinish();
        }
    };


    @Override
    protected void onDestroy() {
        // Both workers are released with the activity.
        super.onDestroy();
        if (mVideoAdWorker != null) {
            mVideoAdWorker.destroy();
        }
        if (mSplashAdWorker != null) {
            mSplashAdWorker.destroy();
        }
    }

    /**
     * Launches the activity with the ad id stored under the key that onCreate reads.
     */
    public static void startActivity(Context context, String adId) {
        Intent intent = new Intent(context, EcpmAdActivity.class);
        intent.putExtra(StringCipher.decode(""), adId);
        context.startActivity(intent);
    }

    /**
     * Empty, so the back key does nothing and only the ad callbacks and timers end the activity.
     */
    @Override
    public void onBackPressed() {
    }
}
