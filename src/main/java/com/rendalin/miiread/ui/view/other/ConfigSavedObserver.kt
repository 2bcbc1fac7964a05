/*
 * Once a disk-config save completes, refreshes the activity's config UI, then announces the change
 * on both event buses: the WebDAV config tag and a NetDiskChanged event.
 */
package com.rendalin.miiread.ui.view.other

import com.hwangjr.rxbus.RxBus
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.observer.CompletableSimpleObserver

class ConfigSavedObserver(private val activity: NetDiskListAct) : CompletableSimpleObserver() {
    override fun onComplete() {
        activity.resetConfigUI()
        RxBus.get().post("WEBDAV_CONFIG_CHANGE", true)
        RxBus2.post(RxBus2Tags.NetDiskChanged())
    }
}
