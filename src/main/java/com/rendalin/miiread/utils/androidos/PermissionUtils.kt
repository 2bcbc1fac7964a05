package com.rendalin.miiread.utils.androidos

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.rendalin.miiread.MApp

/** Runtime permission checks and requests. */
object PermissionUtils {

    /** What checkMorePermissions found: all granted, denied before, or denied with "don't ask again". */
    interface PermissionCheckCallBack {
        fun onHasPermission()
        fun onUserHasAlreadyTurnedDown(vararg permission: String?)
        fun onAlreadyTurnedDownAndNoAsk(vararg permission: String?)
    }

    @JvmStatic
    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** The permissions of [permissions] that are not granted yet. */
    @JvmStatic
    fun checkMorePermissions(context: Context, permissions: Array<String>): List<String> =
        permissions.filter { !checkPermission(context, it) }

    @JvmStatic
    fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    @JvmStatic
    fun requestMorePermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        val missing = checkMorePermissions(activity, permissions)
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    /**
     * Reports to [callback]: granted, denied before (the system would explain), or denied for
     * good (the system no longer asks).
     */
    @JvmStatic
    fun checkMorePermissions(activity: Activity, permissions: Array<String>, callback: PermissionCheckCallBack) {
        val missing = checkMorePermissions(activity, permissions)
        if (missing.isEmpty()) {
            callback.onHasPermission()
            return
        }
        val rationale = missing.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (rationale.isNotEmpty()) callback.onUserHasAlreadyTurnedDown(*rationale.toTypedArray())
        else callback.onAlreadyTurnedDownAndNoAsk(*missing.toTypedArray())
    }

    /** Runs [onGranted] when every permission is held; otherwise asks for the missing ones. */
    @JvmStatic
    fun checkMorePermissions(activity: Activity, permissions: Array<String>, onGranted: () -> Unit) {
        val missing = checkMorePermissions(activity, permissions)
        if (missing.isEmpty()) onGranted()
        else ActivityCompat.requestPermissions(activity, missing.toTypedArray(), MApp.RESULT__PERMS)
    }
}
