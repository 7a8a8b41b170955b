/*
 * Carries withdrawal parameters as a Serializable object, so it can be passed through Java
 * serialization. The nested Builder holds the same six fields. Its setters return the builder for
 * chaining, and build() passes the fields to the constructor in declaration order.
 */
package com.quavafen.stepaward.business.fuli

import com.zensaza.app.StringCipher
import java.io.Serializable

/**
 * 提现参数
 */
class FuLiCommonWithdrawParams(var eCPMStr: String , var activityType : String
                               , var withdrawType: Int, var expandStr: String = StringCipher.decode("")
                               , var withdrawMoney : Float = -1.0f, var totalWithdrawMoney: Float = -1.0f
):Serializable{


    /**
     * The builder uses "" and -1 for the three fields the constructor requires, and the
     * constructor's own defaults for the rest. This lets build() succeed even when no setter was
     * called.
     */
    public class Builder {
        private var eCPMStr: String = ""
        private var activityType: String = ""
        private var withdrawType: Int = -1
        private var expandStr: String = StringCipher.decode("")
        private var withdrawMoney: Float = -1.0F
        private var totalWithdrawMoney: Float = -1.0f

        fun eCPMStr(eCPMStr: String) = apply { this.eCPMStr = eCPMStr }
        fun activityType(activityType: String) = apply { this.activityType = activityType }
        fun withdrawType(withdrawType: Int) = apply { this.withdrawType = withdrawType }
        fun expandStr(expandStr: String) = apply { this.expandStr = expandStr }
        fun withdrawMoney(withdrawMoney: Float) = apply { this.withdrawMoney = withdrawMoney }
        fun totalWithdrawMoney(totalWithdrawMoney: Float) = apply { this.totalWithdrawMoney = totalWithdrawMoney }

        /**
         * Every call returns a new instance, so one builder can produce several objects.
         */
        fun build(): FuLiCommonWithdrawParams = FuLiCommonWithdrawParams(eCPMStr, activityType, withdrawType, expandStr, withdrawMoney, totalWithdrawMoney)


    }

}
