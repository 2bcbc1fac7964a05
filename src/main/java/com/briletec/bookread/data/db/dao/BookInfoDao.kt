/*
 * Room access to book_info rows keyed by noteUrl, offering fixed queries plus two raw-query entry
 * points that run SQL built by the caller.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.briletec.bookread.data.model.book.BookInfo

@Dao
abstract class BookInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(bookInfo: BookInfo?)

    @Query("delete from book_info where noteUrl=:noteUrl")
    abstract fun deleteByNoteUrl(noteUrl: String?)

    @Transaction
    @Query("delete from book_info")
    abstract fun deleteAll()

    /**
     * Counts rows whose name equals bookName exactly; zero means no stored book has that name.
     */
    @Query("select count(*) from book_info where name=:bookName")
    abstract fun countByBookName(bookName: String): Int

    /**
     * Because of limit 1, this returns the first match, or null when no row has that noteUrl.
     */
    @Query("select * from book_info where noteUrl=:noteUrl limit 1")
    abstract fun beanByNoteUrl(noteUrl: String): BookInfo?

    @RawQuery
    abstract fun queryBean(sql: SupportSQLiteQuery): BookInfo?

    @RawQuery
    abstract fun queryList(sql: SupportSQLiteQuery): List<BookInfo>
}
