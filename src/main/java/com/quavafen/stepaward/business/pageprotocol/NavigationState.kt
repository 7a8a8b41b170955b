/*
 * Keeps navigation state for the whole process in a singleton: setTarget records a target and
 * marks it active, group and label map that target to strings, and reset clears both.
 */
package com.quavafen.stepaward.business.pageprotocol

import com.zensaza.app.StringCipher
import com.obraren.tool.utils.ChannelUtils

object NavigationState {

    private var active = false
    private var target = ""

    private val key = StringCipher.decode("")


    /**
     * setActive changes only the flag, so group and label still answer for the last target.
     */
    fun value() = active

    fun setActive(value: Boolean) {
        active = value
    }


    /**
     * A target matching no branch still yields a decoded string from else, unlike label.
     */
    fun group() = when (target) {
        StringCipher.decode("") -> {
            StringCipher.decode("")
        }
        StringCipher.decode("") -> {
            StringCipher.decode("")
        }
        StringCipher.decode("") -> {
            StringCipher.decode("")
        }
        else -> {
            StringCipher.decode("")
        }
    }

    /**
     * Unmatched targets give an empty string, and the third branch checks
     * ChannelUtils.isSpecialChannel() on every call.
     */
    fun label() = when (target) {
        StringCipher.decode("") -> {
            StringCipher.decode("")
        }
        StringCipher.decode("") -> {
            StringCipher.decode("")
        }
        StringCipher.decode("") -> {
            StringCipher.decode(if (ChannelUtils.isSpecialChannel()) "" else "")
        }
        StringCipher.decode("") -> {
            StringCipher.decode("")
        }
        else -> ""
    }

    fun setTarget(view: String) {
        active = true
        target = view
    }

    fun reset() {
        active = false
        target = ""
    }
}
