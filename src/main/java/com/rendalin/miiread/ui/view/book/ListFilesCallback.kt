package com.rendalin.miiread.ui.view.book

import com.briletec.libnetdisk.listener.OnNetDiskListener
import com.briletec.libnetdisk.model.NetDiskFile
import com.rendalin.miiread.R

/**
 * Receives one folder listing of [BookImportNetDiskAct] (the folder at [path], null for the
 * root) and shows it on the main thread: the files go to the grid, the path bar is reset to the
 * root when [clearPath], and the loading view shown for it is hidden when [showLoading]. A
 * listing that arrives after the user has moved to another folder is dropped.
 */
class ListFilesCallback(
    private val path: String?,
    private val act: BookImportNetDiskAct,
    private val clearPath: Boolean,
    private val showLoading: Boolean
) : OnNetDiskListener {

    override fun onSuccess(list: List<NetDiskFile>) {
        act.runOnUiThread {
            if (act.isFinishing) return@runOnUiThread
            if (showLoading) act.hideLoading()
            if (clearPath) {
                act.pathLinkFiles.clear()
                act.pathLinkFiles.add(null)
                act.pathAdapter?.setFiles(act.pathLinkFiles)
            } else if (act.pathLinkFiles.lastOrNull()?.path != path) {
                return@runOnUiThread
            }
            act.fileAdapter?.setFiles(list.toMutableList())
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        act.runOnUiThread {
            if (act.isFinishing) return@runOnUiThread
            if (showLoading) act.hideLoading()
            act.toast(act.getString(R.string.get_data_error) + (e.message?.let { ": $it" } ?: ""), 0)
        }
    }
}
