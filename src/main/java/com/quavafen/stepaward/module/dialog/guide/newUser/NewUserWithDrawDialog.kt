/*
 * Shows a full-screen reward dialog for new users with the coin amount it was given, a Lottie
 * finger animation and ads around it. The public constructor registers with EventBus, and dismiss
 * unregisters it. onCreate sizes the window, inflates the layout and wires the views in initView
 * before it calls loadAd, because the feed ad needs the container that initView finds. A feed ad
 * is always requested and shown in that container as soon as it loads. An interstitial is
 * requested only for one A/B group and is shown on the close button. Either button closes the
 * dialog only after a LoginRequiredEvent has set mainLoaded or a stored preference flag is true;
 * otherwise a toast appears and the dialog stays open.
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

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.SensorsEventTracker

class NewUserWithDrawDialog : AlertDialog, View.OnClickListener {

    companion object {
        /**
         * Log tag used by the click and creation log lines.
         */
        @JvmField
        val TAG = StringCipher.decode("")
    }

    private var mContext: Context? = null

    private var mFlAdContainer: FrameLayout? = null
    private var mFlowAdWorker: AdWorkerExt? = null
    private var mInterstitialAdWorker: AdWorkerExt? = null

    /**
     * Set by handleFirstPageLoadedEvent; it is one of the two conditions in onClick that let the
     * buttons close the dialog.
     */
    private var mainLoaded: Boolean = false

    /**
     * Shown in tv_money through Float.toString, so 0.3f reads "0.3" and 1f reads "1.0".
     */
    private var doubleCoinNum: Float = 0f

    private fun initView() {
        val mIvAnim = findViewById<LottieAnimationView>(R.id.iv_finger)
        mIvAnim?.setAnimation(StringCipher.decode(""))
        mIvAnim?.playAnimation()
        // Kept as a field because loadFlowAd passes it to the ad worker as the banner container;
        // if the view is missing, the field stays null.
        mFlAdContainer = findViewById<FrameLayout>(R.id.fl_ad_container)
        val mTvMoney = findViewById<TextView>(R.id.tv_money)
        val mTvWithdrawBtn = findViewById<TextView>(R.id.tv_new_user_reward_withdraw_btn)
        val mIvClose = findViewById<View>(R.id.iv_close_btn)
        mTvWithdrawBtn?.setOnClickListener(this)
        mIvClose?.setOnClickListener(this)
        mTvMoney?.text = doubleCoinNum.toString()
    }

    /**
     * 广告加载
     */
    private fun loadAd() {
        loadFlowAd()

        // The interstitial is loaded only when experiment 312 returns the expected group, compared
        // without regard to case; in any other group mInterstitialAdWorker stays null and the
        // close button shows nothing.
        val tabName = CommonABTestManager.getExperimentGroup(312)
        if (tabName.equals(StringCipher.decode("") , true)) {
            loadInterstitialAd()
        }
    }

    /**
     * 信息流广告加载
     */
    private fun loadFlowAd() {
        val workParams = AdWorkerParams()
        workParams.bannerContainer = mFlAdContainer
        mFlowAdWorker = AdWorkerExt(
            ActivityUtils.getTopActivity(),
            SceneAdRequest(StringCipher.decode("")),
            workParams,
            object : SimpleAdListenerExt() {
                override fun onAdFailed(msg: String?) {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + msg)
                }

                override fun onAdLoaded() {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                    // The feed ad is shown as soon as it loads, into the container passed through
                    // AdWorkerParams.
                    mFlowAdWorker?.trackMGet()
                    mFlowAdWorker?.show(ActivityUtils.getTopActivity())
                }
            })
        mFlowAdWorker?.trackMPrepare()
        mFlowAdWorker?.load()
    }

    /**
     * Loads the ad without showing it; the loaded ad is shown only when the close button is
     * clicked.
     */
    private fun loadInterstitialAd() {
        mInterstitialAdWorker = AdWorkerExt(
            ActivityUtils.getTopActivity(),
            SceneAdRequest(StringCipher.decode("")),
            null,
            object : SimpleAdListenerExt() {
                override fun onAdFailed(msg: String?) {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + msg)
                }

                override fun onAdLoaded() {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""))
                    mInterstitialAdWorker?.trackMGet()
                }
            })
        mInterstitialAdWorker?.trackMPrepare()
        mInterstitialAdWorker?.load()
    }

    /**
     * Runs on the main thread, so the flag is written on the same thread that reads it in onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFirstPageLoadedEvent(event : LoginRequiredEvent?){
        mainLoaded = true
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (view.id == R.id.iv_close_btn || view.id == R.id.tv_new_user_reward_withdraw_btn) {
            if (view.id == R.id.iv_close_btn) {
                LogUtils.logd(TAG, StringCipher.decode(""))
                SensorsEventTracker.trackThreeConstants()
                //点击关闭广告
                mInterstitialAdWorker?.show(ActivityUtils.getTopActivity())
            } else if (view.id == R.id.tv_new_user_reward_withdraw_btn) {
                LogUtils.logd(TAG, StringCipher.decode(""))
                SensorsEventTracker.trackConstantTripleB()
            }
            // Example: if mainLoaded is false and the stored flag is false, a toast appears and
            // the dialog stays open; if either is true, CloseDialogEvent is posted and the dialog
            // is dismissed.
            if (!mainLoaded && !SpHelper.getBoolean(StringCipher.decode("") , false )){
                Toast.makeText(mContext, StringCipher.decode("") , Toast.LENGTH_SHORT).show()
            }else{
                EventBus.getDefault().post(CloseDialogEvent())
                dismiss()
            }
        }
        // Runs for every click, including clicks on views other than the two buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Registering here, before onCreate, lets the event reach the dialog even before it is shown.
     */
    constructor(context: Context, doubleCoinNum: Float) : super(context) {
        mContext = context
        this.doubleCoinNum = doubleCoinNum
        //注册EventBus
        EventBus.getDefault().register(this)
    }

    override fun dismiss() {
        // Unregisters before closing so the bus no longer holds a reference to this dialog.
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null background and zero padding let the layout fill the whole screen.
        window?.run {
            setBackgroundDrawable(null)
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            decorView.setPadding(0, 0, 0, 0)
            attributes = params
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        setContentView(R.layout.dialog_guide_new_user_withdraw)
        LogUtils.logd(TAG, StringCipher.decode(""))
        SensorsEventTracker.trackTwoConstants()
        // Taps outside the content do not close the dialog.
        setCanceledOnTouchOutside(false)

        initView()
        loadAd()
    }

    /**
     * Neither protected constructor registers with EventBus, so mainLoaded can become true only
     * for dialogs built with the public constructor.
     */
    protected constructor(context: Context, themeResId: Int) : super(context, R.style.NewUserDialog)

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)
}
