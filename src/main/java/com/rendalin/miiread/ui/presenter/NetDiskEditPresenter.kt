/*
 * Adds and removes net disk entries in the repository, turning the app-wide in-use flag on for the
 * first entry and off once none remain. After each change it tells the view and posts change
 * events on both event buses.
 */
package com.rendalin.miiread.ui.presenter

import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.ui.mvp.MvpPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.rendalin.miiread.ui.presenter.contract.NetDiskEditContract
import com.rendalin.miiread.utils.NetDiskHelper
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.NetDisk
import com.briletec.bookread.data.repo.NetDiskRepo
import com.briletec.libapparch.data.RxBus2

class NetDiskEditPresenter : MvpPresenter<NetDiskEditContract.View>(), NetDiskEditContract.Presenter {

    override fun attachView(iView: IView) {
        super.attachView(iView)
        RxBus.get().register(this)
    }

    override fun detachView() {
        RxBus.get().unregister(this)
    }

    override fun insertItem(disk: NetDisk?) {
        // The count is taken before saving, so only the first disk added gets enabled and sets the
        // flag; a null disk throws at the !! below.
        if (NetDiskRepo.count() == 0) {
            AppConf.netDiskUsing = true
            disk!!.enable = true
            NetDiskHelper.getNetDiskCtrl(disk)
        }
        NetDiskRepo.save(disk)
        mView?.onInsertItem(true, disk!!)

        RxBus.get().post("WEBDAV_CONFIG_CHANGE", true)
        RxBus2.post(RxBus2Tags.NetDiskChanged())
    }

    override fun deleteItem(disk: NetDisk?) {
        NetDiskRepo.remove(disk?.pid)
        mView?.onDeleteItem(true, disk)
        // Counted after removal, so deleting the last entry clears the flag.
        if (NetDiskRepo.count() == 0) {
            AppConf.netDiskUsing = false
        }

        RxBus.get().post("WEBDAV_CONFIG_CHANGE", true)
        RxBus2.post(RxBus2Tags.NetDiskChanged())
    }
}
