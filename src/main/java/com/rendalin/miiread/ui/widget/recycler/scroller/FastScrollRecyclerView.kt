package com.rendalin.miiread.ui.widget.recycler.scroller

import android.content.Context
import android.util.AttributeSet
import com.rendalin.miiread.ui.widget.views.UIRecyclerView

/** A long list (chapters, sources, rules) with its scroll bar shown for dragging. */
class FastScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    UIRecyclerView(context, attrs, defStyle) {
    init {
        isVerticalScrollBarEnabled = true
        isScrollbarFadingEnabled = false
    }
}
