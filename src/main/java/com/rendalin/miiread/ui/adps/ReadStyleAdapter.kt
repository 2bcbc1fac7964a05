/*
 * Binds reading-style tiles for a list that mixes one or more "add new" entries with real style
 * entries, each with its own layout. Only Item entries get data: the tile's background comes from
 * the style's page image or page colour. Text colour, author badge colours, the current-style
 * check mark and the edit button for custom styles are also set. Clicks on the edit button are
 * reported as child clicks. Binding is skipped once the hosting activity is finishing or
 * destroyed.
 */
package com.rendalin.miiread.ui.adps

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.model.ItemStyle
import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.model.ReadStyleMode

class ReadStyleAdapter(
    data: MutableList<ItemStyle>?,
    private val activity: Activity
) : BaseDelegateMultiAdapter<ItemStyle, BaseViewHolder>(data) {

    init {
        // The row type is read straight from ItemStyle.type, and the two registered types map New
        // to the add layout and Item to the normal style layout.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ItemStyle>() {
            override fun getItemType(data: List<ItemStyle>, position: Int): Int {
                return data[position].type
            }

        })
        getMultiTypeDelegate()?.addItemType(ItemStyle.Type.New.type, R.layout.item_read_style_add)
            ?.addItemType(ItemStyle.Type.Item.type, R.layout.item_read_style)

        addChildClickViewIds(R.id.edit)
    }

    /**
     * Uses a page image when one is stored. Otherwise it uses a solid colour, and a null or empty
     * pageColor falls back to white; a string parseColor cannot read throws
     * IllegalArgumentException.
     */
    private fun getBgDrawable(style: ReadStyle): Drawable {
        return if (style.pageBytes == null) {
            val pageColor = style.pageColor
            val color = if (pageColor.isNullOrEmpty()) "#FFFFFF" else pageColor
            ColorDrawable(Color.parseColor(color))
        } else {
            val displayMetrics = context.resources.displayMetrics
            val options = BitmapFactory.Options()
            options.outWidth = displayMetrics.widthPixels
            options.outHeight = displayMetrics.heightPixels
            val pageBytes = style.pageBytes!!
            val bitmap = BitmapFactory.decodeByteArray(
                pageBytes,
                0,
                pageBytes.size,
                options
            )
            BitmapDrawable(context.resources, bitmap)
        }
    }

    /**
     * Wraps the drawable so DrawableCompat can tint it. ColorStateList.valueOf gives the same
     * colour in every view state.
     */
    private fun getDrawableTint(@DrawableRes drawableRes: Int, color: Int): Drawable {
        val drawable = context.resources.getDrawable(drawableRes)!!
        val drawableCompat = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(drawableCompat, ColorStateList.valueOf(color))
        return drawableCompat
    }

    override fun convert(holder: BaseViewHolder, item: ItemStyle) {
        // New entries fail the Item check and return here, so their layout is shown unchanged.
        if (activity.isDestroyed || activity.isFinishing || item !is ItemStyle.Item) return

        // Only null colours fall back (text white, highlight black, badge background white). Any
        // other string goes straight to parseColor.
        val textColor = Color.parseColor(item.style.textColor ?: "#FFFFFF")
        val menuHighColor = Color.parseColor(item.style.menuHighColor ?: "#000000")
        val menuPageColor = Color.parseColor(item.style.menuPageColor ?: "#FFFFFF")
        holder.getView<View>(R.id.container).background = getBgDrawable(item.style)
        holder.getView<TextView>(R.id.name).apply {
            text = item.style.name
            setTextColor(Color.parseColor(item.style.textColor ?: "#FFFFFF"))
        }
        holder.getView<TextView>(R.id.author).apply {
            text = "by ${item.style.author ?: "佚名"}"
            setTextColor(menuHighColor)
            setBackgroundColor(menuPageColor)
        }

        // Exactly the tile whose rid equals AppConf.readStyleIdCurr shows the check mark; all
        // others hide it.
        holder.setGone(R.id.check, item.style.rid != AppConf.readStyleIdCurr)
        // Only Custom-mode styles show the edit button, whose clicks were registered in init.
        holder.setGone(R.id.edit, item.style.mode != ReadStyleMode.Custom)

        // Both icons are tinted with the style's text colour so they stay readable on that style's
        // background.
        holder.getView<ImageView>(R.id.check).apply {
            setImageDrawable(
                getDrawableTint(
                    R.drawable.ic_read_style_checked, textColor
                )
            )
        }
        holder.getView<ImageView>(R.id.edit_image).apply {
            setImageDrawable(
                getDrawableTint(
                    R.drawable.ic_nav_edit, textColor
                )
            )
        }
    }
}
