/*
 * Sets up recall notifications: init registers a receiver and asks UserRecallManager for the
 * user's recall data, and the callback picks at most one timer from the new-user and open-status
 * flags. The chosen timer gets its listener, is started and is then stored in timers. The stored
 * timer is also the guard against scheduling twice. Nothing is set up while AdPolicy.isAdBlocked()
 * returns true.
 */
package com.quavafen.stepaward.module.userrecall

import android.app.Application
import android.util.Log
import com.quavafen.stepaward.module.userrecall.net.UserRecallBean
import com.quavafen.stepaward.module.userrecall.net.UserRecallManager
import com.quavafen.stepaward.module.userrecall.notification.RecallNotiReceiver
import com.quavafen.stepaward.module.userrecall.notification.RecallNotificationProvider
import com.quavafen.stepaward.module.userrecall.notification.RecallNotificationStrategy
import com.quavafen.stepaward.module.userrecall.timer.DailyRecallTimer
import com.quavafen.stepaward.module.userrecall.timer.ImmediateRecallTimer
import com.quavafen.stepaward.module.userrecall.timer.NewUserTimer
import com.quavafen.stepaward.module.userrecall.timer.RecallTimer
import com.zensaza.app.StringCipher
import unnamed.AdPolicy

object UserRecallNotiManager {
    private val timers = ArrayList<RecallTimer>()
    private val callbackHolder: UserRecallManager = UserRecallManager()

    fun init(application: Application) {
        if (AdPolicy.isAdBlocked()) return
        RecallNotiReceiver.registerReceiver(application)
        // scheduleRecall's guard keeps a repeated init from adding a second timer, but the
        // receiver registration itself runs again.
        callbackHolder.fetchUserRecall { scheduleRecall(it) }
    }

    /**
     * 根据新老用户类型创建定时器，并且设置监听
     */
    private fun scheduleRecall(bean: UserRecallBean?) {
        // An old user whose status is not open adds no timer, so a later fetch can still schedule
        // one.
        if (timers.size > 0) {
            // 已经部署过，不用重复部署
            Log.d(StringCipher.decode(""), StringCipher.decode(""))
            return
        } else {
            Log.d(StringCipher.decode(""), StringCipher.decode(""))
        }
        val isNewUser = isNewUser(bean)
        val isOpen = isOpened(bean)
        // A new user who is not open gets NewUserTimer, and a new user who is open gets
        // ImmediateRecallTimer. An old user who is open gets DailyRecallTimer, with
        // RecallNotificationStrategy as its listener instead of RecallNotificationProvider. An old
        // user who is not open gets nothing.
        if (isNewUser) {
            if (!isOpen) {
                val timer = NewUserTimer(bean).also {
                    it.setListener(RecallNotificationProvider(bean))
                    it.start()
                }
                timers.add(timer)
            } else {
                val timer = ImmediateRecallTimer(bean).also {
                    it.setListener(RecallNotificationProvider(bean))
                    it.start()
                }
                timers.add(timer)
            }
        } else {
            if (isOpen) {
                // 老用户定时器通知
                val timer = DailyRecallTimer(bean).also {
                    it.setListener(RecallNotificationStrategy(bean))
                    it.start()
                }
                timers.add(timer)
            }
        }
    }

    private fun isNewUser(bean: UserRecallBean?): Boolean {
        // A null bean gives false, so it is treated as an old user, and since isOpened is also
        // false, no timer is created.
        return bean?.newUser ?: false
    }

    private fun isOpened(bean: UserRecallBean?): Boolean {
        // Only exactly 1 counts as open; a null bean maps to 0, and a value such as 2 is also not
        // open.
        val openStatus = bean?.openStatus ?: 0
        return openStatus == 1
    }
}
