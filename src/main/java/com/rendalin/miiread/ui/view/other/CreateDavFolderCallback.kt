/*
 * Handles the result of a WebDAV folder-creation request. On either outcome it can show a toast
 * and dismiss the loading dialog, depending on its flags. On success it also reloads the folder
 * list for the last entry in pathLinkFiles.
 */
package com.rendalin.miiread.ui.view.other

import OooO0OO.OooOOO0.OooO00o.u783
import com.rendalin.miiread.R
import com.rendalin.miiread.contoller.file.WebDAVMgr

class CreateDavFolderCallback constructor(
    private val toast: Boolean,
    private val activity: WebDAVEditAct,
    private val dialogDismiss: Boolean
) : WebDAVMgr.DAVUiCallback {

    override fun onErr(e: Throwable) {
        if (toast) {
            activity.toast(R.string.webdav_add_folder_err)
        }
        if (dialogDismiss) {
            activity.dismissLoadingDlg()
        }
    }

    override fun onNext(result: Any) {
        if (toast) {
            activity.toast(R.string.webdav_add_folder_success)
        }
        // Reload the folder currently being browsed
        val webdavPath: u783? =
            if (activity.pathLinkFiles.size == 0) null else activity.pathLinkFiles[activity.pathLinkFiles.size - 1]
        activity.loadDAVFolders(
            if (activity.pathLinkFiles.size == 0 || webdavPath == null) null else webdavPath.Oooo00O(),
            false,
            true
        )
        if (dialogDismiss) {
            activity.dismissLoadingDlg()
        }
    }
}
