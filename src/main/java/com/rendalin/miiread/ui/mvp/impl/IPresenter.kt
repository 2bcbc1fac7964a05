package com.rendalin.miiread.ui.mvp.impl

/**
 * MvpFrag attaches in onCreate and detaches in onDestroyView.
 */
interface IPresenter {
    fun attachView(view: IView)

    fun detachView()
}
