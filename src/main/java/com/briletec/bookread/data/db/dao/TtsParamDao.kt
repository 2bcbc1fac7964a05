/*
 * Room access to tts_param rows: upsert one or many, update one, clear the table, and list every
 * row sharing a tid.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.briletec.bookread.data.model.tts.TtsParam

@Dao
abstract class TtsParamDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(ttsParam: TtsParam?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract fun insertOrReplace(ttsParams: List<TtsParam>)

    /**
     * Has no limit, so every row for the tid comes back, in no set order.
     */
    @Query("select * from tts_param where tid=:tid")
    abstract fun listByTid(tid: Long): List<TtsParam>?

    @Query("delete from tts_param")
    @Transaction
    abstract fun deleteAll()

    @Update
    abstract fun update(ttsParam: TtsParam?)
}
