/*
 * Opens NetDiskEditAct in create mode for the disk type tapped in the add list, passing the type's
 * index, then dismisses the dialog held in the first slot of the shared array, if there is one.
 */
package com.rendalin.miiread.ui.view.other

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.rendalin.miiread.ui.adps.setting.NetDiskAddAdapter
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libnetdisk.model.NetDiskType

class WebDavItemClickListener(
    private val adapter: NetDiskAddAdapter, private val activity: NetDiskListAct, private val mNetDiskDialog: Array<Dialog?>
) : OnItemClickListener {

    override fun onClick(view: View?, position: Int) {
        val type = adapter.getItem(position)
        val intent = Intent(activity, NetDiskEditAct::class.java)
        intent.putExtra("type_index", type.index)
        intent.putExtra("opt", "create")
        activity.startActivity(intent)
        mNetDiskDialog[0]?.dismiss()
    }
}
