package com.bytedance.novel.reader.view

import android.app.Activity
import android.view.View
import com.bytedance.novel.proguard.CatalogPanel
import com.bytedance.novel.proguard.CatalogStyle
import com.bytedance.novel.proguard.ReaderState
import com.dragon.reader.lib.ReaderClient

/**
 *  小说阅读器目录页
 */
class NovelReaderCatalogView(
        private val outer: NovelReaderView,private val activity: Activity, context: Activity,
        client: ReaderClient
) : CatalogPanel(context,client) {

    override fun onCatalogItemClick(index: Int) {
        super.onCatalogItemClick(index)
        outer.openChapter(readerClient.indexProvider.getChapterId(index), 0, 4)
    }

    override fun onOpen(view: View?) {
        super.onOpen(view)
        ReaderState.setActive(false)
        outer.prepareCatalog()
        CatalogStyle.refresh(this)
        outer.updateCatalogState()
        outer.refreshCatalog()
        val controller = this.readerClient.frameController
        val page = controller.currentPageData
        // With no current page there is no chapter to scroll to.
        val chapterId = page?.chapterId
        if (chapterId != null) {
            var index = readerClient.indexProvider.indexOf(chapterId)

            // In descending order the list is shown reversed
            if (!readerClient.readerConfig.isPositiveOrder) {
                // Mirrors the position for the reversed list, e.g. count 10 and index 2 give 7; an
                // index past the last chapter is clamped to 0.
                index = (readerClient.indexProvider.count - 1 - index).coerceAtLeast(0)
            }
            // Any laid-out row gives the row height; the target row itself may not be on screen.
            val childAt = outer.catalogListView.getChildAt(0)
            // If no row is laid out yet, the list keeps its current scroll position.
            if (childAt != null) {
                // Center the current chapter in the list
                val top = outer.catalogListView.height / 2 - childAt.height / 2
                outer.catalogListView.setSelectionFromTop(index, top)

            }
        }
        outer.reportMenuClick()
    }
}
