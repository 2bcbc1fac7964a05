/*
 * Adds a thin gap under every RecyclerView item, 0.2 dp converted to whole pixels by ScreenUtil,
 * and leaves the other offsets at the superclass values.
 */
package com.rendalin.miiread.ui.view.other

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briletec.libapputil.ScreenUtil

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = ScreenUtil.dp2px(0.2f).toInt()
    }
}
