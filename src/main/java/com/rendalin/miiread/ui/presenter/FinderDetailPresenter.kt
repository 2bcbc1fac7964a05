/*
 * Pages through the books of one finder kind. Page 1 comes from refresh and page + 1 from
 * loadMore; both go through load, which fetches on the io scheduler with a 30 second timeout and
 * delivers on the main thread. The fields page, loading, loaded and bookUrls are shared by every
 * load, and only a successful result moves page forward. detachView drops the running load and
 * resets the flags, so the next refreshOnCreate fetches again.
 */
package com.rendalin.miiread.ui.presenter

import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.work.model.FinderChild
import com.rendalin.miiread.ui.model.NetBookModel
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.presenter.contract.FinderDetailContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/** Loads the books of one finder kind ([child]) through NetBookModel.findBook. */
class FinderDetailPresenter(private val child: FinderChild) : MvpPresenter<FinderDetailContract.View>(),
    FinderDetailContract.Presenter {

    private val disposables = CompositeDisposable()
    private val bookUrls = HashSet<String>()
    /**
     * The last page delivered, not the last one asked for; a failed loadMore leaves it unchanged,
     * so the next call asks for the same page again.
     */
    private var page = 0
    private var loading = false
    private var loaded = false

    override fun refreshOnCreate() {
        if (!loaded && !loading) refresh()
    }

    override fun refresh() {
        // Dropping a pending load here keeps its late result from landing after this refresh.
        disposables.clear()
        loading = false
        load(1)
    }

    override fun loadMore() {
        // Ignored while a load is running, so two next-page requests never overlap.
        if (!loading) load(page + 1)
    }

    private fun load(nextPage: Int) {
        loading = true
        disposables.add(
            NetBookModel.getInstance().findBook(child.kindUrl, nextPage, child.sourceUrl)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    loading = false
                    loaded = true
                    page = nextPage
                    if (nextPage == 1) bookUrls.clear()
                    // Set.add is false for a noteUrl already seen, so only new books pass; e.g.
                    // page 1 gives [a, b], then page 2 gives [b, c] and fresh is [c].
                    val fresh: List<BookSearch> = list.filter { bookUrls.add(it.noteUrl) }
                    // A page that only repeats the books shown is the end of the kind.
                    val isAll = fresh.isEmpty()
                    if (nextPage == 1) mView?.refreshFinish(fresh, isAll) else mView?.loadMoreFinish(fresh, isAll)
                }, { e ->
                    loading = false
                    mView?.loadError(nextPage == 1, e.message)
                })
        )
    }

    /** The view is gone: pending loads stop, and a new view loads the kind again. */
    override fun detachView() {
        disposables.clear()
        loading = false
        loaded = false
    }
}
