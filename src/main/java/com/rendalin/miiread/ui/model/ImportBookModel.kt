package com.rendalin.miiread.ui.model

import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.book.BookShelfLocal
import com.briletec.bookread.work.BookMgr
import com.rendalin.miiread.ui.extra.pageview.loader.PageLoaderEpub
import com.rendalin.miiread.ui.extra.pageview.loader.PageLoaderTxt
import io.reactivex.Observable
import org.jsoup.Jsoup
import java.io.File
import java.io.IOException

/**
 * Puts local book files (.txt, .epub) on the shelf: a BookShelf in the local group
 * (BookGroup.NATIVE) with tag BookShelf.LOCAL_TAG, whose noteUrl is the file's path, with its
 * BookInfo and its chapters (split by the reader's page loaders), stored through BookMgr.
 */
class ImportBookModel private constructor() {

    companion object {
        /** Name shown as the source of local books. */
        const val LOCAL_SOURCE_NAME = "本地"

        private val singleton: ImportBookModel by lazy { ImportBookModel() }

        @JvmStatic
        fun getInstance(): ImportBookModel = singleton
    }

    /** Imports [file] when subscribed: emits the stored shelf book, or an error. */
    fun importBook(file: File): Observable<BookShelfLocal> = Observable.create { emitter ->
        try {
            emitter.onNext(importBookSync(file))
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    /**
     * Imports [file] on the calling thread. A file already on the shelf is returned as it is
     * (new = false); otherwise its info and chapters are read and stored (new = true).
     * @throws IOException when the file can't be read or is not a .txt/.epub book.
     */
    @Throws(IOException::class)
    fun importBookSync(file: File): BookShelfLocal {
        if (!file.isFile || !file.canRead()) throw IOException("Cannot read ${file.absolutePath}")
        val noteUrl = file.absolutePath
        BookMgr.getShelf(noteUrl)?.let { return BookShelfLocal(it, false) }

        val lowerName = file.name.lowercase()
        val info = BookInfo(
            tag = BookShelf.LOCAL_TAG,
            name = file.nameWithoutExtension,
            noteUrl = noteUrl,
            chapterUrl = noteUrl,
            author = "",
            sourceName = LOCAL_SOURCE_NAME
        )
        val chapters = when {
            lowerName.endsWith(".txt") -> {
                val charset = PageLoaderTxt.detectCharset(file)
                info.charset = charset
                PageLoaderTxt.splitChapters(file, charset, noteUrl)
            }
            lowerName.endsWith(".epub") -> {
                val epub = PageLoaderEpub.readBook(file) ?: throw IOException("Cannot read epub $noteUrl")
                epub.title?.trim()?.takeIf { it.isNotEmpty() }?.let { info.name = it }
                epub.metadata?.authors?.firstOrNull()?.let { author ->
                    info.author = listOfNotNull(author.firstname, author.lastname)
                        .joinToString(" ") { it.trim() }.trim()
                }
                epub.metadata?.descriptions?.firstOrNull()?.let { info.introduce = Jsoup.parse(it).text() }
                PageLoaderEpub.listChapters(file, noteUrl)
            }
            else -> throw IOException("Not a book file: $noteUrl")
        }
        info.chapterList = chapters.toMutableList()

        val shelf = BookShelf(
            noteUrl = noteUrl,
            tag = BookShelf.LOCAL_TAG,
            chapterIndex = 0,
            chapterCount = chapters.size,
            updateAllow = false,
            lastChapter = chapters.lastOrNull()?.chapterName,
            groupId = BookGroup.NATIVE,
            chapterName = chapters.firstOrNull()?.chapterName
        )
        shelf.bookInfo = info
        BookMgr.saveShelf(shelf)
        return BookShelfLocal(shelf, true)
    }
}
