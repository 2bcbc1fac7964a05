package com.briletec.bookread.data.model.book

/** A chapter of a book of a source. */
interface IChapter {
    var chapterUrl: String?
    var chapterIndex: Int
    var chapterName: String?
    var noteUrl: String?
    var tag: String?
}
