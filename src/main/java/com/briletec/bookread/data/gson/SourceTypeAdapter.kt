package com.briletec.bookread.data.gson

import com.briletec.bookread.data.model.source.SourceType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes a [SourceType] as its Int [SourceType.value], the form the shelf restore reads back
 * through SourceType.valueOf(Int). Reading also accepts the constant's name.
 */
class SourceTypeAdapter : TypeAdapter<SourceType>() {
    override fun write(out: JsonWriter, value: SourceType?) {
        if (value == null) out.nullValue() else out.value(value.value)
    }

    override fun read(reader: JsonReader): SourceType? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.STRING -> {
                val s = reader.nextString()
                s.toIntOrNull()?.let { SourceType.valueOf(it) }
                    ?: SourceType.values().firstOrNull { it.name == s }
            }
            else -> SourceType.valueOf(reader.nextInt())
        }
    }
}
