/*
 * Spaces grid items so each gap between neighbours is split in half between them, while outer
 * edges get a full gap only with includeEdge. VERTICAL maps each position to a row and column of a
 * spanCount-wide grid; any other orientation treats all items as one row, using the total count as
 * columns. Spacing comes in dp and is turned into pixels once at construction.
 */
package com.briletec.libapparch.ui.widget.recyclerview.decoration

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * @param [context] context
 * @param [spanCount] 每一行或者每一列的个数
 * @param [spacing] 两两之间的间隔
 * @param [includeEdge] 边缘是否显示间隔
 * @param [orientation] 是排列方式
 */
class GridSpaceItemDecoration @JvmOverloads constructor(val context:Context, val spanCount:Int, spacing:Int
                                                        , val includeEdge:Boolean = false, val orientation:Int = VERTICAL):RecyclerView.ItemDecoration(){
    private val ATRRS = intArrayOf(android.R.attr.listDivider)
    private val divider:Drawable
    private var dividerSpacing = 0
    override fun getItemOffsets(outRect:Rect, view:View, parent:RecyclerView, state:RecyclerView.State) {
        var itemCount = parent.adapter!!.itemCount
        var position = parent.getChildAdapterPosition(view) // item position
        if (position < 0) {
            return
        }
        val vCount: Int
        val hPosition: Int
        // Example: spanCount 3, 7 items, position 4 gives row 1, column 1 and 3 rows, so all four
        // sides get half a gap; position 6 is column 0 of the last row, so its left and bottom get
        // a full gap with includeEdge, else 0.
        if (orientation == VERTICAL){
            hPosition = position / spanCount
            position = position % spanCount
            vCount = Math.ceil((itemCount.toDouble() / spanCount)).toInt()
            itemCount = spanCount
        }else{
            vCount = 1
            hPosition = 0
        }
        val left:Int = if (position == 0) (if(includeEdge) dividerSpacing else 0) else dividerSpacing / 2
        val right:Int = if (position + 1 == itemCount) (if(includeEdge) dividerSpacing else 0) else dividerSpacing / 2
        val top:Int = if (hPosition == 0) (if(includeEdge) dividerSpacing else 0) else dividerSpacing / 2
        val bottom:Int = if ((hPosition + 1) == vCount) (if(includeEdge) dividerSpacing else 0) else dividerSpacing / 2
        // Indexed assignment calls Rect.set with left, top, right, then bottom.
        outRect[left, top, right] = bottom
    }

    companion object{
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    init {
        val array = context.obtainStyledAttributes(ATRRS)
        divider = array.getDrawable(0)!!
        array.recycle()
        dividerSpacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                spacing.toFloat(),
                context.resources.displayMetrics
        ).toInt()


    }
}
