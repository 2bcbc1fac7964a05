/*
 * Room access to net_disk rows keyed by pid. It offers upserts, single updates and a batch update
 * run in one transaction, a count, a full list, and a lookup of the first row with a given enable
 * flag.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.briletec.bookread.data.model.NetDisk

@Dao
abstract class NetDiskDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(netDisk: NetDisk?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(netDisks: List<NetDisk?>?)

    @Update
    abstract fun update(netDisk: NetDisk?)

    @Query("select count(*) from net_disk")
    abstract fun count(): Int

    /**
     * Has no order by clause, so order is unspecified; the returned list type is mutable.
     */
    @Query("select * from net_disk")
    abstract fun listAll(): MutableList<NetDisk>?

    @Query("select * from net_disk where enable=:enable limit 1")
    abstract fun beanByEnable(enable: Boolean): NetDisk?

    @Transaction
    @Update
    abstract fun updateAll(netDisks: List<NetDisk?>?)

    /**
     * Removes the row with this pid; if no row matches, the table is left unchanged.
     */
    @Query("delete from net_disk where pid=:pid")
    abstract fun deleteById(pid: Long?)
}
