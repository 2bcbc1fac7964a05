/*
 * Formats optional epoch seconds as a date and byte counts as a short size string, returning null
 * for null input.
 */
package com.briletec.libappwall.util

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

internal object Util {

    fun getUpdateTime(time: Long?): String? {
        if (null == time) return null
        val format = SimpleDateFormat("yyyy-MM-dd")
        // time is in seconds and is multiplied by 1000 to give the milliseconds that
        // SimpleDateFormat expects, formatted in the default time zone.
        return format.format(time * 1000)
    }

    fun getFileSize(length: Long?): String? {
        if (null == length) return null
        var fileSize = length
        val units = arrayOf("B", "K", "M", "G")
        var unit = 0
        var getLength = fileSize.toFloat()
        var next = 0.0f
        // Divides by 1024 while the result stays at least 1, so 1536 gives 1.5 with unit K; "#.00"
        // then yields "1.50", and stripTrailingZeros makes it "1.5K".
        while ((getLength / 1024.0f).also { next = it } >= 1.0f) {
            unit++
            getLength = next
        }

        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.ROOT))
        val s = df.format(getLength)
        val size = BigDecimal(s).stripTrailingZeros().toPlainString()

        return size + units[unit]
    }
}
