package com.briletec.libnetdisk.model

import androidx.annotation.DrawableRes
import com.briletec.libnetdisk.R

/**
 * The net-disk services the app knows: the Baidu pan (its own REST API) and WebDAV services with a
 * fixed address. A WebDAV server that matches none of them is a custom server (type null).
 *
 * [index] identifies the type in intents, [label] is the default account name, [server] the
 * service address (for WebDAV the base URL that remote paths are appended to, so it ends with
 * "/") and [logoRes] its logo.
 */
enum class NetDiskType(
    val index: Int,
    val label: String,
    val server: String,
    @get:DrawableRes val logoRes: Int
) {
    BdDisk(0, "百度网盘", "https://pan.baidu.com/", R.drawable.ic_logo_baidu_netdisk),
    NutStore(1, "坚果云", "https://dav.jianguoyun.com/dav/", R.drawable.ic_logo_jianguoyun),
    Box(2, "Box", "https://dav.box.com/dav/", R.drawable.ic_logo_box),
    Oss(3, "阿里云OSS", "https://oss.aliyuncs.com/", R.drawable.ic_net_disk_using);

    companion object {
        /**
         * The type whose address is [server], ignoring case, surrounding blanks and a trailing
         * "/"; null for a blank or unknown (custom) server.
         */
        fun serverOf(server: String?): NetDiskType? {
            val key = normalize(server) ?: return null
            return values().firstOrNull { normalize(it.server) == key }
        }

        /** The type with this [index]; null for an unknown index. */
        fun indexOf(index: Int): NetDiskType? = values().firstOrNull { it.index == index }

        /** The type whose default name is [label]; null when none has it. */
        fun labelOf(label: String?): NetDiskType? {
            if (label.isNullOrBlank()) return null
            return values().firstOrNull { it.label == label.trim() }
        }

        private fun normalize(server: String?): String? {
            val s = server?.trim()?.trimEnd('/')?.lowercase()
            return if (s.isNullOrEmpty()) null else s
        }
    }
}
