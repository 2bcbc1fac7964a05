package com.briletec.bookread.data.model.tts

/** Read-aloud engine: the system TTS, the Baidu TTS SDK, or an HTTP API (table tts). */
enum class TtsMode(val value: Int) {
    Sys(0),
    BdSdk(1),
    Api(2);

    companion object {
        /** An unknown value falls back to the system engine. */
        fun valueOf(value: Int): TtsMode {
            return values().firstOrNull { it.value == value } ?: Sys
        }
    }
}
