/*
 * Shows a loading screen while a rewarded video ad loads, then plays the ad and reports the
 * outcome to a web page as a JSON callback. A 3-second progress animation runs until the ad-loaded
 * flag stops it. When the ad loads, its details are written into the view model's encryptBean.
 * When it closes, the ecpm is added and the view model builds a cipher string that is sent as the
 * result before the activity finishes. Load or show failures open a panel whose buttons report the
 * failure and then either close or retry. getBinding must run before initView, because initView
 * reads the request-error binding it creates.
 */
package com.quavafen.stepaward.module.fuli.getcash

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.constraintlayout.widget.Group
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.GsonBuilder
import com.quavafen.stepaward.R
import com.quavafen.stepaward.base.view.setThrottledClick
import com.quavafen.stepaward.databinding.ActivityFuliGetCashBinding
import com.quavafen.stepaward.databinding.LayoutFuliCommonWithdrawRequestErrorBinding
import com.quavafen.stepaward.module.setting.SettingActivity
import com.zensaza.app.StringCipher
import com.obraren.scenead.ext.AdWorkerExt
import com.obraren.scenead.ext.SimpleAdListenerExt
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.Logger
import unnamed.SensorsEventTracker
import unnamed.VideoRedPacketTipHelper

@Route(path = "/main/activity/FuLiGetCashActivity")
class FuLiGetCashActivity : AbstractActivity<ActivityFuliGetCashBinding>() {

    @Keep
    class WebCallbackBean(var code: Int, var signE: String, var error_message: String) {
        companion object {
            const val SUCCESS = 0 // 成功
            const val NETWORK_ERROR = 1 // 网络错误
            const val AD_LOAD_FAILED = 2 // 广告加载失败
            const val AD_SHOW_FAILED = 3 // 广告展示失败
            const val DUPLICATE_CALLBACK = 4 // 重复回调
        }
    }

    /**
     * Assigned in initData; the ad callbacks and handleAdFinish read it, so no ad event may arrive
     * before initData.
     */
    private lateinit var mViewModel: FuLiGetCashViewModel

    // 上次回调给web的密文
    private var lastEncryptStr = ""

    /**
     * 按钮点击Cd：2s
     */
    private val BUTTON_CLICK_TIME = 2000L

    /**
     * Created on the first loadVideoAd call and reused by every retry, so one listener serves all
     * attempts; destroyed in onDestroy.
     */
    private var mVideoAdWorker: AdWorkerExt? = null

    /**
     * 声明Group组
     */
    private lateinit var groupCongratulation: Group
    /**
     * Shown by handleAdFailed and hidden again when the user retries.
     */
    private lateinit var groupLoadFailed: Group

    /**
     * 视频广告是否已加载
     */
    private var isVideoAdLoaded = false

    /**
     * 请求异常View
     */
    private lateinit var requestErrorBinding: LayoutFuliCommonWithdrawRequestErrorBinding

    /**
     * 入口
     */
    @JvmField
    @Autowired(name = "activity_enter")
    var activityEnter: String = StringCipher.decode("")

    /**
     * 广告源ID
     */
    @JvmField
    @Autowired(name = "adId")
    var adId: String = ""

    /**
     * 新用户做任务次数
     */
    @JvmField
    @Autowired(name = "newUserTaskTimes")
    var newUserTaskTimes: Int = -1

    override fun initView() {
        SensorsEventTracker.trackNewUserRedEnvelopType(StringCipher.decode(""), activityEnter)
        groupCongratulation = findViewById(R.id.group_congratulation)
        groupLoadFailed = findViewById(R.id.group_load_failed)
        // Reports NETWORK_ERROR with an empty signE, then closes; this panel appears only after
        // requestFailedFlagLive emits.
        requestErrorBinding.tvWithdrawRequestErrorKnownBtn.setOnClickListener {
            notifyWeb(
                WebCallbackBean.NETWORK_ERROR,
                "",
                StringCipher.decode("")
            )
            SensorsEventTracker.trackNewUserRedEnvelopType(StringCipher.decode(""), activityEnter)
            finish()
        }
        // Starts the fake progress; loadVideoAd is started separately from initData.
        playLoadingProgressBar()
    }


    /**
     * 处理加载失败逻辑
     */
    private fun handleAdFailed(code: Int, error_message: String) {
        SensorsEventTracker.trackNewUserRedEnvelopType(StringCipher.decode(""), activityEnter)
        // Both buttons send the web the same failure code and message that reached this method, so
        // each tap produces one failure callback.
        groupLoadFailed.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_close_btn).run {
            setThrottledClick(BUTTON_CLICK_TIME) {
                notifyWeb(
                    code,
                    "",
                    error_message
                )
                finish()
                SensorsEventTracker.trackNewUserRedEnvelopType(StringCipher.decode(""), activityEnter)
            }
            visibility = View.VISIBLE
        }

        findViewById<View>(R.id.tv_load_failed_btn).setThrottledClick(
            BUTTON_CLICK_TIME
        ) {
            notifyWeb(
                code,
                "",
                error_message
            )
            groupLoadFailed.visibility = View.GONE
            // Progress is reset before the animation restarts. After an AD_SHOW_FAILED the loaded
            // flag is still true, so the restarted animator jumps straight to max on its first
            // frame.
            binding.pbLoading.progress = 0
            // Calls load again on the existing worker rather than building a new one.
            loadVideoAd()
            playLoadingProgressBar()
            SensorsEventTracker.trackNewUserRedEnvelopType(StringCipher.decode(""), activityEnter)
        }
    }

    /**
     * 处理广告完成逻辑
     */
    private fun handleAdFinish() {
        // The result arrives through a callback, so the activity stays open until the view model
        // invokes it. A cipher equal to the last one sent is reported as DUPLICATE_CALLBACK with
        // an empty signE. Otherwise it is sent as SUCCESS and remembered. Both branches finish the
        // activity.
        mViewModel.buildWithdrawParams {
            if (it == lastEncryptStr) {
                notifyWeb(
                    WebCallbackBean.DUPLICATE_CALLBACK,
                    "",
                    StringCipher.decode("")
                )
            } else {
                notifyWeb(
                    WebCallbackBean.SUCCESS,
                    it,
                    ""
                )
                lastEncryptStr = it
            }
            finish()
        }
    }

    override fun initData() {
        mViewModel = vm(this, FuLiGetCashViewModel::class.java) as FuLiGetCashViewModel
        // The emitted value is ignored; any emission hides the congratulation group and reveals
        // the request-error panel.
        mViewModel.requestFailedFlagLive.observe(this) {
            groupCongratulation.visibility = View.INVISIBLE
            requestErrorBinding.clWithdrawRequestError.visibility = View.VISIBLE
        }
        loadVideoAd()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit runs with no transition animation.
        overridePendingTransition(0, 0)
    }

    private fun loadVideoAd() {
        if (TextUtils.isEmpty(adId)) { //传入adId为空，提示并关闭界面
            Toast.makeText(this, StringCipher.decode(""), Toast.LENGTH_SHORT)
                .show();
            finish()
        }

        // The listener below is attached only once, so it fires for every later load and show on
        // this worker.
        if (mVideoAdWorker == null) {
            mVideoAdWorker = AdWorkerExt(
                this,
                SceneAdRequest(adId),
                null,
                object : SimpleAdListenerExt() {
                    override fun onAdLoaded() {
                        //一系列数据赋值操作
                        Logger.d(
                            StringCipher.decode(""),
                            StringCipher.decode("")
                        )
                        // Setting this flag makes the progress animator jump to max and cancel on
                        // its next frame; 1000 matches the top of the animator's 0..1000 range.
                        isVideoAdLoaded = true
                        binding.pbLoading.progress = 1000
                        // encryptBean is filled only when adInfo exists. Its id fields may be
                        // stored as null here; onAdClosed overwrites them with non-null values.
                        if (mVideoAdWorker?.adInfo != null) {
                            val ecpm = mVideoAdWorker?.adInfo?.ecpm ?: 0.0
                            Logger.d(
                                StringCipher.decode(""),
                                StringCipher.decode("")+ecpm
                            )
                            mViewModel.encryptBean.adId = adId
                            mViewModel.encryptBean.adCodeId = mVideoAdWorker?.adInfo?.adCodeId
                            mViewModel.encryptBean.sourceId = mVideoAdWorker?.adInfo?.sourceId
                            mViewModel.encryptBean.sourceSessionId = mVideoAdWorker?.adInfo?.sourceSessionId
                            mViewModel.encryptBean.isEcpmSuccess = true
                        }
                        mVideoAdWorker?.trackMGet()
                        // The ad is shown as soon as it loads, with no user action needed.
                        mVideoAdWorker?.show(this@FuLiGetCashActivity)
                    }

                    override fun onAdFailed(msg: String?) {
                        handleAdFailed(
                            WebCallbackBean.AD_LOAD_FAILED,
                            StringCipher.decode("")
                        )
                        Logger.d(
                            StringCipher.decode(""),
                            StringCipher.decode("")+msg
                        )
                    }

                    override fun onAdClosed() {
                        var ecpm = 0.0
                        // In debug mode a positive SettingActivity.customEcpm replaces the real
                        // value and is shown in a toast. For example, customEcpm 0 in debug falls
                        // through to the ad's ecpm, and missing adInfo gives 0.0.
                        val isEnableAdCallback = AdCoreHelper.isDebugMode()
                        if (isEnableAdCallback && SettingActivity.customEcpm > 0) {
                            ecpm = SettingActivity.customEcpm
                            Toast.makeText(
                                this@FuLiGetCashActivity,
                                StringCipher.decode("")+ecpm,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            ecpm = mVideoAdWorker?.adInfo?.ecpm ?: 0.0
                        }

                        mViewModel.encryptBean.ecpm = ecpm
                        mViewModel.encryptBean.adId = adId
                        // Null ids become empty strings here, so the bean never carries null for
                        // these two fields when handleAdFinish runs.
                        mViewModel.encryptBean.sourceSessionId = mVideoAdWorker?.adInfo?.sourceSessionId?:""
                        mViewModel.encryptBean.adCodeId = mVideoAdWorker?.adInfo?.adCodeId?:""
                        handleAdFinish()
                    }

                    // Uses the same retry/close panel as a load failure, but reports
                    // AD_SHOW_FAILED.
                    override fun onAdShowFailed() {
                        handleAdFailed(
                            WebCallbackBean.AD_SHOW_FAILED,
                            StringCipher.decode("")
                        )
                        Logger.d(
                            StringCipher.decode(""),
                            StringCipher.decode("")
                        )
                    }

                    override fun onAdShowed() {
                        // 展示视频红包提示
                        VideoRedPacketTipHelper.getInstance().show(
                            StringCipher.decode(""),
                            R.mipmap.icon_fuli_get_cash_video_redpacket
                        )
                    }

                    override fun onVideoFinish() {
                        // 视频播放完成，关闭红包提示
                        VideoRedPacketTipHelper.getInstance().dismiss()
                    }

                })
        }
        // Runs on the first call and on every retry, so trackMPrepare is recorded once per load
        // attempt.
        mVideoAdWorker?.run {
            trackMPrepare()
            load()
        }
    }

    /**
     * 通知webView广告是否成功
     * @param code 回调code
     * @param signE 密文
     * @param error_message 错误信息
     */
    private fun notifyWeb(code: Int, signE: String, error_message: String) {
        val str = GsonBuilder().disableHtmlEscaping().create().toJson(
            WebCallbackBean(code, signE, error_message))
        AdCoreHelper.notifyWebCallback(StringCipher.decode(""), str)
        Logger.d(
            StringCipher.decode(""),
            StringCipher.decode("")+code+StringCipher.decode("")+signE+StringCipher.decode("")+error_message
        )
    }

    /**
     * The error layout is bound from the same root as the main layout, so it must be part of that
     * layout; it starts hidden until a request failure shows it.
     */
    override fun getBinding(layoutInflater: LayoutInflater): ActivityFuliGetCashBinding {
        val binding = ActivityFuliGetCashBinding.inflate(layoutInflater)
        val requestErrorViewBinding = LayoutFuliCommonWithdrawRequestErrorBinding.bind(binding.root).apply {
            this.clWithdrawRequestError.visibility = View.GONE
        }
        requestErrorBinding = requestErrorViewBinding
        return binding
    }

    /**
     * super is not called, so the back key does nothing; only the panel buttons or the ad flow can
     * close this screen.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the single ad worker created by loadVideoAd.
        mVideoAdWorker?.destroy()
    }


    private fun playLoadingProgressBar() {
        // Rises linearly from 0 to 1000 over 3000 ms, about 333 units per second, so 1.5 s in the
        // bar shows 500. If the ad never loads, the bar ends at 1000 and waits there.
        val loadingProgressAnimator = ValueAnimator.ofInt(0, 1000)
        loadingProgressAnimator.duration = THREE_SECONDS
        loadingProgressAnimator.interpolator = LinearInterpolator()
        loadingProgressAnimator.addUpdateListener { animatorValue ->
            if (isVideoAdLoaded){
                binding.pbLoading.progress = binding.pbLoading.max
                loadingProgressAnimator.cancel()
            } else {
                binding.pbLoading.progress = animatorValue.animatedValue as Int
            }
        }
        loadingProgressAnimator.start()
    }

    companion object {
        /**
         * Duration of the fake loading animation in playLoadingProgressBar.
         */
        private const val THREE_SECONDS = 3000L
    }


}
