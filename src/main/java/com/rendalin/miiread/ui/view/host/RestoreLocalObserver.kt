/*
 * Reports a local restore result on MineFrag. On success it posts the group-update and
 * restore-menu events, reloads the reading style and shows the success toast. False or an error
 * shows the failure toast, and loading is hidden in every case.
 */
package com.rendalin.miiread.ui.view.host

import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.observer.SimpleObserver

class RestoreLocalObserver(private val owner: MineFrag) : SimpleObserver<Boolean>() {
    override fun onError(e: Throwable) {
        owner.toast(R.string.restore_local_fail)
        owner.hideLoading()
    }

    override fun onNext(success: Boolean) {
        if (success) {
            RxBus.get().post("UPDATE_GROUP", -1024L)
            AppConf.loadReadStyle()
            RxBus2.post(RxBus2Tags.RestoreRevolverMenu())
            owner.toast(R.string.restore_local_success)
        } else {
            owner.toast(R.string.restore_local_fail)
        }
        owner.hideLoading()
    }
}
