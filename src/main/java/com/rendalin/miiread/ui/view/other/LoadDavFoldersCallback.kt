/*
 * Applies the result of loading a WebDAV folder to WebDAVEditAct's views. A null path marks a load
 * of the server root. If that load fails, the file lists are hidden. If it succeeds, the path link
 * is reset and shown in place of the server panel. The two flags choose whether the success and
 * error toasts appear.
 */
package com.rendalin.miiread.ui.view.other

import OooO0OO.OooOOO0.OooO00o.u783

import android.view.View

import com.rendalin.miiread.R
import com.rendalin.miiread.contoller.file.WebDAVMgr

class LoadDavFoldersCallback(
        private val path: String?,
        private val act: WebDAVEditAct,
        private val toastSuccess: Boolean,
        private val toastErr: Boolean
) :
        WebDAVMgr.DAVUiCallback {
    override fun onErr(e: Throwable) {
        if (path == null) {
            act.layout.files.visibility = View.GONE
            act.layout.filesLv.visibility = View.GONE
        }
        act.layout.fabAddFolder.OooOOO()
        act.dismissLoadingDlg()
        if (toastErr){
            act.toast(R.string.webdav_foldr_get_err)
        }
    }

    override fun onNext(result: Any) {
        if (result !is List<*>){
            return
        }
        if (path == null) {
            act.pathLinkFiles.clear()
            // The single null entry stands for the root, so DeleteDavFileCallback later reads a
            // null path from it.
            act.pathLinkFiles.add(null)
            act.pathLinkAdapter!!.setFiles(act.pathLinkFiles)
            act.layout.pathLink.visibility = View.VISIBLE
            act.layout.fileServer.visibility = View.GONE
            act.layout.fabAddFolder.OooOoO0()
        }
        act.layout.files.visibility = View.VISIBLE
        act.layout.filesLv.visibility = View.VISIBLE
        act.layout.fabAddFolder.visibility = View.VISIBLE
        // The cast is unchecked, so every element of the list is assumed to be a u783.
        @Suppress("UNCHECKED_CAST")
        act.fileAdapter!!.setFiles(result as List<u783>)
        act.dismissLoadingDlg()
        if (toastSuccess){
            act.toast(R.string.webdav_foldr_get_success)
        }
    }
}
