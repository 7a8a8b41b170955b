/*
 * Holds the recall data parsed from the configuration reply. It has an optional bar config with
 * images, text, ids and timestamps, plus status flags, a test value and an index. Every server
 * field is nullable. showIndex is a plain Int, so it reads 0 when the JSON lacks it.
 */
package com.quavafen.stepaward.module.userrecall.net

import androidx.annotation.Keep
import com.zensaza.app.StringCipher

/**
 * @describe 唤端相关数据
 */
@Keep
data class UserRecallBean(
    var barConfig: BarConfig?,
    var crashSstatus: Int?,
    var newUser: Boolean?,
    var abValue: String?,
    var openStatus: Int?,
    var showIndex: Int = 0,
) {
    /**
     * Kept like the outer class, so shrinking leaves its field names matching the JSON keys that
     * Gson maps onto them.
     */
    @Keep
    data class BarConfig(
        var appIcon: String?,
        var barImg: String?,
        var bigBarImg: String?,
        var ctime: String?,
        var describe: String?,
        var id: Int?,
        var onlineStatus: Int?,
        var operator: String?,
        var prdId: String?,
        var releaseTime: String?,
        var title: String?,
        var utime: String?
    ) {
        /**
         * Puts a StringCipher.decode result before each field in declaration order and ends with a
         * parenthesis; a null field prints as null.
         */
        override fun toString(): String {
            return "${StringCipher.decode("")}$appIcon${StringCipher.decode("")}$barImg${StringCipher.decode("")}$bigBarImg${StringCipher.decode("")}$ctime${StringCipher.decode("")}$describe${StringCipher.decode("")}$id${StringCipher.decode("")}$onlineStatus${StringCipher.decode("")}$operator${StringCipher.decode("")}$prdId${StringCipher.decode("")}$releaseTime${StringCipher.decode("")}$title${StringCipher.decode("")}$utime)"
        }
    }

    /**
     * Same layout as BarConfig's, with barConfig rendered through its own override.
     */
    override fun toString(): String {
        return "${StringCipher.decode("")}$barConfig${StringCipher.decode("")}$crashSstatus${StringCipher.decode("")}$newUser${StringCipher.decode("")}$abValue${StringCipher.decode("")}$openStatus${StringCipher.decode("")}$showIndex)"
    }
}
