/*
 * Room access for the tts table, keyed on tid. Insert replaces any row that has the same tid, and
 * update and delete match rows by that key. The lookups by tid or by the checked flag return one
 * row because of limit 1, so if several rows share a checked value, only one of them comes back.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.briletec.bookread.data.model.tts.Tts

@Dao
abstract class TtsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(bean: Tts?)

    @Update
    abstract fun update(bean: Tts?)

    @Delete
    abstract fun delete(bean: Tts?)

    @Query("select * from tts")
    abstract fun listAll(): List<Tts>?

    @Query("select * from tts where tid=:tid limit 1")
    abstract fun beanByTid(tid: Long): Tts?

    @Query("select * from tts where checked=:checked limit 1")
    abstract fun beanByCheck(checked: Boolean): Tts?
}
