/*
 * Issues the withdraw-screen network calls and turns their JSON replies into numbers for
 * callbacks. Both award requests go through postAwardRequest and differ only in the double flag. A
 * failure or a null reply on that path goes to the inherited stateLive, not to the callback.
 * queryWithdrawInfo and queryWithdrawTimes call back in both outcomes, using fallback values on
 * failure. fetchShouldShowDoubleBtn calls back only on success.
 */
package com.quavafen.stepaward.module.fuli.commonwithdraw

import com.alibaba.fastjson.JSONObject
import com.quavafen.stepaward.business.fuli.FuLiCommonWithdrawParams
import com.quavafen.stepaward.module.fuli.FuLiBaseViewModel
import com.zensaza.app.StringCipher
import com.obraren.tool.network.ApiRequestFactory
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.Logger

class FuLiCommonWithdrawModel : FuLiBaseViewModel() {

    /**
     * Posts the activity type, eCPM and expand strings from params, a fixed -1 and the double
     * flag. The callback gets cash and coin only when the reply body is non-null.
     */
    private fun postAwardRequest(isDouble: Boolean, params: FuLiCommonWithdrawParams,
                                 callback: (cash: Float, coin: Float) -> Unit) {

        NetworkClient.post(ApiRequestFactory.buildUrl(StringCipher.decode("")))
            .param(StringCipher.decode(""), params.activityType)
            .param(StringCipher.decode(""), params.eCPMStr)
            .param(StringCipher.decode(""), params.expandStr)
            .param(StringCipher.decode(""), -1)
            .param(StringCipher.decode(""), isDouble)
            .request(object : IResponse<JSONObject?> {
                override fun onFailure(code: String?, msg: String?) {
                    Logger.e(StringCipher.decode(""),
                        StringCipher.decode("") + isDouble + StringCipher.decode("") + code + StringCipher.decode("") + msg)
                    // A failure skips the callback, so setting stateLive to true is the only
                    // signal observers receive.
                    stateLive.value = true
                }

                override fun onSuccess(data: JSONObject?) {
                    Logger.i(StringCipher.decode(""),
                        StringCipher.decode("") + isDouble + StringCipher.decode("") + (data?.toJSONString()
                            ?: StringCipher.decode("")))
                    // getFloat yields null for a missing key, so each amount falls back to 0f; for
                    // example, a reply without the coin field gives coin = 0f.
                    val dollar = data?.getFloat(StringCipher.decode("")) ?: 0f
                    val coin = data?.getFloat(StringCipher.decode("")) ?: 0f
                    // A null body is handled like a failure even though the request itself
                    // succeeded.
                    if (data != null) {
                        callback.invoke(dollar, coin)
                    } else {
                        stateLive.value = true
                    }
                }
            })
    }

    /**
     * 请求提现数额
     */
    fun requestWithdrawAward(params: FuLiCommonWithdrawParams,
        callback: (cash: Float, coin: Float) -> Unit) {
        postAwardRequest(false, params, callback)
    }


    /**
     * 请求双倍提现数额
     */
    fun requestDoubleAward(params: FuLiCommonWithdrawParams,
        callback: (cash: Float, coin: Float) -> Unit) {
        postAwardRequest(true, params, callback)
    }

    /**
     * 查询提现各类信息
     */
    fun queryWithdrawInfo(params: FuLiCommonWithdrawParams,
        onlyWithdrawTimes: Boolean, callback: (success: Boolean, cash: Float, coin: Float) -> Unit) {
        NetworkClient.post(ApiRequestFactory.buildUrl(StringCipher.decode("")))
            .param(StringCipher.decode(""), params.activityType)
            .param(StringCipher.decode(""), params.eCPMStr)
            .param(StringCipher.decode(""), "")
            .param(StringCipher.decode(""), onlyWithdrawTimes)
            .param(StringCipher.decode(""), params.withdrawType)
            .request(object : IResponse<JSONObject?> {
                override fun onFailure(code: String?, msg: String?) {
                    // Failure is reported as success=false with -1f for both amounts, which
                    // callers can tell apart from the 0f defaults that a successful but empty
                    // reply produces.
                    callback.invoke(false, -1f, -1f)
                    Logger.e(StringCipher.decode(""),
                        StringCipher.decode("") + msg + StringCipher.decode("") + code)
                }

                override fun onSuccess(data: JSONObject?) {
                    // A null body still counts as success here and yields (true, 0f, 0f), whereas
                    // postAwardRequest handles it as a failure.
                    val dollar = data?.getFloat(StringCipher.decode("")) ?: 0f
                    val coin = data?.getFloat(StringCipher.decode("")) ?: 0f
                    callback.invoke(true, dollar, coin)
                    Logger.i(StringCipher.decode(""),
                        StringCipher.decode("") +
                                data + StringCipher.decode("") + dollar + StringCipher.decode("") + coin)
                }
            })
    }

    /**
     * 是否应该展示双倍按钮
     */
    fun fetchShouldShowDoubleBtn(
        callback: (Boolean) -> Unit
    ) {
        NetworkClient.post(ApiRequestFactory.buildUrl(StringCipher.decode("")))
            .request(object : IResponse<Boolean?> {

                // On failure only a log line is written and the callback is not invoked.
                override fun onFailure(code: String?, msg: String?) {
                    Logger.i(StringCipher.decode(""), StringCipher.decode(""))
                }

                override fun onSuccess(data: Boolean?) {
                    // A null reply counts as false, so the result is true only when the server
                    // returns true.
                    callback(data ?: false)
                    Logger.i(StringCipher.decode(""), StringCipher.decode(""))
                }
            })
    }

    /**
     * 提现次数相关
     */
    fun queryWithdrawTimes(
        firstEnter: Boolean,
        callback: ((receivedTimes: Int, withdrawEnableTime: Int, isLimited: Boolean) -> Unit)?
    ) {
        NetworkClient
            .post(ApiRequestFactory.buildUrl(StringCipher.decode("")))
            .param(StringCipher.decode(""), StringCipher.decode(""))
            .param(StringCipher.decode(""), true)
            .param(StringCipher.decode(""), 0)
            .param(StringCipher.decode(""), if (firstEnter) 1 else 0)
            .request(object : IResponse<JSONObject?> {

                override fun onFailure(code: String?, msg: String?) {
                    Logger.i(StringCipher.decode(""), StringCipher.decode("") + code + StringCipher.decode("") + msg)
                    // Failure reports zero received times, zero enable time and not limited, the
                    // same values an empty success reply yields.
                    callback?.invoke(0, 0, false)
                }

                override fun onSuccess(data: JSONObject?) {
                    Logger.i(StringCipher.decode(""), StringCipher.decode("") + data?.toString())
                    // getIntValue returns 0 for a missing key, and the third argument parses as
                    // (value ?: 0) == 1. isLimited is therefore true only when that field is
                    // exactly 1; for example, 2 gives false.
                    callback?.invoke(
                        data?.getIntValue(StringCipher.decode("")) ?: 0,
                        data?.getIntValue(StringCipher.decode("")) ?: 0,
                        data?.getIntValue(StringCipher.decode("")) ?: 0 == 1
                    )
                }
            })
    }
}
