/*
 * Reacts to the recall broadcast by storing the intent's target in NavigationState, opening the
 * app through its launch intent and then reporting the recall. reportRecall sends an analytics
 * event and saves the current day of year, and it swallows any exception it meets.
 */
package com.quavafen.stepaward.module.userrecall.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.stepaward.business.pageprotocol.NavigationState
import com.quavafen.stepaward.business.utils.SpHelper
import com.zensaza.app.StringCipher
import unnamed.SensorsEventTracker
import java.util.Calendar
import org.json.JSONObject

class RecallNotiReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val recallAction = StringCipher.decode("")

        /**
         * Each call registers another instance, so calling it twice makes every matching broadcast
         * run onReceive twice.
         */
        fun registerReceiver(context: Context) {
            context.registerReceiver(
                RecallNotiReceiver(),
                IntentFilter(StringCipher.decode(""))
            )
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent.action == recallAction) {
            Log.d(StringCipher.decode(""), StringCipher.decode(""))
            // A missing extra becomes an empty target, which is still stored and reported.
            val target = intent.getStringExtra(StringCipher.decode("")) ?: ""
            NavigationState.setTarget(target)
            val launcherIntent =
                context.packageManager.getLaunchIntentForPackage(context.packageName)
            // The launch intent is null when the package has no launcher activity; the app is then
            // not opened, but the recall is still reported.
            if (launcherIntent != null) {
                // A receiver's context is not an activity, so the new-task flag is required to
                // start an activity from it.
                launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                launcherIntent.setAction(StringCipher.decode(""))
                context.startActivity(launcherIntent)
            }

            reportRecall(target)
        }
    }

    // Sends the tracking event and stores the current day of year.
    private fun reportRecall(target: String) {
        Log.i(StringCipher.decode(""), StringCipher.decode("") + target)
        try {
            val jo = JSONObject()
            jo.put(StringCipher.decode(""), StringCipher.decode(""))
            jo.put(StringCipher.decode(""), StringCipher.decode(""))
            jo.put(StringCipher.decode(""), StringCipher.decode(""))
            jo.put(StringCipher.decode(""), StringCipher.decode(""))
            jo.put(StringCipher.decode(""), target)
            SensorsEventTracker.sendEvent(StringCipher.decode(""), jo)
            // The day of year runs from 1 to 366; for example, 1 February gives 32. It is written
            // only if sendEvent did not throw.
            SpHelper.putInt(StringCipher.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
