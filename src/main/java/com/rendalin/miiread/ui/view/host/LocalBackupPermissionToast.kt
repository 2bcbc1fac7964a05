/*
 * Zero-argument callback that shows MineFrag a toast saying local backup needs storage permission.
 */
package com.rendalin.miiread.ui.view.host

internal class LocalBackupPermissionToast(private val owner: MineFrag) : Function0<Unit> {
    override fun invoke() {
        owner.toast("本地备份需要存储权限")
    }
}
