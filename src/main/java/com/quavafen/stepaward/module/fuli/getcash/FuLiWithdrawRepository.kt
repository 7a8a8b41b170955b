/*
 * Builds an encrypted withdraw payload. It reads the device id and channel from the routed ecpm
 * service, then requests a server long that becomes the bean's timestamp. After that it serializes
 * the bean with Gson and encrypts the JSON with those two values. If the id or channel is missing,
 * it shows a toast and stops without a request. If the request fails, it sets the inherited
 * stateLive true and never calls the block.
 */
package com.quavafen.stepaward.module.fuli.getcash

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import com.quavafen.stepaward.module.fuli.FuLiBaseViewModel
import com.zensaza.app.StringCipher
import com.obraren.tool.network.ApiRequestFactory
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.router.RouteServiceManager
import com.obraren.tool.utils.EncryptHelper
import com.obraren.tool.utils.Logger

class FuLiWithdrawRepository : FuLiBaseViewModel() {

    fun fetchWithdrawParams(bean: FuLiEncryptBean, block: (String) -> Unit) {

        val deviceId = RouteServiceManager.getInstance().ecpmService?.deviceId()
        val channel = RouteServiceManager.getInstance().ecpmService?.channel()

        // Both values are also encryption inputs, so a null or empty one ends the call here and
        // block is not invoked.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(channel)) {

            ToastUtils.showShort(StringCipher.decode(""))

            return

        }

        NetworkClient.request(ApiRequestFactory.createUrl(StringCipher.decode(""))).execute(object : IResponse<Long> {

            override fun onFailure(code: String?, msg: String?) {

                Logger.log(StringCipher.decode(""), StringCipher.decode(""))

                // Only the failure flag changes; the bean keeps its previous timestamp.
                stateLive.setValue(true)

            }

            override fun onSuccess(l: Long?) {

                // A null server value falls back to 0.
                bean.timestamp = l ?: 0L

                // HTML escaping is turned off so characters such as < or = stay literal in the
                // JSON that gets encrypted.
                val bodyJson = GsonBuilder().disableHtmlEscaping().create().toJson(bean)

                val finalJson: String = EncryptHelper.getInstance().encrypt(bodyJson, StringCipher.decode(""), deviceId, channel)

                block.invoke(finalJson)

                Logger.log(StringCipher.decode(""), StringCipher.decode(""))

            }

        })

    }

}
