/*
 * Gives the reader app one shared entry point for its book tables: chapters, groups, info,
 * bookmarks, searches, search logs and shelf entries. Each DAO is fetched from Db.getInstance() on
 * first use and then kept, so nothing touches the database until a method runs. Reads return the
 * DAO result, or null (0 for getInfoCount) when the key argument is null. Writes and deletes
 * return false on a null argument and true once the DAO call returns. chapterIndex is the one
 * method with logic of its own: it pulls the chapter number out of a title with
 * chapterNamePattern.
 */
package com.briletec.bookread.data.repo

import com.briletec.bookread.data.db.Db
import com.briletec.bookread.data.db.dao.BookChapterDao
import com.briletec.bookread.data.db.dao.BookGroupDao
import com.briletec.bookread.data.db.dao.BookInfoDao
import com.briletec.bookread.data.db.dao.BookMarkDao
import com.briletec.bookread.data.db.dao.BookSearchDao
import com.briletec.bookread.data.db.dao.BookSearchLogsDao
import com.briletec.bookread.data.db.dao.BookShelfDao
import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.model.book.BookMark
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookSearchLogs
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.libapputil.StringUtils

import java.util.regex.Pattern

@Suppress("unused")
object BookRepo {
    /**
     * Lazy delegates are synchronized by default, so the first access from any thread fetches the
     * DAO once; the same holds for the other DAO fields below. If Db.getInstance() throws, the
     * value stays unset and the next access tries again.
     */
    private val bookMarkDao: BookMarkDao by lazy {
        Db.getInstance().bookMarkDao()
    }
    private val bookInfoDao: BookInfoDao by lazy {
        Db.getInstance().bookInfoDao()
    }
    private val bookShelfDao: BookShelfDao by lazy {
        Db.getInstance().bookShelfDao()
    }
    private val bookGroupDao: BookGroupDao by lazy {
        Db.getInstance().bookGroupDao()
    }
    private val bookChaptersDao: BookChapterDao by lazy {
        Db.getInstance().bookChapterDao()
    }
    private val bookSearchDao: BookSearchDao by lazy {
        Db.getInstance().bookSearchDao()
    }
    private val bookSearchLogsDao: BookSearchLogsDao by lazy {
        Db.getInstance().bookSearchLogsDao()
    }

    /**
     * 章节名正则
     */
    var chapterNamePattern = Pattern.compile("^(.*?第([\\d零〇一二两三四五六七八九十百千万壹贰叁肆伍陆柒捌玖拾佰仟０-９\\s]+)[章节篇回集])[、，。\u3000：:.\\s]*")

    /**
     * Returns the chapter number from a title, or -1 in these cases: the name is null or empty, it
     * is a volume-plus-chapter title, or it has no 第…章/节/篇/回/集 part. Example: "第十二章 出发" matches
     * with group 2 = "十二", which is handed to StringUtils.stringToInt; "第一卷 第三章" fits the volume
     * check and gives -1.
     */
    fun chapterIndex(name: String?): Int {
        // matches() needs the whole name to fit, so the volume check only fires when the title
        // ends in 章, 节 or 回. "第一卷 第三章 开始" does not end that way and goes on to the pattern.
        return if (name != null && name.isNotEmpty() && !name.matches("第.*?卷.*?第.*[章节回]".toRegex())) {
            val matcher = chapterNamePattern.matcher(name)
            // find() takes the first match from the start, and the lazy prefix lets other text
            // stand before 第. So "第一卷 第三章 开始" skips "第一卷 " and yields group 2 = "三". Group 2 can
            // contain spaces, because the digit class includes \s.
            if (matcher.find()) StringUtils.stringToInt(matcher.group(2)) else -1
        } else -1
    }

    /**
     * 检查有多少本书
     */
    fun countShelf(): Int {
        return bookShelfDao.count()
    }

    /**
     * 加载书籍信息，没有就返回null
     */
    fun getInfo(noteUrl: String?): BookInfo? {
        // A null noteUrl returns null without querying the DAO.
        return if (null == noteUrl) null else bookInfoDao.beanByNoteUrl(noteUrl)
    }

    /**
     * 查找书籍数量
     */
    fun getInfoCount(bookName: String?): Int {
        // A null name counts as 0 instead of being queried.
        return if (null == bookName) 0 else bookInfoDao.countByBookName(bookName)
    }

    /**
     * 加载书籍搜索记录，没有就返回null
     */
    fun getSearch(noteUrl: String?): BookSearch? {
        return if (null == noteUrl) null else bookSearchDao.beanByNotUrl(noteUrl)
    }

    /**
     * 加载搜索记录
     */
    fun getSearchLogs(type: Int, content: String): BookSearchLogs? {
        return bookSearchLogsDao.beanByTypeAndContent(type, content)
    }

    /**
     * 取出书籍，没有就返回null
     */
    fun getShelf(noteUrl: String?): BookShelf? {
        return if (null == noteUrl) null else bookShelfDao.beanByNoteUrl(noteUrl)
    }

    /**
     * 查询书籍的所有章节
     */
    fun listChapters(noteUrl: String?): List<BookChapter>? {
        // A null noteUrl gives null, not an empty list, so callers must handle both null and empty
        // results.
        return if (null == noteUrl) null else bookChaptersDao.listByNoteUrl(noteUrl)
    }

    /**
     * 获取所有分组
     */
    fun listGroup(): List<BookGroup>? {
        return bookGroupDao.listAll()
    }

    /**
     * 获取当前书籍所有的书签
     */
    fun listMark(bookName: String?): List<BookMark>? {
        return if (null == bookName) null else bookMarkDao.listByBookName(bookName)
    }

    /**
     * 获取所有的搜索记录
     */
    fun listSearch(): List<BookSearch>? {
        return bookSearchDao.listAll()
    }

    /**
     * 查询所有搜索记录
     */
    fun listSearchLogs(): List<BookSearchLogs>? {
        return bookSearchLogsDao.listAll()
    }

    /**
     * 获取所有的书籍
     */
    fun listShelf(): List<BookShelf>? {
        return bookShelfDao.listAll()
    }

    /**
     * 加载分组，没有就返回null
     */
    fun loadGroup(gid: Long): BookGroup? {
        return bookGroupDao.beanById(gid)
    }

    /**
     * 查询下一章，没有就返回null
     */
    fun nextChapter(noteUrl: String?, index: Int): BookChapter? {
        // The index goes to the DAO unchanged; this method adds no offset, so the caller decides
        // which index counts as "next".
        return if (null == noteUrl) null else bookChaptersDao.beanByNoteUrlAnyIndex(noteUrl, index)
    }

    /**
     * 删除所有章节
     */
    fun removeAllChapters(): Boolean {
        // The Boolean is always true here; a failure shows up only as an exception from the DAO,
        // never as false.
        bookChaptersDao.deleteAll()
        return true
    }

    /**
     * 删除所有的浏览记录
     */
    fun removeAllInfo(): Boolean {
        bookInfoDao.deleteAll()
        return true
    }

    /**
     * 删除所有书籍
     */
    fun removeAllShelf(): Boolean {
        bookShelfDao.deleteAll()
        return true
    }

    /**
     * 删除当前书籍的所有章节
     */
    fun removeChapters(noteUrl: String?): Boolean {
        // false means only that noteUrl was null; a noteUrl with no stored chapters still returns
        // true.
        if (noteUrl == null) {
            return false
        }
        bookChaptersDao.deleteByNoteUrl(noteUrl)
        return true
    }

    /**
     * 删除一个分组
     */
    fun removeGroup(bookGroup: BookGroup?): Boolean {
        if (bookGroup == null) {
            return false
        }
        bookGroupDao.delete(bookGroup)
        return true
    }

    /**
     * 删除浏览记录
     */
    fun removeInfo(noteUrl: String?): Boolean {
        if (noteUrl == null) {
            return false
        }
        bookInfoDao.deleteByNoteUrl(noteUrl)
        return true
    }

    /**
     * 删除书签
     */
    fun removeMark(bookMark: BookMark?): Boolean {
        if (bookMark == null) {
            return false
        }
        bookMarkDao.delete(bookMark)
        return true
    }

    /**
     * 删除一个书籍的搜索记录
     */
    fun removeSearch(bookSearch: BookSearch?): Boolean {
        if (bookSearch == null) {
            return false
        }
        bookSearchDao.delete(bookSearch)
        return true
    }

    /**
     * 删除一条搜索记录
     */
    fun removeSearchLogs(item: BookSearchLogs?): Boolean {
        if (item == null) {
            return false
        }
        bookSearchLogsDao.delete(item)
        return true
    }

    /**
     * 删除书籍
     */
    fun removeShelf(noteUrl: String?): Boolean {
        if (noteUrl == null) {
            return false
        }
        bookShelfDao.deleteByNoteUrl(noteUrl)
        return true
    }

    /**
     * 存储章节列表
     */
    fun saveChapters(list: List<BookChapter>?): Boolean {
        if (list == null) {
            return false
        }
        // The whole list goes to one DAO call; an empty list still returns true.
        bookChaptersDao.insertOrReplace(list)
        return true
    }

    /**
     * 保存分组
     */
    fun saveGroup(bookGroup: BookGroup?): Boolean {
        if (bookGroup == null) {
            return false
        }
        bookGroupDao.insertOrReplace(bookGroup)
        return true
    }

    /**
     * 保存浏览记录
     */
    fun saveInfo(bookInfo: BookInfo?): Boolean {
        if (bookInfo == null) {
            return false
        }
        bookInfoDao.insertOrReplace(bookInfo)
        return true
    }

    /**
     * 保存书签
     */
    fun saveMark(bookMark: BookMark?): Boolean {
        if (bookMark == null) {
            return false
        }
        bookMarkDao.insertOrReplace(bookMark)
        return true
    }

    /**
     * 保存单个搜索记录
     */
    fun saveSearch(bookSearch: BookSearch?): Boolean {
        if (bookSearch == null) {
            return false
        }
        bookSearchDao.insertOrReplace(bookSearch)
        return true
    }

    /**
     * 保存搜索记录
     */
    fun saveSearchLogs(item: BookSearchLogs?): Boolean {
        if (item == null) {
            return false
        }
        bookSearchLogsDao.insertOrReplace(item)
        return true
    }

    /**
     * 保存书籍
     */
    fun saveShelf(bookShelf: BookShelf?): Boolean {
        if (bookShelf == null) {
            return false
        }
        // Saving goes through insertOrReplace, whereas updateShelf below calls update; pick the
        // method whose DAO call fits the case.
        bookShelfDao.insertOrReplace(bookShelf)
        return true
    }

    /**
     * 更新书籍信息
     */
    fun updateShelf(bookShelf: BookShelf?): Boolean {
        if (bookShelf == null) {
            return false
        }
        // Uses the DAO's update, not the insertOrReplace used by saveShelf.
        bookShelfDao.update(bookShelf)
        return true
    }

    /**
     * 按是否内置获取分组
     */
    fun listGroup(inbuilt: Boolean): List<BookGroup>? {
        // Unlike listGroup() without arguments, this filters on the inbuilt flag instead of
        // returning every group.
        return bookGroupDao.listByInbuilt(inbuilt)
    }

    /**
     * 获取当前书籍所有的搜索记录
     */
    fun listSearch(bookName: String?): List<BookSearch>? {
        // Only a null bookName short-circuits; an empty string is passed to listByName as it is.
        return if (null == bookName) null else bookSearchDao.listByName(bookName)
    }

    /**
     * 查询当前关键字的搜索记录
     */
    fun listSearchLogs(type: Int, content: String): List<BookSearchLogs>? {
        return bookSearchLogsDao.listByTypeAndContent(type, content)
    }

    /**
     * 根据分组设置取出书籍
     */
    fun listShelf(groupId: Long): List<BookShelf>? {
        return bookShelfDao.listByGroupId(groupId)
    }

    /**
     * 删除分组
     */
    fun removeGroup(groupId: Long?): Boolean {
        // Deletes by id, while the BookGroup overload above deletes by entity.
        if (groupId == null) {
            return false
        }
        bookGroupDao.deleteById(groupId)
        return true
    }

    /**
     * 删除当前关键字全部搜索记录
     */
    fun removeSearchLogs(type: Int, content: String): Int {
        // Unlike the other removers, this returns the DAO's Int result unchanged. It has no null
        // check, since both parameters are non-null.
        return bookSearchLogsDao.deleteByTypeAndContent(type, content)
    }

    /**
     * 删除一个书籍
     */
    fun removeShelf(bookShelf: BookShelf?): Boolean {
        if (bookShelf == null) {
            return false
        }
        bookShelfDao.delete(bookShelf)
        return true
    }

    /**
     * 保存搜索记录
     */
    fun saveSearch(list: List<BookSearch>?): Boolean {
        if (list == null) {
            return false
        }
        bookSearchDao.insertOrReplace(list)
        return true
    }

    /**
     * 保存搜索记录
     */
    fun saveSearchLogs(list: List<BookSearchLogs>?): Boolean {
        if (list == null) {
            return false
        }
        bookSearchLogsDao.insertOrReplace(list)
        return true
    }

    /**
     * 按书名和作者获取搜索记录
     */
    fun listSearch(bookName: String?, bookAuthor: String?): List<BookSearch>? {
        // Only bookName is guarded; a null bookAuthor is handed to the DAO, which decides how to
        // match it.
        return if (null == bookName) null else bookSearchDao.listByNameAndAuthor(bookName, bookAuthor)
    }

    /**
     * 按书名、作者和来源获取搜索记录
     */
    fun listSearch(bookName: String?, bookAuthor: String?, query: String?): List<BookSearch>? {
        // Same guard as the two-argument overload; bookAuthor and query may both be null when
        // passed on.
        if (bookName == null) return null
        return bookSearchDao.listByNameAndAuthorAndSource(bookName, bookAuthor, query)
    }
}
