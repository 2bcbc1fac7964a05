package com.rendalin.miiread.service

/**
 * The read-aloud commands: each is a broadcast [action] that TtsService's notification buttons
 * send and its receiver handles; the reader hears them as "aloud_state" RxBus events.
 */
enum class TtsAction(val action: String) {
    Play("com.rendalin.miiread.tts.PLAY"),
    Pause("com.rendalin.miiread.tts.PAUSE"),
    Stop("com.rendalin.miiread.tts.STOP"),
    Timer("com.rendalin.miiread.tts.TIMER"),
    ParaPrev("com.rendalin.miiread.tts.PARA_PREV"),
    ParaNext("com.rendalin.miiread.tts.PARA_NEXT"),
    ChapterPrev("com.rendalin.miiread.tts.CHAPTER_PREV"),
    ChapterNext("com.rendalin.miiread.tts.CHAPTER_NEXT");

    companion object {
        /** The command of a broadcast action, null for any other action. */
        @JvmStatic
        fun fromAction(action: String?): TtsAction? = values().firstOrNull { it.action == action }
    }
}
