/*
 * Message type for a denied permission request, carrying code and permissions.
 */
package com.briletec.libapparch.perm

object PermMsgs {
     class PermissionDenied(val requestCode: Int, val perms: List<String>)
}
