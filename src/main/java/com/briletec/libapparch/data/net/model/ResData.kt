package com.briletec.libapparch.data.net.model

/** The server's reply envelope: code "0" means success. */
open class ResData<T> {
    var code: String? = null
    var message: String? = null
    var data: T? = null

    @Transient
    var isSuccess: Boolean = false
}
