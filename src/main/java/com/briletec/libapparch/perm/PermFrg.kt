/*
 * A Fragment base that runs runtime permission requests and reports each outcome through callbacks
 * stored with the request. requirePermissions saves the request in permData. It then grants at
 * once, opens the all-files-access settings screen for storage on Android 11+, or asks the system
 * through EasyPermissions. Results come back through onRequestPermissionsResult, which
 * EasyPermissions routes to onPermissionsGranted/onPermissionsDenied, or through onActivityResult
 * after a settings screen. A PermissionDenied bus message also reaches onPermissionsDenied, but
 * only while permissionRequesting is set.
 */
package com.briletec.libapparch.perm

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment

import androidx.annotation.StringRes

import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.FrgEx

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

open class PermFrg : FrgEx(), EasyPermissions.PermissionCallbacks {
    /**
     * Each requirePermissions call replaces this, so only the latest request's callbacks ever run.
     */
    @Volatile
    private var permData: PermData? = null

    /**
     * Set by requirePermissions and cleared by onRequestPermissionsResult or the bus handler.
     */
    @Volatile
    private var permissionRequesting = false

    /**
     * On Android 11+ a storage array is judged only by all-files access, never by per-permission
     * grants.
     */
    fun hasPermissions(perms: Array<String>): Boolean = if (PermKeys.isPermStorage(perms.asList()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        EasyPermissions.hasPermissions(requireContext(), *perms)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a result carrying the stored request code is handled. The outcome is re-read from
        // the current grant state, not from resultCode.
        if (permData?.requestCode == requestCode && permData?.requestPerms != null) {
            val requestPerms = permData?.requestPerms!!
            // If storage access is still missing, the deep flag decides between the deep and
            // normal denial paths.
            if (PermKeys.isPermStorage(requestPerms.asList()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    onPermissionsGranted(requestCode, requestPerms.asList())
                } else if (permData?.requestDeep == true) {
                    onPermissionsDeniedDeep(requestCode, requestPerms.asList())
                } else {
                    onPermissionsDenied(requestCode, requestPerms.asList())
                }
            } else {
                if (EasyPermissions.hasPermissions(requireContext(), *requestPerms)) {
                    onPermissionsGranted(requestCode, requestPerms.asList())
                } else {
                    // Denial here goes to the deep variant, not onPermissionsDenied, which could
                    // open the settings dialog again.
                    onPermissionsDeniedDeep(requestCode, requestPerms.asList())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus2.subscribe(this, PermMsgs.PermissionDenied::class.java) {
            if (permissionRequesting) {
                // Ignored unless a request is in flight. The flag is cleared either way.
                onPermissionsDenied(it.requestCode, it.perms)
            }
            permissionRequesting = false
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A deep request with a permanently denied permission shows the app-settings dialog, using
        // the stored title or the built-in default. Otherwise onDenied runs.
        if (permData?.requestDeep == true && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermUtils.requestPermission(this, requestCode, permData?.requestTitle ?: "当前操作需要获取必要权限")
        } else {
            permData?.onDenied?.invoke()
        }
    }

    /**
     * Called only from onActivityResult when access is still not granted. Override it to react
     * differently.
     */
    open fun onPermissionsDeniedDeep(requestCode: Int, perms: List<String>) {
        permData?.onDenied?.invoke()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        permData?.onGranted?.invoke()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionRequesting = false
        // The flag is cleared before dispatch, so a later bus denial message is ignored.
        // EasyPermissions then calls back this fragment's granted or denied method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun requirePermissions(requestCode: Int, perms: Array<String>, @StringRes title: Int, requestDeep: Boolean = false, onGranted: (() -> Unit)? = null, onDenied: (() -> Unit)? = null) {
        // Resolves the resource and delegates to the String overload.
        val s = getString(title)
        requirePermissions(requestCode, perms, s, requestDeep, onGranted, onDenied)
    }

    @SuppressLint("RestrictedApi")
    fun requirePermissions(requestCode: Int, perms: Array<String>, title: String, requestDeep: Boolean = false, onGranted: (() -> Unit)? = null, onDenied: (() -> Unit)? = null) {
        PermApp.setActivityRequestPermission(false)
        permissionRequesting = true
        // Stored before branching, because the granted callback below can run synchronously and
        // reads this.
        permData = PermData(
            requestCode, perms,
            title, requestDeep, onGranted, onDenied
        )
        // On Android 11+ storage access is granted through the all-files-access settings screen
        if (PermKeys.isPermStorage(perms.asList()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                onPermissionsGranted(requestCode, perms.asList())
            } else {
                val data = Intent()
                // The settings screen's result returns to onActivityResult under the same
                // requestCode.
                data.action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
                val uri = Uri.parse("package:" + requireContext().packageName)
                data.data = uri
                startActivityForResult(data, requestCode)
            }
        } else {
            if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
                onPermissionsGranted(requestCode, perms.asList())
            } else {
                // Asks the system directly without showing a rationale first.
                PermissionRequest.Builder(this, requestCode, *perms).build().helper.directRequestPermissions(requestCode, *perms)
            }
        }
    }
}
