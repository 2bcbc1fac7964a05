package com.briletec.bookread.data.model

/** How the source list is ordered; [value] is the sort code SourceRepo takes. */
enum class SourceSortMode(val value: Int) {
    Manual(0),
    Intelligent(1),
    Pinyin(2);

    companion object {
        fun valueOf(value: Int): SourceSortMode = values().firstOrNull { it.value == value } ?: Manual
    }
}
