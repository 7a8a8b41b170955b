/*
 * Runs a full-screen withdrawal flow made of several stage layouts that are bound onto one root
 * view: deposit page, withdraw option page, executing progress, two success variants, failed page,
 * auth-failed page and request-error page. getBinding hides every stage first. initData then
 * connects view-model LiveData so that each emission decides which stage is shown. initView
 * attaches the click handlers, which mostly track an event, post ad events, schedule reward
 * triggers and finish. The usual path is deposit page, option page, mViewModel.startWithdraw,
 * finalWithdrawStatus, executing animation, then a success or failed page, with rewarded-ad
 * workers created along the success path.
 */
package com.quavafen.stepaward.module.fuli.commonwithdraw

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.stepaward.R
import com.quavafen.stepaward.base.view.setThrottledClick
import com.quavafen.stepaward.business.ab.CommonABTestManager
import com.quavafen.stepaward.business.fuli.FuLiCommonWithdrawParams
import com.quavafen.stepaward.business.risk.RiskChecker
import com.quavafen.stepaward.business.utils.SpHelper
import com.quavafen.stepaward.databinding.ActivityFuliCommonWithdrawBinding
import com.quavafen.stepaward.databinding.LayoutFuliCommonWithdrawDepositBinding
import com.quavafen.stepaward.databinding.LayoutFuliCommonWithdrawExecutingBinding
import com.quavafen.stepaward.databinding.LayoutFuliCommonWithdrawFailedBinding
import com.quavafen.stepaward.databinding.LayoutFuliCommonWithdrawOptionBinding
import com.quavafen.stepaward.databinding.LayoutFuliCommonWithdrawRequestErrorBinding
import com.quavafen.stepaward.databinding.LayoutFuliCommonWithdrawSuccessBinding
import com.quavafen.stepaward.databinding.LayoutFuliCommonWithdrawSuccessWechatBinding
import com.quavafen.stepaward.databinding.LayoutFuliCommonWithdrawWechatAuthFailedBinding
import com.quavafen.stepaward.module.fuli.FuLiAlipayAuthState
import com.quavafen.stepaward.module.fuli.FuLiWechatLoginState
import com.quavafen.stepaward.module.fuli.FuLiWithdrawVideoRewardState
import com.quavafen.stepaward.module.strategy.RewardConfigManager
import com.quavafen.stepaward.module.strategy.UserAvEcpmRepo
import com.zensaza.app.StringCipher
import com.obraren.scenead.ext.AdWorkerExt
import com.obraren.scenead.ext.SimpleAdListenerExt
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.sceneadsdk.base.utils.log.LogUtils
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.Logger

import kotlin.jvm.JvmField

import unnamed.ActivityTracker
import unnamed.AlipayAuthHelper
import unnamed.DelayHandler
import unnamed.SensorsEventTracker

@Route(path = "/main/activity/FuLiCommonWithdrawActivity")
class FuLiCommonWithdrawActivity : AbstractActivity<ActivityFuliCommonWithdrawBinding>() {

    /**
     * Assigned only in initData. onDestroy checks isInitialized so that teardown does not throw if
     * the activity ends before initData has run.
     */
    private lateinit var mViewModel: FuLiCommonWithdrawViewModel

    // 微信授权失败页
    private lateinit var wechatAuthFailedBinding: LayoutFuliCommonWithdrawWechatAuthFailedBinding

    // 提现执行页
    private lateinit var executingBinding: LayoutFuliCommonWithdrawExecutingBinding

    // 非微信提现成功页
    private lateinit var successBinding: LayoutFuliCommonWithdrawSuccessBinding

    // 微信提现成功页
    private lateinit var successWechatBinding: LayoutFuliCommonWithdrawSuccessWechatBinding

    // 提现失败页
    private lateinit var failedBinding: LayoutFuliCommonWithdrawFailedBinding

    // 存钱罐页面
    private lateinit var depositBinding: LayoutFuliCommonWithdrawDepositBinding

    // 请求失败页
    private lateinit var requestErrorBinding: LayoutFuliCommonWithdrawRequestErrorBinding

    // 提现方式选择页
    private lateinit var withdrawOptionBinding: LayoutFuliCommonWithdrawOptionBinding

    /**
     * Holds the 3000 ms progress animator from showWithdrawAdLoadingLayout so that the withdraw ad
     * callbacks can cancel it. A ValueAnimator that is cancelled still calls onAnimationEnd, so a
     * load result ends the wait early and that handler decides what comes next.
     */
    private var mVideoAdLoadingAnimator: ValueAnimator? = null

    /**
     * Starts at DEFAULT and is set only by the withdraw ad callbacks. The loading animator's end
     * handler shows the ad only when this is LOAD_SUCCESS; any other value goes straight to the
     * result layout.
     */
    private var isWithdrawAdLoaded: FuLiWithdrawVideoRewardState = FuLiWithdrawVideoRewardState.DEFAULT

    /**
     * Created in loadWithdrawAd. It is read in onAnimationEnd only when the state is LOAD_SUCCESS,
     * and that state is set only after this worker exists.
     */
    private lateinit var whithDrawAdWorker: AdWorkerExt

    //  是否需要请求打款
    @Autowired(name = "needRequestAward")
    @JvmField
    var needRequestAward = false

    /**
     * Copied into the view model in initData. finish() also reads it and posts an extra ad event
     * before closing when it is true.
     */
    @Autowired(name = "newUserFlag")
    @JvmField
    var newUserFlag = false

    // 是否是极性用户（不需要执行过程动画）
    private var polarUser = false

    // 提现状态
    private var withdrawStatu = false

    /**
     * Passed to mViewModel.init and sent as the entry field with every trackEvent call.
     */
    @Autowired(name = "activity_enter")
    @JvmField
    var activityEnter: String = StringCipher.decrypt("")

    /**
     * Nullable, so readers fall back: withdrawMoney to 0.0f, totalWithdrawMoney to 0f on the
     * option page, and activityType to an empty string in trackEvent. switchToDepositPage formats
     * totalWithdrawMoney with no fallback.
     */
    @Autowired(name = "withdrawParams")
    @JvmField
    var withdrawParams: FuLiCommonWithdrawParams? = null

    /**
     * Keeps -1 when the navigation supplies no value.
     */
    @Autowired(name = "newUserTaskTimes")
    @JvmField
    var newUserTaskTimes: Int = -1

    // 双倍广告 AdWorker
    private lateinit var doubleAdWorker: AdWorkerExt

    // 双倍广告是否正在加载中
    private var isDoubleAdLoading = false

    // 是否需要在广告加载完成后立即展示
    private var showAfterAdDone = false

    /**
     * 检查并加载双倍广告
     */
    private fun checkAndLoadAd() {
        // Every reader of wechatWithdrawSelectedLive uses the same `?: true` default, so before
        // any card is tapped all of them treat the wechat option as selected.
        val isWechatSelected = mViewModel.wechatWithdrawSelectedLive.value ?: true
        if (isWechatSelected) {
            shouldShowDoubleBtn {
                loadDoubleAd()
            }
        }
    }

    /**
     * 判断是否应该展示双倍按钮
     */
    private fun shouldShowDoubleBtn(callback: (Boolean) -> Unit) {
        // Uses a lifecycle-bound LiveData observer. The callback runs once the activity is at
        // least started and a value exists, and again on each later change, so callers cannot rely
        // on it having run by the time this returns.
        mViewModel.showDoubleBtnLive.observe(this) { callback(it) }
    }

    /**
     * Requests the normal coin reward, with false as the argument, only when the wechat option is
     * selected. The double-ad path later calls gainCoinReward(true).
     */
    private fun gainWechatRewardCoin() {
        val isWechatSelected = mViewModel.wechatWithdrawSelectedLive.value ?: true
        if (isWechatSelected) {
            mViewModel.gainCoinReward(false)
        }
    }

    /**
     * Reverses switchToWithdrawOptionPage: hides the option page and its individually shown
     * children, then shows the deposit group again.
     */
    private fun goBackToDepositPage() {
        // 隐藏提现方式选择页
        hideWithdrawOptionPage()
        depositBinding.groupDeposit.visibility = View.VISIBLE
    }

    /**
     * Unlike the other hide helpers, this changes the binding's root view rather than a group.
     */
    private fun hideDepositLayout() {
        depositBinding.root.visibility = View.GONE
    }

    /**
     * The close button and the countdown text are hidden on their own because
     * showWechatAuthFailedLayout sets their visibility separately from the group.
     */
    private fun hideWechatAuthFailedLayout() {
        wechatAuthFailedBinding.groupWechatAuthFailed.visibility = View.GONE
        wechatAuthFailedBinding.ivWechatAuthFailedCloseBtn.visibility = View.GONE
        wechatAuthFailedBinding.tvWechatAuthFailedCountdownClose.visibility = View.GONE
    }

    /**
     * The finger, the second option card and the threshold tip are shown one by one elsewhere, so
     * they are cleared here along with the group.
     */
    private fun hideWithdrawOptionPage() {
        withdrawOptionBinding.groupWithdrawOption.visibility = View.GONE
        // 隐藏手指动画
        withdrawOptionBinding.viewOptionWithdrawFinger.visibility = View.GONE
        // 隐藏支付宝卡片
        withdrawOptionBinding.clAlipayWithdrawBtn.visibility = View.GONE
        // 隐藏支付宝门槛提示
        withdrawOptionBinding.tvWithdrawTip.visibility = View.GONE
    }

    /**
     * Clears both success variants before switchToDoubleDepositPage reuses the deposit layout for
     * the doubled reward.
     */
    private fun hideWithdrawSuccessLayout() {
        successWechatBinding.groupWithdrawWechatSuccess.visibility = View.GONE
        successBinding.groupWithdrawSuccess.visibility = View.GONE
    }

    /**
     * Reads the A/B type for id 197 on every call and compares it with a fixed ciphered value. A
     * true result gates the wechat success variant, the normal coin reward and the double-ad load.
     */
    private fun isABTypeEnable(): Boolean {
        val withDrawVersionB = CommonABTestManager.getABType(197)
        LogUtils.logi(StringCipher.decrypt(""), StringCipher.decrypt("") + withDrawVersionB)
        return withDrawVersionB == StringCipher.decrypt("")
    }

    /**
     * 加载双倍广告
     */
    private fun loadDoubleAd() {
        // Each call builds a new worker and replaces the field, so listeners from an earlier
        // worker no longer drive the double button.
        doubleAdWorker = AdWorkerExt(
            this,
            SceneAdRequest(StringCipher.decrypt("")),
            AdWorkerParams(),
            object : SimpleAdListenerExt() {
                // Clearing the flag on failure sends a later tap on the double button into its
                // not-ready branch, where it only sets showAfterAdDone.
                override fun onAdFailed(msg: String?) {
                    isDoubleAdLoading = false
                }

                // If the user tapped the double button while this load was running,
                // showAfterAdDone is true and the ad is shown as soon as it is ready, with
                // trackMGet recorded before show.
                override fun onAdLoaded() {
                    isDoubleAdLoading = false
                    if (showAfterAdDone) {
                        doubleAdWorker.trackMGet()
                        doubleAdWorker.show(this@FuLiCommonWithdrawActivity)
                    }
                }

                // On a rewarded completion, asks for the doubled coin reward and replaces the
                // wechat success page with the deposit layout showing the new coin amount.
                override fun onStimulateSuccess() {
                    mViewModel.gainCoinReward(true)
                    hideWithdrawSuccessLayout()
                    switchToDoubleDepositPage()
                }
            }
        )
        // The flag is set before load() so that a tap that arrives during the load is queued
        // through showAfterAdDone instead of calling show too early.
        isDoubleAdLoading = true
        doubleAdWorker.trackMPrepare()
        doubleAdWorker.load()
    }

    /**
     * Called from the loading animator's onAnimationStart, so the ad loads while the 3000 ms
     * progress bar runs.
     */
    private fun loadWithdrawAd() {
        whithDrawAdWorker = AdWorkerExt(this, SceneAdRequest(StringCipher.decrypt("")), AdWorkerParams(),
            object : SimpleAdListenerExt() {
                // After the ad is closed, the result layout is built from the stored withdrawStatu
                // field, because this callback has no result argument of its own.
                override fun onAdClosed() {
                    setWithdrawSuccessLayout(withdrawStatu)
                }

                // Cancelling the animator runs its onAnimationEnd. Because the state is now
                // LOAD_FAILED, that handler goes straight to setWithdrawSuccessLayout.
                override fun onAdFailed(msg: String?) {
                    isWithdrawAdLoaded = FuLiWithdrawVideoRewardState.LOAD_FAILED
                    mVideoAdLoadingAnimator?.cancel()
                }

                // Cancelling here cuts the progress wait short. Its onAnimationEnd then sees
                // LOAD_SUCCESS and shows the ad.
                override fun onAdLoaded() {
                    isWithdrawAdLoaded = FuLiWithdrawVideoRewardState.LOAD_SUCCESS
                    whithDrawAdWorker.trackMGet()
                    mVideoAdLoadingAnimator?.cancel()
                }
            })
        whithDrawAdWorker.trackMPrepare()
        whithDrawAdWorker.load()
    }

    /**
     * The parameter shadows the field of the same name. Texts are set first so that every page has
     * its content before it appears. On true, with the A/B flag on, the normal coin reward is
     * requested and the double ad is loaded, and then the executing stage runs; on false, the
     * failed page is shown.
     */
    private fun setWithdrawSuccessLayout(withdrawStatu: Boolean) {
        setWithdrawSuccessText()
        if (withdrawStatu) {
            if (isABTypeEnable()) {
                gainWechatRewardCoin()
                checkAndLoadAd()
            }
            showWithdrawExecutingLayout()
        } else if (!withdrawStatu) {
            showWithdrawFailedLayout()
        }
    }

    /**
     * Fills the executing amount from withdrawConfig.withdrawMoney and then either the wechat
     * success title and coin texts or the plain success amount, using the same branch test as
     * showWithdrawSuccessLayout so that the filled page is the one shown.
     */
    private fun setWithdrawSuccessText() {
        val financeResult = mViewModel.withdrawConfig.withdrawMoney
        val money = financeResult.toString()
        val isWechatSelected = mViewModel.wechatWithdrawSelectedLive.value ?: true
        executingBinding.tvWithdrawExecutingMoney.text = money

        if (isWechatSelected && isABTypeEnable()) {
            successWechatBinding.tvWithdrawWechatSuccessTitle.text = String.format(StringCipher.decrypt(""), money)
            // Removes every observer this activity owns on normalResultCoinLive before adding one,
            // so repeated calls leave a single observer writing tvMoreCoin.
            // switchToDoubleDepositPage does the same for its own text.
            if (mViewModel.normalResultCoinLive.hasObservers()) {
                mViewModel.normalResultCoinLive.removeObservers(this)
            }
            mViewModel.normalResultCoinLive.observe(this) {
                successWechatBinding.tvMoreCoin.text = StringCipher.decrypt("") + it
            }
            // The label reads doubleResultCoinLive.value at the moment the callback runs, so it
            // shows whatever value that LiveData holds then, which may still be unset.
            shouldShowDoubleBtn { shouldShow ->
                if (shouldShow) {
                    successWechatBinding.tvWithdrawSuccessDoubleBtn.text =
                        String.format(StringCipher.decrypt(""), mViewModel.doubleResultCoinLive.value)
                }
            }
        } else {
            successBinding.tvWithdrawSuccessMoney.text = money
        }
    }

    /**
     * Shown when requestFailedFlagLive emits. It hides the entry tip, the deposit page, the option
     * page and the auth-failed page before showing the error page.
     */
    private fun showRequestFailedLayout() {
        binding.tvEnterTip.visibility = View.GONE
        hideDepositLayout()
        hideWithdrawOptionPage()
        hideWechatAuthFailedLayout()
        requestErrorBinding.clWithdrawRequestError.visibility = View.VISIBLE

    }

    /**
     * Reached from wechatAuthStateLive with true for a cancelled login and false for a login
     * error. The two cases differ only in the persuade text and the retry label. The close button
     * appears only after a three-second countdown.
     */
    private fun showWechatAuthFailedLayout(isCancelAuth: Boolean) {
        trackEvent(StringCipher.decrypt(""), 0)
        hideWithdrawOptionPage()
        wechatAuthFailedBinding.groupWechatAuthFailed.visibility = View.VISIBLE
        wechatAuthFailedBinding.tvWechatAuthFailedTitle2.run {
            val text = String.format(StringCipher.decrypt(""), withdrawParams?.withdrawMoney ?: 0.0f)
            val spannableString = SpannableStringBuilder(text)
            val span = ForegroundColorSpan(Color.parseColor(StringCipher.decrypt("")))
            // The span covers characters 0 to 5, so the formatted text must be at least five
            // characters long or setSpan throws. initView applies the same span when the screen is
            // first set up.
            spannableString.setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            this.text = spannableString
        }
        // 更换文案
        if (isCancelAuth) {
            // 更换文案
            wechatAuthFailedBinding.tvWechatAuthFailedPersuadeTip.text =
                String.format(StringCipher.decrypt(""), withdrawParams?.withdrawMoney ?: 0.0f)
            wechatAuthFailedBinding.tvWechatAuthRetryBtn.text = StringCipher.decrypt("")
        } else {
            // 展示原始文案
            wechatAuthFailedBinding.tvWechatAuthFailedPersuadeTip.text =
                String.format(StringCipher.decrypt(""), withdrawParams?.withdrawMoney ?: 0.0f)
            wechatAuthFailedBinding.tvWechatAuthRetryBtn.text = StringCipher.decrypt("")
        }
        with(wechatAuthFailedBinding) {
            ivWechatAuthFailedCloseBtn.visibility = View.GONE
            tvWechatAuthFailedCountdownClose.visibility = View.VISIBLE
            tvWechatAuthFailedCountdownClose.text = StringCipher.decrypt("")
        }
        // 倒计时
        val anim = ValueAnimator.ofInt(3, 0)
        // ofInt truncates toward the end value, so across 3000 ms the label reads 2, then 1, then
        // 0, about one second each. For example, at 1500 ms the fraction is 0.5, 3 + 0.5 × (−3) =
        // 1.5, and the label shows 1.
        anim.duration = 3000
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener { animation ->
            // 获取当前进度
            val progress = animation.animatedValue as Int
            wechatAuthFailedBinding.tvWechatAuthFailedCountdownClose.text = progress.toString()
        }

        anim.addListener(object : AnimatorListenerAdapter() {
            // The close button is revealed only if the page is still visible, so a countdown that
            // ends after the user has moved on does not bring it back.
            override fun onAnimationEnd(animation: Animator?) {
                wechatAuthFailedBinding.tvWechatAuthFailedCountdownClose.visibility = View.GONE
                // 展示关闭按钮
                if (wechatAuthFailedBinding.groupWechatAuthFailed.visibility == View.VISIBLE) {
                    wechatAuthFailedBinding.ivWechatAuthFailedCloseBtn.visibility = View.VISIBLE
                }
            }
        })

        anim.start()
        // Retrying asks the view model to authorize again. The outcome comes back through the
        // wechatAuthStateLive observer in initData, which may reopen this page with a fresh
        // countdown.
        wechatAuthFailedBinding.tvWechatAuthRetryBtn.setThrottledClick(2000) {
            mViewModel.executeWechatAuth()
            trackEvent(StringCipher.decrypt(""), 0)
        }

        wechatAuthFailedBinding.ivWechatAuthFailedCloseBtn.setThrottledClick(2000) {
            // This test repeats in most exit handlers. A stored string is compared
            // case-insensitively with a fixed value and a stored boolean is read; only when both
            // hold does the handler post an extra event and write false, so that branch runs at
            // most once until the flag is stored as true again.
            val isNewUserWidthdraw = SpHelper.getString(StringCipher.decrypt("")).equals(StringCipher.decrypt(""), true)
            val isFirstWidthdraw = SpHelper.getBoolean(StringCipher.decrypt(""))
            if (isNewUserWidthdraw && isFirstWidthdraw) {
                trackEvent(StringCipher.decrypt(""), 0)
                AdCoreHelper.postEvent(StringCipher.decrypt(""), StringCipher.decrypt(""))
                SpHelper.putBoolean(StringCipher.decrypt(""), false)
                finish()
            } else {
                trackEvent(StringCipher.decrypt(""), 0)
                finish()
            }
        }
    }

    /**
     * This variant puts an ad in front of the result. The progress bar runs for 3000 ms while the
     * withdraw ad loads, and the ad is shown or the result page is built directly, depending on
     * the load state when the animation ends.
     */
    private fun showWithdrawAdLoadingLayout(withdrawResult: Boolean) {
        hideWechatAuthFailedLayout()
        hideWithdrawOptionPage()
        executingBinding.clWithdrawExecuting.visibility = View.VISIBLE
        // Values from 0 to 1000 are written straight to the progress bar; at 1500 ms of the 3000
        // ms run, for example, the bar gets 500.
        val anim = ValueAnimator.ofInt(0, 1000)
        mVideoAdLoadingAnimator = anim
        anim.duration = 3000
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener { animation ->
            // 获取当前进度
            val progress = animation.animatedValue as Int
            executingBinding.pbWithdrawExecutingLoading.progress = progress
        }

        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // This handler runs both when the 3000 ms finish and when an ad callback cancels
                // the animator early. If the ad is still loading at the natural end, the state is
                // DEFAULT and the result is shown without an ad.
                if (isWithdrawAdLoaded == FuLiWithdrawVideoRewardState.LOAD_SUCCESS) {
                    whithDrawAdWorker.show(this@FuLiCommonWithdrawActivity)
                } else {
                    setWithdrawSuccessLayout(withdrawResult)
                }
            }

            override fun onAnimationStart(animation: Animator?) {
                // 开始倒计时，加载视频广告
                loadWithdrawAd()
            }
        })
        anim.start()
    }

    /**
     * When polarUser is true, the success page appears at once with no progress stage; otherwise a
     * 2000 ms progress run comes first.
     */
    private fun showWithdrawExecutingLayout() {
        hideWechatAuthFailedLayout()
        hideWithdrawOptionPage()

        if (!polarUser) {
            executingBinding.clWithdrawExecuting.visibility = View.VISIBLE
            val anim = ValueAnimator.ofInt(0, 1000)
            // Linear 0 to 1000 over 2000 ms: at 1000 ms the bar reads 500, and the success page is
            // shown when the run ends.
            anim.duration = 2000
            anim.interpolator = LinearInterpolator()
            anim.addUpdateListener { animation ->
                // 获取当前进度
                val progress = animation.animatedValue as Int
                executingBinding.pbWithdrawExecutingLoading.progress = progress
            }
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    showWithdrawSuccessLayout()
                }
            })
            anim.start()
        } else {
            showWithdrawSuccessLayout()
        }
    }

    /**
     * Tracked with the view model's post-withdraw state so the event carries the same state value
     * as the success path.
     */
    private fun showWithdrawFailedLayout() {
        hideWechatAuthFailedLayout()
        hideWithdrawOptionPage()
        failedBinding.groupWithdrawFailed.visibility = View.VISIBLE
        val posi = StringCipher.decrypt("")
        trackEvent(posi, mViewModel.SAActivityStateAfterWithdraw)
    }

    /**
     * Records the success with ActivityTracker, tracks it under a key chosen by the selected
     * option, hides the executing stage and then shows one of two success variants, using the same
     * branch test as setWithdrawSuccessText.
     */
    private fun showWithdrawSuccessLayout() {
        val isWechatSelected = mViewModel.wechatWithdrawSelectedLive.value ?: true
        ActivityTracker.onWithdrawSuccess()
        val posi = StringCipher.decrypt(if (isWechatSelected) "" else "")
        trackEvent(posi, mViewModel.SAActivityStateAfterWithdraw)
        executingBinding.clWithdrawExecuting.visibility = View.GONE

        if (isWechatSelected && isABTypeEnable()) {
            // The double button and the known button are set as opposites, so once the callback
            // runs exactly one of the two is visible. Until it runs, both keep their layout
            // visibility.
            shouldShowDoubleBtn { shouldShow ->
                successWechatBinding.flWithdrawSuccessDoubleBtn.visibility =
                    if (shouldShow) View.VISIBLE else View.GONE
                successWechatBinding.tvWithdrawWechatSuccessKnownBtn.visibility =
                    if (shouldShow) View.GONE else View.VISIBLE
            }
            successWechatBinding.groupWithdrawWechatSuccess.visibility = View.VISIBLE
        } else {
            successBinding.groupWithdrawSuccess.visibility = View.VISIBLE
        }
    }

    /**
     * Shown when depositPageFlagLive emits. It tracks with state −1, installs a risk-checked
     * withdraw handler and fills the amount texts.
     */
    private fun switchToDepositPage() {
        val posi = StringCipher.decrypt("")
        trackEvent(posi, -1)
        binding.tvEnterTip.visibility = View.GONE

        depositBinding.tvWithdrawBtn.setThrottledClick(2000) {
            // && binds tighter than ||, so the route opens when executeRisk is true, or when
            // isResystem is false and riskId has entries. For example, (false, false, ["x"]) opens
            // the route, while (false, true, ["x"]) goes on to the option page.
            RiskChecker.getInstance().checkRisk { executeRisk: Boolean, isResystem: Boolean, riskId: MutableList<String>? ->
                if (executeRisk || !isResystem && !riskId.isNullOrEmpty()) {
                    ARouter.getInstance().build(StringCipher.decrypt("")).navigation()
                } else {
                    switchToWithdrawOptionPage()
                    val posi = StringCipher.decrypt("")
                    trackEvent(posi, mViewModel.SAActivityStateAfterWithdraw)
                }
            }
        }

        depositBinding.groupDeposit.visibility = View.VISIBLE
        // Uses totalWithdrawMoney, the whole balance, while the auth-failed texts use
        // withdrawMoney.
        depositBinding.tvDeposit.text = String.format(StringCipher.decrypt(""), withdrawParams?.totalWithdrawMoney)
        depositBinding.tvWithdrawBtn.text = StringCipher.decrypt("")
        depositBinding.tvUnitYuan.text = StringCipher.decrypt("")
        depositBinding.tvCashTitle.text = StringCipher.decrypt("")
    }

    /**
     * Reuses the deposit layout after a rewarded double ad. The amount comes from
     * normalResultCoinLive, and the withdraw and close buttons are re-pointed to tracked exits
     * that finish the screen.
     */
    private fun switchToDoubleDepositPage() {
        val posi = StringCipher.decrypt("")
        trackEvent(posi, -1)
        binding.tvEnterTip.visibility = View.GONE
        depositBinding.groupDeposit.visibility = View.VISIBLE
        if (mViewModel.normalResultCoinLive.hasObservers()) {
            mViewModel.normalResultCoinLive.removeObservers(this)
        }
        // Clearing the text first keeps the old money amount from showing until the observer
        // delivers the coin value.
        depositBinding.tvDeposit.text = ""
        mViewModel.normalResultCoinLive.observe(this) {
            depositBinding.tvDeposit.text = String.format(StringCipher.decrypt(""), it)
        }
        depositBinding.tvUnitYuan.text = StringCipher.decrypt("")
        depositBinding.tvCashTitle.text = StringCipher.decrypt("")
        depositBinding.tvWithdrawBtn.text = StringCipher.decrypt("")
        // Replaces the earlier withdraw action on this same button, so on this page it closes the
        // screen instead of opening the option page.
        depositBinding.tvWithdrawBtn.setThrottledClick(2000) {
            val isNewUserWidthdraw = SpHelper.getString(StringCipher.decrypt("")).equals(StringCipher.decrypt(""), true)
            val isFirstWidthdraw = SpHelper.getBoolean(StringCipher.decrypt(""))
            if (isNewUserWidthdraw && isFirstWidthdraw) {
                AdCoreHelper.postEvent(StringCipher.decrypt(""), "")
                val posi = StringCipher.decrypt("")
                trackEvent(posi, mViewModel.SAActivityStateAfterWithdraw)
                // The second event is scheduled 1000 ms later, after finish() below has already
                // been requested.
                DelayHandler.postDelayed({ AdCoreHelper.postEvent(StringCipher.decrypt(""), StringCipher.decrypt("")) }, 1000)
                SpHelper.putBoolean(StringCipher.decrypt(""), false)
                finish()
            } else {
                AdCoreHelper.postEvent(StringCipher.decrypt(""), "")
                val posi = StringCipher.decrypt("")
                trackEvent(posi, mViewModel.SAActivityStateAfterWithdraw)
                finish()
            }
        }

        depositBinding.ivDepositCloseBtn.setThrottledClick(2000) {
            val isNewUserWidthdraw = SpHelper.getString(StringCipher.decrypt("")).equals(StringCipher.decrypt(""), true)
            val isFirstWidthdraw = SpHelper.getBoolean(StringCipher.decrypt(""))
            if (isNewUserWidthdraw && isFirstWidthdraw) {
                AdCoreHelper.postEvent(StringCipher.decrypt(""), "")
                trackEvent(StringCipher.decrypt(""), -1)
                DelayHandler.postDelayed({ AdCoreHelper.postEvent(StringCipher.decrypt(""), StringCipher.decrypt("")) }, 1000)
                SpHelper.putBoolean(StringCipher.decrypt(""), false)
                finish()
            } else {
                AdCoreHelper.postEvent(StringCipher.decrypt(""), "")
                trackEvent(StringCipher.decrypt(""), -1)
                finish()
            }
        }
    }

    /**
     * Hides the deposit group, shows the option page, shows the second card only when
     * AlipayAuthHelper reports it enabled, decides on the finger hint and then refreshes the
     * selection state.
     */
    private fun switchToWithdrawOptionPage() {
        // 隐藏存钱罐页面
        depositBinding.groupDeposit.visibility = View.GONE

        // 显示提现方式选择页
        withdrawOptionBinding.groupWithdrawOption.visibility = View.VISIBLE

        // 根据支付宝状态显示/隐藏支付宝卡片
        if (!AlipayAuthHelper.isAlipayEnabled(this)) {
            withdrawOptionBinding.clAlipayWithdrawBtn.visibility = View.GONE
        } else {
            withdrawOptionBinding.clAlipayWithdrawBtn.visibility = View.VISIBLE
        }

        val isWechatSelected = mViewModel.wechatWithdrawSelectedLive.value ?: true
        val totalMoney = withdrawParams?.totalWithdrawMoney ?: 0f
        val isAboveThreshold = mViewModel.isAboveWechatThreshold(totalMoney)
        // True only for a positive total; null params give 0f and so false.
        val isWechatInstall = totalMoney > 0f

        // 动画手指提示逻辑
        if (isAboveThreshold || (!isWechatSelected && isWechatInstall)) {
            // The finger shows when the total is above the threshold, or when the second option is
            // selected and the total is positive. For example, with the wechat option selected and
            // a positive total below the threshold, it stays hidden.
            withdrawOptionBinding.viewOptionWithdrawFinger.visibility = View.VISIBLE
        } else {
            withdrawOptionBinding.viewOptionWithdrawFinger.visibility = View.GONE
        }

        // Runs after the group is made visible, so the visibility check inside
        // updateWithdrawOptionPageView passes and the finger, button and tip are all recomputed.
        updateWithdrawOptionPageView()
        val posi = StringCipher.decrypt("")
        trackEvent(posi, mViewModel.SAActivityStateAfterWithdraw)
    }

    /**
     * The title changes in every case, but the pay icons change only when isWechatPay is true.
     */
    private fun switchUIToAfterRewardVideo() {
        executingBinding.tvWithdrawExecutingTitle.text = StringCipher.decrypt("")
        if (!mViewModel.isWechatPay) {
            return
        }
        val payIcon = R.mipmap.icon_wechat_pay_withdraw
        executingBinding.clExecutingPayIcon.setBackgroundResource(payIcon)
        successBinding.clPayIcon.setBackgroundResource(payIcon)
    }

    /**
     * Unlike switchUIToAfterRewardVideo, this returns before touching the title when isWechatPay
     * is false, so the title changes only together with the icons.
     */
    private fun switchUIToWechatPayIfNeed() {
        if (!mViewModel.isWechatPay) {
            return
        }
        val payIcon = R.mipmap.icon_wechat_pay_withdraw
        executingBinding.clExecutingPayIcon.setBackgroundResource(payIcon)
        executingBinding.tvWithdrawExecutingTitle.text = StringCipher.decrypt("")
        successBinding.clPayIcon.setBackgroundResource(payIcon)
    }

    /**
     * Runs from switchToWithdrawOptionPage and on every wechatWithdrawSelectedLive change, so the
     * card clicks only need to set that value.
     */
    private fun updateWithdrawOptionPageView() {
        val isWechatSelected = mViewModel.wechatWithdrawSelectedLive.value ?: true
        val totalMoney = withdrawParams?.totalWithdrawMoney ?: 0f
        val isAboveThreshold = mViewModel.isAboveWechatThreshold(totalMoney)
        val isWechatInstall = totalMoney > 0f

        // 更新微信卡片选中状态
        withdrawOptionBinding.clWechatWithdrawBtn.isSelected = isWechatSelected
        withdrawOptionBinding.clAlipayWithdrawBtn.isSelected = !isWechatSelected

        // 手指动画
        if (withdrawOptionBinding.groupWithdrawOption.visibility == View.VISIBLE) {
            // The finger is recomputed only while the option page is visible, so a selection
            // change on another stage cannot reveal it.
            if (isAboveThreshold || (!isWechatSelected && isWechatInstall)) {
                withdrawOptionBinding.viewOptionWithdrawFinger.visibility = View.VISIBLE
            } else {
                withdrawOptionBinding.viewOptionWithdrawFinger.visibility = View.GONE
            }
        }

        // The button's selected state and text follow isWechatInstall on this branch and
        // isAboveThreshold on the other branch.
        if (!isWechatSelected) {
            // 选中支付宝
            withdrawOptionBinding.tvOptionWithdrawBtn.isSelected = isWechatInstall
            val withdrawText = if (isWechatInstall) StringCipher.decrypt("") else StringCipher.decrypt("")
            withdrawOptionBinding.tvOptionWithdrawBtn.text = withdrawText
            withdrawOptionBinding.tvWithdrawTip.visibility = View.GONE
        } else {
            // 选中微信
            withdrawOptionBinding.tvOptionWithdrawBtn.isSelected = isAboveThreshold
            val withdrawText = if (isAboveThreshold) StringCipher.decrypt("") else StringCipher.decrypt("")
            withdrawOptionBinding.tvOptionWithdrawBtn.text = withdrawText
            // 支付宝门槛提示
            if (AlipayAuthHelper.isAlipayEnabled(this) && !isAboveThreshold && isWechatInstall) {
                // The tip shows only when the second option is enabled, the total is below the
                // wechat threshold and the total is positive.
                withdrawOptionBinding.tvWithdrawTip.visibility = View.VISIBLE
            } else {
                withdrawOptionBinding.tvWithdrawTip.visibility = View.GONE
            }
        }
    }

    /**
     * When newUserFlag is true, an extra ad event is posted before the activity closes.
     * overridePendingTransition(0, 0) comes after super.finish(), which is where Android applies
     * it to suppress the exit animation.
     */
    override fun finish() {
        if (newUserFlag) {
            AdCoreHelper.postEvent(StringCipher.decrypt(""), StringCipher.decrypt(""))
            Logger.log(StringCipher.decrypt(""), StringCipher.decrypt(""))
        }
        super.finish()
        Logger.log(StringCipher.decrypt(""), StringCipher.decrypt("") + newUserFlag)
        overridePendingTransition(0, 0)
    }

    /**
     * Observers are registered before registerObserver, setWithdrawParams and init, so any state
     * those calls emit already reaches the UI. Params are set before init, which receives
     * needRequestAward and activityEnter.
     */
    override fun initData() {
        mViewModel = vm(this, FuLiCommonWithdrawViewModel::class.java)
        mViewModel.newUserFlag = newUserFlag
        mViewModel.wechatAuthStateLive.observe(this) {
            when (it) {
                FuLiWechatLoginState.LOGIN_SUCCESS -> {
                    trackEvent(StringCipher.decrypt(""), 0)
                }
                FuLiWechatLoginState.LOGIN_CANCEL -> {
                    showWechatAuthFailedLayout(true)
                    trackEvent(StringCipher.decrypt(""), 0)
                }
                FuLiWechatLoginState.LOGIN_ERROR -> {
                    showWechatAuthFailedLayout(false)
                    trackEvent(StringCipher.decrypt(""), 0)
                }
                else -> {
                }
            }
        }

        // Only AUTH_FAILED reacts here, with a toast and an event tracked with state 1; every
        // other state is ignored.
        mViewModel.alipayAuthStateLive.observe {
            when (it) {
                FuLiAlipayAuthState.AUTH_FAILED -> {
                    Toast.makeText(this, StringCipher.decrypt(""), Toast.LENGTH_SHORT).show()
                    trackEvent(StringCipher.decrypt(""), 1)
                }
                else -> { }
            }
        }
        // Stores the result in withdrawStatu so that the withdraw ad's onAdClosed can rebuild the
        // same result later, then swaps in the wechat pay icon if needed and builds the result
        // layout.
        mViewModel.finalWithdrawStatus.observe(this) {
            withdrawStatu = it
            // 判断当前是否为微信支付，如果是则更改UI
            switchUIToWechatPayIfNeed()
            setWithdrawSuccessLayout(withdrawStatu)
        }
        mViewModel.depositPageFlagLive.observe(this) {
            switchToDepositPage()
        }
        // Card taps only set this value, and this observer keeps the option page in step with it.
        mViewModel.wechatWithdrawSelectedLive.observe(this) {
            // 用户切换了提现方式，更新选择页
            updateWithdrawOptionPageView()
        }
        mViewModel.requestFailedFlagLive.observe(this) {
            showRequestFailedLayout()
        }
        // Observers registered above must exist before these calls, as noted on initData.
        mViewModel.registerObserver()
        mViewModel.setWithdrawParams(withdrawParams)
        mViewModel.init(needRequestAward, activityEnter)
    }

    /**
     * Attaches the handlers for every stage once. The stages stay hidden until the observers in
     * initData show them. The auth-failed title gets the same five-character span that
     * showWechatAuthFailedLayout applies again later.
     */
    override fun initView() {
        wechatAuthFailedBinding.tvWechatAuthFailedTitle2.run {
            val text = String.format(StringCipher.decrypt(""), withdrawParams?.withdrawMoney ?: 0.0f)
            val spannableString = SpannableStringBuilder(text)
            val span = ForegroundColorSpan(Color.parseColor(StringCipher.decrypt("")))
            spannableString.setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            this.text = spannableString
        }
        // The close and known handlers on the success pages share one shape: track, possibly post
        // ad events, schedule a reward trigger through RewardConfigManager, and finish. The
        // first-time branch writes the stored flag false.
        successBinding.ivWithdrawSuccessCloseBtn.setThrottledClick(2000) {
            Logger.log(StringCipher.decrypt(""), StringCipher.decrypt(""))
            val isNewUserWidthdraw = SpHelper.getString(StringCipher.decrypt("")).equals(StringCipher.decrypt(""), true)
            val isFirstWidthdraw = SpHelper.getBoolean(StringCipher.decrypt(""))
            if (isNewUserWidthdraw && isFirstWidthdraw) {
                val posi = StringCipher.decrypt("")
                trackEvent(posi, mViewModel.SAActivityStateAfterWithdraw)
                AdCoreHelper.postEvent(StringCipher.decrypt(""), StringCipher.decrypt(""))
                // On the first-time branch the reward trigger is delayed 1000 ms, while the other
                // branch posts it with a 0 ms delay.
                DelayHandler.postDelayed({ RewardConfigManager.triggerReward(StringCipher.decrypt("")) }, 1000)
                SpHelper.putBoolean(StringCipher.decrypt(""), false)
                finish()
            } else {
                DelayHandler.postDelayed({ RewardConfigManager.triggerReward(StringCipher.decrypt("")) }, 0)
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                finish()
            }
        }
        successBinding.tvWithdrawSuccessKnownBtn.setThrottledClick(2000) {
            Logger.log(StringCipher.decrypt(""), StringCipher.decrypt(""))
            val isNewUserWidthdraw = SpHelper.getString(StringCipher.decrypt("")).equals(StringCipher.decrypt(""), true)
            val isFirstWidthdraw = SpHelper.getBoolean(StringCipher.decrypt(""))
            if (isNewUserWidthdraw && isFirstWidthdraw) {
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                DelayHandler.postDelayed({ RewardConfigManager.triggerReward(StringCipher.decrypt("")) }, 0)
                SpHelper.putBoolean(StringCipher.decrypt(""), false)
                finish()
            } else {
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                DelayHandler.postDelayed({ RewardConfigManager.triggerReward(StringCipher.decrypt("")) }, 0)
                finish()
            }
        }
        successWechatBinding.ivWithdrawSuccessWechatCloseBtn.setThrottledClick(2000) {
            Logger.log(StringCipher.decrypt(""), StringCipher.decrypt(""))
            val isNewUserWidthdraw = SpHelper.getString(StringCipher.decrypt("")).equals(StringCipher.decrypt(""), true)
            val isFirstWidthdraw = SpHelper.getBoolean(StringCipher.decrypt(""))
            if (isNewUserWidthdraw && isFirstWidthdraw) {
                AdCoreHelper.postEvent(StringCipher.decrypt(""), "")
                DelayHandler.postDelayed({ AdCoreHelper.postEvent(StringCipher.decrypt(""), StringCipher.decrypt("")) }, 1000)
                // The first ad event goes out at once, the second at 1000 ms and the reward
                // trigger at 2000 ms, all scheduled before finish().
                DelayHandler.postDelayed({ RewardConfigManager.triggerReward(StringCipher.decrypt("")) }, 2000)
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                SpHelper.putBoolean(StringCipher.decrypt(""), false)
                finish()
            } else {
                AdCoreHelper.postEvent(StringCipher.decrypt(""), "")
                DelayHandler.postDelayed({ RewardConfigManager.triggerReward(StringCipher.decrypt("")) }, 1000)
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                finish()
            }
        }
        successWechatBinding.tvWithdrawWechatSuccessKnownBtn.setThrottledClick(2000) {
            Logger.log(StringCipher.decrypt(""), StringCipher.decrypt(""))
            val isNewUserWidthdraw = SpHelper.getString(StringCipher.decrypt("")).equals(StringCipher.decrypt(""), true)
            val isFirstWidthdraw = SpHelper.getBoolean(StringCipher.decrypt(""))
            if (isNewUserWidthdraw && isFirstWidthdraw) {
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                AdCoreHelper.postEvent(StringCipher.decrypt(""), StringCipher.decrypt(""))
                DelayHandler.postDelayed({ RewardConfigManager.triggerReward(StringCipher.decrypt("")) }, 1000)
                SpHelper.putBoolean(StringCipher.decrypt(""), false)
                finish()
            } else {
                DelayHandler.postDelayed({ RewardConfigManager.triggerReward(StringCipher.decrypt("")) }, 0)
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                finish()
            }
        }
        // There are three cases: not loading and ready shows the ad now; loading shows a toast and
        // queues the show for onAdLoaded; neither shows a toast and sets the same flag, which only
        // takes effect if a later load completes.
        successWechatBinding.tvWithdrawSuccessDoubleBtn.setThrottledClick(2000) {
            trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
            if (!isDoubleAdLoading && doubleAdWorker.isReady) {
                doubleAdWorker.show(this)
            } else if (isDoubleAdLoading) {
                // 广告正在加载中，标记加载完成后立即展示
                Toast.makeText(this, StringCipher.decrypt(""), Toast.LENGTH_SHORT).show()
                showAfterAdDone = true
            } else {
                // 广告未准备好，标记加载完成后立即展示
                Toast.makeText(this, StringCipher.decrypt(""), Toast.LENGTH_SHORT).show()
                showAfterAdDone = true
            }
        }
        failedBinding.tvWithdrawFailedKnownBtn.setThrottledClick(2000) {
            Logger.log(StringCipher.decrypt(""), StringCipher.decrypt(""))
            val isNewUserWidthdraw = SpHelper.getString(StringCipher.decrypt("")).equals(StringCipher.decrypt(""), true)
            val isFirstWidthdraw = SpHelper.getBoolean(StringCipher.decrypt(""))
            if (isNewUserWidthdraw && isFirstWidthdraw) {
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                AdCoreHelper.postEvent(StringCipher.decrypt(""), StringCipher.decrypt(""))
                SpHelper.putBoolean(StringCipher.decrypt(""), false)
                finish()
            } else {
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                finish()
            }
        }
        failedBinding.ivWithdrawFailedCloseBtn.setThrottledClick(2000) {
            Logger.log(StringCipher.decrypt(""), StringCipher.decrypt(""))
            val isNewUserWidthdraw = SpHelper.getString(StringCipher.decrypt("")).equals(StringCipher.decrypt(""), true)
            val isFirstWidthdraw = SpHelper.getBoolean(StringCipher.decrypt(""))
            if (isNewUserWidthdraw && isFirstWidthdraw) {
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                AdCoreHelper.postEvent(StringCipher.decrypt(""), StringCipher.decrypt(""))
                DelayHandler.postDelayed({ RewardConfigManager.triggerReward(StringCipher.decrypt("")) }, 1000)
                SpHelper.putBoolean(StringCipher.decrypt(""), false)
                finish()
            } else {
                DelayHandler.postDelayed({ RewardConfigManager.triggerReward(StringCipher.decrypt("")) }, 0)
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                finish()
            }
        }
        // Unlike the other exit buttons, this one uses a plain click listener. It runs the same
        // first-time check and then finishes.
        requestErrorBinding.tvWithdrawRequestErrorKnownBtn.setOnClickListener {
            val isNewUserWidthdraw = SpHelper.getString(StringCipher.decrypt("")).equals(StringCipher.decrypt(""), true)
            val isFirstWidthdraw = SpHelper.getBoolean(StringCipher.decrypt(""))
            if (isNewUserWidthdraw && isFirstWidthdraw) {
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                AdCoreHelper.postEvent(StringCipher.decrypt(""), StringCipher.decrypt(""))
                SpHelper.putBoolean(StringCipher.decrypt(""), false)
                finish()
            } else {
                trackEvent(StringCipher.decrypt(""), mViewModel.SAActivityStateAfterWithdraw)
                finish()
            }
        }
        // switchToDoubleDepositPage later sets its own handler on this same close button when it
        // runs.
        depositBinding.ivDepositCloseBtn.setThrottledClick(2000) {
            Logger.log(StringCipher.decrypt(""), StringCipher.decrypt(""))
            val isNewUserWidthdraw = SpHelper.getString(StringCipher.decrypt("")).equals(StringCipher.decrypt(""), true)
            val isFirstWidthdraw = SpHelper.getBoolean(StringCipher.decrypt(""))
            if (isNewUserWidthdraw && isFirstWidthdraw) {
                trackEvent(StringCipher.decrypt(""), -1)
                LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""))
                AdCoreHelper.postEvent(StringCipher.decrypt(""), "")
                DelayHandler.postDelayed({ AdCoreHelper.postEvent(StringCipher.decrypt(""), StringCipher.decrypt("")) }, 1000)
                DelayHandler.postDelayed({ RewardConfigManager.triggerReward(StringCipher.decrypt("")) }, 2000)
                SpHelper.putBoolean(StringCipher.decrypt(""), false)
                finish()
            } else {
                trackEvent(StringCipher.decrypt(""), -1)
                LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""))
                AdCoreHelper.postEvent(StringCipher.decrypt(""), "")
                // Outside the first-time branch, the reward trigger is still scheduled 1000 ms
                // after the tap, while the screen finishes at once.
                DelayHandler.postDelayed({ RewardConfigManager.triggerReward(StringCipher.decrypt("")) }, 1000)
                finish()
            }
        }

        // 提现按钮：进入选择页
        depositBinding.tvWithdrawBtn.setThrottledClick(2000) {
            // switchToDepositPage and switchToDoubleDepositPage assign this button again later
            // with their own handlers.
            switchToWithdrawOptionPage()
            val posi = StringCipher.decrypt("")
            trackEvent(posi, mViewModel.SAActivityStateAfterWithdraw)
        }

        // 选择页提现按钮：触发提现
        withdrawOptionBinding.tvOptionWithdrawBtn.setThrottledClick(2000) {
            // Hands off to the view model. The screen changes only when one of the LiveData
            // observed in initData emits.
            mViewModel.startWithdraw()
        }

        // 微信卡片点击
        withdrawOptionBinding.clWechatWithdrawBtn.setOnClickListener {
            // Setting the value fires the wechatWithdrawSelectedLive observer, which calls
            // updateWithdrawOptionPageView; the other card sets false.
            mViewModel.wechatWithdrawSelectedLive.value = true
        }

        // 支付宝卡片点击
        withdrawOptionBinding.clAlipayWithdrawBtn.setOnClickListener {
            mViewModel.wechatWithdrawSelectedLive.value = false
        }

        // 选择页关闭按钮：返回存钱罐页面
        withdrawOptionBinding.ivWithdrawOptionCloseBtn.setOnClickListener {
            Logger.log(StringCipher.decrypt(""), StringCipher.decrypt(""))
            // Returns to the deposit group and then tracks with the post-withdraw state.
            goBackToDepositPage()
            val posi = StringCipher.decrypt("")
            trackEvent(posi, mViewModel.SAActivityStateAfterWithdraw)
        }
    }

    /**
     * Binds every stage layout to the same inflated root and hides each stage's container. All of
     * the lateinit stage bindings are assigned here, so initView, initData and the show and hide
     * helpers need this to have run first.
     */
    override fun getBinding(inflater: LayoutInflater): ActivityFuliCommonWithdrawBinding {
        val binding = ActivityFuliCommonWithdrawBinding.inflate(inflater).apply {
            wechatAuthFailedBinding = LayoutFuliCommonWithdrawWechatAuthFailedBinding.bind(root).apply {
                groupWechatAuthFailed.visibility = View.GONE
            }
            executingBinding = LayoutFuliCommonWithdrawExecutingBinding.bind(root).apply {
                clWithdrawExecuting.visibility = View.GONE
            }
            successBinding = LayoutFuliCommonWithdrawSuccessBinding.bind(root).apply {
                groupWithdrawSuccess.visibility = View.GONE
            }
            successWechatBinding = LayoutFuliCommonWithdrawSuccessWechatBinding.bind(root).apply {
                groupWithdrawWechatSuccess.visibility = View.GONE
            }
            failedBinding = LayoutFuliCommonWithdrawFailedBinding.bind(root).apply {
                groupWithdrawFailed.visibility = View.GONE
            }
            depositBinding = LayoutFuliCommonWithdrawDepositBinding.bind(root).apply {
                groupDeposit.visibility = View.GONE
            }
            requestErrorBinding = LayoutFuliCommonWithdrawRequestErrorBinding.bind(root).apply {
                clWithdrawRequestError.visibility = View.GONE
            }
            withdrawOptionBinding = LayoutFuliCommonWithdrawOptionBinding.bind(root).apply {
                groupWithdrawOption.visibility = View.GONE
            }
        }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition is suppressed right after super.onCreate so the screen opens with no
        // entry animation, matching finish().
        overridePendingTransition(0, 0)
        // Starts loading data in UserAvEcpmRepo only when it has none yet.
        UserAvEcpmRepo.instance.fetchVariableIfEmpty()
    }

    /**
     * The body is empty and does not call super, so the back key does nothing. The screen closes
     * only through the finish() calls in the handlers.
     */
    override fun onBackPressed() {
        // 禁止返回
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against an activity that was destroyed before initData assigned the view model.
        if (this::mViewModel.isInitialized) {
            mViewModel.onDestroy()
        }
    }

    /**
     * Maps activityType through four fixed ciphered pairs into a business name, passing an
     * unmatched type through unchanged and a null one as an empty string. It then sends popStatus,
     * activityEnter, that name and activityState to SensorsEventTracker and logs the same four
     * values.
     */
    fun trackEvent(popStatus: String, activityState: Int) {
        val activityType = withdrawParams?.activityType ?: ""
        val businessTypeName = when (activityType) {
            StringCipher.decrypt("") -> StringCipher.decrypt("")
            StringCipher.decrypt("") -> StringCipher.decrypt("")
            StringCipher.decrypt("") -> StringCipher.decrypt("")
            StringCipher.decrypt("") -> StringCipher.decrypt("")
            else -> withdrawParams?.activityType ?: ""
        }
        SensorsEventTracker.trackStringsAndInt(popStatus, activityEnter, businessTypeName, activityState)
        Logger.log(
            StringCipher.decrypt(""),
            StringCipher.decrypt("") + popStatus + StringCipher.decrypt("") + activityState +
                StringCipher.decrypt("") + activityEnter + StringCipher.decrypt("") + businessTypeName
        )
    }
}
