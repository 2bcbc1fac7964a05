/*
 * Mirrors the chapter contract for bookmarks: the presenter queries by key and url, and the view
 * gets the list between start and finish signals.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.briletec.bookread.data.model.book.BookMark

interface BookChapterMarkContract {
    interface Presenter : IPresenter {
        fun getBookmarks(key: String?, url: String?)
    }

    interface View : IView {
        fun onBookmarkListGet(bookmarks: List<BookMark>?)

        fun onSearchStart()

        fun onSearchFinished()
    }
}
