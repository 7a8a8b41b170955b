/*
 * Hosts three content pages in a ViewPager under a tab view and restyles the screen whenever the
 * selected page changes. onCreate fills mFragmentList, and onCreateView finds the views, places
 * the tab below the status bar and then wires the adapter, the page listener and the tabs in
 * setupViewPager. On each page selection the tab background and the status bar colour change, and
 * ConstraintSet edits either start the pager at the top of the root layout (page 0) or stack it
 * below the tab (pages 1 and 2). selectPosition is shared between the listener and
 * setStatuBarColor, so a visibility change can reapply the current page's colour. The first page's
 * video starts loading either at view creation or when the container becomes visible.
 */
package com.quavafen.stepaward.module.content.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.stepaward.R
import com.quavafen.stepaward.business.fragment.BaseFragment
import com.quavafen.stepaward.module.content.BaiduNewsFragment
import com.quavafen.stepaward.module.content.CsjNovelFragment
import com.quavafen.stepaward.module.content.KsVideoFragment
import com.quavafen.stepaward.module.content.adapter.ContentTabAdapter
import com.quavafen.stepaward.module.content.views.ContentTabView
import com.zensaza.app.StringCipher
import com.obraren.sceneadsdk.adcore.utils.graphics.StatusBarUtils
import com.obraren.sceneadsdk.base.utils.log.LogUtils

class ContentContainerFragment: BaseFragment() {
    /**
     * Index of the selected page. onPageSelected writes it and setStatuBarColor reads it, and it
     * starts at 0 to match the pager's first page.
     */
    private var selectPosition = 0

    private var mViewPager: ViewPager? = null

    private var mTabView: ContentTabView? = null

    private var mFragmentList = java.util.ArrayList<BaseFragment>()

    private val colorTransparent = Color.parseColor(StringCipher.decode(""))

    private val colorYellow = Color.parseColor(StringCipher.decode(""))

    private val colorBlue = Color.parseColor(StringCipher.decode(""))

    private var mRootLayout: ConstraintLayout ?= null

    private var mStatuBar: View? = null

    /**
     * When visible, only positions 1 and 2 recolour the status bar. At position 0 no branch
     * matches and the current colour stays in place. When hidden, the transparent colour is set
     * whatever the position.
     */
    private fun setStatuBarColor(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            when(selectPosition){
                1 -> {
                    StatusBarUtils.setStatusBarColor(ActivityUtils.getTopActivity(),
                        true,
                        colorYellow, colorYellow
                    )
                }
                2 -> {
                    StatusBarUtils.setStatusBarColor(ActivityUtils.getTopActivity(),
                        true,
                        colorBlue, colorBlue
                    )
                }
            }
        }else {
            StatusBarUtils.setStatusBarColor(ActivityUtils.getTopActivity(),
                true,
                colorTransparent, colorTransparent
            )
        }
    }

    override fun firstInit() {

    }

    private fun setupViewPager() {
        // The adapter is given mFragmentList by reference, so the pages it serves are the ones
        // added in onCreate.
        val adapter = ContentTabAdapter(childFragmentManager)
        adapter.mFragments = mFragmentList
        mViewPager?.adapter = adapter
        mViewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectPosition = position
                when (position) {
                    // On page 0 the pager's top is tied to the root's top, so it fills the screen
                    // from the very top. The tab is also tied to the root's top but pushed down by
                    // the status bar height, so it sits just below the status bar across the
                    // pager's top area.
                    0 -> {
                        mTabView?.setBackgroundColor(colorTransparent)
                        StatusBarUtils.setStatusBarColor(activity!!, true,
                            colorTransparent, colorTransparent
                        )
                        // Each ConstraintSet clones the current layout, so the second set in every
                        // branch starts from what the first one applied.
                        var set = ConstraintSet()
                        set.clone(mRootLayout)
                        mViewPager?.run {
                            set.clear(this.id, ConstraintSet.TOP)
                        }
                        mViewPager?.run {
                            mRootLayout?.let { set.connect(this.id, ConstraintSet.TOP, it.id, ConstraintSet.TOP) }
                        }
                        set.applyTo(mRootLayout)

                        set = ConstraintSet()
                        set.clone(mRootLayout)
                        mTabView?.run {
                            set.clear(this.id, ConstraintSet.TOP)
                        }
                        mTabView?.run {
                            mRootLayout?.let { set.connect(this.id, ConstraintSet.TOP, it.id, ConstraintSet.TOP) }
                        }
                        mTabView?.run {
                            set.setMargin(this.id, ConstraintSet.TOP,
                                StatusBarUtils.getStatusBarHeight(this@ContentContainerFragment.resources))
                        }
                        set.applyTo(mRootLayout)
                    }


                    // Pages 1 and 2 stack the views: the tab's top goes to the bottom of the
                    // status bar view, then the pager's top goes to the bottom of the tab, so
                    // content starts below the tab. The two branches differ only in colour.
                    1 -> {
                        mTabView?.setBackgroundColor(colorYellow)
                        StatusBarUtils.setStatusBarColor(activity!!, true, colorYellow, colorYellow)
                        var set = ConstraintSet()
                        set.clone(mRootLayout)
                        // Clearing TOP first removes the top-to-top link to the root left by page
                        // 0 or onCreateView. Without it, both that link and the new top-to-bottom
                        // link would be set at once.
                        mTabView?.run {
                            set.clear(this.id, ConstraintSet.TOP)
                        }
                        mTabView?.run {
                            mStatuBar?.let { set.connect(this.id, ConstraintSet.TOP, it.id, ConstraintSet.BOTTOM) }
                        }
                        set.applyTo(mRootLayout)

                        set = ConstraintSet()
                        set.clone(mRootLayout)
                        mViewPager?.run {
                            set.clear(this.id, ConstraintSet.TOP)
                        }
                        mViewPager?.run {
                            mTabView?.let { set.connect(this.id, ConstraintSet.TOP, it.id, ConstraintSet.BOTTOM) }
                        }
                        set.applyTo(mRootLayout)
                    }

                    2 -> {
                        mTabView?.setBackgroundColor(colorBlue)
                        StatusBarUtils.setStatusBarColor(activity!!, true, colorBlue, colorBlue)
                        var set = ConstraintSet()
                        set.clone(mRootLayout)
                        mTabView?.run {
                            set.clear(this.id, ConstraintSet.TOP)
                        }
                        mTabView?.run {
                            mStatuBar?.let { set.connect(this.id, ConstraintSet.TOP, it.id, ConstraintSet.BOTTOM) }
                        }
                        set.applyTo(mRootLayout)

                        set = ConstraintSet()
                        set.clone(mRootLayout)
                        mViewPager?.run {
                            set.clear(this.id, ConstraintSet.TOP)
                        }
                        mViewPager?.run {
                            mTabView?.let { set.connect(this.id, ConstraintSet.TOP, it.id, ConstraintSet.BOTTOM) }
                        }
                        set.applyTo(mRootLayout)
                    }
                }
            }
        })
        mTabView?.run {
            setupWithViewPager(mViewPager)
            setupTabs()
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page order matters: index 0 must be the video fragment, because onCreateView and
        // setUserVisibleHint look only at mFragmentList[0] to start loading. It is also the only
        // page that receives isFistPage.
        val mKsVideoFragment = KsVideoFragment(true)
        mKsVideoFragment.isFistPage(isFistPage)
        mFragmentList.add(mKsVideoFragment)
        mFragmentList.add(BaiduNewsFragment(true))
        mFragmentList.add(CsjNovelFragment(true))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_content_container, container, false)
        mRootLayout = view.findViewById(R.id.cl_root_layout)
        mStatuBar = view.findViewById(R.id.view_status_bar)
        mTabView = view.findViewById(R.id.content_tab)
        mViewPager = view.findViewById(R.id.content_container)
        StatusBarUtils.setupStatusBarView(activity, mStatuBar)

        // Same tab placement as page 0 in the listener: the tab sits at the root's top, offset by
        // the status bar height. The pager keeps its constraints from the layout file until a page
        // is selected.
        val set = ConstraintSet()
        set.clone(mRootLayout)
        mTabView?.run {
            set.clear(this.id, ConstraintSet.TOP)
        }
        mTabView?.run {
            mRootLayout?.let { set.connect(this.id, ConstraintSet.TOP, it.id, ConstraintSet.TOP) }
        }
        mTabView?.run {
            set.setMargin(this.id, ConstraintSet.TOP,
                StatusBarUtils.getStatusBarHeight(this@ContentContainerFragment.resources))
        }
        set.applyTo(mRootLayout)
        setupViewPager()
        // When this container is the first page, the video loads as soon as the view exists
        // instead of waiting for a visibility change.
        if(isFistPage) {
            var fragment = mFragmentList[0]
            if(fragment is KsVideoFragment) {
                fragment.loadVideo()
            }
        }
        return view
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.logd(TAG, StringCipher.decode("") + isVisibleToUser)
        // Hiding turns the status bar transparent, and showing reapplies the selected page's
        // colour.
        setStatuBarColor(isVisibleToUser)
        // Otherwise loading starts each time the container becomes visible, so loadVideo can run
        // more than once.
        if(!isFistPage && isVisibleToUser) {
            var fragment = mFragmentList[0]
            if(fragment is KsVideoFragment) {
                fragment.loadVideo()
            }
        }
    }

}
