/*
 * Shows EasyPermissions' app-settings dialog for an Activity or Fragment host. The dialog has a
 * fixed title and button labels, and its rationale is built from the caller's message. The request
 * code is passed through so the return from settings reaches that host's onActivityResult.
 */
package com.briletec.libapparch.perm

import android.app.Activity

import androidx.fragment.app.Fragment

import pub.devrel.easypermissions.AppSettingsDialog

object PermUtils {
    fun requestPermission(context: Activity, requestCode: Int, message: String) {
        AppSettingsDialog.Builder(context)
            .setRequestCode(requestCode)
            .setTitle("申请权限")
            .setRationale("$message，请在\"应用设置->权限管理\"中设置！")
            .setNegativeButton("取消")
            .setPositiveButton("设置")
            .build().show()
    }

    fun requestPermission(context: Fragment, requestCode: Int, message: String) {
        AppSettingsDialog.Builder(context)
            .setRequestCode(requestCode)
            .setTitle("申请权限")
            .setRationale("$message，请在\"应用设置->权限管理\"中设置！")
            .setNegativeButton("取消")
            .setPositiveButton("设置")
            .build().show()
    }
}
