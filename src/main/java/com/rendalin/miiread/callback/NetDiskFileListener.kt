/*
 * Declares a single callback that receives a chosen NetDiskFile, which may be null.
 */
package com.rendalin.miiread.callback

import com.briletec.libnetdisk.model.NetDiskFile

interface NetDiskFileListener {
    fun onNetDiskFileSelected(netDiskFile: NetDiskFile?)
}
