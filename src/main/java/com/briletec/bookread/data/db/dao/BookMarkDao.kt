/*
 * Room data access for bookmarks: an upsert, a delete matched on the entity's primary key, and a
 * per-book listing.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briletec.bookread.data.model.book.BookMark

@Dao
abstract class BookMarkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(bookMark: BookMark?)

    @Delete
    abstract fun delete(bookMark: BookMark?)

    /**
     * Matches bookName exactly; bookmarks come back in chapter order.
     */
    @Query("select * from book_mark where bookName=:bookName order by chapterIndex asc")
    abstract fun listByBookName(bookName: String): List<BookMark>?

}
