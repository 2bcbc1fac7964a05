package com.rendalin.miiread.ui.presenter

import com.google.android.material.snackbar.Snackbar
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.presenter.contract.SourceReplaceContract
import com.briletec.bookread.data.model.source.SourceFilter
import com.briletec.bookread.work.SourceFilterMgr
import com.briletec.bookread.data.FileHelp
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.observer.SingleSimpleObserver
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Presenter of SourceFilterAct: stores, removes and imports the content replace rules
 * (table source_filter) through SourceFilterMgr.
 */
class SourceReplacePresenter : MvpPresenter<SourceReplaceContract.View>(), SourceReplaceContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun detachView() {
        disposables.clear()
        mView = null
    }

    /**
     * Removes one rule and offers to put it back through the view's snackbar. The row itself is
     * taken out of the list by the caller (ReplaceRegAdapter), so the list is only reloaded when
     * the rule is put back.
     */
    override fun delData(filter: SourceFilter?) {
        filter ?: return
        SourceFilterMgr.remove(filter)
        val snack = mView?.getSnackBar("已删除：${filter.name ?: ""}", Snackbar.LENGTH_LONG) ?: return
        snack.setAction("撤销") {
            // The stored row is gone, so the rule goes back as a new row with the same content.
            filter.pid = null
            SourceFilterMgr.save(filter)
            mView?.refresh()
        }
        snack.show()
    }

    override fun delData(filters: List<SourceFilter>) {
        if (filters.isEmpty()) return
        val removed = filters.toList()
        SourceFilterMgr.remove(removed)
        mView?.refresh()
        val snack = mView?.getSnackBar("已删除${removed.size}条规则", Snackbar.LENGTH_LONG) ?: return
        snack.setAction("撤销") {
            removed.forEach { it.pid = null }
            SourceFilterMgr.save(removed)
            mView?.refresh()
        }
        snack.show()
    }

    /**
     * Stores the list in its current order: each rule's index becomes its position, starting at 1
     * (0 means "not placed yet" to SourceFilterMgr).
     */
    override fun saveData(filters: List<SourceFilter>) {
        filters.forEachIndexed { i, filter -> filter.index = i + 1 }
        SourceFilterMgr.save(filters)
    }

    /**
     * [data] is the JSON of the rules or a URL that serves it.
     */
    override fun importDataS(data: String?) {
        val single = SourceFilterMgr.importFilters(data)
        if (single == null) {
            mView?.toast("导入内容为空")
            return
        }
        mView?.snack("正在导入规则，请稍后...", Snackbar.LENGTH_INDEFINITE)
        single.subscribe(importObserver())
    }

    /**
     * [path] is a file path or a content URI; its text is imported like [importDataS] does.
     */
    override fun importDataSLocal(path: String?) {
        if (path.isNullOrEmpty()) {
            mView?.toast("未选择文件")
            return
        }
        val appContext = context()?.applicationContext ?: return
        mView?.snack("正在导入规则，请稍后...", Snackbar.LENGTH_INDEFINITE)
        Single.fromCallable { FileHelp.readText(appContext, path) }
            .flatMap { SourceFilterMgr.importFilters(it) ?: Single.error(Exception("文件内容为空")) }
            .compose(RxUtil.singleIO())
            .subscribe(importObserver())
    }


    private fun importObserver() = object : SingleSimpleObserver<Boolean>() {
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            disposables.add(d)
        }

        override fun onSuccess(t: Boolean) {
            mView?.hideSnack()
            mView?.toast(if (t) "导入成功" else "格式不对，导入失败")
            mView?.refresh()
        }

        override fun onError(e: Throwable) {
            mView?.hideSnack()
            mView?.toast(e.message ?: "导入失败")
        }
    }
}
