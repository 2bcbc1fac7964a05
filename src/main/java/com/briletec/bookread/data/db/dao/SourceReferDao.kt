/*
 * Room access for the source_refer table: rows are written with replace-on-conflict, deleted one
 * at a time or all together, and read back in ascending index order, with an optional filter on
 * the enable flag.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briletec.bookread.data.model.source.SourceRefer

@Dao
abstract class SourceReferDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(referBean: SourceRefer?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(referBeans: List<SourceRefer>?)

    @Delete
    abstract fun delete(referBean: SourceRefer?)

    /**
     * The index column is quoted with backticks because INDEX is an SQL keyword, and both list
     * queries sort by it so callers always get the same order.
     */
    @Query("select * from source_refer order by `index` asc")
    abstract fun listAll(): List<SourceRefer>?

    @Query("select * from source_refer where enable=:enable order by `index` asc")
    abstract fun listByEnable(enable: Boolean): List<SourceRefer>?

    @Query("delete from source_refer")
    abstract fun deleteAll()
}
