/*
 * Observes the single boolean result of switching the Baidu SDK. An error and a false result both
 * hide loading and show the same failure toast; only true runs successAction.
 */
package com.rendalin.miiread.ui.view.book

import com.briletec.libapparch.data.observer.SingleSimpleObserver

class ToggleBdSdkObserver constructor(
    private val act: BookReaderAct,
    private val successAction: () -> Unit
) : SingleSimpleObserver<Boolean>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        act.hideLoading()
        act.toast("百度SDK切换失败")
    }

    override fun onSuccess(success: Boolean) {
        super.onSuccess(success)
        act.hideLoading()
        if (!success) {
            act.toast("百度SDK切换失败")
        } else {
            successAction()
        }
    }
}
