/*
 * Joins the group at the tapped position of the activity's list and then closes the bottom sheet;
 * a long press does the same and reports the event as consumed.
 */
package com.rendalin.miiread.ui.view.other

import android.view.View
import com.rendalin.miiread.ui.dlgs.BottomSheetDialogFragmentEx
import com.briletec.libapparch.ui.widget.OnItemClickListener

class AboutActQqClickListener(
    private val act: AboutAct,
    private val qqFrg: BottomSheetDialogFragmentEx
): OnItemClickListener
{
    override fun onClick(view: View?,
                         position: Int)
    {
        act.joinGroup(act.allQQ[position])
        // Posting delays the dismissal until after this click returns, and a null view skips it.
        view?.post(qqFrg::dismiss)
    }

    override fun onLongClick(view: View?,
                             position: Int): Boolean
    {
        onClick(view, position)
        return true
    }
}
