/*
 * Wraps an AdWorker, passes its lifecycle callbacks on to an optional IAdListenerExt, and adds
 * reward-video risk controls around them. The constructor builds the worker with an inner
 * listener. On load that listener clears a gyroscope-changed flag in shared preferences. When a
 * reward video shows, it registers the gyroscope sensor and raises a per-key play counter; when
 * one closes, it unregisters the sensor and reports whether onAngleXChanged set the flag. load and
 * loadPushCacheSafe ask canShowRewardVideo, which reads list flags and a limit from the same
 * preferences file, before delegating. Most other members forward to the worker, with a fixed
 * fallback when it is null.
 */
package com.obraren.scenead.ext

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.obraren.sceneadsdk.adcore.ad.data.AdInfo2
import com.obraren.sceneadsdk.adcore.ad.data.HighEcpmPositionConfigBean
import com.obraren.sceneadsdk.adcore.ad.listener.AdWorkerListener
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader
import com.obraren.sceneadsdk.adcore.ad.source.AdSource
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo
import com.obraren.sceneadsdk.adcore.global.AdSourceType
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.sceneadsdk.base.utils.log.LogUtils
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils
import sceneadext.core.risk.monitor.AdCloseReporter
import sceneadext.core.risk.monitor.DeviceStateFlag
import sceneadext.core.risk.monitor.GyroscopeListener
import sceneadext.core.risk.monitor.GyroscopeMonitor
import org.json.JSONException
import org.json.JSONObject

/**
 * 广告借口业务类
 */
class AdWorkerExt @JvmOverloads constructor(
    @JvmField var context: Context,
    request: SceneAdRequest,
    params: AdWorkerParams? = null,
    @JvmField var adListener: IAdListenerExt? = null
) :
    GyroscopeListener {
    /**
     * The underlying worker that every delegate below calls; it is assigned once in init, so the
     * null checks only matter if outside code clears this public field.
     */
    @JvmField
    var adWorker: AdWorker? = null

    /**
     * Copied from the request and passed to SceneAdSdkExt.isRewardVideoAdPosition to decide
     * whether the reward-video limit applies to this instance.
     */
    @JvmField
    var adProductId: String?

    @JvmField
    var gyroscopeMonitor: GyroscopeMonitor

    /**
     * The same preferences file is written by onAngleXChanged and onAdLoaded and read in
     * onAdClosed, which is how a sensor event reaches the close report.
     */
    @JvmField
    var sharePrefs: SharePrefenceUtils

    /**
     * sharePrefs and gyroscopeMonitor are assigned before the AdWorker is built because its
     * listener uses both, and the monitor is created with this object as its GyroscopeListener.
     */
    init {
        adProductId = request.adProductId
        sharePrefs = SharePrefenceUtils(context, SP_NAME)
        gyroscopeMonitor = GyroscopeMonitor.create(context, this)
        adWorker = AdWorker(context, request, params, object : AdWorkerListener {
            override fun onAdFailed(msg: String?) {
                LogUtils.logi(TAG, "onAdFailed msg = $msg")
                this@AdWorkerExt.adListener?.onAdFailed(msg)
            }

            override fun onAdLoaded() {
                LogUtils.logi(TAG, "onAdLoaded")
                // Clearing the flag on each successful load means the value read in onAdClosed
                // only reflects angle changes since this ad loaded.
                sharePrefs.putBoolean(KEY_GYROSCOPE_ANGLE_X_CHANGED, false)
                this@AdWorkerExt.adListener?.onAdLoaded()
            }

            override fun onAdShowed() {
                LogUtils.logi(
                    TAG,
                    if (adWorker != null) {
                        // Only an ad whose type is REWARD_VIDEO gets sensor monitoring and play
                        // counting; any other type, or a missing AdInfo, only logs a message.
                        val currentAdInfo = adWorker!!.getAdInfo()
                        if (currentAdInfo != null && currentAdInfo.getAdType() == AdSourceType.REWARD_VIDEO) {
                            //监听陀螺事件
                            val monitor = gyroscopeMonitor
                            // The monitor keeps its context behind a reference; if that context is
                            // gone, sensor registration is skipped but the play count below still
                            // rises.
                            if (monitor.contextReference?.get() != null) {
                                // The SensorManager is fetched lazily because onAdClosed sets it
                                // back to null, so each show after a close fetches it again.
                                if (monitor.sensorManager == null) {
                                    monitor.sensorManager = monitor.contextReference!!.get()!!
                                        .getSystemService(Context.SENSOR_SERVICE) as SensorManager
                                }
                                // Registers the monitor itself, at normal delay, for the default
                                // gyroscope sensor; onAdClosed unregisters the same monitor
                                // object.
                                monitor.sensorManager!!.registerListener(
                                    monitor,
                                    monitor.sensorManager!!.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                                    SensorManager.SENSOR_DELAY_NORMAL
                                )
                            }
                            val deviceStateFlag = DeviceStateFlag(
                                context
                            )
                            deviceStateFlag.setFlag(false)
                            // A second SharePrefenceUtils on the same SP_NAME file, shadowing the
                            // field; the count goes to the same storage either way.
                            val sharePrefs =
                                SharePrefenceUtils(context, SP_NAME)
                            // The counter key comes from SceneAdSdkExt.getDateTimeKey(), the key
                            // canShowRewardVideo also reads as playedCount. For example, a stored
                            // 2 is written back as 3, and the log line reports 3.
                            val rewardVideoCount = sharePrefs.getInt(
                                SceneAdSdkExt.getDateTimeKey()
                            )
                            sharePrefs.putInt(
                                SceneAdSdkExt.getDateTimeKey(),
                                rewardVideoCount + 1
                            )
                            "激励视频展示完毕，激励视频播放次数加一，当前激励视频次数为：" + (rewardVideoCount + 1)
                        } else {
                            "非激励视频，不监听陀螺仪"
                        }
                    } else {
                        "onAdShowed AdWorker is null"
                    }
                )
                // The outer listener is told after the logging and counting, whatever the ad type
                // and even when the worker is null.
                this@AdWorkerExt.adListener?.onAdShowed()
            }

            override fun onAdShowFailed() {
                LogUtils.logi(TAG, "onAdShowFailed")
                this@AdWorkerExt.adListener?.onAdShowFailed()
            }

            override fun onAdClosed() {
                LogUtils.logi(TAG, "onAdClosed")
                if (adWorker != null) {
                    val currentAdInfo = adWorker!!.getAdInfo()
                    if (currentAdInfo != null && currentAdInfo.getAdType() == AdSourceType.REWARD_VIDEO) {
                        //取消陀螺池监听
                        val monitor = gyroscopeMonitor
                        // Unregisters only if a manager was set by an earlier reward show, so a
                        // close without a matching show leaves the sensor alone; setting it to
                        // null makes the next show fetch it again.
                        val manager = monitor.sensorManager
                        if (manager != null) {
                            manager.unregisterListener(monitor)
                            monitor.sensorManager = null
                        }
                        // True only if onAngleXChanged fired between the last onAdLoaded and this
                        // close; false is used when the key is absent.
                        val isGyroscopeAngleXChanged =
                            sharePrefs.getBoolean(KEY_GYROSCOPE_ANGLE_X_CHANGED, false)
                        LogUtils.logi(
                            TAG,
                            "上报当前陀螺仪是否变化到服务器 isGyroscopeAngleXChanged = " + isGyroscopeAngleXChanged
                        )
                        val reporter = AdCloseReporter(context)
                        // The gyroscope result goes in the fourth argument; every other argument
                        // is a fixed constant on this path.
                        reporter.report(
                            false,
                            null,
                            false,
                            isGyroscopeAngleXChanged,
                            false,
                            true,
                            null,
                            null
                        )
                    }
                } else {
                    LogUtils.logi(TAG, "onAdClosed AdWorker is null")
                }

                // Forwarded after any reporting, for every ad type.
                this@AdWorkerExt.adListener?.onAdClosed()
            }

            override fun onAdClicked() {
                LogUtils.logi(TAG, "onAdClicked")
                this@AdWorkerExt.adListener?.onAdClicked()
            }

            override fun onVideoFinish() {
                LogUtils.logi(TAG, "onVideoFinish")
                this@AdWorkerExt.adListener?.onVideoFinish()
            }

            override fun onRewardFinish() {
                LogUtils.logi(TAG, "onRewardFinish")
                this@AdWorkerExt.adListener?.onRewardFinish()
            }

            override fun onSkippedVideo() {
                LogUtils.logi(TAG, "onSkippedVideo")
                this@AdWorkerExt.adListener?.onSkippedVideo()
            }

            override fun onStimulateSuccess() {
                LogUtils.logi(TAG, "onStimulateSuccess")

                this@AdWorkerExt.adListener?.onStimulateSuccess()
            }

            // Overload that carries an ErrorInfo; when it is null, the log line says null instead
            // of a message, and the listener still gets the null value.
            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                LogUtils.logi(
                    TAG,
                    if (errorInfo != null)
                        "onAdShowFailed msg = ${errorInfo.message}"
                    else
                        "onAdShowFailed msg = null"
                )
                this@AdWorkerExt.adListener?.onAdShowFailed(errorInfo)

            }
        })
    }


    /**
     * onAngleXChanged 陀螺事变变化
     * @param anglex X 轴的偏移角度
     * @param angleY Y 轴的偏移角度
     * @param angleZ Z 轴的偏移角度
     */
    override fun onAngleXChanged(anglex: Int, angleY: Int, angleZ: Int) {
        LogUtils.logi(
            TAG,
            String.format(
                "陀螺仪发生变化 angleXOffset：%d, angleYOffset:%d, angleZOffset:%d", anglex, angleY, angleZ
            )
        )
        // Any angle callback from the monitor sets the flag, and it stays true until the next
        // onAdLoaded clears it or onAdClosed reads it.
        sharePrefs.putBoolean(KEY_GYROSCOPE_ANGLE_X_CHANGED, true)
    }

    /**
     * 设置广告回调
     * @param adListener 广告回调
     */
    fun setAdListener(adListener: IAdListenerExt?) {
        // The inner listener reads this field at each callback, so a replacement takes effect for
        // events that arrive later, including those for an ad that is already loading.
        this.adListener = adListener
    }

    /**
     * 获取广告回调
     */
    fun getADListener(): IAdListenerExt? {
        return adListener
    }

    /**
     * 获取广告缓存key
     */
    val cacheKey: String?
        get() = if (adWorker != null) {
            // cacheKey and normalCacheKey return null when there is no worker.
            adWorker!!.getCacheKey()
        } else null

    val normalCacheKey: String?
        get() = if (adWorker != null) {
            adWorker!!.getNormalCacheKey()
        } else null

    /**
     * 广告是否处于正常请求模式
     */
    val isNormalMode: Boolean
        get() = adWorker != null && adWorker!!.isNormalMode()

    /**
     * Like the other Boolean properties here, it returns false rather than throwing when there is
     * no worker.
     */
    val isReady: Boolean
        get() = adWorker != null && adWorker!!.isReady

    val isDestroy: Boolean
        get() = adWorker != null && adWorker!!.isDestroy()

    val isPushCacheMode: Boolean
        get() = adWorker != null && adWorker!!.isPushCacheMode()

    val isCacheMode: Boolean
        get() = adWorker != null && adWorker!!.isCacheMode()

    /**
     * 拉取某个广告位的广告缓存
     */
    fun loadPushCache() {
        if (adWorker != null) {
            adWorker!!.loadPushCache()
        }
    }

    /**
     * 拉取某个广告位的广告缓存
     */
    fun loadPushCacheSafe() {
        // Uses the same gate as load: on a reward-video position that canShowRewardVideo refuses,
        // the listener gets onAdFailed and the worker is never asked to load.
        if (context == null || adWorker == null) {
            return
        }

        val isCanShowRewardVideo = canShowRewardVideo()
        LogUtils.logi(TAG, "是否激励视频广告位ID = ${SceneAdSdkExt.isRewardVideoAdPosition(adProductId)}")
        LogUtils.logi(TAG, "是否可以展示激励视频广告 = $isCanShowRewardVideo")
        LogUtils.logi(TAG, "当前请求广告位ID = $adProductId")
        if (SceneAdSdkExt.isRewardVideoAdPosition(adProductId) && !isCanShowRewardVideo) {
            // The risk event is reported only when a listener is set; without one, the refused
            // request returns silently.
            if (adListener != null) {
                adListener!!.onAdFailed("因风控等级限制，今日激励视频请求超过限制次数，无法加载")
                //上报风控埋点
                reportRiskControl()
            }
            return
        }
        adWorker!!.loadPushCacheSafe()
    }

    fun uploadAdUnitRequestEvent(code: String?) {
        adWorker?.uploadAdUnitRequestEvent(code)
    }

    fun addUnitRequestNum(code: String?) {
        adWorker?.addUnitRequestNum(code)
    }

    fun getUnitRequestNum(code: String?): Int {
        // Returns 0 when there is no worker, so callers cannot tell that case from a real count of
        // zero.
        return adWorker?.getUnitRequestNum(code) ?: 0
    }

    fun getUnitRequestType(code: String?): String? {
        return adWorker?.getUnitRequestType(code)
    }

    fun addAdLoadedSuccessCount(code: String?) {
        adWorker?.addAdLoadedSuccessCount(code)
    }

    /**
     * 设置请求广告的模式为广告位ID请求
     */
    fun setLoadVAdPosIdHostRequest() {
        if (adWorker != null) {
            adWorker!!.setLoadVAdPosIdHostRequest()
        }
    }

    /**
     * 获取缓存广告使用的唯一key
     */
    fun getHighEcpmPoolCacheKey(): String? {
        // Returns null when there is no worker.
        return if (adWorker != null) adWorker!!.getHighEcpmPoolCacheKey() else null
    }

    /**
     * 填充广告池缓存
     */
    fun loadFillHighEcpmPool(
        currentHighEcpmPositionConfig: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem?,
        seqNo: Long,
        loadMaxLimitTime: Long
    ) {
        if (adWorker != null) {
            adWorker!!.loadFillHighEcpmPool(currentHighEcpmPositionConfig, seqNo, loadMaxLimitTime)
        }
    }

    fun isFillHighEcpmPoolMode(): Boolean {
        return adWorker != null && adWorker!!.isFillHighEcpmPoolMode()
    }

    fun isFillHighEcpmMode(): Boolean {
        return adWorker != null && adWorker!!.isFillHighEcpmMode()
    }

    /**
     * Unlike the key getters, it falls back to 0.0 rather than null when there is no worker; a
     * null can still come from the worker itself.
     */
    val lowestEcmp: Double?
        get() = if (adWorker != null) {
            adWorker!!.getLowestEcmp()
        } else {
            0.0
        }


    fun isSupportNativeRender(): Boolean {
        return adWorker != null && adWorker!!.isSupportNativeRender()
    }

    fun isLoadVAdPosIdHostRequest(): Boolean {
        return adWorker != null && adWorker!!.isLoadVAdPosIdHostRequest()
    }

    fun getVAdPosId(): String? {
        if (adWorker != null) {
            return adWorker!!.getVAdPosId()
        }

        return null
    }

    /**
     * Returns 0 when there is no worker.
     */
    val adPositionType: Int
        get() = if (adWorker != null) {
            adWorker!!.getAdPositionType()
        } else 0

    val adSource: AdSource?
        get() = if (adWorker != null) {
            adWorker!!.getAdSource()
        } else null


    fun getParams(): AdWorkerParams? {
        return if (adWorker != null) {
            adWorker!!.getParams()
        } else null
    }

    val position: String?
        get() = if (adWorker != null) {
            adWorker!!.getPosition()
        } else null

    /**
     * Returns null until a loader has succeeded, and also when there is no worker; once a loader
     * has succeeded, it takes that loader's adInfo.
     */
    val adInfo: AdInfo2?
        get() = if (adWorker != null) {
            if (adWorker!!.getSucceedLoader() != null) {
                adWorker!!.getSucceedLoader().adInfo
            } else null
        } else null

    /**
     * 获取广告加载的分层级数
     */
    val adLoaderStratifyGroupCount: Int
        get() = if (adWorker != null) {
            // Returns 0 when there is no worker.
            adWorker!!.getAdLoaderStratifyGroupCount()
        } else 0

    /**
     * 填充虚拟广告位广告缓存
     */
    fun loadFillVADPosIdCache() {
        if (adWorker != null) {
            adWorker!!.loadFillVADPosIdCache()
        }
    }

    /**
     * 是否填充虚拟广告id广告池缓存
     */
    val isFillVAdPosIdCacheMode: Boolean
        get() = adWorker != null && adWorker!!.isFillVAdPosIdCacheMode()

    /**
     * 从虚拟广告位广告池中出池或从延时中获取广告
     */
    fun loadVAdPosIdRequest(loader: AdLoader?) {
        if (adWorker != null) {
            adWorker!!.loadVAdPosIdRequest(loader)
        }
    }

    /**
     * 是否使用虚拟广告id广告池缓存下一个优先级广告
     */
    val isVAdPosIdRequestMode: Boolean
        get() = adWorker != null && adWorker!!.isVAdPosIdRequestMode()

    /**
     * 更新广告数据路径
     *
     * @param path
     */
    fun updateAdPath(path: SceneAdPath?) {
        if (adWorker != null) {
            adWorker!!.updateAdPath(path)
        }
    }

    /**
     * 加载广告
     */
    fun load() {
        if (context == null || adWorker == null) {
            return
        }

        // Reads the limit state before logging and deciding, so the log shows the same value that
        // drives the branch below.
        val isCanShowRewardVideo = canShowRewardVideo()
        LogUtils.logi(TAG, "是否激励视频广告位ID = ${SceneAdSdkExt.isRewardVideoAdPosition(adProductId)}")
        LogUtils.logi(TAG, "是否可以展示激励视频广告 = $isCanShowRewardVideo")
        LogUtils.logi(TAG, "当前请求广告位ID = $adProductId")
        // Blocks only when both hold. For example, a reward position with a limit of 3 and 3 plays
        // gets onAdFailed; a non-reward position loads whatever the count.
        if (SceneAdSdkExt.isRewardVideoAdPosition(adProductId) && !isCanShowRewardVideo) {
            if (adListener != null) {
                adListener!!.onAdFailed("因风控等级限制，今日激励视频请求超过限制次数，无法加载")
                //上报风控埋点
                reportRiskControl()
            }
            return
        }

        adWorker!!.load()
    }

    /**
     * 显示广告
     *
     * @param activity
     */
    fun show(activity: Activity?) {
        // Delegates with a reuse policy mode of -1.
        this.show(activity, -1)
    }

    /**
     * 展示广告
     *
     * @param activity        出现广告的Activity
     * @param reusePolicyMode
     */
    fun show(activity: Activity?, reusePolicyMode: Int) {
        if (adWorker != null) {
            // No check is made here; only load and loadPushCacheSafe apply the reward-video limit.
            adWorker!!.show(activity, reusePolicyMode)
        }
    }

    /**
     * 获取加载模式
     */
    fun getLoadMode(): String? {
        return if (adWorker != null) {
            adWorker!!.getLoadMode()
        } else null

    }

    val succeedLoader: AdLoader?
        get() = if (adWorker != null) {
            adWorker!!.getSucceedLoader()
        } else null

    val debugMessage: String?
        get() = if (adWorker != null) {
            adWorker!!.getDebugMessage()
        } else null


    /**
     * Returns null instead of a message when there is no worker.
     */
    fun appendDebugMessage(msgMessage: String?): String? {
        return if (adWorker != null) {
            adWorker!!.appendDebugMessage(msgMessage)
        } else null

    }

    /**
     * trackM类打点
     */
    fun trackMPrepare() {
        if (adWorker != null) {
            adWorker!!.trackMPrepare()
        }
    }

    /**
     * trackM类打点
     */
    fun trackMGet() {
        if (adWorker != null) {
            adWorker!!.trackMGet()
        }
    }

    /**
     * 所有的广告源加载的具体实现（AdLoader）是否都失败
     */
    fun allAdLoaderLoadError(): Boolean {
        // Reports true when there is no worker, so a caller treats a missing worker the same as
        // every loader failing.
        return if (adWorker != null) {
            adWorker!!.allAdLoaderLoadError()
        } else true
    }

    /**
     * 关闭广告
     */
    fun close() {
        if (adWorker != null) {
            adWorker!!.close()
        }
    }


    /**
     * 销毁广告
     */
    fun destroy() {
        if (adWorker != null) {
            adWorker!!.destroy()
        }
    }

    /**
     * 是否可以展示激励视频广告(true:可以展示，false:不可以展示)
     */
    fun canShowRewardVideo(): Boolean {
        // A fresh wrapper over the shared SP_NAME file; the limit, black and white keys are read
        // here but are not written anywhere in this class.
        val sharePrefs = SharePrefenceUtils(context, SP_NAME)
        val limitCount = sharePrefs.getInt(KEY_REWARD_VIDEO_LIMIT_COUNT)
        val playedCount = sharePrefs.getInt(SceneAdSdkExt.getDateTimeKey())
        val isBlack = sharePrefs.getBoolean(KEY_BLACK)
        val isWhite = sharePrefs.getBoolean(KEY_WHITE)
        // The checks run in order. Black returns false even if white is also set. White returns
        // true. A limit of 0 or below means no limit and returns true. Otherwise the play count
        // must be below the limit: with a limit of 3, a count of 2 returns true and a count of 3
        // returns false.
        if (!isBlack) {
            if (isWhite) {
                LogUtils.logi(TAG, "白名单")
                return true
            }
            if (limitCount <= 0) {
                LogUtils.logi(TAG, "服务器返回激励视频限制次数<=0")
                return true
            }
            if (playedCount < limitCount) {
                LogUtils.logi(TAG, "当前激励视频次数小于限制次数")
                return true
            }
            LogUtils.logi(TAG, "当前激励视频次数大于限制次数")
            return false
        }
        LogUtils.logi(TAG, "黑名单")
        return false
    }

    /**
     * 风控等级限制无法展示广告，上报埋点
     */
    fun reportRiskControl() {
        // Builds the risk_control_ad event from the user risk info JSON, using the opt defaults
        // for missing fields. If that string cannot be parsed as JSON, the JSONException is caught
        // and printed, and no event is sent.
        try {
            val sharePrefs = SharePrefenceUtils(context, SP_NAME)
            val userRiskInfoString = SceneAdSdkExt.getUserRiskInfo(context)
            val userRiskInfo = JSONObject(userRiskInfoString)
            val strategyId = userRiskInfo.optString("strategyId", "")
            val riskLevel = userRiskInfo.optString("riskLevel", "")
            val totalScore = userRiskInfo.optInt("totalScore", 0)
            val isBlack = userRiskInfo.optBoolean("isBlack", false)
            val isWhite = userRiskInfo.optBoolean("isWhite", false)
            // This limit comes from the risk info JSON, while canShowRewardVideo reads its limit
            // from preferences, so the two values can differ.
            val limitCount = userRiskInfo.optInt("rewardVideoLimitCount", 0)
            // Uses the same date-time key that onAdShowed raises and canShowRewardVideo reads.
            val playedCount = sharePrefs.getInt(SceneAdSdkExt.getDateTimeKey())

            val cancelReward = JSONObject()
            cancelReward.put("control_tactics_id", strategyId)
            cancelReward.put("control_level", riskLevel)
            cancelReward.put("control_score", totalScore)
            cancelReward.put("blacklist", isBlack)
            cancelReward.put("whitelist", isWhite)
            cancelReward.put("reward_video_limit_count", limitCount)
            cancelReward.put("current_reward_video_count", playedCount)
            AdCoreHelper.trackEvent(
                "risk_control_ad",
                cancelReward
            )
            LogUtils.logi(TAG, "风控等级限制无法展示广告，上报埋点：$cancelReward")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * SP_NAME names one preferences file for every instance, so the play counter, the list flags
     * and the gyroscope flag are shared across all AdWorkerExt objects in the process.
     */
    companion object {
        private val TAG = "SceneAdExt"
        private val SP_NAME = "SceneAdExt_SP"
        private val KEY_GYROSCOPE_ANGLE_X_CHANGED = "ext_gyroscope_changed"
        private val KEY_REWARD_VIDEO_LIMIT_COUNT = "ext_reward_video_limit_count"
        private val KEY_BLACK = "ext_black"
        private val KEY_WHITE = "ext_white"
    }
}
