/*
 * Helps with net-disk accounts. It reports the status of the stored disk, builds local mirror
 * paths on shared storage, and configures a NetDiskCtrl with a disk's server and keys. The status
 * and controller methods read NetDisk records from NetDiskRepo or take one as an argument.
 * getLocalPath creates the mirror directory before returning a path inside it.
 */
package com.rendalin.miiread.utils

import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.contoller.file.DocumentHelper
import com.briletec.bookread.data.model.NetDisk
import com.briletec.bookread.data.repo.NetDiskRepo
import com.briletec.libapputil.FileUtils
import com.briletec.libnetdisk.NetDiskMgr
import com.briletec.libnetdisk.controller.NetDiskCtrl
import com.briletec.libnetdisk.model.NetDiskStatus
import com.briletec.libnetdisk.model.NetDiskType

object NetDiskHelper {
    /**
     * No stored disk gives None whatever enable is. For example, if count is 2 and a disk is
     * found, enable=false gives Offline with that disk.
     */
    fun getEnableWithStatus(enable: Boolean): Pair<NetDiskStatus, NetDisk?> {
        val count = NetDiskRepo.count()
        val disk = NetDiskRepo.get(true)
        return if (count == 0 || disk == null) {
            Pair(NetDiskStatus.None, null)
        } else if (enable) {
            Pair(NetDiskStatus.Online, disk)
        } else {
            Pair(NetDiskStatus.Offline, disk)
        }
    }

    fun getLocalPath(platName: String?, path: String): String {
        // For a null platName, no directory is created and the result is the empty string.
        if (platName == null) {
            return ""
        }
        DocumentHelper.createDirIfNotExist(
            FileUtils.getSdCardPath(),
            MApp.getResources().getString(R.string.local_folder_name),
            platName
        )
        // For example, platName "P" and path "a/b.txt" give "<sdcard>/<local folder>/P/a/b.txt".
        // The replace collapses a doubled slash, such as the one left when the SD card path ends
        // in "/".
        val pathFix = if (path.startsWith("/")) path else "/${path}"
        return (FileUtils.getSdCardPath()
                + "/"
                + MApp.getResources().getString(R.string.local_folder_name)
                + "/"
                + platName
                + pathFix).replace("//", "/")
    }

    fun getNetDiskCtrl(netDisk: NetDisk): NetDiskCtrl {
        val type = NetDiskType.serverOf(netDisk.server)
        val diskCtrl = NetDiskMgr.getDiskCtrl(type)
        // BdDisk gets no base URL. Other types use the type's own server, or else the disk's
        // stored server, or else an empty string.
        if (type != NetDiskType.BdDisk) {
            diskCtrl.setBaseUrl(type?.server ?: (netDisk.server ?: ""))
        }
        // Both keys must be set on the record. A null key throws at the `!!` before setAccount
        // runs.
        val accessKey = netDisk.accessKey!!
        val secretKey = netDisk.secretKey!!
        diskCtrl.setAccount(accessKey, secretKey)
        return diskCtrl
    }


}
