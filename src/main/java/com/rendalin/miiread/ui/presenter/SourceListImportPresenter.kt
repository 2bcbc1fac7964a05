package com.rendalin.miiread.ui.presenter

import com.google.android.material.snackbar.Snackbar
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.ui.model.NetBookModel
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.presenter.contract.SourceListImportContract
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SourceMgr
import com.briletec.bookread.data.FileHelp
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.observer.SingleSimpleObserver
import com.briletec.libapputil.PrefUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Presenter of the user-source tab SourceListImportFrag: imports sources (URL or JSON text, a
 * local file, a scanned QR text), removes them and checks them through the rule engine.
 */
class SourceListImportPresenter : MvpPresenter<SourceListImportContract.View>(),
    SourceListImportContract.Presenter {

    companion object {
        /** The word every source is searched for when the list is verified. */
        const val VERIFY_KEYWORD = "我的"

        /** How long one source may take to answer the verify search. */
        private const val VERIFY_TIMEOUT_SECONDS = 30L
    }

    private val disposables = CompositeDisposable()

    @Volatile
    private var verifying = false

    /**
     * MvpFrag detaches when the fragment's view goes and attaches only once, in onCreate, so the
     * view is kept for a view created again; only the running work is dropped.
     */
    override fun detachView() {
        disposables.clear()
        verifying = false
    }

    /**
     * [url] is a source-list URL or the JSON text itself (SourceMgr.importSource tells them
     * apart). The work, fetching included, runs off the main thread.
     */
    override fun importSource(url: String) {
        if (url.isBlank()) {
            mView?.snack("导入失败，内容为空")
            return
        }
        mView?.snack("正在导入书源，请稍后...", Snackbar.LENGTH_INDEFINITE)
        Single.defer { SourceMgr.importSource(url) }
            .compose(RxUtil.singleIO())
            .subscribe(importObserver())
    }

    /**
     * [path] is a file path (from FilePickAct) or a content URI (from the system picker). Its text
     * is imported like a pasted one.
     */
    override fun importSourceLocal(path: String) {
        val appContext = context()?.applicationContext ?: return
        mView?.snack("正在导入书源，请稍后...", Snackbar.LENGTH_INDEFINITE)
        Single.fromCallable { FileHelp.readText(appContext, path) }
            .flatMap { SourceMgr.importSource(it) }
            .compose(RxUtil.singleIO())
            .subscribe(importObserver())
    }


    private fun importObserver() = object : SingleSimpleObserver<List<SourceMbs>>() {
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            disposables.add(d)
        }

        // The report takes the place of the "正在导入" bar (the view keeps one snackbar and gives it
        // the new text and duration); hiding the bar first would drop the report with it.
        override fun onSuccess(t: List<SourceMbs>) {
            if (t.isEmpty()) {
                mView?.snack("没有导入可用的书源", Snackbar.LENGTH_LONG)
            } else {
                mView?.snack("成功导入${t.size}个书源", Snackbar.LENGTH_LONG)
            }
            mView?.onUiRefreshList()
        }

        override fun onError(e: Throwable) {
            mView?.snack(e.message ?: "导入失败", Snackbar.LENGTH_LONG)
        }
    }

    override fun removeSource(sourceMbs: SourceMbs) {
        removeSources(listOf(sourceMbs))
    }

    /**
     * Deletes the sources from their tables, reloads SourceMgr (which tells the finder and the
     * lists) and marks the bundled source version as not imported, as SourceMgr does for a single
     * removal.
     */
    override fun removeSources(sources: List<SourceMbs>) {
        if (sources.isEmpty()) return
        val removing = sources.toList()
        Single.fromCallable {
            removing.forEach { SourceRepo.removeSource(it) }
            SourceMgr.refresh()
            PrefUtil.put("pk_book_source_prev_version", 0)
            removing.size
        }
            .compose(RxUtil.singleIO())
            .subscribe(object : SingleSimpleObserver<Int>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onSuccess(t: Int) {
                    mView?.snack("已删除${t}个书源")
                    mView?.onUiRefreshList()
                }

                override fun onError(e: Throwable) {
                    mView?.snack(e.message ?: "删除失败")
                }
            })
    }

    /**
     * Searches [VERIFY_KEYWORD] on every unblocked source that has a search rule, AppConf.threadNum
     * at a time. A source that fails, times out or finds nothing is switched off (enable = false)
     * and put in the group 失效, which the help page tells the user to search for and the finder
     * skips; the others keep their state. Sources without a search rule (finder only) are not
     * checked.
     */
    override fun verifySource() {
        if (verifying) {
            mView?.snack("正在校验书源，请稍后...")
            return
        }
        val sources = SourceMgr.listUnblock()?.filter { !it.ruleSearchUrl.isNullOrEmpty() } ?: emptyList()
        if (sources.isEmpty()) {
            mView?.onUiVerifyFinish()
            return
        }
        verifying = true
        val total = sources.size
        var checked = 0
        val failed = mutableListOf<SourceMbs>()
        mView?.snack("正在校验书源 0/$total", Snackbar.LENGTH_INDEFINITE)
        Observable.fromIterable(sources)
            .flatMap({ source -> checkSource(source) }, AppConf.threadNum.coerceAtLeast(1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Pair<SourceMbs, Boolean>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: Pair<SourceMbs, Boolean>) {
                    checked++
                    if (!t.second) failed.add(t.first)
                    mView?.snack("正在校验书源 $checked/$total", Snackbar.LENGTH_INDEFINITE)
                }

                override fun onError(e: Throwable) {
                    verifying = false
                    mView?.snack(e.message ?: "书源校验失败")
                }

                override fun onComplete() {
                    failed.forEach {
                        it.enable = false
                        it.addGroup("失效")
                    }
                    // One write and one reload for the whole batch; refresh also tells the
                    // finder and the source lists.
                    SourceMgr.update(failed, true)
                    verifying = false
                    mView?.toast("${total - failed.size}个书源可用，${failed.size}个失效已停用")
                    mView?.onUiVerifyFinish()
                }
            })
    }

    private fun checkSource(source: SourceMbs): Observable<Pair<SourceMbs, Boolean>> {
        return NetBookModel.getInstance()
            .searchOtherBook(VERIFY_KEYWORD, 1, source.bookSourceUrl)
            .subscribeOn(Schedulers.io())
            .timeout(VERIFY_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .take(1)
            .map { list -> Pair(source, list.isNotEmpty()) }
            .defaultIfEmpty(Pair(source, false))
            .onErrorReturn { Pair(source, false) }
    }
}
