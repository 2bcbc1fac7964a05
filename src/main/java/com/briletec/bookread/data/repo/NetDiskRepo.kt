/*
 * Wraps NetDiskDao for stored network-disk entries, with the DAO fetched lazily from
 * Db.getInstance() on first use. Writes return false only for a null argument and true once the
 * DAO call returns. Reads pass DAO results straight through.
 */
package com.briletec.bookread.data.repo

import com.briletec.bookread.data.db.Db
import com.briletec.bookread.data.db.dao.NetDiskDao
import com.briletec.bookread.data.model.NetDisk

@Suppress("unused")
object NetDiskRepo {
    private val netDiskDao: NetDiskDao by lazy {
        Db.getInstance().netDiskDao()
    }

    fun count(): Int {
        return netDiskDao.count()
    }

    /**
     * Returns the single NetDisk that beanByEnable gives for the enable flag, or null when the DAO
     * returns none.
     */
    fun get(enable: Boolean): NetDisk? {
        return netDiskDao.beanByEnable(enable)
    }

    fun list(): MutableList<NetDisk>? {
        return netDiskDao.listAll()
    }

    /**
     * Deletes by id, so a null pid returns false without calling the DAO.
     */
    fun remove(pid: Long?): Boolean {
        if (pid == null) {
            return false
        }
        netDiskDao.deleteById(pid)
        return true
    }

    fun save(item: NetDisk?): Boolean {
        if (item == null) {
            return false
        }
        netDiskDao.insertOrReplace(item)
        return true
    }

    fun save(list: MutableList<NetDisk>?): Boolean {
        if (list == null) {
            return false
        }
        netDiskDao.insertOrReplace(list)
        return true
    }

    fun update(item: NetDisk?): Boolean {
        if (item == null) {
            return false
        }
        netDiskDao.update(item)
        return true
    }

    /**
     * Sends the whole list to updateAll in one call; an empty list still returns true.
     */
    fun update(list: MutableList<NetDisk>?): Boolean {
        if (list == null) {
            return false
        }
        netDiskDao.updateAll(list)
        return true
    }
}
