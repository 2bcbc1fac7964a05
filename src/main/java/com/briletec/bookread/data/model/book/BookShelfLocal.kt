package com.briletec.bookread.data.model.book

/**
 * A local book file imported to the shelf: the stored [bookShelf], and whether this import put it
 * on the shelf ([new]) rather than finding it there already.
 */
class BookShelfLocal(
    val bookShelf: BookShelf,
    val new: Boolean
)
