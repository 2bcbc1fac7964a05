package com.rendalin.miiread.ui.model

/** The reader's screen orientation; the position in R.array.screen_derection_mode. */
enum class ScreenDirection(val value: Int) {
    Default(0),
    Portrait(1),
    Landscape(2);

    companion object {
        fun valueOf(value: Int): ScreenDirection = values().firstOrNull { it.value == value } ?: Default
    }
}
