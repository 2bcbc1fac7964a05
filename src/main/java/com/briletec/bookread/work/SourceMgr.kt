/*
 * Keeps in-memory caches of book sources read from SourceRepo (all, not blocked, enabled) plus a
 * sorted list of group names, and rebuilds them through refresh() after writes. An import takes
 * JSON text, or a URL whose fetched body is parsed as JSON. Each entry is mapped from one of two
 * field layouts into SourceMbs, filtered, and stored through save(); the caches are then refreshed
 * and a preference records the imported version. save() normalizes the URL and carries enable,
 * block and order state over from an existing row with the same URL. The list accessors fill their
 * caches lazily, and the reorder methods write on an IO scheduler and refresh once they succeed.
 */
package com.briletec.bookread.work

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.briletec.bookread.data.ForbidMgr
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.source.SourceLgd
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Http
import com.briletec.libapparch.data.observer.SingleSimpleObserver
import com.briletec.libapputil.NetworkUtil
import com.briletec.libapputil.PrefUtil
import com.briletec.libapputil.StringUtils
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * 书源操作
 */
object SourceMgr {

    private var data: List<SourceMbs>? = null           // 全部
    private var dataUnblock: List<SourceMbs>? = null    // 没有拉黑
    private var dataEnable: List<SourceMbs>? = null     // 启用
    /**
     * Shared, mutable and handed out as-is by listGroup(); it holds unique group names in sorted
     * order and is only rewritten inside the synchronized rebuildGroups().
     */
    private val groupList: MutableList<String> = ArrayList()

    /**
     * Json导入书源
     *
     * @param json Json文本
     */
    private fun importSourceFromJson(json: String?): Single<List<SourceMbs>> {
        // Every failure below comes back as a Single.error rather than a throw, and any unexpected
        // exception turns into "导入失败".
        try {
            val list: MutableList<SourceMbs> = ArrayList()
            if (StringUtils.isJsonArray(json)) {
                val jsonElement = JsonParser.parseString(json)
                // 多条数据
                if (jsonElement.isJsonArray) {
                    for (je in jsonElement.asJsonArray) {
                        // An array element that is not a JSON object makes this cast throw, so the
                        // catch reports "导入失败"; sources saved before that element stay in the
                        // database.
                        val sourceMbs = importSourceSingleConvert(je as JsonObject)
                        // convert 函数内进行判断返回 null，则不继续保存
                        if (sourceMbs != null && importSourceSingle(sourceMbs)) {
                            list.add(sourceMbs)
                        }
                    }
                } else {
                    // StringUtils accepted the text as an array, but the parser produced something
                    // else.
                    return Single.error(Exception("格式不对"))
                }
            } else if (StringUtils.isJsonObject(json)) {
                // 单条数据
                val jsonElement = JsonParser.parseString(json)
                if (jsonElement.isJsonObject) {
                    val sourceMbs = importSourceSingleConvert(jsonElement as JsonObject)
                    // convert 函数内进行判断返回 null，则不继续保存
                    if (sourceMbs != null) {
                        // A single object that converts but is rejected by the filters still
                        // succeeds with an empty list; only a failed conversion gives an error.
                        if (importSourceSingle(sourceMbs)) {
                            list.add(sourceMbs)
                        }
                    } else {
                        return Single.error(Exception("格式不对"))
                    }
                } else {
                    return Single.error(Exception("格式不对"))
                }
            } else {
                return Single.error(Exception("格式不对"))
            }
            // 刷新列表
            refresh()
            // 设置此版本已更新，导入成功时才设置
            PrefUtil.put("pk_book_source_prev_version", PrefUtil.getInt("pk_book_source_version", 1))
            // The list holds only the sources that were actually saved.
            return Single.fromCallable { list }
        } catch (e: Exception) {
            return Single.error(Exception("导入失败"))
        }
    }

    /**
     * 保存单个书源变换后的数据
     *
     * @param sourceMbs 变换后的书源
     */
    private fun importSourceSingle(sourceMbs: SourceMbs): Boolean {
        // Forbidden sites are refused here before save() checks them again.
        if (ForbidMgr.isSiteForbid(sourceMbs.bookSourceUrl)) {
            return false
        }
        // 无首页，无搜索，直接不保存
        if ((sourceMbs.ruleSearchUrl.isNullOrEmpty()) && (sourceMbs.ruleFindUrl.isNullOrEmpty())) {
            return false
        }
        // 不是http或https开头，不保存
        if (!NetworkUtil.isUrl(sourceMbs.bookSourceUrl)) {
            return false
        }
        // 输入的书源默认放最前
        sourceMbs.serialNumber = 0
        return save(sourceMbs)
    }

    /**
     * 转换Json至书源
     */
    private fun importSourceSingleConvert(item: JsonObject?): SourceMbs? {
        if (item == null) {
            return null
        }
        try {
            // 如果是以前版本的数据结构
            if (item.has("ruleSearchUrl") || item.has("ruleFindUrl")) {
                val sourceMbs = SourceMbs()
                // A missing bookSourceUrl rejects the entry; a value that cannot be read as the
                // requested type throws, and the catch below drops the entry.
                sourceMbs.bookSourceUrl = item.get("bookSourceUrl")?.asString ?: return null
                sourceMbs.bookSourceName = item.get("bookSourceName")?.asString
                // Only assigned when present, so otherwise the group stays as constructed.
                item.get("bookSourceGroup")?.asString?.let { sourceMbs.bookSourceGroup = it }
                sourceMbs.lastUpdateTime = item.get("lastUpdateTime")?.asLong
                sourceMbs.serialNumber = item.get("serialNumber")?.asInt ?: 0
                sourceMbs.weight = item.get("weight")?.asInt ?: 0
                // The imported flag is overwritten in save() by the stored flag, or by true for a
                // new URL.
                sourceMbs.enable = item.get("enable")?.asBoolean ?: false
                sourceMbs.loginUrl = item.get("loginUrl")?.asString
                sourceMbs.httpUserAgent = item.get("httpUserAgent")?.asString
                sourceMbs.ruleFindUrl = item.get("ruleFindUrl")?.asString
                sourceMbs.ruleSearchUrl = item.get("ruleSearchUrl")?.asString
                sourceMbs.ruleSearchList = item.get("ruleSearchList")?.asString
                sourceMbs.ruleSearchName = item.get("ruleSearchName")?.asString
                sourceMbs.ruleSearchAuthor = item.get("ruleSearchAuthor")?.asString
                sourceMbs.ruleSearchKind = item.get("ruleSearchKind")?.asString
                sourceMbs.ruleSearchCoverUrl = item.get("ruleSearchCoverUrl")?.asString
                sourceMbs.ruleSearchLastChapter = item.get("ruleSearchLastChapter")?.asString
                sourceMbs.ruleSearchNoteUrl = item.get("ruleSearchNoteUrl")?.asString
                sourceMbs.ruleBookUrlPattern = item.get("ruleBookUrlPattern")?.asString
                sourceMbs.ruleBookName = item.get("ruleBookName")?.asString
                sourceMbs.ruleBookAuthor = item.get("ruleBookAuthor")?.asString
                sourceMbs.ruleBookKind = item.get("ruleBookKind")?.asString
                sourceMbs.ruleIntroduce = item.get("ruleIntroduce")?.asString
                sourceMbs.ruleCoverUrl = item.get("ruleCoverUrl")?.asString
                sourceMbs.ruleBookLastChapter = item.get("ruleBookLastChapter")?.asString
                sourceMbs.ruleChapterUrl = item.get("ruleChapterUrl")?.asString
                sourceMbs.ruleChapterUrlNext = item.get("ruleChapterUrlNext")?.asString
                sourceMbs.ruleChapterList = item.get("ruleChapterList")?.asString
                sourceMbs.ruleChapterName = item.get("ruleChapterName")?.asString
                sourceMbs.ruleContentUrl = item.get("ruleContentUrl")?.asString
                sourceMbs.ruleContentUrlNext = item.get("ruleContentUrlNext")?.asString
                sourceMbs.ruleBookContent = item.get("ruleBookContent")?.asString
                return sourceMbs
            }

            // 如果是以后版本的数据结构
            if (item.has("searchUrl") || item.has("exploreUrl")) {
                val sourceLgd = SourceLgd()
                sourceLgd.bookSourceUrl = item.get("bookSourceUrl")?.asString ?: return null
                // A missing type defaults to 0.
                sourceLgd.bookSourceType = item.get("bookSourceType")?.asInt ?: 0

                sourceLgd.bookSourceName = item.get("bookSourceName")?.asString
                sourceLgd.bookSourceGroup = item.get("bookSourceGroup")?.asString
                sourceLgd.bookSourceComment = item.get("bookSourceComment")?.asString
                sourceLgd.lastUpdateTime = item.get("lastUpdateTime")?.asLong
                sourceLgd.respondTime = item.get("respondTime")?.asInt ?: 0
                sourceLgd.customOrder = item.get("customOrder")?.asInt ?: 0
                sourceLgd.weight = item.get("weight")?.asInt ?: 0
                sourceLgd.enabled = item.get("enabled")?.asBoolean ?: false
                sourceLgd.enabledExplore = item.get("enabledExplore")?.asBoolean ?: false
                sourceLgd.header = item.get("header")?.asString
                // A primitive login URL or check script is stored as its plain value. Other values,
                // and loginUi, keep the JSON form from toString().
                sourceLgd.loginUrl = item.get("loginUrl")?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
                // loginUi is always kept in its JSON text form, even for primitives.
                sourceLgd.loginUi = item.get("loginUi")?.toString()
                sourceLgd.loginCheckJs = item.get("loginCheckJs")?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

                sourceLgd.searchUrl = item.get("searchUrl")?.asString
                // A nested rule is only read when it is a JSON object; otherwise the rule field is
                // left unset. The same applies to the other rule blocks below.
                item.get("ruleSearch").takeIf { it?.isJsonObject == true }?.asJsonObject?.also { rule ->
                    sourceLgd.ruleSearch = SourceLgd.RuleSearch().apply {
                        bookList = rule.get("bookList")?.asString
                        name = rule.get("name")?.asString
                        author = rule.get("author")?.asString
                        kind = rule.get("kind")?.asString
                        wordCount = rule.get("wordCount")?.asString
                        intro = rule.get("intro")?.asString
                        coverUrl = rule.get("coverUrl")?.asString
                        lastChapter = rule.get("lastChapter")?.asString
                        bookUrl = rule.get("bookUrl")?.asString
                        updateTime = rule.get("updateTime")?.asString
                        checkKeyWord = rule.get("checkKeyWord")?.asString
                    }
                }

                sourceLgd.bookUrlPattern = item.get("bookUrlPattern")?.asString
                sourceLgd.exploreUrl = item.get("exploreUrl")?.asString
                item.get("ruleExplore").takeIf { it?.isJsonObject == true }?.asJsonObject?.also { ruleExplore ->
                    sourceLgd.ruleExplore = SourceLgd.RuleExplore().apply {
                        bookList = ruleExplore.get("bookList")?.asString
                        name = ruleExplore.get("name")?.asString
                        author = ruleExplore.get("author")?.asString
                        kind = ruleExplore.get("kind")?.asString
                        wordCount = ruleExplore.get("wordCount")?.asString
                        intro = ruleExplore.get("intro")?.asString
                        coverUrl = ruleExplore.get("coverUrl")?.asString
                        lastChapter = ruleExplore.get("lastChapter")?.asString
                        bookUrl = ruleExplore.get("bookUrl")?.asString
                        updateTime = ruleExplore.get("updateTime")?.asString
                    }
                }

                item.get("ruleBookInfo").takeIf { it?.isJsonObject == true }?.asJsonObject?.also { ruleBookInfo ->
                    sourceLgd.ruleBookInfo = SourceLgd.RuleBookInfo().apply {
                        bookInfoInit = ruleBookInfo.get("bookInfoInit")?.asString
                        name = ruleBookInfo.get("name")?.asString
                        author = ruleBookInfo.get("author")?.asString
                        kind = ruleBookInfo.get("kind")?.asString
                        wordCount = ruleBookInfo.get("wordCount")?.asString
                        intro = ruleBookInfo.get("intro")?.asString
                        coverUrl = ruleBookInfo.get("coverUrl")?.asString
                        lastChapter = ruleBookInfo.get("lastChapter")?.asString
                        tocUrl = ruleBookInfo.get("tocUrl")?.asString
                        canReName = ruleBookInfo.get("canReName")?.asString
                        updateTime = ruleBookInfo.get("updateTime")?.asString
                    }
                }

                item.get("ruleToc").takeIf { it?.isJsonObject == true }?.asJsonObject?.also { ruleToc ->
                    sourceLgd.ruleToc = SourceLgd.RuleToc().apply {
                        nextTocUrl = ruleToc.get("nextTocUrl")?.asString
                        chapterList = ruleToc.get("chapterList")?.asString
                        chapterName = ruleToc.get("chapterName")?.asString
                        chapterUrl = ruleToc.get("chapterUrl")?.asString
                        updateTime = ruleToc.get("updateTime")?.asString
                    }
                }

                item.get("ruleContent").takeIf { it?.isJsonObject == true }?.asJsonObject?.also { ruleContent ->
                    sourceLgd.ruleContent = SourceLgd.RuleContent().apply {
                        nextContentUrl = ruleContent.get("nextContentUrl")?.asString
                        content = ruleContent.get("content")?.asString
                        webJs= ruleContent.get("webJs")?.asString
                        sourceRegex = ruleContent.get("sourceRegex")?.asString
                        replaceRegex = ruleContent.get("replaceRegex")?.asString
                    }
                }

                // The mapping into the SourceMbs fields is done by SourceLgd.
                return sourceLgd.convertToMbs()
            }
        } catch (e: Exception) {
            // The exception is swallowed and the method falls through to null, which the callers
            // treat as a rejected entry.
            e.message
        }

        // 啥也不是
        return null
    }

    @JvmStatic
    fun listEnable(): List<SourceMbs>? {
        // Read on every call, but it only matters on the first load, because the cache is not
        // rebuilt when the mode changes.
        val action = PrefUtil.getInt("pk_source_sort_mode", 0)
        if (dataEnable == null) {
            // Loaded only once while the cache is null; refresh() reloads it later.
            dataEnable = SourceRepo.listSourceEnable(action).toMutableList()
            rebuildGroups()
        }
        return dataEnable
    }

    fun listGroup(): List<String> {
        // Empty until some accessor or refresh() has run rebuildGroups().
        return groupList
    }

    @Synchronized
    private fun rebuildGroups() {
        // Cleared first, so the list is rebuilt from scratch; synchronization keeps concurrent
        // rebuilds from interleaving adds.
        groupList.clear()
        val newList = SourceRepo.listSourceGroup()
        newList?.forEach {
            if (it.isNullOrBlank()) {
                return@forEach
            }
            // 按中英文逗号、分号拆分分组
            val gg = it.split("\\s*[,;，；]\\s*".toRegex())
            gg.forEach {
                if (it.isEmpty()) {
                    return@forEach
                }
                if (groupList.contains(it)) {
                    return@forEach
                }
                groupList.add(it)
            }
        }
        // Natural String order, so names sort by character code.
        groupList.sort()
    }

    /**
     * 数据变更，刷新全部
     *
     * @param notify 刷新通知
     */
    @JvmStatic
    fun refresh(notify: Boolean = true) {
        // The caches must be reloaded before the groups are rebuilt, and both before listeners are
        // told to reread.
        reload()
        rebuildGroups()
        if (notify) {
            RxBus2.post(RxBus2Tags.FinderRefresh())
            RxBus2.post(RxBus2Tags.SourceRefresh())
        }
    }

    private fun reload() {
        val action = PrefUtil.getInt("pk_source_sort_mode", 0)
        // The full list ignores the sort mode, while the enabled and unblocked lists use it.
        data = SourceRepo.listSource().toMutableList()
        dataEnable = SourceRepo.listSourceEnable(action).toMutableList()
        dataUnblock = SourceRepo.listSourceUnblock(action).toMutableList()
    }

    private fun remove(sourceMbs: SourceMbs?) {
        if (sourceMbs == null) {
            return
        }
        SourceRepo.removeSource(sourceMbs)
        // 刷新列表
        refresh()
        // 设置此版本没有更新
        PrefUtil.put("pk_book_source_prev_version", 0)
    }

    /**
     * 保存源
     *
     * @param sourceMbs 源
     * @return 保存是否成功
     */
    @JvmStatic
    fun save(sourceMbs: SourceMbs?): Boolean {
        if (sourceMbs == null) {
            return false
        }
        if (ForbidMgr.isSiteForbid(sourceMbs.bookSourceUrl)) {
            return false
        }
        // bookSourceUrl is tested with isEmpty() directly, so it is treated as non-null here.
        if ((sourceMbs.bookSourceName.isNullOrEmpty()) || (sourceMbs.bookSourceUrl.isEmpty())) {
            return false
        }
        if (!((sourceMbs.bookSourceUrl.startsWith("http://")) || (sourceMbs.bookSourceUrl.startsWith("https://")))) {
            return false
        }
        // 地址结尾是 /，or more，去除
        if (sourceMbs.bookSourceUrl.endsWith("/")) {
            sourceMbs.bookSourceUrl = sourceMbs.bookSourceUrl.replace("/+$".toRegex(), "")
        }
        // 存在则继承启用状态、序号，没有则重置
        val dbOri = SourceRepo.getSource(sourceMbs.bookSourceUrl)
        // A new URL starts enabled, visible in the finder and not blocked, whatever the input
        // said.
        sourceMbs.enable = dbOri?.enable ?: true
        sourceMbs.finderUnable = dbOri?.finderUnable ?: false
        sourceMbs.blocked = dbOri?.blocked ?: false
        // An existing row keeps its position; a new one keeps the caller's number.
        sourceMbs.serialNumber = dbOri?.serialNumber ?: sourceMbs.serialNumber
        // 默认放最后一项
        if (sourceMbs.serialNumber < 0) {
            // With five cached sources this gives 6; with no cache loaded it gives 0. save() does
            // not refresh, so callers do.
            sourceMbs.serialNumber = if (data != null) data!!.size + 1 else 0
        }
        // 保存到数据库
        return SourceRepo.saveSource(sourceMbs)
    }

    /**
     * 当前 源 是否存在
     *
     * @param sourceUrl    源 URL
     * @param ignoreEnable 是否忽略无效源
     * @return 存在 boolean
     */
    fun existSource(sourceUrl: String?, ignoreEnable: Boolean = true): Boolean {
        if (sourceUrl.isNullOrEmpty()) {
            return false
        }
        val mbs = SourceRepo.getSource(sourceUrl)
        // With ignoreEnable false, a stored but disabled source counts as absent.
        return if (ignoreEnable) {
            mbs != null
        } else {
            !(mbs == null || !mbs.enable)
        }
    }

    /**
     * 导入源
     *
     * @param text Json或Url
     * @return Single
     */
    fun importSource(text: String?): Single<List<SourceMbs>> {
        // JSON is tried before URL, so text that passes both checks is imported directly.
        return if (StringUtils.isJsonType(text)) {
            // text 是 Json 格式
            importSourceFromJson(text)
        } else {
            if (NetworkUtil.isUrl(text)) {
                // text 是 Url 格式
                Http.getTextByGet(text!!.replace(" ", "")).flatMap { importSourceFromJson(it) }
            } else {
                Single.error(Exception("不是Json或Url格式"))
            }
        }
    }

    fun list(): List<SourceMbs>? {
        if (data == null) {
            // Loaded once; later changes only appear after refresh().
            data = SourceRepo.listSource().toMutableList()
            rebuildGroups()
        }
        return data
    }

    fun listUnblock(): List<SourceMbs>? {
        val action = PrefUtil.getInt("pk_source_sort_mode", 0)
        if (dataUnblock == null) {
            dataUnblock = SourceRepo.listSourceUnblock(action).toMutableList()
            rebuildGroups()
        }
        return dataUnblock
    }

    @Synchronized
    fun maxWeight(): Int {
        // Returns 0 when there is no source.
        return SourceRepo.getSourceByMaxWeight()?.weight ?: 0
    }

    /**
     * 源正序排列置底
     *
     * @param sourceMbs 源
     */
    fun serialBottom(sourceMbs: SourceMbs) {
        Single.create { emitter: SingleEmitter<Boolean> ->
            val data = SourceRepo.listSource()
            // Renumbers every stored source 0..n-1 in repository order, e.g. three sources become
            // 0, 1, 2 and the target gets 3.
            for (i in data.indices) {
                val item = data[i]
                item.serialNumber = i
            }
            sourceMbs.serialNumber = data.size
            SourceRepo.saveSource(data)
            // Saved after the whole list, so the target's number is the last one written, even if
            // the list also contained it.
            SourceRepo.saveSource(sourceMbs)
            emitter.onSuccess(true)
        }.compose(RxUtil.singleIO()).subscribe(object : SingleSimpleObserver<Boolean>() {
            override fun onSuccess(value: Boolean) {
                refresh()
            }
        })
    }

    /**
     * 源正序排列置顶
     *
     * @param sourceMbs 源
     */
    fun serialTop(sourceMbs: SourceMbs) {
        Single.create { emitter: SingleEmitter<Boolean> ->
            val data = SourceRepo.listSource()
            var i = 0
            val n = data.size
            while (i < n) {
                val item = data[i]
                // The pre-increment shifts everything down by one, e.g. three sources get 1, 2, 3,
                // leaving 0 free for the target.
                item.serialNumber = ++i
            }
            sourceMbs.serialNumber = 0
            SourceRepo.saveSource(data)
            // Written after the list so that the target's 0 is the last one written.
            SourceRepo.saveSource(sourceMbs)
            emitter.onSuccess(true)
        }.compose(RxUtil.singleIO()).subscribe(object : SingleSimpleObserver<Boolean>() {
            override fun onSuccess(value: Boolean) {
                refresh()
            }
        })
    }

    /**
     * 数据变更，保存单个
     *
     * @param sourceMbs 书源
     */
    fun update(sourceMbs: SourceMbs?, refresh: Boolean = false) {
        if (sourceMbs == null) {
            return
        }
        // Goes straight to the repository without save()'s checks; the caches stay stale unless
        // refresh is true.
        SourceRepo.updateSource(sourceMbs)
        if (refresh) {
            refresh()
        }
    }

    /**
     * 数据变更，保存多个
     */
    fun update(sourceMbsList: List<SourceMbs>?, refresh: Boolean) {
        // A null or empty list does nothing, not even a refresh.
        if (sourceMbsList.isNullOrEmpty()) {
            return
        }
        SourceRepo.updateSource(sourceMbsList)
        if (refresh) {
            refresh()
        }
    }

    /**
     * 数据变更，保存多个，并刷新
     */
    fun save(sourceMbsList: List<SourceMbs>) {
        // Each item goes through the single save() with its checks; rejected items are ignored,
        // and the caches refresh once at the end.
        sourceMbsList.forEach { this.save(it) }
        // 刷新列表
        refresh()
    }
}
