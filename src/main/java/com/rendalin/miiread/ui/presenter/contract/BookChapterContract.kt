/*
 * Pairs a presenter that loads a shelf entry's chapters, with an optional key, and a view that
 * receives the list plus search start and finish signals.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.data.model.book.BookShelf

interface BookChapterContract {

    interface Presenter : IPresenter {
        fun getBookChapters(bookShelf: BookShelf?, key: String?)
    }

    interface View : IView {
        fun onBookChapterGet(chapters: List<BookChapter>?)

        fun onSearchStart()

        fun onSearchFinished()
    }

}
