/*
 * Search screen contract. The presenter runs a paged search for a key, given the books already
 * shelved, and can stop it. The view supplies the input field and adapter, and receives results,
 * completion, error and forbidden-list callbacks.
 */
package com.rendalin.miiread.ui.presenter.contract

import android.widget.EditText
import com.rendalin.miiread.ui.adps.BookAdapter
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.conf.ConfForbidBook

interface BookSearchContract {

    interface Presenter : IPresenter {
        val page: Int
        fun initPage()

        fun toSearchBooks(key: String?, existBooks: List<BookShelf>?, fromError: Boolean?)

        fun stopSearch()
    }

    interface View : IView {
        fun getEdtContent(): EditText?

        fun getBookAdapter(): BookAdapter?

        fun searchBook(content: String?)

        fun refreshSearchBook()

        /**
         * Because findLast is vararg, callers may pass zero or more values, so implementations
         * must handle an empty array.
         */
        fun loadMoreSearchBook(books: List<BookSearch>, vararg findLast: Boolean)

        val searchedBookCount: Int

        fun refreshFinish(noMore: Boolean)

        fun loadMoreFinish(noMore: Boolean)

        fun searchBookError(refresh: Boolean)

        fun loadForbidList(forbids: List<ConfForbidBook.Book>?)
    }

}
