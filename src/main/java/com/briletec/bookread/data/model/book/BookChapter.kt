package com.briletec.bookread.data.model.book

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A chapter of a shelf book; a local book's chapter is the text between contentStart and contentEnd. */
@Entity(tableName = "book_chapter")
data class BookChapter(
    @PrimaryKey
    var chapterUrl: String = "",
    var chapterName: String? = null,
    var chapterIndex: Int = 0,
    var noteUrl: String? = null,
    var tag: String? = null,
    var contentStart: Long? = null,
    var contentEnd: Long? = null
)
