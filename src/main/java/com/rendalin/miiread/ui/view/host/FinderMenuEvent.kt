/*
 * Handles clicks in a finder source's popup menu. Edit opens the source editor, the two move items
 * reorder the source to the top or bottom through SourceMgr, and disable sets the source's
 * finderUnable flag and saves it.
 */
package com.rendalin.miiread.ui.view.host

import android.app.Activity
import android.view.View

import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.MenuBookFinderBinding
import com.rendalin.miiread.ui.view.popup.MenuPopup
import com.rendalin.miiread.ui.view.source.SourceEditAct
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.work.SourceMgr
import com.briletec.libapparch.ui.bind.ViewEvent

class FinderMenuEvent(
    private val frag: FinderFrag,
    private val sourceMbs: SourceMbs,
    private val popup: MenuPopup<MenuBookFinderBinding>
) : ViewEvent {
    override fun onClick(view: View?) {
        // Without an attached activity the method returns here, and the popup is not dismissed.
        val activity: Activity = frag.activity() ?: return
        when (view?.id) {
            // A null view runs no action but still reaches the dismiss call below.
            null -> {}
            R.id.action_edit -> SourceEditAct.startThis(activity, sourceMbs)
            R.id.action_move_top -> SourceMgr.serialTop(sourceMbs)
            R.id.action_move_bottom -> SourceMgr.serialBottom(sourceMbs)
            R.id.action_disable -> {
                sourceMbs.finderUnable = true
                SourceMgr.update(sourceMbs, true)
            }
        }
        popup.dismiss()
    }
}
