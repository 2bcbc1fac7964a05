/*
 * Shows theme choices in a list where each non-null ThemeEle becomes a tappable colour swatch and
 * each null slot becomes a divider row. ThemeEle reads its colours once from theme attributes when
 * it is built. Binding tints the check icon with itemClr, sets the background from
 * UIDrawableUtil.getThemeBg, and shows the check only for the checked entry. Taps are passed to
 * the listener stored by setOnThemeActionItemClick. That listener must be set before any swatch is
 * clicked, because the click handler dereferences it with !!.
 */
package com.rendalin.miiread.ui.adps.readstyle

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.rendalin.miiread.R
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil

/**
 * Null entries mark divider slots, so [a, null, b] shows a swatch, a divider and then another
 * swatch.
 */
class ThemeAdapter(private val context: Context, val themeEles: Array<ThemeEle?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onThemeActionItemClick: OnThemeActionItemClick? = null


    open interface OnThemeActionItemClick {
        open fun onItemClick(ele: ThemeEle?, position: Int)
    }


    override fun getItemCount(): Int {
        return themeEles.size
    }

    /**
     * Type 0 means a theme entry and type 1 means a null divider slot. onCreateViewHolder and
     * onBindViewHolder branch on these same two values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (themeEles[position] != null) {
            0
        } else {
            1
        }
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Divider rows (type 1) show only their layout and need no binding.
        when (getItemViewType(position)) {
            0 -> {
                val holder: VHolder = viewHolder as VHolder
                val ele: ThemeEle = themeEles[position]!!
                val checkIcon: ImageView = holder.checkIcon
                checkIcon.imageTintList = ColorStateList.valueOf(ele.itemClr)
                holder.ll_content.background = UIDrawableUtil.getThemeBg(ele)
                // Visibility is set in both branches because a recycled holder may still show the
                // previous row's check.
                if (ele.isChecked) {
                    holder.checkIcon.visibility = View.VISIBLE
                } else {
                    holder.checkIcon.visibility = View.GONE
                }
                // The lambda captures this bind's ele and position, and it is replaced whenever
                // the row is rebound.
                holder.ll_content.setOnClickListener {
                    onThemeActionItemClick!!.onItemClick(
                        ele,
                        position
                    )
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val view: View
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_theme_rv, parent, false)
            holder = VHolder(view)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_theme_rv_null, parent, false)
            holder = DivideHolder(view)
        }
        return holder

    }


    /**
     * Returns this adapter so the call can be chained after construction.
     */
    fun setOnThemeActionItemClick(onThemeActionItemClick: OnThemeActionItemClick?): ThemeAdapter {
        this.onThemeActionItemClick = onThemeActionItemClick
        return this
    }

    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ll_content: View
        var checkIcon: ImageView

        init {
            ll_content = itemView.findViewById(R.id.ll_content)
            checkIcon = itemView.findViewById(R.id.check_icon)
        }
    }

    class DivideHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var divider: View

        init {
            divider = itemView.findViewById(R.id.divider)
        }
    }

    /**
     * Each colour is resolved from theme tid only here, so changing tid later does not refresh
     * barClr, bgClr, itemClr or rippleClr.
     */
    class ThemeEle(context: Context?, tid: Int, isChecked: Boolean) {
        /**
         * The false default is always replaced by the constructor argument in init.
         */
        var isChecked: Boolean = false
        var tid: Int //主题id
        @JvmField
        @ColorInt
        var barClr: Int
        @JvmField
        @ColorInt
        var bgClr: Int

        var itemClr: Int

        @JvmField
        @ColorInt
        var rippleClr: Int

        init {
            this.tid = tid
            this.isChecked = isChecked
            barClr = ThemeUtil.resolveColorByTheme(context, tid, R.attr.foreground, 0)
            bgClr = ThemeUtil.resolveColorByTheme(context, this.tid, R.attr.background_clone, 0)
            itemClr = ThemeUtil.resolveColorByTheme(context, this.tid, R.attr.text_default, 0)
            rippleClr = ThemeUtil.resolveColorByTheme(
                context,
                this.tid,
                R.attr.colorControlActivatedRipple,
                0
            )
        }
    }
}
