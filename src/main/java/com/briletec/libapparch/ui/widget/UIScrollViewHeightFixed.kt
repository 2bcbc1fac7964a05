/*
 * Caps a NestedScrollView's height at the svhfMaxHeight attribute of FixHeightScrollView while
 * capping is on. onMeasure swaps the parent's height spec for AT_MOST that maximum, so shorter
 * content still wraps and taller content scrolls.
 */
package com.briletec.libapparch.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import com.briletec.libapparch.R

class UIScrollViewHeightFixed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : NestedScrollView(context, attrs, defStyle) {

    private var mMaxHeight = 0
    private var fixHeight = true

    /**
     * Takes effect on the next measure pass; no layout request is made here.
     */
    fun fixHeight(fixHeight: Boolean){
        this.fixHeight = fixHeight
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fixHeight && mMaxHeight > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST))
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FixHeightScrollView)
        mMaxHeight = array.getDimension(R.styleable.FixHeightScrollView_svhfMaxHeight, 0.0f).toInt()
        array.recycle()
    }
}
