package com.briletec.libapputil

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

/** Styled text pieces. */
object SpannableUtil {
    /** [text] in [color]. */
    fun color(color: Int, text: CharSequence): SpannableString =
        SpannableString(text).apply { setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
