/*
 * Room queries for chapter rows in book_chapter, grouped per book by noteUrl: single or bulk
 * upserts, deletes for one book or for all, and reads in ascending chapterIndex order.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.briletec.bookread.data.model.book.BookChapter

@Dao
abstract class BookChapterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(bookChapter: BookChapter?)

    /**
     * The list upsert runs inside one transaction, so a book's chapter list is written either
     * completely or not at all.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract fun insertOrReplace(chapters: List<BookChapter>)

    @Query("delete from book_chapter where noteUrl=:noteUrl")
    abstract fun deleteByNoteUrl(noteUrl: String?)

    @Query("delete from book_chapter")
    abstract fun deleteAll()

    @Query("select * from book_chapter where noteUrl=:noteUrl order by chapterIndex asc")
    abstract fun listByNoteUrl(noteUrl: String?): List<BookChapter>?

    @Query("select * from book_chapter where noteUrl=:noteUrl and chapterIndex=:currIndex limit 1")
    abstract fun beanByNoteUrlAnyIndex(noteUrl: String?, currIndex: Int): BookChapter?

}
