/*
 * Lets Room store SourceType fields as Int columns; reading goes through SourceType.valueOf, whose
 * result is nullable, so a field read back can be null.
 */
package com.briletec.bookread.data.db.converter

import androidx.room.TypeConverter
import com.briletec.bookread.data.model.source.SourceType

class SourceTypeConverter {

    @TypeConverter
    fun fromSourceType(type: SourceType): Int {
        return type.value
    }

    @TypeConverter
    fun toSourceType(value: Int): SourceType? {
        return SourceType.valueOf(value)
    }
}
