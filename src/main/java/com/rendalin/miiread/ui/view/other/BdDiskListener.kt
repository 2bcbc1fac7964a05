/*
 * Receives the outcome of a BdDisk login. On success it builds a NetDisk record from the returned
 * secret key and expiry, points the controller at the BdDisk server with that key, and requests
 * user info, handing the record to BdDiskAuthResultListener. On error it shows the message as a
 * toast.
 */
package com.rendalin.miiread.ui.view.other

import android.widget.Toast
import com.briletec.bookread.data.model.NetDisk
import com.briletec.libnetdisk.controller.NetDiskCtrl
import com.briletec.libnetdisk.listener.OnNetDiskListener
import com.briletec.libnetdisk.model.LoginUser
import com.briletec.libnetdisk.model.NetDiskType

class BdDiskListener(
    private val diskCtrl: NetDiskCtrl,
    private val activity: NetDiskListAct
) : OnNetDiskListener {
    override fun onSuccess(accessKey: LoginUser?) {
        super.onSuccess(accessKey)
        val netDisk = NetDisk()
        netDisk.name = NetDiskType.BdDisk.label
        netDisk.secretKey = accessKey?.secretKey
        val expire = accessKey?.expireTime
        // expireTime is given in seconds from now
        netDisk.expireTime = if (expire == null) {
            0
        } else {
            // Converts relative seconds to an absolute epoch time in milliseconds, e.g. expire
            // 3600 gives now + 3,600,000 ms.
            System.currentTimeMillis() + expire.toInt() * 1000L
        }
        val diskType = NetDiskType.BdDisk
        diskCtrl.setBaseUrl(diskType.server)
        diskCtrl.setAccount("", accessKey?.secretKey!!)
        diskCtrl.getUserInfo(BdDiskAuthResultListener(activity, netDisk))
    }

    override fun onError(error: Throwable) {
        println(error.message)
        activity.runOnUiThread {
            // The toast is posted to the UI thread, falling back to toString() when the error has
            // no message.
            Toast.makeText(activity, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
        }
    }

}
