/*
 * Holds three nullable strings, all null until assigned, which toString prints with decoded
 * labels.
 */
package com.quavafen.stepaward.module.strategy.bean

import androidx.annotation.Keep
import com.zensaza.app.StringCipher

@Keep
class UserAvEcpmResponse {
    var businessCode: String? = null
    var audienceId: String? = null
    var variableValue: String? = null


    /**
     * Unlike the other beans here, the string ends with a decoded piece instead of a closing
     * parenthesis.
     */
    override fun toString(): String {
        return "${StringCipher.decode("")}$businessCode${StringCipher.decode("")}$audienceId${StringCipher.decode("")}$variableValue${StringCipher.decode("")}"
    }
}
