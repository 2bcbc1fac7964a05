/*
 * Stores a newly entered server address and shows it. It reloads the remote folders once server,
 * account and password are all non-empty; the port is not checked here.
 */
package com.rendalin.miiread.ui.view.other

import android.text.TextUtils

class ServerInputCallback constructor(private val activity: WebDAVEditAct) :
    WebDAVEditAct.InputCallback {


    override fun cancel() {

    }


    override fun confirm(value: String) {
        // An unchanged server returns early without reloading.
        if (activity.webdavBean!!.server!!.compareTo(value) == 0) {
            return
        }
        activity.webdavBean!!.server = value
        activity.layout.serverVal.text = value

        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(activity.layout.accountVal.text) || TextUtils.isEmpty(
                activity.layout.pswVal.text
            )
        ) {
            return
        }
        activity.loadDAVFolders(null, true, true)
    }
}
