package com.quavafen.stepaward.business.test

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

open class DownloadListenerAdapter : FileDownloadListener() {
    override fun ᖲ(task: BaseDownloadTask?) {
    }

    override fun ע(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
    }

    override fun จ(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
    }

    override fun 䈽(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
    }

    override fun Ꮅ(task: BaseDownloadTask?) {
    }

    override fun error(task: BaseDownloadTask?, e: Throwable?) {
    }
}
