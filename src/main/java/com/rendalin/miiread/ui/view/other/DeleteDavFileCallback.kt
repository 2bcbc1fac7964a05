/*
 * Handles the outcome of deleting a WebDAV file for WebDAVEditAct. A failure shows an error toast.
 * A success shows a toast and reloads the folder given by the last path-link entry. The loading
 * dialog is closed in both cases.
 */
package com.rendalin.miiread.ui.view.other

import OooO0OO.OooOOO0.OooO00o.u783

import com.rendalin.miiread.R
import com.rendalin.miiread.contoller.file.WebDAVMgr

class DeleteDavFileCallback(private val act: WebDAVEditAct) :
        WebDAVMgr.DAVUiCallback {
    override fun onErr(e: Throwable) {
        act.toast(R.string.webdav_del_file_err)
        act.dismissLoadingDlg()
    }

    override fun onNext(result: Any) {
        act.toast(R.string.webdav_del_file_success)
        // An empty path link and a null last entry (the root) both give a null path.
        val path: String? = if (act.pathLinkFiles.size != 0) {
            // the root entry of the path link is null
            val item: u783? =
                    act.pathLinkFiles[act.pathLinkFiles.size - 1]
            item?.`Oooo00O`()
        } else {
            null
        }
        act.loadDAVFolders(path, false, false)
        act.dismissLoadingDlg()
    }
}
