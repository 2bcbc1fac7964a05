/*
 * Callbacks for net-disk operations; every method has an empty default body, so implementers
 * override only the success or error overloads they need.
 */
package com.briletec.libnetdisk.listener

import com.briletec.libnetdisk.model.LoginUser
import com.briletec.libnetdisk.model.NetDiskFile
import com.briletec.libnetdisk.model.NetDiskUser

interface OnNetDiskListener {
    fun onSuccess(list: List<NetDiskFile>) {}

    fun onSuccess(user: NetDiskUser) {}

    fun onSuccess(user: LoginUser? = null) {}

    fun onSuccess(success: Boolean) {}

    fun onSuccess() {}

    fun onError(e: Throwable) {}

}
