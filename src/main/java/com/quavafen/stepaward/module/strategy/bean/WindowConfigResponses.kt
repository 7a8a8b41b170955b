/*
 * Describes one popup entry whose fields are never null, with numbers defaulting to zero.
 */
package com.quavafen.stepaward.module.strategy.bean

import androidx.annotation.Keep

@Keep
class WindowConfigResponses {
    var popId = 0
    var popType = 0
    var orderNum = 0
    var popName: String = ""
    var popUrl = ""
    var showMoney = 0
    var multiplel = 0
}
