package com.rendalin.miiread.ui.widget.recycler.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A list with pull-to-refresh and load-more, the view of finder_detail_frag and
 * book_finder_detail_frag (rf_rv_search_books). For now only the class the bindings cast to.
 */
open class RefreshRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle)
