/*
 * Sends one request for the recall configuration and hands the raw string reply to the caller's
 * IResponse.
 */
package com.quavafen.stepaward.module.userrecall.net

import com.zensaza.app.StringCipher
import com.obraren.tool.network.ApiRequestFactory
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse

/**
 * @describe 唤端配置请求
 */
class UserRecallApi {

    fun request(
        response: IResponse<String>?
    ) {

        // A null response is passed to execute as is.
        NetworkClient.newRequest(ApiRequestFactory.buildUrl(StringCipher.decode("")))
            .execute(response)
    }
}
