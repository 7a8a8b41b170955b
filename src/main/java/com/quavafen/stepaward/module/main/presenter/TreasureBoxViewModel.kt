/*
 * Drives a treasure-box countdown. loadReward fetches a config; when it is open, a timer starts
 * whose ticks are turned into mm:ss text, cached and sent to the state observer. The enable
 * observer gets the open status after each successful fetch, so both observers should be set
 * before loadReward. reward runs only when the cached time is exactly 0. It plays a video reward
 * and then reloads the config. updateState replays the cached tick to the observer.
 */
package com.quavafen.stepaward.module.main.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.quavafen.stepaward.module.main.bean.AwardBaseConfigBean
import com.zensaza.app.StringCipher
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.Logger
import java.util.concurrent.TimeUnit
import unnamed.CountdownTimer
import unnamed.SensorsEventTracker
import unnamed.TabFetcher
import unnamed.VideoRewardRouter

class TreasureBoxViewModel : ViewModel() {

    // Formats each tick as mm:ss, caches it and forwards it to the observer
    private val countdown = CountdownTimer().apply {
        onTick {
            // Zero or negative ticks show a fixed decoded text instead of a time.
            val text = if (it <= 0) {
                StringCipher.decode("")
            } else {
                // Sixty seconds per minute, so a tick of 125 splits into 2 minutes and 5 seconds.
                // Each part of 9 or less gets a decoded prefix.
                val max = TimeUnit.MINUTES.toSeconds(1)
                val all = it.toLong()
                val second = all % max
                val minutes = all / max
                val secondText = (if (second <= 9) StringCipher.decode("") else "") + second.toString()
                val minutesText = (if (minutes <= 9) StringCipher.decode("") else "") + minutes.toString()
                (minutesText + ":" + secondText).also {
                    Logger.log(StringCipher.decode("") + it)
                }
            }
            // Cached so that updateState can replay the latest tick without waiting for the timer.
            cacheText = text
            cacheTime = it
            countdownBlock?.invoke(it, text)
        }
    }

    private var cacheText: String? = null
    private var cacheTime: Int? = null

    private var countdownBlock: ((Int, String) -> Unit)? = null
    private var countdownEnableBlock: ((Boolean) -> Unit)? = null

    fun loadReward() {
        TabFetcher.fetch(object : IResponse<AwardBaseConfigBean?> {
            override fun onFailure(code: String, msg: String) {
                Logger.logError(StringCipher.decode(""))
            }

            override fun onSuccess(bean: AwardBaseConfigBean?) {
                bean ?: return

                // Gets the raw openStatus, which may be null; only true starts the countdown.
                countdownEnableBlock?.invoke(bean.openStatus)
                if (bean.openStatus == true) {
                    Logger.log(StringCipher.decode("") + bean.countDownTime)
                    countdown.setTotal(bean.countDownTime)
                    countdown.start()
                } else {
                    // Clearing the cache makes updateState do nothing, and the null cacheTime also
                    // makes reward return early.
                    cacheText = null
                    cacheTime = null
                    Logger.log(StringCipher.decode(""))
                }
            }
        })
    }

    fun observeEnable(countdownEnableBlock: ((Boolean) -> Unit)?) {
        this.countdownEnableBlock = countdownEnableBlock
    }

    fun observeState(countdownBlock: ((Int, String) -> Unit)?) {
        this.countdownBlock = countdownBlock
    }

    fun reward(owner: LifecycleOwner) {
        // A null time (never started, or closed) and any positive time both stop here.
        if (cacheTime != 0) {
            Logger.log(StringCipher.decode(""))
            return
        }

        SensorsEventTracker.trackWithLabel(StringCipher.decode(""))
        // Failure and finish both call loadReward, so the countdown restarts or closes from fresh
        // config either way.
        VideoRewardRouter.awardCoinAndNavigate(3, StringCipher.decode(""), owner, object : VideoRewardRouter.Callback2 {
            override fun onFailed(msg: String?) {
                Logger.logError(StringCipher.decode(""))
                loadReward()
            }

            override fun onFinish(phase: Int) {
                Logger.log(StringCipher.decode(""))
                loadReward()
            }
        })
    }

    // 更新当前倒计时的状态
    fun updateState() {
        // 缓存为空说明没启动倒计时，返回
        val text = cacheText ?: return
        val time = cacheTime ?: return
        countdownBlock?.invoke(time, text)
    }

}
