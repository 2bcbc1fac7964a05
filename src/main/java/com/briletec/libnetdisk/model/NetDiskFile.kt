package com.briletec.libnetdisk.model

/**
 * A file or folder on a net disk, as a listing reports it.
 *
 * [path] is the path the service gives (for WebDAV the href path, for Baidu the full path under
 * the app folder), [fid] the service's own file id (Baidu fs_id; empty for WebDAV) and [size] the
 * length in bytes, 0 for folders.
 */
class NetDiskFile {
    var fid: String = ""
    var name: String = ""
    var path: String = ""
    var isDir: Boolean = false
    var size: Long = 0L

    override fun toString(): String = "NetDiskFile(name=$name, path=$path, isDir=$isDir, size=$size)"
}
