/*
 * Declares the source import contract: the presenter imports sources from a url or a local path,
 * removes one or many, and verifies them. The view is told when verification finishes or when the
 * list must refresh.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.briletec.bookread.data.model.source.SourceMbs

/**
 * @Desc sourceImport
 */
interface SourceListImportContract {
    interface View : IView {
        fun onUiVerifyFinish()
        fun onUiRefreshList()
    }

    interface Presenter : IPresenter {
        fun importSource(url: String)
        fun importSourceLocal(path: String)
        fun removeSource(sourceMbs: SourceMbs)
        fun removeSources(sources: List<SourceMbs>)
        fun verifySource()
    }
}
