package com.rendalin.miiread.ui.widget.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briletec.libapputil.ScreenUtil

/**
 * Even spacing for a grid of [spanCount] columns: [edgeDp] at the left and right edges and
 * above the first row, [spaceDp] between columns and rows (both in dp). The gaps are shared out
 * so every column keeps the same width.
 */
class NormalGirdDecoration(edgeDp: Float, spaceDp: Float, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    private val edge = ScreenUtil.dp2px(edgeDp).toInt()
    private val space = ScreenUtil.dp2px(spaceDp).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        // Total horizontal gap per row is 2 * edge + (spanCount - 1) * space, split equally.
        val perItem = (2 * edge + (spanCount - 1) * space) / spanCount
        outRect.left = edge + column * (space - perItem)
        outRect.right = perItem - outRect.left
        outRect.top = if (position < spanCount) edge else 0
        outRect.bottom = space
    }
}
