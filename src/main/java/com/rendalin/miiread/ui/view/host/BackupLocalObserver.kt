/*
 * Reports a single local backup result to MineFrag: true shows the success toast, false or an
 * error shows the failure toast, and the loading indicator is hidden in every case.
 */
package com.rendalin.miiread.ui.view.host

import com.rendalin.miiread.R
import com.briletec.libapparch.data.observer.SingleSimpleObserver

class BackupLocalObserver(private val owner: MineFrag) : SingleSimpleObserver<Boolean>() {
    override fun onError(e: Throwable) {
        owner.toast(owner.getString(R.string.backup_local_fail))
        owner.hideLoading()
    }

    override fun onSuccess(success: Boolean) {
        if (success) {
            owner.toast(owner.getString(R.string.backup_local_success))
        } else {
            owner.toast(owner.getString(R.string.backup_local_fail))
        }
        owner.hideLoading()
    }

}
