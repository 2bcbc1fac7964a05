/*
 * Builds the list for the finder screen. On a background thread it gathers the enabled refer
 * entries and the user book sources that have a discovery rule, wraps them as ItemFinder rows
 * under header Group rows, and passes the list to the view on the main thread. Attaching a view
 * subscribes to the FinderRefresh bus event, which reruns the load. The disposable field ensures
 * that only one load runs at a time.
 */
package com.rendalin.miiread.ui.presenter

import android.widget.Toast
import com.rendalin.miiread.ui.model.ItemFinder
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.rendalin.miiread.ui.presenter.contract.FinderContract
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SourceMgr
import com.briletec.bookread.work.SourceReferMgr
import com.briletec.bookread.work.model.FinderChild
import com.briletec.bookread.work.model.FinderGroup
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.observer.SimpleObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FinderPresenter : MvpPresenter<FinderContract.View<FinderGroup, FinderChild>>(),
    FinderContract.Presenter {
    /**
     * Non-null while a load is running. It is set in onSubscribe and cleared once the result or
     * error has been handled, so initData can ignore calls that overlap a running load.
     */
    private var disposable: Disposable? = null

    override fun attachView(iView: IView) {
        super.attachView(iView)
        // After attach, every FinderRefresh post reloads the list. The subscription is keyed by
        // this presenter, so detachView can remove it.
        RxBus2.subscribe(this, RxBus2Tags.FinderRefresh::class.java) {
            initData()
        }
    }

    override fun detachView() {
        RxBus2.unsubscribe(this)
        mView = null
    }


    override fun initData() {
        // A refresh that arrives while a load is running is dropped rather than queued.
        if (disposable != null) return
        Observable.create<Any> { emitter ->
            val dataS = ArrayList<Any>()
            val sourceReferList = SourceReferMgr.listEnable()
            val sourceMbList = SourceRepo.listSourceFinder()
            // The header with id 0 is added only when at least one refer entry exists, so an empty
            // section shows no header.
            if (sourceReferList.isNotEmpty()) {
                dataS.add(ItemFinder.Group(0, "官方站"))
            }
            for (sourceRefer in sourceReferList) {
                dataS.add(ItemFinder.SourceRefer(sourceRefer))
            }
            var user = false
            for (bookSource in sourceMbList) {
                // Sources tagged with either of these groups are left out of the list entirely.
                if (bookSource.containsGroup("删除", "失效")) {
                    continue
                }
                if (!bookSource.ruleFindUrl.isNullOrEmpty()) {
                    try {
                        bookSource.ruleFindUrl?.split("(&&|\n)+".toRegex())?.let {
                            if (it.isNotEmpty()) {
                                val f = it[0]
                                if (f.trim().isNotEmpty()) {
                                    // If the first entry has no ::, find[1] throws, and the catch
                                    // below tags the source instead of adding a row.
                                    var find = f.split("::".toRegex())
                                    val child = FinderChild()
                                    child.sourceName = bookSource.bookSourceName!!
                                    child.sourceUrl = bookSource.bookSourceUrl!!
                                    child.kindName = find[0]
                                    child.kindUrl = find[1]
                                    val group = FinderGroup()
                                    group.source = bookSource
                                    group.sourceName = bookSource.bookSourceName!!
                                    group.sourceUrl = bookSource.bookSourceUrl!!
                                    // The header with id 1 is added once, just before the first
                                    // user source row, so it is absent when no source qualifies.
                                    if (!user) {
                                        user = true
                                        dataS.add(ItemFinder.Group(1, "用户源"))
                                    }
                                    dataS.add(ItemFinder.Source(group, child))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A rule that throws while being parsed marks its source with an error
                        // group and persists it. The loop then continues with the next source.
                        bookSource.addGroup("发现规则语法错误")
                        SourceMgr.save(bookSource)
                    }
                }
            }
            // The whole list goes out as one emission, so the view receives it in a single
            // updateUI call.
            emitter.onNext(dataS)
            emitter.onComplete()
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<Any>() {
                override fun onNext(o: Any) {
                    if (o is List<*>) {
                        // filterIsInstance drops anything that is not an ItemFinder before it
                        // reaches the view.
                        mView?.updateUI(o.filterIsInstance<ItemFinder>())
                    }
                    // Clearing the field here reopens initData for the next refresh.
                    disposable!!.dispose()
                    disposable = null
                }

                override fun onError(e: Throwable) {
                    // The error is shown only if an attached view still provides a context.
                    mView?.context()?.let { Toast.makeText(it, e.message, Toast.LENGTH_SHORT).show() }
                    disposable!!.dispose()
                    disposable = null
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The handle is stored as soon as the chain subscribes, so the guard in
                    // initData treats the load as running from this point on.
                    disposable = d
                }
            })
    }

}
