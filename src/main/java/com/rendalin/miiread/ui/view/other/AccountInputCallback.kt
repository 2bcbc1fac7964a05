/*
 * Stores a newly entered account name on the WebDAV profile, shows it, and reloads the remote
 * folder list once server, account and password are all filled in.
 */
package com.rendalin.miiread.ui.view.other

import android.text.TextUtils

class AccountInputCallback constructor(private val activity: WebDAVEditAct) :
    WebDAVEditAct.InputCallback {


    override fun cancel() {

    }


    override fun confirm(value: String) {
        // An unchanged value returns at once, so no reload is started.
        if (activity.webdavBean!!.account!!.compareTo(value) == 0) {
            return
        }
        activity.webdavBean!!.account = value
        activity.layout.accountVal.text = value

        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(activity.layout.serverVal.text) || TextUtils.isEmpty(
                activity.layout.pswVal.text
            )
        ) {
            return
        }
        activity.loadDAVFolders(null, true, true)
    }
}
