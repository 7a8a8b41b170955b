/*
 * Fetches a string setting from the server and either passes it to callers or caches it on the
 * repository. fetchVariableTypeA and fetchVariableTypeB post a request code to a URL from
 * ApiRequestFactory and hand the returned variableValue to a DataCallback. fetchVariable requests
 * a plain string and hands it on unchanged. fetchVariableIfEmpty has no callback: it stores the
 * result in variableValue, and only does so while that field is empty. normalizeVariable is used
 * only to build log text and never changes the values passed on or stored.
 */
package com.quavafen.stepaward.module.strategy

import com.quavafen.stepaward.module.strategy.bean.UserAvEcpmResponse
import com.zensaza.app.StringCipher
import com.obraren.tool.network.ApiRequestFactory
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.Logger
import unnamed.BaseRepository
import unnamed.DataCallback

/**
 * Shared access goes through the lazily created instance in the companion object, so the
 * variableValue cache lives on that one object.
 */
class UserAvEcpmRepo: BaseRepository() {

    /**
     * Written only by fetchVariableIfEmpty. While it holds a non-empty string, later calls to that
     * method send no request. The callback-based fetch methods never read or update it.
     */
    var variableValue: String = ""


    /**
     * Compares the input with three decoded values and returns the decoded label paired with the
     * first match. Null or any other input falls through to the else label. The result only feeds
     * log messages.
     */
    private fun normalizeVariable(variable: String?): String {
        return when (variable) {
            StringCipher.decode("") -> StringCipher.decode("")
            StringCipher.decode("") -> StringCipher.decode("")
            StringCipher.decode("") -> StringCipher.decode("")
            else -> StringCipher.decode("")
        }
    }

    /**
     * 获取类型1的参数
     */
    fun fetchVariableTypeA(callback: DataCallback<in String?, Unit>) {
        Logger.log(LOG_TAG, StringCipher.decode(""))
        // Sends REQUEST_CODE_VARIABLE_TYPE_A (10004) as the single request parameter.
        NetworkClient.request(
            ApiRequestFactory.getUrl(StringCipher.decode(""))
        ).param(StringCipher.decode(""), REQUEST_CODE_VARIABLE_TYPE_A)
            .execute(object : IResponse<UserAvEcpmResponse?> {
                override fun onFailure(code: String, msg: String) {
                    // Reports an empty string on failure, so the caller gets the same value for a
                    // failure as for an empty response.
                    callback.invoke("")
                    Logger.log(
                        StringCipher.decode(""),
                        StringCipher.decode(
                            ""
                        ) + code + StringCipher.decode(
                            ""
                        ) + msg
                    )
                }

                override fun onSuccess(response: UserAvEcpmResponse?) {

                    //没有数据时回调空字符串
                    if (response == null) {
                        // A null body reports an empty string and writes no success log.
                        callback.invoke("")
                    } else {
                        // The raw value goes to the callback; only the log line shows the label
                        // from normalizeVariable.
                        callback.invoke(response.variableValue)
                        Logger.log(
                            StringCipher.decode(""),
                            StringCipher.decode(
                                ""
                            ) + normalizeVariable(
                                response.variableValue
                            )
                        )
                    }
                }
            })
    }

    /**
     * 获取类型2的参数
     */
    fun fetchVariableTypeB(callback: DataCallback<in String?, Unit>) {
        Logger.log(LOG_TAG, StringCipher.decode(""))
        // Same flow as fetchVariableTypeA; only the request code differs
        // (REQUEST_CODE_VARIABLE_TYPE_B, 10003).
        NetworkClient.request(
            ApiRequestFactory.getUrl(StringCipher.decode(""))
        ).param(StringCipher.decode(""), REQUEST_CODE_VARIABLE_TYPE_B)
            .execute(object : IResponse<UserAvEcpmResponse?> {
                override fun onFailure(code: String, msg: String) {
                    callback.invoke("")
                    Logger.log(
                        StringCipher.decode(""),
                        StringCipher.decode(
                            ""
                        ) + code + StringCipher.decode(
                            ""
                        ) + msg
                    )
                }

                override fun onSuccess(response: UserAvEcpmResponse?) {

                    //没有数据时回调空字符串
                    if (response == null) {
                        callback.invoke("")
                    } else {
                        callback.invoke(response.variableValue)
                        Logger.log(
                            StringCipher.decode(""),
                            StringCipher.decode(
                                ""
                            ) + normalizeVariable(
                                response.variableValue
                            )
                        )
                    }
                }
            })
    }

    /**
     * 获取类型B1的参数
     */
    fun fetchVariable(callback: DataCallback<in String?, Unit>) {
        // Sends no parameters, and the response is typed as a plain String instead of
        // UserAvEcpmResponse.
        NetworkClient.request(
            ApiRequestFactory.getUrl(StringCipher.decode(""))
        ).execute(object : IResponse<String> {
            override fun onFailure(code: String?, msg: String?) {
                Logger.log(
                    StringCipher.decode(""),
                    StringCipher.decode("") + code + StringCipher.decode(
                        ""
                    ) + msg
                )
                // Unlike the two typed fetches, a failure here reports null, not an empty string,
                // so callers can tell failure from an empty result.
                callback.invoke(null)
            }

            override fun onSuccess(t: String?) {
                Logger.log(
                    StringCipher.decode(""),
                    StringCipher.decode(
                        ""
                    ) + t
                )
                // The body is passed through unchanged and may be null.
                callback.invoke(t)
            }
        })
    }

    /**
     * 当参数为空时，请求获取参数
     */
    fun fetchVariableIfEmpty(){
        Logger.log(LOG_TAG, StringCipher.decode(""))
        // The check runs when the method is called, not when the response arrives. Two calls made
        // before the first reply both send a request.
        if (variableValue.isEmpty()) {
            Logger.log(LOG_TAG, StringCipher.decode(""))
            NetworkClient.request(
                ApiRequestFactory.getUrl(StringCipher.decode(""))
            ).param(StringCipher.decode(""), REQUEST_CODE_VARIABLE_ON_EMPTY)
                .execute(object : IResponse<UserAvEcpmResponse?> {
                    override fun onFailure(code: String, msg: String) {
                        Logger.log(
                            StringCipher.decode(""),
                            StringCipher.decode("") + code +
                                    StringCipher.decode("") + msg
                        )
                    }

                    override fun onSuccess(response: UserAvEcpmResponse?) {

                        // A null body and a failure both leave variableValue empty, so the next
                        // call sends the request again.
                        if (response == null) {
                            Logger.log(StringCipher.decode(""), StringCipher.decode(""))
                        } else {
                            //保存数据
                            variableValue = response.variableValue.toString()
                            Logger.log(
                                StringCipher.decode(""),
                                StringCipher.decode("") +
                                        normalizeVariable(variableValue)
                            )
                        }
                    }
                })
        }
    }

    companion object {
        @JvmField
        val LOG_TAG: String = StringCipher.decode("")
        /**
         * Request codes are sent as parameter values; each fetch method uses its own code.
         */
        const val REQUEST_CODE_VARIABLE_TYPE_B: Int = 10003
        const val REQUEST_CODE_VARIABLE_TYPE_A: Int = 10004
        const val REQUEST_CODE_VARIABLE_ON_EMPTY: Int = 10005
        /**
         * Kotlin's default lazy is synchronized, so the first concurrent accesses still share one
         * instance.
         */
        val instance: UserAvEcpmRepo by lazy { UserAvEcpmRepo() }
    }



}
