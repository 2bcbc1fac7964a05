package com.rendalin.miiread.ui.model

/** Whether the volume keys turn the reader's page; the position in R.array.volume_turn_page_mode. */
enum class VolumeTurnMode(val value: Int) {
    /** The volume keys change the volume. */
    Never(0),

    /** The volume keys turn pages, except while reading aloud. */
    Normal(1),

    /** The volume keys turn pages, also while reading aloud. */
    NormalOrAloud(2);

    companion object {
        fun valueOf(value: Int): VolumeTurnMode = values().firstOrNull { it.value == value } ?: Never
    }
}
