package com.rendalin.miiread.ui.presenter.contract

import com.briletec.bookread.data.model.book.BookSearch
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView

/** One finder kind of a source: its books, page by page. */
interface FinderDetailContract {
    interface Presenter : IPresenter {
        /** Loads the first page unless a page is loaded or loading already. */
        fun refreshOnCreate()

        fun refresh()

        fun loadMore()
    }

    interface View : IView {
        /** The first page; [isAll] when there are no more. */
        fun refreshFinish(books: List<BookSearch>, isAll: Boolean)

        /** A next page (only books not shown yet); [isAll] when there are no more. */
        fun loadMoreFinish(books: List<BookSearch>, isAll: Boolean)

        fun loadError(refresh: Boolean, msg: String?)
    }
}
