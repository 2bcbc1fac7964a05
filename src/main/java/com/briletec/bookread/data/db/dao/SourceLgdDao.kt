/*
 * Room access to the source_lgd table of book sources. The reads come in families that share a
 * filter on blocked, some add a keyword matched against name, group and URL, and they differ only
 * in sort order, most of them breaking ties by customOrder. The writes upsert, update or delete
 * one row or a whole list. Bulk queries overwrite the blocked and finderUnable flags on every row.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.briletec.bookread.data.model.source.SourceLgd

@Dao
abstract class SourceLgdDao {

    @Query("select distinct bookSourceGroup from source_lgd")
    abstract fun listGroup(): List<String>?

    @Query(
        """
        select * from source_lgd where blocked=:blocked
        and (bookSourceName like :keyword or bookSourceGroup like :keyword or bookSourceUrl like :keyword)
        order by exploreUrl DESC, weight ASC, customOrder ASC
        """
    )
    /**
     * The keyword goes into LIKE unchanged, so callers must add % wildcards themselves; without
     * them only an exact match is found (case-insensitive for ASCII), and a null keyword matches
     * nothing. Here blocked defaults to true, unlike the other sorts. Under exploreUrl DESC, rows
     * with a null exploreUrl come last.
     */
    abstract fun sortByBlocked(keyword: String?, blocked: Boolean = true): List<SourceLgd>

    @Query(
        """
        select * from source_lgd where blocked=:blocked
        order by exploreUrl DESC, weight ASC, customOrder ASC
        """
    )
    abstract fun sortByBlocked(blocked: Boolean = true): List<SourceLgd>

    @Query(
        """
        select * from source_lgd where blocked=:blocked
        and (bookSourceName like :keyword or bookSourceGroup like :keyword or bookSourceUrl like :keyword)
        order by bookSourceName COLLATE LOCALIZED ASC, customOrder ASC
        """
    )
    /**
     * COLLATE LOCALIZED orders names with the device locale's collator instead of raw byte order.
     */
    abstract fun sortByPinyin(keyword: String?, blocked: Boolean = false): List<SourceLgd>

    @Query("select * from source_lgd where blocked=:blocked order by bookSourceName COLLATE LOCALIZED ASC, customOrder ASC")
    abstract fun sortByPinyin(blocked: Boolean = false): List<SourceLgd>

    /**
     * Uses the same order as sortByPinyin without a keyword, but keeps only rows whose enabled
     * column equals enable.
     */
    @Query("select * from source_lgd where blocked=:blocked and enabled=:enable order by bookSourceName COLLATE LOCALIZED ASC, customOrder ASC")
    abstract fun sortByEnablePinyin(blocked: Boolean = false, enable: Boolean = true): List<SourceLgd>

    @Query(
        """
        select * from source_lgd where blocked=:blocked
        and (bookSourceName like :keyword or bookSourceGroup like :keyword or bookSourceUrl like :keyword)
        order by customOrder ASC
        """
    )
    abstract fun sortByManual(keyword: String?, blocked: Boolean = false): List<SourceLgd>

    @Query("select * from source_lgd where blocked=:blocked order by customOrder ASC")
    abstract fun sortByManual(blocked: Boolean = false): List<SourceLgd>

    @Query("select * from source_lgd where blocked=:blocked and enabled=:enable order by customOrder ASC")
    abstract fun sortByEnableManual(blocked: Boolean = false, enable: Boolean = true): List<SourceLgd>

    @Query(
        """
        select * from source_lgd where blocked=:blocked
        and (bookSourceName like :keyword or bookSourceGroup like :keyword or bookSourceUrl like :keyword)
        order by weight DESC, customOrder ASC
        """
    )
    /**
     * Highest weight comes first; sources with equal weight are ordered by customOrder.
     */
    abstract fun sortByIntelligent(keyword: String?, blocked: Boolean = false): List<SourceLgd>

    @Query("select * from source_lgd where blocked=:blocked order by weight DESC, customOrder ASC ")
    abstract fun sortByIntelligent(blocked: Boolean = false): List<SourceLgd>

    @Query("select * from source_lgd where blocked=:blocked and enabled=:enable order by weight DESC, customOrder ASC ")
    abstract fun sortByEnableIntelligent(blocked: Boolean = false, enable: Boolean = true): List<SourceLgd>

    /**
     * With the defaults this returns the sources the finder may use: not blocked, enabled, and
     * finderUnable false.
     */
    @Query("select * from source_lgd where blocked=:blocked and enabled=:enable and finderUnable=:finderUnable order by customOrder")
    abstract fun sortForFinder(
        blocked: Boolean = false,
        enable: Boolean = true,
        finderUnable: Boolean = false
    ): List<SourceLgd>

    @Query("select * from source_lgd order by customOrder asc")
    abstract fun sortBySerial(): List<SourceLgd>

    @Query("select * from source_lgd order by weight DESC")
    abstract fun sortByWeight(): List<SourceLgd>?

    @Query("select count(*) from source_lgd")
    abstract fun count(): Int

    @Query("select count(*) from source_lgd where blocked=:blocked")
    abstract fun countByBlocked(blocked: Boolean = false): Long

    /**
     * Returns null when no source has that URL.
     */
    @Query("select * from source_lgd where bookSourceUrl=:url limit 1")
    abstract fun queryByUrl(url: String): SourceLgd?

    @Query("select * from source_lgd order by weight DESC limit 1")
    abstract fun beanByMaxWeight(): SourceLgd?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(sourceLgd: SourceLgd?)

    /**
     * The whole list is written in one transaction, so an error part way through rolls back every
     * row of it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract fun insertOrReplace(sourceLgds: List<SourceLgd>?)

    @Delete
    abstract fun delete(sourceLgd: SourceLgd?)

    /**
     * Deletes by URL; a null url compares as NULL and so removes nothing.
     */
    @Query("delete from source_lgd where bookSourceUrl=:url")
    abstract fun delete(url: String?)

    @Update
    abstract fun update(sourceLgd: SourceLgd?)

    /**
     * Rows are matched by primary key; items with no stored row are skipped without error.
     */
    @Update
    @Transaction
    abstract fun updateAll(sourceLgds: List<SourceLgd>?)

    @Query("delete from source_lgd")
    @Transaction
    abstract fun deleteAll()

    /**
     * Writes blocked to every row: the default false unblocks all sources, and true blocks them
     * all.
     */
    @Query("update source_lgd set blocked=:blocked")
    @Transaction
    abstract fun updateAllUnblock(blocked: Boolean = false)

    /**
     * Writes finderUnable to every row; the default false lets every source pass sortForFinder's
     * default filter.
     */
    @Query("update source_lgd set finderUnable=:finderUnable")
    @Transaction
    abstract fun updateAllFinderEnable(finderUnable: Boolean = false)

}
