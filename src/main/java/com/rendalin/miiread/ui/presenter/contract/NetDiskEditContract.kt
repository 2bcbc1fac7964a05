/*
 * The presenter inserts or deletes a NetDisk item, and each action answers through a matching view
 * callback carrying a success flag and the item.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.briletec.bookread.data.model.NetDisk

interface NetDiskEditContract {

    interface Presenter : IPresenter {
        fun insertItem(item: NetDisk?)
        fun deleteItem(item: NetDisk?)
    }

    interface View : IView {
        fun onInsertItem(success: Boolean, item: NetDisk?)
        fun onDeleteItem(success: Boolean, item: NetDisk?)
    }

}
