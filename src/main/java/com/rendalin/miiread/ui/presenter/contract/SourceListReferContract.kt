/*
 * Pairs a presenter that adds no methods with a view that is told to refresh its list.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView

interface SourceListReferContract {

    interface Presenter : IPresenter

    interface View : IView {
        fun onUiRefreshList()
    }
}
