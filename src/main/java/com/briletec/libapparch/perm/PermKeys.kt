package com.briletec.libapparch.perm

import android.Manifest

/** The permission groups the app asks for. */
object PermKeys {
    @JvmField
    val PERMS_STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmField
    val PERMS_LOCATION = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Whether the request is for storage, which Android 11+ grants as all-files access. */
    @JvmStatic
    fun isPermStorage(perms: List<String>): Boolean = perms.any { it in PERMS_STORAGE }
}
