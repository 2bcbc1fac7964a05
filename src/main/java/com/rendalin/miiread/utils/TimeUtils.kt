package com.rendalin.miiread.utils

import com.rendalin.miiread.AppConf
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Time formatting and the auto-night window. */
object TimeUtils {

    private val DEFAULT_FORMAT: DateFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /** [millis] as text in [format] (default "yyyy-MM-dd HH:mm:ss"). */
    @JvmStatic
    @JvmOverloads
    fun millis2String(millis: Long, format: DateFormat = DEFAULT_FORMAT): String = format.format(Date(millis))

    /**
     * Whether now lies in the night window AppConf.autoNightHour/MinOn .. autoNightHour/MinOff
     * (a window crossing midnight, e.g. 22:00-07:00, is handled). With [checkEnable] the answer
     * is false while auto night is switched off.
     */
    @JvmStatic
    fun isInNightTime(checkEnable: Boolean = true): Boolean {
        if (checkEnable && !AppConf.autoNightEnable) return false
        val now = Calendar.getInstance()
        val cur = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        val on = AppConf.autoNightHourOn * 60 + AppConf.autoNightMinOn
        val off = AppConf.autoNightHourOff * 60 + AppConf.autoNightMinOff
        return when {
            on == off -> false
            on < off -> cur in on until off
            else -> cur >= on || cur < off
        }
    }
}
