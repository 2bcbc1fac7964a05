package com.rendalin.miiread.ui.model

/**
 * Which taps turn the reader's page; the position in R.array.click_mode. A tap in the middle of
 * the page always opens the menu.
 */
enum class ClickTurnMode(val value: Int) {
    /** Right or lower side: next page; left or upper side: previous page. */
    RightHand(0),

    /** Mirrored: left side next, right side previous. */
    LeftHand(1),

    /** Every tap outside the middle goes to the next page. */
    Anywhere(2);

    companion object {
        fun valueOf(value: Int): ClickTurnMode = values().firstOrNull { it.value == value } ?: RightHand
    }
}
