/*
 * Room type converter that stores a SourceLgd.RuleSearch as JSON text and restores it with Gson; a
 * null value maps to null.
 */
package com.briletec.bookread.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.briletec.bookread.data.model.source.SourceLgd

class LgdSearchConverter {
    @TypeConverter
    fun from(item: SourceLgd.RuleSearch?): String? {
        item ?: return null
        val gson = GsonBuilder()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create()
        return gson.toJson(item)
    }

    @TypeConverter
    fun to(value: String?): SourceLgd.RuleSearch? {
        value ?: return null
        // Parsing uses a TypeToken for the nullable rule type; text that is not valid JSON makes
        // Gson throw instead of returning null.
        return Gson()
            .fromJson<SourceLgd.RuleSearch?>(
                value,
                object : TypeToken<SourceLgd.RuleSearch?>() {}.type
            )
    }
}
