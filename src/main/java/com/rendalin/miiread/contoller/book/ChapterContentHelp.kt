package com.rendalin.miiread.contoller.book

import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.work.BookMgr
import com.briletec.bookread.work.SourceFilterMgr
import com.rendalin.miiread.ui.extra.pageview.loader.PageLoader
import com.rendalin.miiread.ui.extra.pageview.loader.PageLoaderNet
import com.rendalin.miiread.ui.model.NetBookModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The text of an online book's chapters: read from the chapter cache
 * (BookMgr.cacheFile(info, chapter)), else fetched through the book source's rules and cached.
 * The content replace rules (SourceFilterMgr) are applied on reading when the book has them on.
 * It is the reader's [PageLoaderNet.ContentSource].
 */
class ChapterContentHelp private constructor() : PageLoaderNet.ContentSource {

    companion object {
        private val holder: ChapterContentHelp by lazy { ChapterContentHelp() }

        @JvmStatic
        fun getInstance(): ChapterContentHelp = holder
    }

    /** The cached text of [chapter], or null when it isn't cached. */
    fun readCache(info: BookInfo?, chapter: BookChapter): String? {
        val file = BookMgr.cacheFile(info, chapter)
        return if (file.isFile) file.readText() else null
    }

    /** Stores [content] as the cached text of [chapter]. */
    fun saveCache(info: BookInfo?, chapter: BookChapter, content: String): File {
        val file = BookMgr.cacheFile(info, chapter)
        file.parentFile?.mkdirs()
        file.writeText(content)
        return file
    }

    fun isCached(info: BookInfo?, chapter: BookChapter): Boolean = BookMgr.isChapterCached(info, chapter)

    /** The raw text of [chapter]: the cache, else the source (then cached). */
    fun getContentRaw(book: BookShelf, chapter: BookChapter): Observable<String> {
        return Observable.defer {
            val cached = readCache(book.bookInfo, chapter)
            if (cached != null) Observable.just(cached)
            else NetBookModel.getInstance().getBookContent(book, chapter).map { content ->
                if (content.isNotEmpty()) saveCache(book.bookInfo, chapter, content)
                content
            }
        }
    }

    /** The text of [chapter] to show: cached or fetched, with the replace rules applied. */
    fun getContent(book: BookShelf, chapter: BookChapter): Observable<String> =
        getContentRaw(book, chapter).map { replaceContent(book, it) }

    /** Fetches and caches [chapter] unless it is cached already (for the offline cache). */
    fun cacheChapter(book: BookShelf, chapter: BookChapter): Observable<Boolean> =
        getContentRaw(book, chapter).map { it.isNotEmpty() }

    /**
     * [content] with the enabled replace rules applied: those for everything (no scope) and those
     * whose scope names this book or its source.
     */
    fun replaceContent(book: BookShelf?, content: String): String {
        if (book != null && !book.filterOn) return content
        var text = content
        val name = book?.bookInfo?.name
        val tag = book?.tag
        for (filter in SourceFilterMgr.listEnable()) {
            val scope = filter.applyTo?.trim()
            if (!scope.isNullOrEmpty() && !(name != null && scope.contains(name)) && !(tag != null && scope.contains(tag))) continue
            val regex = filter.getFixedRegex()
            if (regex.isNullOrEmpty()) continue
            text = try {
                text.replace(Regex(regex), filter.replacement ?: "")
            } catch (e: Exception) {
                text
            }
        }
        return text
    }

    /** For the reader: the chapter's text (off the main thread), or the error. */
    override fun load(book: BookShelf, chapter: BookChapter, callback: PageLoader.ContentCallback) {
        getContent(book, chapter)
            .subscribeOn(Schedulers.io())
            .subscribe({ callback.onContent(it, null) }, { callback.onContent(null, it) })
    }
}
