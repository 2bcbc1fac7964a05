/*
 * Room access to book_search results, looked up by name, by name and author, by those plus a
 * sourceName pattern, or by noteUrl. The source query uses LIKE, so the caller must add any %
 * wildcards.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.briletec.bookread.data.model.book.BookSearch

@Dao
abstract class BookSearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(bookSearch: BookSearch?)

    /**
     * Saves a whole result list in one transaction; rows whose key is already present replace the
     * old ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract fun insertOrReplace(bookSearches: List<BookSearch>)

    /**
     * Deletes the row whose primary key matches the given entity.
     */
    @Delete
    abstract fun delete(bookSearch: BookSearch?)

    /**
     * Has no order by clause, so row order is whatever SQLite returns.
     */
    @Query("select * from book_search")
    abstract fun listAll(): List<BookSearch>?

    @Query("select * from book_search where name=:bookName")
    abstract fun listByName(bookName: String?): List<BookSearch>?

    @Query("select * from book_search where name=:bookName and author=:bookAuthor")
    abstract fun listByNameAndAuthor(bookName: String?, bookAuthor: String?): List<BookSearch>?

    @Query("select * from book_search where name=:bookName and author=:bookAuthor and sourceName like :query")
    abstract fun listByNameAndAuthorAndSource(
        bookName: String?,
        bookAuthor: String?,
        query: String?
    ): List<BookSearch>?

    @Query("select * from book_search where noteUrl=:noteUrl limit 1")
    abstract fun beanByNotUrl(noteUrl: String?): BookSearch?
}
