/*
 * Draws a filled circle sized to the view's shorter side, with the count centred on it in white.
 * Setting either property redraws it.
 */
package com.rendalin.miiread.ui.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The round badge on a shelf book: its count of unread chapters, red when there is news. */
class UISealView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var badgeCount: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var highlight: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Using the shorter side keeps the circle inside a view that is not square, and the text
        // is as tall as the radius.
        val r = minOf(width, height) / 2f
        paint.color = if (highlight) Color.rgb(0xE5, 0x39, 0x35) else Color.GRAY
        canvas.drawCircle(width / 2f, height / 2f, r, paint)
        paint.color = Color.WHITE
        paint.textSize = r
        paint.textAlign = Paint.Align.CENTER
        // Counts above 99 show as "99+", so at most three characters are drawn; zero and negative
        // counts are drawn as they are.
        val text = if (badgeCount > 99) "99+" else badgeCount.toString()
        // Ascent is negative, so taking away half of descent plus ascent moves the baseline down
        // until the glyphs' middle sits on the centre line.
        canvas.drawText(text, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
    }
}
