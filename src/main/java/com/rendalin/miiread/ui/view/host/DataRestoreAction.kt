/*
 * Zero-argument callback that starts MineFrag's data restore when invoked.
 */
package com.rendalin.miiread.ui.view.host

internal class DataRestoreAction(private val owner: MineFrag) : Function0<Unit> {
    override fun invoke() {
        owner.dataRestore()
    }
}
