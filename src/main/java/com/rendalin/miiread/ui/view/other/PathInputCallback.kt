/*
 * Stores a newly entered backup folder path and shows it. It then asks the activity to create that
 * folder on the server, with every boolean flag true.
 */
package com.rendalin.miiread.ui.view.other

class PathInputCallback constructor(private val activity: WebDAVEditAct) :
    WebDAVEditAct.InputCallback {


    override fun cancel() {

    }


    override fun confirm(value: String) {
        if (activity.webdavBean!!.path!!.compareTo(value) == 0) {
            return
        }
        activity.webdavBean!!.path = value
        activity.layout.backupFolderVal.text = value
        activity.createDavFolder(value, true, true, true)
    }
}
