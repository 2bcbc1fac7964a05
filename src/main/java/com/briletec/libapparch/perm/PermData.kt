/*
 * One permission request: its code, permissions, title, deep-denial flag and outcome callbacks.
 */
package com.briletec.libapparch.perm

data class PermData(
    val requestCode: Int,
    val requestPerms: Array<String>,
    val requestTitle: String? = null,
    val requestDeep: Boolean = false,
    val onGranted: (() -> Unit)? = null,
    val onDenied: (() -> Unit)? = null
)
