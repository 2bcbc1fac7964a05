/*
 * Reports a network-disk restore on MineFrag. Success posts the same group-update and restore-menu
 * events as a local restore, reloads the reading style and shows the success toast. An error shows
 * the failure toast, and loading is hidden either way.
 */
package com.rendalin.miiread.ui.view.host

import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.libapparch.data.RxBus2
import com.briletec.libnetdisk.listener.OnNetDiskListener

class RestoreWebListener(private val owner: MineFrag) : OnNetDiskListener {
    override fun onError(e: Throwable) {
        owner.toast(R.string.restore_web_fail)
        owner.hideLoading()
    }

    override fun onSuccess() {
        RxBus.get().post("UPDATE_GROUP", -1024L)
        AppConf.loadReadStyle()
        RxBus2.post(RxBus2Tags.RestoreRevolverMenu())
        owner.toast(R.string.restore_web_success)
        owner.hideLoading()
    }
}
