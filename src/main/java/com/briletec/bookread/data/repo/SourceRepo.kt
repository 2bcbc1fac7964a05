/*
 * Combines two stored kinds of book source, SourceMbs rows and SourceLgd rows, into a single list
 * of SourceMbs for callers. Each SourceLgd is turned into a SourceMbs with convertToMbs and added
 * after the SourceMbs entries. Most merged lists pass through listFilter, which drops any source
 * whose bookSourceUrl ForbidMgr.needSiteRemove flags and also deletes it from its table, so a read
 * can write. Writes go back by the sourceLgd field: a null sourceLgd means the SourceMbs table,
 * otherwise the linked SourceLgd is stored. Cookies, refers and filter words are plain
 * pass-throughs to their own DAOs.
 */
package com.briletec.bookread.data.repo

import com.briletec.bookread.data.ForbidMgr
import com.briletec.bookread.data.db.Db
import com.briletec.bookread.data.db.dao.SourceCookieDao
import com.briletec.bookread.data.db.dao.SourceFilterDao
import com.briletec.bookread.data.db.dao.SourceLgdDao
import com.briletec.bookread.data.db.dao.SourceMbsDao
import com.briletec.bookread.data.db.dao.SourceReferDao
import com.briletec.bookread.data.model.source.SourceCookie
import com.briletec.bookread.data.model.source.SourceFilter
import com.briletec.bookread.data.model.source.SourceLgd
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.model.source.SourceRefer

object SourceRepo {

    /**
     * Db.getInstance is not called until the first use of this DAO; the four DAOs below work the
     * same way.
     */
    private val sourceMbsDao: SourceMbsDao by lazy {
        Db.getInstance().sourceMbsDao()
    }
    private val sourceLgdDao: SourceLgdDao by lazy {
        Db.getInstance().sourceLgdDao()
    }
    private val sourceReferDao: SourceReferDao by lazy {
        Db.getInstance().sourceReferDao()
    }
    private val sourceCookieDao: SourceCookieDao by lazy {
        Db.getInstance().sourceCookieDao()
    }
    private val sourceFilterDao: SourceFilterDao by lazy {
        Db.getInstance().sourceFilterDao()
    }

    //拦截过滤不能访问的
    private fun listFilter(list: List<SourceMbs>?): List<SourceMbs> {
        // A null list gives an empty result and deletes nothing.
        list ?: return emptyList()
        val finalList = mutableListOf<SourceMbs>()
        list.forEach {
            // Kept entries stay in their input order.
            if (!ForbidMgr.needSiteRemove(it.bookSourceUrl)) {
                finalList.add(it)
            } else {
                // Entries converted from SourceLgd carry sourceLgd, so the delete goes to the
                // table the row came from; a later listing no longer sees it.
                if (it.sourceLgd == null) {
                    sourceMbsDao.delete(it)
                } else {
                    sourceLgdDao.delete(it.sourceLgd)
                }
            }

        }
        return finalList
    }

    //返回被屏蔽的源数
    fun countBlocked(): Long {
        // Adds the blocked rows of both tables.
        return sourceMbsDao.countByBlocked(true) + sourceLgdDao.countByBlocked(true)
    }

    //屏蔽的词
    fun countFilter(): Int {
        return sourceFilterDao.count()
    }

    //返回源数
    fun countSource(): Int {
        // Counts every row in both tables, blocked or not, with no forbidden-site check.
        return sourceMbsDao.count() + sourceLgdDao.count()
    }

    //获取cookie
    fun getCookie(url: String?): SourceCookie? {
        // A null url returns null without querying.
        url ?: return null
        return sourceCookieDao.beanByUrl(url)
    }

    //获取当个源
    fun getSource(url: String?): SourceMbs? {
        url ?: return null
        // A forbidden url is reported as missing but, unlike in listFilter, is not deleted here.
        if (ForbidMgr.needSiteRemove(url)) {
            return null
        }
        // The SourceMbs table wins when both tables hold the url; the SourceLgd table is read only
        // on a miss.
        var source = sourceMbsDao.queryByUrl(url)
        if (source == null) {
            val sourceLgd = sourceLgdDao.queryByUrl(url)
            if (sourceLgd != null) {
                source = sourceLgd.convertToMbs()
            }
        }
        return source
    }

    fun getSourceByMaxWeight(): SourceMbs? {
        val sourceMbs = sourceMbsDao.beanByMaxWeight()
        val sourceLgd = sourceLgdDao.beanByMaxWeight()?.convertToMbs()
        // A missing side counts as weight -1, and ties go to the SourceLgd candidate: with both at
        // weight 5, sourceLgd is returned; with both null, null is returned. No forbidden-site
        // check is applied.
        return if ((sourceMbs?.weight ?: -1) > (sourceLgd?.weight ?: -1)) sourceMbs else sourceLgd
    }

    fun listRefer(): List<SourceRefer>? {
        return sourceReferDao.listAll()
    }

    fun listRefer(enable: Boolean): List<SourceRefer>? {
        return sourceReferDao.listByEnable(enable)
    }

    fun listSource(): List<SourceMbs> {

        // The result is all SourceMbs in serial order followed by all SourceLgd in serial order;
        // the two runs are not merged by serial.
        val sourceMbs = sourceMbsDao.sortBySerial()
        val sourceLgd = sourceLgdDao.sortBySerial().map { it.convertToMbs() }
        val finalList = mutableListOf<SourceMbs>()
        finalList.addAll(sourceMbs)
        finalList.addAll(sourceLgd)
        return listFilter(finalList)
    }

    //获取已屏蔽的源
    fun listSourceBlocked(kw: String? = null): List<SourceMbs> {
        // A null or empty kw uses the unfiltered query on both tables.
        val sourceMbs =
            if (kw.isNullOrEmpty()) sourceMbsDao.sortByBlocked() else sourceMbsDao.sortByBlocked(
                kw
            )
        val sourceLgd = (if (kw.isNullOrEmpty()) sourceLgdDao.sortByBlocked() else sourceLgdDao.sortByBlocked(
            kw
        )).map { it.convertToMbs() }
        val finalList = mutableListOf<SourceMbs>()
        finalList.addAll(sourceMbs)
        finalList.addAll(sourceLgd)
        return listFilter(finalList)
    }

    //获取已启用的源
    fun listSourceEnable(sort: Int): List<SourceMbs> {
        // Sort code 0 is manual, 1 intelligent and 2 pinyin; any other value makes both tables
        // yield nothing, so the result is empty.
        val sourceMbs = when (sort) {
            0 -> sourceMbsDao.sortByEnableManual()
            1 -> sourceMbsDao.sortByEnableIntelligent()
            2 -> sourceMbsDao.sortByEnablePinyin()
            else -> listOf()
        }
        val sourceLgd = when (sort) {
            0 -> sourceLgdDao.sortByEnableManual()
            1 -> sourceLgdDao.sortByEnableIntelligent()
            2 -> sourceLgdDao.sortByEnablePinyin()
            else -> listOf()
        }.map { it.convertToMbs() }
        val finalList = mutableListOf<SourceMbs>()
        finalList.addAll(sourceMbs)
        finalList.addAll(sourceLgd)
        return listFilter(finalList)
    }

    fun listSourceFinder(): List<SourceMbs> {
        val sourceMbs = sourceMbsDao.sortForFinder()
        val sourceLgd = sourceLgdDao.sortForFinder().map { it.convertToMbs() }
        val finalList = mutableListOf<SourceMbs>()
        finalList.addAll(sourceMbs)
        finalList.addAll(sourceLgd)
        return listFilter(finalList)
    }

    //获取源组
    fun listSourceGroup(): List<String>? {
        // A null list from either DAO is skipped, and a group name in both tables appears twice.
        // The result is never null despite the return type.
        val sourceMbsList = sourceMbsDao.listGroup()
        val sourceLgdList = sourceLgdDao.listGroup()
        val finalList = mutableListOf<String>()

        sourceMbsList?.let {
            finalList.addAll(sourceMbsList)
        }
        sourceLgdList?.let {
            finalList.addAll(sourceLgdList)
        }
        return finalList
    }

    /**
     * Raw SourceLgd rows with no conversion and no forbidden-site filtering.
     */
    fun listSourceLgd(): List<SourceLgd> {
        return sourceLgdDao.sortBySerial()
    }

    /**
     * Raw SourceMbs rows only, also unfiltered.
     */
    fun listSourceMbs(): List<SourceMbs> {
        return sourceMbsDao.sortBySerial()
    }

    //获取没屏蔽的源
    fun listSourceUnblock(sort: Int, kw: String? = null): List<SourceMbs> {
        // Uses the same sort codes as listSourceEnable, plus an optional keyword; a null or empty
        // kw means no keyword.
        val sourceMbs = when (sort) {
            0 -> if (kw.isNullOrEmpty()) sourceMbsDao.sortByManual() else sourceMbsDao.sortByManual(
                kw
            )
            1 -> if (kw.isNullOrEmpty()) sourceMbsDao.sortByIntelligent() else sourceMbsDao.sortByIntelligent(
                kw
            )
            2 -> if (kw.isNullOrEmpty()) sourceMbsDao.sortByPinyin() else sourceMbsDao.sortByPinyin(
                kw
            )
            else -> listOf()
        }
        val sourceLgd = when (sort) {
            0 -> if (kw.isNullOrEmpty()) sourceLgdDao.sortByManual() else sourceLgdDao.sortByManual(
                kw
            )
            1 -> if (kw.isNullOrEmpty()) sourceLgdDao.sortByIntelligent() else sourceLgdDao.sortByIntelligent(
                kw
            )
            2 -> if (kw.isNullOrEmpty()) sourceLgdDao.sortByPinyin() else sourceLgdDao.sortByPinyin(
                kw
            )
            else -> listOf()
        }.map { it.convertToMbs() }
        val finalList = mutableListOf<SourceMbs>()
        finalList.addAll(sourceMbs)
        finalList.addAll(sourceLgd)
        return listFilter(finalList)
    }

    //删除所有书源
    fun removeAllSource(): Boolean {
        // Clears only the two source tables; cookies, refers and filter words stay. Returns true
        // in every case.
        sourceMbsDao.deleteAll()
        sourceLgdDao.deleteAll()
        return true
    }

    //删除一个源屏蔽词
    fun removeFilter(sourceFilter: SourceFilter?): Boolean {
        // Null input returns false with no DAO call; the other single-item save and remove methods
        // follow the same rule.
        sourceFilter ?: return false
        sourceFilterDao.delete(sourceFilter)
        return true
    }

    //删除一个源
    fun removeSource(item: SourceMbs?): Boolean {
        item ?: return false
        // Same routing rule as in listFilter: a null sourceLgd marks a native SourceMbs row.
        if (item.sourceLgd == null) {
            sourceMbsDao.delete(item)
        } else {
            sourceLgdDao.delete(item.sourceLgd)
        }
        return true
    }

    //保存一个源cookie
    fun saveCookie(item: SourceCookie?): Boolean {
        item ?: return false
        sourceCookieDao.insertOrReplace(item)
        return true
    }

    //保存一个源屏蔽词
    fun saveFilter(sourceFilter: SourceFilter?): Boolean {
        sourceFilter ?: return false
        sourceFilterDao.insertOrReplace(sourceFilter)
        return true
    }

    //保存一个Refer
    fun saveRefer(sourceRefer: SourceRefer?): Boolean {
        sourceRefer ?: return false
        sourceReferDao.insertOrReplace(sourceRefer)
        return true
    }

    //保存一个源
    fun saveSource(sourceMbs: SourceMbs?): Boolean {
        sourceMbs ?: return false
        // updateLgd runs before the insert, so whatever it changes is in place when sourceLgd is
        // written.
        if (sourceMbs.sourceLgd == null) {
            sourceMbsDao.insertOrReplace(sourceMbs)
        } else {
            sourceMbs.updateLgd()
            sourceLgdDao.insertOrReplace(sourceMbs.sourceLgd)
        }
        return true
    }

    /**
     * Stores the SourceLgd directly, without any updateLgd step.
     */
    fun saveSource(sourceLgd: SourceLgd?): Boolean {
        sourceLgd ?: return false
        sourceLgdDao.insertOrReplace(sourceLgd)
        return true
    }

    fun saveSourceLgd(list: List<SourceLgd>?): Boolean {
        list ?: return false
        sourceLgdDao.insertOrReplace(list)
        return true
    }

    /**
     * Uses update rather than insertOrReplace, so the routing matches saveSource but the DAO's
     * update semantics apply.
     */
    fun updateSource(sourceMbs: SourceMbs?): Boolean {
        sourceMbs ?: return false
        if (sourceMbs.sourceLgd == null) {
            sourceMbsDao.update(sourceMbs)
        } else {
            sourceMbs.updateLgd()
            sourceLgdDao.update(sourceMbs.sourceLgd)
        }
        return true
    }

    //保存多个源屏蔽词
    fun saveFilter(list: List<SourceFilter>?): Boolean {
        list ?: return false
        sourceFilterDao.insertOrReplace(list)
        return true
    }

    //保存多个Refer
    fun saveRefer(list: List<SourceRefer>?): Boolean {
        list ?: return false
        sourceReferDao.insertOrReplace(list)
        return true
    }

    //保存多个源
    fun saveSource(list: List<SourceMbs>?): Boolean {
        list ?: return false
        // Each item is routed on its own, one DAO call per item, unlike the filter and refer list
        // overloads, which hand the whole list to a single insertOrReplace.
        list.forEach { sourceMbs ->
            if (sourceMbs.sourceLgd == null) {
                sourceMbsDao.insertOrReplace(sourceMbs)
            } else {
                sourceMbs.updateLgd()
                sourceLgdDao.insertOrReplace(sourceMbs.sourceLgd)
            }
        }
        return true
    }

    //更新多个源
    fun updateSource(list: List<SourceMbs>?): Boolean {
        list ?: return false
        // Same per-item routing as the list saveSource, with update in place of insertOrReplace.
        list.forEach { sourceMbs ->
            if (sourceMbs.sourceLgd == null) {
                sourceMbsDao.update(sourceMbs)
            } else {
                sourceMbs.updateLgd()
                sourceLgdDao.update(sourceMbs.sourceLgd)
            }
        }
        return true
    }

    /**
     * A public overload, separate from the private listFilter that takes a source list; it returns
     * the filter-word rows unchanged.
     */
    fun listFilter(): List<SourceFilter>? {
        return sourceFilterDao.listAll()
    }

    fun listFilter(enable: Boolean): List<SourceFilter>? {
        return sourceFilterDao.listByEnable(enable)
    }

}
