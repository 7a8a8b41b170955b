/*
 * Asks VideoEcpmViewModel for an encrypted record string and passes it to the web page as JSON
 * through AdCoreHelper.callJs. A result equal to the previous one is sent as code 4 without the
 * value.
 */
package com.quavafen.stepaward.module.lauch.statistics

import com.google.gson.GsonBuilder
import com.quavafen.stepaward.module.lauch.statistics.bean.WebCallbackBean
import com.zensaza.app.StringCipher
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper
import com.obraren.tool.utils.Logger

class PassEcpmWithOtherToWeb {

    // Last value sent to the web page, used to detect repeated results
    private var lastValue = ""

    companion object {
        @JvmField
        val TAG = StringCipher.decode("")
        val instance by lazy { PassEcpmWithOtherToWeb() }
    }

    fun passValue(label: String, content: String, title: String, score: Double) {
        VideoEcpmViewModel.INSTANCE.getVideoEcpm(label, content, title, score) {
            Logger.log(TAG, "${StringCipher.decode("")}$it")
            // A repeat sends code 4 with an empty value; a new result sends code 0 carrying the
            // string.
            if (it == lastValue) {
                AdCoreHelper.callJs(
                    StringCipher.decode(""),
                    GsonBuilder().disableHtmlEscaping().create()
                        .toJson(WebCallbackBean(4, "", StringCipher.decode("")))
                )
            } else {
                AdCoreHelper.callJs(
                    StringCipher.decode(""),
                    GsonBuilder().disableHtmlEscaping().create()
                        .toJson(WebCallbackBean(0, it, ""))
                )
                // Set only after a new result is sent, so the same string twice in a row yields
                // code 0 then code 4.
                lastValue = it
            }
        }
    }


}
