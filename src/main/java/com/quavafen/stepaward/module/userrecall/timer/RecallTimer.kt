/*
 * Common lifecycle for recall timers: setListener supplies the RecallStore, start begins display
 * attempts and stop ends them.
 */
package com.quavafen.stepaward.module.userrecall.timer

import com.quavafen.stepaward.module.userrecall.notification.RecallStore
import com.zensaza.app.StringCipher

/**
 * desc   : 提醒定时器接口
 */
interface RecallTimer {

    fun setListener(listener: RecallStore)

    fun start()

    fun stop()

    companion object {
        val TAG: String = StringCipher.decode("")
    }
}
