/*
 * Routes the reader's logging calls to the shared NovelLogger instance, dropping any call whose
 * tag is null and passing the message on unchanged, even when it is null.
 */
package com.bytedance.novel.reader.view

import com.bytedance.novel.proguard.NovelLogger
import com.bytedance.novel.proguard.ReaderLogger

class NovelReaderView7 : ReaderLogger {

    /**
     * Debug messages are written at info level.
     */
    override fun debug(tag: String?, message: String?) {
        if (tag != null) {
            NovelLogger.instance.info(tag, message)
        }
    }

    override fun error(tag: String?, message: String?) {
        if (tag != null) {
            NovelLogger.instance.error(tag, message)
        }
    }

    override fun info(tag: String?, message: String?) {
        if (tag != null) {
            NovelLogger.instance.info(tag, message)
        }
    }

    override fun warn(tag: String?, message: String?) {
        if (tag != null) {
            NovelLogger.instance.warn(tag, message)
        }
    }

    /**
     * Returns a fixed value, the same for every call.
     */
    override fun getLogLevel(): Int {
        return 6
    }
}
