/*
 * Draws a 2dp-high bar in which, while isLoading is set, a segment a third of the width slides
 * from left to right and wraps round. Each frame moves it one step and schedules the next frame,
 * and clearing isLoading hides the view and ends the loop.
 */
package com.rendalin.miiread.ui.widget.recycler.refresh

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.briletec.libapputil.ScreenUtil
import com.rendalin.miiread.utils.ui.ThemeUtil

/**
 * The thin bar above a refreshing list (rpb in view_refresh_recycler): while [isLoading], a
 * segment runs across it.
 */
open class RefreshProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var offset = 0f

    var isLoading: Boolean = false
        set(value) {
            field = value
            visibility = if (value) VISIBLE else INVISIBLE
            invalidate()
        }

    init {
        paint.color = try {
            ThemeUtil.colorControlActivated(context)
        } catch (e: Exception) {
            // If the theme colour cannot be read, a fixed opaque colour is used instead.
            0xFF2196F3.toInt()
        }
        visibility = INVISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), ScreenUtil.dp2px(2))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isLoading || width == 0) return
        val seg = width / 3f
        // With width 300, seg is 100 and each frame adds 5, wrapping at 400. The rect therefore
        // runs from -100..0 to 300..400, so the segment enters and leaves the bar fully.
        offset = (offset + width / 60f) % (width + seg)
        canvas.drawRect(offset - seg, 0f, offset, height.toFloat(), paint)
        postInvalidateOnAnimation()
    }
}
