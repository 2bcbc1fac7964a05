/*
 * Supplies default bodies for all OnGestureListener callbacks, so implementers override only the
 * ones they need.
 */
package com.rendalin.miiread.ui.view

import android.view.GestureDetector
import android.view.MotionEvent

interface MyGestureListener : GestureDetector.OnGestureListener {
    /**
     * Returns false, which reports the down event as not consumed. Override it to return true if
     * the rest of the gesture must be handled.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return false
    }

    /**
     * Each Boolean default returns false, reporting the event as not consumed.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(event: MotionEvent?) {}

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(event: MotionEvent?) {}

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return false
    }
}
