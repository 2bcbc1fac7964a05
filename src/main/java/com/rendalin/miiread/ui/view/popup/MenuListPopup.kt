/*
 * Shows a list of strings as a popup menu inside a data-bound layout and reports the tapped string
 * to a listener. The init block makes the inflated root the popup content and gives its container
 * a rounded, elevated background in the popup color. That color, and a press color blended from
 * the theme ripple color, are computed once and shared by every background helper. setData builds
 * or refills the RecyclerView adapter, whose rows pick top, middle or bottom corner shapes by
 * position.
 */
package com.rendalin.miiread.ui.view.popup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.MenuListBinding
import com.rendalin.miiread.ui.model.OnSubmitListener
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.libapparch.ui.PopupEx
import com.briletec.libapputil.ColorUtil

@SuppressLint("CutPasteId")
class MenuListPopup(val context: Context) : PopupEx(context) {

    /**
     * Inflated with no parent and not attached, so the popup holds the root view; this initializer
     * runs before the init block below, which reads it.
     */
    val layout: MenuListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.menu_list,
        null,
        false
    )

    /**
     * Popup background color, also used as the resting state of every item background.
     */
    private val bgClr: Int
    /**
     * Pressed-state color: the theme ripple color blended with bgClr.
     */
    private val pressClr: Int

    init {
        contentView = layout.root

        val container = layout.container

        bgClr = UIDrawableUtil.getPopBgColor(context)
        // Both colors are assigned before setBackground runs below, because it reads bgClr; moving
        // that call above these lines would use the field before it is set.
        pressClr = ColorUtil.blendColor(ThemeUtil.resolveColor(context, R.attr.rippleColor), bgClr)

        setBackground(container)
    }

    /**
     * 添加水波纹效果
     */
    fun addRipple(vararg views: View) {
        // Each view gets the pressed/normal background with zero corner radius, the shape for rows
        // between the first and the last.
        for (view in views) {
            view.background = UIDrawableUtil.getStateListBgColorDrawable(
                pressClr, bgClr,
                UIDrawableUtil.getDialogItemRadiusArrayMiddle(0f)
            )
        }
    }

    fun addRippleAll(vararg views: View) {
        for (index in views.indices) {
            // Index 0 is tested first, so a single view gets only top rounding; two views get top,
            // then bottom.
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
     * Elevation is set only on API 21 and up; the background always gets the menu corner radius
     * and bgClr.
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


    fun setData(list: List<String>) {
        // An existing adapter is reused and given a copy of the list, so later changes to the
        // caller's list do not reach the rows; every row is then rebound.
        if (layout.list.adapter != null) {
            (layout.list.adapter as MyAdapter).setNewInstance(list.toMutableList())
            (layout.list.adapter as MyAdapter).notifyDataSetChanged()
        } else {
            val adapter = MyAdapter(list.toMutableList())
            layout.list.adapter = adapter
            // LinearLayoutManager defaults to a vertical list.
            layout.list.layoutManager = LinearLayoutManager(adapter.context)

            // Registered only when the adapter is first created, and it reads the adapter's data
            // at tap time, so it stays correct after later setData calls.
            adapter.setOnItemClickListener { _, _, position ->
                listener?.onSubmit(adapter.data[position])
            }
        }

    }

    inner class MyAdapter(
        data: MutableList<String>?
    ) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.menu_list_item, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Shape follows the bound position: in a three-item list, rows 0, 1 and 2 get top,
            // middle and bottom; a one-item list matches 0 first and gets only top rounding.
            when (holder.adapterPosition) {
                0 -> addRippleTop(holder.itemView)
                data.lastIndex -> addRippleBottom(holder.itemView)
                else -> addRipple(holder.itemView)
            }
            holder.setText(R.id.name, item)
        }
    }

    /**
     * Null until setListener is called; taps before that do nothing. Because the click handler
     * reads it only at tap time, setListener may come before or after setData.
     */
    private var listener: OnSubmitListener<String>? = null

    fun setListener(listener: OnSubmitListener<String>) {
        this.listener = listener
    }
}
