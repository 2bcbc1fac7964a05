/*
 * Passes a confirmed folder name to createDavFolder with its first flag false, unlike
 * PathInputCallback.
 */
package com.rendalin.miiread.ui.view.other

class CreateFolderInputCallback constructor(private val activity: WebDAVEditAct) :
    WebDAVEditAct.InputCallback {


    override fun cancel() {

    }


    override fun confirm(value: String) {
        activity.createDavFolder(value, false, true, true)
    }
}
