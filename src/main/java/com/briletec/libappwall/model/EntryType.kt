package com.briletec.libappwall.model

/**
 * How the Mine-page entry (EntryView) lays out the entry apps: one app with a banner picture, or
 * the app icons in one row (up to five) or in two rows (more than five).
 */
enum class EntryType {
    Banner,
    RowOne,
    RowTwo
}
