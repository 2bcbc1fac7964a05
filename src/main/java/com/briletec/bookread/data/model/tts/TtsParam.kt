package com.briletec.bookread.data.model.tts

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A range parameter of an API read-aloud engine (tid = Tts.tid), parsed from its request body. */
@Entity(tableName = "tts_param")
data class TtsParam(
    var tid: Long? = null,
    var name: String? = null,
    var key: String? = null,
    var keyVal: String? = null,
    var rangeStr: String? = null,
    var value: String? = null,
    @PrimaryKey(autoGenerate = true)
    var pid: Long? = null
) {
    var valueFix: String
        get() = value ?: ""
        set(v) {
            value = v
        }

    /** The choices: comma-separated options, or each integer of an "a~b" (or "a-b") span, in its order. */
    val rangesFix: List<String?>
        get() {
            val str = rangeStr ?: return emptyList()
            if (str.contains(",")) return str.split(",")
            val span = Regex("""^\s*(-?\d+)\s*[~-]\s*(-?\d+)\s*$""").find(str) ?: return listOf(str)
            val (from, to) = span.destructured
            val progression = if (from.toInt() <= to.toInt()) from.toInt()..to.toInt() else from.toInt() downTo to.toInt()
            return progression.map { it.toString() }
        }
}
