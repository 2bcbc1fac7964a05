package com.rendalin.miiread

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.briletec.bookread.data.Urls
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.work.BookMgr
import com.briletec.bookread.work.SourceMgr
import com.rendalin.miiread.ui.model.NetBookModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/**
 * The book site the stand-in server serves (stubs/server/www/booksite, a fresh copy per test under
 * target/stub-www) and the two sources that read it.
 */
object BookSite {
    val server: String get() = System.getProperty("miiread.server")!!

    fun url(path: String) = "$server/booksite/$path"

    /** The device is online (Wi-Fi with internet access), as a user reaching the site is. */
    fun online() {
        val cm = AppStart.app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The served default source list's one source, imported as the app imports a list from its URL. */
    fun importServedSource(): SourceMbs = SourceMgr.importSource(Urls.getBookSourceUrl()).blockingGet().single()

    /** A second source of the same site: it enters each book at its catalogue page and reads no cover; it searches at [searchUrl]. */
    fun saveCatalogSource(searchUrl: String = "/booksite/search?q=searchKey&page=searchPage"): SourceMbs {
        val source = SourceMbs(
            bookSourceUrl = "$server/booksite/book", bookSourceName = "青简目录",
            ruleSearchUrl = searchUrl, ruleSearchList = "id.result@tag.li",
            ruleSearchName = "class.name@text", ruleSearchAuthor = "class.author@text",
            ruleSearchNoteUrl = "class.list@href",
            ruleBookName = "tag.h1@text", ruleBookAuthor = "class.author@text",
            ruleChapterList = "class.chapters@tag.li", ruleChapterName = "tag.a@text", ruleContentUrl = "tag.a@href",
            ruleBookContent = "id.content@textNodes"
        )
        SourceMgr.save(source)
        SourceMgr.refresh()
        return source
    }

    /** Book [id] of the site put on the shelf (group 追更) from source [tag], as the detail sheet adds it. */
    fun shelveBook(id: Int, tag: String = "$server/booksite"): BookShelf {
        val model = NetBookModel.getInstance()
        val name = File("target/stub-www/booksite/book/$id.html").readText().substringAfter("<h1>").substringBefore("</h1>")
        val hit = model.searchOtherBook(name, 1, tag).blockingFirst().single()
        val shelf = model.getChapterList(model.getBookInfo(BookMgr.getShelf(hit)!!).blockingFirst()).blockingFirst()
        shelf.groupId = BookGroup.FOLLOW
        BookMgr.saveShelf(shelf)
        return BookMgr.getShelf(shelf.noteUrl)!!
    }

    /** Adds chapter [title] (with [text]) to the end of book [id]'s catalogue on the site. */
    fun addChapter(id: Int, title: String, text: String) {
        val dir = File("target/stub-www/booksite/book/$id")
        val n = dir.list()!!.count { it.matches(Regex("\\d+\\.html")) } + 1
        File(dir, "$n.html").writeText("<html><body><h1>$title</h1><div id=\"content\">$text</div></body></html>")
        val catalogue = File(dir, "index.html")
        catalogue.writeText(catalogue.readText().replace("</ul>", "<li><a href=\"/booksite/book/$id/$n.html\">$title</a></li>\n</ul>"))
    }

    /** A page on a second host that answers its one request only once [release] runs, as a slow site does. */
    class SlowPage(html: String) {
        private val server = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
        private val answer = CountDownLatch(1)
        val url = "http://127.0.0.1:${server.localPort}/chapter.html"

        init {
            thread(isDaemon = true) {
                runCatching {
                    server.accept().use {
                        answer.await()
                        val body = html.toByteArray()
                        it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray() + body)
                    }
                }
                server.close()
            }
        }

        fun release() = answer.countDown()
    }
}
