/*
 * Handles single taps on the web page reader. While the menu is hidden and transcodeOff() is true,
 * a tap restarts the screen-off timer. If the tap is inside the middle area, it also opens the
 * menu after 100 ms. Every tap is reported as consumed.
 */
package com.rendalin.miiread.ui.view.book

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View

import com.rendalin.miiread.ui.view.MyGestureListener
import com.briletec.libapputil.ScreenUtil

class WebPageGestureListener constructor(private val act: BookReaderAct) : MyGestureListener {
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        if (act.layout.menuPage.visibility != View.VISIBLE &&
            act.transcodeOff()
        ) {
            act.screenOffTimerStart()
            val x = e?.x ?: 0f
            val y = e?.y ?: 0f
            val screenWidth = ScreenUtil.getScreenWidth(act)
            val screenHeight = ScreenUtil.getScreenHeight(act)
            // only a tap inside the central area opens the menu
            val rectMiddle = RectF(
                screenWidth / 5f, screenHeight / 5f,
                4 * screenWidth / 5f, 4 * screenHeight / 5f
            )
            // For example, on a 1080x1920 screen the area spans x 216 to 864 and y 384 to 1536. A
            // null event counts as (0,0), which falls outside.
            if (!rectMiddle.contains(x, y)) {
                return true
            }
            act.handlerMenu.postDelayed({
                act.menuPageIn()
            }, 100)
        }
        return true
    }
}
