/*
 * Wraps any data-bound layout in a popup menu styled like the list popup, without managing rows
 * itself. The type parameter only sets the type of the layout property, so callers reach their
 * binding's views directly and style them with the addRipple helpers. The init block computes the
 * background and press colors once, then gives the view with id container a rounded, elevated
 * background. Both colors are shared by every helper.
 */
package com.rendalin.miiread.ui.view.popup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.rendalin.miiread.R
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.libapparch.ui.PopupEx
import com.briletec.libapputil.ColorUtil

@SuppressLint("CutPasteId")
class MenuPopup<T : ViewDataBinding>(
    val context: Context,
    @LayoutRes
    layoutRes: Int
) : PopupEx(context) {

    /**
     * layoutRes must be a data-binding layout whose binding class is T.
     */
    val layout: T = DataBindingUtil.inflate<T>(
        LayoutInflater.from(context),
        layoutRes,
        null,
        false
    )

    private val bgClr: Int
    private val pressClr: Int

    init {
        contentView = layout.root

        // The layout must contain a view with id container; otherwise findViewById gives null, and
        // setBackground, which takes a non-null View, fails during construction.
        val container = layout.root.findViewById<View>(R.id.container)

        bgClr = UIDrawableUtil.getPopBgColor(context)
        // Both colors must be set before setBackground reads bgClr on the next line.
        pressClr = ColorUtil.blendColor(ThemeUtil.resolveColor(context, R.attr.rippleColor), bgClr)

        setBackground(container)
    }

    /**
     * 添加水波纹效果
     */
    fun addRipple(vararg views: View) {
        // Square-cornered pressed/normal background for each view, for items between the first and
        // the last.
        for (view in views) {
            view.background = UIDrawableUtil.getStateListBgColorDrawable(
                pressClr, bgClr,
                UIDrawableUtil.getDialogItemRadiusArrayMiddle(0f)
            )
        }
    }

    fun addRippleAll(vararg views: View) {
        for (index in views.indices) {
            // Same rule as the list popup: the first view is top-rounded and the last
            // bottom-rounded; with one view only the top branch runs.
            when (index) {
                0 -> addRippleTop(views[index])
                views.lastIndex -> addRippleBottom(views[index])
                else -> addRipple(views[index])
            }
        }
    }

    fun addRippleBottom(view: View) {
        view.background = UIDrawableUtil.getStateListBgColorDrawable(
            pressClr, bgClr,
            UIDrawableUtil.getDialogItemRadiusArrayBottom(context.resources.getDimensionPixelSize(R.dimen.pop_bar_menu_radius).toFloat())
        )
    }

    fun addRippleTop(view: View) {
        view.background = UIDrawableUtil.getStateListBgColorDrawable(
            pressClr, bgClr,
            UIDrawableUtil.getDialogItemRadiusArrayTop(context.resources.getDimensionPixelSize(R.dimen.pop_bar_menu_radius).toFloat())
        )
    }


    /**
     * Public, so callers can give their own views the same elevated, rounded background in bgClr.
     */
    fun setBackground(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.elevation =
                context.resources.getDimensionPixelSize(R.dimen.pop_bar_menu_elevation).toFloat()
        }
        view.background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
            0, context.resources.getDimensionPixelSize(
                R.dimen.pop_bar_menu_radius
            ).toFloat(), 0, bgClr
        )
    }

}
