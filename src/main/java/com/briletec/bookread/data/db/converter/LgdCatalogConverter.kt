/*
 * Room type converter turning a SourceLgd.RuleToc into JSON text and back with Gson; a null value
 * stays null in either direction.
 */
package com.briletec.bookread.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.briletec.bookread.data.model.source.SourceLgd

class LgdCatalogConverter {
    @TypeConverter
    fun from(item: SourceLgd.RuleToc?): String? {
        item ?: return null
        // Output keeps < and & unescaped and is pretty-printed; the plain Gson reader parses it
        // either way.
        val gson = GsonBuilder()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create()
        return gson.toJson(item)
    }

    @TypeConverter
    fun to(value: String?): SourceLgd.RuleToc? {
        value ?: return null
        return Gson()
            .fromJson<SourceLgd.RuleToc?>(value, object : TypeToken<SourceLgd.RuleToc?>() {}.type)
    }
}
