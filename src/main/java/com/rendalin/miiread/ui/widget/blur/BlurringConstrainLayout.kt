package com.rendalin.miiread.ui.widget.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout whose background is the blurred image of another view (the page behind a
 * floating panel, e.g. the kanban board), tinted with an overlay colour. The view behind is
 * captured at a reduced size on every draw, blurred and stretched back over this layout.
 */
class BlurringConstrainLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var blurredView: View? = null
    private var overlayColor = 0
    private var bitmap: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val src = Rect()
    private val dst = Rect()
    private val selfLoc = IntArray(2)
    private val otherLoc = IntArray(2)
    private var capturing = false

    init {
        setWillNotDraw(false)
    }

    /** The view whose image is blurred behind this layout. */
    fun setBlurredView(view: View?) {
        blurredView = view
        invalidate()
    }

    fun setOverlayColor(color: Int) {
        overlayColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (capturing) return
        val behind = blurredView
        if (behind != null && width > 0 && height > 0) {
            val w = (width / DOWNSAMPLE).coerceAtLeast(1)
            val h = (height / DOWNSAMPLE).coerceAtLeast(1)
            val bmp = bitmap?.takeIf { it.width == w && it.height == h }
                ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { bitmap?.recycle(); bitmap = it }
            bmp.eraseColor(0)
            getLocationInWindow(selfLoc)
            behind.getLocationInWindow(otherLoc)
            val c = Canvas(bmp)
            c.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE)
            c.translate((otherLoc[0] - selfLoc[0]).toFloat(), (otherLoc[1] - selfLoc[1]).toFloat())
            // This layout may sit inside the view behind; it is left out of its own capture.
            capturing = true
            try {
                behind.draw(c)
            } finally {
                capturing = false
            }
            val pixels = IntArray(w * h)
            bmp.getPixels(pixels, 0, w, 0, 0, w, h)
            BoxBlur.blur(pixels, w, h, BLUR_RADIUS)
            bmp.setPixels(pixels, 0, w, 0, 0, w, h)
            src.set(0, 0, w, h)
            dst.set(0, 0, width, height)
            canvas.drawBitmap(bmp, src, dst, paint)
        }
        if (overlayColor != 0) canvas.drawColor(overlayColor)
        super.onDraw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (capturing) return
        super.dispatchDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bitmap?.recycle()
        bitmap = null
    }

    companion object {
        private const val DOWNSAMPLE = 8
        private const val BLUR_RADIUS = 4
    }
}
