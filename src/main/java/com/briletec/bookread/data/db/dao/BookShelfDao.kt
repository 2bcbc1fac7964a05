/*
 * Room access to book_shelf entries keyed by noteUrl: single-row upsert, update and delete,
 * removal of one book or of all, a count, and reads of all entries, one group, or one book. Group
 * lists come back with the most recent lastRead first.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.briletec.bookread.data.model.book.BookShelf

@Dao
abstract class BookShelfDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(bookShelf: BookShelf?)

    @Delete
    abstract fun delete(bookShelf: BookShelf?)

    @Update
    abstract fun update(bookShelf: BookShelf?)

    @Query("delete from book_shelf where noteUrl=:noteUrl")
    abstract fun deleteByNoteUrl(noteUrl: String?)

    @Query("delete from book_shelf")
    @Transaction
    abstract fun deleteAll()

    /**
     * Counts every shelf entry; zero means the shelf is empty.
     */
    @Query("select count(*) from book_shelf")
    abstract fun count(): Int

    @Query("select * from book_shelf")
    abstract fun listAll(): List<BookShelf>?

    @Query("select * from book_shelf where groupId=:groupId order by lastRead desc")
    abstract fun listByGroupId(groupId: Long): List<BookShelf>?

    @Query("select * from book_shelf where noteUrl=:noteUrl limit 1")
    abstract fun beanByNoteUrl(noteUrl: String): BookShelf?
}
