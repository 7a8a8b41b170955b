/*
 * Implements RecallStore by turning a UserRecallBean into a configured NotificationBuilder and
 * posting it. getRecallInfo reads the recall type from UserRecallManager and picks a card layout
 * and image from that type and the bean's abValue. It picks the text by type and attaches a
 * broadcast intent for RecallNotiReceiver that carries the card type. setRecallInfo hands the
 * result to NotificationBuilder.show. Each helper reads bean again on every call, so setRecallBean
 * changes the next build.
 */
package com.quavafen.stepaward.module.userrecall.notification

import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.Utils
import com.quavafen.stepaward.R
import com.quavafen.stepaward.module.userrecall.net.UserRecallBean
import com.quavafen.stepaward.module.userrecall.net.UserRecallManager
import com.zensaza.app.StringCipher
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper

class RecallNotificationProvider(private var bean: UserRecallBean?) : RecallStore {

    /**
     * The branches are checked top to bottom and the first match wins. A recall type that matches
     * none gives an empty string.
     */
    private fun getType(): String {
        val recallType = UserRecallManager.getRecallType(bean)

        return when (recallType) {
            StringCipher.decrypt("") -> StringCipher.decrypt("")
            StringCipher.decrypt("") -> StringCipher.decrypt("")
            StringCipher.decrypt("") -> StringCipher.decrypt("")
            else -> ""
        }
    }

    /**
     * Inflates the layout under the application's package and sets the image into R.id.iv_noti, so
     * every layout passed here must contain that view.
     */
    private fun createRemoteViews(@LayoutRes layoutId: Int, @DrawableRes bgImageRes: Int): RemoteViews {
        val views = RemoteViews(AdCoreHelper.getApplication().packageName, layoutId)
        views.setImageViewResource(R.id.iv_noti,bgImageRes)
        return views
    }

    private fun createBigCardViews(@DrawableRes bgImageRes: Int): RemoteViews {
        return createRemoteViews(R.layout.layout_recall_80_notification, bgImageRes)
    }

    private fun createSmallCardViews(@DrawableRes index: Int): RemoteViews {
        return createRemoteViews(R.layout.layout_recall_notification, index)
    }

    /**
     * A null bean gives a null abValue, which never equals the string, so the result is false and
     * large cards are chosen.
     */
    private fun isAbValueMatched(): Boolean {
        return bean?.abValue == StringCipher.decrypt("")
    }

    /**
     * The type picks one of three image sets, and abSmall picks a 64-high small card or a larger
     * one. Only the first type's large card uses the 152-high layout; the other large cards use
     * the 80-high layout. For example, the second type with abSmall true gives
     * small_card_new_3_h64 in layout_recall_notification. A type matching neither check gets the
     * third set.
     */
    private fun buildRemoteViews(): RemoteViews {
        val abSmall = isAbValueMatched()
        val type = UserRecallManager.getRecallType(bean)
        Log.d(StringCipher.decrypt(""), StringCipher.decrypt("") + abSmall + StringCipher.decrypt("") + type)
        return if (type == StringCipher.decrypt("")) {
            if (abSmall) {
                createSmallCardViews(R.mipmap.small_card_new_1_h64)
            } else {
                createRemoteViews(R.layout.layout_recall_large_152_notification, R.mipmap.big_card_new_1_h152)
            }
        } else if (type == StringCipher.decrypt("")) {
            if (abSmall) {
                createSmallCardViews(R.mipmap.small_card_new_3_h64)
            } else {
                createBigCardViews(R.mipmap.big_card_new_3_h80)
            }
        } else {
            if (abSmall) {
                createSmallCardViews(R.mipmap.small_card_new_2_h64)
            } else {
                createBigCardViews(R.mipmap.big_card_new_2_h80)
            }
        }
    }


    /**
     * Uses the same type checks, in the same order, as buildRemoteViews.
     */
    private fun getNotificationText(): String {
        val type = UserRecallManager.getRecallType(bean)
        return if (type == StringCipher.decrypt("")) {
            StringCipher.decrypt("")
        } else if (type == StringCipher.decrypt("")) {
            StringCipher.decrypt("")
        } else {
            StringCipher.decrypt("")
        }
    }

    /**
     * Each call makes a new builder. The small icon is found by name through getIdentifier, which
     * returns 0 when no such resource exists. setType gets the same cardType placed in the intent
     * extra, so show reports the value the receiver sees.
     */
    override fun getRecallInfo(): NotificationBuilder {
        val intent = Intent(AdCoreHelper.getApplication(), RecallNotiReceiver::class.java)
        intent.action = StringCipher.decrypt("")
        val cardType = getType()
        intent.putExtra(StringCipher.decrypt(""), cardType)

        val views = buildRemoteViews()
        val builder = NotificationBuilder(AdCoreHelper.getApplication())
            .setChannelId(StringCipher.decrypt(""))
            .setChannelName(StringCipher.decrypt(""))
            .setIntent(intent)
            .setSmallIcon(Utils.getApp().applicationContext.resources.getIdentifier(StringCipher.decrypt(""), StringCipher.decrypt(""), Utils.getApp().applicationContext.packageName))
            .setTitle(AdCoreHelper.getAppConfig().appName)
            .setText(getNotificationText())
            .setType(cardType)
        if (views != null) {
            builder.setContentView(views)
        }
        // Runs after the channel id and name are set, because createChannel captures them only
        // when it first creates the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.createChannel()
        }
        return builder
    }

    override fun setRecallInfo(notificationBuilder: NotificationBuilder?) {
        // A null builder posts nothing.
        if (notificationBuilder != null) {
            NotificationBuilder.show(notificationBuilder)
        }
    }

    override fun setRecallBean(bean: UserRecallBean?) {
        this.bean = bean
    }
}
