/*
 * Gives all three AnimationListener callbacks empty default bodies, so implementers override only
 * what they need.
 */
package com.rendalin.miiread.ui.view

import android.view.animation.Animation

interface MyAnimationListener : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {}
}
