/*
 * Declares the contract for editing source filters: the presenter deletes, saves, or imports them
 * from a string or a local path. The view refreshes and builds Snackbars for messages.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.google.android.material.snackbar.Snackbar
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.briletec.bookread.data.model.source.SourceFilter

/**
 * @Desc sourceReplace
 */
interface SourceReplaceContract {

    interface View : IView {
        fun refresh()
        /**
         * May return null, so callers must check the result before showing it.
         */
        fun getSnackBar(msg: String?, length: Int): Snackbar?
    }

    interface Presenter : IPresenter {
        fun delData(filter: SourceFilter?)
        fun delData(filters: List<SourceFilter>)
        fun saveData(filters: List<SourceFilter>)
        fun importDataS(data: String?)
        fun importDataSLocal(path: String?)
    }
}
