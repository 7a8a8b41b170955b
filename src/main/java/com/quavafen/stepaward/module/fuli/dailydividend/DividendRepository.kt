/*
 * Fetches today's dividend amount from the server and hands it to a caller's callback. A single
 * request with one parameter is sent; a non-null success body has one float field read out, passed
 * to the callback and then logged. A failure or a null body only logs or returns, so the callback
 * is never called in those cases.
 */
package com.quavafen.stepaward.module.fuli.dailydividend

import com.zensaza.app.StringCipher
import com.obraren.tool.network.ApiRequestFactory
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.Logger
import unnamed.BaseRepository

class DividendRepository: BaseRepository() {
    fun loadDividendMoney(callback: (Float) -> Unit) {
        NetworkClient.newRequest(ApiRequestFactory.buildUrl(StringCipher.decode("")))
            .addParam(StringCipher.decode(""), StringCipher.decode(""))
            .execute(object: IResponse<com.alibaba.fastjson.JSONObject> {
                // Only the error code and message are logged here; the caller's callback is not
                // invoked on failure.
                override fun onFailure(code: String?, msg: String?) {
                    Logger.log(StringCipher.decode(""), StringCipher.decode("") + code + StringCipher.decode("") + msg)
                }

                override fun onSuccess(data: com.alibaba.fastjson.JSONObject?) {
                    // A null body ends the handler through the elvis return, so the callback is
                    // skipped.
                    data?.run {
                        val money = this.getFloat(StringCipher.decode(""))
                        callback.invoke(money)
                        Logger.log(StringCipher.decode(""), StringCipher.decode("") + this.toJSONString())
                    }  ?: return
                }
            })
    }
    
}
