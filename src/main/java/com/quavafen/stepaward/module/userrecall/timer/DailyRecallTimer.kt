/*
 * Schedules a repeating java.util.Timer task that runs from 10:00 to 22:00 on the current day. On
 * each tick it asks a RecallStore for recall info and hands that info back for display. Ticks fire
 * on the timer's own thread and are forwarded through a main-looper Handler, so the display check
 * runs on the main thread. Each display is throttled by a last-shown timestamp kept in SpHelper.
 */
package com.quavafen.stepaward.module.userrecall.timer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.quavafen.stepaward.business.utils.SpHelper
import com.quavafen.stepaward.module.userrecall.net.UserRecallBean
import com.quavafen.stepaward.module.userrecall.notification.RecallStore
import com.zensaza.app.StringCipher
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper
import unnamed.TimerConfig
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * 每日从 10:00 起按固定间隔触发的用户召回定时器
 */
class DailyRecallTimer(private val recallBean: UserRecallBean?) : RecallTimer {

    private var listener: RecallStore? = null
    private var timer: Timer? = null
    /**
     * Bound to the main looper; every message, whatever its what value, triggers one display
     * attempt.
     */
    private val handler: TickHandler = TickHandler(Looper.getMainLooper())

    private inner class TickHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // 每次触发时尝试显示通知
            tryShowNotification()
        }
    }

    override fun setListener(listener: RecallStore) {
        this.listener = listener
    }

    override fun start() {
        // A non-null timer means a schedule is already active, so a second start adds no duplicate
        // task.
        if (timer != null) {
            Log.d(StringCipher.decode(""), StringCipher.decode(""))
            return
        }

        timer = Timer()
        
        // 计算当日10:00和22:00的时间戳（毫秒）
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        
        // 10:00的时间
        calendar.set(year, month, day, 10, 0, 0)
        // Calendar.set leaves the millisecond field untouched, so the start and end times carry
        // the current millisecond.
        val startTime = calendar.time
        
        // 22:00的时间
        val endCalendar = Calendar.getInstance()
        endCalendar.set(year, month, day, 22, 0, 0)
        val endTime = endCalendar.timeInMillis
        
        // 如果现在时间已过今天的22:00，则返回，不启动定时器
        val currentTime = System.currentTimeMillis()
        // Past 22:00 today nothing is scheduled; the window is not rolled over to tomorrow.
        if (currentTime - endTime > 0L) {
            Log.d(StringCipher.decode(""), StringCipher.decode(""))
            return
        }
        
        // 重复触发的间隔
        val interval = TimerConfig.getRepeatIntervalMillis()
        
        // With a Date start and a period, Timer runs at once if 10:00 has already passed, then
        // repeats with a fixed delay. For example, a start at 14:05 with a 60-minute interval
        // fires at 14:05, then about 15:05, and so on until a run after 22:00 calls stop.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                // 过了当日22:00不再触发
                if (System.currentTimeMillis() - endTime > 0L) {
                    stop()
                    return
                }
                Log.d(StringCipher.decode(""), StringCipher.decode(""))
                // Hands off to the main thread, because TimerTask.run executes on the Timer's own
                // thread.
                handler.sendEmptyMessage(0)
            }
        }, startTime, interval)
        
        Log.d(StringCipher.decode(""), StringCipher.decode(""))
    }

    override fun stop() {
        // 停止 DailyRecallTimer，取消所有任务并清空定时器
        Log.d(StringCipher.decode(""), StringCipher.decode(""))
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    /**
     * 尝试展示通知
     */
    private fun tryShowNotification() {
        val suppressed = TimerConfig.isSuppressed()
        val withinThreshold = isWithinInterval()
        // Needs all three at once: no suppression, the throttle window has passed, and a listener
        // is set. Otherwise only the flags are logged.
        if (!suppressed && !withinThreshold && listener != null) {
            Log.d(StringCipher.decode(""), StringCipher.decode(""))

            // 获取最新的通知信息
            val recallInfo = listener!!.getRecallInfo()
            if (recallInfo != null) {
                listener!!.setRecallInfo(recallInfo)
                recordShownTime()  // 在通知展示成功后立即更新触发时间
            }
            return
        }
        Log.d(StringCipher.decode(""), StringCipher.decode("") + suppressed + StringCipher.decode("") + withinThreshold)
    }

    /**
     * 记录当前通知显示时间
     */
    private fun recordShownTime() {
        val now = System.currentTimeMillis()
        SpHelper.putLong(StringCipher.decode(""), now)
    }

    /**
     * 获取上次通知显示时间
     */
    private val lastShownTime: Long
        get() {
            val time = SpHelper.getLong(StringCipher.decode(""))
            return time
        }

    /**
     * 判断当前时间距上次显示是否仍在间隔内
     */
    private fun isWithinInterval(): Boolean {
        // 获取提醒间隔时间（分钟）
        val minuteTime = SpHelper.getInt(StringCipher.decode(""), 0)
        return if(AdCoreHelper.isEnabled() && minuteTime != 0){
            // Uses integer math, so a stored 90 gives 90*60*1000/3 = 1,800,000 ms, the same 30
            // minutes as the fallback. The abs also makes a future timestamp count by its
            // distance.
            val timeInterval = abs(System.currentTimeMillis() - lastShownTime) < (minuteTime * 60 * 1000) / 3 // 仅取间隔时间的三分之一
            timeInterval
        }else{
            abs(System.currentTimeMillis() - lastShownTime) < HALF_HOUR_MILLIS
        }
    }

    companion object {
        private const val HALF_HOUR_MILLIS = 30 * 60 * 1000L
    }
}
