/*
 * Presenter for the skin screen that registers with RxBus while a view is attached and unregisters
 * on detach. getSkinList loads skins through ConfMgr and passes either the list or the error to
 * the attached view.
 */
package com.rendalin.miiread.ui.presenter

import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.rendalin.miiread.ui.presenter.contract.SkinContract
import com.briletec.bookread.data.model.Skin
import com.briletec.bookread.work.ConfMgr
import com.briletec.libapparch.data.observer.SimpleObserver

class SkinPresenter : MvpPresenter<SkinContract.View>(), SkinContract.Presenter {
    override fun attachView(iView: IView) {
        super.attachView(iView)
        RxBus.get().register(this)
    }

    override fun detachView() {
        RxBus.get().unregister(this)
    }

    override fun getSkinList() {
        ConfMgr.loadConfSkin(object : SimpleObserver<List<Skin>>() {
            override fun onError(e: Throwable) {
                // The safe call drops the result when mView is null.
                mView?.handleGetSkinListErr(e)
            }

            override fun onNext(skins: List<Skin>) {
                mView?.handleGetSkinListSuccess(skins)
            }
        })
    }
}
