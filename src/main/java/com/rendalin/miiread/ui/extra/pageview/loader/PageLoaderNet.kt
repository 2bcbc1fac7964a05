package com.rendalin.miiread.ui.extra.pageview.loader

import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.data.model.book.BookShelf

/**
 * Chapters of an online book: the text comes from a [ContentSource] (the chapter cache, or the
 * book source's rules), which may answer on any thread.
 */
class PageLoaderNet(book: BookShelf, private val source: ContentSource) : PageLoader(book) {
    fun interface ContentSource {
        fun load(book: BookShelf, chapter: BookChapter, callback: ContentCallback)
    }

    @Volatile
    private var closed = false

    override fun loadContent(chapter: BookChapter, callback: ContentCallback) {
        try {
            source.load(book, chapter) { content, error ->
                if (!closed) postToMain(callback, content, error)
            }
        } catch (e: Throwable) {
            postToMain(callback, null, e)
        }
    }

    override fun close() {
        closed = true
    }
}
