/*
 * Turns an ActionRecord into an encrypted string. It reads appKey and unitId from the routed ecpm
 * service and fetches a Long from the network. It then stamps that value into the record,
 * serialises the record to JSON and encrypts it with both keys. The callback runs only on success;
 * missing keys or a failed request end after a log line.
 */
package com.quavafen.stepaward.module.lauch.statistics

import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.quavafen.stepaward.module.lauch.statistics.bean.ActionRecord
import com.zensaza.app.StringCipher
import com.obraren.tool.network.ApiRequestFactory
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.router.RouteServiceManager
import com.obraren.tool.utils.EcpmEncryptor
import com.obraren.tool.utils.Logger
import unnamed.BaseRepository

class VideoEcpmRepo : BaseRepository() {

    companion object {
        val INSTANCE by lazy { VideoEcpmRepo() }
    }

    fun sendEcpm(record: ActionRecord, callback: (String) -> Unit) {
        var appKey = RouteServiceManager.getInstance().ecpmService?.appKey
        var unitId = RouteServiceManager.getInstance().ecpmService?.unitId
        // isEmpty treats null as empty, so a missing ecpmService also returns here and the
        // callback is never called.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(unitId)) {
            Logger.log(StringCipher.decode(""), StringCipher.decode(""))
            return
        }
        NetworkClient.send(ApiRequestFactory.create<String, Long>(StringCipher.decode("")))
            .enqueue(object : IResponse<Long> {
                override fun onSuccess(data: Long?) {
                    Logger.log(StringCipher.decode(""), StringCipher.decode(""))
                    // A null server value becomes 0. The record is changed in place, so the
                    // caller's shared instance keeps this timestamp.
                    record.timestamp = data ?: 0
                    Logger.log(StringCipher.decode(""), StringCipher.decode("") + record)
                    val result =
                        EcpmEncryptor.getInstance().encrypt(GsonBuilder().disableHtmlEscaping().create().toJson(record),StringCipher.decode("") ,appKey,unitId)
                    callback.invoke(result)
                }

                override fun onFailure(code: String?, msg: String?) {
                    Logger.log(StringCipher.decode(""), StringCipher.decode(""))
                }

            })

    }

}
