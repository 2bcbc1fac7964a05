/*
 * Turns the outcome of a network-disk backup into a success or failure toast on MineFrag, then
 * hides its loading indicator either way.
 */
package com.rendalin.miiread.ui.view.host

import com.rendalin.miiread.R
import com.briletec.libnetdisk.listener.OnNetDiskListener

class BackupWebListener(private val owner: MineFrag) : OnNetDiskListener {
    override fun onError(e: Throwable) {
        owner.toast(R.string.backup_web_fail)
        owner.hideLoading()
    }

    override fun onSuccess() {
        owner.toast(R.string.backup_web_success)
        owner.hideLoading()
    }
}
