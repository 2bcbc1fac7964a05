/*
 * Zero-argument callback that starts MineFrag's data backup when invoked.
 */
package com.rendalin.miiread.ui.view.host

internal class DataBackupAction(private val owner: MineFrag) : Function0<Unit> {
    override fun invoke() {
        owner.dataBackup()
    }
}
