/*
 * Backs a book search screen: it holds the search key, the matching shelf list and a LiveData of
 * search-history entries, and hands the actual search to a BookSearchRepo. The repo is null until
 * initSearch runs, so earlier calls to startSearch, stopSearch or destroySearch do nothing. A
 * source-refresh bus event rebuilds the repo's tasks from the enabled sources, and onCleared
 * removes that subscription. History reads and writes run as background tasks and publish results
 * with postValue.
 */
package com.rendalin.miiread.data.vmodel

import androidx.lifecycle.MutableLiveData
import com.rendalin.miiread.data.repo.BookSearchRepo
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.book.BookSearchLogs
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.bookread.work.SourceMgr
import com.briletec.ext.runAwait
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.RxUtil

class BookSearchVModel : BaseVModel() {
    /**
     * Passed as the type to every BookRepo search-log call here, so only records of this type are
     * read, saved or removed.
     */
    private val HISTORY_TYPE_BOOK = 2

    private var bookSearchRepo: BookSearchRepo? = null
    private var searchStartTime = 0L
    internal var searchKey: String = ""
    internal val shelfBeans = mutableListOf<BookShelf>()
    internal val historyData = MutableLiveData<List<BookSearchLogs>?>()

    init {
        // Subscribed once per instance and keyed by this, which is what onCleared unsubscribes;
        // events before initSearch are ignored because the repo is null.
        RxBus2.subscribe(this, RxBus2Tags.SourceRefresh::class.java) {
            bookSearchRepo?.initSearchTasks(SourceMgr.listEnable()!!)
        }
    }

    fun destroySearch() {
        bookSearchRepo?.onDestroy()
    }

    fun initSearch(listener: BookSearchRepo.OnSearchListener) {
        bookSearchRepo = BookSearchRepo(listener).apply { initSearchTasks(SourceMgr.listEnable()!!) }
    }

    override fun onCleared() {
        RxBus2.unsubscribe(this)
        super.onCleared()
    }

    /**
     * With needUpdate, saves the exact-key log with a new createTime first, then lists logs
     * matching the key wrapped in %, e.g. "sea" becomes "%sea%".
     */
    fun refreshHistory(needUpdate: Boolean = false) {
        RxUtil.asyncTask {
            if (needUpdate) {
                (BookRepo.getSearchLogs(HISTORY_TYPE_BOOK, searchKey)
                    ?: BookSearchLogs(searchKey, HISTORY_TYPE_BOOK)).also {
                    it.createTime = System.currentTimeMillis()
                    BookRepo.saveSearchLogs(it)
                }
            }
            historyData.postValue(
                BookRepo.listSearchLogs(
                    HISTORY_TYPE_BOOK,
                    "%${searchKey}%"
                )
            )
        }
    }

    @Throws(InterruptedException::class)
    fun reloadShelves() {
        // Runs through runAwait, which is why callers must handle the declared
        // InterruptedException.
        runAwait {
            shelfBeans.clear()
            BookMgr.listShelf(searchKey)?.let { shelfBeans.addAll(it) }
            // Every reloaded shelf starts with its loading flag cleared.
            shelfBeans.forEach { it.isLoading = false }
        }
    }

    /**
     * Null bean removes all logs matching the key and posts null only if at least one row went; a
     * given bean is removed alone, then the list reloads.
     */
    fun removeHistory(bean: BookSearchLogs? = null) {
        RxUtil.asyncTask {
            if (bean == null) {
                BookRepo.removeSearchLogs(HISTORY_TYPE_BOOK, "%${searchKey}%")
                    .takeIf { it > 0 }?.let { historyData.postValue(null) }
            } else {
                BookRepo.removeSearchLogs(bean).takeIf { it }?.let { refreshHistory() }
            }
        }
    }

    @Synchronized
    fun startSearch() {
        // An empty key starts nothing.
        if (searchKey.isEmpty()) return
        RxUtil.asyncTask {
            // The reset runs before the search on the same background task.
            bookSearchRepo?.resetSearch()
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
