/*
 * When the cover animation ends, detaches the book cover view from its parent and hides it.
 */
package com.rendalin.miiread.ui.view.book

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

class CoverAnimEndListener constructor(private val act: BookReaderAct) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        act.layout.run {
            (bookCover.parent as? ViewGroup)?.removeView(bookCover)
            // This is set even when the view had no ViewGroup parent to be removed from.
            bookCover.visibility = View.GONE
        }
    }
}
