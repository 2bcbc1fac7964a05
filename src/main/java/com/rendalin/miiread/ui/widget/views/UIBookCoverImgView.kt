/*
 * Crops the image to fill its box, and makes the box 3:4 wide-to-tall whenever the parent does not
 * fix the height.
 */
package com.rendalin.miiread.ui.widget.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A book cover: as tall as 4/3 of its width when its height is left open. */
class UIBookCoverImgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {
    init {
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Width 90 gives an exact height of 120. Integer math drops the fraction, so width 100
            // gives 133.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 4 / 3, MeasureSpec.EXACTLY))
        }
    }
}
