package com.briletec.libapparch.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** The card that holds a sheet or a panel. */
class UICardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    CardView(context, attrs, defStyle)
