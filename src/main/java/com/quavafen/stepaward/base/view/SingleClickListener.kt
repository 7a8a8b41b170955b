/*
 * Debounces clicks on a view: onClick compares the current time with the last accepted click and
 * calls the subclass's onSingleClick only when more than minClickInterval milliseconds have
 * passed. Otherwise it shows duplicateTip as a toast. In both cases the click is then reported to
 * the analytics tracker.
 */
package com.quavafen.stepaward.base.view

import android.view.View
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ToastUtils2

/**
 * describe： 防止View重复点击事件
 */
abstract class SingleClickListener(
    val minClickInterval: Long = defaultClickInterval,
    val duplicateTip: String = defaultDuplicateTip
) :
    View.OnClickListener {

    private var lastClickTime: Long = 0


    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val timeD = currentTimeMillis - lastClickTime

        if (timeD > minClickInterval) {
            // Only accepted clicks move the window, so repeated rejected taps do not keep
            // extending it.
            lastClickTime = currentTimeMillis
            onSingleClick(v)
        } else {
            ToastUtils2.show(Utils.getApp(), duplicateTip)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    companion object {
        const val defaultClickInterval = 500L
        const val defaultDuplicateTip = "点太快啦! 请稍候"
    }

    /**
     * 单击事件
     */
    abstract fun onSingleClick(v: View)

}
