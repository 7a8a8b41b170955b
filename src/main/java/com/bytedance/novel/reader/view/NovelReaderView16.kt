/*
 * Listens for reader events without overriding any callback, holding the given ReaderController as
 * its source.
 */
package com.bytedance.novel.reader.view

import com.bytedance.novel.proguard.ReaderController
import com.bytedance.novel.proguard.ReaderEventListener

class NovelReaderView16(
    internal val source: ReaderController
) : ReaderEventListener {
}
