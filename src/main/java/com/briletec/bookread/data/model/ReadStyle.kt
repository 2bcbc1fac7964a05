package com.briletec.bookread.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A reader colour scheme: text, page and menu colours, and an optional page image. A new style
 * has rid 0 until the style editor stores it (under a time-based rid).
 */
@Entity(tableName = "read_style")
data class ReadStyle(
    @PrimaryKey
    var rid: Long = 0L,
    var index: Int? = null,
    var name: String? = null,
    var author: String? = null,
    var mode: ReadStyleMode = ReadStyleMode.Custom,
    var textColor: String? = null,
    var readTextColor: String? = null,
    var pageColor: String? = null,
    var pageName: String? = null,
    var pageBytes: ByteArray? = null,
    var menuTextColor: String? = null,
    var menuPageColor: String? = null,
    var menuHintColor: String? = null,
    var menuHighColor: String? = null,
    var statusFontDark: Boolean = false,
    var modified: Boolean = false
) {
    @Ignore
    val bakVer: Int = 2
}
