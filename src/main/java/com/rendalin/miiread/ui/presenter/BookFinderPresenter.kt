/*
 * Builds the discovery list on an IO thread and hands it to the attached view on the main thread.
 * attachView subscribes to the refresh bus event so each event reruns initData, and detachView
 * unsubscribes and drops the view. initData merges enabled reference sources with user book
 * sources, adding two group headers only when both lists have entries, and keeps one child per
 * usable user source from the first entry of its find rule. The disposable field is the only
 * shared state: it is set on subscribe and cleared after a result or error, so a load requested
 * while another is running is skipped.
 */
package com.rendalin.miiread.ui.presenter

import OooO0Oo.OooO00o.Observable
import OooO0Oo.OooO00o.OoooO0O.OooO0Oo.MainScheduler
import OooO0Oo.OooO00o.OoooOO0.Disposable
import OooO0Oo.OooO00o.Oooooo0.IoScheduler
import android.widget.Toast
import com.rendalin.miiread.ui.model.ItemFinder
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.rendalin.miiread.ui.presenter.contract.BookFinderContract
import com.briletec.base.data.RxBus2
import com.briletec.base.data.SimpleObserver
import com.briletec.bookread.data.Bus2Tags
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SourceMgr
import com.briletec.bookread.work.SourceReferMgr
import com.briletec.bookread.work.model.FinderChild
import com.briletec.bookread.work.model.FinderGroup

class BookFinderPresenter : MvpPresenter<BookFinderContract.View<FinderGroup, FinderChild>>(), BookFinderContract.Presenter {

    /**
     * Non-null while a load is in flight; initData returns early in that case, and the observer
     * resets it to null when the load finishes.
     */
    private var disposable: Disposable? = null

    override fun attachView(iView: IView) {
        super.attachView(iView)
        RxBus2.subscribe(this, Bus2Tags.FinderRefresh::class.java) { initData() }
    }

    override fun detachView() {
        RxBus2.unsubscribe(this)
        mView = null
    }

    override fun initData() {
        // a load is already running
        if (disposable != null) return
        Observable.create<Any> { emitter ->
            val items = mutableListOf<ItemFinder>()
            val referList = SourceReferMgr.listEnable()
            val sourceList = SourceRepo.listSourceFinder()
            // Headers appear only when both lists are non-empty; for example, with 2 refers and 0
            // sources the list holds just the 2 refer items and no headers.
            if (referList.isNotEmpty() && sourceList.isNotEmpty()) {
                items.add(ItemFinder.Group(0, "官方站"))
            }
            referList.forEach {
                items.add(ItemFinder.SourceRefer(it))
            }
            if (referList.isNotEmpty() && sourceList.isNotEmpty()) {
                items.add(ItemFinder.Group(1, "用户源"))
            }
            sourceList.forEach {
                if (it.containsGroup("删除", "失效")) {
                    return@forEach
                }
                if (it.ruleFindUrl.isNullOrEmpty()) {
                    return@forEach
                }
                try {
                    // Entries are separated by runs of "&&" or newlines, so "A::u1&&\nB::u2"
                    // splits into "A::u1" and "B::u2", and only the first one becomes a child.
                    val sourceUrls = it.ruleFindUrl!!.split(Regex("(&&|\n)+"))
                    if (sourceUrls.isEmpty()) return@forEach
                    val children = mutableListOf<FinderChild>()
                    sourceUrls[0].also { firstUrl ->
                        if (firstUrl.trim().isEmpty()) return@forEach
                        // "name::url"
                        val findName = firstUrl.split(Regex("::"))
                        val finderChild = FinderChild().apply {
                            sourceName = it.bookSourceName!!
                            sourceUrl = it.bookSourceUrl!!
                            kindName = findName[0]
                            // An entry without "::" makes findName[1] throw, and the catch below
                            // then tags the source with an error group and saves it.
                            kindUrl = findName[1]
                        }
                        children.add(finderChild)
                        val finderGroup = FinderGroup().apply {
                            source = it
                            sourceName = it.bookSourceName!!
                            sourceUrl = it.bookSourceUrl!!
                        }
                        items.add(ItemFinder.Source(finderGroup, finderChild))
                    }
                } catch (e: Exception) {
                    it.addGroup("发现规则语法错误")
                    SourceMgr.save(it)
                }
            }
            emitter.onNext(items)
            emitter.onComplete()
        }.observeOn(MainScheduler.mainThread())
                .subscribeOn(IoScheduler.io())
                .subscribe(object : SimpleObserver<Any>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposable = d
                    }

                    override fun onNext(itemsF: Any) {
                        if (itemsF is List<*>) {
                            mView?.updateUI(itemsF as List<ItemFinder>)
                        }
                        // Clearing the field lets the next refresh event start a new load.
                        disposable!!.dispose()
                        disposable = null
                    }

                    override fun onError(e: Throwable) {
                        mView?.context()?.let { Toast.makeText(it, e.message, Toast.LENGTH_SHORT).show() }
                        disposable!!.dispose()
                        disposable = null
                    }
                })
    }
}
