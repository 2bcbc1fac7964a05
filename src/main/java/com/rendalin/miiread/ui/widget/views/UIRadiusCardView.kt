package com.rendalin.miiread.ui.widget.views

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** The rounded card of the main drawer. */
class UIRadiusCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    CardView(context, attrs, defStyle)
