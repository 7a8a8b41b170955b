/*
 * Keeps the latest reward dialog configuration for each business type and uses a main-thread
 * Handler to re-run reward handling on a repeating timer. fetchConfig fills the cache.
 * scheduleRefresh and onTabSelected cancel any pending refresh and post a new one, whose delay is
 * the cached intervalTime in seconds times 1000, or 30 seconds when none is cached. handleTab
 * chooses a label and passes a type key to dispatchReward, which acts only when that key has a
 * cached config. release stops all scheduling for good.
 */
package com.quavafen.stepaward.module.strategy

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.quavafen.stepaward.module.main.bean.MainTabBean
import com.quavafen.stepaward.module.strategy.bean.GetCashBean
import com.quavafen.stepaward.module.strategy.bean.RewardDialogConfigResponses
import com.zensaza.app.StringCipher
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper
import com.obraren.sceneadsdk.base.utils.log.LogUtils
import com.obraren.tool.network.ApiRequestFactory
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.ChannelUtils
import unnamed.DataCallback

object RewardConfigManager {

    /**
     * Type keys used as configCache keys, matched against each config's businessType, and mapped
     * to display names in showToast.
     */
    val typeKeyFirst = StringCipher.decode("")
    val typeKeyDefault = StringCipher.decode("")
    val typeKeySecond = StringCipher.decode("")
    val typeKeyThird = StringCipher.decode("")
    val typeKeyFourth = StringCipher.decode("")
    val typeKeyFifth = StringCipher.decode("")
    val typeKeySixth = StringCipher.decode("")

    @JvmField
    val TAG = StringCipher.decode("") + RewardConfigManager::class.java.simpleName

    /** typeKey -> 最新配置 */

    private val configCache = HashMap<String, RewardDialogConfigResponses>()

    /**
     * Nullable so release can drop it; every later ?. call on it then does nothing.
     */
    private var mainHandler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Read only by showToast's test-mode text; handleTab's parameter of the same name shadows it
     * and never changes it.
     */
    var rewardEnabled = false

    private const val defaultIntervalMs = 30000L

    // Dispatches periodically; the configured interval is in seconds
    private val refreshRunnable = object : Runnable {
        // With a null bean and fromTab false, handleTab takes its first branch. The runnable
        // reposts itself, so it repeats until removed: an intervalTime of 10 gives 10000 ms, and a
        // missing config or null intervalTime gives 30000 ms.
        override fun run() {
            handleTab(StringCipher.decode(""), null, fromTab = false, rewardEnabled = false)
            mainHandler?.postDelayed(this, (configCache[StringCipher.decode("")]?.intervalTime?.times(1000L) ?: defaultIntervalMs))
        }
    }

    interface ConfigCallback { fun onComplete() }

    fun scheduleRefresh() {
        // Removing first keeps only one refresh loop pending.
        mainHandler?.removeCallbacks(refreshRunnable)
        mainHandler?.postDelayed(refreshRunnable, configCache[typeKeyDefault]?.intervalTime?.times(1000L) ?: defaultIntervalMs)
    }

    /**
     * Items without a businessType are skipped, and a later item with the same businessType
     * overwrites an earlier one. The cache is never cleared, so keys missing from a new response
     * keep their old values. The callback runs on both failure and success.
     */
    fun fetchConfig(callback: ConfigCallback) {

        NetworkClient.prepare(ApiRequestFactory.createRequest(StringCipher.decode(""))).enqueue(object: IResponse<List<RewardDialogConfigResponses>>{

            override fun onFailure(code: String?, msg: String?) {
                LogUtils.logd(TAG, StringCipher.decode("") + code + StringCipher.decode("") + msg)
                callback.onComplete()
            }

            override fun onSuccess(bean: List<RewardDialogConfigResponses>) {
                LogUtils.logd(TAG, StringCipher.decode("") + bean)
                bean.forEach { item -> item.businessType?.let { configCache[it] = item } }
                LogUtils.logd(TAG, StringCipher.decode("") + configCache)
                callback.onComplete()
            }
        })
    }

    fun queryWithdrawQualified(callback: DataCallback<Boolean, Unit>) {
        NetworkClient.prepare(ApiRequestFactory.createRequest(StringCipher.decode(""))).enqueue(object: IResponse<GetCashBean>{

            // A failed request and a null bean both report false.
            override fun onFailure(code: String, msg: String) {
                LogUtils.logd(TAG, StringCipher.decode("") + code + StringCipher.decode("") + msg)
                callback.invoke(false)
            }

            override fun onSuccess(bean: GetCashBean?) {
                LogUtils.logd(TAG, StringCipher.decode("") + bean)
                // Qualified once at least two withdrawals were made
                bean?.let { b ->
                    if (b.withdrawNum >= 2)
                        callback.invoke(true)
                    else
                        callback.invoke(false)

                }?: callback.invoke(false)

            }
        })
    }

    fun onTabSelected(bean: MainTabBean) {
        // The pending refresh is always cancelled, but a new one is posted only for the two
        // matching titles, so any other tab stops the timer.
        mainHandler?.removeCallbacks(refreshRunnable)
        if (bean.title == StringCipher.decode("")) {
            handleTab(typeKeyFourth, bean, fromTab = false, rewardEnabled = true)
            mainHandler?.postDelayed(refreshRunnable, configCache[typeKeyFourth]?.intervalTime?.times(1000L) ?: defaultIntervalMs)
        } else if (bean.title == StringCipher.decode("")) {
            handleTab(typeKeyFifth, bean, fromTab = false, rewardEnabled = true)
            mainHandler?.postDelayed(refreshRunnable, configCache[typeKeyFifth]?.intervalTime?.times(1000L) ?: defaultIntervalMs)
        }
    }

    /**
     * Branch order decides the outcome. A null bean with fromTab false takes the first branch, and
     * fromTab with rewardEnabled takes the second. Otherwise the title must contain one of two
     * strings. A null bean with fromTab true and rewardEnabled false dispatches nothing.
     * onTabSelected passes a non-null bean with fromTab false, so it can only reach the title
     * check.
     */
    fun handleTab(
        defaultTypeKey: String,
        bean: MainTabBean? = null,
        fromTab: Boolean = false,
        rewardEnabled: Boolean = false
    ) {
        if (bean == null && !fromTab) {
            dispatchReward(if (rewardEnabled) StringCipher.decode("") else StringCipher.decode(""), defaultTypeKey)
        } else if (fromTab && rewardEnabled) {
            dispatchReward(StringCipher.decode(""), defaultTypeKey)
        } else if (bean?.title?.contains(StringCipher.decode("")) == true   || bean?.title?.contains(StringCipher.decode("")) == true) {
            dispatchReward(StringCipher.decode(""), defaultTypeKey)
        }
    }

    fun triggerReward(function: String) {
        // A null bean with fromTab false always takes handleTab's first branch with rewardEnabled
        // true.
        handleTab(function, rewardEnabled = true)
    }

    private fun dispatchReward(function: String, defaultTypeKey: String) {
        // Only the entry whose key equals defaultTypeKey is acted on, so each call logs, toasts
        // and reports at most once.
        configCache.entries.forEach { (key, _) ->
            val cfg = configCache[key]
            if(cfg != null && key == defaultTypeKey) {
                LogUtils.logd(TAG, function + " " + key + StringCipher.decode(""))
                showToast(cfg, key)
                AdCoreHelper.reportEvent(StringCipher.decode(""), cfg.businessType.toString())
            }
        }
    }

    private fun showToast(cfg: RewardDialogConfigResponses, label: String) {
        // The toast shows only in test mode; an unknown label gives an empty name, and coolTime is
        // shown multiplied by 1000.
        if(ChannelUtils.isTestMode()) {
            val name = when (label) {
                typeKeyFirst -> StringCipher.decode("")
                typeKeyDefault -> StringCipher.decode("")
                typeKeySecond -> StringCipher.decode("")
                typeKeyThird -> StringCipher.decode("")
                typeKeyFourth -> StringCipher.decode("")
                typeKeyFifth -> StringCipher.decode("")
                typeKeySixth -> StringCipher.decode("")
                else -> ""
            }
            Toast.makeText(Utils.getApp().applicationContext,
                name + StringCipher.decode("") + cfg.coolTime * 1000 + StringCipher.decode("") + cfg.classType + StringCipher.decode("") + rewardEnabled,
                Toast.LENGTH_LONG).show()
        }
    }

    /**
     * After this, scheduleRefresh and onTabSelected post nothing, while direct handleTab calls
     * still dispatch.
     */
    fun release() {
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
    }
}
