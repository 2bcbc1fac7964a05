/*
 * Turns a book source's rule strings into web requests and parsed books. Each public call looks up
 * the source by its tag, fetches pages through fetch, and reads fields with AnalyzeRule set on the
 * page body and the page's final url. Search and finder lists share analyzeBookList, which either
 * reads a single book page or walks the elements of the list rule. getBookInfo sets the chapter
 * list url that getChapterList starts from, and getBookContent uses that chapter list to find the
 * next chapter, so the usual order is info, then chapters, then content. The shelf passed in is
 * changed in place and returned.
 */
package com.rendalin.miiread.ui.model

import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.SourceRepo
import com.rendalin.miiread.core.RxModel
import com.rendalin.miiread.ui.model.analyzeRule.AnalyzeHeaders
import com.rendalin.miiread.ui.model.analyzeRule.AnalyzeRule
import com.rendalin.miiread.ui.model.analyzeRule.AnalyzeUrl
import io.reactivex.Observable
import java.io.IOException

/**
 * Books from the web through the rules of their book source (BookSearch/BookShelf.tag is the
 * source's url): search, finder lists, book info, chapter list and chapter text. Each call gives a
 * cold Observable that does its requests on the thread it is subscribed on.
 */
class NetBookModel private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * instance.
         */
        private val holder: NetBookModel by lazy { NetBookModel() }

        @JvmStatic
        fun getInstance(): NetBookModel = holder

        /** Pages followed at most for one chapter list / one chapter's text. */
        private const val MAX_LIST_PAGES = 200
        /**
         * Both limits count distinct urls fetched, so next-page links that loop back or never end
         * stop after at most 200 list pages or 50 content pages.
         */
        private const val MAX_CONTENT_PAGES = 50

        /**
         * Strips a leading author label and its full-width or ASCII colon, with any spaces around
         * them, so a value like "作者：X " is left as "X" once trimmed.
         */
        private val authorPrefix = Regex("^\\s*(作\\s*者|著)\\s*[：:]\\s*")

        /** A chapter's text: one paragraph a line, lines trimmed, blank lines dropped. */
        @JvmStatic
        fun formatContent(text: String?): String {
            // Null and "" both give "", so callers never get null.
            if (text.isNullOrEmpty()) return ""
            return text.split(Regex("\r?\n")).map { it.replace('\u00a0', ' ').trim { c -> c.isWhitespace() || c == '\u3000' } }
                .filter { it.isNotEmpty() }.joinToString("\n")
        }
    }

    /** A fetched page: its text and the url it came from (after redirects). */
    class Page(val body: String, val url: String)

    /** The rules that read a list of books (search or finder). */
    private class ListRules(
        val list: String?, val name: String?, val author: String?, val kind: String?,
        val lastChapter: String?, val coverUrl: String?, val noteUrl: String?, val intro: String?
    )

    /**
     * The thrown exception surfaces as onError when this runs inside an Observable's callable.
     */
    private fun source(tag: String?): SourceMbs =
        SourceRepo.getSource(tag) ?: throw IllegalStateException("书源不存在或已被移除")

    /** Fetches the request of [ruleUrl] now (on the calling thread). */
    fun fetch(source: SourceMbs?, ruleUrl: String, key: String? = null, page: Int? = null, baseUrl: String? = source?.bookSourceUrl): Page {
        /**
         * The key and page are passed in for AnalyzeUrl to place into the request it builds, with
         * the source's headers added.
         */
        val analyzeUrl = AnalyzeUrl(ruleUrl, key, page, AnalyzeHeaders.getMap(source), baseUrl)
        /**
         * blockingFirst holds the calling thread until the response arrives, which is why every
         * Observable here works on the thread it is subscribed on.
         */
        val resp = RxModel.newInstance.getResponse(analyzeUrl).blockingFirst()
        if (!resp.isSuccessful) throw IOException("${resp.code()} ${analyzeUrl.url}")
        /**
         * A missing body reads as "", and the url is taken from the raw request, so relative links
         * resolve against the final address.
         */
        return Page(resp.body() ?: "", resp.raw().request.url.toString())
    }

    /** The books that source [tag] finds for [content] on result page [page]. */
    fun searchOtherBook(content: String, page: Int, tag: String?): Observable<List<BookSearch>> =
        Observable.fromCallable {
            val source = source(tag)
            val searchUrl = source.ruleSearchUrl
            // A source without a search url gives an empty result instead of an error.
            if (searchUrl.isNullOrBlank()) return@fromCallable emptyList<BookSearch>()
            val result = fetch(source, searchUrl, content, page)
            val lgd = source.sourceLgd?.ruleSearch
            analyzeBookList(
                source, result, ListRules(
                    source.ruleSearchList, source.ruleSearchName, source.ruleSearchAuthor, source.ruleSearchKind,
                    source.ruleSearchLastChapter, source.ruleSearchCoverUrl, source.ruleSearchNoteUrl, lgd?.intro
                )
            )
        }

    /** The books of finder kind [kindUrl] of source [sourceUrl], page [page]. */
    fun findBook(kindUrl: String?, page: Int, sourceUrl: String?): Observable<MutableList<BookSearch>> =
        Observable.fromCallable {
            val source = source(sourceUrl)
            // The source is looked up first, so a removed source still fails even when the kind
            // url is blank.
            if (kindUrl.isNullOrBlank()) return@fromCallable mutableListOf<BookSearch>()
            val result = fetch(source, kindUrl, null, page)
            // Explore rules are used only when they name a book list; otherwise the search rules
            // read the finder page.
            val explore = source.sourceLgd?.ruleExplore?.takeIf { !it.bookList.isNullOrBlank() }
            val rules = if (explore != null) ListRules(
                explore.bookList, explore.name, explore.author, explore.kind,
                explore.lastChapter, explore.coverUrl, explore.bookUrl, explore.intro
            ) else ListRules(
                source.ruleSearchList, source.ruleSearchName, source.ruleSearchAuthor, source.ruleSearchKind,
                source.ruleSearchLastChapter, source.ruleSearchCoverUrl, source.ruleSearchNoteUrl,
                source.sourceLgd?.ruleSearch?.intro
            )
            analyzeBookList(source, result, rules)
        }

    private fun analyzeBookList(source: SourceMbs, page: Page, rules: ListRules): MutableList<BookSearch> {
        val books = ArrayList<BookSearch>()
        // A search that lands right on a book's page gives that one book.
        val pattern = source.ruleBookUrlPattern
        // An invalid pattern counts as no match rather than throwing, so such a source falls
        // through to list parsing.
        if (!pattern.isNullOrBlank() && runCatching { page.url.matches(Regex(pattern)) }.getOrDefault(false)) {
            val book = BookSearch(noteUrl = page.url, tag = source.bookSourceUrl, sourceName = source.bookSourceName)
            val rule = AnalyzeRule(book).setContent(page.body, page.url)
            book.name = rule.getString(source.ruleBookName)
            book.author = formatAuthor(rule.getString(source.ruleBookAuthor))
            book.kind = rule.getString(source.ruleBookKind).ifEmpty { null }
            book.introduce = rule.getString(source.ruleIntroduce).ifEmpty { null }
            book.coverUrl = rule.getString(source.ruleCoverUrl, true).ifEmpty { null }
            book.lastChapter = rule.getString(source.ruleBookLastChapter).ifEmpty { null }
            // A book page with no name yields an empty list, not a nameless book.
            if (!book.name.isNullOrEmpty()) books.add(book)
            return books
        }
        val items = AnalyzeRule().setContent(page.body, page.url).getElements(rules.list)
        for (item in items) {
            val book = BookSearch(tag = source.bookSourceUrl, sourceName = source.bookSourceName)
            val rule = AnalyzeRule(book).setContent(item, page.url)
            val name = rule.getString(rules.name)
            // Elements without a name are skipped, which also drops header or ad rows that the
            // list rule matches.
            if (name.isEmpty()) continue
            book.name = name
            book.author = formatAuthor(rule.getString(rules.author))
            // Multi-line kinds become comma-separated, so "A\nB" is stored as "A,B".
            book.kind = rule.getString(rules.kind).replace("\n", ",").ifEmpty { null }
            book.lastChapter = rule.getString(rules.lastChapter).ifEmpty { null }
            // A blank cover rule leaves coverUrl null even if the absolute-url lookup returned
            // something.
            book.coverUrl = rule.getString(rules.coverUrl, true).takeIf { !rules.coverUrl.isNullOrBlank() && it.isNotEmpty() }
            book.introduce = rule.getString(rules.intro).ifEmpty { null }
            // Without a book link, the list page's own url stands in for the book.
            book.noteUrl = rule.getString(rules.noteUrl, true).ifEmpty { page.url }
            books.add(book)
        }
        return books
    }

    private fun formatAuthor(author: String?): String? =
        author?.replace(authorPrefix, "")?.trim()?.ifEmpty { null }

    /** Reads the book's page: name, author, intro, cover, latest chapter and the chapter list url. */
    fun getBookInfo(shelf: BookShelf): Observable<BookShelf> = Observable.fromCallable {
        // Local books make no request and come back unchanged.
        if (shelf.tag == BookShelf.LOCAL_TAG) return@fromCallable shelf
        val source = source(shelf.tag)
        val page = fetch(source, shelf.noteUrl, baseUrl = shelf.noteUrl)
        val info = shelf.bookInfo ?: BookInfo().also { shelf.bookInfo = it }
        val rule = AnalyzeRule(shelf).setContent(page.body, page.url)
        // Fields are overwritten only by non-empty results, so a rule that finds nothing keeps the
        // value stored earlier.
        rule.getString(source.ruleBookName).takeIf { it.isNotEmpty() }?.let { info.name = it }
        formatAuthor(rule.getString(source.ruleBookAuthor))?.let { info.author = it }
        rule.getString(source.ruleIntroduce).takeIf { it.isNotEmpty() }?.let { info.introduce = it }
        if (!source.ruleCoverUrl.isNullOrBlank()) {
            rule.getString(source.ruleCoverUrl, true).takeIf { it.isNotEmpty() }?.let { info.coverUrl = it }
        }
        rule.getString(source.ruleBookLastChapter).takeIf { it.isNotEmpty() }?.let { shelf.lastChapter = it }
        // The chapter list url falls back to the book page itself, which is where getChapterList
        // then starts.
        info.chapterUrl = if (source.ruleChapterUrl.isNullOrBlank()) page.url
        else rule.getString(source.ruleChapterUrl, true).ifEmpty { page.url }
        info.noteUrl = shelf.noteUrl
        info.tag = source.bookSourceUrl
        info.sourceName = source.bookSourceName
        info.lastRefresh = System.currentTimeMillis()
        shelf
    }

    /** Reads the chapter list (following its next pages) into the book. */
    fun getChapterList(shelf: BookShelf): Observable<BookShelf> = Observable.fromCallable {
        if (shelf.tag == BookShelf.LOCAL_TAG) return@fromCallable shelf
        val source = source(shelf.tag)
        val chapters = ArrayList<BookChapter>()
        val pages = ArrayDeque<String>()
        val visited = HashSet<String>()
        // Work queue of list pages; visited holds each url already fetched, so a repeated url is
        // skipped before any request.
        pages.add(shelf.bookInfo?.chapterUrl?.takeIf { it.isNotEmpty() } ?: shelf.noteUrl)
        while (pages.isNotEmpty() && visited.size < MAX_LIST_PAGES) {
            val url = pages.removeFirst()
            if (!visited.add(url)) continue
            val page = fetch(source, url, baseUrl = url)
            val rule = AnalyzeRule(shelf).setContent(page.body, page.url)
            for (item in rule.getElements(source.ruleChapterList)) {
                val itemRule = AnalyzeRule(shelf).setContent(item, page.url)
                val name = itemRule.getString(source.ruleChapterName)
                if (name.isEmpty()) continue
                val chapterUrl = itemRule.getString(source.ruleContentUrl, true).ifEmpty { page.url }
                // The index is the running count, so numbering stays continuous across list pages:
                // 40 chapters on page one make the first chapter of page two index 40.
                chapters.add(BookChapter(chapterUrl, name, chapters.size, shelf.noteUrl, source.bookSourceUrl))
            }
            if (!source.ruleChapterUrlNext.isNullOrBlank()) {
                // Links already fetched, already queued or equal to the current page are left out,
                // so the queue holds no duplicates.
                rule.getStringList(source.ruleChapterUrlNext, true)
                    .filter { it != url && it !in visited && it !in pages }
                    .forEach { pages.add(it) }
            }
        }
        // An empty result fails the whole call, leaving the shelf's old list in place.
        if (chapters.isEmpty()) throw IllegalStateException("目录获取失败")
        // Read before the list is replaced. The newer flags are set only when an earlier non-empty
        // list grew: 100 old and 105 new chapters give chapterCountNewer 5, while a first load or
        // a shorter list leaves them as they were.
        val oldCount = shelf.chapterList?.size ?: 0
        shelf.chapterList = chapters
        if (oldCount in 1 until chapters.size) {
            shelf.updateNewer = true
            shelf.chapterCountNewer = chapters.size - oldCount
        }
        shelf.chapterCount = chapters.size
        shelf.updateLastChapterName()
        shelf.updateChapterName()
        shelf.lastRefresh = System.currentTimeMillis()
        shelf
    }

    /** The text of [chapter] (its next pages joined on), one paragraph a line; no replace rules. */
    fun getBookContent(shelf: BookShelf, chapter: BookChapter): Observable<String> = Observable.fromCallable {
        // The chapter's own source tag wins over the shelf's, so a chapter keeps the source it was
        // listed from.
        val source = source(chapter.tag ?: shelf.tag)
        // A next-page link that points at the following chapter ends the loop instead of merging
        // that chapter's text in.
        val nextChapterUrl = shelf.chapterList?.getOrNull(chapter.chapterIndex + 1)?.chapterUrl
        val parts = ArrayList<String>()
        val visited = HashSet<String>()
        var url: String? = chapter.chapterUrl
        // visited.add in the condition both counts pages toward the limit of 50 and ends the loop
        // when a url comes round again.
        while (url != null && visited.size < MAX_CONTENT_PAGES && visited.add(url)) {
            val page = fetch(source, url, baseUrl = url)
            val rule = AnalyzeRule(shelf).setContent(page.body, page.url)
            // Without a content rule, the whole page is turned into text.
            val text = if (source.ruleBookContent.isNullOrBlank()) AnalyzeRule.htmlToText(page.body)
            else rule.getString(source.ruleBookContent)
            parts.add(formatContent(text))
            // The first link that is not the next chapter, not already fetched and not this page
            // is followed; if none is left, the chapter ends.
            url = if (source.ruleContentUrlNext.isNullOrBlank()) null
            else rule.getStringList(source.ruleContentUrlNext, true)
                .firstOrNull { it != nextChapterUrl && it !in visited && it != page.url }
        }
        // Pages that yield no text add no blank lines between parts.
        parts.filter { it.isNotEmpty() }.joinToString("\n")
    }
}
