/*
 * Restyles the wrapped catalog view each time a reader event is delivered.
 */
package com.bytedance.novel.reader.view

import com.bytedance.novel.proguard.CatalogStyle
import com.bytedance.novel.proguard.EventListener
import com.bytedance.novel.proguard.ReaderEvent

/**
 *  小说阅读器目录事件监听
 */
internal class CatalogEventListener(
        private val catalogView: NovelReaderCatalogView
) : EventListener<ReaderEvent> {
    override fun onEvent(it: ReaderEvent) {
        // The event is ignored, so every event type triggers the same refresh.
        CatalogStyle.refresh(catalogView)
    }
}
