/*
 * Stores a newly entered WebDAV password on the profile and shows a mask in its place. It then
 * reloads the remote folders once server, account and password are all non-empty.
 */
package com.rendalin.miiread.ui.view.other

import android.text.TextUtils
import com.rendalin.miiread.R

class PasswordInputCallback constructor(private val activity: WebDAVEditAct) :
    WebDAVEditAct.InputCallback {


    override fun cancel() {

    }


    override fun confirm(value: String) {
        if (activity.webdavBean!!.password!!.compareTo(value) == 0) {
            return
        }
        activity.webdavBean!!.password = value
        // Show a mask instead of the password itself
        if (!TextUtils.isEmpty(value)) {
            activity.layout.pswVal.text = activity.resources.getString(R.string.str_hide_psw)
        } else {
            activity.layout.pswVal.text = value
        }

        // Tests the value itself rather than pswVal, since pswVal now holds only the mask text.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(activity.layout.serverVal.text) || TextUtils.isEmpty(
                activity.layout.accountVal.text
            )
        ) {
            return
        }
        activity.loadDAVFolders(null, true, true)
    }
}
