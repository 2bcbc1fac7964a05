/*
 * Runs a book search across many sources, one page at a time, with a fixed number of parallel
 * chains, and reports results and completion to an OnSearchListener. initSearchTasks builds one
 * SearchTask per enabled source. search then starts threadsNum chains; each takes the next
 * unclaimed source from a shared index and runs its request on the pool. When that request
 * answers, fails, times out or is disposed, the chain moves on to the next source. The last chain
 * to run past the end settles the outcome and posts callbacks to the main thread, while a watcher
 * thread disposes requests that run too long.
 */
package com.rendalin.miiread.data.repo

import android.os.Handler
import android.os.Looper
import android.util.Pair
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.model.NetBookModel
import com.briletec.bookread.data.ForbidMgr
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.conf.ConfForbidBook
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapputil.ToastUtil
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class BookSearchRepo(private val searchListener: OnSearchListener) {

    /**
     * Most listener callbacks are posted here so they run on the main thread, but checkIsExist,
     * loadMoreSearchBook and getItemCount are called directly on Rx computation threads.
     */
    private val handler = Handler(Looper.getMainLooper())

    //线程数
    private val threadsNum: Int by lazy { AppConf.threadNum }

    //当前页数
    private var page = 0

    //是否正在搜索
    @Volatile
    private var isRunning = false

    //查询成功源个数
    private var searchSuccessNum = 0

    //搜索线程池
    private val executorService: ExecutorService by lazy {
        // Requests subscribe on this pool through scheduler, so at most threadsNum source requests
        // run at the same time.
        Executors.newFixedThreadPool(threadsNum)
    }
    private val scheduler: Scheduler by lazy {
        Schedulers.from(executorService)
    }

    //搜索任务
    private val searchTasks = ArrayList<SearchTask>()
    /**
     * Shared cursor into searchTasks, starting at -1 for each search; it is advanced only inside
     * the synchronized searchOnTask.
     */
    @Volatile
    private var searchTaskIndex = 0

    /**
     * Guards both handle collections and stopSearch's state change, because onSubscribe, the
     * watcher thread, resetSearch and stopSearch touch them from different threads.
     */
    private val searchTaskLock = ReentrantLock()
    /**
     * Holds every in-flight subscription so that stopSearch and resetSearch can cancel them all at
     * once; it is replaced after each dispose because a disposed CompositeDisposable disposes
     * anything later added to it.
     */
    private var searchTaskHandles1 = CompositeDisposable()
    /**
     * Holds the same subscriptions, each paired with its subscribe time in milliseconds, for the
     * age check in startSearchTaskCheck.
     */
    private val searchTaskHandles2 = ArrayList<Pair<Long, Disposable>>()
    private val searchTaskChecker = CompositeDisposable()

    /**
     * Holds one source's state: tag holds the source URL passed to the request. hasMore becomes
     * false once the source returns nothing new, fails, times out or is cut off, and such a source
     * is skipped on later pages.
     */
    class SearchTask {
        var tag: String? = null
        var hasMore: Boolean? = null
    }

    interface OnSearchListener {
        fun searchBookError(isError: Boolean)
        fun refreshFinish(isEmpty: Boolean)
        fun loadMoreFinish(isAll: Boolean)

        fun getItemCount(): Int

        fun checkIsExist(bean: BookSearch): Boolean

        fun loadMoreSearchBook(books: List<BookSearch>, forbidBooks: List<ConfForbidBook.Book>)

        fun reset()
    }

    /**
     * Keeps only enabled sources, in list order, and marks each as having more; call it before
     * search, since an empty list makes search end at once.
     */
    fun initSearchTasks(sourceBeanList: List<SourceMbs>) {
        searchTasks.clear()
        for (bean in sourceBeanList) {
            if (bean.enable) {
                val searchTask = SearchTask()
                searchTask.tag = bean.bookSourceUrl
                searchTask.hasMore = true
                searchTasks.add(searchTask)
            }
        }
    }

    /**
     * Once a second, while a search runs, disposes any request subscribed more than 15 s ago,
     * which is shorter than the 30 s Rx timeout. The request then counts as failed.
     */
    private fun startSearchTaskCheck() {
        if (searchTaskChecker.isDisposed) {
            return
        }
        searchTaskChecker.add(RxUtil.asyncWatcher({
            while (isRunning) {
                try {
                    try {
                        searchTaskLock.lock()
                        // Expired pairs are collected first and removed after the loop, because
                        // removing from searchTaskHandles2 while iterating it would throw.
                        val list: MutableList<Pair<Long, Disposable>> = ArrayList()
                        val currentTimeMillis = System.currentTimeMillis()
                        for (pair in searchTaskHandles2) {
                            // For example, a request subscribed at 1,000 ms and checked at 16,500
                            // ms is 15,500 ms old, which exceeds 15,000, so it is disposed.
                            if (currentTimeMillis - pair.first > 15 * 1000) {
                                pair.second.dispose()
                                list.add(pair)
                            }
                        }
                        searchTaskHandles2.removeAll(list)
                    } catch (e: Throwable) {
                        // On a failure the lock is released before rethrowing; the outer catch
                        // prints the error and the loop keeps running.
                        searchTaskLock.unlock()
                        throw e
                    }
                    searchTaskLock.unlock()
                    // The sleep comes after the unlock, so the lock is never held during the
                    // one-second pause.
                    Thread.sleep(1000L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }))
    }

    private fun stopSearchTaskCheck() {
        if (!searchTaskChecker.isDisposed) {
            searchTaskChecker.dispose()
        }
    }

    /**
     * Cancels all in-flight requests and marks every source as having more; page returns to 0, so
     * the next search with fromError false runs page 1 and resets the listener. It does not change
     * isRunning.
     */
    fun resetSearch() {
        try {
            searchTaskLock.lock()
            searchTaskHandles1.dispose()
            searchTaskHandles1 = CompositeDisposable()
            searchTaskHandles2.clear()
            page = 0
            for (searchTask in searchTasks) {
                searchTask ?: continue
                searchTask.hasMore = true
            }
        } finally {
            searchTaskLock.unlock()
        }
    }

    fun onDestroy() {
        stopSearch()
        executorService.shutdown()
        try {
            if (!executorService.awaitTermination(0, TimeUnit.MILLISECONDS)) {
                executorService.shutdownNow()
            }
        } catch (ie: InterruptedException) {
            ie.printStackTrace()
        } finally {
            executorService.shutdownNow()
        }
    }

    /**
     * fromError must not be null. If it is false, the next page is fetched; if it is true, the
     * current page is retried. Because page 1 blocks on a task posted to the main thread, this
     * must be called off the main thread or get() never returns.
     */
    fun search(content: String, bookShelves: List<BookShelf>, fromError: Boolean?) {
        if (isRunning) {
            return
        }
        isRunning = true
        if (!fromError!!) {
            page++
        }
        // A retry before any page has run (fromError true while page is 0) still fetches page 1.
        if (page == 0) {
            page = 1
        }
        if (page == 1) {
            // The reset runs on the main thread before the sources start, so no hit lands before it and is wiped.
            FutureTask { searchListener.reset() }.also { handler.post(it) }.get()
        }
        if (searchTasks.isEmpty()) {
            // No request starts: the user is told no source is selected, and both finish callbacks
            // report that nothing more is coming.
            handler.post {
                ToastUtil.show(R.string.no_url_source_selected)
                searchListener.refreshFinish(true)
                searchListener.loadMoreFinish(true)
            }
            return
        }
        searchSuccessNum = 0
        // Starting at -1 makes the first increment in searchOnTask claim index 0; each of the
        // threadsNum calls below starts one chain on the next source.
        searchTaskIndex = -1
        for (i in 0 until threadsNum) {
            searchOnTask(content, bookShelves)
        }
        startSearchTaskCheck()
    }

    fun stopSearch() {
        if (!isRunning) {
            return
        }
        try {
            searchTaskLock.lock()
            // Every chain checks isRunning before claiming a source, so clearing it here stops
            // them from going on once their current request is cancelled.
            isRunning = false
            searchTaskHandles1.dispose()
            searchTaskHandles1 = CompositeDisposable()
            searchTaskHandles2.clear()
            // Finish callbacks are posted with true so the UI stops its refresh and load-more
            // states.
            handler.post {
                searchListener.refreshFinish(true)
                searchListener.loadMoreFinish(true)
            }
            stopSearchTaskCheck()
        } finally {
            searchTaskLock.unlock()
        }
    }

    /**
     * It is synchronized on this, so only one chain at a time advances the index or makes the
     * final decision. Its own recursive calls re-enter the lock.
     */
    @Synchronized
    private fun searchOnTask(content: String, bookShelves: List<BookShelf>) {
        if (!isRunning) {
            return
        }
        searchTaskIndex++
        val startTime = System.currentTimeMillis()
        if (searchTaskIndex < searchTasks.size) {
            val task = searchTasks[searchTaskIndex]
            // A source that is already exhausted is skipped by claiming the next index within the
            // same chain.
            if (task.hasMore != true) {
                searchOnTask(content, bookShelves)
                return
            }
            // Each response is handled on a computation thread. A request with no answer in 30 s
            // errors through the timeout and so reaches onError.
            NetBookModel.getInstance()
                .searchOtherBook(content, page, task.tag)
                .subscribeOn(scheduler)
                .observeOn(Schedulers.computation())
                .timeout(30, TimeUnit.SECONDS)
                // A request that the age check disposes before it answers fails as onError does,
                // so its chain goes on; off the disposing thread, which holds searchTaskLock.
                .doOnDispose {
                    if (isRunning) Schedulers.computation().scheduleDirect {
                        task.hasMore = false
                        searchOnTask(content, bookShelves)
                    }
                }
                .subscribe(object : Observer<Any> {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // A failed or timed-out source is dropped from later pages, and the chain
                        // moves to the next source.
                        task.hasMore = false
                        searchOnTask(content, bookShelves)
                    }

                    override fun onComplete() {

                    }

                    override fun onNext(o: Any) {
                        onNext(o as List<BookSearch>)
                    }

                    fun onNext(bookSearchList: List<BookSearch>) {
                        // An empty page means the source has no more results.
                        if (bookSearchList.isEmpty()) {
                            task.hasMore = false
                            searchOnTask(content, bookShelves)
                            return
                        }
                        val filterBook: MutableList<BookSearch> = ArrayList()
                        val forbidFilteredBooks: MutableList<ConfForbidBook.Book> = ArrayList()
                        for (bookSearch in bookSearchList) {
                            // A book that needs rights stays in the results, and its rights record
                            // is passed along separately; only a book that matches a forbid entry
                            // is dropped.
                            val needRights: ConfForbidBook.Book? =  ForbidMgr
                                .needBookRights(bookSearch.name, bookSearch.author)
                            if (needRights != null) {
                                forbidFilteredBooks.add(needRights)
                            }
                            val needForbid: ConfForbidBook.Book? = ForbidMgr
                                .needBookForbid(bookSearch.name, bookSearch.author)
                            if (needForbid == null) {
                                filterBook.add(bookSearch)
                            }
                        }
                        // Results that arrive after stopSearch are discarded, and this chain ends
                        // here.
                        if (!isRunning) {
                            return
                        }
                        // This counts any non-empty response, even one whose books were all
                        // forbidden.
                        searchSuccessNum++
                        if (filterBook.isNotEmpty()) {
                            // The conversion to int happens before the division, so a search
                            // taking 2,750 ms is recorded as 2 seconds.
                            val time = (System.currentTimeMillis() - startTime).toInt() / 1000
                            for (filterItem in filterBook) {
                                filterItem.searchTime = time
                                val urlList: MutableList<String?> = ArrayList(bookShelves.size)
                                for (bookShelf in bookShelves) {
                                    urlList.add(bookShelf.noteUrl)
                                }
                                // A result whose noteUrl matches a book already on the shelf is
                                // marked as the current source.
                                if (urlList.contains(filterItem.noteUrl)) {
                                    filterItem.currentSource = true
                                }
                            }
                            // If the listener already holds the first book of this page, the
                            // source is taken to be repeating itself; the page is dropped and the
                            // source is marked exhausted.
                            if (!searchListener.checkIsExist(filterBook.get(0))) {
                                searchListener.loadMoreSearchBook(filterBook, forbidFilteredBooks)
                            } else {
                                task.hasMore = false
                            }
                        } else {
                            task.hasMore = false
                        }
                        searchOnTask(content, bookShelves)
                    }

                    override fun onSubscribe(d: Disposable) {
                        try {
                            searchTaskLock.lock()
                            // The handle is recorded in both collections under the lock, because
                            // the watcher thread iterates searchTaskHandles2 at the same time.
                            searchTaskHandles1.add(d)
                            searchTaskHandles2.add(
                                Pair.create(
                                    System.currentTimeMillis(),
                                    d
                                )
                            )
                        } finally {
                            searchTaskLock.unlock()
                        }
                    }
                })
        } else {
            // Each of the threadsNum chains ends with one call past the last index; only the last
            // of those calls ends the search, so results still on their way are kept.
            if (!isRunning || searchTaskIndex < searchTasks.size + threadsNum - 1) {
                return
            }
            isRunning = false
            // Nothing was found on this page and the list is empty: page 1 reports an error with
            // true, and later pages report it with false.
            if (searchSuccessNum == 0 && searchListener.getItemCount() == 0) {
                if (page == 1) {
                    handler.post { searchListener.searchBookError(true) }
                } else {
                    handler.post { searchListener.searchBookError(false) }
                }
            } else {
                if (page == 1) {
                    handler.post { searchListener.refreshFinish(false) }
                }
                // Load-more stays available if any source still has more pages; otherwise the
                // listener is told that everything has been loaded.
                for (searchTask in searchTasks) {
                    if (searchTask.hasMore!!) {
                        handler.post { searchListener.loadMoreFinish(false) }
                        return
                    }
                }
                handler.post { searchListener.loadMoreFinish(true) }
            }
        }
    }
}
