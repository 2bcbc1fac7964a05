/*
 * Shows the activity's bottom bar as soon as the enter animation starts, so the bar is visible
 * while the animation runs.
 */
package com.rendalin.miiread.ui.view.other

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class BookGroupEditActEnterAnimListener(
    private val act: BookGroupEditAct
): AnimatorListenerAdapter()
{
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        act.layout.bottom.visibility = View.VISIBLE
    }
}
