/*
 * Holds a book source in the newer rule format as a Room row keyed by bookSourceUrl, and can turn
 * it into the older SourceMbs model. The five nested rule groups are stored through the listed
 * type converters and written into a Parcel by hand. Writing and reading a Parcel must follow
 * exactly the same field order, with a 0/1 presence flag before each nullable Long or nested rule.
 * convertToMbs copies fields across directly, while toOldUrls and toOldUrl rewrite URL templates
 * between the {{key}}/{{page}} and searchKey/searchPage placeholder styles.
 */
package com.briletec.bookread.data.model.source

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.briletec.bookread.data.db.converter.LgdBookInfoConverter
import com.briletec.bookread.data.db.converter.LgdCatalogConverter
import com.briletec.bookread.data.db.converter.LgdContentConverter
import com.briletec.bookread.data.db.converter.LgdExploreConverter
import com.briletec.bookread.data.db.converter.LgdSearchConverter
import java.util.regex.Pattern

/**
 * 新版书源实体类
 */
@Entity(tableName = "source_lgd")
@TypeConverters(
    LgdSearchConverter::class,
    LgdExploreConverter::class,
    LgdBookInfoConverter::class,
    LgdCatalogConverter::class,
    LgdContentConverter::class
)
/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. The
 * data-class equals, hashCode and copy only cover these constructor properties, so the two
 * compiled patterns below are left out. The nested rule classes are not data classes, so they
 * compare by reference.
 */
data class SourceLgd(

    @PrimaryKey
    var bookSourceUrl: String = "",

    var bookSourceType: Int = 0,
    var bookSourceName: String? = null,
    var bookSourceGroup: String? = null,
    var bookSourceComment: String? = null,
    var lastUpdateTime: Long? = null,
    var respondTime: Int = 0,
    var customOrder: Int = 0,
    var weight: Int = 0,
    var enabled: Boolean = false,
    var enabledExplore: Boolean = false,

    var blocked: Boolean = false,
    var finderUnable: Boolean = false,

    var header: String? = null,

    var loginUrl: String? = null,
    var loginUi: String? = null,
    var loginCheckJs: String? = null,

    var searchUrl: String? = null,
    var ruleSearch: RuleSearch? = null,

    var bookUrlPattern: String? = null,

    var exploreUrl: String? = null,
    var ruleExplore: RuleExplore? = null,

    var ruleBookInfo: RuleBookInfo? = null,
    var ruleToc: RuleToc? = null,
    var ruleContent: RuleContent? = null

) : Parcelable {

    /**
     * 查找 @Header:{...}
     */
    @Ignore
    @Transient
    private val headerPattern = Pattern.compile(
        "@Header:\\{.+?\\}",
        Pattern.CASE_INSENSITIVE
    )

    /**
     * 查找 {{...}}
     */
    @Ignore
    @Transient
    private val jsPattern = Pattern.compile(
        "\\{\\{.+?\\}\\}",
        Pattern.CASE_INSENSITIVE
    )

    /**
     * 将新url还原成旧版本url
     */
    private fun toOldUrl(newUrl: String?): String? {
        // Null, empty or whitespace-only input gives null rather than an empty URL.
        if (newUrl.isNullOrBlank()) return null
        // A URL starting with <js> (in any letter case) is returned with only its literal ={{key}}
        // and ={{page}} assignments renamed; no other parsing is done.
        if (newUrl.startsWith("<js>", true)) return newUrl
            .replace("={{key}}", "=searchKey")
            .replace("={{page}}", "=searchPage")
        // Options collected here (headers, charset, method, body) are appended to the result as
        // one JSON object only if at least one was found.
        val map = HashMap<String, String>()
        var url: String = newUrl
        // Only the first @Header:{...} is taken, and the lazy .+? cannot cross a line break. Every
        // occurrence of that exact text is then removed from the URL.
        val headerMatcher = headerPattern.matcher(url)
        if (headerMatcher.find()) {
            val header = headerMatcher.group()
            url = url.replace(header, "")
            // Drops the 8-character @Header: prefix, so the braces and their contents are stored
            // as a string value and Gson will escape them.
            map["headers"] = header.substring(8)
        }
        // Everything after the first | is treated as options, but only the second segment is read;
        // any further segments are discarded.
        val urlOpts = url.split("|")
        url = urlOpts[0]
        if (urlOpts.size > 1) {
            // Expects key=value, e.g. charset=gbk gives gbk; a segment with no = makes index 1 go
            // out of range.
            map["charset"] = urlOpts[1].split("=")[1]
        }
        // The matcher walks the URL as it was before this loop, while url is rewritten underneath
        // it; each {{...}} found is swapped for $0, $1 and so on in order.
        val jsMatcher = jsPattern.matcher(url)
        val jsList = arrayListOf<String>()
        var index = 0
        while (jsMatcher.find()) {
            jsList.add(jsMatcher.group())
            // Masking the {{...}} blocks stops the { to < replacement below from breaking them.
            // For s/{{key}}/{{page}} the URL becomes s/$0/$1.
            url = url.replace(jsList.last(), "\$${index++}")
        }
        // Single braces become angle brackets, and the searchKey/searchPage words become
        // placeholders. For s?k=searchKey&p={searchPage+1}: braces give <searchPage+1>, searchKey
        // gives {{key}}, and the regex gives {{page+1}}, ending as s?k={{key}}&p={{page+1}}.
        url = url
            .replace("{", "<")
            .replace("}", ">")
            .replace("searchKey", "{{key}}")
            .replace(Regex("<searchPage([-+]1)>"), "{{page$1}}")
            .replace(Regex("searchPage([-+]1)"), "{{page$1}}")
            .replace("searchPage", "{{page}}")
        // Puts the masked blocks back by index, so s/$0/$1 returns to s/{{key}}/{{page}}. A URL
        // with ten or more blocks would also have $1 match the start of $10.
        for ((i, js) in jsList.withIndex()) {
            // Inside restored blocks only the word is renamed (searchKey to key), without adding
            // braces, because the block already supplies its own.
            val jsOld = js.replace("searchKey", "key").replace("searchPage", "page")
            url = url.replace("$$i", jsOld)
        }
        // The text before the first @ stays as the URL. The part between the first and second @
        // becomes the POST body, and anything after the second @ is dropped.
        val urlUrlArray = url.split("@")
        url = urlUrlArray[0]
        if (urlUrlArray.size > 1) {
            map["method"] = "POST"
            map["body"] = urlUrlArray[1]
        }
        // Example: s/{{key}}|charset=gbk yields s/{{key}},{"charset":"gbk"}; with no options the
        // bare URL comes back without a trailing comma.
        return if (map.size > 0) {
            "$url,${Gson().toJson(map)}"
        } else {
            url
        }
    }

    /**
     * 将多个新版本url还原成旧版本url, 以 && 或换行分隔
     */
    private fun toOldUrls(oldUrls: String?): String? {
        // The parameter holds one or more new-style URLs despite its name; blank input gives null.
        if (oldUrls.isNullOrBlank()) return null
        // Whole-script URLs are passed through untouched, with no per-line conversion and no
        // placeholder renaming.
        if (oldUrls.startsWith("@js:") || oldUrls.startsWith("<js>")) return oldUrls
        // Runs of && or line breaks are treated as one separator, and each piece is converted on
        // its own.
        if (oldUrls.contains("\n") || oldUrls.contains("&&")) {
            // Each converted URL has every line break and the whitespace after it removed. Joining
            // with a single \n then keeps exactly one URL per line in the output.
            return oldUrls.split(Regex("(&&|\r?\n)+"))
                .map { toOldUrl(it)?.replace(Regex("\n\\s*"), "") }
                .joinToString("\n")
        }
        return toOldUrl(oldUrls)
    }

    // 将新版本数据还原为旧版
    fun convertToMbs(): SourceMbs {
        // The result is a new SourceMbs built field by field. loginUi, loginCheckJs, exploreUrl,
        // ruleExplore, enabledExplore, respondTime, bookSourceType and bookSourceComment are not
        // copied.
        val sourceMbs = SourceMbs()
        // 记录新版本对象
        sourceMbs.sourceLgd = this

        sourceMbs.bookSourceUrl = bookSourceUrl
        sourceMbs.bookSourceName = bookSourceName

        sourceMbs.bookSourceGroup = bookSourceGroup
        sourceMbs.lastUpdateTime = lastUpdateTime
        // customOrder becomes the old model's serialNumber.
        sourceMbs.serialNumber = customOrder
        sourceMbs.weight = weight
        sourceMbs.enable = enabled
        sourceMbs.blocked = blocked
        // Set to true on every conversion; this source's own finderUnable value is ignored.
        sourceMbs.finderUnable = true

        sourceMbs.loginUrl = loginUrl
        // The whole header string is handed over as the user-agent field without being parsed.
        sourceMbs.httpUserAgent = header

        // Only exact {{key}} and {{page}} are renamed. s?k={{key}}&p={{page}} becomes
        // s?k=searchKey&p=searchPage, but {{page+1}} stays as it is, and toOldUrls is not used
        // here.
        sourceMbs.ruleSearchUrl = searchUrl
            ?.replace("{{key}}", "searchKey")
            ?.replace("{{page}}", "searchPage")
        // When ruleSearch is null, every search rule on the old model is set to null. The same
        // holds for each later group.
        sourceMbs.ruleSearchList = ruleSearch?.bookList?.toOldRule()
        sourceMbs.ruleSearchName = ruleSearch?.name?.toOldRule()
        sourceMbs.ruleSearchAuthor = ruleSearch?.author?.toOldRule()
        sourceMbs.ruleSearchKind = ruleSearch?.kind?.toOldRule()
        sourceMbs.ruleSearchCoverUrl = ruleSearch?.coverUrl?.toOldRule()
        sourceMbs.ruleSearchLastChapter = ruleSearch?.lastChapter?.toOldRule()
        sourceMbs.ruleSearchNoteUrl = ruleSearch?.bookUrl?.toOldRule()

        // Copied verbatim, with no pattern rewriting.
        sourceMbs.ruleBookUrlPattern = bookUrlPattern

        sourceMbs.ruleBookName = ruleBookInfo?.name?.toOldRule()
        sourceMbs.ruleBookAuthor = ruleBookInfo?.author?.toOldRule()
        sourceMbs.ruleBookKind = ruleBookInfo?.kind?.toOldRule()
        sourceMbs.ruleIntroduce = ruleBookInfo?.intro?.toOldRule()
        sourceMbs.ruleCoverUrl = ruleBookInfo?.coverUrl?.toOldRule()
        sourceMbs.ruleBookLastChapter = ruleBookInfo?.lastChapter?.toOldRule()
        sourceMbs.ruleChapterUrl = ruleBookInfo?.tocUrl?.toOldRule()

        sourceMbs.ruleChapterUrlNext = ruleToc?.nextTocUrl?.toOldRule()
        sourceMbs.ruleChapterList = ruleToc?.chapterList?.toOldRule()
        sourceMbs.ruleChapterName = ruleToc?.chapterName?.toOldRule()
        sourceMbs.ruleContentUrl = ruleToc?.chapterUrl?.toOldRule()

        // ruleContent's webJs, sourceRegex and replaceRegex have no counterpart here and are
        // dropped.
        sourceMbs.ruleContentUrlNext = ruleContent?.nextContentUrl?.toOldRule()
        sourceMbs.ruleBookContent = ruleContent?.content?.toOldRule()
        return sourceMbs
    }

    /**
     * 规则暂不转换, 原样返回
     */
    private fun String.toOldRule(): String {
        // Identity mapping; the receiver is already non-null because each call site uses ?. first.
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly. Booleans go as 1/0 ints, and
     * lastUpdateTime and each nested rule are preceded by an int flag (0 absent, 1 present).
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(bookSourceUrl)
            writeInt(bookSourceType)
            writeString(bookSourceName)
            writeString(bookSourceGroup)
            writeString(bookSourceComment)
            // The !! calls below are reached only after the null test on the same var, so they
            // cannot fail unless another thread clears the field in between.
            if (lastUpdateTime == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(lastUpdateTime!!)
            }
            writeInt(respondTime)
            writeInt(customOrder)
            writeInt(weight)
            writeInt(if (enabled) 1 else 0)
            writeInt(if (enabledExplore) 1 else 0)
            writeInt(if (blocked) 1 else 0)
            writeInt(if (finderUnable) 1 else 0)
            writeString(header)
            writeString(loginUrl)
            writeString(loginUi)
            writeString(loginCheckJs)
            writeString(searchUrl)
            // A present nested rule is written inline right after its flag, so the reader must
            // call that rule's own creator at this same position.
            if (ruleSearch == null) writeInt(0)
            else {
                writeInt(1)
                ruleSearch!!.writeToParcel(this, flags)
            }
            writeString(bookUrlPattern)
            writeString(exploreUrl)
            if (ruleExplore == null) writeInt(0)
            else {
                writeInt(1)
                ruleExplore!!.writeToParcel(this, flags)
            }
            if (ruleBookInfo == null) writeInt(0)
            else {
                writeInt(1)
                ruleBookInfo!!.writeToParcel(this, flags)
            }
            if (ruleToc == null) writeInt(0)
            else {
                writeInt(1)
                ruleToc!!.writeToParcel(this, flags)
            }
            if (ruleContent == null) writeInt(0)
            else {
                writeInt(1)
                ruleContent!!.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Search-result rules, held as eleven nullable strings.
     */
    class RuleSearch(
        var bookList: String? = null,
        var name: String? = null,
        var author: String? = null,
        var kind: String? = null,
        var wordCount: String? = null,
        var intro: String? = null,
        var coverUrl: String? = null,
        var lastChapter: String? = null,
        var bookUrl: String? = null,
        var updateTime: String? = null,
        var checkKeyWord: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the strings in declaration order; CREATOR reads them back positionally, so adding
         * or reordering a field means changing both places.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(bookList)
                writeString(name)
                writeString(author)
                writeString(kind)
                writeString(wordCount)
                writeString(intro)
                writeString(coverUrl)
                writeString(lastChapter)
                writeString(bookUrl)
                writeString(updateTime)
                writeString(checkKeyWord)
            }
        }

        /**
         * Passes the eleven readString results to the constructor by position, in the order
         * writeToParcel used.
         */
        companion object CREATOR : Parcelable.Creator<RuleSearch> {
            override fun createFromParcel(parcel: Parcel): RuleSearch {
                return RuleSearch(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RuleSearch?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same layout as RuleSearch minus checkKeyWord, so it writes and reads ten strings.
     */
    class RuleExplore(
        var bookList: String? = null,
        var name: String? = null,
        var author: String? = null,
        var kind: String? = null,
        var wordCount: String? = null,
        var intro: String? = null,
        var coverUrl: String? = null,
        var lastChapter: String? = null,
        var bookUrl: String? = null,
        var updateTime: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(bookList)
                writeString(name)
                writeString(author)
                writeString(kind)
                writeString(wordCount)
                writeString(intro)
                writeString(coverUrl)
                writeString(lastChapter)
                writeString(bookUrl)
                writeString(updateTime)
            }
        }

        companion object CREATOR : Parcelable.Creator<RuleExplore> {
            override fun createFromParcel(parcel: Parcel): RuleExplore {
                return RuleExplore(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RuleExplore?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Book-detail rules; the first field is bookInfoInit rather than bookList, and eleven strings
     * go through the Parcel.
     */
    class RuleBookInfo(
        var bookInfoInit: String? = null,
        var name: String? = null,
        var author: String? = null,
        var kind: String? = null,
        var wordCount: String? = null,
        var intro: String? = null,
        var coverUrl: String? = null,
        var lastChapter: String? = null,
        var tocUrl: String? = null,
        var canReName: String? = null,
        var updateTime: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(bookInfoInit)
                writeString(name)
                writeString(author)
                writeString(kind)
                writeString(wordCount)
                writeString(intro)
                writeString(coverUrl)
                writeString(lastChapter)
                writeString(tocUrl)
                writeString(canReName)
                writeString(updateTime)
            }
        }

        companion object CREATOR : Parcelable.Creator<RuleBookInfo> {
            override fun createFromParcel(parcel: Parcel): RuleBookInfo {
                return RuleBookInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RuleBookInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Table-of-contents rules, carried through the Parcel as five strings in declaration order.
     */
    class RuleToc(
        var nextTocUrl: String? = null,
        var chapterList: String? = null,
        var chapterName: String? = null,
        var chapterUrl: String? = null,
        var updateTime: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(nextTocUrl)
                writeString(chapterList)
                writeString(chapterName)
                writeString(chapterUrl)
                writeString(updateTime)
            }
        }

        companion object CREATOR : Parcelable.Creator<RuleToc> {
            override fun createFromParcel(parcel: Parcel): RuleToc {
                return RuleToc(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RuleToc?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Chapter-content rules, five strings written and read in declaration order.
     */
    class RuleContent(
        var nextContentUrl: String? = null,
        var content: String? = null,
        var webJs: String? = null,
        var sourceRegex: String? = null,
        var replaceRegex: String? = null

    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(nextContentUrl)
                writeString(content)
                writeString(webJs)
                writeString(sourceRegex)
                writeString(replaceRegex)
            }
        }

        companion object CREATOR : Parcelable.Creator<RuleContent> {
            override fun createFromParcel(parcel: Parcel): RuleContent {
                return RuleContent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RuleContent?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Rebuilds a SourceLgd by reading values in the same order writeToParcel wrote them. Any
     * mismatch shifts every later read.
     */
    companion object CREATOR : Parcelable.Creator<SourceLgd> {
        override fun createFromParcel(parcel: Parcel): SourceLgd {
            return with(parcel) {
                // The !! relies on writeToParcel always writing the non-null primary key first; a
                // null here throws.
                val bookSourceUrl = readString()!!
                val bookSourceType = readInt()
                val bookSourceName = readString()
                val bookSourceGroup: String? = readString()
                val bookSourceComment = readString()
                // A 0 flag means no Long follows; any other value makes the next read a Long.
                val lastUpdateTime = if (readInt() == 0) null else readLong()
                val respondTime = readInt()
                val customOrder = readInt()
                val weight = readInt()
                val enabled = readInt() != 0
                val enabledExplore = readInt() != 0
                val blocked = readInt() != 0
                val finderUnable = readInt() != 0
                val header = readString()
                val loginUrl = readString()
                val loginUi = readString()
                val loginCheckJs = readString()
                val searchUrl = readString()
                // Nested rules are read inline, only when their flag is non-zero, in the same
                // sequence they were written.
                val ruleSearch =
                    if (readInt() == 0) null else RuleSearch.CREATOR.createFromParcel(parcel)
                val bookUrlPattern = readString()
                val exploreUrl = readString()
                val ruleExplore =
                    if (readInt() == 0) null else RuleExplore.CREATOR.createFromParcel(parcel)
                val ruleBookInfo =
                    if (readInt() == 0) null else RuleBookInfo.CREATOR.createFromParcel(parcel)
                val ruleToc =
                    if (readInt() == 0) null else RuleToc.CREATOR.createFromParcel(parcel)
                val ruleContent =
                    if (readInt() == 0) null else RuleContent.CREATOR.createFromParcel(parcel)
                // Arguments are positional and follow the primary constructor's parameter order.
                SourceLgd(
                    bookSourceUrl,
                    bookSourceType,
                    bookSourceName,
                    bookSourceGroup,
                    bookSourceComment,
                    lastUpdateTime,
                    respondTime,
                    customOrder,
                    weight,
                    enabled,
                    enabledExplore,
                    blocked,
                    finderUnable,
                    header,
                    loginUrl,
                    loginUi,
                    loginCheckJs,
                    searchUrl,
                    ruleSearch,
                    bookUrlPattern,
                    exploreUrl,
                    ruleExplore,
                    ruleBookInfo,
                    ruleToc,
                    ruleContent
                )
            }
        }

        /**
         * Gives an all-null array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<SourceLgd?> {
            return arrayOfNulls(size)
        }
    }

}
