/*
 * Drives the network book model end to end against an in-process HttpServer that serves fixed
 * pages from a map, with the source's rules saved to the database before each test. The first test
 * follows search, book info, a two-page chapter list and a two-page chapter text, then checks that
 * the chapter cache keeps the raw text while a replace rule changes what is read back. The other
 * tests cover a JSON find list and the background last-chapter update, which is polled in the
 * database until the new name appears.
 */
package com.rendalin.miiread.ui.model

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.briletec.bookread.data.ConfKeys
import com.briletec.bookread.data.db.Db
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.source.SourceFilter
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.bookread.work.SourceFilterMgr
import com.briletec.libapputil.PrefUtil
import com.rendalin.miiread.contoller.book.ChapterContentHelp
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Search, book info, chapter list (two pages) and chapter text (two pages) of a source whose
 * site is served here, then the chapter cache with a replace rule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetBookModelTest {
    private lateinit var server: HttpServer
    private lateinit var base: String

    /**
     * Paths map to bodies and any other path gets 404. /book/1/list2 links to itself as its next
     * page, so list paging has to stop on a repeat. /c/1 links on to /c/1_2, whose next link goes
     * to /c/2, which is not in the map, and the expected text ends with 第三段.
     */
    private val pages = mapOf(
        "/search" to """<html><head><meta charset="gbk"></head><body><ul id="result">
            <li><a class="name" href="/book/1">三体</a><span class="author">作者：刘慈欣</span><em>第3章 结束</em></li>
            <li><a class="name" href="/book/2">球状闪电</a><span class="author">作者：刘慈欣</span><em>尾声</em></li>
            </ul></body></html>""",
        "/book/1" to """<html><body><h1>三体</h1><p class="author">作者：刘慈欣</p>
            <div class="intro">地球往事</div><img class="cover" src="/img/1.jpg"/>
            <a class="catalog" href="/book/1/list">目录</a></body></html>""",
        "/book/1/list" to """<html><body><ul class="chapters"><li><a href="/c/1">第1章 开始</a></li>
            <li><a href="/c/2">第2章 中间</a></li></ul><a class="next" href="/book/1/list2">下一页</a></body></html>""",
        "/book/1/list2" to """<html><body><ul class="chapters"><li><a href="/c/3">第3章 结束</a></li></ul>
            <a class="next" href="/book/1/list2">下一页</a></body></html>""",
        "/c/1" to """<html><body><div id="content">第一段广告<br>第二段</div><a id="next" href="/c/1_2">下一页</a></body></html>""",
        "/api/find" to """{"code":0,"data":{"books":[{"title":"北京折叠","writer":"郝景芳","id":11,"last":"完"},{"title":"流浪地球","writer":"刘慈欣","id":12}]}}""",
        "/c/3" to """<html><body><div id="content">终章</div></body></html>""",
        "/c/1_2" to """<html><body><div id="content">第三段</div><a id="next" href="/c/2">下一章</a></body></html>"""
    )

    @Before
    fun setUp() {
        // Port 0 picks a free port; base is built from the bound address once the server has
        // started.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            val body = pages[path]
            // Only /search is encoded as GBK, matching its meta charset, so the search has to
            // decode by the page's declared charset.
            val charset = if (path == "/search") "GBK" else "UTF-8"
            if (body == null) {
                // A length of -1 sends the 404 with no body.
                ex.sendResponseHeaders(404, -1)
            } else {
                val bytes = body.toByteArray(charset(charset))
                ex.responseHeaders.add("Content-Type", "text/html")
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            ex.close()
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        Db.init(ApplicationProvider.getApplicationContext())
        // FILES_PATH is set only when it is null, so the chapter cache has a folder; the value is
        // process-wide and kept across tests.
        if (ConfKeys.FILES_PATH == null) ConfKeys.FILES_PATH = Files.createTempDirectory("files").toString()
        // bookSourceUrl is base, which becomes each found book's tag; the relative hrefs the rules
        // return are resolved to full URLs.
        SourceRepo.saveSource(
            SourceMbs(
                bookSourceUrl = base, bookSourceName = "测试站",
                ruleSearchUrl = "/search?q=searchKey&page=searchPage",
                ruleSearchList = "id.result@tag.li", ruleSearchName = "class.name@text",
                ruleSearchAuthor = "class.author@text", ruleSearchLastChapter = "tag.em@text",
                ruleSearchNoteUrl = "class.name@href",
                ruleBookName = "tag.h1@text", ruleBookAuthor = "class.author@text", ruleIntroduce = "class.intro@text",
                ruleCoverUrl = "class.cover@src", ruleChapterUrl = "class.catalog@href",
                ruleChapterList = "class.chapters@tag.li", ruleChapterName = "tag.a@text", ruleContentUrl = "tag.a@href",
                ruleChapterUrlNext = "class.next@href",
                ruleBookContent = "id.content@textNodes", ruleContentUrlNext = "id.next@href"
            )
        )
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun searchInfoChaptersAndContentThroughTheSourceRules() {
        val model = NetBookModel.getInstance()
        // blockingFirst waits for the Observable's first emission, so each step completes before
        // its asserts.
        val found = model.searchOtherBook("三体", 1, base).blockingFirst()
        assertEquals(listOf("三体", "球状闪电"), found.map { it.name })
        val book: BookSearch = found[0]
        assertEquals("刘慈欣", book.author)
        assertEquals("$base/book/1", book.noteUrl)
        assertEquals("第3章 结束", book.lastChapter)
        assertEquals(base, book.tag)

        // The search row becomes a shelf entry, which the following calls fill in place.
        val shelf = BookMgr.getShelf(book)!!
        model.getBookInfo(shelf).blockingFirst()
        assertEquals("地球往事", shelf.bookInfo!!.introduce)
        assertEquals("$base/img/1.jpg", shelf.bookInfo!!.coverUrl)
        assertEquals("$base/book/1/list", shelf.bookInfo!!.chapterUrl)

        model.getChapterList(shelf).blockingFirst()
        // Three chapters come from the two list pages; list2 linking to itself adds no duplicate
        // entries.
        assertEquals(listOf("第1章 开始", "第2章 中间", "第3章 结束"), shelf.chapterList!!.map { it.chapterName })
        assertEquals("$base/c/2", shelf.chapterList!![1].chapterUrl)
        // lastChapter follows the last listed chapter.
        assertEquals("第3章 结束", shelf.lastChapter)

        val chapter = shelf.chapterList!![0]
        // The text joins /c/1 and /c/1_2, one paragraph per line.
        assertEquals("第一段广告\n第二段\n第三段", model.getBookContent(shelf, chapter).blockingFirst())

        // The cache keeps the source's text; the replace rule changes what is shown.
        SourceFilterMgr.save(SourceFilter(name = "ad", regex = "广告", replacement = "", enable = true, isRegex = true))
        // The filter removes 广告 on read: getContent returns the filtered text, while readCache
        // shows the raw text that was stored.
        val help = ChapterContentHelp.getInstance()
        assertEquals("第一段\n第二段\n第三段", help.getContent(shelf, chapter).blockingFirst())
        assertTrue(help.isCached(shelf.bookInfo, chapter))
        assertEquals("第一段广告\n第二段\n第三段", help.readCache(shelf.bookInfo, chapter))

        // As the reader's content source: the last chapter is fetched and handed over.
        val latch = CountDownLatch(1)
        // text is set in the callback on another thread; the latch's countDown and await make that
        // write visible to the assert.
        var text: String? = null
        help.load(shelf, shelf.chapterList!![2]) { content, _ ->
            text = content
            latch.countDown()
        }
        // await returns false after 10 seconds with no callback, which fails the test.
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        assertEquals("终章", text)
    }

    @Test
    fun finderListThroughJsonRules() {
        // The API source's URL is a path under base, so its tag differs from the HTML source's.
        val api = "$base/api"
        SourceRepo.saveSource(
            SourceMbs(
                bookSourceUrl = api, bookSourceName = "接口站", ruleFindUrl = "推荐::/api/find?p=searchPage",
                ruleSearchList = "$.data.books[*]", ruleSearchName = "$.title", ruleSearchAuthor = "$.writer",
                ruleSearchLastChapter = "$.last", ruleSearchNoteUrl = "/book/{$.id}"
            )
        )
        // The URL passed is ruleFindUrl without its 推荐:: label; page 2 fills searchPage.
        val books = NetBookModel.getInstance().findBook("/api/find?p=searchPage", 2, api).blockingFirst()
        assertEquals(listOf("北京折叠", "流浪地球"), books.map { it.name })
        assertEquals("郝景芳", books[0].author)
        assertEquals("完", books[0].lastChapter)
        // The second book has no last field, so lastChapter stays null rather than empty.
        assertEquals(null, books[1].lastChapter)
        // /book/{$.id} resolves against the host root, not against the api path, giving
        // $base/book/12.
        assertEquals("$base/book/12", books[1].noteUrl)
        assertEquals(api, books[0].tag)
    }

    @Test
    fun latestChapterUpdateSavesTheSourceRowsLastChapter() {
        // PrefUtil is initialised with the CONFIG store before the update starts.
        PrefUtil.init(ApplicationProvider.getApplicationContext(), "CONFIG")
        // lastChapter 旧章 and updateTime 0 give the update an old row to replace.
        val row = BookSearch(noteUrl = "$base/book/1", tag = base, name = "三体", author = "刘慈欣", lastChapter = "旧章", updateTime = 0)
        BookRepo.saveSearch(row)
        UpLastChapterModel.getInstance().startUpdate(listOf(row))
        // The update runs in the background, so the row is polled every 100 ms for up to 15
        // seconds; the assert after the loop reports the last value on timeout.
        val end = System.currentTimeMillis() + 15_000
        while (BookRepo.getSearch(row.noteUrl)?.lastChapter != "第3章 结束" && System.currentTimeMillis() < end) {
            Thread.sleep(100)
        }
        assertEquals("第3章 结束", BookRepo.getSearch(row.noteUrl)?.lastChapter)
        // onDestroy clears the model's singleton, which the next assert checks.
        UpLastChapterModel.model?.onDestroy()
        assertEquals(null, UpLastChapterModel.model)
    }
}
