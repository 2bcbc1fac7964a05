package com.rendalin.miiread.ui.model

import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.data.RxBus2
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Looks up the latest chapter of books in their sources (the book_search rows) in the
 * background: each one's book page, and its chapter list when the page names no latest chapter.
 * Each changed row is saved and posted as BookSourceUpdateItem; BookSourceUpdateFinish ends a run.
 * AppConf.threadNum lookups run at once, on MApp's shelf scheduler.
 */
class UpLastChapterModel private constructor() {

    companion object {
        /** The running model, if any (MApp stops it when the app goes to the background). */
        @JvmStatic
        var model: UpLastChapterModel? = null
            private set

        /** Search rows checked within this time are left out of a whole-shelf run. */
        private const val FRESH_MILLIS = 30 * 60 * 1000L

        @JvmStatic
        @Synchronized
        fun getInstance(): UpLastChapterModel = model ?: UpLastChapterModel().also { model = it }
    }

    private val disposables = CompositeDisposable()

    private val scheduler: Scheduler
        get() = try {
            MApp.getInstance().shelfScheduler
        } catch (e: Throwable) {
            null
        } ?: Schedulers.io()

    /**
     * Checks the latest chapter of each of [list]; without a list, the source rows of every online
     * shelf book that were not checked in the last half hour.
     */
    @JvmOverloads
    fun startUpdate(list: List<BookSearch>? = null) {
        val source: Observable<BookSearch> = if (list != null) {
            Observable.fromIterable(ArrayList(list))
        } else {
            Observable.fromCallable {
                val now = System.currentTimeMillis()
                (BookMgr.listShelf() ?: emptyList())
                    .filter { it.tag != BookShelf.LOCAL_TAG && it.updateAllow }
                    .flatMap { BookRepo.listSearch(it.bookInfo?.name, it.bookInfo?.author) ?: emptyList() }
                    .filter { now - it.updateTime > FRESH_MILLIS }
            }.flatMapIterable { it }
        }
        val threads = AppConf.threadNum.coerceAtLeast(1)
        disposables.add(
            source.subscribeOn(scheduler)
                .flatMap({ book -> update(book) }, threads)
                .subscribe({ book ->
                    RxBus2.post(RxBus2Tags.BookSourceUpdateItem(book))
                }, {
                    RxBus2.post(RxBus2Tags.BookSourceUpdateFinish())
                }, {
                    RxBus2.post(RxBus2Tags.BookSourceUpdateFinish())
                })
        )
    }

    /** The row with its latest chapter; a source that fails gives nothing. */
    private fun update(book: BookSearch): Observable<BookSearch> {
        val shelf = BookMgr.getShelf(book)?.clone() ?: return Observable.empty()
        shelf.noteUrl = book.noteUrl
        shelf.tag = book.tag
        shelf.lastChapter = null
        return NetBookModel.getInstance().getBookInfo(shelf)
            .flatMap { s ->
                if (!s.lastChapter.isNullOrEmpty()) Observable.just(s)
                else NetBookModel.getInstance().getChapterList(s)
            }
            .map { s ->
                // A copy is saved and posted: the caller's row (a screen's list item) keeps its
                // old chapter until the screen takes the new one from the post.
                book.copy(lastChapter = s.lastChapter ?: book.lastChapter, updateTime = System.currentTimeMillis())
                    .also { BookRepo.saveSearch(it) }
            }
            .subscribeOn(scheduler)
            .onErrorResumeNext(Observable.empty())
    }

    /** Stops the running lookups; the next getInstance makes a new model. */
    fun onDestroy() {
        disposables.dispose()
        synchronized(UpLastChapterModel) {
            if (model === this) model = null
        }
    }
}
