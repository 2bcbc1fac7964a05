/*
 * Loads the bookshelf for one group on an IO thread, keeps it in bookShelfBeans behind a
 * read-write lock and pushes it to the attached view, and can then refresh each online book's
 * chapter list with several chains that share one index. When every chain has run past the end of
 * the list, the names of failed books are toasted and the shelf is loaded again without a refresh.
 * Removing books runs in the background, and a snackbar action saves clones of the removed books
 * back. RxBus events, which arrive only between attachView and detachView, forward refresh checks
 * to the view and start queuing chapter downloads.
 */
package com.rendalin.miiread.ui.presenter

import android.text.TextUtils
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.service.DownloadService
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.NetBookModel
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.rendalin.miiread.ui.presenter.contract.ShelfContract
import com.rendalin.miiread.utils.BookCoverUtil
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.download.DownloadBook
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.observer.SingleSimpleObserver
import com.briletec.libapputil.NetworkUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.math.min

class ShelfPresenter : MvpPresenter<ShelfContract.View>(), ShelfContract.Presenter {
    /**
     * The latest loaded shelf list. Reads take the read lock, and the only write happens under the
     * write lock in queryShelf. It stays null until the first load succeeds.
     */
    var bookShelfBeans: List<BookShelf>? = null
        get() {
            lock.read {
                return field
            }
        }
        private set
    /**
     * Remembered so that the reload at the end of a refresh pass asks for the same group.
     */
    private var groupId: Long = 0
    /**
     * Names of books whose refresh failed during the current pass. A name can be null when the
     * book has no bookInfo. The list is emptied on a refreshing query and after its names are
     * toasted.
     */
    private val errBooks: MutableList<String?> = ArrayList()
    /**
     * Shared cursor for all refresh chains. It is set to -1 before a pass, so the first increment
     * points at index 0.
     */
    private var refreshIndex = 0
    /**
     * Number of concurrent refresh chains in the current pass. The end test in refreshBookshelf
     * uses it to tell when the last chain has finished.
     */
    private var threadsNum = 6
    /**
     * Set when any refreshed book ends with more chapters than before. It is reset by a refreshing
     * query.
     */
    private var hasUpdate = false
    private val compositeDisposable = CompositeDisposable()
    /**
     * The write holder may also take the read lock, which ReentrantReadWriteLock permits. This
     * lets the onSuccess callback call the getter and startRefreshBook while it still holds the
     * write lock.
     */
    private val lock = ReentrantReadWriteLock()
    override fun attachView(iView: IView) {
        super.attachView(iView)
        RxBus.get().register(this)
    }

    override fun detachView() {
        RxBus.get().unregister(this)
        // Cleared, not disposed, so a presenter attached again with a recreated view still runs
        // its refresh chains.
        compositeDisposable.clear()
    }

    @Subscribe(
        thread = EventThread.MAIN_THREAD,
        tags = [Tag("LIST_SHELF_REFRESH_TIME_CHECK")]
    )
    /**
     * The !! throws if the event is posted with a null payload.
     */
    fun listShelfRefreshTimeCheck(check: Boolean?) {
        mView?.listShelfRefreshTimeCheck(check!!)
    }

    override fun queryShelf(needRefresh: Boolean, groupId: Long) {
        this.groupId = groupId
        // Only a refreshing query clears the state of the previous pass. The reload at the end of
        // a pass passes false, so it keeps the state and does not start another pass.
        if (needRefresh) {
            hasUpdate = false
            errBooks.clear()
        }
        Single.create { emitter: SingleEmitter<List<BookShelf>> ->
            // -1 lists the books of every group
            val books = if (groupId == -1L) {
                BookMgr.listShelf()
            } else {
                BookMgr.listShelf(groupId)
            }
            // A null result from BookMgr becomes an empty list, so the view is told about an empty
            // shelf rather than getting an error.
            emitter.onSuccess(books ?: emptyList())
        }
            .compose(RxUtil.singleIO())
            .subscribe(object : SingleSimpleObserver<List<BookShelf>?>() {
                override fun onSuccess(value: List<BookShelf>?) {
                    // The list is replaced and the refresh is started under the write lock, so no
                    // chain can read a half-swapped list.
                    lock.write {
                        if (value != null) {
                            bookShelfBeans = value
                            mView?.refreshShelves(bookShelfBeans!!)
                            if (needRefresh) {
                                startRefreshBook()
                            }
                        } else {
                            mView?.refreshError("no data got")
                        }
                        // A pending removal list stored in AppConf is passed to the view once and
                        // then cleared, so a later query does not report it again.
                        AppConf.apply {
                            val willRemove = forbidBookWillRemove
                            if (!willRemove.isNullOrEmpty()) {
                                mView?.forbidWillRemove(willRemove)
                                forbidBookWillRemove = null
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mView?.refreshError(NetworkUtil.getErrorTip(10003))
                }
            })
    }

    @Subscribe(
        thread = EventThread.MAIN_THREAD,
        tags = [Tag("REFRESH_BOOKSHELF")]
    )
    fun refreshBookshelfByGroup(groupId: Long?) {
        // The !! throws if the event is posted with a null payload.
        mView?.refreshShelves(groupId!!)
    }

    override fun removeShelf(removeMap: Map<String, BookShelf>, successAction: () -> Unit) {
        Single.create { emitter: SingleEmitter<Map<String, BookShelf>> ->
            val rollbackMap = LinkedHashMap<String, BookShelf>()
            for ((key, value) in removeMap) {
                // If a removal throws partway, the books already removed stay removed, and the
                // error path shows only a toast with no restore action.
                BookMgr.removeShelf(value, true)
                // A clone is stored so that the restore action saves a separate copy of each book.
                rollbackMap[key] = value.clone()
            }
            emitter.onSuccess(rollbackMap)
        }
            .compose(RxUtil.singleIO())
            .subscribe(object : SingleSimpleObserver<Map<String, BookShelf>>() {
                override fun onSuccess(value: Map<String, BookShelf>) {
                    successAction.invoke()
                    RxBus.get().post("UPDATE_GROUP", -1024L)
                    // The snackbar count is the number of rollback entries, which equals the
                    // number of books removed.
                    mView?.newSnack(
                        getString(R.string.shelf_remove_success, value.size),
                        Snackbar.LENGTH_LONG
                    )
                        ?.setAction(R.string.btn_restore) { view: View? ->
                            Single.create { emitter: SingleEmitter<Boolean> ->
                                for ((_, value) in value) {
                                    // The restore action saves each clone back on an IO thread and
                                    // then posts the same UPDATE_GROUP event so that group views
                                    // reload.
                                    BookMgr.saveShelf(value)
                                }
                                emitter.onSuccess(true)
                            }
                                .compose(RxUtil.singleIO())
                                .subscribe(object : SingleSimpleObserver<Boolean>() {
                                    override fun onSuccess(value: Boolean) {
                                        super.onSuccess(value)
                                        RxBus.get().post("UPDATE_GROUP", -1024L)
                                        mView?.toast("书籍恢复成功")
                                    }

                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        mView?.toast("书籍恢复失败")
                                    }
                                })
                        }
                        ?.setActionTextColor(
                            SkinMgr.getColor(
                                mView?.context(),
                                SkinMgr.ResourcesName.control_active_clr
                            )
                        )?.show()
                }

                override fun onError(e: Throwable) {
                    mView?.toast("书籍删除失败")
                }
            })
    }

    private fun startRefreshBook() {
        lock.read {
            if (mView?.context() == null || bookShelfBeans.isNullOrEmpty()) return
            // The number of chains is capped by the book count. For example, threadNum 6 with 4
            // books starts 4 chains, and a threadNum of 0 starts no chain, so no reload follows.
            threadsNum = min(AppConf.threadNum, bookShelfBeans!!.size)
            refreshIndex = -1
            for (i in 1..threadsNum) {
                refreshBookshelf()
            }
        }
    }

    // Each running chain takes the next book; once all chains have run past the end, the shelf is reloaded
    @Synchronized
    private fun refreshBookshelf() {
        lock.read {
            // Each call takes one index. A skipped book recurses at once in the same chain, so one
            // chain may consume several indices in a row.
            if (++refreshIndex < bookShelfBeans!!.size) {
                val bookShelfBean = bookShelfBeans!![refreshIndex]
                // Local books, books in group 2 and books with updateAllow turned off are not
                // fetched.
                val skipMode = bookShelfBean.tag == BookShelf.LOCAL_TAG
                        || bookShelfBean.groupId == 2L ||
                        !bookShelfBean.updateAllow
                if (skipMode) {
                    refreshBookshelf()
                } else {
                    // The chapter count is captured before the fetch, so a larger count afterwards
                    // marks the pass as having updates.
                    val chapterNum = bookShelfBean.chapterCountFix
                    bookShelfBean.isLoading = true
                    mView?.refreshBook(bookShelfBean.noteUrl)
                    NetBookModel.getInstance().getChapterList(bookShelfBean)
                        .flatMap { nBookShelf: BookShelf ->
                            saveBookToShelfO(
                                nBookShelf
                            )
                        }
                        .subscribeOn(MApp.getInstance().shelfScheduler)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                            Observer<BookShelf> {
                            override fun onSubscribe(d: Disposable) {
                                compositeDisposable.add(d)
                            }

                            override fun onNext(value: BookShelf) {
                                value.errorMsg?.let {
                                    mView?.toast(it)
                                    value.errorMsg = null
                                }
                                bookShelfBean.isLoading = false
                                if (chapterNum < bookShelfBean.chapterCountFix) {
                                    hasUpdate = true
                                }
                                mView?.refreshBook(bookShelfBean.noteUrl)
                                // Success and error both continue the chain, so one failing book
                                // does not stop the pass.
                                refreshBookshelf()
                            }

                            override fun onError(e: Throwable) {
                                errBooks.add(bookShelfBean.bookInfo?.name)
                                String.format(
                                    "%1s: %2s",
                                    bookShelfBean.bookInfo?.name,
                                    e.message
                                )
                                bookShelfBean.isLoading = false
                                mView?.refreshBook(bookShelfBean.noteUrl)
                                refreshBookshelf()
                            }

                            override fun onComplete() {}
                        })
                }
            } else if (refreshIndex >= (bookShelfBeans!!.size + threadsNum - 1)) {
                if (errBooks.size > 0) {
                    mView?.toast(TextUtils.join("、", errBooks) + " 更新失败！")
                    errBooks.clear()
                }
                queryShelf(false, groupId)
            }
        }
    }

    @Subscribe(tags = [Tag("downloadAll")], thread = EventThread.MAIN_THREAD)
    fun downloadAll(downloadNum: Int) {
        // An event from the bus never restricts the download to books marked updateNewer.
        downloadAll(downloadNum, false)
    }

    private fun downloadAll(downloadNum: Int, onlyNew: Boolean) {
        // The null check is only a gate. DownloadAllTask reads the list again under the lock when
        // it runs.
        lock.read {
            if (bookShelfBeans == null || mView?.context() == null) {
                return
            }
        }
        // The scan and the queuing run off the calling thread, as a task handed to RxUtil.
        RxUtil.asyncTask(DownloadAllTask(onlyNew, downloadNum))
    }

    private inner class DownloadAllTask(private val onlyNew: Boolean, private val downloadNum: Int) : () -> Unit {
        override fun invoke() {
            // A reference to the list is taken under the lock, and the iteration then runs after
            // the lock is released.
            val books = lock.read { bookShelfBeans!! }
            for (bookShelf: BookShelf in books) {
                // Local books are never queued. When onlyNew is set, only books flagged
                // updateNewer are considered.
                if (bookShelf.tag != BookShelf.LOCAL_TAG && (!onlyNew || bookShelf.updateNewer)) {
                    val chapterNum: Int = bookShelf.chapterCountFix
                    // The chapters are loaded from the repository so that getChapter(j) can check
                    // the cache. A null result becomes an empty list.
                    bookShelf.bookInfo?.chapterList = BookRepo.listChapters(bookShelf.noteUrl)?.toMutableList() ?: mutableListOf()
                    // The scan starts at the book's current chapter and stops at the first chapter
                    // that is not cached.
                    for (j: Int in bookShelf.chapterIndex until chapterNum) {
                        if (!BookMgr.isChapterCached(
                                bookShelf.bookInfo,
                                bookShelf.getChapter(j)
                            )
                        ) {
                            // If the first uncached chapter is the last one, nothing is queued for
                            // that book.
                            if (j < chapterNum - 1) {
                                val down: DownloadBook = DownloadBook()
                                down.bookName = bookShelf.bookInfo?.name
                                down.noteUrl = bookShelf.noteUrl
                                down.coverUrl = BookCoverUtil.getCoverUrl(
                                    bookShelf.bookInfo
                                )
                                down.start = j
                                // The range is inclusive and capped at the last chapter. For
                                // example, start 12 with downloadNum 50 and 100 chapters gives end
                                // 61. A downloadNum of 0 or less downloads through to the last
                                // chapter.
                                down.end = if (downloadNum > 0)
                                    min(
                                        chapterNum - 1,
                                        j + downloadNum - 1
                                    )
                                else
                                    chapterNum - 1
                                down.lastTime = System.currentTimeMillis()
                                DownloadService.addDownload(mView?.context(), down)
                                // The loaded chapter list is emptied once the download is queued,
                                // and the break stops scanning this book after its single queued
                                // range.
                                bookShelf.bookInfo?.chapterList = mutableListOf()
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    private fun saveBookToShelfO(bookShelf: BookShelf): Observable<BookShelf> {
        // The returned observable saves the book, emits it once and then completes. It runs on
        // whatever scheduler the refresh chain subscribes on.
        return Observable.create { emitter: ObservableEmitter<BookShelf> ->
            BookMgr.saveShelf(bookShelf)
            // The emitted book carries an empty chapter list, not the list that was fetched.
            bookShelf.bookInfo?.chapterList = mutableListOf()
            emitter.onNext(bookShelf)
            emitter.onComplete()
        }
    }

    companion object {
        val TAG = ShelfPresenter::class.java.simpleName
    }
}
