/*
 * Handles a shelf group removal event: it removes the group through BookMgr, then on the UI thread
 * resets the current group if needed and rebuilds the menu.
 */
package com.rendalin.miiread.ui.view

import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.work.BookMgr

/** //删除分组
 */
internal class MainActInitEvent4Action(
    private val remove: RxBus2Tags.ShelfGroupRemove,
    private val mainAct: MainAct
) : () -> Unit {
    override fun invoke() {
        BookMgr.removeGroup(remove.groupId)
        mainAct.runOnUiThread {
            // Switches to group -1L only when the removed group is the current one.
            if (mainAct.getGroupId() == remove.groupId) {
                mainAct.updateGroup(-1L)
            }
            mainAct.buildRevolverMenu()
        }
    }
}
