package com.rendalin.miiread.ui.presenter

import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.presenter.contract.SourceListReferContract

/**
 * Presenter of the official-site tab SourceListReferFrag. The tab reads and writes the refers
 * through SourceReferMgr itself, so the presenter only holds the view.
 */
class SourceListReferPresenter : MvpPresenter<SourceListReferContract.View>(),
    SourceListReferContract.Presenter {

    /**
     * MvpFrag detaches when the fragment's view goes and attaches only once, in onCreate, so the
     * view is kept for a view created again.
     */
    override fun detachView() {
    }
}
