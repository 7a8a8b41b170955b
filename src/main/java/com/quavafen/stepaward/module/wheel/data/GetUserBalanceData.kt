/*
 * Holds a user's balance in yuan as a Double and their coin count as an Int.
 */
package com.quavafen.stepaward.module.wheel.data

import androidx.annotation.Keep

@Keep
class GetUserBalanceData {

    /** 用户余额（元） */
    var userBalance: Double? = 0.0

    /** 用户金币（包括待入账金币） */
    var userCoin: Int? = 0

}
