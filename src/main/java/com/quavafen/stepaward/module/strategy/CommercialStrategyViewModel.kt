package com.quavafen.stepaward.module.strategy

import android.app.Activity
import android.content.Context

import com.quavafen.stepaward.business.ab.CommonABTestManager
import com.zensaza.app.StringCipher
import com.obraren.sceneadsdk.adcore.ad.listener.AdWorkerListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.utils.Logger

import java.util.concurrent.atomic.AtomicInteger

import unnamed.AdPolicy
import unnamed.SensorsEventTracker

/**
 * The private constructor and the lazy INSTANCE give one shared instance, so the counter, cached
 * tier and ad workers persist across every caller.
 */
class CommercialStrategyViewModel private constructor() : AbstractViewModel() {

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode("")

        /**
         * Kotlin's default lazy mode is synchronized, so the first access from any thread creates
         * exactly one instance.
         */
        val INSTANCE: CommercialStrategyViewModel by lazy {
            CommercialStrategyViewModel()
        }

        fun getInstance(): CommercialStrategyViewModel = INSTANCE
    }

    // 切换频次
    private val mTabChangedCnt = AtomicInteger(0)

    // 上次拉取userAvEcpm的时间
    private var mLastCacheAvEcpmTime: Long = 0

    // 上次的用户adEcpm 范围是哪个档位
    private var mCaCheUserAvEcpm: String? = ""

    // 是否存在上一个档位
    private var hasTabEcpm: Boolean = false

    // 入口预加载广告
    private var mHighPriceTablePlaqueAd: AdWorker? = null

    // Tab切换插屏广告
    private var mSwitchTabInterstitialAd: AdWorker? = null

    /**
     * The tile-ad worker is shared by the experiment path and the 30-minute fallback, and each
     * call to initSimpleTablePlaqueAd destroys the previous worker.
     */
    private var mSimpleTablePlaqueAd: AdWorker? = null // 平铺广告

    // 提现后播放的插屏广告
    private var mWithDrawInterstitialAd: AdWorker? = null

    /**
     * 缓存用户当前的信息, 只有在间隔Xmin 或 第一次切换 userAv 触发
     */
    private fun caCheUserAvEcpm(activity: Context,preTabIndex: Int) {
        // A refresh is needed after more than 300,000 ms. Because mLastCacheAvEcpmTime starts at
        // 0, the first call always refreshes.
        val currentTimeMillis = System.currentTimeMillis()
        var cacheEcpm: Boolean = false
        // 5min缓存一次
        if (currentTimeMillis - mLastCacheAvEcpmTime > 1000 * 60 * 5) cacheEcpm = true
        Logger.d(
            TAG, StringCipher.decode("") + preTabIndex +
                StringCipher.decode("") + cacheEcpm + StringCipher.decode("") + hasTabEcpm +
                StringCipher.decode("") + getEcpmRangeString(mCaCheUserAvEcpm))
        // The counter is bumped on every switch before the refresh check, so a refresh overwrites
        // this increment with 1.
        mTabChangedCnt.incrementAndGet()

        if (cacheEcpm || !hasTabEcpm) {
            // A refresh counts the current switch as the first one. Two more cached switches then
            // reach 3 for the three-switch tier.
            mTabChangedCnt.set(1)
            mLastCacheAvEcpmTime = currentTimeMillis
            // 需要更新或者第一次就要逻辑向后执行
            UserAvEcpmRepo.instance.fetchVariableTypeB {
                Logger.d(StringCipher.decode(""), StringCipher.decode("") + it)
                mCaCheUserAvEcpm = it
                // 是否存在上一档
                if (!it.isNullOrEmpty()) hasTabEcpm = true
                if (it == null) return@fetchVariableTypeB
                toDoTabSwitchAb(activity, it)
            }
        } else {
            // Within five minutes of a fetch, and once a tier is known, the cached tier is reused
            // without calling the repository.
            toDoTabSwitchAb(activity, mCaCheUserAvEcpm)
        }
    }

    /**
     * Turns a tier value into a label used only in logs; any other value, null included, takes the
     * else label.
     */
    private fun getEcpmRangeString(variableValue: String?): String {
        return when (variableValue) {
            StringCipher.decode("") -> StringCipher.decode("")
            StringCipher.decode("") -> StringCipher.decode("")
            StringCipher.decode("") -> StringCipher.decode("")
            else -> {
                StringCipher.decode("")
            }
        }
    }

    /**
     * 根据用户档位, 按tab切换次数加载插屏广告
     */
    private fun toDoTabSwitchAb(activity: Context, switchTabUserAvEcpm: String?) {
        Logger.d(TAG, StringCipher.decode("") + mTabChangedCnt.get() +
                StringCipher.decode("") + switchTabUserAvEcpm +
                StringCipher.decode("") + getEcpmRangeString(switchTabUserAvEcpm))
        // Only these two tiers load ads. Any other tier, including null, only produces the log
        // above.
        when (switchTabUserAvEcpm) {
            StringCipher.decode("") -> { //tab切换3次拉一次广告
                // For example, the counts run 1, 2, 3: the ad loads at 3 and the counter goes back
                // to 0, then 1, 2, 3 again. compareAndSet resets only when the value is exactly 3.
                if (mTabChangedCnt.get() % 3 == 0) {
                    Logger.d(TAG, StringCipher.decode(""))
                    // 复位计数
                    mTabChangedCnt.compareAndSet(3, 0)
                    // A fresh worker is built before each load, and its listener shows the ad on
                    // load, so load() is the only call needed here.
                    initSwitchTabInterstitialAd(activity)
                    mSwitchTabInterstitialAd?.apply {
                        load()
                    } ?: Logger.d(TAG, StringCipher.decode(""))
                }
            }
            StringCipher.decode("") -> { //tab切换6次拉一次广告
                // Same cycle as the tier above but every sixth switch, and the reset only happens
                // when the count is exactly 6.
                if (mTabChangedCnt.get() % 6 == 0) {
                    Logger.d(TAG, StringCipher.decode(""))
                    // 复位计数
                    mTabChangedCnt.compareAndSet(6, 0)
                    initSwitchTabInterstitialAd(activity)

                    mSwitchTabInterstitialAd?.apply {
                        load()
                    } ?: Logger.d(TAG, StringCipher.decode(""))
                }
            }
        }
    }

    /**
     *  tab切换[在拉去广告数据前添加ab控制的逻辑，如果不满足直接终止]
     */
    fun tabSwitchedLoadAd(context: Context, position: Int) {
        //判断广告开关是否已经关闭
        if (!judgeIsShowAd()) return
        //是否命中Tab切换插屏广告的实验
        if (!isABTypeEnable(245)) return
        // 缓存需要的用户等级 并 根据等级 分类加载 看在什么时候 操作的时候
        caCheUserAvEcpm(context, position)
    }

    /**
     *  入口预加载广告[在拉去广告数据前添加ab控制的逻辑，如果不满足直接终止]
     */
    fun launcheLoadAd(context: Context, lastLaunchTime: Long) {
        //判断广告开关是否已经关闭
        if (!judgeIsShowAd()) return
        Logger.d(TAG, StringCipher.decode(""))

        // 拉取用户档位
        UserAvEcpmRepo.instance.fetchVariable {
            // A null tier means no entry ad; only the matching tier continues to the experiment
            // check.
            if (it == null) return@fetchVariable

            if (it == StringCipher.decode("")) {
                Logger.d(StringCipher.decode(""), StringCipher.decode(""))
                // The context passed on must be an Activity, because the later listeners and
                // branches cast it.
                initLaunchInterstitialAd(context, lastLaunchTime)
            } else {
                Logger.d(StringCipher.decode(""), StringCipher.decode(""))
            }
        }
    }

    /**
     *  预加载广告结果回来后，ecpm足够高时才展示广告
     */
    fun showEnterAd(activity: Context, lastLaunchTime: Long) {
        Logger.d(TAG, StringCipher.decode(""))
        // Destroys the previous high-price worker so that repeated entries do not keep two workers
        // alive.
        mHighPriceTablePlaqueAd?.destroy()
        mHighPriceTablePlaqueAd =
                AdWorker(activity, SceneAdRequest(
                    StringCipher.decode("")), null, object : AdWorkerListener {
                    override fun onAdFailed(msg: String) {
                        Logger.d(StringCipher.decode(""), StringCipher.decode("") + msg)
                        // A load failure falls back to the time-gated tile ad instead of showing
                        // nothing.
                        showSimpleAdAfterDailyDividend(activity as Activity, lastLaunchTime)
                    }

                    override fun onAdLoaded() {
                        mHighPriceTablePlaqueAd?.apply {
                            adInfo?.let {
                                val realEcpm = it.ecpm
                                // 是否展示高价值插屏广告
                                Logger.d(StringCipher.decode(""), StringCipher.decode("") + realEcpm)
                                // The threshold result is tracked before acting, so both outcomes
                                // are recorded: an ecpm of 150 shows this ad, while 80 falls back
                                // to the tile ad.
                                SensorsEventTracker.trackBooleanFlag(realEcpm > 100)
                                if (realEcpm > 100) {
                                    Logger.d(StringCipher.decode(""), StringCipher.decode(""))
                                    show(activity as Activity)
                                } else {
                                    Logger.d(StringCipher.decode(""), StringCipher.decode(""))
                                    showSimpleAdAfterDailyDividend(activity as Activity, lastLaunchTime)
                                }

                            } ?: Logger.d(StringCipher.decode(""), StringCipher.decode(""))
                        } ?: Logger.d(StringCipher.decode(""), StringCipher.decode(""))

                    }

                })
        Logger.d(TAG, StringCipher.decode(""))
        // load() runs only after the listener is attached; the result comes back through
        // onAdLoaded or onAdFailed.
        mHighPriceTablePlaqueAd?.load()
    }

    /**
     * 进场广告实验: 命中时按用户档位选择平铺广告或进场广告
     * */
    fun initLaunchInterstitialAd(context: Context, lastLaunchTime: Long) {
        // When experiment 246 is off, the tier fetch is skipped and the high-price ad is tried
        // directly.
        if (isABTypeEnable(246)) {
            UserAvEcpmRepo.instance.fetchVariableTypeA {
                Logger.d(StringCipher.decode(""), StringCipher.decode("") + getEcpmRangeString(it))
                // The matching tier skips the high-price ad and loads the tile ad without the
                // 30-minute check used in the fallback.
                if (it == StringCipher.decode("")) {
                    //平铺广告
                    initSimpleTablePlaqueAd(context as Activity)
                    Logger.d(StringCipher.decode(""), StringCipher.decode(""))
                    mSimpleTablePlaqueAd?.load()
                } else {
                    showEnterAd(context, lastLaunchTime)
                }
            }
        } else {
            showEnterAd(context, lastLaunchTime)
        }

    }

    private fun isABTypeEnable(type: Int): Boolean {
        // Each known type compares its value against its own decoded constant; any other type
        // returns false.
        val abValue = CommonABTestManager.getAbValue(type)
        when(type) {
            245 -> {
                Logger.d(TAG, StringCipher.decode("") + abValue)
                return abValue == StringCipher.decode("")
            }
            246 -> {
                Logger.d(TAG, StringCipher.decode("") + abValue)
                return abValue == StringCipher.decode("")
            }
            247 -> {
                Logger.d(TAG, StringCipher.decode("") + abValue)
                return abValue == StringCipher.decode("")
            }
            else -> {
                return false
            }
        }
    }

    /**
     * @param onFinish 广告关闭或加载、展示失败后的回调
     */
    private fun initWithDrawInterstitialAd(activity: Context, onFinish: () -> Unit) {
        // 提现后播放的广告
        mWithDrawInterstitialAd =
            AdWorker(activity, SceneAdRequest(StringCipher.decode("")),
                null, object : AdWorkerListener {
                // This method only builds the worker, so the caller must call load on
                // mWithDrawInterstitialAd. The ad is then shown as soon as it loads.
                override fun onAdLoaded() {
                    Logger.d(StringCipher.decode(""), StringCipher.decode(""))
                    mWithDrawInterstitialAd?.show(activity as Activity)
                            ?: Logger.d(StringCipher.decode(""), StringCipher.decode(""))

                }

                // onFinish runs on load failure, on either show-failure overload and on close, so
                // the caller can continue whether or not the ad was seen.
                override fun onAdFailed(msg: String) {
                    Logger.d(StringCipher.decode(""), StringCipher.decode("") + msg)
                    onFinish.invoke()
                }

                override fun onAdShowFailed() {
                    Logger.d(StringCipher.decode(""), StringCipher.decode(""))
                    onFinish.invoke()
                }

                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    Logger.d(StringCipher.decode(""), StringCipher.decode("") + errorInfo)
                    onFinish.invoke()
                }

                override fun onAdClosed() {
                    Logger.d(StringCipher.decode(""), StringCipher.decode(""))
                    onFinish.invoke()
                }
            })
    }

    // Tab切换插屏广告
    private fun initSwitchTabInterstitialAd(activity: Context) {
        // The old worker is destroyed before it is replaced, so only one tab-switch worker is held
        // at a time.
        mSwitchTabInterstitialAd?.destroy()
        mSwitchTabInterstitialAd =
                AdWorker(activity, SceneAdRequest(StringCipher.decode("")), null, object : AdWorkerListener {
                    override fun onAdLoaded() {
                        mSwitchTabInterstitialAd?.show(activity as Activity) ?: Logger.d(
                            StringCipher.decode(""), StringCipher.decode(""))
                    }

                    // Failures are only logged. The counter was already reset, so another attempt
                    // needs a full switch cycle.
                    override fun onAdFailed(msg: String) {
                        Logger.d(StringCipher.decode(""), StringCipher.decode("") + msg)
                    }
                })
    }

    private fun initSimpleTablePlaqueAd(activity: Context) {
        // Same replace-then-show-on-load pattern as the tab-switch worker, with failures only
        // logged.
        mSimpleTablePlaqueAd?.destroy()
        mSimpleTablePlaqueAd =
                AdWorker(activity, SceneAdRequest(StringCipher.decode("")), null, object : AdWorkerListener {
                    override fun onAdLoaded() {
                        mSimpleTablePlaqueAd?.show(activity as Activity) ?: Logger.d(
                            StringCipher.decode(""), StringCipher.decode(""))
                    }

                    override fun onAdFailed(msg: String) {
                        Logger.d(StringCipher.decode(""), StringCipher.decode("") + msg)
                    }
                })

    }

    private fun judgeIsShowAd(): Boolean {
        Logger.d(TAG, StringCipher.decode("") + AdPolicy.isLaunchAdBlocked() +
                StringCipher.decode("") + AdPolicy.isDailyAdBlocked())
        // Either flag alone stops all loading in tabSwitchedLoadAd and launcheLoadAd.
        if (AdPolicy.isLaunchAdBlocked()
                || AdPolicy.isDailyAdBlocked()
            ) {
            Logger.d(TAG, StringCipher.decode(""))
            return false
        }
        return true
    }

    private fun showSimpleAdAfterDailyDividend(activity: Context?,
                                               lastLaunchTime: Long) {
        val curTimeMills = System.currentTimeMillis()
        // 30 minutes is 1,800,000 ms. A launch 20 minutes ago gives 1,200,000, which is not
        // greater, so no tile ad loads.
        val moreThan1800 = curTimeMills - lastLaunchTime > 1 * 30 * 60 * 1000L
        Logger.d(TAG, StringCipher.decode("") + (curTimeMills - lastLaunchTime) +
                StringCipher.decode("") + curTimeMills + StringCipher.decode("") + lastLaunchTime
        )
        // The comparison is tracked before the decision, so skipped cases are recorded too.
        SensorsEventTracker.trackBoolean(moreThan1800)
        Logger.d(TAG, StringCipher.decode(if (moreThan1800) "" else ""))
        if (moreThan1800) {
            // 加载 平铺广告
            initSimpleTablePlaqueAd(activity as Activity)
            Logger.d(TAG, StringCipher.decode(""))
            mSimpleTablePlaqueAd?.load()
        }
    }
}
