/*
 * Handles the result of a Baidu disk login. On error it only shows a toast. On success it copies
 * the user's name, level, avatar and capacity into the given NetDisk, enables it and saves it. It
 * then turns disk use on, refreshes the activity's list and posts change events on both buses.
 */
package com.rendalin.miiread.ui.view.other

import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.utils.NetDiskHelper
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.NetDisk
import com.briletec.bookread.data.repo.NetDiskRepo
import com.briletec.libapparch.data.RxBus2
import com.briletec.libnetdisk.listener.OnNetDiskListener
import com.briletec.libnetdisk.model.NetDiskType
import com.briletec.libnetdisk.model.NetDiskUser

class BdDiskAuthResultListener(private val act: NetDiskListAct, private val netDisk: NetDisk) : OnNetDiskListener {
    override fun onError(e: Throwable) {
        act.toast("百度网盘授权失败")
    }

    override fun onSuccess(user: NetDiskUser) {
        act.toast("百度网盘授权成功")
        netDisk.run {
            server = NetDiskType.BdDisk.server
            accessKey = user.name
            userLevel = user.vip
            avatarUrl = user.avatarUrl
            capacityUsed = user.capacityUsed
            capacityTotal = user.capacityTotal
            enable = true
        }
        NetDiskHelper.getNetDiskCtrl(netDisk)
        // Saving comes before resetConfigUI, which rebuilds the list from NetDiskRepo, so the new
        // account appears only after it is stored.
        NetDiskRepo.save(netDisk)
        AppConf.netDiskUsing = true
        act.resetConfigUI()
        RxBus.get().post("WEBDAV_CONFIG_CHANGE", true)
        RxBus2.post(RxBus2Tags.NetDiskChanged())
    }
}
