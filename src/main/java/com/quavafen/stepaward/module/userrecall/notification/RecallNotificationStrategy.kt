/*
 * Decides which recall notification to build and shows it. getRecallInfo returns the
 * backend-configured bar notification once per day of year when barConfig is present. Otherwise it
 * returns one of four fixed activity notifications picked at random. setRecallInfo then shows the
 * result, waiting for a remote image when one is still pending. Every variant starts from
 * BaseNotification's shared builder (channel, receiver intent, icon, title, type) and then
 * installs its own RemoteViews layout, image and text, with the small or large layout chosen by
 * the bean's abValue.
 */
package com.quavafen.stepaward.module.userrecall.notification

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quavafen.stepaward.R
import com.quavafen.stepaward.business.utils.SpHelper
import com.quavafen.stepaward.module.userrecall.net.UserRecallBean
import com.quavafen.stepaward.module.userrecall.net.UserRecallManager
import com.zensaza.app.StringCipher
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper
import java.util.Calendar
import kotlin.random.Random

/**
 * Holds one recall bean, and every notification class is constructed from that same bean.
 */
class RecallNotificationStrategy(
    private val bean: UserRecallBean?
) : RecallStore {

    /**
     * 根据后台配置的barConfig创建通知
     */
    private fun createBarNotification(): NotificationBuilder {
        return BarNotification(bean).build()
    }

    /**
     * 根据type创建不同的通知
     * @param type 通知类型 0：摇摇乐 1：成语 2：红包 其他：转盘抽奖
     */
    private fun createNotificationByType(type: Int): NotificationBuilder {
        Log.d(StringCipher.decode(""), StringCipher.decode("") + type)
        return when (type) {
            0 -> {
                ShakeNotification(bean)
            }
            1 -> {
                IdiomNotification(bean)
            }
            2 -> {
                RedpackNotification(bean)
            }
            else -> TurntableNotification(bean)
        }.build()
    }

    /**
     * Stores the current day of year (1 to 366) through SpHelper; isShownToday compares against
     * this value, which limits the bar variant to one build per day.
     */
    private fun markShownToday() {
        SpHelper.putInt(StringCipher.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
    }

    /**
     * The default 0 lies outside the 1 to 366 range of DAY_OF_YEAR, so with nothing stored this
     * returns false.
     */
    private fun isShownToday(): Boolean {
        return SpHelper.getInt(
            StringCipher.decode(""),
            0
        ) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    }

    private fun createBarNotificationToday(): NotificationBuilder {
        // Marking comes before building, so the day counts as used even if the build that follows
        // throws.
        markShownToday()
        return createBarNotification()
    }

    private fun pickRandomNotification(): NotificationBuilder {
        // nextInt(4) yields 0 to 3; 0, 1 and 2 map to shake, idiom and red packet, and 3 falls to
        // the turntable else branch.
        val type = Random(System.currentTimeMillis()).nextInt(4)
        return createNotificationByType(type)
    }

    override fun getRecallInfo(): NotificationBuilder? {
        // The elvis operator binds to the null in the else branch. The result is the bar
        // notification when barConfig is set and today is unmarked, and the random pick otherwise,
        // so as shown it is never null. Example: barConfig present but already marked today gives
        // a random type.
        return if (bean?.barConfig != null && !isShownToday()) {
            createBarNotificationToday()
        } else null
            ?: pickRandomNotification()
    }

    /**
     * Adds nothing beyond the RecallStore default.
     */
    override fun setRecallBean(bean: UserRecallBean?) {
        super.setRecallBean(bean)
    }

    override fun setRecallInfo(info: NotificationBuilder?) {
        // A null info is ignored. The deferred branch pairs with BarNotification, which calls
        // markPending before its Glide load and markReady when the bitmap arrives; show then runs
        // from the setOnReady callback instead of immediately.
        if (info != null) {
            // 图片还在加载时，等加载完成后再展示
            if (info.isDismissed()) {
                info.setOnReady {
                    NotificationBuilder.show(info)
                }
            } else {
                NotificationBuilder.show(info)
            }
        }
    }

    /**
     * Shared base for all five variants; it is not an inner class, so it sees only the bean passed
     * to its constructor.
     */
    private abstract class BaseNotification(protected val bean: UserRecallBean?) :
        NotificationCreator {
        protected fun buildBaseNotification(): NotificationBuilder {
            // Taps are routed to RecallNotiReceiver, and the extra carries the same getType()
            // value that is also passed to setType.
            val intent = Intent(AdCoreHelper.getApplication(), RecallNotiReceiver::class.java)
            intent.action = StringCipher.decode("")
            val type = getType()
            intent.putExtra(StringCipher.decode(""), type)

            // The small icon is looked up by resource name at runtime, and getIdentifier returns 0
            // when no such resource exists. The text from getCategory is only a default that
            // subclasses overwrite with setText.
            return NotificationBuilder(AdCoreHelper.getApplication())
                .setChannelId(StringCipher.decode(""))
                .setChannelName(StringCipher.decode(""))
                .setIntent(intent)
                .setSmallIcon(
                    Utils.getApp().applicationContext.resources.getIdentifier(
                        StringCipher.decode(""),
                        StringCipher.decode(""),
                        Utils.getApp().applicationContext.packageName
                    )
                )
                .setTitle(AdCoreHelper.getAppInfo().appName)
                .setText(getCategory())
                .setType(type)
                .apply {
                    // Notification channels exist only from Android 8.0 (API 26), so the channel
                    // is created only there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this.createChannel()
                    }
                }
        }

        protected abstract fun getType(): String

        /**
         * Maps the value returned by UserRecallManager.getCurrentBean to one of three texts; the
         * local val shadows the bean property. Any value matching neither comparison gets the else
         * text.
         */
        protected fun getCategory(): String {
            val bean: String = UserRecallManager.getCurrentBean(bean)
            return when {
                bean == StringCipher.decode("") -> {
                    StringCipher.decode("")
                }
                bean == StringCipher.decode("") -> {
                    StringCipher.decode("")
                }
                else -> StringCipher.decode("")
            }
        }

        /**
         * With a null bean or null abValue the comparison is false, so the large layout and images
         * are used.
         */
        protected fun isSmallLayout() = bean?.abValue == StringCipher.decode("")
    }

    private inner class ShakeNotification(bean: UserRecallBean?) : BaseNotification(bean) {
        override fun getType() = StringCipher.decode("")

        /**
         * All four fixed variants follow the same pattern: the small or large layout, a bundled
         * mipmap set into iv_noti, and a fixed text that replaces the category text.
         */
        override fun build(): NotificationBuilder {
            // The apply block runs on the base builder, so this refers to that NotificationBuilder
            // and the settings below override the base ones.
            return buildBaseNotification().apply {
                val content = AdCoreHelper.getApplication()
                val drawableRes =
                    if (isSmallLayout()) R.mipmap.smallcard_activity_shake_h64
                    else R.mipmap.big_card_activity_shake_h120

                val layout =
                    if (isSmallLayout()) R.layout.layout_recall_notification else R.layout.layout_recall_large_notification

                val views = RemoteViews(
                    content.packageName,
                    layout
                )
                views.setImageViewResource(
                    R.id.iv_noti,
                    drawableRes
                )
                this.setContentView(views)
                this.setText(StringCipher.decode(""))
                Log.d(
                    StringCipher.decode(""),
                    StringCipher.decode("")
                )
            }
        }
    }

    private inner class IdiomNotification(bean: UserRecallBean?) : BaseNotification(bean) {
        override fun getType() = StringCipher.decode("")

        override fun build(): NotificationBuilder {
            return buildBaseNotification().apply {
                val content = AdCoreHelper.getApplication()
                val drawableRes =
                    if (isSmallLayout()) R.mipmap.big_card_activity_idiom_h64 else R.mipmap.big_card_activity_idiom_h104
                val layout =
                    if (isSmallLayout()) R.layout.layout_recall_notification else R.layout.layout_recall_large_notification
                val views = RemoteViews(
                    content.packageName,
                    layout
                )
                views.setImageViewResource(R.id.iv_noti, drawableRes)
                this.setContentView(views)
                this.setText(StringCipher.decode(""))

                Log.d(
                    StringCipher.decode(""),
                    StringCipher.decode("")
                )
            }
        }
    }

    private inner class RedpackNotification(bean: UserRecallBean?) : BaseNotification(bean) {
        override fun getType() = StringCipher.decode("")

        override fun build(): NotificationBuilder {
            return buildBaseNotification().apply {
                val content = AdCoreHelper.getApplication()
                val drawableRes =
                    if (isSmallLayout()) R.mipmap.big_card_activity_redpack_2_h64 else R.mipmap.bigcard_activity_redpack_2_h120
                val layout =
                    if (isSmallLayout()) R.layout.layout_recall_notification else R.layout.layout_recall_large_notification
                val views = RemoteViews(
                    content.packageName,
                    layout
                )
                views.setImageViewResource(R.id.iv_noti, drawableRes)
                this.setContentView(views)
                this.setText(StringCipher.decode(""))

                Log.d(
                    StringCipher.decode(""),
                    StringCipher.decode("")
                )
            }
        }
    }

    private inner class TurntableNotification(bean: UserRecallBean?) : BaseNotification(bean) {
        override fun getType() = StringCipher.decode("")

        override fun build(): NotificationBuilder {
            return buildBaseNotification().apply {
                val content = AdCoreHelper.getApplication()
                val drawableRes =
                    if (isSmallLayout()) R.mipmap.big_card_activity_turntable_h64 else R.mipmap.bigcard_activity_turntable_h120
                val layout =
                    if (isSmallLayout()) R.layout.layout_recall_notification else R.layout.layout_recall_large_notification
                val views = RemoteViews(
                    content.packageName,
                    layout
                )
                views.setImageViewResource(R.id.iv_noti, drawableRes)
                this.setContentView(views)
                this.setText(StringCipher.decode(""))

                Log.d(
                    StringCipher.decode(""),
                    StringCipher.decode("")
                )
            }
        }
    }

    private inner class BarNotification(bean: UserRecallBean?) : BaseNotification(bean) {
        override fun getType(): String {
            // The type is the configured title, or a decoded prefix followed by the id when the
            // title is null. String concatenation turns a null id into the text null; for example,
            // id 12 gives the prefix plus 12.
            return bean?.barConfig?.title
                ?: (StringCipher.decode("")
                        + bean?.barConfig?.id)
        }

        override fun build(): NotificationBuilder {
            return buildBaseNotification().apply {
                val content = AdCoreHelper.getApplication()

                // Despite its name this holds the layout id; the image comes from a URL, barImg
                // for the small layout and bigBarImg for the large one.
                val drawableRes =
                    if (isSmallLayout()) R.layout.layout_recall_notification else R.layout.layout_recall_large_notification
                val drawableUrl =
                    if (isSmallLayout()) bean?.barConfig?.barImg else bean?.barConfig?.bigBarImg
                // 图片异步加载，加载完成前先不展示
                this.markPending()
                val views = RemoteViews(
                    content.packageName,
                    drawableRes
                )
                // The load is asynchronous and build returns before it finishes. If it fails,
                // onResourceReady is not called, so markReady is not reached from here and the
                // deferred show in setRecallInfo does not run.
                Glide.with(AdCoreHelper.getApplication()).asBitmap().load(drawableUrl)
                    .into(object :
                        SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The bitmap is written into the same RemoteViews instance that is
                            // passed to setContentView, and only then is the builder marked ready.
                            views.setImageViewBitmap(R.id.iv_noti, resource)
                            markReady()
                        }
                    })

                this.setContentView(views)

                //设置文字
                bean?.barConfig?.describe?.let {
                    // Without a describe value, the category text from the base builder stays.
                    this.setText(it)
                }

                Log.d(
                    StringCipher.decode(""),
                    StringCipher.decode(""
                            )
                )
            }
        }
    }

    /**
     * Lets each variant expose a single build method that returns a configured
     * NotificationBuilder.
     */
    private interface NotificationCreator {
        fun build(): NotificationBuilder
    }
}
