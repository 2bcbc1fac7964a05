package com.rendalin.miiread.ui.widget.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** The pager of the main tabs and the finder and source lists; swiping between pages can be switched off. */
class UIViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var slideEnabled = true

    /** Whether a swipe changes the page (pages can still be set in code). */
    fun setSlide(enable: Boolean) {
        slideEnabled = enable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = slideEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = slideEnabled && super.onTouchEvent(ev)
}
