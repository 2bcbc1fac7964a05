/*
 * Two builders gather colours through chained setters that each return the builder itself, and
 * create then turns them into a StateListDrawable or a ColorStateList. Each optional state is
 * added only if its colour was set, in a fixed order: disabled, pressed, selected, then checked.
 * An empty state set, which matches any state, is added last as the default. Android picks the
 * first entry whose states match, so a disabled view keeps its disabled colour even while pressed.
 */
package com.rendalin.miiread.utils.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

/** Builders of state-dependent backgrounds and text colours (default / pressed / selected / disabled). */
object Selector {

    @JvmStatic
    fun shapeBuild(): ShapeSelector = ShapeSelector()

    @JvmStatic
    fun colorBuild(): ColorSelector = ColorSelector()

    class ShapeSelector internal constructor() {
        private var shape = GradientDrawable.RECTANGLE
        private var cornerRadius = 0f
        private var strokeWidth = 0
        // Unset default colours stay 0, which is fully transparent.
        private var defaultBgColor = 0
        private var pressedBgColor: Int? = null
        private var selectedBgColor: Int? = null
        private var disabledBgColor: Int? = null
        private var defaultStrokeColor = 0
        private var pressedStrokeColor: Int? = null

        fun setShape(shape: Int) = apply { this.shape = shape }
        fun setCornerRadius(radius: Int) = apply { cornerRadius = radius.toFloat() }
        fun setCornerRadius(radius: Float) = apply { cornerRadius = radius }
        fun setStrokeWidth(width: Int) = apply { strokeWidth = width }
        fun setDefaultBgColor(color: Int) = apply { defaultBgColor = color }
        fun setPressedBgColor(color: Int) = apply { pressedBgColor = color }
        fun setSelectedBgColor(color: Int) = apply { selectedBgColor = color }
        fun setDisabledBgColor(color: Int) = apply { disabledBgColor = color }
        fun setDefaultStrokeColor(color: Int) = apply { defaultStrokeColor = color }
        fun setPressedStrokeColor(color: Int) = apply { pressedStrokeColor = color }

        // Builds a fresh drawable for each state. The stroke is drawn only when strokeWidth is
        // above zero, so at the default width of 0 the stroke colours have no effect.
        private fun shapeOf(bg: Int, stroke: Int) = GradientDrawable().apply {
            shape = this@ShapeSelector.shape
            cornerRadius = this@ShapeSelector.cornerRadius
            setColor(bg)
            if (strokeWidth > 0) setStroke(strokeWidth, stroke)
        }

        fun create(): Drawable {
            val list = StateListDrawable()
            // A negated attribute matches when the view is not enabled.
            disabledBgColor?.let { list.addState(intArrayOf(-android.R.attr.state_enabled), shapeOf(it, defaultStrokeColor)) }
            // When no pressed stroke colour was set, the pressed shape uses the default stroke
            // colour.
            pressedBgColor?.let { list.addState(intArrayOf(android.R.attr.state_pressed), shapeOf(it, pressedStrokeColor ?: defaultStrokeColor)) }
            selectedBgColor?.let { list.addState(intArrayOf(android.R.attr.state_selected), shapeOf(it, defaultStrokeColor)) }
            // This entry matches every state, so anything added after it would never be chosen.
            list.addState(intArrayOf(), shapeOf(defaultBgColor, defaultStrokeColor))
            return list
        }
    }

    class ColorSelector internal constructor() {
        private var defaultColor = 0
        private var pressedColor: Int? = null
        private var selectedColor: Int? = null
        private var checkedColor: Int? = null
        private var disabledColor: Int? = null

        fun setDefaultColor(color: Int) = apply { defaultColor = color }
        fun setPressedColor(color: Int) = apply { pressedColor = color }
        fun setSelectedColor(color: Int) = apply { selectedColor = color }
        fun setCheckedColor(color: Int) = apply { checkedColor = color }
        fun setDisabledColor(color: Int) = apply { disabledColor = color }

        fun create(): ColorStateList {
            val states = mutableListOf<IntArray>()
            val colors = mutableListOf<Int>()
            // The two lists are paired by index, so each state is added together with its colour.
            // For a view that is both pressed and checked, the pressed colour wins because it
            // comes first.
            disabledColor?.let { states.add(intArrayOf(-android.R.attr.state_enabled)); colors.add(it) }
            pressedColor?.let { states.add(intArrayOf(android.R.attr.state_pressed)); colors.add(it) }
            selectedColor?.let { states.add(intArrayOf(android.R.attr.state_selected)); colors.add(it) }
            checkedColor?.let { states.add(intArrayOf(android.R.attr.state_checked)); colors.add(it) }
            states.add(intArrayOf()); colors.add(defaultColor)
            return ColorStateList(states.toTypedArray(), colors.toIntArray())
        }
    }
}
