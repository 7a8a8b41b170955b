/*
 * Carries a result code, signE and an error message back from a web callback; the companion
 * constants give code values.
 */
package com.quavafen.stepaward.module.lauch.statistics.bean

import androidx.annotation.Keep

@Keep
class WebCallbackBean(
    var code: Int,
    var signE: String,
    var error_message: String
) {
    companion object {
        const val SUCCESS = 0
        const val NETWORK_ERROR = 1
        const val AD_LOAD_FAILED = 2
        const val AD_SHOW_FAILED = 3
        const val DUPLICATE_CALLBACK = 4
    }
}
