/*
 * Declares the contract for holding recall notification data, plus shared constants and a reporter
 * that sends the recall event and saves the day of year, but only while the app's notifications
 * are enabled.
 */
package com.quavafen.stepaward.module.userrecall.notification

import android.util.Log
import com.blankj.utilcode.util.NotificationUtils
import com.quavafen.stepaward.business.utils.SpHelper
import com.quavafen.stepaward.module.userrecall.net.UserRecallBean
import com.zensaza.app.StringCipher
import unnamed.SensorsEventTracker
import java.util.Calendar
import org.json.JSONObject

interface RecallStore {

    fun setRecallInfo(recallInfo: NotificationBuilder?)
    /**
     * The body is empty by default, so implementations that do not override it ignore the bean.
     */
    fun setRecallBean(bean: UserRecallBean?) {
    }
    fun getRecallInfo(): NotificationBuilder?

    companion object {
        val tag = StringCipher.decode("")
        const val requestCode = 13693

        // Reports the event only when notifications are enabled.
        fun reportRecall(target: String) {
            val isNotificationEnable = NotificationUtils.areNotificationsEnabled()
            if (!isNotificationEnable) {
                Log.w(StringCipher.decode(""), StringCipher.decode(""))
                // Returning here skips both the event and the stored day, so the saved day keeps
                // its last value while notifications are off.
                return
            }

            Log.i(StringCipher.decode(""), StringCipher.decode("") + target)
            try {
                val jo = JSONObject()
                jo.put(StringCipher.decode(""), StringCipher.decode(""))
                jo.put(StringCipher.decode(""), StringCipher.decode(""))
                jo.put(StringCipher.decode(""), StringCipher.decode(""))
                jo.put(StringCipher.decode(""), StringCipher.decode(""))
                jo.put(StringCipher.decode(""), target)
                SensorsEventTracker.sendEvent(
                    StringCipher.decode(""),
                    jo
                )
                SpHelper.putInt(StringCipher.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
            } catch (e: Exception) {
                // Exceptions from building the JSON or sending the event are printed and
                // swallowed, so callers never see them.
                e.printStackTrace()
            }
        }
    }
}
