package com.rendalin.miiread.ui.widget.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A spinning loading mark that runs only between [start] and [stop]. */
class UILoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ProgressBar(context, attrs, defStyle) {
    init {
        isIndeterminate = true
    }

    /** The colour of the spinning mark (a skin can set it). */
    var loadingColor: Int = 0
        set(value) {
            field = value
            indeterminateTintList = android.content.res.ColorStateList.valueOf(value)
        }

    fun start() {
        visibility = VISIBLE
        indeterminateDrawable?.let { if (it is android.graphics.drawable.Animatable) it.start() }
    }

    fun stop() {
        indeterminateDrawable?.let { if (it is android.graphics.drawable.Animatable) it.stop() }
    }
}
