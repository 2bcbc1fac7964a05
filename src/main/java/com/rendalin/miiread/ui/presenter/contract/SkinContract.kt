/*
 * Declares the skin list contract: the presenter's getSkinList starts the request, and the view
 * receives either the list or a Throwable.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.briletec.bookread.data.model.Skin

/**
 * @Desc Skin
 */
interface SkinContract {

    interface View : IView {
        fun handleGetSkinListSuccess(skins: List<Skin>)

        fun handleGetSkinListErr(e: Throwable)
    }

    interface Presenter : IPresenter {
        fun getSkinList()
    }
}
