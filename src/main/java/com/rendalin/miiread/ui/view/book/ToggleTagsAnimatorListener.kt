/*
 * When the tag-opening animation ends, drops the activity's reference to that animator and marks
 * the tag list as open.
 */
package com.rendalin.miiread.ui.view.book

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ToggleTagsAnimatorListener(private val detail: FinderDetailAct) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        detail.openTagAnimator = null
        detail.isTagLvOpen.set(true)
    }
}
