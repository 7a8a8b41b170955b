/*
 * Makes one synchronous display attempt at start, when recall is not suppressed and the bean's
 * showIndex is exactly 1; a null bean counts as not 1. It keeps no schedule or state, so stop has
 * nothing to release and each start may try again. setListener must be called first, or the
 * attempt is skipped.
 */
package com.quavafen.stepaward.module.userrecall.timer

import android.util.Log
import com.quavafen.stepaward.module.userrecall.net.UserRecallBean
import com.quavafen.stepaward.module.userrecall.notification.RecallStore
import com.zensaza.app.StringCipher
import unnamed.TimerConfig

/**
 * 立即触发的用户召回定时器
 * 不使用Handler延迟，直接在start()时立即尝试显示
 */
class ImmediateRecallTimer(private val recallBean: UserRecallBean?) : RecallTimer {

    private var listener: RecallStore? = null

    /**
     * 检查 showIndex 是否为 1（仅为 1 时触发 ImmediateRecallTimer）
     */
    private fun isShowIndexOne(): Boolean {
       return recallBean?.showIndex == 1
    }

    override fun setListener(listener: RecallStore) {
        this.listener = listener
    }

    override fun start() {
        val suppressed = TimerConfig.isSuppressed()
        val showIndexOne = isShowIndexOne()
        
        if (suppressed || !showIndexOne) {
            Log.d(StringCipher.decode(""), StringCipher.decode("") + suppressed + StringCipher.decode("") + showIndexOne)
            return
        }
        tryShowNotification()
        Log.d(StringCipher.decode(""), StringCipher.decode(""))
    }

    override fun stop() {
        // 不需要特殊销毁
    }

    /**
     * 立即尝试显示通知（不延迟）
     */
    private fun tryShowNotification() {
        // 检查通知显示条件
        if (TimerConfig.isSuppressed() || listener == null ) {
            Log.d(StringCipher.decode(""), StringCipher.decode(""))
            return
        }
        Log.d(StringCipher.decode(""), StringCipher.decode(""))
        
        // 获取通知信息并显示通知
        val recallInfo = listener!!.getRecallInfo()
        // Unlike the daily timer, no shown time is recorded here, so this path sets no throttle
        // for later attempts.
        if (recallInfo != null) {
            listener!!.setRecallInfo(recallInfo)
        }
    }
}
