/*
 * Runs a book search over a chosen list of sources. Unlike the search screen's model, the repo
 * gets its search tasks only inside startSearch, which rebuilds them on every call. initSearch
 * must run first, or every search call is a no-op.
 */
package com.rendalin.miiread.data.vmodel

import com.rendalin.miiread.data.repo.BookSearchRepo
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.work.SourceMgr
import com.briletec.libapparch.data.RxUtil

class BookSourceVModel : BaseVModel() {
    private var bookSearchRepo: BookSearchRepo? = null
    internal var searchKey: String = ""
    internal val shelfBeans = mutableListOf<BookShelf>()

    fun destroySearch() {
        bookSearchRepo?.onDestroy()
    }

    fun initSearch(listener: BookSearchRepo.OnSearchListener) {
        bookSearchRepo = BookSearchRepo(listener)
    }

    @Synchronized
    fun startSearch(sourceList: List<SourceMbs>? = null) {
        if (searchKey.isEmpty()) return
        RxUtil.asyncTask {
            bookSearchRepo?.resetSearch()
            // A null sourceList falls back to all enabled sources.
            bookSearchRepo?.initSearchTasks((sourceList ?: SourceMgr.listEnable()!!))
            bookSearchRepo?.search(searchKey, shelfBeans, false)
        }
    }

    @Synchronized
    fun stopSearch() {
        RxUtil.asyncTask {
            bookSearchRepo?.stopSearch()
        }
    }
}
