package com.briletec.bookread.data.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes an enum constant as its Int value ([toValue]), the form a restore reads back through
 * [byValue]. Reading also accepts the constant's name; any other text gives [unknown].
 */
abstract class IntEnumAdapter<T : Enum<T>>(
    private val constants: Array<T>,
    private val toValue: (T) -> Int,
    private val byValue: (Int) -> T?,
    private val unknown: T? = null
) : TypeAdapter<T>() {
    override fun write(out: JsonWriter, value: T?) {
        if (value == null) out.nullValue() else out.value(toValue(value))
    }

    override fun read(reader: JsonReader): T? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.STRING -> {
                val s = reader.nextString()
                s.toIntOrNull()?.let(byValue) ?: constants.firstOrNull { it.name == s } ?: unknown
            }
            else -> byValue(reader.nextInt())
        }
    }
}
