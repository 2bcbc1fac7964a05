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
    var value: String? = null,
    var rangeStr: String? = null,
    @PrimaryKey(autoGenerate = true)
    var pid: Long? = null
) {
    var valueFix: String
        get() = value ?: ""
        set(v) {
            value = v
        }
}
