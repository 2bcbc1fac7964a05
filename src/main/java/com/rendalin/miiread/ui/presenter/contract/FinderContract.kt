/*
 * Links the finder screen's presenter, which loads data through initData, with a view that
 * receives ItemFinder lists through updateUI.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.model.ItemFinder
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView

interface FinderContract {

    interface Presenter : IPresenter {
        fun initData()
    }

    interface View<G, C> : IView {
        fun updateUI(data: List<ItemFinder>)
    }
}
