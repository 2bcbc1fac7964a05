/*
 * Downloads a skin file for the attached view: it writes into a temporary file next to the skin's
 * local path and renames it there when the download completes. attachView registers the presenter
 * with RxBus, and detachView unregisters it and disposes any running download. The disposable
 * field blocks a second download while one runs, and the download's own subscription replaces it.
 * Progress and errors go to the view; success also posts the final path on RxBus under
 * "SKIN_DOWNLOAD_OK".
 */
package com.rendalin.miiread.ui.presenter

import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.rendalin.miiread.ui.presenter.contract.SkinDetailContract
import com.briletec.bookread.data.ConfKeys
import com.briletec.bookread.data.model.Skin
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.download.DownloadUtil
import com.briletec.libapparch.data.download.JsListener
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.io.InputStream

class SkinDetailPresenter : MvpPresenter<SkinDetailContract.View>(),
    SkinDetailContract.Presenter {

    /**
     * Non-null and not disposed means a download is in progress; downloadSkin checks this before
     * starting.
     */
    var disposable: Disposable? = null

    override fun attachView(iView: IView) {
        super.attachView(iView)
        RxBus.get().register(this)
    }

    override fun detachView() {
        RxBus.get().unregister(this)
        disposable?.let {
            // An already disposed subscription stays in the field, which downloadSkin treats the
            // same as no download.
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
                disposable = null
            }
        }
    }

    override fun downloadSkin(skin: Skin?) {
        disposable?.let {
            // While an earlier download is still active, the call is ignored, so this presenter
            // never runs two downloads at once.
            if (!disposable!!.isDisposed) {
                return
            }
        }
        val skinDirectory = File(ConfKeys.BOOK_SKIN_PATH)
        if (!(skinDirectory.exists() && skinDirectory.isDirectory)) {
            skinDirectory.mkdirs()
        }
        // A null skin throws here, so callers must pass a non-null skin.
        val apkFile = File(skin!!.localPath)
        val listener = object : JsListener {
            override fun onStartDownload(length: Long) {
            }

            override fun onProgress(progress: Int) {
                mView?.handleDownloadSkinProgress(progress)
            }

            override fun onFail(errorInfo: String) {
                mView?.handleDownloadSkinErr()
                disposable!!.dispose()
            }

        }
        val downloadUtil = DownloadUtil("https://github.com", listener)
        // For example, a localPath of a.apk downloads into a.apk.temp until the rename in
        // onComplete.
        val tempFile = File(apkFile.absolutePath + ".temp")
        try {
            tempFile.createNewFile()

            // The emitter is never used; the Observable only runs the download on the schedulers
            // set by RxUtil.observableIO().
            disposable = Observable.create<InputStream> {
                downloadUtil.download(skin.url!!, tempFile, object : Observer<InputStream> {
                    override fun onSubscribe(d: Disposable) {
                        // Replacing the outer subscription means later dispose calls act on the
                        // download's own subscription.
                        disposable = d
                    }


                    override fun onNext(inputStream: InputStream) {

                    }


                    override fun onError(e: Throwable) {
                        mView?.handleDownloadSkinErr()
                        tempFile.deleteOnExit()
                        disposable!!.dispose()
                    }


                    override fun onComplete() {
                        // The view and RxBus hear of success only when the rename works; a failed
                        // rename reports nothing.
                        if (tempFile.renameTo(apkFile)) {
                            mView?.handleDownloadSkinSuccess(apkFile.absolutePath)
                            RxBus.get().post("SKIN_DOWNLOAD_OK", apkFile.absolutePath)
                        }
                        tempFile.deleteOnExit()
                        disposable!!.dispose()
                    }
                })
            }
                .compose(RxUtil.observableIO())
                .subscribe()
        } catch (e: IOException) {
            e.printStackTrace()
            mView?.handleDownloadSkinErr()
        }
    }
}
