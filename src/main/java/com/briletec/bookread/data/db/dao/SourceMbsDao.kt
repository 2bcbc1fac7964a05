/*
 * Room access to the source_mbs table of book sources. Most reads filter on blocked, some also
 * match a LIKE keyword against name, group and URL, and they differ only in ordering, most
 * breaking ties by serialNumber. The writes upsert, update or delete one row or a list. Bulk
 * queries reset the blocked and finderUnable flags across the table.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.briletec.bookread.data.model.source.SourceMbs

@Dao
abstract class SourceMbsDao {

    @Query("select distinct bookSourceGroup from source_mbs")
    abstract fun listGroup(): List<String>?

    @Query(
        """
        select * from source_mbs where blocked=:blocked
        and (bookSourceName like :keyword or bookSourceGroup like :keyword or bookSourceUrl like :keyword)
        order by ruleFindUrl DESC, weight ASC, serialNumber ASC
        """
    )
    /**
     * The keyword is passed to LIKE as given, so any % wildcards must come from the caller; a null
     * keyword matches no rows. blocked defaults to true here. Under ruleFindUrl DESC, rows whose
     * ruleFindUrl is null sort last, then weight and serialNumber decide ascending.
     */
    abstract fun sortByBlocked(keyword: String?, blocked: Boolean = true): List<SourceMbs>

    @Query(
        """
        select * from source_mbs where blocked=:blocked
        order by ruleFindUrl DESC, weight ASC, serialNumber ASC
        """
    )
    abstract fun sortByBlocked(blocked: Boolean = true): List<SourceMbs>

    @Query(
        """
        select * from source_mbs where blocked=:blocked
        and (bookSourceName like :keyword or bookSourceGroup like :keyword or bookSourceUrl like :keyword)
        order by bookSourceName COLLATE LOCALIZED ASC, serialNumber ASC
        """
    )
    /**
     * LOCALIZED collation sorts names by the device locale rather than by raw code order.
     */
    abstract fun sortByPinyin(keyword: String?, blocked: Boolean = false): List<SourceMbs>

    @Query("select * from source_mbs where blocked=:blocked order by bookSourceName COLLATE LOCALIZED ASC, serialNumber ASC")
    abstract fun sortByPinyin(blocked: Boolean = false): List<SourceMbs>

    /**
     * Filters on the enable column, and only rows whose flag equals enable are kept.
     */
    @Query("select * from source_mbs where blocked=:blocked and enable=:enable order by bookSourceName COLLATE LOCALIZED ASC, serialNumber ASC")
    abstract fun sortByEnablePinyin(blocked: Boolean = false, enable: Boolean = true): List<SourceMbs>

    @Query(
        """
        select * from source_mbs where blocked=:blocked
        and (bookSourceName like :keyword or bookSourceGroup like :keyword or bookSourceUrl like :keyword)
        order by serialNumber ASC
        """
    )
    abstract fun sortByManual(keyword: String?, blocked: Boolean = false): List<SourceMbs>

    @Query("select * from source_mbs where blocked=:blocked order by serialNumber ASC")
    abstract fun sortByManual(blocked: Boolean = false): List<SourceMbs>

    @Query("select * from source_mbs where blocked=:blocked and enable=:enable order by serialNumber ASC")
    abstract fun sortByEnableManual(blocked: Boolean = false, enable: Boolean = true): List<SourceMbs>

    @Query(
        """
        select * from source_mbs where blocked=:blocked
        and (bookSourceName like :keyword or bookSourceGroup like :keyword or bookSourceUrl like :keyword)
        order by weight DESC, serialNumber ASC
        """
    )
    /**
     * Sorts heavier sources first; serialNumber breaks ties between equal weights.
     */
    abstract fun sortByIntelligent(keyword: String?, blocked: Boolean = false): List<SourceMbs>

    @Query("select * from source_mbs where blocked=:blocked order by weight DESC, serialNumber ASC ")
    abstract fun sortByIntelligent(blocked: Boolean = false): List<SourceMbs>

    @Query("select * from source_mbs where blocked=:blocked and enable=:enable order by weight DESC, serialNumber ASC ")
    abstract fun sortByEnableIntelligent(blocked: Boolean = false, enable: Boolean = true): List<SourceMbs>

    /**
     * Under the defaults this keeps only unblocked, enabled sources whose finderUnable is false.
     */
    @Query("select * from source_mbs where blocked=:blocked and enable=:enable and finderUnable=:finderUnable order by serialNumber")
    abstract fun sortForFinder(
        blocked: Boolean = false,
        enable: Boolean = true,
        finderUnable: Boolean = false
    ): List<SourceMbs>

    @Query("select * from source_mbs order by serialNumber asc")
    abstract fun sortBySerial(): List<SourceMbs>

    @Query("select * from source_mbs order by weight DESC")
    abstract fun sortByWeight(): List<SourceMbs>?

    @Query("select count(*) from source_mbs")
    abstract fun count(): Int

    /**
     * Counts only rows with the given blocked value, returning a Long where count returns Int.
     */
    @Query("select count(*) from source_mbs where blocked=:blocked")
    abstract fun countByBlocked(blocked: Boolean = false): Long

    /**
     * Returns null when no source has that URL.
     */
    @Query("select * from source_mbs where bookSourceUrl=:url limit 1")
    abstract fun queryByUrl(url: String): SourceMbs?

    @Query("select * from source_mbs order by weight DESC limit 1")
    abstract fun beanByMaxWeight(): SourceMbs?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(sourceMbs: SourceMbs?)

    /**
     * The list is written in a single transaction, so a failure on any item undoes the whole
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract fun insertOrReplace(sourceMbs: List<SourceMbs>)

    @Delete
    abstract fun delete(sourceMbs: SourceMbs?)

    /**
     * A null url makes the comparison NULL, so nothing is deleted.
     */
    @Query("delete from source_mbs where bookSourceUrl=:url")
    abstract fun delete(url: String?)

    @Update
    abstract fun update(sourceMbs: SourceMbs?)

    /**
     * Each item is matched to its stored row by primary key; items that match none change nothing.
     */
    @Update
    @Transaction
    abstract fun updateAll(sourceMbs: List<SourceMbs>?)

    @Query("delete from source_mbs")
    @Transaction
    abstract fun deleteAll()

    /**
     * Sets blocked on every row to the argument, so the default clears the flag table-wide.
     */
    @Query("update source_mbs set blocked=:blocked")
    @Transaction
    abstract fun updateAllUnblock(blocked: Boolean = false)

    /**
     * Sets finderUnable on every row; with the default false, all sources meet sortForFinder's
     * default filter again.
     */
    @Query("update source_mbs set finderUnable=:finderUnable")
    @Transaction
    abstract fun updateAllFinderEnable(finderUnable: Boolean = false)

}
