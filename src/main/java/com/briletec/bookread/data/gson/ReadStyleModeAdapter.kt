package com.briletec.bookread.data.gson

import com.briletec.bookread.data.model.ReadStyleMode
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes a [ReadStyleMode] as its Int [ReadStyleMode.value], the form the restore reads back
 * through ReadStyleMode.valueOf(Int). Reading also accepts the constant's name.
 */
class ReadStyleModeAdapter : TypeAdapter<ReadStyleMode>() {
    override fun write(out: JsonWriter, value: ReadStyleMode?) {
        if (value == null) out.nullValue() else out.value(value.value)
    }

    override fun read(reader: JsonReader): ReadStyleMode? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.STRING -> {
                val s = reader.nextString()
                s.toIntOrNull()?.let { ReadStyleMode.valueOf(it) }
                    ?: ReadStyleMode.values().firstOrNull { it.name == s }
                    ?: ReadStyleMode.Custom
            }
            else -> ReadStyleMode.valueOf(reader.nextInt())
        }
    }
}
