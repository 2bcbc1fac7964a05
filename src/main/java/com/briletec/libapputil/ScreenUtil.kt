/*
 * Screen metrics for the app. The dp/px conversions read the application's display metrics on
 * every call, so they pick up changes in them. getScreenSize asks the window manager for the real
 * display size, with the system bars included.
 */
package com.briletec.libapputil

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

/** Screen size and dp/px conversion; [init] keeps the application's metrics. */
object ScreenUtil {
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    private val metrics: DisplayMetrics
        get() = appContext.resources.displayMetrics

    /**
     * The Float result is cut toward zero, so 1.5 px becomes 1.
     */
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat()).toInt()

    fun dp2px(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)

    /**
     * Adding 0.5 rounds to the nearest dp. For example, 5 px at density 3 is 1.67 + 0.5 = 2.17,
     * which gives 2.
     */
    fun px2dp(px: Int): Int = (px / metrics.density + 0.5f).toInt()

    /** The whole display, in pixels: [width, height]. */
    fun getScreenSize(context: Context): IntArray {
        val dm = DisplayMetrics()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(dm)
        return intArrayOf(dm.widthPixels, dm.heightPixels)
    }

    /** The system status bar's height in px. */
    fun getStatusBarHeight(): Int {
        val id = appContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) appContext.resources.getDimensionPixelSize(id) else 0
    }

    fun getScreenWidth(context: Context): Int = getScreenSize(context)[0]

    fun getScreenHeight(context: Context): Int = getScreenSize(context)[1]
}
