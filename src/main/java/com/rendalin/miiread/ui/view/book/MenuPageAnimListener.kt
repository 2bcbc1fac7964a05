/*
 * Completes the menu panel's show or hide animation, with the case chosen by showPanel, and
 * refreshes the immersion bar in both cases.
 */
package com.rendalin.miiread.ui.view.book

import android.view.View
import android.view.animation.Animation
import com.rendalin.miiread.ui.view.MyAnimationListener

class MenuPageAnimListener constructor(
    private val showPanel: Boolean,
    private val act: BookReaderAct
) : MyAnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        if (!showPanel) {
            act.layout.menuPage.visibility = View.INVISIBLE
        } else {
            act.layout.menuTopArea.visibility = View.GONE
            act.layout.menuBottomArea.visibility = View.GONE
        }
        act.initImmersionBar()
    }

    override fun onAnimationStart(animation: Animation?) {
        if (!showPanel) {
            // Removing the cover's click listener as soon as hiding begins means a click during
            // the animation does nothing.
            act.layout.menuCover.setOnClickListener(null)
        }
    }

}
