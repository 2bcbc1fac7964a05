package com.rendalin.miiread.ui.mvp.impl

/**
 * MvpFrag attaches in onCreate (again in onCreateView after its view was destroyed) and detaches
 * in onDestroyView.
 */
interface IPresenter {
    fun attachView(view: IView)

    fun detachView()
}
