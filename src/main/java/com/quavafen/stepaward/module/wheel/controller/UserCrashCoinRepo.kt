/*
 * Fetches account balances from two endpoints through a lazily created shared repository and
 * reports progress as EventBus events with numeric codes. fetchBalance posts 16 before its
 * request, 17 on failure, and on success caches the result, invokes the callback, then posts 18
 * with the data. loadBalance follows the same pattern with codes 13, 14 and 15 but caches nothing.
 * checkWithdrawLimit reads only the cache, so it reflects the last successful fetchBalance.
 */
package com.quavafen.stepaward.module.wheel.controller

import android.util.Log
import com.blankj.utilcode.util.Utils
import com.quavafen.stepaward.module.wheel.WheelEvent2
import com.quavafen.stepaward.module.wheel.data.AccountBalanceData
import com.quavafen.stepaward.module.wheel.data.GetUserBalanceData
import com.zensaza.app.StringCipher
import com.obraren.tool.network.ApiRequestFactory
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import org.greenrobot.eventbus.EventBus
import unnamed.BaseRepo
import unnamed.DataCallback
import unnamed.ToastUtils2

/**
 * 用户余额数据仓库：负责余额请求、缓存与提现限制判断。
 */
class UserCrashCoinRepo : BaseRepo() {

    /**
     * cachedBalance lives here rather than on an instance, so even instances built with the public
     * constructor share one cache.
     */
    companion object {
        @JvmField
        val TAG = StringCipher.decode("")

        // 单例
        private val instanceLazy = lazy { UserCrashCoinRepo() }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still get the same
         * instance.
         */
        val instance: UserCrashCoinRepo get() = instanceLazy.value

        // 最近一次成功获取的账户余额
        var cachedBalance: AccountBalanceData? = null
    }

    /**
     * 获取账户余额，成功后缓存并回调，同时通过 EventBus 通知。
     *
     * @param callback 仅在请求成功时以余额数据回调
     */
    fun fetchBalance(callback: DataCallback<AccountBalanceData?, Unit>? = null) {
        EventBus.getDefault().post(WheelEvent2(16))
        val apiRequest = ApiRequestFactory.create<AccountBalanceData>(StringCipher.decode(""))
        NetworkClient.request(apiRequest).enqueue(object : IResponse<AccountBalanceData> {
            // The callback is skipped on failure and cachedBalance keeps its previous value.
            override fun onFailure(code: String?, msg: String?) {
                EventBus.getDefault().post(WheelEvent2(17))
                Log.d(StringCipher.decode(""), StringCipher.decode("") + msg)
            }

            override fun onSuccess(data: AccountBalanceData?) {
                Log.d(StringCipher.decode(""), StringCipher.decode("") + data)
                // The cache is written before the callback and event, so code they trigger that
                // calls checkWithdrawLimit sees the new data; a null response clears the cache.
                cachedBalance = data
                callback?.invoke(data)
                EventBus.getDefault().post(WheelEvent2(18, data))
            }
        })
    }

    /**
     * 刷新余额，等同于不带回调的 fetchBalance()。
     */
    fun refresh() = fetchBalance()

    /**
     * 加载用户余额信息，结果通过 EventBus 通知。
     */
    fun loadBalance() {
        EventBus.getDefault().post(WheelEvent2(13))

        val apiRequest = ApiRequestFactory.create<GetUserBalanceData>(StringCipher.decode(""))
        NetworkClient.request(apiRequest).enqueue(object : IResponse<GetUserBalanceData> {
            override fun onFailure(code: String?, msg: String?) {
                EventBus.getDefault().post(WheelEvent2(14))
                Log.d(StringCipher.decode(""), StringCipher.decode("") + msg)
            }

            // This response is never cached, so it does not affect checkWithdrawLimit.
            override fun onSuccess(data: GetUserBalanceData?) {
                Log.d(StringCipher.decode(""), StringCipher.decode("") + data)
                EventBus.getDefault().post(WheelEvent2(15, data))
            }
        })
    }

    /**
     * 检查缓存余额是否处于提现限制状态，受限时弹出提示。
     *
     * @return true 表示处于限制状态
     */
    fun checkWithdrawLimit(): Boolean {
        // An empty cache or null field counts as 0; only exactly 1 blocks, so a value of 2 returns
        // false.
        val withdrawLimit = cachedBalance?.withdrawLimit ?: 0
        val blocked = withdrawLimit == 1
        if (blocked) {
            ToastUtils2.show(Utils.getApp(), StringCipher.decode(""))
        }
        return blocked
    }
}
