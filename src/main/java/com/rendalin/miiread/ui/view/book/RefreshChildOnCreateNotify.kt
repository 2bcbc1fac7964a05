/*
 * Adapts a BaseAct notification into a call that makes the finder detail presenter refresh on
 * creation.
 */
package com.rendalin.miiread.ui.view.book

import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.presenter.FinderDetailPresenter

class RefreshChildOnCreateNotify(val presenter: FinderDetailPresenter) : BaseAct.Notify {
    override fun onNotify() {
        presenter.refreshOnCreate()
    }
}
