/*
 * The presenter backs up data, clears the shelf, adds a book by url and imports sources. The view
 * exposes the group id and handles restore, recreate and HUD dismissal.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView

interface MainContract {

    interface Presenter : IPresenter {
        fun backupDataSimple(addBook: Boolean, addSource: Boolean)

        fun clearBookshelf()

        fun addBookUrl(url: String?)

        /**
         * Callers may leave out input entirely, since a vararg can be empty.
         */
        fun importSource(url: String?, vararg input: Boolean)

        fun importSourceRefer(url: String)
    }

    interface View : IView {

        fun recreate()

        fun getGroupId(): Long

        fun updateGroup(groupId: Long)

        fun initImmersionBar()

        fun onRestore(fileName: String?)

        fun dismissHUD()
    }


}
