/*
 * Collects notification settings through chained setters and turns them into a posted system
 * notification whose tap sends a broadcast. Callers set the channel id and name, icons, text, a
 * RemoteViews layout, an intent and a type. On API 26+ they call createChannel, then pass the
 * builder to the companion show, which builds the notification, registers the stored channel,
 * posts it and reports the type to RecallStore. Apart from that flow, the builder holds a ready
 * flag with one callback and a dismissed flag that other code can query.
 */
package com.quavafen.stepaward.module.userrecall.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.zensaza.app.StringCipher

class NotificationBuilder(private val context: Context) {
    /**
     * Created at most once by createChannel and registered with the system only inside show.
     */
    private var channel: NotificationChannel? = null
    private var channelId: String? = null
    private var channelName: String? = null
    private var smallIconRes: Int? = null
    private var largeIconRes: Int? = null
    private var title: String? = null
    private var text: String? = null
    private var contentView: RemoteViews? = null
    private var intent: Intent? = null

    /**
     * Passed to RecallStore.reportRecall by show. A fallback string is used when it stays null.
     */
    private var type: String? = null


    private var readyCallback: Runnable? = null
    private var ready = false
    /**
     * Only one callback is kept, and a later call replaces it. If markReady already ran, the new
     * callback runs at once, and it runs again on each later markReady.
     */
    fun setOnReady(runnable: Runnable) {
        readyCallback = runnable
        if (ready && runnable != null) {
            runnable.run()
        }
    }

    /**
     * Clears readiness and also sets dismissed, so isDismissed returns true after this call.
     */
    fun markPending() {
        ready = false
        dismissed = true
    }

    /**
     * Runs the stored callback on every call, so calling it twice runs the callback twice.
     */
    fun markReady() {
        ready = true
        if (readyCallback != null) {
            readyCallback!!.run()
        }
    }

    fun isDismissed(): Boolean {
        return dismissed
    }

    /**
     * Starts false and is set by dismiss or markPending. Nothing in this class resets it.
     */
    private var dismissed = false
    fun dismiss() {
        dismissed = true
    }

    fun setChannelName(channelName: String): NotificationBuilder {
        this.channelName = channelName
        return this
    }

    fun setType(type: String): NotificationBuilder {
        this.type = type
        return this
    }


    fun setChannelId(channelId: String): NotificationBuilder {
        this.channelId = channelId
        return this
    }

    fun setSmallIcon(@DrawableRes smallIconRes: Int): NotificationBuilder {
        this.smallIconRes = smallIconRes
        return this
    }

    fun setLargeIcon(@DrawableRes largeIconRes: Int): NotificationBuilder {
        this.largeIconRes = largeIconRes
        return this
    }

    fun setTitle(title: String): NotificationBuilder {
        this.title = title
        return this
    }

    fun setText(text: String): NotificationBuilder {
        this.text = text
        return this
    }

    fun setContentView(contentView: RemoteViews): NotificationBuilder {
        this.contentView = contentView
        return this
    }


    fun setIntent(intent: Intent): NotificationBuilder {
        this.intent = intent
        return this
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createChannel(): NotificationBuilder {
        // The first call fixes the channel. Later calls keep it even if the id or name changed, so
        // the setters for both must run before this. The channel has high importance, with
        // vibration, lights and sound turned off.
        if (channel == null) {
            channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel!!.enableVibration(false)
            channel!!.enableLights(false)
            channel!!.enableVibration(false)
            channel!!.vibrationPattern = longArrayOf(0)
            channel!!.setSound(null, null)
        }
        return this
    }

    /**
     * Wraps the intent in a broadcast PendingIntent with request code 0 and FLAG_UPDATE_CURRENT.
     * Every notification from here therefore shares one PendingIntent, and the newest extras
     * overwrite older ones. The PushAutoTrackHelper calls on either side report its creation to
     * the analytics SDK.
     */
    private fun buildNotification(): Notification {
        val finalIntent = ensureIntent(intent)

        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, finalIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, finalIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, finalIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // API 26+ uses the platform builder bound to the channel id. Older versions use
        // NotificationCompat and set a single zero vibrate pattern there, since they have no
        // channels. smallIconRes must be set, or the !! throws a NullPointerException; on the
        // older path channelId must also be set.
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIconRes!!)
                .setAutoCancel(true)
                .setCustomContentView(contentView)
                .setContent(contentView)
                .setGroup(StringCipher.decrypt(""))
                .setContentIntent(pendingIntent)
                .build()
        } else {
            NotificationCompat.Builder(context, channelId!!)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIconRes!!)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(0))
                .setCustomContentView(contentView)
                .setContent(contentView)
                .setGroup(StringCipher.decrypt(""))
                .setContentIntent(pendingIntent)
                .build()

        }
        return notification
    }

    private fun ensureIntent(intent: Intent?): Intent {
        // When no intent was set, a fresh one with an action assigned is used instead.
        return intent ?: Intent().apply { action = "" }
    }

    companion object {
        private fun getNotificationManager(context: Context): NotificationManager {
            return context.getSystemService(StringCipher.decrypt("")) as NotificationManager
        }

        /**
         * Builds first, then creates the channel on API 26+ before notify, so the channel exists
         * when the notification is posted.
         */
        fun show(builder: NotificationBuilder) {
            val manager = getNotificationManager(builder.context)
            val notification = builder.buildNotification()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = builder.channel
                if (channel != null) {
                    manager.createNotificationChannel(channel)
                }
            }
            // Uses a fixed id, so each show replaces the previous notification from this class
            // instead of adding another.
            manager.notify(13693, notification)
            //神策统计
            PushAutoTrackHelper.onNotify(manager, 13693, notification)

            RecallStore.reportRecall(builder.type ?: StringCipher.decrypt(""))
        }
    }
}
