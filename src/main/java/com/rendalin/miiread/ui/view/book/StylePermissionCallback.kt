/*
 * Handles the result of a storage permission check before picking a background image. With
 * permission, it opens the system content picker for any image type. When permission was denied,
 * it shows a toast. When it was denied with no further asking, it requests the storage permissions
 * again.
 */
package com.rendalin.miiread.ui.view.book

import android.content.Intent

import com.rendalin.miiread.R
import com.rendalin.miiread.utils.androidos.PermissionUtils
import com.briletec.libapparch.perm.PermKeys

class StylePermissionCallback constructor(private val act: BookReaderStyleAct) :
    PermissionUtils.PermissionCheckCallBack {
    override fun onAlreadyTurnedDownAndNoAsk(vararg permission: String?) {
        PermissionUtils.requestMorePermissions(
            act, PermKeys.PERMS_STORAGE,
            263
        )
    }

    override fun onHasPermission() {
        Intent(Intent.ACTION_GET_CONTENT).run {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            act.startActivityForResult(this, 101)
        }
    }

    override fun onUserHasAlreadyTurnedDown(vararg permission: String?) {
        act.toast(R.string.bg_image_per)
    }

}
