/*
 * Stores a newly entered port on the WebDAV profile and shows it. It reloads the remote folders
 * only when port, server, password and account are all non-empty.
 */
package com.rendalin.miiread.ui.view.other

import android.text.TextUtils

class PortInputCallback constructor(private val activity: WebDAVEditAct) :
    WebDAVEditAct.InputCallback {


    override fun cancel() {

    }


    override fun confirm(value: String) {
        // An unchanged port returns early and skips the reload.
        if (activity.webdavBean!!.port!!.compareTo(value) == 0) {
            return
        }
        activity.webdavBean!!.port = value
        activity.layout.remotePortVal.text = value

        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(activity.layout.serverVal.text) || TextUtils.isEmpty(
                activity.layout.pswVal.text
            ) || TextUtils.isEmpty(activity.layout.accountVal.text)
        ) {
            return
        }
        activity.loadDAVFolders(null, true, true)
    }
}
