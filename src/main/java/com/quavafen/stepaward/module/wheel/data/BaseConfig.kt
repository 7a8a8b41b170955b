/*
 * Carries turntable popup and auto-draw settings as nullable fields; the popup switch is a String
 * flag of 0 or 1, while the style and auto-draw switches are Booleans.
 */
package com.quavafen.stepaward.module.wheel.data

import androidx.annotation.Keep

@Keep
class BaseConfig {

    /**
     * 大转盘弹窗是否展示：0-不用展示 1-展示
     */
    var turnTablePop: String? = ""

    var turnTablePopInterval: Int? = 0

    /**
     * 大转盘弹窗广告开启时间
     */
    var turnTableStart: Int? = 0

    var turnTableSpace: Int? = 0

    /**
     * 大转盘弹窗新样式：TRUE  旧样式：FALSE
     */
    var turnTablePopNewStyle: Boolean? = false

    /**
     * 自动抽奖开关
     */
    var showAutoWheel: Boolean? = false

    /**
     * 自动抽奖开关icon默认开启
     */
    var autoWheelDefaultOn: Boolean? = false

}
