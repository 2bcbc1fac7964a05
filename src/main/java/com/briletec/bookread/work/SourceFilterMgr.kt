/*
 * Keeps an in-memory cache of text-replacement filters read from SourceRepo: one list of all
 * filters and one from listFilter(true). Every write goes to the repo first, then calls reload,
 * which refetches both lists and stamps lastUpTime. Import takes either JSON text or a URL whose
 * body is fetched and parsed the same way. Each JSON object is mapped from one of two key layouts
 * into a SourceFilter, and the batch is saved through save(list).
 */
package com.briletec.bookread.work

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.briletec.bookread.data.model.source.SourceFilter
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Http
import com.briletec.libapputil.NetworkUtil
import com.briletec.libapputil.StringUtils
import io.reactivex.Single

object SourceFilterMgr {
    private var data: List<SourceFilter>? = null
    private var dataEnable: List<SourceFilter>? = null

    // 上次更新时间
    var lastUpTime: Long = System.currentTimeMillis()
        private set

    /**
     * Fills both caches the first time the object is used, so list and listEnable usually return
     * without a repo call.
     */
    init {
        reload()
    }

    private fun importFiltersFromJson(json: String): Single<Boolean> {
        return Single.fromCallable { parseFilters(json) }
    }

    /**
     * Accepts a top-level array or a single object; any other JSON gives an empty list, which
     * save(list) ignores, so the result is false. Parsing finishes before anything is saved, so an
     * exception means nothing is written.
     */
    private fun parseFilters(json: String): Boolean {
        return try {
            val filters = mutableListOf<SourceFilter>()
            val jsonElement = JsonParser.parseString(json)
            if (jsonElement.isJsonArray) {
                for (element in jsonElement.asJsonArray) {
                    // An array element that is not an object throws here and fails the whole
                    // import.
                    val obj = element as JsonObject
                    parseItem(filters, obj)
                }
            } else if (jsonElement.isJsonObject) {
                val obj = jsonElement.asJsonObject
                parseItem(filters, obj)
            }
            save(filters)
            filters.isNotEmpty()
        } catch (_: Exception) {
            false
        }
    }

    /**
     * If an object has both replaceSummary and name, the replaceSummary layout wins; objects with
     * neither key are skipped. Missing enable and isRegex default to true, and a missing index
     * defaults to 0.
     */
    private fun parseItem(filters: MutableList<SourceFilter>, obj: JsonObject) {
        val filter = SourceFilter()
        if (obj.has("replaceSummary")) {
            filter.name = obj.get("replaceSummary")?.asString
            filter.regex = obj.get("regex")?.asString
            filter.replacement = obj.get("replacement")?.asString
            filter.applyTo = obj.get("useTo")?.asString
            filter.enable = obj.get("enable")?.asBoolean ?: true
            filter.isRegex = obj.get("isRegex")?.asBoolean ?: true
            filter.index = obj.get("serialNumber")?.asInt ?: 0
        } else if (obj.has("name")) {
            filter.name = obj.get("name")?.asString
            filter.regex = obj.get("pattern")?.asString
            filter.replacement = obj.get("replacement")?.asString
            filter.applyTo = obj.get("scope")?.asString
            filter.enable = obj.get("isEnabled")?.asBoolean ?: true
            filter.isRegex = obj.get("isRegex")?.asBoolean ?: true
            filter.index = obj.get("order")?.asInt ?: 0
        } else {
            return
        }
        filters.add(filter)
    }

    private fun reload() {
        data = SourceRepo.listFilter()
        dataEnable = SourceRepo.listFilter(true)
        lastUpTime = System.currentTimeMillis()
    }

    /**
     * Returns null for null or blank input, but returns an error Single for text that is neither
     * JSON nor a URL.
     */
    fun importFilters(text: String?): Single<Boolean>? {
        val inputText = text?.trim()
        if (inputText.isNullOrEmpty()) return null
        return if (StringUtils.isJsonType(inputText)) {
            importFiltersFromJson(inputText).compose(RxUtil.singleIO())
        } else if (NetworkUtil.isUrl(inputText)) {
            Http.getTextByGet(inputText)
                .flatMap { importFiltersFromJson(it) }
                .compose(RxUtil.singleIO())
        } else {
            Single.error(Exception("不是Json或Url格式"))
        }
    }

    /**
     * If the repo returns null, this gives an empty list and tries the repo again on the next
     * call.
     */
    fun list(): List<SourceFilter> {
        if (data == null) {
            data = SourceRepo.listFilter()
        }
        return data ?: emptyList()
    }

    fun listEnable(): List<SourceFilter> {
        if (dataEnable == null) {
            dataEnable = SourceRepo.listFilter(true)
        }
        return dataEnable ?: emptyList()
    }

    fun remove(filter: SourceFilter?) {
        SourceRepo.removeFilter(filter)
        reload()
    }

    /**
     * Index 0 means unset, so the filter is appended after the cached list; with 4 cached filters
     * it gets index 5. If the cache is null, the index stays 0.
     */
    fun save(filter: SourceFilter?) {
        if (filter?.index == 0) {
            data?.let {
                filter.index = it.size + 1
            }
        }
        SourceRepo.saveFilter(filter)
        reload()
    }

    fun remove(sourceFilters: List<SourceFilter>) {
        if (sourceFilters.isEmpty()) return
        sourceFilters.forEach {
            SourceRepo.removeFilter(it)
        }
        reload()
    }

    /**
     * An empty or null list returns early and skips reload, so lastUpTime does not change.
     */
    fun save(list: List<SourceFilter>?) {
        if (list.isNullOrEmpty()) return
        SourceRepo.saveFilter(list)
        reload()
    }
}
