/*
 * Stores a newly entered profile name and shows it. Unlike the other fields, a rename never starts
 * a server request.
 */
package com.rendalin.miiread.ui.view.other

class RenameInputCallback constructor(private val activity: WebDAVEditAct) :
    WebDAVEditAct.InputCallback {


    override fun cancel() {

    }


    override fun confirm(value: String) {
        if (activity.webdavBean!!.name!!.compareTo(value) == 0) {
            return
        }
        activity.webdavBean!!.name = value
        activity.layout.profileNameVal.text = value
    }
}
