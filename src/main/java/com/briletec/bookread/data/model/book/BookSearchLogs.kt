package com.briletec.bookread.data.model.book

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A search history entry; type tells which search it belongs to. */
@Entity(tableName = "book_search_logs")
data class BookSearchLogs(
    @PrimaryKey
    var content: String = "",
    var type: Int = 0,
    var createTime: Long = System.currentTimeMillis()
)
