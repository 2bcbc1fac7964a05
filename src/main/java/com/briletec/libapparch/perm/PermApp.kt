package com.briletec.libapparch.perm

/** Set while an activity's own permission request is showing, so fragments leave the result to it. */
object PermApp {
    @JvmField
    @Volatile
    var isActivityRequestPermission: Boolean = false

    fun setActivityRequestPermission(value: Boolean) {
        isActivityRequestPermission = value
    }
}
