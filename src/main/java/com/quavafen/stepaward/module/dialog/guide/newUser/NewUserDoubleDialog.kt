/*
 * Runs a full-screen dialog that shows a new user's coin amount and offers to double it through a
 * rewarded video. onCreate shows coinNum and starts loading a video ad and a feed ad into the
 * container. An interstitial ad is also loaded when an A/B value matches. The double button plays
 * the video if it has loaded; otherwise it goes straight on. When the video closes, a finished
 * reward triggers requestDoubleReward. Every path ends in showWithDrawDialog, which opens
 * NewUserWithDrawDialog with doubleCoinNum and dismisses this dialog. The close button stays
 * blocked until a LoginRequiredEvent arrives or a stored flag is true.
 */
package com.quavafen.stepaward.module.dialog.guide.newUser

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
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
import com.obraren.sceneadsdk.base.utils.log.LogUtils.logd
import com.obraren.tool.network.response.IResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CoinRewardApi
import unnamed.SensorsEventTracker

class NewUserDoubleDialog : AlertDialog, View.OnClickListener {
    private var mFlowAdWorker: AdWorkerExt? = null
    private var mVideoAdWorker: AdWorkerExt? = null
    private var mInterstitialAdWorker: AdWorkerExt? = null
    private var tvMoney: TextView? = null
    private var mFlAdContainer: FrameLayout? = null
    /**
     * Set true only when the video ad loads. It decides whether the double button plays the video
     * or skips to the withdrawal dialog.
     */
    private var videoAdResult = false
    /**
     * Set only by onRewardFinish. If the video is closed before the reward completes, this stays
     * false and no doubling request is sent.
     */
    private var shouldReward = false
    private var mainLoaded = false
    private val mContext: Context
    private var coinNum = 0f
    private var doubleCoinNum = 0f

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode("")
    }

    constructor(context: Context, coinNum: Float) : super(context) {
        mContext = context
        this.coinNum = coinNum
        // doubleCoinNum starts equal to coinNum, so any path that skips or fails the request
        // passes the original amount. For example, a coinNum of 0.3 reaches NewUserWithDrawDialog
        // as 0.3.
        doubleCoinNum = coinNum
        EventBus.getDefault().register(this)
    }

    /**
     * themeResId is not used; R.style.NewUserDialog is always applied. With this constructor
     * coinNum stays 0, so the coinNum == 0 branch in onCreate runs.
     */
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

    /**
     * This is reached only from the video's onAdClosed. It therefore runs after the user has
     * watched or abandoned the video.
     */
    private fun getDoubleMoneyNum() {
        logd(TAG, StringCipher.decode("") + shouldReward)
        if (shouldReward) {
            CoinRewardApi.getInstance().requestDoubleReward(object :
                IResponse<JSONObject?> {

                override fun onFailure(code: String, msg: String) {
                    logd(
                        StringCipher.decode(""),
                        StringCipher.decode("") + code + StringCipher.decode("") + msg
                    )
                    Toast.makeText(mContext, StringCipher.decode(""), Toast.LENGTH_SHORT)
                        .show()
                    showWithDrawDialog()
                }

                override fun onSuccess(t: JSONObject?) {
                    logd(StringCipher.decode(""), StringCipher.decode("") + t)
                    // The server's value overwrites doubleCoinNum before showWithDrawDialog builds
                    // the next dialog from it.
                    doubleCoinNum = t?.getFloat(StringCipher.decode(""))!!
                    showWithDrawDialog()

                }
            })
        } else {
            Toast.makeText(mContext, StringCipher.decode(""), Toast.LENGTH_SHORT).show()
            showWithDrawDialog()
        }
    }

    /**
     * Runs after setContentView in onCreate. The safe calls tolerate views missing from the
     * layout.
     */
    private fun initView() {
        val ivFinger = findViewById<LottieAnimationView>(R.id.iv_finger)
        ivFinger?.setAnimation(StringCipher.decode(""))
        ivFinger?.playAnimation()
        mFlAdContainer = findViewById<FrameLayout>(R.id.fl_ad_container)
        tvMoney = findViewById<TextView>(R.id.tv_money)
        // The Float is formatted with its default string form, so 5f displays as "5.0".
        tvMoney?.text = "$coinNum"
        val tvWithDraw = findViewById<TextView>(R.id.tv_new_user_reward_double_btn)
        val ivClose = findViewById<View>(R.id.iv_close_btn)
        tvWithDraw?.setOnClickListener(this)
        ivClose?.setOnClickListener(this)
    }

    /**
     * The interstitial loads only when A/B key 312 equals the decoded string, ignoring case.
     * Otherwise mInterstitialAdWorker stays null and the show call on close does nothing.
     */
    private fun loadAd() {
        loadVideoAd()
        loadFlowAd()
        if (CommonABTestManager.getStringValue(312).equals(StringCipher.decode(""), true)) {
            loadInterstitialAd()
        }
    }

    private fun loadFlowAd() {
        val params = AdWorkerParams()
        // The feed ad renders into the container found by initView, so this must run after
        // initView.
        params.bannerContainer = mFlAdContainer
        mFlowAdWorker = AdWorkerExt(
            ActivityUtils.getTopActivity(),
            SceneAdRequest(StringCipher.decode("")),
            params,
            object : SimpleAdListenerExt() {
                override fun onAdFailed(msg: String?) {
                    logd(StringCipher.decode(""), StringCipher.decode("") + msg)
                }

                override fun onAdLoaded() {
                    logd(StringCipher.decode(""), StringCipher.decode(""))
                    mFlowAdWorker?.trackMGet()
                    // Unlike the other two ads, the feed ad is shown as soon as it loads.
                    mFlowAdWorker?.show(ActivityUtils.getTopActivity())
                }
            })
        mFlowAdWorker?.trackMPrepare()
        mFlowAdWorker?.load()
    }

    private fun loadInterstitialAd() {
        mInterstitialAdWorker = AdWorkerExt(
            ActivityUtils.getTopActivity(),
            SceneAdRequest(StringCipher.decode("")),
            null,
            object : SimpleAdListenerExt() {
                override fun onAdFailed(msg: String?) {
                    logd(StringCipher.decode(""), StringCipher.decode("") + msg)
                }

                override fun onAdLoaded() {
                    logd(StringCipher.decode(""), StringCipher.decode(""))
                    // The interstitial is only recorded as fetched here; it is shown later from
                    // onClick when the dialog is closed.
                    mInterstitialAdWorker?.trackMGet()
                }
            })
        mInterstitialAdWorker?.trackMPrepare()
        mInterstitialAdWorker?.load()
    }

    private fun loadVideoAd() {

        mVideoAdWorker = AdWorkerExt(
            ActivityUtils.getTopActivity(),
            SceneAdRequest(StringCipher.decode("")),
            null,
            object : SimpleAdListenerExt() {

                override fun onAdClosed() {
                    logd(StringCipher.decode(""), StringCipher.decode(""))
                    getDoubleMoneyNum()
                }

                override fun onAdFailed(msg: String?) {
                    logd(StringCipher.decode(""), StringCipher.decode("") + msg)
                }

                override fun onAdLoaded() {
                    logd(StringCipher.decode(""), StringCipher.decode(""))
                    videoAdResult = true
                    mVideoAdWorker?.trackMGet()
                }

                override fun onAdShowed() {
                    logd(StringCipher.decode(""), StringCipher.decode(""))
                }

                override fun onRewardFinish() {
                    logd(StringCipher.decode(""), StringCipher.decode(""))
                    // onRewardFinish is the only place shouldReward becomes true, and it is read
                    // once onAdClosed calls getDoubleMoneyNum.
                    shouldReward = true
                }
            })
        mVideoAdWorker?.trackMPrepare()
        mVideoAdWorker?.load()
    }

    private fun showWithDrawDialog() {
        // The next dialog is shown before this one is dismissed, so the withdrawal dialog takes
        // over with no gap.
        NewUserWithDrawDialog(mContext, doubleCoinNum).show()
        dismiss()
    }

    override fun dismiss() {
        // This stops event delivery to the dialog before the window is torn down.
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFirstPageLoadedEvent(event: LoginRequiredEvent?) {
        // Any LoginRequiredEvent, delivered on the main thread, unlocks the close button for the
        // rest of this dialog's life.
        mainLoaded = true
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v.id == R.id.iv_close_btn) {
            logd(TAG, StringCipher.decode(""))
            SensorsEventTracker.trackConstantTriple()
            // Closing is refused while both unlock conditions are false: no LoginRequiredEvent has
            // arrived and the stored boolean (default false) is not set.
            if (!mainLoaded && !SpHelper.getBoolean(StringCipher.decode(""), false)) {
                Toast.makeText(mContext, StringCipher.decode(""), Toast.LENGTH_SHORT).show()
            } else {
                // CloseDialogEvent is posted and the interstitial is shown before dismiss
                // unregisters the dialog.
                EventBus.getDefault().post(CloseDialogEvent())
                mInterstitialAdWorker?.show(ActivityUtils.getTopActivity())
                dismiss()
            }
        } else if (v.id == R.id.tv_new_user_reward_double_btn) {
            // Without a loaded video the button still moves on. The withdrawal dialog then gets
            // the original coin amount.
            if (videoAdResult) {
                logd(TAG, StringCipher.decode(""))
                SensorsEventTracker.trackConstantTripleC()
                mVideoAdWorker?.show(ActivityUtils.getTopActivity())
            } else {
                logd(TAG, StringCipher.decode(""))
                SensorsEventTracker.trackDefaultEvent()
                showWithDrawDialog()
            }
        }
        // Runs for every click, including a close attempt that was refused.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            // The window background is cleared, the decor padding is zeroed and both dimensions
            // are set to MATCH_PARENT. Together these let the layout fill the screen with no frame
            // around it.
            window.setBackgroundDrawable(null)
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.decorView.setPadding(0, 0, 0, 0)
            window.attributes = layoutParams
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        setContentView(R.layout.dialog_guide_new_user_double)
        logd(TAG, StringCipher.decode(""))
        SensorsEventTracker.trackConstantPairC()
        // A touch outside the dialog cannot dismiss it, so the close button and the reward flow
        // are the ways out.
        setCanceledOnTouchOutside(false)
        if (coinNum == 0f) {
            Toast.makeText(mContext, StringCipher.decode(""), Toast.LENGTH_SHORT).show()
        }
        initView()
        // loadAd must follow initView, because loadFlowAd reads mFlAdContainer, which initView
        // sets.
        loadAd()
    }
}
