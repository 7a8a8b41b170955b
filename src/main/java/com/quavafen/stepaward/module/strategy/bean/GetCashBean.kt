/*
 * Holds cash-withdrawal task state as mutable properties with defaults, and @Keep keeps the class
 * and its member names through code shrinking so anything that reads them by name still finds
 * them.
 */
package com.quavafen.stepaward.module.strategy.bean

import androidx.annotation.Keep
import com.zensaza.app.StringCipher

@Keep
class GetCashBean {
    /**
     * Every numeric field except newWithdrawCountdown starts at -1, while that one starts at 0, so
     * a -1 check cannot tell whether it was set.
     */
    var countDown = -1
    var status = -1
    var userCompleteNum = -1
    var needNum = -1
    var newUserTaskStatus = -1
    var activityType: String? = null
    var limitStatus = -1
    var newWithdrawCountdown = 0
    var withdrawNum = -1
    var awardNum = -1


    /**
     * Builds a log string that puts a decoded label before each field in declaration order; a null
     * activityType prints as null.
     */
    override fun toString(): String {
        return "${StringCipher.decode("")}$countDown${StringCipher.decode("")}$status${StringCipher.decode("")}$userCompleteNum${StringCipher.decode("")}$needNum${StringCipher.decode("")}$newUserTaskStatus${StringCipher.decode("")}$activityType${StringCipher.decode("")}$limitStatus${StringCipher.decode("")}$newWithdrawCountdown${StringCipher.decode("")}$withdrawNum${StringCipher.decode("")}$awardNum)"
    }
}
