package com.rendalin.miiread.ui.widget.recycler.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The thin progress bar above a refreshing list (rpb in view_refresh_recycler). For now only the
 * class the binding casts to.
 */
open class RefreshProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle)
