/*
 * Room access to book_group, keyed by gid: upsert, delete by entity or by id, list with the
 * highest gid first, fetch one group, and filter by the inbuilt flag.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briletec.bookread.data.model.book.BookGroup

@Dao
abstract class BookGroupDao {

    /**
     * With REPLACE, inserting a group whose gid already exists deletes the old row and writes this
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(bookGroup: BookGroup?)

    @Delete
    abstract fun delete(bookGroup: BookGroup?)

    @Query("delete from book_group where gid=:gid")
    abstract fun deleteById(gid: Long?)

    @Query("select * from book_group order by gid desc")
    abstract fun listAll(): List<BookGroup>?

    @Query("select * from book_group where gid=:gid limit 1")
    abstract fun beanById(gid: Long): BookGroup?

    /**
     * @param inbuilt 是否内置
     * @return inbuilt 值匹配的分组
     */
    @Query("select * from book_group where inbuilt=:inbuilt")
    abstract fun listByInbuilt(inbuilt: Boolean): List<BookGroup>?

}
