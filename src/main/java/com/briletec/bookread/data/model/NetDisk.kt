package com.briletec.bookread.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A net-disk account used for cloud backup and import: a WebDAV server or a Baidu pan login. */
@Entity(tableName = "net_disk")
data class NetDisk(
    var name: String? = null,
    var server: String? = null,
    var port: String? = null,
    var accessKey: String? = null,
    var secretKey: String? = null,
    var expireTime: Long = 0,
    var userLevel: Int = 0,
    var avatarUrl: String? = null,
    var capacityUsed: Long = 0,
    var capacityTotal: Long = 0,
    var path: String? = null,
    var enable: Boolean = false
) {
    @PrimaryKey(autoGenerate = true)
    var pid: Long? = null

    /** The backup format a record of this version is written in (DataBackup's restore reads it). */
    @Ignore
    val bakVer: Int = 2
}
