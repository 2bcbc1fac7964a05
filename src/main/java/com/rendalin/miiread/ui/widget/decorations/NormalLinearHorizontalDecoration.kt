package com.rendalin.miiread.ui.widget.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briletec.libapputil.ScreenUtil

/** Spacing for a horizontal list: [edgeDp] before the first and after the last item, [spaceDp] between items (dp). */
class NormalLinearHorizontalDecoration(edgeDp: Float, spaceDp: Float) : RecyclerView.ItemDecoration() {

    private val edge = ScreenUtil.dp2px(edgeDp).toInt()
    private val space = ScreenUtil.dp2px(spaceDp).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) edge else space / 2
        outRect.right = if (position == last) edge else space / 2
    }
}
