/*
 * Room queries over the read_style table, which list styles in `index` order, look them up by
 * mode, index or rid, and count them.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.model.ReadStyleMode

@Dao
abstract class ReadStyleDao {

    /**
     * `index` is quoted because it is an SQL keyword; the same column orders listAll and
     * listReadStyleNotRid.
     */
    @Query("select * from read_style order by `index` asc")
    abstract fun listAll(): List<ReadStyle>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(readStyle: ReadStyle?)

    /**
     * With REPLACE, a list item whose key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(readStyles: List<ReadStyle>?)

    @Delete
    abstract fun delete(readStyle: ReadStyle?)

    @Update
    abstract fun update(readStyle: ReadStyle?)

    @Query("select count(*) from read_style")
    abstract fun count(): Int

    @Query("select count(*) from read_style where name=:name")
    abstract fun countByName(name: String): Int

    @Query("select count(*) from read_style where mode=:mode")
    abstract fun countByMode(mode: ReadStyleMode): Int

    /**
     * Returns null when no row has the mode; if several rows do, no ordering fixes which one comes
     * back.
     */
    @Query("select * from read_style where mode=:mode limit 1")
    abstract fun beanByMode(mode: ReadStyleMode): ReadStyle?

    @Query("select * from read_style where mode=:mode")
    abstract fun listReadStyleByMode(mode: ReadStyleMode): List<ReadStyle>?

    @Query("select * from read_style where `index`=:index limit 1")
    abstract fun beanByIndex(index: Int): ReadStyle?

    @Query("select * from read_style where rid=:rid limit 1")
    abstract fun beanById(rid: Long): ReadStyle?

    @Query("delete from read_style where rid=:rid")
    abstract fun deleteById(rid: Long)

    /**
     * Returns every style except the one with the given rid, in `index` order; an unknown rid
     * yields all rows.
     */
    @Query("select * from read_style where rid!=:rid order by `index` asc")
    abstract fun listReadStyleNotRid(rid: Long): List<ReadStyle>?

}
