/*
 * Declares an empty view and presenter pair for the source list that adds nothing to IView or
 * IPresenter.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView

/**
 * @Desc source
 */
interface SourceListContract {
    interface Presenter : IPresenter
    interface View : IView {

    }
}
