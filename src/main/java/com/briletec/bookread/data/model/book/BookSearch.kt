package com.briletec.bookread.data.model.book

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** A book found by a search or the finder in one source (tag = the source's url). */
@Entity(tableName = "book_search")
data class BookSearch(
    @PrimaryKey
    override var noteUrl: String = "",
    override var tag: String? = null,
    override var variable: String? = null,
    var coverUrl: String? = null,
    var name: String? = null,
    var author: String? = null,
    var kind: String? = null,
    var sourceName: String? = null,
    var desc: String? = null,
    var introduce: String? = null,
    var chapterUrl: String? = null,
    var createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = System.currentTimeMillis(),
    var lastChapter: String? = null
) : IBook, java.io.Serializable {
    /** Set while changing source: this result is the shelf book's own source. */
    @Ignore
    @Transient
    var currentSource: Boolean = false

    /** Whole seconds the search took until this result's source answered. */
    @Ignore
    @Transient
    var searchTime: Int = 0

    val isCurrentSource: Boolean
        get() = currentSource

    /** The sources (tags) a merged search result was found in: its own tag and every one added. */
    @Ignore
    @Transient
    private var sourceUrls: MutableSet<String>? = null

    /** Adds one more source in which the same book was found (merging search results). */
    fun addSourceUrl(sourceTag: String?) {
        val urls = sourceUrls ?: LinkedHashSet<String>().also { set -> tag?.let { set.add(it) }; sourceUrls = set }
        if (!sourceTag.isNullOrEmpty()) urls.add(sourceTag)
    }

    /** How many sources the result was found in (at least 1). */
    val sourceNum: Int
        get() = (sourceUrls?.size ?: 0).coerceAtLeast(1)

    override val variableMap: Map<String, String>
        get() = variable?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }
            ?: mutableMapOf()

    override fun putVariable(key: String, value: String) {
        variable = Gson().toJson(variableMap.toMutableMap().apply { put(key, value) })
    }
}
