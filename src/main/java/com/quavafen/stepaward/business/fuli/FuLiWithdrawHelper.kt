/*
 * Fetches a withdrawal configuration unless a stored flag says the user already took part. On
 * success it either opens a routed page, or sets that flag so later calls return before any
 * request. Failures are ignored, so the next call simply tries again.
 */
package com.quavafen.stepaward.business.fuli

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.zensaza.app.StringCipher
import com.obraren.tool.network.ApiRequestFactory
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.SpUtils

class FuLiWithdrawHelper {
    companion object {

        fun fetchWithdrawConfig(){
            // Defaults to false when the key was never stored, so the first call always reaches
            // the network.
            val hasParticipated: Boolean = SpUtils.getBoolean(StringCipher.decode(""), false)
            if (hasParticipated){
                return
            }

            NetworkClient.request(ApiRequestFactory.buildUrl(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), "")
                .addParam(StringCipher.decode(""), "")
                .addParam(StringCipher.decode(""), 0)
                .execute(object : IResponse<JSONObject> {
                    override fun onSuccess(data: JSONObject?) {
                        // This is null when data is null. In that case neither condition below is
                        // true, and the flag is set.
                        val amorous = data?.getIntValue(StringCipher.decode(""))
                        // the second value is only read when the first one is not 0
                        if (amorous == 0 || data?.getIntValue(StringCipher.decode("")) == 1) {
                            // This branch does not set the flag, so every later call repeats the
                            // request and may open the page again.
                            ARouter.getInstance()
                                .build(StringCipher.decode(""))
                                .withString(StringCipher.decode(""), StringCipher.decode(""))
                                .navigation()
                        }else{
                            SpUtils.putBoolean(StringCipher.decode(""), true)
                        }
                    }

                    override fun onFailure(code: String?, msg: String?) {

                    }
                })
        }
    }
}
