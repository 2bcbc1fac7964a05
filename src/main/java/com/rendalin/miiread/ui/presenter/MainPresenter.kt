/*
 * Runs the main screen's background work: adding books from pasted URLs, clearing the shelf,
 * importing book sources and refer entries, and backups. Each operation is an RxJava chain that
 * does its storage or network work off the main thread and reports back through the view's toast,
 * snack or updateGroup. Registering with RxBus in attachView lets the annotated methods receive
 * autoBackup, restoreBookSourceFromServer and UPDATE_GROUP posts, and detachView unregisters them.
 * Adding a book or clearing the shelf posts UPDATE_GROUP, which this presenter receives itself and
 * forwards to the view.
 */
package com.rendalin.miiread.ui.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.contoller.file.DataBackup
import com.rendalin.miiread.ui.model.NetBookModel
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.rendalin.miiread.ui.presenter.contract.MainContract
import com.briletec.bookread.data.Urls
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.bookread.work.SourceMgr
import com.briletec.bookread.work.SourceReferMgr
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.observer.SimpleObserver
import com.briletec.libapparch.data.observer.SingleSimpleObserver
import com.briletec.libapputil.StringUtils
import com.briletec.libfirewall.AppCrackMgr
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URL

class MainPresenter : MvpPresenter<MainContract.View>(), MainContract.Presenter {

    /**
     * Turns one line into at most one BookShelf. Blank lines and URLs that are already stored
     * complete without an item. A line that URL cannot parse fails the stream.
     */
    private fun addBookUrlO(bookUrl: String): Observable<BookShelf> =
        Observable.create { emitter ->
            if (StringUtils.isTrimEmpty(bookUrl)) {
                emitter.onComplete()
                return@create
            }
            val url = URL(bookUrl)
            // only books that are not stored yet are emitted
            if (BookRepo.getInfo(bookUrl) == null) {
                val bookShelf = BookShelf(tag = String.format("%1s://%2s", url.protocol, url.host),
                    noteUrl = url.toString(),
                    chapterIndex = 0,
                    chapterPage = 0,
                    groupId = mView?.getGroupId() ?: 0L,
                    lastRead = System.currentTimeMillis()
                )
                emitter.onNext(bookShelf)
            }
            emitter.onComplete()
        }

    override fun addBookUrl(urls: String?) {
        // A null argument throws here. Trimming every character up to and including space removes
        // control characters as well as blanks at both ends.
        val bookUrls = urls!!
            .trim { it <= ' ' }
        if (TextUtils.isEmpty(bookUrls)) return
        // Each line is treated as one candidate URL.
        val split = bookUrls.split("\\n".toRegex()).toTypedArray()
        // The lines are flatMapped into one stream, so the first malformed URL ends it with
        // onError and the lines after it are not processed.
        Observable.fromArray(*split)
            .flatMap { this.addBookUrlO(it) }
            .compose(RxUtil.observableIO())
            .subscribe(object : SimpleObserver<BookShelf>() {
                override fun onNext(bookShelfBean: BookShelf) {
                    // Each new book starts its own fetch chain, so several URLs load independently
                    // of each other.
                    getBook(bookShelfBean)
                }

                override fun onError(e: Throwable) {
                    mView?.toast("网址格式不对")
                }
            })
    }

    override fun attachView(iView: IView) {
        super.attachView(iView)
        RxBus.get().register(this)
    }

    /**
     * Fetches the book info, then the chapter list, then saves the result. Each step runs only
     * after the previous one has emitted.
     */
    private fun getBook(shelf: BookShelf) {
        NetBookModel.getInstance()
            .getBookInfo(shelf)
            .flatMap { NetBookModel.getInstance().getChapterList(it) }
            .flatMap { saveBookToShelfO(it) }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleObserver<BookShelf>() {
                override fun onNext(value: BookShelf) {
                    // A book whose info has no chapterUrl counts as failed, even though the chain
                    // has already saved it.
                    if (value.bookInfo?.chapterUrl == null) {
                        mView?.toast("添加书籍失败")
                    } else {
                        // clearBookshelf posts the same -1024L. upGroup on this presenter receives
                        // it and passes it to the view.
                        RxBus.get().post("UPDATE_GROUP", -1024L)
                        mView?.toast("添加书籍成功")
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.toast("添加书籍失败" + e.message)
                }
            })
    }

    /**
     * Runs the save when the chain reaches this step, then passes the same shelf object on
     * unchanged.
     */
    private fun saveBookToShelfO(bookShelf: BookShelf): Observable<BookShelf> {
        return Observable.create { e ->
            BookMgr.saveShelf(bookShelf)
            e.onNext(bookShelf)
            e.onComplete()
        }
    }

    @SuppressLint("CheckResult")
    @Subscribe(tags = [Tag("autoBackup")], thread = EventThread.MAIN_THREAD)
    fun autoBackup(backup: Boolean?) { // todo backup 用/不用？
        // The posted value is not read, so every autoBackup post triggers the automatic backup.
        DataBackup.backupAutomatic()
    }

    override fun clearBookshelf() {
        // Only a successful clear posts UPDATE_GROUP. A failure shows its message, or the
        // throwable's text when the message is null.
        Single.create<Boolean> { emitter ->
            BookMgr.clearShelf()
            emitter.onSuccess(true)
        }.compose(RxUtil.singleIO())
            .subscribe(object : SingleSimpleObserver<Boolean?>() {
                override fun onSuccess(value: Boolean?) {
                    RxBus.get().post("UPDATE_GROUP", -1024L)
                }

                override fun onError(e: Throwable) {
                    mView?.toast(e.message ?: e.toString())
                }
            })
    }

    override fun detachView() {
        RxBus.get().unregister(this)
    }

    override fun importSource(url: String?, vararg snack: Boolean) {
        // Only the first flag counts. When none is passed, or it is false, both the progress
        // snackbar and the result snackbars are skipped.
        if (snack.isNotEmpty() && snack[0]) {
            mView?.snack("正在更新书源, 请稍后...", -1)
        }
        SourceMgr.importSource(url)
            .compose(RxUtil.singleIO())
            .subscribe(object : SingleSimpleObserver<List<SourceMbs>?>() {
                override fun onSuccess(sourceMbs: List<SourceMbs>?) {
                    if (snack.firstOrNull() != true) return
                    // A null or empty result is reported as a failed import.
                    if (sourceMbs.isNullOrEmpty()) {
                        mView?.snack("导入失败", -1)
                    } else {
                        mView?.snack("更新了${sourceMbs.size}个书源", -1)
                    }
                }

                override fun onError(e: Throwable) {
                    if (snack.firstOrNull() != true) return
                    mView?.snack(e.message, -1)
                }
            })
    }

    override fun importSourceRefer(url: String) {
        // Only a true result records the current refer version as the previous one. A false result
        // leaves both values unchanged.
        SourceReferMgr.importRefers(url).subscribe(object : SingleSimpleObserver<Boolean>() {
            override fun onSuccess(value: Boolean) {
                if (value) {
                    AppConf.referVerPrev = AppConf.referVerCurr
                }
            }
        })
    }

    //region: restore
    @SuppressLint("CheckResult")
    @Subscribe(tags = [Tag("restoreBookSourceFromServer")], thread = EventThread.MAIN_THREAD)
    fun restoreBookSourceFromServer(snack: Boolean?) {
        // A null flag throws here. Otherwise it becomes the snack argument of importSource.
        importSource(Urls.getBookSourceUrl(AppCrackMgr.checkCrack() != null, AppCrackMgr.redirectUrl), snack!!)
    }

    override fun backupDataSimple(notify: Boolean, includeAll: Boolean) {
        val backupSingle = DataBackup.backup(includeAll)
        // When notify is true, a false result and an error both show the same failure message.
        if (notify) {
            backupSingle
                .subscribe(object : SingleSimpleObserver<Boolean>() {
                    override fun onSuccess(success: Boolean) {
                        if (success) {
                            mView?.toast(getString(R.string.backup_local_success))
                        } else {
                            mView?.toast(getString(R.string.backup_local_fail))
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView?.toast(getString(R.string.backup_local_fail))
                    }
                })
        }
    }
    //endregion

    //region: rxbus
    @Subscribe(tags = [Tag("UPDATE_GROUP")], thread = EventThread.MAIN_THREAD)
    fun upGroup(groupId: Long?) {
        // A post carrying a null group id throws here.
        mView?.updateGroup(groupId!!)
    }
    //endregion
}
