package com.rendalin.miiread.ui.extra.pageview.flip

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import kotlin.math.hypot

/**
 * The Simulate flip: a page of [width] x [height] folded along a straight line, its corner
 * (bottom or top right) pulled to a point. Behind the fold the next page shows; the folded part
 * is the page's back.
 */
class PageCurl(private val shadowSize: Float) {
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shade = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Draws the turn at [progress] (0: flat, 1: turned over). [drawFront] draws the page being
     * turned, [drawBack] the one beneath; [dy] moves the pulled corner up or down.
     */
    fun draw(
        canvas: Canvas, width: Float, height: Float, progress: Float, fromBottom: Boolean, dy: Float,
        backColor: Int, drawFront: (Canvas) -> Unit, drawBack: (Canvas) -> Unit
    ) {
        if (progress <= 0.001f) return drawFront(canvas)
        if (progress >= 0.999f) return drawBack(canvas)
        val cx = width
        val cy = if (fromBottom) height else 0f
        val bump = (if (fromBottom) -1f else 1f) * height * 0.1f * Math.sin(Math.PI * progress).toFloat()
        val tx = width - 2f * width * progress
        val ty = (cy + dy + bump).coerceIn(-height * 0.3f, height * 1.3f)
        val mx = (cx + tx) / 2f
        val my = (cy + ty) / 2f
        var nx = cx - tx
        var ny = cy - ty
        val len = hypot(nx, ny)
        if (len < 1f) return drawFront(canvas)
        nx /= len
        ny /= len
        val rect = listOf(PointF(0f, 0f), PointF(width, 0f), PointF(width, height), PointF(0f, height))
        val kept = clip(rect, mx, my, nx, ny, false)
        val lifted = clip(rect, mx, my, nx, ny, true)
        val flap = lifted.map { p ->
            val d = (p.x - mx) * nx + (p.y - my) * ny
            PointF(p.x - 2 * d * nx, p.y - 2 * d * ny)
        }

        canvas.save()
        canvas.clipPath(path(kept))
        drawFront(canvas)
        canvas.restore()

        canvas.save()
        canvas.clipPath(path(lifted))
        drawBack(canvas)
        // the fold throws a shadow on the page beneath
        shade.shader = LinearGradient(mx, my, mx + nx * shadowSize * 1.5f, my + ny * shadowSize * 1.5f, 0x66000000, 0, Shader.TileMode.CLAMP)
        canvas.drawPaint(shade)
        canvas.restore()

        if (flap.size >= 3) {
            val flapPath = path(flap)
            canvas.save()
            canvas.clipPath(flapPath)
            fill.color = backColor
            canvas.drawPaint(fill)
            shade.shader = LinearGradient(mx, my, mx - nx * shadowSize, my - ny * shadowSize, 0x44000000, 0, Shader.TileMode.CLAMP)
            canvas.drawPaint(shade)
            canvas.restore()
        }
    }

    private fun path(points: List<PointF>) = Path().apply {
        points.forEachIndexed { i, p -> if (i == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y) }
        close()
    }

    /** The part of [poly] on one side of the line through (mx, my) with normal (nx, ny). */
    private fun clip(poly: List<PointF>, mx: Float, my: Float, nx: Float, ny: Float, positive: Boolean): List<PointF> {
        val sign = if (positive) 1f else -1f
        fun side(p: PointF) = ((p.x - mx) * nx + (p.y - my) * ny) * sign
        val out = ArrayList<PointF>()
        for (i in poly.indices) {
            val a = poly[i]
            val b = poly[(i + 1) % poly.size]
            val da = side(a)
            val db = side(b)
            if (da >= 0f) out.add(a)
            if ((da >= 0f) != (db >= 0f)) {
                val t = da / (da - db)
                out.add(PointF(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t))
            }
        }
        return out
    }
}
