/*
 * Room access to book_search_logs, where each entry has a type and content. The list queries
 * return the newest createTime first, and content matching uses LIKE in some queries and exact
 * equality in others.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.briletec.bookread.data.model.book.BookSearchLogs

@Dao
abstract class BookSearchLogsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(bookSearchLogs: BookSearchLogs)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract fun insertOrReplace(bookSearchLogs: List<BookSearchLogs>)

    @Update
    abstract fun update(bookSearchLogs: BookSearchLogs?)

    @Delete
    abstract fun delete(bookSearchLogs: BookSearchLogs?)


    /**
     * Returns how many rows were removed; content is a LIKE pattern, so any wildcards the caller
     * adds widen the match.
     */
    @Query("delete from book_search_logs where type=:type and content like :content")
    abstract fun deleteByTypeAndContent(type: Int, content: String): Int

    @Query("select * from book_search_logs order by createTime desc")
    abstract fun listAll(): List<BookSearchLogs>

    /**
     * Caps the result at the 50 newest matches for the given type and pattern.
     */
    @Query("select * from book_search_logs where type=:type and content like :content order by createTime desc limit 50")
    abstract fun listByTypeAndContent(type: Int, content: String): List<BookSearchLogs>

    /**
     * Uses exact equality, unlike the LIKE queries, so % or _ in content match only themselves.
     */
    @Query("select * from book_search_logs where type=:type and content=:content limit 1")
    abstract fun beanByTypeAndContent(type: Int, content: String): BookSearchLogs?

}
