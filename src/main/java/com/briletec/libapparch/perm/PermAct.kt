/*
 * Activity base that asks for runtime permissions and routes the outcome to callbacks kept in a
 * PermData. requirePermissions stores the request and then does one of three things. It reports a
 * grant at once, opens the all-files access settings screen for storage on Android 11+ (answered
 * in onActivityResult), or asks through EasyPermissions (answered via onRequestPermissionsResult
 * into the PermissionCallbacks). Only the latest request is kept, so a new call replaces the
 * callbacks of a pending one.
 */
package com.briletec.libapparch.perm

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.annotation.StringRes
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.ActEx
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

open class PermAct : ActEx(),
    EasyPermissions.PermissionCallbacks {

    @Volatile
    private var permData: PermData? = null

    /**
     * On API 30+ a storage set is judged by all-files access, not by runtime grants. Any other set
     * needs every listed permission granted.
     */
    fun hasPermissions(perms: Array<String>): Boolean {
        return if (PermKeys.isPermStorage(perms.toList()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            EasyPermissions.hasPermissions(this, *perms)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying the stored request code are handled; any other code just goes to
        // super.
        if (permData?.requestCode == requestCode && permData?.requestPerms != null) {
            val perms = permData?.requestPerms!!
            if (PermKeys.isPermStorage(perms.toList()) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ) {
                if (Environment.isExternalStorageManager()) {
                    onPermissionsGranted(requestCode, perms.toMutableList())
                } else if (permData?.requestDeep == true) {
                    onPermissionsDeniedDeep(requestCode, perms.toMutableList())
                } else {
                    onPermissionsDenied(requestCode, perms.toMutableList())
                }
            } else {
                // Otherwise a missing grant goes straight to onPermissionsDeniedDeep, whatever
                // requestDeep says.
                if (EasyPermissions.hasPermissions(this, *perms)) {
                    onPermissionsGranted(requestCode, perms.toMutableList())
                } else {
                    onPermissionsDeniedDeep(requestCode, perms.toMutableList())
                }
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // If this activity made the request, the stored callbacks handle the denial. Otherwise it
        // is posted on RxBus2 as PermissionDenied.
        if (PermApp.isActivityRequestPermission) {
            // With requestDeep set and some permission permanently denied,
            // PermUtils.requestPermission is called with the same code and title instead of
            // onDenied.
            if (permData?.requestDeep == true &&
                EasyPermissions.somePermissionPermanentlyDenied(this, perms)
            ) {
                PermUtils.requestPermission(
                    this, requestCode, permData?.requestTitle ?: ""
                )
            } else {
                permData?.onDenied?.invoke()
            }
        } else {
            RxBus2.post(PermMsgs.PermissionDenied(requestCode, perms))
        }
    }

    /**
     * Open hook for denials seen after a started activity returns; by default it only runs
     * onDenied.
     */
    open fun onPermissionsDeniedDeep(
        requestCode: Int, perms: List<String>
    ) {
        permData?.onDenied?.invoke()
    }

    /**
     * perms is ignored. EasyPermissions reports granted and denied subsets separately, so a mixed
     * result can run both onGranted and a denial path.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        permData?.onGranted?.invoke()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun requirePermissions(
        requestCode: Int,
        perms: Array<String>,
        @StringRes title: Int,
        requestDeep: Boolean = false,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null
    ) {
        // Resolves the string resource and delegates to the String overload.
        requirePermissions(
            requestCode,
            perms,
            getString(title),
            requestDeep,
            onGranted,
            onDenied
        )
    }

    @SuppressLint("RestrictedApi")
    fun requirePermissions(
        requestCode: Int,
        perms: Array<String>,
        title: String,
        requestDeep: Boolean = false,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null

    ) {
        // Marks the request as owned by the activity, so onPermissionsDenied uses the stored
        // callbacks instead of posting to RxBus2.
        PermApp.isActivityRequestPermission = true
        permData =
            PermData(requestCode, perms, title, requestDeep, onGranted, onDenied)
        if (PermKeys.isPermStorage(perms.toList()) &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        ) {
            if (Environment.isExternalStorageManager()) {
                // Already granted: onGranted runs synchronously, before this method returns.
                onPermissionsGranted(requestCode, perms.toMutableList())
            } else {
                // Storage on Android 11+ needs the all-files access setting
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                intent.data =
                    Uri.parse("package:$packageName")
                // The answer arrives in onActivityResult under the same requestCode.
                startActivityForResult(intent, requestCode)
            }
        } else {
            if (EasyPermissions.hasPermissions(
                    this,
                    *perms
                )
            ) {
                // Already granted, so no system dialog appears and onGranted runs at once.
                onPermissionsGranted(requestCode, perms.toMutableList())
            } else {
                // Asks the system directly through the EasyPermissions helper. The answer comes
                // back through onRequestPermissionsResult.
                PermissionRequest.Builder(
                    this,
                    requestCode,
                    *perms
                ).build().helper.directRequestPermissions(requestCode, *perms)
            }
        }
    }
}
