/*
 * A draggable floating button that, when tapped, fans up to ten item buttons onto a circle around
 * itself; the circle can be turned by dragging an item and then snaps by animation to a half-turn
 * step. The button's top-left margin is stored in AppConf.shelfMenuXY as "x-y" and the ring
 * rotation in AppConf.shelfMenuDegree, and both are read back on every placement. Setup runs in
 * order: init builds the background, the main button and a one-shot layout listener that measures
 * the button and places it, and toggle then builds the children through initChildMenus. Every item
 * position comes from getChildLayoutParams using the stored anchor, the side of the screen and
 * degreeOffset. Item drags change degreeOffset and relayout all children, release hands off to
 * startAutoFix, and releasing the main button hands off to startMainBtnSettleAnimation, which
 * saves the new anchor and ring centre used by the next rotation.
 */
package com.rendalin.miiread.ui.widget.views

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.RequestOptions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

import com.bumptech.glide.Glide
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libapputil.BitmapUtil
import com.briletec.libapputil.ScreenUtil

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlin.math.abs

/**
 * Every child is placed with START|TOP gravity and margins, so all positions here are margin
 * offsets inside this layout; the touch listeners and animators below share the fields declared
 * next.
 */
class UIRevolverMenu : FrameLayout {

    /**
     * Which half of this view the ring centre is in; see menuSide.
     */
    enum class SIDE {
        left, right
    }

    companion object {
        /**
         * Edge gap in pixels; it also shifts the ring anchor and the ring centre sideways, by the
         * same amount in getChildLayoutParams, getPointQuadrant and updateMainBtnCenterXY, so
         * those three must change together.
         */
        private val GAP = ScreenUtil.dp2px(10)
        /**
         * Converted with dp2px but compared against degreeOnceOffsetAbs, an accumulated angle in
         * degrees, by the item click and long-click handlers.
         */
        private val minMainBtnClickOffset = ScreenUtil.dp2px(1.5f).toFloat()
    }

    /**
     * Used as both width and height of the main button's layout params.
     */
    private val mainBtnR = ScreenUtil.dp2px(48)
    /**
     * Extra distance between the main button's edge and the item ring, scaled from mainBtnR.
     */
    private val radiusGap = (mainBtnR * 0.7083333f).toInt()

    /**
     * Measured size of the main button; both stay 0 until the first global layout, so every
     * formula that reads them before then works with a zero-sized button.
     */
    private var mainBtnW = 0
    private var mainBtnH = 0
    /**
     * Item size relative to the main button; fixed at 1, so items are the same size as the main
     * button.
     */
    private val childSizeRate: Float = 1f
    /**
     * Extra bottom reserve in dp, run through dp2px wherever the default bottom position is
     * computed; it stays 0 here.
     */
    private var marginBottomSpace = 0f

    private var mainBtn: AppCompatImageView? = null
    private var bgView: View? = null

    /**
     * Runs forward to open the ring and in reverse to close it.
     */
    private var menusToggleAnimation: ValueAnimator? = null
    private var mainBtnHideAnimation: ValueAnimator? = null
    private var mainBtnSettleAnimation: ValueAnimator? = null

    /**
     * Replaced and sorted by setMenuItems; initChildMenus works on a copy of this list.
     */
    private var items = listOf<UIRevolverMenuItem>()
    /**
     * Item views currently added; a view's position in this list, not its item's index, sets its
     * slot angle.
     */
    private val cldViews: MutableList<View> = ArrayList()

    /**
     * Last main-button touch point in the button's own coordinates, and the signed drag distance
     * summed since the last release.
     */
    private var mainMoveXY = FloatArray(2)
    private var mainOffsetXY = FloatArray(2)
    /**
     * Ring centre in window coordinates, shifted sideways by GAP; rotation maths and menuSide read
     * it, so it must be refreshed after every move of the main button.
     */
    private val mainBtnCenterXY = FloatArray(2)

    /**
     * Last raw screen point of an item drag.
     */
    private var itemMoveXY = FloatArray(2)
    /**
     * Sums of absolute x and y movement during one main-button press; they tell a tap from a drag
     * against dpMax.
     */
    private val mainBtnOffsetXY = FloatArray(2)
    /**
     * Total ring rotation in degrees; it is subtracted from each slot angle.
     */
    private var degreeOffset = 0f
    /**
     * Signed rotation applied during the current item gesture; the absolute variant also counts
     * movement made before the rotation threshold was passed.
     */
    private var degreeOnceOffset = 0f
    private var degreeOnceOffsetAbs = 0f

    private val mainBtnDraggedFlag = AtomicBoolean(false)
    private val menuOpenedFlag = AtomicBoolean(false)
    private val isAutoFixRunning = AtomicBoolean(false)
    private val pressDownTime = AtomicLong(0)
    private val pressUpTime = AtomicLong(0)

    val isMainBtnDragged get() = mainBtnDraggedFlag.get()
    val isMenuOpened get() = menuOpenedFlag.get()
    /**
     * Compares the window-coordinate ring centre with half of this view's width; points exactly on
     * the middle count as left.
     */
    val menuSide get() = if (mainBtnCenterXY[0] <= width / 2f) SIDE.left else SIDE.right

    /**
     * Property initializers above run first and the super constructor has completed by then, so
     * context, mainBtnR and cldViews are ready when init() runs.
     */
    init {
        init()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Builds the 1-to-0 scale animator once; hideMainBtn runs it forward, which sets the button
     * INVISIBLE at the end, and showMainBtn runs it in reverse, which makes it VISIBLE at the
     * start.
     */
    private fun checkMainBtnHideAnimation() {
        if (mainBtnHideAnimation == null) {
            mainBtnHideAnimation = ValueAnimator.ofFloat(1f, 0f)
            mainBtnHideAnimation!!.addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                mainBtn?.scaleX = value
                mainBtn?.scaleY = value
            }
            mainBtnHideAnimation!!.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    if (isReverse) {
                        mainBtn?.visibility = VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    if (!isReverse) {
                        mainBtn?.visibility = INVISIBLE
                    }
                }
            })
            mainBtnHideAnimation!!.duration = 200
            // f(v) = (1 - v)·v³ + v keeps f(0) = 0 and f(1) = 1 but is slightly ahead of linear in
            // between, e.g. f(0.5) = 0.5625.
            mainBtnHideAnimation!!.interpolator = Interpolator { v: Float -> (1 - v) * v * v * v + v }
        }
    }

    /**
     * Assigns freshly computed params to every item at the given rotation; each assignment makes
     * that view lay out again.
     */
    private fun fixDegree(fixDegree: Float) {
        if (cldViews.size > 0) {
            for (i in cldViews.indices) {
                val temp = cldViews[i]
                temp.layoutParams = getChildLayoutParams(i, fixDegree.toDouble())
            }
        }
    }

    private fun fixItems(offSetDegree: Double) {
        for (i in cldViews.indices) {
            val temp = cldViews[i]
            val params = getChildLayoutParams(i, offSetDegree)
            temp.layoutParams = params
        }
    }

    /**
     * The ring radius is half the main button, plus radiusGap, plus half an item; with mainBtnW
     * 100 and radiusGap 70 that is 50 + 70 + 50 = 170 px. The item is placed on that circle around
     * the stored anchor, at slot angle minus the rotation offset.
     */
    private fun getChildLayoutParams(i: Int, offSetDegree: Double): LayoutParams {
        val childR = mainBtnW / 2f + radiusGap + mainBtnW / 2f * childSizeRate
        // When i equals cldViews.size, as during initChildMenus before the view is added, a new
        // square params object is made; otherwise the item's own params object is changed in
        // place.
        val itemLayoutParams = if (i < cldViews.size && cldViews[i] != null && cldViews[i].layoutParams != null) {
            cldViews[i].layoutParams as LayoutParams
        } else {
            LayoutParams((mainBtnW * childSizeRate).toInt(), (mainBtnW * childSizeRate).toInt())
        }

        val menuXY = getMenuXY()
        itemLayoutParams.gravity = Gravity.START or Gravity.TOP
        val angle: Double
        // Side is decided from the main button's left in this layout against half the screen
        // width, not half of this view.
        if (mainBtn!!.left + mainBtnW / 2f > ScreenUtil.getScreenSize(context)[0] / 2f) {
            // 360 / 10 is integer division, so slots are 36 degrees apart and ten items fill the
            // circle; right-side rings start at 90 degrees (straight up).
            angle = 90 + i * (360 / 10) - offSetDegree
            if (menuXY == null) {
                itemLayoutParams.leftMargin = width - mainBtnW
                itemLayoutParams.topMargin = (height - GAP - mainBtnH - mainBtnH * childSizeRate - radiusGap - ScreenUtil.dp2px(marginBottomSpace)).toInt()
            } else {
                // With a stored anchor, items shift right by GAP on the right side and left by GAP
                // on the left, matching the GAP shift of the ring centre.
                itemLayoutParams.setMargins(menuXY[0].toInt() + GAP, menuXY[1].toInt(), 0, 0)
            }
        } else {
            // Left-side rings start at 270 degrees (straight down).
            angle = 270 + i * (360 / 10) - offSetDegree
            if (menuXY == null) {
                itemLayoutParams.leftMargin = width - GAP - mainBtnW
                itemLayoutParams.topMargin = (height - GAP - mainBtnH - mainBtnH * childSizeRate - radiusGap - ScreenUtil.dp2px(marginBottomSpace)).toInt()
            } else {
                itemLayoutParams.setMargins(menuXY[0].toInt() - GAP, menuXY[1].toInt(), 0, 0)
            }
        }

        // 计算子按钮小球的坐标
        val mcx = Math.cos(Math.toRadians(angle)) * childR
        val mcy = Math.sin(Math.toRadians(angle)) * childR
        // Sine is subtracted because screen y grows downward, so positive angles go upward, and
        // half the item size turns the centre into a top-left margin. Example with radius 170,
        // mainBtnW 100, right side, slot 0, offset 0: angle 90 gives mcx 0 and mcy 170, so the
        // item sits 170 px above the anchor.
        val mcxCenter = mainBtnW / 2f + mcx - mainBtnW * childSizeRate / 2f
        val mcyCenter = mainBtnW / 2f - mcy - mainBtnW * childSizeRate / 2f
        itemLayoutParams.leftMargin += mcxCenter.toInt()
        itemLayoutParams.topMargin += mcyCenter.toInt()
        return itemLayoutParams
    }

    /**
     * Runs once from the init block: restores the rotation, adds a hidden full-size background,
     * creates the main button, then defers placement until the button has been measured.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        // The stored rotation is snapped to 0 or ±180 through getFixedEndDegree.
        degreeOffset = getFixedEndDegree(AppConf.shelfMenuDegree.toFloat()).toFloat()
        bgView = View(context)
        addView(bgView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Tapping anywhere outside the items closes an open menu; the background is only VISIBLE
        // while the menu is open.
        bgView!!.setOnClickListener { if (menuOpenedFlag.get()) toggle() }
        bgView!!.visibility = GONE
        // false skips reading the stored position, because the button has no measured size yet.
        initMainBtn(false)

        // One-shot: the listener removes itself at once, so later layout passes don't reset a
        // position the user has dragged.
        mainBtn!!.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mainBtn!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        mainBtnW = mainBtn!!.measuredWidth
                        mainBtnH = mainBtn!!.measuredHeight
                        val xyOffset = getMenuXY()
                        val lp = mainBtn!!.layoutParams as LayoutParams
                        lp.gravity = Gravity.START or Gravity.TOP
                        if (xyOffset == null) {
                            lp.leftMargin = width - GAP - mainBtnW
                            lp.topMargin = (height - GAP - mainBtnH - mainBtnH * childSizeRate - radiusGap - ScreenUtil.dp2px(marginBottomSpace)).toInt()
                        } else {
                            lp.setMargins(xyOffset[0].toInt(), xyOffset[1].toInt(), 0, 0)
                        }
                        // Writes the clamped position back, so the stored value always matches
                        // where the button was placed.
                        saveMenuXY(lp.leftMargin.toFloat(), lp.topMargin.toFloat())
                        updateMainBtnCenterXY()
                        mainBtn!!.layoutParams = lp
                    }
                })
        // v runs 1 to 0 and scales each item's offset back to the main button, so at v = 1 every
        // item sits on the main button and the ring grows out of it; alpha follows
        // animatedFraction from 0 to 1.
        menusToggleAnimation = ValueAnimator.ofFloat(1f, 0f)
        menusToggleAnimation!!.addUpdateListener { animation: ValueAnimator ->
            val v = animation.animatedValue as Float
            for (cldView in cldViews) {
                val ax = (mainBtn!!.left - cldView.left) * v
                val ay = (mainBtn!!.top - cldView.top) * v
                cldView.translationX = ax
                cldView.translationY = ay
                cldView.alpha = animation.animatedFraction
            }
        }
        menusToggleAnimation!!.addListener(object : AnimatorListenerAdapter() {
            // Only the end of a reverse (closing) run removes the item views and clears the list,
            // so the next open rebuilds them from items.
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                if (isReverse) {
                    for (cldView in cldViews) {
                        this@UIRevolverMenu.removeView(cldView)
                    }
                    cldViews.clear()
                }
            }
        })
        menusToggleAnimation!!.duration = 200
        menusToggleAnimation!!.interpolator = Interpolator { v: Float -> (1 - v) * v * v * v + v }
    }

    /**
     * Builds one image view per item when there are 1 to 10 items. The list is copied, but the
     * item objects are not, so the index rewrite on the left side also changes the objects held in
     * items.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initChildMenus() {
        val tmp = ArrayList(items)
        if (tmp.size != 0 && tmp.size <= 10) {
            val context = context ?: return
            if (menuSide == SIDE.left) {
                // The rewrite runs only while the first item's index is 0. With 4 items, half is
                // 2, so indexes 0,1,2,3 become 2,3,4,1 and the descending sort then lays out the
                // original items 2,1,0,3.
                if (tmp[0].index == 0) {
                    for (i in tmp.indices) {
                        val index = tmp[i].index
                        tmp[i].index = if (index > tmp.size / 2) (index - tmp.size / 2) else (index + tmp.size / 2)
                    }
                }
                Collections.sort(tmp) { obj1: UIRevolverMenuItem, obj2: UIRevolverMenuItem -> obj2.index.compareTo(obj1.index) }
            }
            val padding = ScreenUtil.dp2px(12)
            val res = SkinMgr.skinResources()
            // A skin drawable that fails to load becomes null, and the item then uses the default
            // float-button background.
            var drawable: Drawable? = try {
                SkinMgr.getDrawable(context, SkinMgr.ResourcesName.menu_float)
            } catch (e: Exception) {
                null
            }
            for (index in tmp.indices) {
                val item = tmp[index] ?: continue
                val temp = AppCompatImageView(context, null, android.R.style.Widget_ActionButton)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // One below the main button's elevation, so the main button is drawn above
                    // items that overlap it.
                    temp.elevation = mainBtn!!.elevation - 1
                }
                // Any iconRes other than -1 is treated as a resource; if loading it throws, the
                // icon is chosen from characters in the title, and with no match the image stays
                // empty.
                if (item.iconRes != -1) {
                    //动作
                    try {
                        temp.setImageResource(item.iconRes)
                    } catch (e: Exception) {
                        when {
                            item.title!!.contains("追") -> {
                                temp.setImageResource(R.drawable.ic_group_follow)
                            }
                            item.title!!.contains("完") -> {
                                temp.setImageResource(R.drawable.ic_group_ending)
                            }
                            item.title!!.contains("本") -> {
                                temp.setImageResource(R.drawable.ic_group_native)
                            }
                        }
                    }
                } else if (item.iconPath == null) {
                    // 自定义组背景
                    if (item.title == null || item.title!!.isEmpty()) {
                        // With no icon path, an empty title gives the add icon; otherwise the
                        // title's first character is drawn as a bitmap at 65% of the item size in
                        // the default text colour.
                        temp.setImageResource(R.drawable.ic_add)
                    } else {
                        temp.setImageBitmap(BitmapUtil.getBitmapFromTxt(item.title!!.substring(0, 1), (childSizeRate * mainBtnW * 0.65f).toInt(),
                                ThemeUtil.resolveColor(context, R.attr.text_default)))
                    }
                } else {
                    // With childSizeRate 1, the requested size is a mainBtnH square.
                    Glide.with(context).load(item.iconPath)
                            .apply(RequestOptions().dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .override(childSizeRate.toInt() * mainBtnH, childSizeRate.toInt() * mainBtnH))
                            .into(temp)
                }
                // item Img Color
                if (item.iconPath == null) {
                    // Only icons without a path are tinted, so loaded images keep their colours; a
                    // missing skin or a colour of 0 falls back to the theme's default text colour.
                    var skinItemIconColor = if (res != null) SkinMgr.getColor(context, SkinMgr.ResourcesName.float_btn_tint) else 0
                    if (skinItemIconColor == 0) {
                        skinItemIconColor = ThemeUtil.resolveColor(context, R.attr.text_default)
                    }
                    ImageViewCompat.setImageTintList(temp, ColorStateList.valueOf(skinItemIconColor))
                }
                // item Bg
                if (res != null && drawable != null && drawable !is ColorDrawable) {
                    // newDrawable gives each item its own drawable instance instead of one shared
                    // between views; without a constant state the same drawable is reused.
                    temp.background = drawable.constantState?.newDrawable() ?: drawable
                } else {
                    temp.background = UIDrawableUtil.getFloatBtnBg(context)
                }
                temp.setPadding(padding, padding, padding, padding)
                // Computed before the view joins cldViews, so getChildLayoutParams builds new
                // params for it.
                val params = getChildLayoutParams(index, 0.0)
                cldViews.add(temp)
                /*
                 * 达阈值时不响应点击事件
                 */
                val finalI = index
                temp.setOnClickListener {
                    // degreeOnceOffsetAbs is reset on ACTION_DOWN, so only gestures that turned
                    // the ring by less than the threshold count as clicks.
                    if (degreeOnceOffsetAbs >= minMainBtnClickOffset) {
                        return@setOnClickListener
                    }
                    if (item.clickListener != null) {
                        item.clickListener!!.onClick(temp, finalI)
                    }
                }
                temp.setOnLongClickListener {
                    if (degreeOnceOffsetAbs >= minMainBtnClickOffset) {
                        return@setOnLongClickListener false
                    }
                    item.clickListener?.onLongClick(temp, finalI)
                    true
                }
                // Returning false lets the view's own click and long-click detection run on the
                // same events.
                temp.setOnTouchListener { _, event ->
                    val childDegree: Float
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            itemMoveXY = floatArrayOf(event.rawX, event.rawY)
                            degreeOnceOffset = 0f
                            degreeOnceOffsetAbs = 0f
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // rb and re are the distances from the ring centre to the previous and
                            // current points, and ab and ae the asin angles from the horizontal,
                            // from -90 to 90 with y downward. The quadrant picks the sign because
                            // asin alone cannot tell left from right. Example: centre (500,1000),
                            // previous (600,900) gives ab = -45, current (641,1000) gives ae = 0,
                            // quadrant 1 gives +45.
                            val rb = Math.hypot(
                                    (mainBtnCenterXY[1] - itemMoveXY[1]).toDouble(),
                                    (mainBtnCenterXY[0] - itemMoveXY[0]).toDouble())
                            val re = Math.hypot(
                                    (mainBtnCenterXY[1] - event.rawY).toDouble(),
                                    (mainBtnCenterXY[0] - event.rawX).toDouble())
                            val ab = Math.toDegrees(
                                    Math.asin((itemMoveXY[1] - mainBtnCenterXY[1]) / rb))
                            val ae = Math.toDegrees(
                                    Math.asin((event.rawY - mainBtnCenterXY[1]) / re))
                            childDegree = when (getPointQuadrant(event.rawX, event.rawY)) {
                                1, 4 -> (ae - ab).toFloat()
                                2, 3 -> (ab - ae).toFloat()
                                else -> 0f
                            }
                            degreeOnceOffsetAbs += abs(childDegree)
                            // Rotation is applied only once the gesture's total absolute angle
                            // passes 12 degrees, and the movement below that is never applied, so
                            // tap jitter doesn't turn the ring.
                            if (degreeOnceOffsetAbs > 12) {
                                degreeOffset += childDegree
                                degreeOnceOffset += childDegree
                                fixItems(degreeOffset.toDouble())
                            }
                            itemMoveXY[0] = event.rawX
                            itemMoveXY[1] = event.rawY
                        }
                        // Cancel consumes the event and does not snap the rotation.
                        MotionEvent.ACTION_CANCEL -> return@setOnTouchListener true
                        MotionEvent.ACTION_UP -> {
                            // Release clears the last point and lets startAutoFix snap the ring.
                            itemMoveXY = FloatArray(2)
                            startAutoFix()
                        }
                    }
                    false
                }
                addView(temp, params)
            }
            fixDegree(degreeOffset)
        }
    }

    /**
     * Parses the "x-y" string written by saveMenuXY and returns null when nothing is stored. Each
     * coordinate is clamped on its own: a value that is unparseable, negative or past the default
     * bottom-right position falls back to that default. Example: width 1080, GAP 30, mainBtnW 144
     * gives a maximum x of 906, so "300.0-…" keeps x = 300.
     */
    private fun getMenuXY(): FloatArray? {
        val xyOffset = AppConf.shelfMenuXY ?: return null
        val xy = xyOffset.split("-").toTypedArray()
        var willX = (width - GAP - mainBtnW).toFloat()
        var willY = (height - GAP - mainBtnH - mainBtnH * childSizeRate - radiusGap - ScreenUtil.dp2px(marginBottomSpace)).toInt().toFloat()
        try {
            willX = xy[0].toFloat()
            if (willX < 0f || willX > width - GAP - mainBtnW) {
                willX = (width - GAP - mainBtnW).toFloat()
            }
        } catch (ignored: Exception) {
            willX = (width - GAP - mainBtnW).toFloat()
        }
        try {
            willY = xy[1].toFloat()
            // The largest y leaves room below the button for GAP, one item height, radiusGap and
            // the bottom reserve.
            if (willY < 0f || willY > (height - GAP - mainBtnH - mainBtnH * childSizeRate - radiusGap - ScreenUtil.dp2px(marginBottomSpace)).toInt()) {
                willY = (height - GAP - mainBtnH - mainBtnH * childSizeRate - radiusGap - ScreenUtil.dp2px(marginBottomSpace)).toInt().toFloat()
            }
        } catch (ignored: Exception) {
            willY = (height - GAP - mainBtnH - mainBtnH * childSizeRate - radiusGap - ScreenUtil.dp2px(marginBottomSpace)).toInt().toFloat()
        }
        return floatArrayOf(willX, willY)
    }

    /**
     * 转动阈值达到临界值时执行自动修正
     */
    private fun startAutoFix() {
        // A snap already animating is not restarted, and nothing happens if this gesture did not
        // rotate the ring or the ring sits at 0.
        if (isAutoFixRunning.get()) {
            return
        }
        if (degreeOnceOffset == 0f) return
        if (degreeOffset == 0f) return
        // Folds the offset so that a positive value over 180 becomes negative, e.g. 250 becomes
        // -110, while 100 stays 100.
        degreeOffset = if (abs(degreeOffset % 360) <= 180) degreeOffset else degreeOffset - 360
        degreeOffset %= 360
        // A gesture under 18 degrees snaps back to where it started; a larger one subtracts the
        // gesture and adds a half turn in its direction. Example: from 0 dragging +40 gives 40 -
        // 40 + 180 = 180; from 180 dragging +40 folds to -140, and -140 - 40 + 180 = 0.
        val willDegreeOffset: Float = if (abs(degreeOnceOffset) < 18f) {
            degreeOffset % 360 - degreeOnceOffset % 360
        } else {
            if (degreeOnceOffset < 0) {
                degreeOffset % 360 - degreeOnceOffset % 360 - 180
            } else {
                degreeOffset % 360 - degreeOnceOffset % 360 + 180
            }
        }
        // The stored value goes through getFixedEndDegree, so it is always 0 or ±180 even though
        // the animation targets the unsnapped value.
        AppConf.shelfMenuDegree = getFixedEndDegree(willDegreeOffset)
        val animator = ValueAnimator.ofFloat(degreeOffset, willDegreeOffset)
        animator.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            // degreeOffset is committed only on the final frame; the frames before it only
            // relayout the items.
            if (animation.animatedFraction >= 1) {
                degreeOffset = value
                degreeOnceOffset = 0f
                /* 恢复阈值 */
            }
            fixDegree(value)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                isAutoFixRunning.set(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isAutoFixRunning.set(false)
            }
        })
        animator.duration = 400
        val interpolator = Interpolator { i: Float -> (1 - i) * i * i * i + i }
        animator.interpolator = interpolator
        animator.start()
    }

    /**
     * Quadrants are taken around the same GAP-shifted centre as updateMainBtnCenterXY: 1 upper
     * right, 2 upper left, 3 lower left, 4 lower right. Points on the vertical line count as right
     * and points on the horizontal line as upper.
     */
    private fun getPointQuadrant(rawX: Float, rawY: Float): Int {
        val mainBtnXY = IntArray(2)
        mainBtn!!.getLocationInWindow(mainBtnXY)
        val centerX: Float = if (mainBtn!!.left + mainBtnW / 2f > ScreenUtil.getScreenSize(context)[0] / 2f) {
            mainBtnXY[0] + mainBtnW / 2f + GAP
        } else {
            mainBtnXY[0] + mainBtnW / 2f - GAP
        }
        val centerY = mainBtnXY[1] + mainBtnH / 2f
        if (rawX >= centerX && rawY <= centerY) {
            return 1
        }
        if (rawX < centerX && rawY <= centerY) {
            return 2
        }
        return if (rawX < centerX && rawY > centerY) {
            3
        } else 4
    }

    /**
     * Each call makes a new mainBtnR-square params object. With init true, as from toggle, it
     * places the button from the stored position and saves it. The first call creates the button
     * and its listeners, and later calls only assign the new params.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initMainBtn(init: Boolean) {
        val params = LayoutParams(mainBtnR, mainBtnR)
        if (init) {
            val xyOffset = getMenuXY()
            params.gravity = Gravity.START or Gravity.TOP
            if (xyOffset == null) {
                // With nothing stored, the default is the bottom-right position, GAP from the
                // right edge.
                params.leftMargin = width - GAP - mainBtnW
                params.topMargin = (height - GAP - mainBtnH - mainBtnH * childSizeRate - radiusGap - ScreenUtil.dp2px(marginBottomSpace)).toInt()
            } else {
                params.setMargins(xyOffset[0].toInt(), xyOffset[1].toInt(), 0, 0)
            }
            saveMenuXY(params.leftMargin.toFloat(), params.topMargin.toFloat())
            updateMainBtnCenterXY()
        }
        if (mainBtn == null) {
            mainBtn = AppCompatImageView(context, null, android.R.style.Widget_ActionButton)
            mainBtn!!.setImageResource(R.mipmap.ic_app_icon_txt)
            // The night theme replaces the icon set just before.
            if (AppConf.isThemeNight) {
                mainBtn!!.setImageResource(R.mipmap.ic_app_icon_txt_notify)
            }
            val padding = ScreenUtil.dp2px(6)
            mainBtn!!.setPadding(padding, padding, padding, padding)
            mainBtn!!.background = UIDrawableUtil.getFloatBtnBg(context)
            mainBtn!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
            mainBtn!!.id = R.id.menu_btn
            // A bitmap skin icon is loaded through Glide with no padding and a transparent
            // ColorDrawable background, so the image fills the button; any failure leaves the
            // default look.
            if (SkinMgr.skinResources() != null) {//外观
                try {
                    val mainBtnIc = SkinMgr.getDrawable(context, SkinMgr.ResourcesName.main_float)
                    if (mainBtnIc is BitmapDrawable) {
                        Glide.with(context)
                                .load(mainBtnIc)
                                .apply(RequestOptions().dontAnimate()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .centerCrop()
                                        .override(mainBtnH, mainBtnH))
                                .into(mainBtn!!)
                        mainBtn!!.setPadding(0, 0, 0, 0)
                        mainBtn!!.background = ColorDrawable()
                    }
                } catch (ignored: Exception) {
                }
            }
            // Movement of more than 5 dp on either axis during a press turns it into a drag
            // instead of a tap.
            val dpMax = ScreenUtil.dp2px(5f).toFloat()
            mainBtn!!.setOnClickListener {
                // Because the touch listener runs before the view's own touch handling, the drag
                // flag and the press times are already updated when this click check runs.
                if (mainBtnOffsetXY[0] > dpMax || mainBtnOffsetXY[1] > dpMax) return@setOnClickListener
                if (!isMainBtnDragged && isMenuOpened || !isMainBtnDragged && pressUpTime.get() - pressDownTime.get() > 0) {
                    toggle()
                }
            }
            mainBtn!!.setOnLongClickListener {
                // A long press after a drag is consumed without action; with the menu open it
                // posts "UPDATE_GROUP" with -1L on the RxBus.
                if (mainBtnOffsetXY[0] >= dpMax || mainBtnOffsetXY[1] >= dpMax) return@setOnLongClickListener true
                if (isMenuOpened) {
                    RxBus.get().post("UPDATE_GROUP", -1L)
                }
                true
            }
            mainBtn!!.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mainMoveXY = floatArrayOf(event.x, event.y)
                        pressDownTime.set(System.currentTimeMillis())
                        mainBtnOffsetXY[1] = 0f
                        mainBtnOffsetXY[0] = mainBtnOffsetXY[1]
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (!isMenuOpened) {
                            // The button is only dragged while the menu is closed; the signed
                            // offset keeps summing until release and is added to the margins on
                            // each move past the threshold.
                            mainOffsetXY[0] += event.x - mainMoveXY[0]
                            mainOffsetXY[1] += event.y - mainMoveXY[1]
                            mainBtnOffsetXY[0] += abs(event.x - mainMoveXY[0])
                            mainBtnOffsetXY[1] += abs(event.y - mainMoveXY[1])
                            mainMoveXY[0] = event.x
                            mainMoveXY[1] = event.y
                            if (mainBtnOffsetXY[0] >= dpMax || mainBtnOffsetXY[1] >= dpMax) {
                                params.leftMargin = params.leftMargin + mainOffsetXY[0].toInt()
                                params.topMargin = params.topMargin + mainOffsetXY[1].toInt()
                                // The margins are clamped so the whole button stays inside this
                                // view, e.g. a top of -20 becomes 0.
                                if (params.topMargin < 0) {
                                    params.topMargin = 0
                                } else if (params.topMargin > height - mainBtnH) {
                                    params.topMargin = height - mainBtnH
                                }
                                if (params.leftMargin < 0) {
                                    params.leftMargin = 0
                                } else if (params.leftMargin > width - mainBtnW) {
                                    params.leftMargin = width - mainBtnW
                                }
                                mainBtn!!.layoutParams = params
                            }
                            // Set on every move while closed, even under the threshold; cleared on
                            // release or cancel.
                            mainBtnDraggedFlag.set(true)
                        }
                    }
                    // Cancel clears the drag flag without settling or saving the position.
                    MotionEvent.ACTION_CANCEL -> {
                        mainBtnDraggedFlag.set(false)
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_UP -> {
                        mainOffsetXY = FloatArray(2)
                        mainMoveXY = FloatArray(2)
                        // Settling snaps the button to an edge and saves its position; pressUpTime
                        // is set after that, for the click check.
                        startMainBtnSettleAnimation()
                        mainBtnDraggedFlag.set(false)
                        pressUpTime.set(System.currentTimeMillis())
                    }
                }
                false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mainBtn!!.elevation = (11 + ScreenUtil.dp2px(10f)).toFloat()
            }
            addView(mainBtn, params)
        } else {
            mainBtn!!.layoutParams = params
        }
    }

    private fun saveMenuXY(x: Float, y: Float) {
        val xyOffset = floatArrayOf(x, y)
        AppConf.shelfMenuXY = xyOffset[0].toString() + "-" + xyOffset[1]
    }

    /**
     * Cancels any running settle, then animates the button to the nearer side edge and into the
     * vertical range that leaves room for one ring slot above and below. Example: width 1080,
     * mainBtnW 144, GAP 30: the split point is 540 - 72 = 468, so a left margin of 500 goes to
     * 906.
     */
    private fun startMainBtnSettleAnimation() {
        mainBtnSettleAnimation?.cancel()
        mainBtnSettleAnimation = null

        val contentParams = mainBtn!!.layoutParams as LayoutParams
        val startX = contentParams.leftMargin
        val startY = contentParams.topMargin

        val targetX = if (startX > width / 2 - mainBtnW / 2) {
            width - GAP - mainBtnW
        } else {
            GAP
        }
        val minTop = (GAP + mainBtnH * childSizeRate + radiusGap).toInt()
        val maxTop = (height - GAP - mainBtnH * childSizeRate - radiusGap - mainBtnH).toInt()
        val targetY = when {
            startY < minTop -> minTop
            startY > maxTop -> maxTop
            else -> startY
        }

        mainBtnSettleAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 180
            // (1 - t)·t + t³ keeps f(0) = 0 and f(1) = 1 and lags linear in the middle, e.g.
            // f(0.5) = 0.375.
            interpolator = Interpolator { t: Float -> (1 - t) * t + t * t * t }
            addUpdateListener { animator ->
                val progress = animator.animatedFraction
                contentParams.leftMargin = (startX + (targetX - startX) * progress).toInt()
                contentParams.topMargin = (startY + (targetY - startY) * progress).toInt()
                mainBtn!!.layoutParams = contentParams
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The position and ring centre are stored only at the end, so rotation during
                    // the settle still uses the old centre.
                    saveMenuXY(contentParams.leftMargin.toFloat(), contentParams.topMargin.toFloat())
                    updateMainBtnCenterXY()
                }
            })
        }
        mainBtnSettleAnimation?.start()
    }

    /**
     * Truncates to an int and keeps the sign through % 360, then snaps to 0, 180 or -180: (0,90)
     * becomes 0, [90,360) becomes 180, (-90,0) becomes 0 and (-360,-90] becomes -180. E.g. 100
     * becomes 180, 370 folds to 10 and becomes 0, and -270 becomes -180.
     */
    private fun getFixedEndDegree(initEndDegree: Float): Int {
        var result = initEndDegree.toInt() % 360
        if (result == 0
                || result == 180
                || result == -180) {
            return result
        }
        if (result > 0) {
            if (result < 90) {
                result = 0
            } else {
                result = 180
            }
        }
        if (result < 0) {
            if (result > -90) {
                result = 0
            } else {
                result = -180
            }
        }
        return result
    }

    /**
     * Centre of the main button in window coordinates, moved by GAP the same way as the item
     * anchor, so rotation angles are measured around the ring's real centre.
     */
    private fun updateMainBtnCenterXY() {
        val mainBtnXY = IntArray(2)
        mainBtn!!.getLocationInWindow(mainBtnXY)
        val centerX: Float = if (mainBtn!!.left + mainBtnW / 2f > ScreenUtil.getScreenSize(context)[0] / 2f) {
            mainBtnXY[0] + mainBtnW / 2f + GAP
        } else {
            mainBtnXY[0] + mainBtnW / 2f - GAP
        }
        val centerY = (mainBtnXY[1] + mainBtnH / 2f)
        mainBtnCenterXY[0] = centerX
        mainBtnCenterXY[1] = centerY
    }

    /**检查菜单位置*/
    fun checkMenuPosition() {
        // Applies the stored position, clamped through getMenuXY, to the main button again, saves
        // it back and refreshes the ring centre.
        val xyOffset = getMenuXY()
        val lp = mainBtn!!.layoutParams as LayoutParams
        lp.gravity = Gravity.START or Gravity.TOP
        if (xyOffset == null) {
            lp.leftMargin = width - GAP - mainBtnW
            lp.topMargin = (height - GAP - mainBtnH - mainBtnH * childSizeRate - radiusGap - ScreenUtil.dp2px(marginBottomSpace)).toInt()
        } else {
            lp.setMargins(xyOffset[0].toInt(), xyOffset[1].toInt(), 0, 0)
        }
        saveMenuXY(lp.leftMargin.toFloat(), lp.topMargin.toFloat())
        updateMainBtnCenterXY()
        mainBtn!!.layoutParams = lp
    }

    fun hideMainBtn() {
        if (mainBtn == null) {
            return
        }
        // A running hide or show is cancelled before the animation is played again.
        if (mainBtnHideAnimation != null && mainBtnHideAnimation!!.isRunning) {
            mainBtnHideAnimation!!.cancel()
        }
        checkMainBtnHideAnimation()
        mainBtnHideAnimation!!.start()
    }

    /**
     * Closes an open menu first, so its item views are removed and the next open rebuilds from the
     * new list. More than ten items throws; the given list itself is sorted in place by index and
     * kept by reference.
     */
    @Throws(Exception::class)
    fun setMenuItems(items: List<UIRevolverMenuItem>) {
        if (isMenuOpened) {
            toggle()
        }
        if (items.size > 10) {
            throw Exception("浮动按钮只支持0 ～ 10")
        }
        this.items = items
        Collections.sort(items)
    }

    fun showMainBtn() {
        if (mainBtn == null) {
            return
        }
        if (mainBtnHideAnimation != null && mainBtnHideAnimation!!.isRunning) {
            mainBtnHideAnimation!!.cancel()
        }
        checkMainBtnHideAnimation()
        // Reverse plays the scale from 0 back to 1 and makes the button VISIBLE when it starts.
        mainBtnHideAnimation!!.reverse()
    }

    /**
     * Opening places the button from the stored position, then builds the items or relayouts
     * existing ones, and then reloads the snapped stored rotation. Closing reverses the animation,
     * which removes the items at its end. The flag flips last, so the branch above sees the state
     * before the call.
     */
    fun toggle() {
        if (isMenuOpened) {
            menusToggleAnimation!!.reverse()
            bgView!!.visibility = GONE
        } else {
            initMainBtn(true)
            if (cldViews.size == 0) {
                initChildMenus()
            } else {
                fixDegree(degreeOffset)
            }
            degreeOffset = AppConf.shelfMenuDegree.toFloat()
            menusToggleAnimation!!.start()
            bgView!!.visibility = VISIBLE
        }
        menuOpenedFlag.set(!isMenuOpened)
    }

    /**
     * An IllegalArgumentException from the normal intercept handling is printed and treated as not
     * intercepting.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (ignored: IllegalArgumentException) {
            ignored.printStackTrace()
            false
        }
    }

    /**
     * The same guard for touch handling: the exception is printed and the event is reported as not
     * handled.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (ignored: IllegalArgumentException) {
            ignored.printStackTrace()
            false
        }
    }

    /**
     * index orders items through compareTo and is rewritten by initChildMenus for left-side rings;
     * an iconRes of -1 selects the icon path or title instead of a resource.
     */
    class UIRevolverMenuItem(var title: String?,
                             var iconRes: Int,
                             var iconPath: String?,
                             var solidColor: Int,
                             var strokeClr: Int,
                             var itemClr: Int,
                             var clickListener: OnItemClickListener?,
                             var index: Int) : Comparable<UIRevolverMenuItem> {
        /**
         * Defaults to iconRes 0 and index -1.
         */
        constructor() : this(null, 0, null, 0, 0, 0, null, -1)

        override fun compareTo(other: UIRevolverMenuItem): Int {
            return index.compareTo(other.index)
        }
    }

}
