/*
 * Declares the WebDAV edit contract: the presenter inserts or deletes an entry, and the view has
 * one callback per operation taking a success flag and the entry.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.briletec.bookread.data.model.WebDAV

interface WebDAVEditContract {
    interface View : IView {
        fun onInsertWebDAV(success: Boolean, davBean: WebDAV)
        fun onDeleteWebDAV(success: Boolean, davBean: WebDAV?)
    }

    interface Presenter : IPresenter {
        fun insertWebDAV(davBean: WebDAV?)
        fun deleteWebDAV(davBean: WebDAV?)
    }
}
