/*
 * Extension helpers for views. The three throttled click setters differ only in the
 * SingleClickListener constructor arguments they pass. Each call creates a new listener, so the
 * last-click time belongs to that listener and starts over whenever a listener is set again. The
 * click and visibility helpers take nullable receivers and do nothing on null.
 */
package com.quavafen.stepaward.base.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorInt
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.Action
import unnamed.DataCallback

/**
 * Uses the 500 ms default interval and the default tip.
 */
fun <T : View?> T.setClickListener(block: Action<Unit>) {
    this?.setOnClickListener(object :
            SingleClickListener() {
        override fun onSingleClick(v: View) {
            block.invoke()
        }
    })
}

/**
 * Keeps the default duplicate tip and only changes the interval.
 */
fun <T : View?> T.setThrottledClick(minClickInterval: Long, block: Action<Unit>) {
    this?.setOnClickListener(object :
            SingleClickListener(minClickInterval) {
        override fun onSingleClick(v: View) {
            block.invoke()
        }
    })
}

fun <T : View?> T.setThrottledClickListener(minClickInterval: Long, duplicateTip: String, block: Action<Unit>) {
    this?.setOnClickListener(object :
            SingleClickListener(minClickInterval, duplicateTip) {
        override fun onSingleClick(v: View) {
            block.invoke()
        }
    })
}

/**
 * Only afterTextChanged is forwarded. Each call adds another watcher instead of replacing an
 * earlier one, so calling it twice runs both callbacks.
 */
fun EditText.addAfterTextChangedListener(afterTextChanged: DataCallback<in Editable?, Unit>) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    })
}

/**
 * A new GradientDrawable replaces any existing background. With every default (white, radius 0,
 * stroke width 0) the result is a plain white rectangle with no visible border.
 */
fun View.setRoundedBackground(@ColorInt bgColor: Int = Color.WHITE, radius: Float = 0f, @ColorInt strokeColor: Int = Color.TRANSPARENT, strokeWidth: Int = 0) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(bgColor)
    gradientDrawable.setStroke(strokeWidth, strokeColor)
    gradientDrawable.cornerRadius = radius
    background = gradientDrawable
}

/**
 * The visibility is assigned only when it differs from the target, and the same check is used by
 * gone and invisible.
 */
fun View?.visible() {
    this?.let {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }
}

fun View?.gone() {
    this?.let {
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
    }
}

fun View?.invisible() {
    this?.let {
        if (visibility != View.INVISIBLE) {
            visibility = View.INVISIBLE
        }
    }
}

/**
 * 简单Click事件
 */
fun <T : View?> T.setSimpleClickListener(block: Action<Unit>) {
    // There is no debouncing here: every click runs the block and is then tracked.
    this?.setOnClickListener { v ->
        block.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
