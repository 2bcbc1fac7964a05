package com.briletec.libapputil

import android.graphics.Color

/** Colour arithmetic on ARGB ints. */
object ColorUtil {
    /** [color] with its alpha multiplied by [factor]. */
    fun adjustAlpha(color: Int, factor: Float): Int =
        Color.argb((Color.alpha(color) * factor).toInt().coerceIn(0, 255), Color.red(color), Color.green(color), Color.blue(color))

    /** [color] with alpha set to [alpha] (0..1). */
    fun withAlpha(color: Int, alpha: Float): Int = (color and 0x00ffffff) or ((alpha * 255).toInt().coerceIn(0, 255) shl 24)

    /** [top] painted over [bottom], by [top]'s own alpha; the result is opaque when [bottom] is. */
    fun blendColor(top: Int, bottom: Int): Int {
        val a = Color.alpha(top) / 255f
        return Color.argb(
            Color.alpha(bottom).coerceAtLeast(Color.alpha(top)),
            (Color.red(top) * a + Color.red(bottom) * (1 - a)).toInt(),
            (Color.green(top) * a + Color.green(bottom) * (1 - a)).toInt(),
            (Color.blue(top) * a + Color.blue(bottom) * (1 - a)).toInt()
        )
    }

    /** [color1] and [color2] mixed, [ratio] of [color1]. */
    fun blendColors(color1: Int, color2: Int, ratio: Float): Int = translateColor(color2, color1, ratio)

    /** The colour [fraction] of the way from [from] to [to]. */
    fun translateColor(from: Int, to: Int, fraction: Float): Int {
        fun mix(a: Int, b: Int) = (a + (b - a) * fraction).toInt()
        return Color.argb(
            mix(Color.alpha(from), Color.alpha(to)), mix(Color.red(from), Color.red(to)),
            mix(Color.green(from), Color.green(to)), mix(Color.blue(from), Color.blue(to))
        )
    }

    private fun scaleValue(color: Int, factor: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = (hsv[2] * factor).coerceIn(0f, 1f)
        return Color.HSVToColor(Color.alpha(color), hsv)
    }

    fun darkenColor(color: Int): Int = scaleValue(color, 0.8f)

    fun lightenColor(color: Int): Int = scaleValue(color, 1.2f)

    fun invertColor(color: Int): Int =
        Color.argb(Color.alpha(color), 255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color))

    /** Light enough for dark text on it (luminance above one half). */
    fun isColorLight(color: Int): Boolean =
        (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 > 0.5

    /** "#AARRGGBB". */
    fun getHexStringClr(color: Int): String = String.format("#%08X", color)
}
