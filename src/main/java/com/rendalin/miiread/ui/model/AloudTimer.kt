package com.rendalin.miiread.ui.model

/**
 * The read-aloud sleep timers: [index] is the position in R.array.aloud_timer, [value] the time in
 * minutes.
 */
enum class AloudTimer(val index: Int, val value: Int) {
    Minute15(0, 15),
    Minute30(1, 30),
    Minute45(2, 45),
    Minute60(3, 60),
    Minute90(4, 90),
    Minute120(5, 120),
    Minute180(6, 180);

    companion object {
        /** The timer at [index], or null past either end. */
        fun indexOf(index: Int): AloudTimer? = values().firstOrNull { it.index == index }
    }
}
