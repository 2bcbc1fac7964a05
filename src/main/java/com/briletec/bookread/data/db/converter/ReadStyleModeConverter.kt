/*
 * Lets Room store ReadStyleMode fields as Int columns, writing mode.value and rebuilding the mode
 * through ReadStyleMode.valueOf.
 */
package com.briletec.bookread.data.db.converter

import androidx.room.TypeConverter
import com.briletec.bookread.data.model.ReadStyleMode

class ReadStyleModeConverter {
    @TypeConverter
    fun fromReadStyleMode(mode: ReadStyleMode): Int {
        return mode.value
    }

    @TypeConverter
    fun toReadStyleMode(value: Int): ReadStyleMode {
        return ReadStyleMode.valueOf(value)
    }
}
