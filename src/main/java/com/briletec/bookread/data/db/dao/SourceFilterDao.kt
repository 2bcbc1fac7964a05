/*
 * Room access to source_filter rows, listed by their index column in ascending order, either all
 * rows or only those with a given enable flag.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.briletec.bookread.data.model.source.SourceFilter

@Dao
abstract class SourceFilterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(sourceFilter: SourceFilter?)

    /**
     * Writes the whole list in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract fun insertOrReplace(sourceFilters: List<SourceFilter>)

    @Delete
    abstract fun delete(sourceFilter: SourceFilter?)

    @Query("select count(*) from source_filter")
    abstract fun count(): Int

    /**
     * index is backquoted because it is an SQL keyword; unquoted, the query would not parse.
     */
    @Query("select * from source_filter order by `index` asc")
    abstract fun listAll(): List<SourceFilter>?

    @Query("select * from source_filter where enable=:enable order by `index` asc")
    abstract fun listByEnable(enable: Boolean): List<SourceFilter>?
}
