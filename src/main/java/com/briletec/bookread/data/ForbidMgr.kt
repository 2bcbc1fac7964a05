/*
 * Keeps in-memory block lists of books and sites and tells whether a title, author or link hits
 * one of them. addBookAll and addSiteAll replace a whole configuration under a write lock and
 * split it into derived sublists; the query functions read those lists under the matching read
 * lock via matchBook or matchSite. Books and sites use separate locks, and before any load every
 * query matches nothing.
 */
package com.briletec.bookread.data

import com.briletec.bookread.data.model.conf.ConfForbidBook
import com.briletec.bookread.data.model.conf.ConfForbidSite
import java.util.concurrent.locks.ReentrantReadWriteLock

object ForbidMgr {
    private val siteLock = ReentrantReadWriteLock()
    private val bookLock = ReentrantReadWriteLock()
    private val siteList = ArrayList<ConfForbidSite.Site>()
    private val bookList = ArrayList<ConfForbidBook.Book>()

    /**
     * Sublists rebuilt on each load and guarded by the lock of their source list.
     */
    private val removeSiteList = ArrayList<ConfForbidSite.Site>()
    private val removeBookList = ArrayList<ConfForbidBook.Book>()
    private val rightsBookList = ArrayList<ConfForbidBook.Book>()
    private val exceptBookList = ArrayList<ConfForbidBook.Book>()

    /**
     * Returns the first entry in list that matches, or null; an except-list hit overrides every
     * list.
     */
    private fun matchBook(
        name: String?,
        author: String?,
        list: List<ConfForbidBook.Book>
    ): ConfForbidBook.Book? {
        try {
            bookLock.readLock().lock()
            // Books on the except list are never matched
            val exceptBook = exceptBookList.find { b ->
                !author.isNullOrEmpty()
                        && author == b.author
                        && (name.isNullOrEmpty() || name == b.name)
            }
            // An except entry needs a non-empty author equal to its own, case included, plus
            // either no title given or an equal one.
            if (exceptBook != null) return null
            for (book in list) {
                // Match type 4: every comma-separated keyword must appear in the name or the author
                if (book.match == 4) {
                    // A null entry name gives an empty list, so matchName starts false. Example:
                    // "foo,bar" hits title "Foo and Bar", as both keywords occur ignoring case.
                    val nameList = book.name?.split(',').orEmpty()
                    var matchName = nameList.isNotEmpty()
                    nameList.forEach {
                        if ((name ?: "").contains(it, true)
                            || (author ?: "").contains(it, true)
                        ) {
                        } else {
                            matchName = false
                        }
                    }
                    if (matchName) {
                        return book
                    }

                    // Failing that, the author keywords are tried against the same two strings. A
                    // type 4 entry failing both never matches below, as the when blocks have no
                    // branch 4.
                    val authorList = book.author?.split(',').orEmpty()
                    var matchAuthor = authorList.isNotEmpty()
                    authorList.forEach {
                        if ((name ?: "").contains(it, true)
                            || (author ?: "").contains(it, true)
                        ) {
                        } else {
                            matchAuthor = false
                        }
                    }
                    if (matchAuthor) {
                        return book
                    }
                }

                // Author-only entries compare by match type ignoring case: 0 equal, 1 contains, 2
                // prefix, 3 suffix; entry "abc" with type 2 hits author "abcd".
                if (book.name.isNullOrEmpty()) {
                    if (!book.author.isNullOrEmpty() && !author.isNullOrEmpty()) {
                        when (book.match) {
                            0 -> if (author.equals(book.author, true)) return book
                            1 -> if (author.contains(book.author!!, true)) return book
                            2 -> if (author.startsWith(book.author!!, true)) return book
                            3 -> if (author.endsWith(book.author!!, true)) return book
                        }
                    }
                }
                // Named entries compare the title the same way, but only when the entry has no
                // author or one exactly equal to the given author.
                if (!book.name.isNullOrEmpty() && !name.isNullOrEmpty()) {
                    if (book.author.isNullOrEmpty() || book.author == author) {
                        when (book.match) {
                            0 -> if (name.equals(book.name, true)) return book
                            1 -> if (name.contains(book.name!!, true)) return book
                            2 -> if (name.startsWith(book.name!!, true)) return book
                            3 -> if (name.endsWith(book.name!!, true)) return book
                        }
                    }
                }
            }
            return null
        } finally {
            bookLock.readLock().unlock()
        }
    }

    /**
     * True when link contains any entry's link ignoring case; a null or empty link returns false
     * without locking.
     */
    private fun matchSite(link: String?, list: List<ConfForbidSite.Site>): Boolean {
        if (link.isNullOrEmpty()) return false
        try {
            siteLock.readLock().lock()
            for (site in list) {
                if (link.contains(site.link, true)) {
                    return true
                }
            }
        } finally {
            siteLock.readLock().unlock()
        }
        return false
    }

    /**
     * Empty input keeps the previous configuration. Unkept, rights and type 4 books all go to the
     * remove list, so one book can sit in several sublists.
     */
    fun addBookAll(list: List<ConfForbidBook.Book>) {
        if (list.isEmpty()) return
        try {
            bookLock.writeLock().lock()
            bookList.clear()
            bookList.addAll(list)
            removeBookList.clear()
            rightsBookList.clear()
            exceptBookList.clear()
            for (b in list) {
                if (!b.keep || b.rights || b.match == 4) {
                    removeBookList.add(b)
                }
                if (b.rights) {
                    rightsBookList.add(b)
                }
                if (b.except) {
                    exceptBookList.add(b)
                }
            }
        } finally {
            bookLock.writeLock().unlock()
        }
    }

    /**
     * Same rules as addBookAll; only sites without keep go to the remove list.
     */
    fun addSiteAll(list: List<ConfForbidSite.Site>) {
        if (list.isEmpty()) return
        try {
            siteLock.writeLock().lock()
            siteList.clear()
            siteList.addAll(list)
            removeSiteList.clear()
            for (site in list) {
                if (!site.keep) {
                    removeSiteList.add(site)
                }
            }
        } finally {
            siteLock.writeLock().unlock()
        }
    }

    fun isSiteForbid(link: String?): Boolean = matchSite(link, siteList)

    fun needBookForbid(name: String?, author: String?): ConfForbidBook.Book? =
        matchBook(name, author, bookList)

    /**
     * Both title and author must be non-empty, else null without locking.
     */
    fun needBookRemove(name: String?, author: String?): ConfForbidBook.Book? =
        if (name.isNullOrEmpty() || author.isNullOrEmpty()) {
            null
        } else {
            matchBook(name, author, removeBookList)
        }

    fun needBookRights(name: String?, author: String?): ConfForbidBook.Book? =
        matchBook(name, author, rightsBookList)

    fun needSiteRemove(link: String?): Boolean = matchSite(link, removeSiteList)
}
