/*
 * Turns each tab already in the layout into a custom view with one label, and restyles the labels
 * as the selection changes. setupTabs walks only the tabs present when it runs, so tabs must be
 * added before it is called. At setup the first tab gets the selected style and the rest get the
 * unselected one. After that, the selection listener restyles labels as tabs change. Every
 * constructor creates the two typefaces before any style method can use them.
 */
package com.quavafen.stepaward.module.content.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.stepaward.R
import com.zensaza.app.StringCipher

class ContentTabView : TabLayout {
    /**
     * There are three titles, one per tab position, so setupTab supports positions 0 to 2 only.
     * Any higher position would index past the array.
     */
    private val tabTitles = arrayOf(StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""))
    private val selectedTextSize = 25f
    private val unselectedTextSize = 20f
    private var selectedTypeface: Typeface? = null
    private var normalTypeface: Typeface? = null

    constructor(context: Context) : super(context) {
        initTypefaces(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initTypefaces(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initTypefaces(context)
    }

    fun setupTabs() {
        val count = tabCount
        if (count > 0) {
            for (i in 0 until count) {
                getTabAt(i)?.let {
                    // Each tab's tag holds its own position, for example 0 for the first tab.
                    it.tag = i
                    setupTab(i, it)
                }
            }
        }
        addOnTabSelectedListener(object : OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: Tab) {
                // customView is null for any tab added after setupTabs ran, and the style methods
                // then do nothing.
                applySelectedStyle(tab.customView)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: Tab) {
                applyUnselectedStyle(tab.customView)
            }

            override fun onTabReselected(tab: Tab) {
                // 可留空
            }
        })
    }


    private fun setupTab(position: Int, tab: Tab) {
        tab.setCustomView(R.layout.view_content_tab)
        if (tab.customView != null) {
            val label = tab.customView!!.findViewById<TextView>(R.id.tab_name)
            label.text = tabTitles[position]
            // Only position 0 starts in the selected style, so it matches a first tab that is
            // selected by default.
            if (position == 0) {
                applySelectedStyle(label)
            } else {
                applyUnselectedStyle(label)
            }
        }
    }

    /**
     * This accepts either a tab's custom view or the label itself. View.findViewById also matches
     * the view it is called on, so setupTab can pass the TextView directly.
     */
    private fun applySelectedStyle(label: View?) {
        label?.let {
            val tv = it.findViewById<TextView>(R.id.tab_name)
            tv.isSelected = true
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize)
            tv.typeface = selectedTypeface
            tv.setTextColor(Color.WHITE)
            tv.invalidate()
        }
    }

    private fun applyUnselectedStyle(label: View?) {
        label?.let {
            val tv = it.findViewById<TextView>(R.id.tab_name)
            tv.isSelected = false
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, unselectedTextSize)
            tv.typeface = normalTypeface
            // This is an ARGB value: alpha 0x80 (128 of 255, about half opaque) over white.
            tv.setTextColor(0x80FFFFFF.toInt())
            tv.invalidate()
        }
    }

    private fun initTypefaces(context: Context) {
        selectedTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
        normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}
