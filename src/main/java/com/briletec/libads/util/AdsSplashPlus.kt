/*
 * Shrinks a displayed splash ad view into a small floating thumbnail near a lower screen corner
 * and adds a close button to it. setSplashInfo must run first: it stores the ad, its view and the
 * screen size, and computes the thumbnail size. isSupportPlus must then be true before
 * showPlusView or showPlusViewInNextPage moves the view onto the window's decor view and animates
 * it into place. When the animation ends, a close button is placed on the thumbnail's top-right
 * corner and the subclass hooks run; pressing close detaches both views and clears the stored
 * state.
 */
package com.briletec.libads.util

import android.animation.Animator
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.graphics.drawable.DrawableCompat

import com.briletec.libads.R
import com.briletec.libads.loader.AdsShower
import com.briletec.libapputil.ScreenUtil

abstract class AdsSplashPlus {
    /**
     * Only checked for null before showing; its type and content are never used here.
     */
    var splashAd: Any? = null
    private var splashView: View? = null
    private var adsShower: AdsShower? = null
    /**
     * Nothing in this class sets it true; if it is false when showPlusView runs, the stored info
     * is cleared and no thumbnail appears.
     */
    var isSupportPlus = false
    private val LEFT = 0
    private val RIGHT = 1
    var plusViewPosition = LEFT
    var plusViewWidth = 0
    var plusViewHeight = 0
    /**
     * Lazy, so the dp-to-pixel conversion happens on first use rather than at construction.
     */
    val plusViewMarginLR by lazy { ScreenUtil.dp2px(16f) }
    val plusViewMarginTB  by lazy{ ScreenUtil.dp2px(100f)}
    var decorViewWidth = 0
    var decorViewHeight = 0

    val plusViewAnimationTime = 1000
    internal var inNextPage = false
    internal var closeView: ImageView? = null

    fun hideSplashView() {
        splashView?.visibility = View.INVISIBLE
    }

    fun showSplashView() {
        splashView?.visibility = View.VISIBLE
    }

    open fun computePlusViewSize() {
        // Example: on a 1080x2340 screen the width is 0.2*1080 = 216 px and the height is 216*16/9
        // = 384 px, a 9:16 portrait box.
        plusViewWidth = Math.round(0.2f * minOf(decorViewWidth, decorViewHeight))
        plusViewHeight = Math.round(plusViewWidth * 16 / 9.0f)
    }

    fun getDistX(): Float {
        return if (plusViewPosition == LEFT) {
            plusViewMarginLR
        } else {
            // Example: at 3x density the margin is 48 px, so on a 1080-wide screen RIGHT gives
            // 1080-216-48 = 816.
            decorViewWidth - plusViewWidth -  plusViewMarginLR
        }
    }

    fun getDistY(): Float {
        // Keeps the thumbnail's bottom edge plusViewMarginTB above the screen bottom; at 3x
        // density on 2340 px that is 2340-300-384 = 1656.
        return decorViewHeight - plusViewMarginTB - plusViewHeight
    }

    /**
     * A second call does nothing, since clearInfo has nulled both view fields; adsShower is
     * neither destroyed nor cleared.
     */
    internal fun plusViewRemoveAll() {
        closeView?.let {
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeView(closeView)
            }
        }
        splashView?.let {
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeView(splashView)
            }
        }
        clearInfo()
    }

    /**
     * Only resets fields; it does not detach views, so call plusViewRemoveAll when they are on
     * screen.
     */
    fun clearInfo() {
        isSupportPlus = false
        splashAd = null
        splashView = null
        closeView = null
    }

    fun setSplashInfo(
        adsShower: AdsShower,
        activity: Activity,
        splashAd: Any,
        splashView: View,
        isPlusRight: Boolean = true
    ) {
        try {
            this.adsShower = adsShower
            this.splashAd = splashAd
            this.splashView = splashView
            decorViewWidth = ScreenUtil.getScreenWidth(activity)
            decorViewHeight = ScreenUtil.getScreenHeight(activity)
            plusViewPosition = if (isPlusRight) RIGHT else LEFT
            computePlusViewSize()
        } catch (e: Exception) {
            // Leaves splashAd null, so a later showPlusView returns at once.
            clearInfo()
        }

    }

    internal fun showPlusView(activity: Activity, callBack: AnimationCallBack?) {
        try {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            if (null == splashAd) {
                return
            }
            val splashView = this.splashView ?: return
            // Clearing here means a later call cannot retry without a new setSplashInfo.
            if (!isSupportPlus) {
                clearInfo()
                return
            }
            // The thumbnail is added to the decor view, above the content layer, so it is not
            // bound to the ad's former container.
            val decorView = activity.window.decorView as ViewGroup
            val group = activity.findViewById<ViewGroup>(android.R.id.content)
            val location = IntArray(2)
            splashView.getLocationOnScreen(location)
            val context = group.context
            val orginalViewWidth = splashView.width
            val orginalViewHeight = splashView.height

            // Example: a full-screen 1080x2340 splash gives scaleX 216/1080 = 0.2 and scaleY
            // 384/2340 ≈ 0.164.
            val scaleX = plusViewWidth / orginalViewWidth.toFloat()
            val scaleY = plusViewHeight / orginalViewHeight.toFloat()

            val distX = getDistX()
            val distY = getDistY()

            (splashView.parent as? ViewGroup)?.let { parent ->
                parent.removeView(splashView)
            }

            // The view must be detached first, since a view can have only one parent; it is
            // re-added at its original size so the scale starts from full size.
            decorView.addView(splashView, FrameLayout.LayoutParams(orginalViewWidth, orginalViewHeight))
            // A top-left pivot makes the animated x/y land the thumbnail's top-left corner exactly
            // at distX/distY.
            splashView.pivotX = 0f
            splashView.pivotY = 0f

            // With tension 0 the overshoot curve slows into the target without passing it.
            splashView.animate().scaleX(scaleX).scaleY(scaleY).x(distX).y(distY)
                .setInterpolator(OvershootInterpolator(0f))
                .setDuration(plusViewAnimationTime.toLong())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        val closeSize = ScreenUtil.dp2px(15)
                        closeView = ImageView(context)
                        closeView!!.apply {
                            val originDrawable = activity.getDrawable(R.drawable.ic_close)!!
                            val wrapDrawable = DrawableCompat.wrap(originDrawable)
                            DrawableCompat.setTintList(
                                wrapDrawable,
                                ColorStateList.valueOf(Color.parseColor("#333333"))
                            )
                            setImageDrawable(wrapDrawable)

                            // Centres the close button on the thumbnail's top-right corner, half
                            // of it sticking out.
                            x = distX + plusViewWidth - closeSize / 2
                            y = distY - closeSize / 2
                        }
                        decorView.addView(closeView, FrameLayout.LayoutParams(closeSize, closeSize))
                        closeView?.setOnClickListener { plusViewRemoveAll() }
                        // The close button is in place before the subclass binds clicks and before
                        // the callback reports the end.
                        plusViewBindClick()
                        callBack?.animationEnd()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {
                        // Reports the 1000 ms duration to the caller when movement begins.
                        callBack?.animationStart(plusViewAnimationTime)
                    }
                })
        } catch (e: Exception) {
        }

    }

    open fun showPlusViewInNextPage(activity: Activity) {
        try {
            if (activity.isFinishing || activity.isDestroyed) {
                // The ad shower is released instead of animating when the activity is already
                // gone.
                adsShower?.destroy()
                return
            }
            inNextPage = true
            showPlusView(activity, object : AnimationCallBack {
                override fun animationStart(animationTime: Int) {

                }

                override fun animationEnd() {
                    plusViewAnimationFinish()
                }

            })
        } catch (e: Exception) {
        }

    }

    /**
     * Only animationEnd must be implemented, since animationStart has an empty default body.
     */
    fun interface AnimationCallBack {
        fun animationStart(animationTime: Int) {}
        fun animationEnd()
    }

    /**
     * 进入下一个页面
     */
    abstract fun plusViewAnimationFinish()

    /**
     * 缩略图展示后，启动点击事件
     */
    abstract fun plusViewBindClick()
}
