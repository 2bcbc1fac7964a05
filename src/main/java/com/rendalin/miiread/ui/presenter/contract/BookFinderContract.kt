/*
 * Declares the discovery screen contract: the presenter loads finder items, and the view receives
 * the full list to display.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.model.ItemFinder
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView

interface BookFinderContract {
    interface View<G, C> : IView {
        //刷新组名或子项列表
        fun updateUI(items: List<ItemFinder>)
    }

    interface Presenter : IPresenter {
        //初始化发现界面视图
        fun initData()
    }
}
