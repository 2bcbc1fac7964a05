/*
 * The presenter queries the shelf for a group and removes books. The view refreshes the whole list
 * or a single book, and shows errors or removal notices.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.briletec.bookread.data.model.book.BookShelf

interface ShelfContract {

    interface Presenter : IPresenter {
        fun queryShelf(fromPref: Boolean, groupId: Long)

        /**
         * Completion is signalled through the success lambda rather than through a view method.
         */
        fun removeShelf(books: Map<String, BookShelf>, success: () -> Unit)
    }

    interface View : IView {
        fun refreshShelves(newBook: Long)

        fun refreshShelves(books: List<BookShelf>)

        fun refreshBook(noteUrl: String?)

        fun listShelfRefreshTimeCheck(savedRemovedList: Boolean)

        fun forbidWillRemove(msg: String?)

        fun refreshError(msg: String)
    }

}
