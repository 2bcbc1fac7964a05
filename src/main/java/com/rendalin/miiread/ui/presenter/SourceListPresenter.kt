package com.rendalin.miiread.ui.presenter

import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.presenter.contract.SourceListContract

/**
 * Presenter of the source hub SourceListAct. The hub only hosts the two tabs, whose own presenters
 * do the work, so this one holds the view and nothing else.
 */
class SourceListPresenter : MvpPresenter<SourceListContract.View>(), SourceListContract.Presenter {

    override fun detachView() {
        mView = null
    }
}
