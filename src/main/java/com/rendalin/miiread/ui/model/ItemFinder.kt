package com.rendalin.miiread.ui.model

import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.work.model.FinderChild
import com.briletec.bookread.work.model.FinderGroup

/**
 * A row of the finder tab: a group header, an official site, a user source (with the books of
 * its first finder kind), or, in a source's book strip, a book or the "more" tile.
 */
abstract class ItemFinder(val type: Int) {

    enum class Type(val type: Int) {
        Group(0), SourceRefer(1), Source(2), Book(3), More(4)
    }

    /** Header [index] 0 is the official sites, 1 the user sources. */
    class Group(val index: Int, val name: String) : ItemFinder(Type.Group.type)

    class SourceRefer(val refer: com.briletec.bookread.data.model.source.SourceRefer) : ItemFinder(Type.SourceRefer.type)

    /** A user source; [books] are the loaded books of [child], [bookUrls] their urls. */
    class Source(val group: FinderGroup, val child: FinderChild?) : ItemFinder(Type.Source.type) {
        val books: MutableList<BookSearch> = ArrayList()
        val bookUrls: MutableSet<String> = HashSet()
    }

    class Book(val book: BookSearch) : ItemFinder(Type.Book.type)

    class More : ItemFinder(Type.More.type)
}
