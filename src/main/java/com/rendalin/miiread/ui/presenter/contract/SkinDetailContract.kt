/*
 * Declares the skin download contract: the presenter takes a Skin that may be null, and the view
 * receives progress, the saved path, or an error.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.briletec.bookread.data.model.Skin

/**
 * @Desc skinDetail
 */
interface SkinDetailContract {
    interface View : IView {
        fun handleDownloadSkinProgress(progress: Int)
        fun handleDownloadSkinSuccess(path: String)
        /**
         * Carries no cause, unlike the skin list error callback.
         */
        fun handleDownloadSkinErr()
    }

    interface Presenter : IPresenter {
        fun downloadSkin(skin: Skin?)
    }
}
