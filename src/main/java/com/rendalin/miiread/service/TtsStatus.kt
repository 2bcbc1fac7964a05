package com.rendalin.miiread.service

/** The state of read-aloud in TtsService. */
enum class TtsStatus {
    Playing,
    Paused,
    Stopped
}
