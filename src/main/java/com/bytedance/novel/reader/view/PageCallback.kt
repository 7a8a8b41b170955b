/*
 * Gives the page loading manager fixed answers: a new empty PageContent for each page, every
 * update accepted, no page intercepted, and progress, finish and state notices ignored.
 */
package com.bytedance.novel.reader.view

import com.bytedance.novel.proguard.PageContent
import com.bytedance.novel.proguard.PageData
import com.bytedance.novel.proguard.PageLoadManager
import com.bytedance.novel.proguard.PageLoader
import com.bytedance.novel.proguard.PageParams
import com.bytedance.novel.proguard.PageState
import com.bytedance.novel.proguard.PageView

/**
 *  小说阅读器page回调
 */
internal class PageCallback : PageLoadManager.Callback {
    override fun onProgress(pageLoader: PageLoader?, progress: Int) {

    }

    override fun createPage(pageView: PageView?, pageParams: PageParams?): PageContent {
      return PageContent()
    }

    /**
     * Returning true for every old and new page pair means no page change is ever skipped.
     */
    override fun shouldUpdate(pageLoader: PageLoader?, oldPage: PageData?, newPage: PageData?): Boolean = true


    override fun shouldIntercept(page: PageData?): Boolean = false

    override fun onFinish() {

    }

    override fun onStateChanged(state: PageState?) {

    }
}
