/*
 * Drives the book search screen end to end under Robolectric. Each test seeds sources and shelf
 * books through BookSite, opens the search from the main screen, submits a keyword and polls the
 * result adapter until its rows match an expected list. The helpers are used in order: openSearch
 * brings the site online and follows the started activity, search submits and waits out the
 * loading bar, and assertShown advances the clock before asserting. History checks read the stored
 * search logs through BookRepo instead of the screen, so they prove what was saved and not only
 * what is shown.
 */
package com.rendalin.miiread.ui.view.book

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.work.BookMgr
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.BookSite
import com.rendalin.miiread.R
import com.rendalin.miiread.Served
import com.rendalin.miiread.ui.adps.BookAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Book search from MainAct and, from a search hit, the book detail sheet, the shelf and the reader on the site's text. */
@RunWith(AppTestRunner::class)
class BookSearchTest {

    /** Opens the search from MainAct's appbar. */
    private fun openSearch(): BookSearchAct {
        // Called before the main screen starts, so the served site can be reached by every search
        // that follows.
        BookSite.online()
        val main = AppStart.toMain()
        // The click starts the search activity, and follow then picks up that started activity, so
        // it must come after the click.
        main.findViewById<View>(R.id.menu_search).performClick()
        return AppStart.follow(main, BookSearchAct::class.java) as BookSearchAct
    }

    /** Types [key] into the search box and submits it, then lets the sources answer (the loading bar goes). */
    private fun search(act: BookSearchAct, key: String) {
        // Passing true submits the query as well as setting it, as pressing search on the keyboard
        // would.
        act.findViewById<SearchView>(R.id.search_view).setQuery(key, true)
        // The fixed 500 ms covers the delay before the loading bar appears. The loop then advances
        // the clock only while the bar shows, for at most 100 rounds of 100 ms.
        AppStart.pass(500)
        repeat(100) { if (act.findViewById<View>(R.id.load_progress).visibility == View.VISIBLE) AppStart.pass(100) }
    }

    /** Asserts that the result list comes to show [expected] (each source's hits merge in on their own). */
    private fun assertShown(act: BookSearchAct, expected: List<String>) {
        // Sources answer separately, so the list can pass through partial states. Up to 50 rounds
        // of 100 ms let it settle, and the final assert reports the last list seen.
        repeat(50) { if (shown(act) != expected) AppStart.pass(100) }
        assertEquals(expected, shown(act))
    }

    /** What the result list shows: shelf rows as "书架:name", hits as "name/author/sources". */
    private fun shown(act: BookSearchAct): List<String> =
        (act.findViewById<RecyclerView>(R.id.recycler_view).adapter as BookAdapter).data.map {
            // Any row that is neither a shelf entry nor a hit maps to "ad", so an unexpected row
            // makes the comparison fail instead of being skipped.
            when (it) {
                is BookAdapter.Item.Shelf -> "书架:${it.bean.bookInfo?.name}"
                is BookAdapter.Item.Search -> "${it.bean.name}/${it.bean.author}/${it.bean.sourceNum}"
                else -> "ad"
            }
        }

    /**
     * Returns the stored keywords newest first, as the assertions below expect. The !! makes a
     * null result fail the test.
     */
    private fun history() = BookRepo.listSearchLogs(2, "%%")!!.map { it.content }

    @Test
    fun aKeywordListsTheMergedHitsOfBothSourcesWithTheShelfBookAndKeepsItsHistory() {
        // Two sources and one shelved book: the first keyword yields the shelf row first, then a
        // hit that both sources found, hence the trailing 2.
        BookSite.importServedSource()
        BookSite.saveCatalogSource()
        BookSite.shelveBook(1)
        val act = openSearch()

        search(act, "林夕川")
        assertShown(act, listOf("书架:山海旧梦", "星河拾遗/林夕川/2"))
        search(act, "苏晚")
        assertShown(act, listOf("雨巷书声/苏晚/2"))
        search(act, "无此书")
        assertShown(act, emptyList<String>())
        // A keyword with no hits is still logged, and the log lists the three keywords in reverse
        // order of search.
        assertEquals(listOf("无此书", "苏晚", "林夕川"), history())

        // an emptied box shows the whole history; a long press removes one entry, the bin all
        act.findViewById<SearchView>(R.id.search_view).setQuery("", false)
        // Clearing the box with submit false shows the history list instead of results. The wait
        // lets its adapter load the three stored entries before they are counted.
        AppStart.waitFor { act.findViewById<RecyclerView>(R.id.history_list).adapter?.itemCount == 3 }
        val logs = act.findViewById<RecyclerView>(R.id.history_list)
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.history_area).visibility)
        assertEquals(3, logs.adapter!!.itemCount)
        // Row 1 is the middle entry. The wait polls storage, so the long press must delete the
        // keyword and not just hide the row.
        AppStart.clickRow(logs, 1, long = true)
        AppStart.waitFor { history() == listOf("无此书", "林夕川") }
        assertEquals(listOf("无此书", "林夕川"), history())
        // The bin empties both storage and the list adapter, and both are checked.
        act.findViewById<View>(R.id.history_clear).performClick()
        AppStart.waitFor { history().isEmpty() && logs.adapter!!.itemCount == 0 }
        assertEquals(emptyList<String>(), history())
        assertEquals(0, logs.adapter!!.itemCount)

        // a blank keyword starts no search
        search(act, "   ")
        // Checked against storage, because an empty result list alone would also match a search
        // that found nothing.
        assertEquals(emptyList<String>(), history())
        assertShown(act, emptyList<String>())
    }

    @Test
    fun hitsOfTheFastestSourceAnsweringWhileTheScreenIsBusyAreKeptAndMergedWithTheSlowerOnes() {
        BookSite.importServedSource()
        // The slow page serves the text that the served site returns for the test's query, fetched
        // up front. The catalog source then gives the same hits, but only once the page is
        // released.
        val slow = BookSite.SlowPage(URL(BookSite.url("search?q=%E6%98%9F%E6%B2%B3")).readText())
        BookSite.saveCatalogSource("${slow.url}?q=searchKey")
        val act = openSearch()
        act.findViewById<SearchView>(R.id.search_view).setQuery("星河", true)
        // the search starts 300 ms after the submit (its loading bar shows); the main thread is then busy while the site's own source answers
        repeat(100) { if (act.findViewById<View>(R.id.load_progress).visibility != View.VISIBLE) shadowOf(Looper.getMainLooper()).runOneTask() }
        val adapter = act.findViewById<RecyclerView>(R.id.recycler_view).adapter as BookAdapter
        // Real sleeps of 50 ms, up to 3 s, let the served source's answer arrive while the main
        // looper is not run. The loop does nothing further once the adapter holds a hit.
        repeat(60) { if (adapter.getSearch().isEmpty()) Thread.sleep(50) }
        AppStart.pass(500)
        // Released only now, the second source answers after the first source's hits are in. The
        // single row must then count 2 sources rather than be replaced.
        slow.release()
        assertShown(act, listOf("星河拾遗/林夕川/2"))
    }

    @Test
    fun aSourceThatGivesNoAnswerIsDroppedAfterFifteenSecondsAndTheSearchEnds() {
        BookSite.importServedSource()
        // A slow page that is never released keeps the catalog source from answering, so the
        // search can only end through the timeout.
        BookSite.saveCatalogSource("${BookSite.SlowPage("").url}?q=searchKey")
        val act = openSearch()
        search(act, "苏晚")
        // the age check drops a request after 15 s (real time)
        repeat(250) { if (act.findViewById<View>(R.id.load_progress).visibility == View.VISIBLE) { AppStart.pass(100); Thread.sleep(50) } }
        assertEquals(View.GONE, act.findViewById<View>(R.id.load_progress).visibility)
        // Only the served source's hit is left, counted on 1 source.
        assertShown(act, listOf("雨巷书声/苏晚/1"))
    }

    @Test
    @Served(
        "miiread/version/android/forbid/conf_book.json",
        """{"data": [{"name": "星河拾遗", "author": "林夕川", "match": 0, "keep": false, "rights": true, "except": false}]}"""
    )
    /**
     * The annotation serves a forbid list naming one book with rights set. That book is dropped
     * from the hits, and the notice names it with its author.
     */
    fun aBookOfTheServedForbidListIsLeftOutWithTheRightsNotice() {
        BookSite.importServedSource()
        val act = openSearch()
        search(act, "林夕川")
        assertShown(act, listOf("山海旧梦/林夕川/1"))
        val tips = act.findViewById<TextView>(R.id.forbid_tips)
        assertEquals(View.VISIBLE, tips.visibility)
        assertEquals("应版权方要求，搜索结果中将不展示\"林夕川的星河拾遗\"", tips.text.toString())
    }

    @Test
    fun aHitOpensTheDetailSheetWhichPutsItOnTheShelfAndReadsItsFirstChapter() {
        BookSite.importServedSource()
        val act = openSearch()
        search(act, "雨巷")
        assertShown(act, listOf("雨巷书声/苏晚/1"))
        AppStart.clickRow(act.findViewById(R.id.recycler_view), 0)
        // The sheet is looked up by a fixed tag. Waiting until its intro text is filled shows the
        // detail has loaded, not just that the dialog exists.
        AppStart.waitFor { (act.supportFragmentManager.findFragmentByTag("tagId=2131492961") as? DialogFragment)?.dialog?.findViewById<TextView>(R.id.book_intro)?.text?.isNotEmpty() == true }
        val sheet = (act.supportFragmentManager.findFragmentByTag("tagId=2131492961") as DialogFragment).dialog!!
        assertEquals("雨巷书声", sheet.findViewById<TextView>(R.id.book_name).text.toString())
        assertEquals("青简书屋", sheet.findViewById<TextView>(R.id.book_source).text.toString())

        // The left button shelves the book. The wait polls until both chapters are stored under
        // the book's URL, which is also the key getShelf uses.
        sheet.findViewById<TextView>(R.id.left_btn).performClick()
        AppStart.waitFor { BookRepo.listChapters(BookSite.url("book/3.html")).orEmpty().size == 2 }
        val shelf = BookMgr.getShelf(BookSite.url("book/3.html"))!!
        assertEquals(BookGroup.FOLLOW, shelf.groupId)
        assertEquals("老城雨巷里的一家旧书店，和每天傍晚来还书的女孩。", shelf.bookInfo!!.introduce)
        assertEquals(listOf("第一章 旧书店", "第二章 还书"), BookRepo.listChapters(shelf.noteUrl)!!.map { it.chapterName })

        // The right button opens the reader from the search activity. Up to 5 s is allowed for its
        // chapter to load before the page text is checked.
        sheet.findViewById<TextView>(R.id.right_btn).performClick()
        val reader = AppStart.follow(act, BookReaderAct::class.java) as BookReaderAct
        repeat(50) { if (!reader.layout.pageView.isChapterLoaded) AppStart.pass(100) }
        assertTrue(reader.layout.pageView.currentPageText().contains("巷子口的旧书店开了二十年"))
    }
}
