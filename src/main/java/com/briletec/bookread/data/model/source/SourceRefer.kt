package com.briletec.bookread.data.model.source

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * An official site offered in the finder. [kind] comes with the imported JSON and is stored as
 * the JSON text [kindStr].
 */
@Entity(tableName = "source_refer")
data class SourceRefer(
    @PrimaryKey
    var url: String = "",
    var name: String? = null,
    var icon: String? = null,
    var kindStr: String? = null,
    var enable: Boolean = true,
    var index: Int = 0
) {
    class Kind(var name: String? = null, var url: String? = null)

    @Ignore
    var kind: List<Kind>? = null
        get() {
            if (field == null && !kindStr.isNullOrEmpty()) {
                field = Gson().fromJson(kindStr, object : TypeToken<List<Kind>>() {}.type)
            }
            return field
        }

    fun buildKindStr() {
        kindStr = kind?.let { Gson().toJson(it) }
    }
}
