/*
 * Searches the bookmarks of one shelved book and gives the matches to the attached view.
 * getBookmarks filters on an io thread and delivers on the main thread, calling onBookmarkListGet
 * and then onSearchFinished. attachView and detachView tie RxBus registration to the view's
 * lifetime.
 */
package com.rendalin.miiread.ui.presenter

import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.rendalin.miiread.ui.presenter.contract.BookChapterMarkContract
import com.briletec.bookread.data.model.book.BookMark
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.data.observer.SimpleObserver
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BookChapterMarkPresenter : MvpPresenter<BookChapterMarkContract.View>(), BookChapterMarkContract.Presenter {
    override fun attachView(iView: IView) {
        super.attachView(iView)

        //注册rxbus
        RxBus.get().register(this)
    }

    override fun detachView() {
        //解除注册
        RxBus.get().unregister(this)
        mView = null
    }


    override fun getBookmarks(durBookPath: String?, query: String?) {
        Observable.create { emitter: ObservableEmitter<List<BookMark>> ->
            val markBeans: ArrayList<BookMark> = ArrayList();
            val shelf = BookMgr.getShelf(durBookPath)
            // A bookmark matches when its chapter name or its content contains query, so query
            // "ring" keeps a mark in chapter "Spring". Both fields and query are asserted
            // non-null, so a null throws and the view gets only onSearchFinished through onError.
            shelf?.bookInfo?.bookMarkList?.let { bookMarks ->
                for (bookmark in bookMarks) if (bookmark.chapterName!!.contains(query!!) || bookmark.content!!.contains(query)) markBeans.add(bookmark)
            }
            // If no shelf is found, no list is emitted, and onComplete still ends the search.
            if (shelf != null) emitter.onNext(markBeans)
            emitter.onComplete()
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<BookMark>>() {
                    override fun onError(e: Throwable) {
                        mView?.onSearchFinished()
                    }

                    override fun onNext(bookmarkBeans: List<BookMark>) {
                        mView?.onBookmarkListGet(bookmarkBeans)
                    }

                    override fun onComplete() {
                        mView?.onSearchFinished()
                    }
                })
    }
}
