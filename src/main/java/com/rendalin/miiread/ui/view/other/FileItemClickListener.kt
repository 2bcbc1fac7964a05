/*
 * Sends long presses on the WebDAV file list to the activity's file popup menu, and ignores plain
 * clicks.
 */
package com.rendalin.miiread.ui.view.other

import android.view.View

import com.rendalin.miiread.callback.OnItemClickListenerTwo

class FileItemClickListener(private val act: WebDAVEditAct) :
        OnItemClickListenerTwo {
    override fun onClick(view: View, index: Int) {

    }
    override fun onLongClick(view: View, index: Int) {
        val item = act.fileAdapter!!.getItem(index)
        act.popDAVFileMenu(view, item)
    }
}
