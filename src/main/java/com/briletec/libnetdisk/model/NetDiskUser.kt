package com.briletec.libnetdisk.model

/**
 * The signed-in account of a net disk: display name, avatar, membership level (Baidu vip_type:
 * 0 normal, 1 member, 2 super member) and the used and total capacity in bytes.
 */
open class NetDiskUser {
    var name: String? = null
    var avatarUrl: String? = null
    var vip: Int = 0
    var capacityUsed: Long = 0L
    var capacityTotal: Long = 0L
}

/**
 * The user of a service that has no account information to give (WebDAV): every field keeps its
 * default.
 */
class NetDiskUserNone : NetDiskUser()
