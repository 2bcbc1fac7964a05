package com.rendalin.miiread.ui.model

/**
 * How long the screen stays on while reading; [value] is the position in R.array.screen_time_out.
 * [minutes] is 0 for the system's own timeout and -1 for always on.
 */
enum class ScreenTimeout(val value: Int, val minutes: Int) {
    Default(0, 0),
    Minute5(1, 5),
    Minute10(2, 10),
    Minute15(3, 15),
    Minute30(4, 30),
    KeepOn(5, -1);

    /** How long to keep the screen on after the last touch, in ms; null for the system default. */
    val millis: Long?
        get() = when {
            minutes > 0 -> minutes * 60_000L
            minutes < 0 -> Long.MAX_VALUE
            else -> null
        }

    companion object {
        fun valueOf(value: Int): ScreenTimeout = values().firstOrNull { it.value == value } ?: Default
    }
}
