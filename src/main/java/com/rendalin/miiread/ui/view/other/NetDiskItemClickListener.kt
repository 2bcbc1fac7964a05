/*
 * Handles taps in the configured-disk list. Tapping a disk that has no access key starts the
 * matching setup flow. Tapping one with a key makes it the single enabled disk, saving all configs
 * on an IO thread and then letting ConfigSavedObserver refresh the UI. Tapping an item's edit
 * child opens the edit screen for that disk.
 */
package com.rendalin.miiread.ui.view.other

import android.content.Intent
import android.view.View
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.adps.setting.NetDiskListAdapter
import com.rendalin.miiread.utils.NetDiskHelper
import com.briletec.bookread.data.model.NetDisk
import com.briletec.bookread.data.repo.NetDiskRepo
import com.briletec.libapparch.data.DataHolder
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libnetdisk.model.NetDiskType
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class NetDiskItemClickListener(
    private val adapter: NetDiskListAdapter, private val activity: NetDiskListAct
) : OnItemClickListener {
    override fun onClick(view: View?, position: Int) {
        val item = adapter.getItem(position)
        val diskType = NetDiskType.serverOf(item.server)

        // A missing or empty key means the disk is not set up: BdDisk opens its add flow, a server
        // that serverOf does not recognise (null) opens WebDAV setup, and any other known type is
        // passed to the long-click handler.
        if (item.accessKey.isNullOrEmpty()) {
            if (diskType == NetDiskType.BdDisk) {
                activity.addBdDisk()
            } else if (diskType == null) {
                activity.addWebDAV()
            } else {
                this.onLongClick(view, position)
            }
        } else {
            item.enable = true
            NetDiskHelper.getNetDiskCtrl(item)
            // RxUtil.completableIO moves the repo work off the main thread. Each stored config is
            // enabled only when its pid equals the tapped item's.
            Completable.create { emitter: CompletableEmitter? ->
                // only the clicked disk stays enabled
                val all = NetDiskRepo.list()
                if (all != null) {
                    for (config in all) {
                        config.enable = config.pid == item.pid
                    }
                }
                NetDiskRepo.update(all)
                emitter?.onComplete()
            }
                .compose(
                    RxUtil.completableIO()
                )
                .subscribe(ConfigSavedObserver(activity))
        }
    }

    override fun onChildClick(view: View?, position: Int) {
        // Only the edit child reacts; other child views are ignored.
        if (view?.id == R.id.edit) {
            val item = adapter.getItem(position)
            val intent = Intent(activity, NetDiskEditAct::class.java)
            intent.putExtra("opt", "edit")
            // The edit screen gets the item through DataHolder under the "netDisk" key, not as an
            // intent extra.
            DataHolder.getInstance().putData("netDisk", item)
            activity.startActivity(intent)
        }
    }

}
