/*
 * Room access for the update_ignore table: records are stored with replace-on-conflict, counted by
 * verCode so that a nonzero count shows the version was recorded, and cleared all at once.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briletec.libappshell.model.UpdateIgnore

@Dao
abstract class UpdateIgnoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(updateIgnore: UpdateIgnore?)

    @Query("select count(*) from update_ignore where verCode=:verCode")
    abstract fun countByVerCode(verCode: Int?): Int

    @Query("delete from update_ignore")
    abstract fun deleteAll()
}
