/*
 * Gives the FileDownloadListener callbacks overridden here empty bodies, so a subclass such as the
 * listener in WebResourceCache.startDownload overrides only the events it needs and ignores the
 * rest.
 */
package com.quavafen.stepaward.business.test

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

open class DownloadListenerAdapter : FileDownloadListener() {
    override fun warn(task: BaseDownloadTask?) {
    }

    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
    }

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
    }

    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
    }

    override fun completed(task: BaseDownloadTask?) {
    }

    override fun error(task: BaseDownloadTask?, e: Throwable?) {
    }
}
