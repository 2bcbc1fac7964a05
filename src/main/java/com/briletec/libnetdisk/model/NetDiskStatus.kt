package com.briletec.libnetdisk.model

/**
 * Whether a net disk can be used: none is stored, one is stored but net-disk use is switched off,
 * or one is stored and in use.
 */
enum class NetDiskStatus {
    None,
    Offline,
    Online
}
