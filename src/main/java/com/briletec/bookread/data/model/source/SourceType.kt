package com.briletec.bookread.data.model.source

/**
 * Format of a book source: Mbs is the old rule format (table source_mbs), Lgd the newer one
 * (table source_lgd). Stored as [value] by SourceTypeConverter.
 */
enum class SourceType(val value: Int) {
    Mbs(0),
    Lgd(1);

    companion object {
        fun valueOf(value: Int): SourceType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
