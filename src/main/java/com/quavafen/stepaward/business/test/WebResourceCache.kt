/*
 * Caches web resources on disk: isBlocked selects URLs containing a listed fragment, startDownload
 * fetches them with FileDownloader into cacheDir, and getCachedResponse serves the saved file as a
 * WebResourceResponse. initCacheDir must run before any path is built, because cacheDir is
 * lateinit. The two in-memory sets, downloadedNames and activeTasks, carry the shared state
 * between these calls.
 */
package com.quavafen.stepaward.business.test

import android.webkit.WebResourceResponse
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.zensaza.app.StringCipher
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper
import com.obraren.sceneadsdk.base.utils.log.LogUtils
import com.obraren.sceneadsdk.base.utils.thread.CommonCachedExecutors
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import unnamed.UrlFileNames

object WebResourceCache {

    @JvmField
    val instance = this

    private lateinit var cacheDir: File

    // 已下载的资源名称
    private val downloadedNames = mutableSetOf<String>()

    // 要拦截的资源名称
    private val blockedSuffixes = listOf(
        StringCipher.decode(""), StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
    )

    /**
     * Matches the fragment anywhere in the URL, not only at its end.
     */
    fun isBlocked(url: String) = blockedSuffixes.any { url.contains(it) }

    private fun toFileName(url: String): String = UrlFileNames.fromUrl(url)

    private fun resolvePath(fileName: String): String = File(cacheDir, fileName).absolutePath

    // 正在下载的任务
    private val activeTasks = mutableSetOf<BaseDownloadTask>()

    fun initCacheDir() {
        cacheDir = File(AdCoreHelper.getContext().externalCacheDir, StringCipher.decode(""))
    }

    /**
     * 清理缓存
     */
    fun clearCache() {
        // Deletes only the directory's direct entries, keeps the directory itself and ignores each
        // delete() result.
        if (!cacheDir.exists()) return
        if (cacheDir.isDirectory) {
            cacheDir.listFiles().forEach {
                it.delete()
            }
        }
    }

    fun clearAsync() {
        CommonCachedExecutors.runInThread {
            clearCache()
        }
    }

    /**
     * 暂停全部下载
     */
    fun pauseAll() {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""))
        activeTasks.forEach {
            it.pause()
        }
    }

    /**
     * Returns null when the derived file cannot be opened; otherwise the open stream passes to the
     * response.
     */
    fun getCachedResponse(url: String): WebResourceResponse? {
        return try {
            val path = resolvePath(toFileName(url))
            val inputStream = FileInputStream(path)
            WebResourceResponse(StringCipher.decode(""), StringCipher.decode(""), inputStream)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reflects only completions seen in this process, because clearCache leaves downloadedNames
     * untouched.
     */
    fun isDownloaded(url: String): Boolean {
        return downloadedNames.contains(toFileName(url))
    }

    /**
     * 开始下载
     */
    fun startDownload(url: String) {
        val fileName = toFileName(url)
        val path = File(cacheDir, fileName).absolutePath
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + path)
        // With progress callbacks disabled, completion is the only handled event: it drops the
        // task from activeTasks and records fileName.
        val task = FileDownloader.getImpl().create(url).setCallbackProgressTimes(0)
            .setListener(object : DownloadListenerAdapter() {
                override fun completed(task: BaseDownloadTask?) {
                    val remove = activeTasks.remove(task)
                    downloadedNames.add(fileName)
                    LogUtils.logi(StringCipher.decode(""), "${StringCipher.decode("")}${task?.url}${StringCipher.decode("")}$remove")
                }
            }).setPath(path)
        task.start()
        // Tasks stay in activeTasks until completed, so pauseAll pauses them.
        activeTasks.add(task)
    }
}
