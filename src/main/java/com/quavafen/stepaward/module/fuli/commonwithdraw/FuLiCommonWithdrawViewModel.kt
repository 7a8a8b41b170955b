/*
 * Drives a withdrawal screen: it holds one FuLiCommonWithdrawParams, can claim an award through
 * the repo to fill in its amounts, picks a default payout channel, then runs an Alipay or a WeChat
 * withdrawal, each possibly preceded by an authorization step. Results reach the UI only through
 * the Live fields, set from repo callbacks, the Alipay callback, EventBus login events and
 * foreground callbacks. setWithdrawParams must run before init, startWithdraw or any getter that
 * reads the params, because the lateinit field throws otherwise. registerObserver hooks EventBus
 * and AppStateHelper, and onDestroy must undo both.
 */
package com.quavafen.stepaward.module.fuli.commonwithdraw

import android.app.Activity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.quavafen.stepaward.business.event.LoginEvent
import com.quavafen.stepaward.business.fuli.FuLiCommonWithdrawParams
import com.quavafen.stepaward.module.fuli.FuLiAlipayAuthState
import com.quavafen.stepaward.module.fuli.FuLiWechatLoginState
import com.quavafen.stepaward.module.lauch.AppForegroundMonitor
import com.zensaza.app.StringCipher
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.utils.HandlerUtils
import com.obraren.tool.utils.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdShowStats
import unnamed.AlipayAuthHelper
import unnamed.AppStateHelper
import unnamed.SensorsEventTracker
import unnamed.WechatUtils

/**
 * 通用提现逻辑处理
 */
class FuLiCommonWithdrawViewModel : AbstractViewModel(), AppStateHelper.AppStateListener {

    /**
     * Backing model whose callbacks write amounts into withdrawParams and values into the Live
     * fields; its stateLive is exposed as requestFailedFlagLive.
     */
    private val repo = FuLiCommonWithdrawModel()

    /**
     * Replaced by setWithdrawParams and then mutated in place, with amounts set by repo callbacks
     * and withdrawType set by actuallyDoWithdraw, so the caller's object sees these changes.
     */
    private lateinit var withdrawParams: FuLiCommonWithdrawParams

    /**
     * Passed unchanged to queryWithdrawInfo; nothing in this class sets it.
     */
    var newUserFlag = false

    // 活动入口，用于打点
    var activityEnter = ""

    /**
     * 用户切换提现方式 -- 微信/支付宝
     */
    var wechatWithdrawSelectedLive = Live<Boolean>()

    // 微信授权状态
    val wechatAuthStateLive = Live(FuLiWechatLoginState.DEFAULT)

    // 提现结果
    val finalWithdrawStatus = Live<Boolean>()

    // 是否需要跳转最终提现页面
    val depositPageFlagLive = Live<Boolean>()

    // 支付宝授权状态
    val alipayAuthStateLive = Live<FuLiAlipayAuthState>()

    // 普通领取的金币数
    val normalResultCoinLive = Live<Int>()

    // 双倍领取的金币数
    val doubleResultCoinLive = Live<Int>()

    // 是否显示双倍按钮
    val showDoubleBtnLive = Live<Boolean>()

    /**
     * Blocks auto navigation while the Alipay app is in front, and clears the block 1000 ms after
     * the result arrives, on success or failure. On success the withdrawal goes ahead on the
     * Alipay channel.
     */
    private fun executeAlipayAuth() {
        // 屏蔽自动跳转
        AppForegroundMonitor.getInstance().setSkipAutoNavigate(true)
        // 调起支付宝授权
        AlipayAuthHelper.startAlipayAuth(object : AlipayAuthHelper.AuthCallback {
            override fun onAuthResult(success: Boolean, message: String, authCode: String) {
                if (success) {
                    actuallyDoWithdraw(false)
                } else {
                    // 授权失败
                    alipayAuthStateLive.value = FuLiAlipayAuthState.AUTH_FAILED
                    Logger.e(StringCipher.decode(""), "${StringCipher.decode("")}$message${StringCipher.decode("")}$authCode")
                }
                HandlerUtils.postDelayed({AppForegroundMonitor.getInstance().setSkipAutoNavigate(false)}, 1000)
            }
        })
    }

    /**
     * Reports only for two specific activityType values; any other type, or null, reports nothing.
     */
    private fun handleSaveKeyBehaviorReport() {
        if (withdrawParams.activityType == StringCipher.decode("")) {
            AdShowStats.onSaveKeyBehavior()
        }else if(withdrawParams.activityType == StringCipher.decode("")){
            AdShowStats.onSaveKeyBehaviorAlt()
        }
    }

    /**
     * withdrawType 0 is WeChat, as set in actuallyDoWithdraw; any other value is reported as not
     * WeChat.
     */
    private fun handleWithdrawKeyBehaviorReport() {
        val isWeChat = withdrawParams.withdrawType == 0
        if (withdrawParams.activityType == StringCipher.decode("")) {
            AdShowStats.onWithdrawKeyBehavior(isWeChat)
        }else if(withdrawParams.activityType == StringCipher.decode("")){
            AdShowStats.onWithdrawKeyBehaviorAlt(isWeChat)
        }
    }

    /**
     * Claims the award, stores the returned amounts, then chooses the default channel again from
     * the new total by the same rule as init before signalling the deposit page. Example: with
     * Alipay installed, a total of 0.25 selects Alipay and 0.50 selects WeChat.
     */
    private fun receiveAward() {
        repo.requestDoubleAward(withdrawParams) { withdrawMoney, totalMoney ->
            withdrawParams.withdrawMoney = withdrawMoney
            withdrawParams.totalWithdrawMoney = totalMoney

            handleSaveKeyBehaviorReport()

            // 根据是否安装支付宝设置默认选中的提现方式
            wechatWithdrawSelectedLive.value = if (AlipayAuthHelper.isAlipayInstalled(Utils.getApp()))
                isAboveWechatThreshold(withdrawParams.totalWithdrawMoney) else true
            showDepositPage()
        }
    }

    /**
     * The channel is written as 0 for WeChat or 1 for Alipay before the query, so the repo
     * receives it. Only a successful result overwrites the amounts and fires the withdraw report;
     * either way finalWithdrawStatus carries the outcome.
     */
    private fun actuallyDoWithdraw(isWechat: Boolean) {
        withdrawParams.withdrawType = if (isWechat) { 0 } else { 1 }
        // 更新提现参数 withdrawMoney totalMoney
        repo.queryWithdrawInfo(withdrawParams,newUserFlag) { result, withdrawMoney, totalMoney ->
            if (result) {
                withdrawParams.withdrawMoney = withdrawMoney
                withdrawParams.totalWithdrawMoney = totalMoney
                finalWithdrawStatus.value = true

                handleWithdrawKeyBehaviorReport()
            } else if (!result) {
                finalWithdrawStatus.value = false
            }
        }
    }

    private fun showDepositPage() {
        depositPageFlagLive.value = true
    }

    /**
     * The boolean from fetchShouldShowDoubleBtn picks the path: true withdraws at once, false goes
     * through Alipay authorization first, which withdraws on success.
     */
    private fun startAlipayWithdraw() {
        // 打点
        trackEvent(StringCipher.decode(""), 1)
        isWechatPay = false
        repo.fetchShouldShowDoubleBtn {
            when (it) {
                true -> actuallyDoWithdraw(false)
                false -> {
                    // 跳转支付宝授权
                    executeAlipayAuth()
                }
            }
        }
    }

    /**
     * With WeChat installed, a deposit page already signalled means the award was claimed, so it
     * withdraws directly; otherwise it claims the award and withdraws inside that callback.
     * Without WeChat it opens the auth route and returns; a later LoginEvent with code 3 calls
     * this method again.
     */
    private fun startWechatWithdraw() {
        // 打点
        trackEvent(StringCipher.decode(""), 0)
        isWechatPay = true
        if (WechatUtils.isWechatInstalled()) {
            // 防止二次领取奖励
            if (depositPageFlagLive.value == true) {
                actuallyDoWithdraw(true)
            } else {
                repo.requestDoubleAward(withdrawParams) { money, totalMoney ->
                    withdrawParams.withdrawMoney = money
                    withdrawParams.totalWithdrawMoney = totalMoney

                    actuallyDoWithdraw(true)
                    handleSaveKeyBehaviorReport()
                }
            }
            return
        }
        executeWechatAuth() // 微信未安装，拉起微信授权
    }

    /**
     * The bound is inclusive: 0.30 passes and 0.29 fails. It decides both the default channel and
     * whether startWithdraw will start a WeChat withdrawal.
     */
    fun isAboveWechatThreshold(withdrawAmount: Float): Boolean {
        return withdrawAmount >= 0.30f
    }

    /**
     * Set when the WeChat auth route opens and cleared by backToApp or by any LoginEvent, so
     * backToApp acts at most once per launch and does nothing if a LoginEvent came first.
     */
    private var executingWechatAuth = false

    /**
     * Opens a routed page with an int extra of 2 and blocks auto navigation; onReceiveLoginEvent
     * lifts the block 1000 ms after a login event.
     */
    fun executeWechatAuth() {
        executingWechatAuth = true
        ARouter.getInstance().build(StringCipher.decode("")).withInt(StringCipher.decode(""), 2).navigation()
        AppForegroundMonitor.getInstance().setSkipAutoNavigate(true)
    }

    /**
     * 打点
     */
    private fun trackEvent(popStatus: String, activityState: Int) {
        var cashoutType = ""
        // Four activityType values map to their own labels; any other value is reported unchanged,
        // and null is reported as an empty string.
        cashoutType = when (withdrawParams.activityType ?: "") {
            StringCipher.decode("") -> {
                StringCipher.decode("")
            }
            StringCipher.decode("") -> {
                StringCipher.decode("")
            }
            StringCipher.decode("") -> {
                StringCipher.decode("")
            }
            StringCipher.decode("") -> {
                StringCipher.decode("")
            }
            else -> withdrawParams.activityType ?: ""
        }

        // 提现打点
        SensorsEventTracker.trackStringsAndInt(popStatus, activityEnter, cashoutType, activityState)
        Logger.d(StringCipher.decode(""), "${StringCipher.decode("")}$popStatus${StringCipher.decode("")}$activityState${StringCipher.decode("")}$activityEnter${StringCipher.decode("")}$cashoutType")
    }

    /**
     * 支付宝提现/微信提现
     */
    var isWechatPay = false
        /**
         * Set by both start methods before any request, so it shows the last channel attempted
         * even when that withdrawal fails.
         */
        private set

    /************************************** Generic Logic *******************************************/

    override fun onActivityCreated(activity: Activity?) {

    }

    override fun onActivityDestroyed(activity: Activity?) {

    }

    /**
     * Runs 1000 ms after the app returns to the foreground, and only while WeChat auth is pending.
     * Whether WeChat is now installed decides the outcome; if it is not, LoginEvent(-2) is posted,
     * which this class also receives and does not cancel.
     */
    override fun backToApp(activity: Activity?) {
        HandlerUtils.postDelayed({
            if (!executingWechatAuth) {
                return@postDelayed
            }
            executingWechatAuth = false
            if (WechatUtils.isWechatInstalled()) {
                wechatAuthStateLive.value = FuLiWechatLoginState.LOGIN_SUCCESS
            } else {
                EventBus.getDefault().post(LoginEvent(-2))
                wechatAuthStateLive.value = FuLiWechatLoginState.LOGIN_ERROR
                Logger.d(StringCipher.decode(""), StringCipher.decode(""))
            }
        }, 1000)
    }

    override fun leaveApp(activity: Activity?) {

    }



    /**************************** Observer Region *********************************/

    fun registerObserver() {
        // Must be paired with onDestroy; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
        AppStateHelper.register(this)
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        AppStateHelper.unregister(this)
    }

    /**
     * POSTING runs on the poster's thread, which cancelEventDelivery requires; for every code
     * except -2 the event is cancelled, so subscribers with lower priority do not get it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onReceiveLoginEvent(event: LoginEvent) {

        // 非 -2 事件不再继续分发
        if (event.code != -2) {
            EventBus.getDefault().cancelEventDelivery(event)
        }
        HandlerUtils.postDelayed({
            AppForegroundMonitor.getInstance().setSkipAutoNavigate(false)
        }, 1000)
        executingWechatAuth = false
        Logger.d(StringCipher.decode(""), StringCipher.decode("") + event.getCode())
        // -1 maps to cancel, 2 to error and 3 to success. Success starts the WeChat withdrawal
        // before publishing LOGIN_SUCCESS; other codes, including -2, change no state here.
        when (event.getCode()) {
            -1 -> wechatAuthStateLive.value = FuLiWechatLoginState.LOGIN_CANCEL
            2 -> wechatAuthStateLive.value = FuLiWechatLoginState.LOGIN_ERROR
            3 -> {
                startWechatWithdraw()
                wechatAuthStateLive.value = FuLiWechatLoginState.LOGIN_SUCCESS
            }
            else -> {
            }
        }
    }

    val requestFailedFlagLive: Live<Boolean>
        get() = repo.stateLive

    /**
     * Returns withdrawType, which is 0 for WeChat or 1 for Alipay once a withdrawal has run;
     * JvmName fixes the getter name that Java callers see.
     */
    @get:JvmName("getSAActivityStateAfterWithdraw")
    val SAActivityStateAfterWithdraw: Int
        get() {
            return withdrawParams.withdrawType
        }

    val withdrawConfig: FuLiCommonWithdrawParams
        get() = withdrawParams

    /**
     * WeChat is the default whenever Alipay is not installed; otherwise it is the default only at
     * a total of 0.30 or more. With needReceiveAward the award is claimed and the choice is redone
     * on the new total; without it the deposit page is signalled at once.
     */
    fun init(needReceiveAward: Boolean, activityEnter: String) {
        this.activityEnter = activityEnter
        wechatWithdrawSelectedLive.value =
            if (AlipayAuthHelper.isAlipayInstalled(Utils.getApp()))
                isAboveWechatThreshold(withdrawParams.totalWithdrawMoney) else true
        if (needReceiveAward) {
            receiveAward()
        } else {
            showDepositPage()
        }
    }

    /**
     * Passes doubleType to the repo and publishes the three values that come back.
     */
    fun gainCoinReward(doubleType: Boolean) {
        repo.queryWithdrawTimes(doubleType) { normalCoin, doubleCoin, showDoubleBtn ->
            normalResultCoinLive.value = normalCoin
            doubleResultCoinLive.value = doubleCoin
            showDoubleBtnLive.value = showDoubleBtn
        }
    }

    /**
     * A null config is ignored and any earlier params are kept; if none was ever set, later reads
     * of withdrawParams throw.
     */
    fun setWithdrawParams(config: FuLiCommonWithdrawParams?) {
        if (config != null) {
            withdrawParams = config
        }
    }

    /**
     * A non-positive total does nothing, and a null selection counts as WeChat. Alipay runs at any
     * positive total, but WeChat needs 0.30 or more; for example, WeChat selected with 0.20 starts
     * nothing and sets no Live.
     */
    fun startWithdraw() {
        if (withdrawParams.totalWithdrawMoney <= 0.0f) {
            return  // 正常不会进入该分支,用于处理异常情况
        }
        val aliSelected = !(wechatWithdrawSelectedLive.value ?: true)
        val wechatMoneyValid = isAboveWechatThreshold(withdrawParams.totalWithdrawMoney)
        if (aliSelected) {
            startAlipayWithdraw()
        } else if (wechatMoneyValid) {
            startWechatWithdraw()
        }
    }
}
