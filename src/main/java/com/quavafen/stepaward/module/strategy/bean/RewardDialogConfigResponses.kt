/*
 * Carries a reward-dialog configuration: a business type, three integer timing values and a nested
 * list of popup entries, plus a toString for logging.
 */
package com.quavafen.stepaward.module.strategy.bean

import androidx.annotation.Keep
import com.zensaza.app.StringCipher

@Keep
class RewardDialogConfigResponses {
    var businessType: String? = null
    var classType = 0
    var coolTime = 0
    var intervalTime = 0
    /**
     * Stays null until assigned, and toString then prints null rather than an empty list, so
     * callers must null-check before iterating.
     */
    var windowConfigResponses: List<WindowConfigResponses>? = null

    override fun toString(): String {
        return "${StringCipher.decode("")}$businessType${StringCipher.decode("")}$classType${StringCipher.decode("")}$coolTime${StringCipher.decode("")}$intervalTime${StringCipher.decode("")}$windowConfigResponses)"
    }
}
