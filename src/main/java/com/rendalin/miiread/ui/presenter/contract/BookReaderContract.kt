/*
 * Defines the reading screen's presenter and view pair. The view calls the presenter to load the
 * book, manage bookmarks and shelf membership, save progress, cache chapters, and switch or
 * disable sources. The presenter reports page, style, source and read-aloud changes back through
 * the view's refresh and aloud callbacks.
 */
package com.rendalin.miiread.ui.presenter.contract

import android.app.Activity
import com.rendalin.miiread.service.TtsAction
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.rendalin.miiread.ui.presenter.BookReaderPresenter
import com.briletec.bookread.data.model.book.BookMark
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.source.SourceMbs

interface BookReaderContract {

    interface Presenter : IPresenter {
        fun initData(first: Boolean, key: String?)

        fun getBookSource(): SourceMbs?

        fun getBookShelf(): BookShelf?

        fun saveBookmark(bookmark: BookMark?)

        fun removeBookmark(bookmark: BookMark?)

        /**
         * The listener type is nested inside the concrete BookReaderPresenter, so this contract
         * depends on that class.
         */
        fun addToShelf(listener: BookReaderPresenter.OnAddListener?)

        fun removeFromShelf()

        fun openBookFromOther(activity: Activity)

        fun saveReadProgress()

        fun getBookAdded(): Boolean

        fun cacheChapter(start: Int, end: Int)

        fun changeSource(newBookSearch: BookSearch?)

        fun disableSource()
    }

    interface View : IView {
        fun finish()
        fun openBook()
        fun refresh(fromPref: Boolean)
        fun openBookFromOther()

        fun refreshSourceName()
        fun refreshReadStyle()
        fun refreshPage()
        fun skipToChapter(chapterPos: Int, pos: Int)

        fun keepScreenOnChange(keepScreen: Int)
        fun menuUpdate()

        fun getNoteUrl(): String?
        fun showBookmark(bookmark: BookMark?)

        /**
         * Implementations inherit the default of false for isAloudLoading and, by Kotlin rules,
         * may not declare their own default.
         */
        fun aloudStateUpdate(action: TtsAction?, isAloudLoading: Boolean = false)
        fun aloudTimerUpdate(minutes: Int)
        fun aloudLengthForPageLoader(length: Int)
        fun aloudStartForPageLoader(pageIndex: Int)
        fun aloudMediaButton()

        /**
         * Takes the previous shelf entry as oldBookShelf, while sourceChapterUpdate takes the
         * current one.
         */
        fun sourceChanged(oldBookShelf: BookShelf?)
        fun sourceChapterUpdate(currentBookShelf: BookShelf?)
    }

}
