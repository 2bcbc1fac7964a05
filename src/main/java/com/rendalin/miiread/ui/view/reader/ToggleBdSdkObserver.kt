/*
 * Observes the single Boolean result of switching to the BdSdk engine: it hides the loading view,
 * runs successAction only on true, and shows a failure toast on false or on error.
 */
package com.rendalin.miiread.ui.view.reader

import com.briletec.libapparch.data.observer.SingleSimpleObserver

class ToggleBdSdkObserver(
    private val frag: ReaderConfAloudFrag,
    private val successAction: () -> Unit
) : SingleSimpleObserver<Boolean>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        frag.hideLoading()
        frag.toast("百度SDK切换失败")
    }

    override fun onSuccess(value: Boolean) {
        super.onSuccess(value)
        frag.hideLoading()
        if (!value) {
            frag.toast("百度SDK切换失败")
        } else {
            successAction()
        }
    }
}
