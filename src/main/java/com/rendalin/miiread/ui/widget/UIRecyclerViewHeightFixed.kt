/*
 * Lets a RecyclerView grow with its items up to svhfMaxHeight, then scroll, by capping the height
 * it is measured with.
 */
package com.rendalin.miiread.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.briletec.libapparch.R
import com.rendalin.miiread.ui.widget.views.UIRecyclerView

/** A list in a sheet that grows with its items up to svhfMaxHeight, then scrolls. */
class UIRecyclerViewHeightFixed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    UIRecyclerView(context, attrs, defStyle) {
    /**
     * In pixels, from the svhfMaxHeight attribute; 0 when the attribute is absent.
     */
    private val maxHeight: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FixHeightScrollView)
        maxHeight = array.getDimension(R.styleable.FixHeightScrollView_svhfMaxHeight, 0f).toInt()
        array.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's height spec is replaced by AT_MOST maxHeight, so 300px of items with a
        // 200px cap measures 200px and scrolls. With a cap of 0 or less, the parent's spec is used
        // unchanged.
        if (maxHeight > 0) {
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
        } else super.onMeasure(widthSpec, heightSpec)
    }
}
