package com.briletec.bookread.data.model

/**
 * A WebDAV account of the older account screens: [server] with [port], signed in with
 * [account]/[password], backing up under [path]; [using] marks the account in use.
 */
data class WebDAV(
    var uuid: String,
    var name: String?,
    var server: String?,
    var account: String?,
    var password: String?,
    var port: String?,
    var path: String?,
    var using: Boolean = false
)
