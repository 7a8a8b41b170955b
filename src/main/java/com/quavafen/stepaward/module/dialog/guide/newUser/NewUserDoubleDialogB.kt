/*
 * Shows a full-screen dialog that offers to double a new user's coin reward by watching a rewarded
 * video ad, then passes the final amount on to a withdraw dialog. The main constructor registers
 * with EventBus, and onCreate sizes the window, binds the views and starts loading a video ad and
 * a feed ad. It also loads an interstitial ad when AB test 312 matches. The double button plays
 * the video once it has loaded, and closing the video leads to getDoubleMoneyNum, whose every
 * branch ends in showWithDrawDialog, which opens the next dialog and dismisses this one. The close
 * button dismisses only after a subscribed event or a stored flag allows it.
 */
package com.quavafen.stepaward.module.dialog.guide.newUser

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.stepaward.R
import com.quavafen.stepaward.business.ab.CommonABTestManager
import com.quavafen.stepaward.business.event.LoginRequiredEvent
import com.quavafen.stepaward.business.event.CloseDialogEvent
import com.quavafen.stepaward.business.utils.SpHelper
import com.zensaza.app.StringCipher
import com.obraren.scenead.ext.AdWorkerExt
import com.obraren.scenead.ext.SimpleAdListenerExt
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.sceneadsdk.base.utils.log.LogUtils
import com.obraren.tool.network.response.IResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.SensorsEventTracker
import unnamed.CoinRewardApi

/**
 * 新用户引导红包翻倍弹框(B方案)
 */
class NewUserDoubleDialogB : AlertDialog, View.OnClickListener {

    companion object {
        /**
         * Log tag used by this dialog's own log lines.
         */
        @JvmField
        val TAG: String = StringCipher.decrypt("")
    }

    private val mContext: Context
    private var tvMoney: TextView? = null
    private var mFlAdContainer: FrameLayout? = null

    /**
     * The ad workers are kept as fields so that listener callbacks and onClick can call show on
     * the same instance that was loaded.
     */
    private var mVideoAdWorker: AdWorkerExt? = null
    private var mInterstitialAdWorker: AdWorkerExt? = null
    private var mFlowAdWorker: AdWorkerExt? = null

    /**
     * coinNum and doubleCoinNum start equal, so if doubling is skipped or fails the withdraw
     * dialog still receives the original amount. Registering here pairs with the unregister in
     * dismiss.
     */
    constructor(context: Context, coinNum: Float) : super(context) {
        mContext = context
        this.coinNum = coinNum
        this.doubleCoinNum = coinNum
        EventBus.getDefault().register(this)
    }

    // 固定使用 NewUserDialog 样式，传入的 themeResId 不生效
    protected constructor(context: Context, themeResId: Int) : super(context, R.style.NewUserDialog) {
        mContext = context
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }

    //金币数量
    private var coinNum = 0F
    //翻倍后的金币数量
    private var doubleCoinNum = 0F

    //视频广告返回结果
    private var videoAdResult = false

    //广告播放返回结果 用于判定是否发放奖励
    private var shouldReward = false

    //首页数据是否加载完毕
    private var mainLoaded = false

    /**
     * Runs when the video ad closes. For example, with coinNum 0.5 and no finished reward, the
     * else branch shows a toast and the withdraw dialog receives 0.5; with a finished reward it
     * receives the server's value instead.
     */
    private fun getDoubleMoneyNum() {
        LogUtils.logd(TAG, "${StringCipher.decrypt("")}$shouldReward")
        if (shouldReward) {
            CoinRewardApi.getInstance()
                .requestDoubleCoin(object : IResponse<JSONObject> {
                    override fun onSuccess(data: JSONObject?) {
                        LogUtils.logd(StringCipher.decrypt(""), "${StringCipher.decrypt("")}$data")
                        // Replaces the passed-in amount with the value read from the response.
                        doubleCoinNum = data?.getFloat(StringCipher.decrypt(""))!!
                        showWithDrawDialog()
                    }

                    override fun onFailure(code: String, msg: String) {
                        LogUtils.logd(
                            StringCipher.decrypt(""),
                            "${StringCipher.decrypt("")}$code${StringCipher.decrypt("")}$msg"
                        )
                        Toast.makeText(mContext, StringCipher.decrypt(""), Toast.LENGTH_SHORT).show()
                        // On failure the withdraw dialog still opens, using the amount that has
                        // not been doubled.
                        showWithDrawDialog()
                    }
                })
        } else {
            Toast.makeText(mContext, StringCipher.decrypt(""), Toast.LENGTH_SHORT).show()
            showWithDrawDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null background, zero decor padding and MATCH_PARENT on both axes let the layout fill
        // the screen edge to edge.
        window?.let {
            it.setBackgroundDrawable(null)
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            window!!.decorView.setPadding(0, 0, 0, 0)
            it.attributes = layoutParams
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        setContentView(R.layout.dialog_guide_new_user_double_b)
        LogUtils.logd(TAG, StringCipher.decrypt(""))
        SensorsEventTracker.trackConstantPairC()
        // Outside taps do nothing, so the dialog closes only through the close button or
        // showWithDrawDialog.
        setCanceledOnTouchOutside(false)
        // A zero amount still lets the dialog open; the toast only warns the user.
        if (coinNum == 0F) {
            Toast.makeText(mContext, StringCipher.decrypt(""), Toast.LENGTH_SHORT).show()
        }
        initView()
        // Must follow initView, because loadFlowAd hands mFlAdContainer to the ad params and that
        // field is set only in initView.
        loadAd()
    }

    private fun initView() {
        val fingerView = findViewById<LottieAnimationView>(R.id.iv_finger)
        fingerView?.setAnimation(StringCipher.decrypt(""))
        fingerView?.playAnimation()
        mFlAdContainer = findViewById(R.id.fl_ad_container)
        tvMoney = findViewById(R.id.tv_money)
        tvMoney?.text = "${coinNum}"
        val doubleBtn = findViewById<TextView>(R.id.tv_new_user_reward_double_btn)
        val closeBtn = findViewById<View>(R.id.iv_close_btn)
        doubleBtn?.setOnClickListener(this)
        closeBtn?.setOnClickListener(this)
    }

    private fun loadFlowAd() {
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.setBannerContainer(mFlAdContainer)
        mFlowAdWorker = AdWorkerExt(
            ActivityUtils.getTopActivity(),
            SceneAdRequest(StringCipher.decrypt("")),
            adWorkerParams,
            object : SimpleAdListenerExt() {
                override fun onAdLoaded() {
                    LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""))
                    // The container becomes visible only after the feed ad has loaded, and the ad
                    // is shown into it right away.
                    mFlAdContainer?.visibility = View.VISIBLE
                    mFlowAdWorker?.trackMGet()
                    mFlowAdWorker?.show(ActivityUtils.getTopActivity())
                }

                override fun onAdFailed(msg: String?) {
                    LogUtils.logd(StringCipher.decrypt(""), "${StringCipher.decrypt("")}$msg")
                }
            }
        )
        // Each worker is tracked as prepared before load and as got in onAdLoaded.
        mFlowAdWorker?.trackMPrepare()
        mFlowAdWorker?.load()
    }

    private fun loadVideoAd() {
        mVideoAdWorker = AdWorkerExt(ActivityUtils.getTopActivity(),
            SceneAdRequest(StringCipher.decrypt("")),
            null,
            object : SimpleAdListenerExt() {
                override fun onAdLoaded() {
                    LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""))
                    // If this callback never fires, the double button skips the video entirely.
                    videoAdResult = true
                    mVideoAdWorker?.trackMGet()
                }

                override fun onAdFailed(msg: String?) {
                    LogUtils.logd(StringCipher.decrypt(""), "${StringCipher.decrypt("")}$msg")
                }

                override fun onRewardFinish() {
                    LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""))
                    // Fires before onAdClosed, so getDoubleMoneyNum sees the flag set when the
                    // user watched long enough.
                    shouldReward = true
                }

                override fun onAdShowed() {
                    LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""))
                }

                override fun onAdClosed() {
                    LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""))
                    // Every close of the video, rewarded or not, moves the flow on to the withdraw
                    // dialog.
                    getDoubleMoneyNum()
                }
            }
        )
        mVideoAdWorker?.trackMPrepare()
        mVideoAdWorker?.load()
    }

    private fun loadInterstitialAd() {
        mInterstitialAdWorker = AdWorkerExt(
            ActivityUtils.getTopActivity(),
            SceneAdRequest(StringCipher.decrypt("")),
            null,
            object : SimpleAdListenerExt() {
                override fun onAdLoaded() {
                    LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""))
                    mInterstitialAdWorker?.trackMGet()
                }

                override fun onAdFailed(msg: String?) {
                    LogUtils.logd(StringCipher.decrypt(""), "${StringCipher.decrypt("")}$msg")
                }
            }
        )
        mInterstitialAdWorker?.trackMPrepare()
        mInterstitialAdWorker?.load()
    }

    private fun loadAd() {
        loadVideoAd()
        loadFlowAd()
        // The interstitial is created only when AB test 312 matches, compared case-insensitively.
        // Otherwise mInterstitialAdWorker stays null and the close button's show call does
        // nothing.
        if (CommonABTestManager.getABTestValue(312).equals(StringCipher.decrypt(""), true)) {
            loadInterstitialAd()
        }
    }

    private fun showWithDrawDialog() {
        // AB test 306 chooses which withdraw dialog variant receives doubleCoinNum.
        if (CommonABTestManager.getABTestValue(306).equals(StringCipher.decrypt(""), true)) {
            LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""))
            NewUserWithDrawDialogB(mContext, doubleCoinNum).show()
        } else {
            LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""))
            NewUserWithDrawDialog(mContext, doubleCoinNum).show()
        }
        // Dismisses after the next dialog is shown, so this dialog is never shown again after the
        // flow moves on.
        this.dismiss()
    }

    override fun dismiss() {
        // Unregisters before dismissing so the closed dialog no longer receives EventBus events.
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    /**
     * Delivered on the main thread, so mainLoaded is written on the same thread that onClick reads
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFirstPageLoadedEvent(event: LoginRequiredEvent?) {
        mainLoaded = true
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close_btn -> {
                LogUtils.logd(TAG, StringCipher.decrypt(""))
                SensorsEventTracker.trackConstantTriple()
                // Closing is allowed once mainLoaded is true or the stored flag reads true;
                // otherwise a toast is shown and the dialog stays open.
                if (mainLoaded || SpHelper.getBoolean(
                        StringCipher.decrypt(""),
                        false
                    )
                ) {
                    EventBus.getDefault().post(CloseDialogEvent())
                    // Shows the preloaded interstitial, if one was created, as the dialog closes.
                    mInterstitialAdWorker?.show(ActivityUtils.getTopActivity())
                    this.dismiss()
                } else {
                    Toast.makeText(mContext, StringCipher.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
            R.id.tv_new_user_reward_double_btn -> {
                // Plays the loaded video; its listener then drives the reward and the handoff to
                // the withdraw dialog.
                if (videoAdResult) {
                    //调用视频广告
                    LogUtils.logd(TAG, StringCipher.decrypt(""))
                    SensorsEventTracker.trackConstantTripleC()
                    mVideoAdWorker?.show(ActivityUtils.getTopActivity())
                } else {
                    LogUtils.logd(TAG, StringCipher.decrypt(""))
                    SensorsEventTracker.trackDefaultEvent()
                    showWithDrawDialog()
                }
            }
        }
        // Reports the click to the analytics helper after either branch has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
