/*
 * Fetches the recall configuration, parses the reply with Gson into a UserRecallBean, caches it on
 * the instance and passes it to a callback. On failure the cache is cleared first, so the callback
 * gets null. The companion maps crashSstatus to text without an instance.
 */
package com.quavafen.stepaward.module.userrecall.net

import android.util.Log
import com.google.gson.Gson
import com.zensaza.app.StringCipher
import com.obraren.tool.network.response.IResponse

class UserRecallManager {
    companion object {
        /**
         * Codes 0, 1 and 2 each get their own text; a null bean, a null status or any other code
         * takes the else branch.
         */
        fun statusText(currentBean: UserRecallBean?): String {
            return when (currentBean?.crashSstatus) {
                0 -> StringCipher.decode("")
                1 -> StringCipher.decode("")
                2 -> StringCipher.decode("")
                else -> StringCipher.decode("")
            }
        }

        fun getRecallType(currentBean: UserRecallBean?): String = statusText(currentBean)

        /**
         * Returns the same status text as statusText, not the bean.
         */
        fun getCurrentBean(currentBean: UserRecallBean?): String = statusText(currentBean)
    }

    private fun setCurrentBean(currentBean: UserRecallBean?) {
        this.currentBean = currentBean
    }

    private fun reset(code: String?, msg: String?) {
        currentBean = null
    }

    private var currentBean: UserRecallBean? = null

    fun fetchUserRecall(callback: (UserRecallBean?) -> Unit) {
        UserRecallApi().request(object : IResponse<String> {
            override fun onFailure(code: String?, msg: String?) {
                Log.w(StringCipher.decode(""), "${StringCipher.decode("")}$code${StringCipher.decode("")}$msg")
                reset(code, msg)
                callback.invoke(currentBean)
            }

            override fun onSuccess(json: String?) {
                Log.i(StringCipher.decode(""), "${StringCipher.decode("")}$json")
                // Gson returns null for a null body, so the callback can get null on success too.
                val result = Gson().fromJson(json, UserRecallBean::class.java)
                setCurrentBean(result)
                callback.invoke(currentBean)
            }
        })
    }
}
