/*
 * Filters a shelf's chapter list by name on an io thread and returns the matches to the view on
 * the main thread. RxBus registration follows attachView and detachView. Each search ends in
 * onSearchFinished, after either a result list or an error.
 */
package com.rendalin.miiread.ui.presenter

import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.rendalin.miiread.ui.presenter.contract.BookChapterContract
import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.libapparch.data.observer.SimpleObserver
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BookChapterPresenter : MvpPresenter<BookChapterContract.View>(), BookChapterContract.Presenter {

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

    override fun getBookChapters(shelf: BookShelf?, query: String?) {
        Observable.create { emitter: ObservableEmitter<List<BookChapter>> ->
            val chapterBeans: ArrayList<BookChapter> = ArrayList()
            shelf?.chapterList?.let { bookchapters ->
                for (bookchapter in bookchapters) {
                    // Chapters with a null name are skipped instead of thrown on. Query is
                    // asserted non-null, so a null query throws only when some chapter has a name.
                    if (bookchapter.chapterName?.contains(query!!) == true)
                        chapterBeans.add(bookchapter)
                }
            }
            // An empty list is emitted even for a null shelf, so the view still gets a list and
            // onSearchFinished.
            emitter.onNext(chapterBeans)
            emitter.onComplete()
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<BookChapter>>() {
                    override fun onError(e: Throwable) {
                        mView?.onSearchFinished()
                    }

                    override fun onNext(bookChapters: List<BookChapter>) {
                        mView?.onBookChapterGet(bookChapters)
                        mView?.onSearchFinished()
                    }
                })

    }
}
