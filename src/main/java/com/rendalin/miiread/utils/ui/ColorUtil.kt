package com.rendalin.miiread.utils.ui

import android.graphics.Color

/** The app's colour helpers (the blend the search view and dialogs use). */
object ColorUtil {

    /** Mixes two colours channel by channel: [ratio] of [color1] and 1 - [ratio] of [color2]. */
    @JvmStatic
    fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
        val inverse = 1f - ratio
        val a = Color.alpha(color1) * ratio + Color.alpha(color2) * inverse
        val r = Color.red(color1) * ratio + Color.red(color2) * inverse
        val g = Color.green(color1) * ratio + Color.green(color2) * inverse
        val b = Color.blue(color1) * ratio + Color.blue(color2) * inverse
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }
}
