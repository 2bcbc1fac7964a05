package com.rendalin.miiread.ui.extra.pageview.loader

import android.os.Handler
import android.os.Looper
import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.data.model.book.BookShelf
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Gives the page view a book's chapters and their text. [loadContent] answers on the main thread;
 * the text may hold line breaks between paragraphs (HTML is already turned into text).
 */
abstract class PageLoader(val book: BookShelf) {
    /** Called with the chapter's text, or with null and the error. */
    fun interface ContentCallback {
        fun onContent(content: String?, error: Throwable?)
    }

    val chapterList: List<BookChapter>
        get() = book.chapterList ?: emptyList()

    val chapterCount: Int
        get() = chapterList.size

    val bookName: String
        get() = book.bookInfo?.name ?: ""

    fun chapter(index: Int): BookChapter? = chapterList.getOrNull(index)

    fun chapterName(index: Int): String = chapter(index)?.chapterName ?: ""

    /** Loads the text of [chapter]; [callback] runs on the main thread. */
    abstract fun loadContent(chapter: BookChapter, callback: ContentCallback)

    /** Lets go of open files and cached data. */
    open fun close() {}

    protected fun postToMain(callback: ContentCallback, content: String?, error: Throwable?) {
        if (Looper.myLooper() == Looper.getMainLooper()) callback.onContent(content, error)
        else mainHandler.post { callback.onContent(content, error) }
    }

    companion object {
        /** Local books are read on this thread, one chapter at a time. */
        internal val ioExecutor: ExecutorService = Executors.newSingleThreadExecutor { r ->
            Thread(r, "page-loader").apply { isDaemon = true }
        }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * The loader for [book]: a local book (tag BookShelf.LOCAL_TAG) by its file's extension,
         * any other book through [source] (the chapter content of the source rules or the cache).
         */
        fun create(book: BookShelf, source: PageLoaderNet.ContentSource? = null): PageLoader {
            val path = book.noteUrl
            if (book.tag == BookShelf.LOCAL_TAG || (source == null && File(path).isFile)) {
                return if (path.endsWith(".epub", true)) PageLoaderEpub(book) else PageLoaderTxt(book)
            }
            return PageLoaderNet(book, source ?: PageLoaderNet.ContentSource { _, _, cb ->
                cb.onContent(null, IllegalStateException("no content source"))
            })
        }
    }
}

/** A loader that reads its chapters from a local file, off the main thread. */
abstract class LocalPageLoader(book: BookShelf) : PageLoader(book) {
    /** Reads the text of [chapter]; runs on the loader thread. */
    @Throws(Exception::class)
    abstract fun readContent(chapter: BookChapter): String

    override fun loadContent(chapter: BookChapter, callback: ContentCallback) {
        PageLoader.ioExecutor.execute {
            try {
                val text = readContent(chapter)
                postToMain(callback, text, null)
            } catch (e: Throwable) {
                postToMain(callback, null, e)
            }
        }
    }
}
