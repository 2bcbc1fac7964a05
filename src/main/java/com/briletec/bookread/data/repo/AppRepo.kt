/*
 * Wraps the database's update-ignore and read-style DAOs in one singleton, so callers reach both
 * tables through plain functions. Each function forwards straight to a DAO call. The DAOs are
 * resolved lazily, so Db.getInstance() is first called only when a repository function runs. Write
 * functions return false for a null argument and otherwise return true after the DAO call, so true
 * only means the call was made, not that a row changed.
 */
package com.briletec.bookread.data.repo

import com.briletec.bookread.data.db.Db
import com.briletec.bookread.data.db.dao.ReadStyleDao
import com.briletec.bookread.data.db.dao.UpdateIgnoreDao
import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.model.ReadStyleMode
import com.briletec.libappshell.model.UpdateIgnore

object AppRepo {
    /**
     * Resolved on first access and then reused for the singleton's lifetime; the read-style DAO
     * below works the same way.
     */
    private val updateIgnoreDao: UpdateIgnoreDao by lazy { Db.getInstance().updateIgnoreDao() }
    private val readStyleDao: ReadStyleDao by lazy { Db.getInstance().readStyleDao() }


    fun countIgnore(verCode: Int): Int {
        return updateIgnoreDao.countByVerCode(verCode)
    }

    /**
     * Returns true whatever the DAO did.
     */
    fun removeAllIgnore(): Boolean {
        updateIgnoreDao.deleteAll()
        return true
    }

    fun saveIgnore(item: UpdateIgnore?): Boolean {
        if (item == null) return false
        updateIgnoreDao.insertOrReplace(item)
        return true
    }


    fun countReadStyle(): Int {
        return readStyleDao.count()
    }

    fun countReadStyle(mode: ReadStyleMode): Int {
        return readStyleDao.countByMode(mode)
    }

    fun existReadStyle(name: String): Boolean {
        // Any positive count means the name exists, including when several rows share it.
        return readStyleDao.countByName(name) > 0
    }

    fun getReadStyleById(rid: Long): ReadStyle? {
        return readStyleDao.beanById(rid)
    }

    fun getReadStyleByIndex(index: Int): ReadStyle? {
        return readStyleDao.beanByIndex(index)
    }

    fun getReadStyleByMode(mode: ReadStyleMode): ReadStyle? {
        return readStyleDao.beanByMode(mode)
    }

    fun listReadStyle(): List<ReadStyle>? {
        return readStyleDao.listAll()
    }

    fun listReadStyleByMode(mode: ReadStyleMode): List<ReadStyle>? {
        return readStyleDao.listReadStyleByMode(mode)
    }

    fun listReadStyleNotNight(): List<ReadStyle>? {
        // Passes the fixed rid -1L to the DAO's rid-exclusion query.
        return readStyleDao.listReadStyleNotRid(-1L)
    }

    fun removeReadStyle(item: ReadStyle?): Boolean {
        if (item == null) return false
        readStyleDao.delete(item)
        return true
    }

    fun removeReadStyle(id: Long?): Boolean {
        if (id == null) return false
        readStyleDao.deleteById(id)
        return true
    }

    fun saveReadStyle(item: ReadStyle?): Boolean {
        if (item == null) return false
        readStyleDao.insertOrReplace(item)
        return true
    }

    /**
     * A null list returns false, but an empty list still goes to the DAO and returns true.
     */
    fun saveReadStyle(list: List<ReadStyle>?): Boolean {
        if (list == null) return false
        readStyleDao.insertOrReplace(list)
        return true
    }

    fun updateReadStyle(item: ReadStyle?): Boolean {
        if (item == null) return false
        readStyleDao.update(item)
        return true
    }


}
