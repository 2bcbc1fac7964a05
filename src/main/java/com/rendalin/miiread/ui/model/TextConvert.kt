package com.rendalin.miiread.ui.model

/** How the reader converts Chinese script; the position in R.array.jf_convert_mode. */
enum class TextConvert(val value: Int) {
    Normal(0),
    Traditional2Simplified(1),
    Simplified2Traditional(2);

    companion object {
        fun valueOf(value: Int): TextConvert = values().firstOrNull { it.value == value } ?: Normal
    }
}
