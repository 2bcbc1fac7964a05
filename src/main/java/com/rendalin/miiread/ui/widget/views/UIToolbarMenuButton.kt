/*
 * Each click flips a private open flag and calls onOpen or onClose to match. The flag starts
 * closed and only clicks change it, so the first click opens.
 */
package com.rendalin.miiread.ui.widget.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A toolbar icon that opens and closes a menu on each click, reporting which to its listener. */
class UIToolbarMenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {
    interface OnMenuButtonClickListener {
        fun onOpen()

        fun onClose()
    }

    private var opened = false

    var onMenuButtonClickListener: OnMenuButtonClickListener? = null

    /**
     * Recolours the icon through imageTintList.
     */
    var tintColor: Int = 0
        set(value) {
            field = value
            imageTintList = ColorStateList.valueOf(value)
        }

    init {
        setOnClickListener {
            opened = !opened
            if (opened) onMenuButtonClickListener?.onOpen() else onMenuButtonClickListener?.onClose()
        }
    }
}
