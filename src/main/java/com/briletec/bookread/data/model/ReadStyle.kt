package com.briletec.bookread.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A reader colour scheme: text, page and menu colours, and an optional page image. A new style
 * has rid 0 until the style editor stores it (under a time-based rid). A backup (DataBackup) names
 * the page and menu background fields as its restore reads them.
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
    @SerializedName("backgroundColor")
    var pageColor: String? = null,
    @SerializedName("backgroundName")
    var pageName: String? = null,
    @SerializedName("backgroundBytes")
    var pageBytes: ByteArray? = null,
    var menuTextColor: String? = null,
    @SerializedName("menuBackgroundColor")
    var menuPageColor: String? = null,
    var menuHintColor: String? = null,
    var menuHighColor: String? = null,
    var statusFontDark: Boolean = false,
    var modified: Boolean = false
) {
    @Ignore
    val bakVer: Int = 2
}
