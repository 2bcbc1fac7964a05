package com.briletec.bookread.work

import com.briletec.bookread.data.ConfKeys
import com.briletec.bookread.data.FileHelp
import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.book.IBook
import com.briletec.bookread.data.repo.BookRepo
import com.hwangjr.rxbus.RxBus
import java.io.File

/**
 * The bookshelf: shelf books with their info, chapters and bookmarks, the shelf groups, and the
 * offline cache of chapters (ConfKeys.BOOK_CACHE_PATH/<book>/<chapter>).
 */
object BookMgr {
    /** A shelf book with its info, bookmarks and chapters; null when it is not on the shelf. */
    fun getShelf(noteUrl: String?): BookShelf? {
        val shelf = BookRepo.getShelf(noteUrl ?: return null) ?: return null
        return attachInfo(shelf, true)
    }

    /** The shelf book of [book]: the stored one, or a new one made from a search result. */
    fun getShelf(book: IBook?): BookShelf? {
        return when (book) {
            null -> null
            is BookShelf -> getShelf(book.noteUrl) ?: book
            is BookSearch -> getShelf(book.noteUrl) ?: BookShelf(noteUrl = book.noteUrl, tag = book.tag, variable = book.variable,
                lastChapter = book.lastChapter).apply {
                bookInfo = BookInfo(tag = book.tag, name = book.name, noteUrl = book.noteUrl, chapterUrl = book.chapterUrl,
                    coverUrl = book.coverUrl, author = book.author, introduce = book.introduce, sourceName = book.sourceName)
            }
            else -> getShelf(book.noteUrl)
        }
    }

    private fun attachInfo(shelf: BookShelf, full: Boolean): BookShelf {
        val info = BookRepo.getInfo(shelf.noteUrl) ?: shelf.bookInfo ?: BookInfo(noteUrl = shelf.noteUrl, tag = shelf.tag)
        shelf.bookInfo = info
        if (full) {
            info.chapterList = (BookRepo.listChapters(shelf.noteUrl) ?: listOf()).toMutableList()
            info.bookMarkList = (BookRepo.listMark(info.name) ?: listOf()).toMutableList()
        }
        return shelf
    }

    fun listShelf(): List<BookShelf>? = BookRepo.listShelf()?.map { attachInfo(it, false) }

    /** The books of one group; BookGroup.UNDEFINED (-1) lists the whole shelf. */
    fun listShelf(groupId: Long): List<BookShelf>? =
        if (groupId == BookGroup.UNDEFINED) listShelf() else BookRepo.listShelf(groupId)?.map { attachInfo(it, false) }

    /** The shelf books whose name or author holds [keyword]. */
    fun listShelf(keyword: String?): List<BookShelf>? {
        if (keyword.isNullOrEmpty()) return listOf()
        return listShelf()?.filter {
            it.bookInfo?.name?.contains(keyword, true) == true || it.bookInfo?.author?.contains(keyword, true) == true
        }
    }

    /** Stores the book with its info and chapters. */
    fun saveShelf(shelf: BookShelf?) {
        shelf ?: return
        BookRepo.saveShelf(shelf)
        shelf.bookInfo?.let { info ->
            if (info.noteUrl.isEmpty()) info.noteUrl = shelf.noteUrl
            BookRepo.saveInfo(info)
            if (info.chapterList.isNotEmpty()) {
                BookRepo.removeChapters(shelf.noteUrl)
                BookRepo.saveChapters(info.chapterList)
            }
        }
    }

    /** Takes the book off the shelf with its info and chapters, and its cached chapters when [removeCache]. */
    fun removeShelf(shelf: BookShelf?, removeCache: Boolean = false) {
        shelf ?: return
        val info = shelf.bookInfo ?: BookRepo.getInfo(shelf.noteUrl)
        BookRepo.removeShelf(shelf.noteUrl)
        BookRepo.removeInfo(shelf.noteUrl)
        BookRepo.removeChapters(shelf.noteUrl)
        if (removeCache) cacheFolder(info).deleteRecursively()
    }

    fun clearShelf() {
        BookRepo.listShelf()?.forEach { removeShelf(it) }
    }

    /** The group, or an unnamed one with that id when it isn't stored. */
    fun getGroup(groupId: Long): BookGroup = BookRepo.loadGroup(groupId) ?: BookGroup(groupId)

    /** Stores [group]; when [notify], the shelf hears of it ("UPDATE_GROUP"). */
    fun saveGroup(group: BookGroup, notify: Boolean) {
        BookRepo.saveGroup(group)
        if (notify) RxBus.get().post(ConfKeys.RxBusTag.UPDATE_GROUP, -1024L)
    }

    fun removeGroup(groupId: Long) {
        BookRepo.removeGroup(groupId)
    }

    /**
     * The chapter of [newShelf] where reading [oldShelf] goes on: the one with the same name, else
     * the same position, within the new list.
     */
    fun getChapterIndex(oldShelf: BookShelf?, newShelf: BookShelf): Int {
        val chapters = newShelf.chapterList ?: return 0
        if (chapters.isEmpty() || oldShelf == null) return 0
        val name = oldShelf.chapterName ?: oldShelf.getChapter(oldShelf.chapterIndex).chapterName
        val byName = chapters.indexOfFirst { it.chapterName == name }
        return if (byName >= 0) byName else oldShelf.chapterIndex.coerceIn(0, chapters.lastIndex)
    }

    /** The folder that holds a book's cached chapters. */
    fun cacheFolder(info: BookInfo?): File =
        File(ConfKeys.BOOK_CACHE_PATH, FileHelp.fixFileName("${info?.name ?: ""}-${info?.tag ?: ""}"))

    /** The file that holds one cached chapter of a book. */
    fun cacheFile(info: BookInfo?, chapter: BookChapter): File =
        File(cacheFolder(info), FileHelp.fixFileName("${chapter.chapterIndex}-${chapter.chapterName ?: ""}.nb"))

    fun isChapterCached(info: BookInfo?, chapter: BookChapter): Boolean = cacheFile(info, chapter).exists()

    /** Sorts the shelf: "0" last read first, "1" last updated first, "2" the user's own order. */
    fun order(list: MutableList<BookShelf>, sortType: String) {
        when (sortType) {
            "1" -> list.sortByDescending { it.lastRefresh }
            "2" -> list.sortBy { it.index }
            else -> list.sortByDescending { it.lastRead }
        }
    }

    /** Sorts search results by how well the name fits [keyword]: equal, starting with it, holding it, then the rest. */
    fun orderSearch(list: MutableList<BookSearch>, keyword: String?) {
        if (keyword.isNullOrEmpty()) return
        list.sortBy {
            val name = it.name ?: ""
            when {
                name == keyword -> 0
                name.startsWith(keyword) -> 1
                name.contains(keyword) -> 2
                it.author?.contains(keyword) == true -> 3
                else -> 4
            }
        }
    }
}
