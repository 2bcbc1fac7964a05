/*
 * Runs a book search across several sources through BookSearchModel and passes its callbacks on to
 * the view. The listener built in init caps results at 400 and splits each batch into books not
 * yet on the shelf and the rest. It also forwards the forbidden-book entries. toSearchBooks starts
 * a search or continues one. attachView subscribes to source refresh events, which rebuild the
 * model's engines from SourceMgr.listEnable(). detachView unsubscribes and destroys the model.
 */
package com.rendalin.miiread.ui.presenter

import android.content.Context
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.rendalin.miiread.ui.model.BookSearchModel
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.rendalin.miiread.ui.presenter.contract.BookSearchContract
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.conf.ConfForbidBook
import com.briletec.bookread.work.SourceMgr
import com.briletec.libapparch.data.RxBus2

class BookSearchPresenter(context: Context?) : MvpPresenter<BookSearchContract.View>(), BookSearchContract.Presenter {

    private var durSearchKey: String? = null
    private var startThisSearchTime: Long = 0
    private val bookShelfS: MutableList<BookShelf> = ArrayList()
    private var existBooks: List<BookShelf> = emptyList()
    private var bookSearchModel: BookSearchModel?

    init {
        val onSearchListener = object : BookSearchModel.OnSearchListener {
            override fun loadMoreFinish(finish: Boolean) {
                mView?.loadMoreFinish(finish)
            }

            override fun loadMoreSearchBook(value: MutableList<BookSearch>, forbidList: List<ConfForbidBook.Book>) {
                // Once the view holds 400 or more books, the whole batch is passed with false and
                // the forbid list is not forwarded.
                if ((mView?.searchedBookCount ?: 0) >= 400) {
                    mView?.loadMoreSearchBook(value, false)
                    return;
                }
                // 最多显示400本
                val min = Math.min(400 - (mView?.searchedBookCount ?: 0), value.size)
                val searchBooks = ArrayList<BookSearch>();
                for (i in 0 until min) {
                    val item = value[i]
                    var isExist = false;
                    for (existBook in existBooks) {
                        // A result counts as already shelved only when both its name and its
                        // author equal those of a book in existBooks.
                        if (existBook?.bookInfo?.name == item.name && existBook?.bookInfo?.author == item.author) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) searchBooks.add(value[i])
                }
                // Accepted books are sent with true. After removeAll, value holds the unchecked
                // tail and any shelved duplicates, and these are sent with false, so the view
                // receives every book of the batch.
                mView?.loadMoreSearchBook(searchBooks, true) // 显示合格匹配内容
                value.removeAll(searchBooks)
                mView?.loadMoreSearchBook(value, false)
                mView?.loadForbidList(forbidList)
            }

            override fun refreshFinish(finish: Boolean) {
                mView?.refreshFinish(finish)
            }

            override fun refreshSearchBook() {
                mView?.refreshSearchBook()
            }

            override fun searchBookError(error: Boolean) {
                mView?.searchBookError(error)
                bookSearchModel?.stopSearch()
            }

            override fun checkIsExist(value: BookSearch): Boolean {
                // TODO 完成查重
                return false;
            }

            override fun getItemCount(): Int {
                // Asserts that a view is attached, so reading the adapter's search list while
                // detached throws.
                return mView?.bookAdapter!!.search.size
            }
        }
        bookSearchModel = BookSearchModel(context, onSearchListener)
    }

    override fun attachView(iView: IView) {
        super.attachView(iView)

        //注册rxbus
        RxBus.get().register(this)

        // 订阅RxBus2
        RxBus2.subscribe(this, RxBus2Tags.SourceRefresh::class.java) {
            // Rebuilds the model's engines from the currently enabled sources; listEnable() is
            // asserted non-null.
            bookSearchModel?.initSearchEngineS(SourceMgr.listEnable()!!)
        }
    }

    override fun detachView() {
        //解除注册
        RxBus.get().unregister(this)

        // 反订阅
        RxBus2.unsubscribe(this)

        bookSearchModel?.onDestroy()
    }

    override fun getPage(): Int {
        return bookSearchModel!!.page
    }

    override fun initPage() {
        bookSearchModel?.page = 0
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("search_book")])
    fun searchBook(searchKey: String?) {
        mView?.searchBook(searchKey)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("sourceListChange")])
    fun sourceListChange(change: Boolean?) {
        bookSearchModel?.initSearchEngineS(SourceMgr.listEnable()!!)
    }

    override fun stopSearch() {
        bookSearchModel?.stopSearch()
    }

    /**
     * A non-null key starts a new search: it records the key, stamps the current time on the model
     * and renews it. A null key reuses the previous key and timestamp.
     */
    override fun toSearchBooks(key: String?, existBooks: MutableList<BookShelf>?, fromError: Boolean?) {
        key?.let {
            durSearchKey = it
            startThisSearchTime = System.currentTimeMillis()
            bookSearchModel?.setSearchTime(startThisSearchTime)
            bookSearchModel?.searchReNew()
        }
        // existBooks is stored for the duplicate check in loadMoreSearchBook, and a null argument
        // clears it.
        this.existBooks = existBooks ?: emptyList()
        bookSearchModel?.search(durSearchKey, startThisSearchTime, existBooks, fromError)
    }

    companion object {
        private const val BOOK = 2;
    }
}
