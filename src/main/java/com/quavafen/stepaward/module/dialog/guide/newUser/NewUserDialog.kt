/*
 * Runs a full-screen dialog that preloads a feed ad, a rewarded video and, unless DialogGate
 * blocks it for AdPolicy.current(), an interstitial, and fetches a coin amount into coinNum. The
 * feed ad's load result decides which layout becomes visible and starts a countdown that presses
 * the open button by itself if the user has not. Pressing it plays the video if it has already
 * loaded, otherwise shows a loading layout that waits up to ten one-second ticks for it. While the
 * video plays, a loaded interstitial is shown after ten ticks; closing the video, or giving up on
 * loading, opens one of two double dialogs and dismisses this one. Three java.util.Timer fields
 * drive these waits, and dismiss cancels all of them.
 */
package com.quavafen.stepaward.module.dialog.guide.newUser

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.stepaward.R
import com.quavafen.stepaward.business.ab.CommonABTestManager
import com.quavafen.stepaward.business.dialog.DialogGate
import com.zensaza.app.StringCipher
import com.obraren.scenead.ext.AdWorkerExt
import com.obraren.scenead.ext.SimpleAdListenerExt
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.sceneadsdk.base.utils.log.LogUtils
import com.obraren.tool.network.response.IResponse
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AdPolicy
import unnamed.CoinRewardApi
import unnamed.DelayHandler
import unnamed.SensorsEventTracker

/**
 * Implements View.OnClickListener itself, so the buttons and finger animations of both the success
 * and the failed layout share one handler.
 */
class NewUserDialog : AlertDialog, View.OnClickListener {

    companion object {
        /**
         * Log tag used by showDoubleDialog, onClick and onCreate; the other log calls pass their
         * own tags.
         */
        @JvmField
        val TAG: String = StringCipher.decode("")
    }

    /**
     * Banner container handed to the feed ad's AdWorkerParams; onCreate looks it up before calling
     * loadAd, so loadFlowAd sees it set.
     */
    private var mFlAdContainer: FrameLayout? = null

    /**
     * Kept from every constructor for toasts, resource strings and the follow-up double dialogs.
     */
    private val mContext: Context

    /**
     * 广告
     */
    private var mAdWorker: AdWorkerExt? = null
    /**
     * videoAdResult turns true once this worker loads, and its show is reached from onClick or
     * from the loading timer.
     */
    private var mVideoAdWorker: AdWorkerExt? = null
    /**
     * Created only when DialogGate allows interstitials; otherwise it stays null and
     * interstitialAdResult stays false.
     */
    private var mInterstitialAdWorker: AdWorkerExt? = null

    /**
     * Success, failed and loading layouts are alternatives; showLoadingDialog hides the first two
     * before revealing the third.
     */
    private var newUserLoadSuccessLayout: ConstraintLayout? = null
    private var newUserLoadFailedLayout: View? = null
    private var newUserLoadingLayout: View? = null

    /**
     * Open button of the failed layout, wired only when initView runs with false.
     */
    private var loadFailedOpenBtn: ImageView? = null

    /*开奖动画*/
    private var openBtn: ImageView? = null

    /*倒计时控件*/
    private var tvCounDown: TextView? = null
    /**
     * Countdown text of the failed layout; startTimer writes to this or to tvCounDown depending on
     * the feed ad result.
     */
    private var loadFailedTvCounDown: TextView? = null

    /*自动点击 true 为倒计时结束自动触发*/
    private var autoClick = false
    /**
     * Set only in the video's onAdLoaded and never reset, so once true every later open press
     * shows the video directly.
     */
    private var videoAdResult = false
    /**
     * Read when the video starts showing and again when the video timer runs out.
     */
    private var interstitialAdResult = false
    private var interstitialInVideo = false

    /**
     * Stays 0F until getWithDrawMoneyNum succeeds; showDoubleDialog passes whatever value it holds
     * at that moment.
     */
    private var coinNum = 0F

    /*发放金币 true 发放 false 不发放*/
    private var shouldReward = false

    /*自动倒计时时间*/
    private val autoOpenCount = AtomicInteger(5)
    /**
     * Ticks counted down while the video plays before the interstitial is shown.
     */
    private val videoPlayedTimeCount = AtomicInteger(10)
    /**
     * Ticks the loading layout waits for the video before giving up.
     */
    private val loadingTimeCount = AtomicInteger(10)

    private var openTimer: Timer? = null // 数字显示定时器
    private var videoTimer: Timer? = null //视频播放时间定时器
    private var loadingTimer: Timer? = null  //视频加载播放时间定时器

    /*动画*/
    private var mVideoAdLoadingAnimator: ValueAnimator? = null
    private var pbLoading: ProgressBar? = null

    /**
     * Applies R.style.NewUserDialog whatever themeResId is passed.
     */
    protected constructor(context: Context, themeResId: Int) : super(context, R.style.NewUserDialog) {
        this.mContext = context
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        this.mContext = context
    }


    constructor(context: Context) : super(context) {
        this.mContext = context
    }

    /**
     * Asks CoinRewardApi for a value and stores a float field of the reply in coinNum; on failure
     * it logs the code and message and shows a short toast, leaving coinNum as it was.
     */
    private fun getWithDrawMoneyNum() {
        CoinRewardApi.getInstance().requestWithdrawMoneyNum(object : IResponse<JSONObject?>{
            override fun onSuccess(obj: JSONObject?) {
                LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + obj)
                coinNum = obj?.getFloat(StringCipher.decode(""))!!
            }

            override fun onFailure(code: String, msg: String) {
                LogUtils.logd(
                    StringCipher.decode(""),
                    StringCipher.decode("") + code + StringCipher.decode("") + msg
                )
                Toast.makeText(mContext, StringCipher.decode(""), Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Looks up all three layouts on every call, then wires only the button, finger animation and
     * countdown text of the layout chosen by loadStatu.
     */
    private fun initView(loadStatu: Boolean) {
        //初始化布局控件
        newUserLoadSuccessLayout = findViewById(R.id.ad_load_success)
        newUserLoadFailedLayout = findViewById(R.id.ad_load_failed)
        newUserLoadingLayout = findViewById(R.id.ad_loading)

        if (loadStatu) {
            openBtn = findViewById(R.id.iv_btn)

            val fingerAnimView: LottieAnimationView? = findViewById(R.id.iv_finger)
            tvCounDown = findViewById(R.id.tv_count_down)

            // The finger animation plays at once and gets the same click listener as the button,
            // so tapping either counts as opening.
            fingerAnimView?.setAnimation(StringCipher.decode(""))
            fingerAnimView?.playAnimation()

            openBtn?.setOnClickListener(this)
            fingerAnimView?.setOnClickListener(this)
        } else {
            loadFailedOpenBtn = findViewById(R.id.iv_load_failed_btn)

            val fingerAnimView: LottieAnimationView? = findViewById(R.id.iv_load_failed_finger)
            loadFailedTvCounDown = findViewById(R.id.tv_load_failed_count_down)

            fingerAnimView?.setAnimation(StringCipher.decode(""))
            fingerAnimView?.playAnimation()

            loadFailedOpenBtn?.setOnClickListener(this)
            fingerAnimView?.setOnClickListener(this)
        }
    }

    /**
     * 预加载广告
     */
    private fun loadAd() {
        // The video is requested first so it has the most time to load before the user presses
        // open.
        loadVideoAd()
        loadFlowAd()
        // When the gate blocks interstitials, no interstitial is requested and startVideoTimer
        // never schedules its timer.
        if (!DialogGate.isInterstitialBlocked(AdPolicy.current())) {
            loadInterstitialAd()
        }
    }

    /**
     * 加载信息流广告
     */
    private fun loadFlowAd() {
        val builder = AdWorkerParams()
        // The feed ad renders into mFlAdContainer, which must already be found in onCreate.
        builder.setBannerContainer(mFlAdContainer)

        // Each ad worker is built on ActivityUtils.getTopActivity() rather than on mContext.
        mAdWorker = AdWorkerExt(
            ActivityUtils.getTopActivity(),
            SceneAdRequest(StringCipher.decode("")),
            builder,
            object : SimpleAdListenerExt() {
                override fun onAdLoaded() {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                    // The success controls are only found here, so openBtn and tvCounDown stay
                    // null until the feed ad loads.
                    initView(true)
                    newUserLoadSuccessLayout?.visibility = View.VISIBLE
                    // The countdown only starts once the feed ad has either loaded or failed.
                    startTimer(true)
                    mAdWorker?.trackMGet()
                    mAdWorker?.show(ActivityUtils.getTopActivity())
                }

                override fun onAdFailed(msg: String?) {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + msg)
                    // A failed feed ad still shows an open button and countdown, and pressing it
                    // leads through the same onClick path.
                    initView(false)
                    newUserLoadFailedLayout?.visibility = View.VISIBLE
                    startTimer(false)
                }

            })
        mAdWorker?.trackMPrepare()
        mAdWorker?.load()

    }

    /**
     * 加载插屏广告
     */
    private fun loadInterstitialAd() {
        mInterstitialAdWorker = AdWorkerExt(
            ActivityUtils.getTopActivity(),
            SceneAdRequest(StringCipher.decode("")),
            null,
            object : SimpleAdListenerExt() {
                override fun onAdLoaded() {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                    mInterstitialAdWorker?.trackMGet()
                    // Only records availability; the interstitial is shown later by the video
                    // timer.
                    interstitialAdResult = true
                }

                override fun onAdFailed(msg: String?) {
                    // Failure leaves interstitialAdResult false, so no interstitial is shown
                    // during the video.
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + msg)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                }

                override fun onAdClosed() {
                }

            })
        mInterstitialAdWorker?.trackMPrepare()
        mInterstitialAdWorker?.load()
    }


    /**
     * 加载视频广告
     */
    private fun loadVideoAd() {
        mVideoAdWorker = AdWorkerExt(
            ActivityUtils.getTopActivity(),
            SceneAdRequest(StringCipher.decode("")),
            null,
            object : SimpleAdListenerExt() {
                override fun onAdLoaded() {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                    mVideoAdWorker?.trackMGet()
                    // From here on, onClick and the loading timer call show instead of waiting.
                    videoAdResult = true
                }

                override fun onAdFailed(msg: String?) {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + msg)
                }

                override fun onAdShowed() {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                    // Starting the interstitial countdown here ties its ten ticks to the moment
                    // the video appears.
                    startVideoTimer()  //开启倒计时
                }

                override fun onRewardFinish() {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                    shouldReward = true
                }

                override fun onAdClosed() {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                    // Closing the video always moves on to a double dialog and ends this one.
                    showDoubleDialog()
                }

            })
        mVideoAdWorker?.trackMPrepare()
        mVideoAdWorker?.load()
    }

    //弹出二倍选择弹窗，并关闭当前弹窗
    private fun showDoubleDialog() {
        // The AB variant string is compared ignoring case; any other variant, or none, gets
        // NewUserDoubleDialog.
        if (CommonABTestManager.getVariant(306).equals(StringCipher.decode(""), true)) {
            LogUtils.logd(TAG, StringCipher.decode(""))
            NewUserDoubleDialogB(mContext, coinNum).show()
        } else {
            LogUtils.logd(TAG, StringCipher.decode(""))
            NewUserDoubleDialog(mContext, coinNum).show()
        }
        // The next dialog is shown before this one is dismissed, and dismiss also stops every
        // timer here.
        dismiss()
    }

    /**
     * 加载Loading界面动画
     */
    private fun showLoadingDialog() {
        // Replaces whichever layout was visible with the loading layout.
        newUserLoadSuccessLayout?.visibility = View.GONE
        newUserLoadFailedLayout?.visibility = View.GONE
        newUserLoadingLayout?.visibility = View.VISIBLE
        pbLoading = this.newUserLoadingLayout?.findViewById(R.id.pb_loading)

        // Runs from 0 to 1000 over 10000 ms with a linear interpolator, so progress rises by 100
        // per second independently of the loading timer.
        mVideoAdLoadingAnimator = ValueAnimator.ofInt(0, 1000)
        mVideoAdLoadingAnimator?.duration = 10000L
        mVideoAdLoadingAnimator?.addUpdateListener { animation ->
            pbLoading?.apply {
                this.setProgress(animation.animatedValue as Int)
            }
        }
        mVideoAdLoadingAnimator?.interpolator = LinearInterpolator()
        mVideoAdLoadingAnimator?.start()

        //视频加载时间
        loadingTimer = Timer()
        // java.util.Timer runs tasks on its own thread; each tick, starting at once and then every
        // 1000 ms, is passed to DelayHandler.post instead of touching views there.
        loadingTimer?.schedule(object : TimerTask() {
            override fun run() {
                DelayHandler.post {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + loadingTimeCount.get() + StringCipher.decode("") + videoAdResult)
                    if (loadingTimeCount.get() > 0) {
                        // The video is checked before counting, so one that loaded during the wait
                        // is shown on the very next tick.
                        if (videoAdResult) {
                            if (pbLoading != null) {
                                pbLoading?.apply {
                                    // Jumps the bar to its end value so it looks complete when the
                                    // video appears.
                                    this.setProgress(1000)
                                }
                            }
                            mVideoAdWorker?.show(ActivityUtils.getTopActivity())
                            stopLoadingTimer()
                            return@post
                        }

                        // Starting at 10, the tick at 0 s leaves 9 and the tick at 9 s reaches 0,
                        // so the video gets about nine seconds before the double dialog is shown
                        // without it.
                        if (loadingTimeCount.decrementAndGet() == 0) {
                            LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                            SensorsEventTracker.trackConstantSingle()
                            //sc进度条结束
                            stopLoadingTimer()
                            //加载失败直接弹二倍
                            showDoubleDialog()
                        }
                    }
                }

            }
        }, 0, 1000)

    }

    /**
     * 页面开始计时，倒计时
     */
    private fun startTimer(loadSuccess: Boolean) {
        // Starts immediately and ticks every 1000 ms; loadSuccess picks which countdown text and
        // button the ticks use.
        openTimer = Timer()
        openTimer?.schedule(object : TimerTask() {
            override fun run() {
                DelayHandler.post {
                    // Starting at 5, the ticks at 0 to 5 s display 5 down to 0, and the decrement
                    // after displaying 0 reaches -1 and triggers the automatic press.
                    if (autoOpenCount.get() >= 0) {
                        LogUtils.logd(StringCipher.decode(""), String.format(mContext.resources.getString(R.string.new_user_count_down), autoOpenCount.get()))
                        if (loadSuccess) {
                            tvCounDown?.apply {
                                this.setText(
                                    String.format(
                                        mContext.resources.getString(R.string.new_user_count_down),
                                        autoOpenCount.get()
                                    )
                                )
                            }
                        } else {
                            loadFailedTvCounDown?.apply {
                                this.setText(
                                    String.format(
                                        mContext.resources.getString(R.string.new_user_count_down),
                                        autoOpenCount.get()
                                    )
                                )
                            }
                        }

                        if (autoOpenCount.decrementAndGet() == -1) {
                            LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + loadSuccess + StringCipher.decode(""))
                            // Set before performClick so onClick can tell this automatic press
                            // from a user tap.
                            autoClick = true
                            if (loadSuccess) {
                                tvCounDown?.visibility = View.GONE
                                // performClick goes through onClick, which stops this timer and
                                // shows the video or the loading layout.
                                openBtn?.performClick()
                            } else {
                                loadFailedTvCounDown?.visibility = View.GONE
                                loadFailedOpenBtn?.performClick()
                            }
                            LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                            SensorsEventTracker.trackConstantPair()
                            // Stopping here keeps later queued ticks from pressing again; the
                            // check against 0 blocks them as well.
                            stopOpenTimer()
                        }
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * 播放视频广告时开始计时，计时结束后若插屏广告已加载则弹出插屏广告
     */
    private fun startVideoTimer() {
        // The timer is scheduled only if the interstitial had loaded when the video started
        // showing; otherwise nothing is counted.
        if (interstitialAdResult) {
            videoTimer = Timer()
            videoTimer?.schedule(object : TimerTask() {
                override fun run() {
                    DelayHandler.post {
                        LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + videoPlayedTimeCount.get())
                        if (videoPlayedTimeCount.get() > 0) {
                            // Starting at 10, the tick at 0 s leaves 9 and the tick at 9 s reaches
                            // 0, so the interstitial is shown about nine seconds into the video.
                            if (videoPlayedTimeCount.decrementAndGet() == 0) {
                                LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                                // Re-checks the flag at the moment of showing; when false, only
                                // the tracking event is sent.
                                if (interstitialAdResult) {
                                    interstitialInVideo = true
                                    mInterstitialAdWorker?.show(ActivityUtils.getTopActivity())
                                } else {
                                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                                    SensorsEventTracker.trackConstantSingleB()
                                }
                                stopVideoTimer()
                            }
                        }
                    }
                }
            }, 0, 1000)
        }

    }

    /**
     * Cancelling the animator leaves the bar at its current value; clearing loadingTimer makes
     * repeated calls harmless.
     */
    private fun stopLoadingTimer() {
        if (mVideoAdLoadingAnimator != null) {
            if (null != mVideoAdLoadingAnimator) {
                mVideoAdLoadingAnimator?.cancel()
            }
        }

        if (null != loadingTimer) {
            loadingTimer?.cancel()
            loadingTimer?.purge()
        }
        loadingTimer = null
    }

    //关闭open弹窗计时
    private fun stopOpenTimer() {
        // A cancelled Timer cannot be rescheduled, so the field is cleared and startTimer creates
        // a new one.
        if (null != openTimer) {
            openTimer?.cancel()
            openTimer?.purge()
        }
        openTimer = null
    }

    //关闭看视频倒计时
    private fun stopVideoTimer() {
        if (null != videoTimer) {
            videoTimer?.cancel()
            videoTimer?.purge()
        }
        videoTimer = null
    }

    /**
     * Stops all three timers after closing, so no later tick reaches views of the dismissed
     * dialog.
     */
    override fun dismiss() {
        super.dismiss()
        stopOpenTimer()
        stopVideoTimer()
        stopLoadingTimer()
    }
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Only the buttons and finger animations of the success and failed layouts start the video
        // flow; other clicks are just tracked.
        if (v.id == R.id.iv_btn || v.id == R.id.iv_finger || v.id == R.id.iv_load_failed_btn || v.id == R.id.iv_load_failed_finger) {
            // 停止自动倒计时
            LogUtils.logd(TAG, StringCipher.decode(""))
            // Stops the countdown first so it cannot press the button again after a manual tap.
            this.stopOpenTimer()
            // The tracking event is sent only for user taps, not for the countdown's automatic
            // press.
            if (!autoClick) {
                LogUtils.logd(TAG, StringCipher.decode(""))
                SensorsEventTracker.trackConstantTripleD()
            }
            // Without a loaded video, the loading layout keeps polling for it rather than failing
            // at once.
            if (videoAdResult) {
                mVideoAdWorker?.show(ActivityUtils.getTopActivity())
            } else {
                showLoadingDialog()
            }
        }
        // Every click is reported to the Sensors Data tracker, whichever view it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears the window background and padding and makes the window fill the screen in both
        // directions.
        window?.let {
            it.setBackgroundDrawable(null)
            val lp: WindowManager.LayoutParams = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            it.decorView.setPadding(0, 0, 0, 0)
            it.attributes = lp
            // -1 is the value of MATCH_PARENT, repeating the size set through the layout params.
            it.setLayout(-1, -1)
        }

        setContentView(R.layout.dialog_guide_new_user)

        LogUtils.logd(TAG, StringCipher.decode(""))
        SensorsEventTracker.trackConstantPairB()

        // Touching outside does not close the dialog; within this class it is dismissed only by
        // showDoubleDialog.
        setCanceledOnTouchOutside(false)

        // Must be found before loadAd, because loadFlowAd passes this container to the feed ad.
        mFlAdContainer = findViewById(R.id.fl_ad_container)
        this.loadAd()
        // Runs alongside the ad loads; its result only matters once showDoubleDialog reads
        // coinNum.
        this.getWithDrawMoneyNum()
    }

    /**
     * 阻止返回键关闭弹窗
     */
    override fun onBackPressed() {

    }

}
