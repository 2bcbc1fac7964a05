package com.briletec.bookread.data.model.book

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A search history entry; type tells which search it belongs to. */
@Entity(tableName = "book_search_logs")
data class BookSearchLogs(
    @PrimaryKey
    var content: String = "",
    var type: Int = 0,
    var createTime: Long = System.currentTimeMillis()
) {
    /** The backup format a record of this version is written in (DataBackup's restore reads it). */
    @Ignore
    val bakVer: Int = 2
}
