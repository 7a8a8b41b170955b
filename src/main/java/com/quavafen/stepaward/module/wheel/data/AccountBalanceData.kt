/*
 * Holds a user's points status, entrance flag and running totals; each field is nullable and
 * starts at zero or 0.0.
 */
package com.quavafen.stepaward.module.wheel.data

import androidx.annotation.Keep

@Keep
class AccountBalanceData {

    /**
     * 积分状态：0未开始1进行中2已结束
     */
    var status: Int? = 0
    /**
     * 入口设置：0不显示1显示（新版本首页、我）
     */
    var entrance: Int? = 0

    /**
     * 总积分
     */
    var coin: Double? = 0.0

    /**
     * 总收益
     */
    var coinFourPoint: Double? = 0.0

    /**
     * 累计提现[元]
     */
    var withdrawLimit: Int? = 0

    /**
     * 累计分享收益（金币数量）
     */
    var spreadCoin: Int? = 0
}
