/*
 * Shows a new-user red packet card with a row of five numbered markers, a progress bar and a tip
 * text in several colours. The markers come from timeStates, a list of booleans that a quick
 * adapter renders. setProgress rebuilds that list from a finish count and refreshes the bar and
 * the tip. The inner layout exists only after onFinishInflate, so a setProgress call made earlier
 * is saved in pendingProgress and replayed once the views are found. Tapping the red packet image
 * calls the registered listener and then reports an event.
 */
package com.quavafen.stepaward.module.fuli.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavafen.stepaward.R
import com.zensaza.app.StringCipher
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper

/**
 * 福利-新用户独享红包
 */
class FuLiNewUserExclusiveRedpacketView : FrameLayout {

    /**
     * When the view is built in code, onFinishInflate does not run, so the inner layout is not
     * inflated and setProgress only stores pendingProgress.
     */
    constructor(context: Context) : super(context)

    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet)

    private lateinit var rootView: View

    private lateinit var timeList: RecyclerView
    private lateinit var tipView: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * Turns true once the inner views exist; setProgress checks it before touching them.
     */
    private var inflated = false
    /**
     * A finish count saved by an early setProgress; zero counts as nothing to replay.
     */
    private var pendingProgress = 0

    /**
     * Starting marker states shown until setProgress runs; setProgress clears and refills this
     * list in place, then notifies the adapter it was passed to.
     */
    private val timeStates: ArrayList<Boolean> = arrayListOf(true, true, true, false, false)

    private lateinit var adapter: BaseQuickAdapter<Boolean, BaseViewHolder>

    private var onClickCallback: RedpacketClickListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        inflated = true

        // Inflating with this view as root attaches the layout as a child, and the returned
        // rootView is this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_fuli_new_user_exclusive_redpacket, this)

        timeList = rootView.findViewById(R.id.rv_task_time)
        tipView = rootView.findViewById(R.id.tv_tip)

        val indexView: ImageView = rootView.findViewById(R.id.iv_redpacket)
        indexView.setOnClickListener {

            onClickCallback?.onClick()

            AdCoreHelper.report(StringCipher.decode(""), "")

        }

        // The adapter and progressBar must both exist before the pending progress is replayed,
        // because setProgress uses both.
        setupTimeList()

        progressBar = rootView.findViewById(R.id.progress_bar)

        if (pendingProgress != 0) {

            setProgress(pendingProgress)

        }

        // The two spans cover character ranges 1 to 3 and 7 to 10, so the decoded text must be at
        // least 10 characters long or setSpan throws.
        var spannableBuilder = SpannableStringBuilder(StringCipher.decode(""))

        var colorSpan = ForegroundColorSpan(Color.parseColor(StringCipher.decode("")))
        spannableBuilder.setSpan(colorSpan, 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        colorSpan = ForegroundColorSpan(Color.parseColor(StringCipher.decode("")))
        spannableBuilder.setSpan(colorSpan, 7, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        tipView.text = spannableBuilder

    }

    private fun setupTimeList() {

        timeList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        adapter = object : BaseQuickAdapter<Boolean, BaseViewHolder>(R.layout.item_fuli_new_user_exclusive_redpacket_time, timeStates) {

            override fun convert(helper: BaseViewHolder, item: Boolean) {

                val indexTv: TextView = helper.itemView.findViewById(R.id.tv_index)

                indexTv.isSelected = item

                // Markers are numbered from 1, so position 0 is formatted with 1 and position 4
                // with 5.
                indexTv.text = String.format(StringCipher.decode(""), helper.layoutPosition + 1)

                val checkedIv: ImageView = helper.itemView.findViewById(R.id.iv_checked)

                val space: View = helper.itemView.findViewById(R.id.view_space)

                // Only the last marker hides its trailing spacer. Its checkmark is never changed
                // below, so it keeps the layout's default visibility.
                if (helper.layoutPosition == timeStates.size - 1) {

                    space.visibility = GONE

                }

                if (item) {

                    indexTv.setTextColor(Color.WHITE)

                    if (helper.layoutPosition != timeStates.size - 1) {
                        checkedIv.visibility = View.VISIBLE
                    }

                } else {

                    if (helper.layoutPosition != timeStates.size - 1) {
                        checkedIv.visibility = View.GONE
                    }

                    indexTv.setTextColor(Color.parseColor(StringCipher.decode("")))
                }

            }

        }

        timeList.adapter = adapter

    }

    /**
     * Returns five flags with the first finishTimes set true; for example, 3 gives true, true,
     * true, false, false. Any value outside 0 to 5 matches no branch and returns an empty list,
     * which leaves the adapter with no markers.
     */
    private fun buildTimeStates(finishTimes: Int): ArrayList<Boolean> {

        val list: ArrayList<Boolean> = arrayListOf()

        when (finishTimes) {

            0 -> {
                list.add(false)
                list.add(false)
                list.add(false)
                list.add(false)
                list.add(false)

            }

            1 -> {

                list.add(true)
                list.add(false)
                list.add(false)
                list.add(false)
                list.add(false)

            }

            2 -> {
                list.add(true)
                list.add(true)
                list.add(false)
                list.add(false)
                list.add(false)

            }

            3 -> {

                list.add(true)
                list.add(true)
                list.add(true)
                list.add(false)
                list.add(false)

            }

            4 -> {

                list.add(true)
                list.add(true)
                list.add(true)
                list.add(true)
                list.add(false)

            }

            5 -> {
                list.add(true)
                list.add(true)
                list.add(true)
                list.add(true)
                list.add(true)
            }
        }

        return list

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnClickCallback(callback: RedpacketClickListener) {

        onClickCallback = callback

    }

    fun setProgress(finishTimes: Int) {

        if (!inflated) {

            pendingProgress = finishTimes

            return

        }

        // The bar receives finishTimes unchanged, on the same 0 to 5 scale as the markers.
        progressBar.progress = finishTimes

        timeStates.clear()

        timeStates.addAll(buildTimeStates(finishTimes))

        adapter.notifyDataSetChanged()

        // Below five, the tip is formatted with the remaining count; for example, 2 finished gives
        // 3. The spans again cover 1 to 3 and 7 to 10 of the formatted text.
        if (finishTimes < 5) {

            var spannableBuilder = SpannableStringBuilder(
                    String.format(StringCipher.decode(""),
                            5 - finishTimes))
            var colorSpan = ForegroundColorSpan(Color.parseColor(StringCipher.decode("")))
            spannableBuilder.setSpan(colorSpan, 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            colorSpan = ForegroundColorSpan(Color.parseColor(StringCipher.decode("")))
            spannableBuilder.setSpan(colorSpan, 7, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            tipView.text = spannableBuilder

        } else {


            // At five or more, a different tip is shown with a single span over characters 6 to
            // 13.
            var spannableBuilder = SpannableStringBuilder(StringCipher.decode(""))
            var colorSpan = ForegroundColorSpan(Color.parseColor(StringCipher.decode("")))
            spannableBuilder.setSpan(colorSpan, 6, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tipView.text = spannableBuilder


        }

    }

    fun onReset() {

    }



    /**
     * The host implements this to react to taps on the red packet image.
     */
    interface RedpacketClickListener {

        fun onClick()

    }


}
