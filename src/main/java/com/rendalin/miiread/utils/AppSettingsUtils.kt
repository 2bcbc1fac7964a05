/*
 * Shows an EasyPermissions AppSettingsDialog directing the user to the app's permission settings.
 * It has a Chinese title, a rationale naming the needed permission, and cancel and settings
 * buttons. The two overloads differ only in taking an Activity or a Fragment. requestCode
 * identifies the returning result.
 */
package com.rendalin.miiread.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.AppSettingsDialog

object AppSettingsUtils {
    fun requestPermission(context: Activity, requestCode: Int, type: String) {
        AppSettingsDialog.Builder(context).setRequestCode(requestCode)
            .setTitle("申请权限")
            .setRationale("当前操作需要获取" + type + "权限，请在\"应用设置->权限管理\"中设置！")
            .setNegativeButton("取消")
            .setPositiveButton("设置")
            .build().show()
    }

    fun requestPermission(context: Fragment, requestCode: Int, type: String) {
        AppSettingsDialog.Builder(context).setRequestCode(requestCode)
            .setTitle("申请权限")
            .setRationale("当前操作需要获取" + type + "权限，请在\"应用设置->权限管理\"中设置！")
            .setNegativeButton("取消")
            .setPositiveButton("设置")
            .build().show()
    }
}
