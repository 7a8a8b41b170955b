/*
 * Handles the case ImmediateRecallTimer skips: recall is not suppressed and showIndex is not 1,
 * with a null bean counting as 0. It then waits TimerConfig's initial delay on the main looper,
 * fetches fresh recall data, stores it in the RecallStore and tries to display it. The
 * timerPending flag blocks a second schedule while one is outstanding, and a true result from
 * canShowRecall prevents scheduling at all.
 */
package com.quavafen.stepaward.module.userrecall.timer

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.quavafen.stepaward.module.userrecall.net.UserRecallBean
import com.quavafen.stepaward.module.userrecall.net.UserRecallManager
import com.quavafen.stepaward.module.userrecall.notification.RecallStore
import com.zensaza.app.StringCipher
import unnamed.TimerConfig

/**
 * 新用户召回定时器
 * 延时后请求召回数据，回调后尝试展示通知
 */
class NewUserTimer(private val recallBean: UserRecallBean?) : RecallTimer {

    private var listener: RecallStore? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var timerPending = false // 标记是否处于等待状态，避免重复调接口

    override fun setListener(listener: RecallStore) {
        this.listener = listener
    }

    override fun start() {
        val suppressed = TimerConfig.isSuppressed()
        val showIndexOne = isShowIndexOne()
        if (!suppressed && !showIndexOne) {
            if (timerPending) {
                Log.d(StringCipher.decode(""), StringCipher.decode(""))
                return
            }
            // 已首次显示则不再启动定时器
            val firstShown = TimerConfig.canShowRecall()
            if (firstShown) {
                Log.d(StringCipher.decode(""), StringCipher.decode("") + firstShown)
            } else {
                start10MTimer()
            }
            return
        }
        Log.d(StringCipher.decode(""), StringCipher.decode("") + suppressed + StringCipher.decode("") + showIndexOne)
    }

    /**
     * 检查 showIndex 是否为 1（为 1 时不触发 NewUserTimer）
     */
    private fun isShowIndexOne(): Boolean {
        return (recallBean?.showIndex ?: 0) == 1
    }

    /**
     * Posted callbacks are not removed, so a pending delayed fetch still runs after stop.
     */
    override fun stop() {
        // 无需主动销毁
    }

    private fun start10MTimer() {
        timerPending = true
        val delayMs = TimerConfig.getInitialDelayMillis()
        // 延时后请求用户召回接口，回调后尝试显示通知
        handler.postDelayed({
            // A new UserRecallManager is created for each fetch. A null bean leaves whatever the
            // store already holds, and display is still attempted.
            UserRecallManager().fetchUserRecall { bean ->
                if (bean != null) {
                    listener?.setRecallBean(bean)
                }
                tryShowNotification()
            }
        }, delayMs)
        Log.d(StringCipher.decode(""), StringCipher.decode(""))
    }

    private fun tryShowNotification() {
        // This early return leaves timerPending set, so later start calls return before
        // scheduling.
        if (TimerConfig.isSuppressed() || listener == null ) {
            Log.d(StringCipher.decode(""), StringCipher.decode(""))
            return
        }
        Log.d(StringCipher.decode(""), StringCipher.decode(""))
        
        // 获取通知信息并显示通知
        val recallInfo = listener!!.getRecallInfo()
        if (recallInfo != null) {
            listener!!.setRecallInfo(recallInfo)
            // Shown state is recorded only when recall info was actually present.
            TimerConfig.recordShown()
        }
        timerPending = false
    }
}
