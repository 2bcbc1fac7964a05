package com.rendalin.miiread.ui.extra.pageview.flip

/** How the reader's PageView turns pages; the position in R.array.page_mode. */
enum class PageFlipMode(val value: Int) {
    /** The page slides away over the next one. */
    Cover(0),

    /** The page curls up from a corner. */
    Simulate(1),

    /** Both pages slide together. */
    Slide(2),

    /** The chapter scrolls up and down without page breaks. */
    Vertical(3),

    /** The page changes at once. */
    None(4);

    companion object {
        fun valueOf(value: Int): PageFlipMode = values().firstOrNull { it.value == value } ?: Cover
    }
}
