/*
 * Zero-argument callback that shows MineFrag a toast saying local restore needs storage
 * permission.
 */
package com.rendalin.miiread.ui.view.host

internal class LocalRestorePermissionToast(private val owner: MineFrag) : Function0<Unit> {
    override fun invoke() {
        owner.toast("本地恢复需要存储权限")
    }
}
