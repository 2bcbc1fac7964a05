/*
 * Draws the theme's listDivider drawable between RecyclerView items as lines lineWidth dp thick,
 * inset by marginWidth dp at both ends. getItemOffsets reserves the line's thickness after each
 * item, and onDraw paints into that space beneath the item views. HORIZONTAL lists get vertical
 * lines right of each item; any other orientation gets horizontal lines below.
 */
package com.briletec.libapparch.ui.widget.recyclerview.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LineItemDecoration @JvmOverloads constructor (val context: Context, val orientation: Int = VERTICAL, val lineWidth:Float = 1.0F, val marginWidth:Int = 0):RecyclerView.ItemDecoration(){
    private val ATRRS = intArrayOf(android.R.attr.listDivider)
    private var divider:Drawable
    private var dividerWidth = 0
    private var dividerMargin = 0
    companion object{
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    /**
     * Both dp sizes are converted to pixels once, using the display metrics current at
     * construction.
     */
    init {
        val a = context.obtainStyledAttributes(ATRRS)
        divider = a.getDrawable(0)!!
        a.recycle()
        dividerWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                lineWidth,
                context.resources.displayMetrics
        ).toInt()
        dividerMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginWidth.toFloat(),
                context.resources.displayMetrics
        ).toInt()

    }

    fun drawHorizontalLine(c: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
        val left = parent.paddingLeft + dividerMargin
        val right = (parent.width - parent.paddingRight
                - dividerMargin)
        val childCount = parent.childCount
        // Stops before the last attached child, so no line is painted under it, although its
        // bottom offset is still reserved.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts just below the child's bottom margin, filling the gap reserved by
            // getItemOffsets.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerWidth
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    fun drawVerticalLine(c: Canvas, parent: RecyclerView, state: RecyclerView.State? ) {
        val top = parent.paddingTop + dividerMargin
        val bottom = (parent.height - parent.paddingBottom - dividerMargin)
        val childCount = parent.childCount
        // Unlike the horizontal case, every attached child gets a line, including the last one.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin

            val right = left + dividerWidth

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }


    /**
     * 设置item的偏移量，recycle在绘制时，留出线出来
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Example: lineWidth 1dp at density 3 gives dividerWidth 3, so each item gets 3px on its
        // right in HORIZONTAL mode, or below it otherwise.
        if (orientation == HORIZONTAL) {
            outRect[0, 0, dividerWidth] = 0
        } else {
            outRect[0, 0, 0] = dividerWidth
        }
    }

    /**
     * 绘制item
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == HORIZONTAL) {
            drawVerticalLine(c, parent, state)
        } else {
            drawHorizontalLine(c, parent, state)
        }
    }
}
