/*
 * Drives the app against the web site that BookSite serves under Robolectric. The tests steer the
 * shelf, the detail sheet, BookSourceAct, BookInfoAct and BookReaderAct by clicks, then check
 * BookMgr, BookRepo and the rows on screen. Background work ends on its own schedule, so the
 * helpers and tests poll with AppStart.pass or AppStart.waitFor until a condition holds. They then
 * assert the same condition again, so a failure shows the stored value. Each test puts the site
 * online and imports the served source before MainAct opens. detailSheet is the way into
 * change-source in three tests.
 */
package com.rendalin.miiread.ui.view.book

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.work.BookMgr
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.BookSite
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.adps.BookAdapter
import com.rendalin.miiread.ui.adps.source.BookSourceAdapter
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.host.ShelfFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A web book of the site on the shelf: the shelf's pull-to-refresh, change source and cover,
 * and the latest chapters of its source rows.
 */
@RunWith(AppTestRunner::class)
class WebBookTest {
    /**
     * A getter, so each use asks BookSite again; trimming the trailing slash lets
     * "$site/book/1.html" build each book URL with a single slash.
     */
    private val site get() = BookSite.url("").trimEnd('/')

    /**
     * Takes the first ShelfFrag among the activity's fragments; first() throws if no shelf
     * fragment is attached.
     */
    private fun shelfFrag(main: MainAct) = main.supportFragmentManager.fragments.filterIsInstance<ShelfFrag>().first()

    private fun shelfList(main: MainAct) = shelfFrag(main).view!!.findViewById<RecyclerView>(R.id.recycler_view)

    /** The detail sheet of the shelf's first book, opened with its ⋯ button. */
    private fun detailSheet(main: MainAct): android.app.Dialog {
        // Waits up to 50 × 100 ms for the shelf to load. Once the shelf holds a book, each
        // remaining round does nothing. The loop never fails by itself, so an empty shelf only
        // shows up at the click or the lookup below.
        repeat(50) { if (shelfFrag(main).shelfAdapter!!.getShelf().isEmpty()) AppStart.pass(100) }
        // Clicks the menu_more view inside row 0 rather than the row itself; that click is what
        // opens the sheet.
        AppStart.clickRow(shelfList(main), 0, R.id.menu_more)
        // The sheet is found by its fragment tag, the same tag the change-source test uses later
        // to reach it again. dialog!! expects it to be shown by now.
        return (main.supportFragmentManager.findFragmentByTag("tagId=2131492961") as DialogFragment).dialog!!
    }

    /** The rows BookSourceAct lists, once it lists [count] (and they pass [check]). */
    private fun sourceRows(act: BookSourceAct, count: Int, check: (List<BookSearch>) -> Boolean = { true }): List<BookSearch> {
        // The adapter may not be set yet; the safe cast and orEmpty count that as no rows.
        val list = act.findViewById<RecyclerView>(R.id.source_list)
        // Polls up to 100 times, 100 ms apart, and returns as soon as exactly count rows are
        // listed and they pass check.
        repeat(100) {
            val rows = (list.adapter as? BookSourceAdapter)?.data.orEmpty()
            if (rows.size == count && check(rows)) return rows
            AppStart.pass(100)
        }
        // When the tries run out, it returns whatever is listed without failing, so the caller's
        // asserts report the mismatch.
        return (list.adapter as? BookSourceAdapter)?.data.orEmpty()
    }

    /** The texts of view [id] in each row [list] shows, laid out as on screen. */
    private fun shownTexts(list: RecyclerView, id: Int): List<String> {
        // RecyclerView binds view holders only during layout. The list is measured and laid out on
        // a 1080×1920 screen first; otherwise findViewHolderForAdapterPosition returns null for
        // rows never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Every adapter position must fit on that screen, since the !! throws for a row left off
        // it.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun pullToRefreshFetchesAWebBooksNewChapterAndSkipsLocalBooks() {
        BookSite.online()
        BookSite.importServedSource()
        val book = BookSite.shelveBook(1)
        // A book tagged LOCAL_TAG, keyed by a file path, with lastRefresh 5. The test checks at
        // the end that it is still 5, which shows the refresh skipped it.
        val local = BookShelf(noteUrl = "/storage/本地.txt", tag = BookShelf.LOCAL_TAG, lastRefresh = 5L)
        local.bookInfo = BookInfo(tag = BookShelf.LOCAL_TAG, name = "本地书", noteUrl = local.noteUrl)
        BookMgr.saveShelf(local)
        val main = AppStart.toMain()
        // the shelf's own refresh at start ends first
        AppStart.pass(2_000)

        // The chapter is added only after the start-time refresh, so only the pull below can find
        // it.
        BookSite.addChapter(1, "第四章 归山", "他回到了山下。")
        val before = System.currentTimeMillis()
        val refresh = shelfFrag(main).view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // The swipe gesture is not simulated. The private mListener field is read by reflection
        // and its onRefresh called, as a finished pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppStart.waitFor { BookMgr.getShelf(book.noteUrl)!!.lastChapter == "第四章 归山" }
        // The row is found by searching adapter data for the Shelf item with the book's noteUrl,
        // because that item's index in data is the row's adapter position.
        AppStart.waitFor { BookRepo.listChapters(book.noteUrl)?.size == 4 && shelfList(main).findViewHolderForAdapterPosition(shelfFrag(main).shelfAdapter!!.data.indexOfFirst { it is BookAdapter.Item.Shelf && it.bean.noteUrl == book.noteUrl })?.itemView?.findViewById<TextView>(R.id.chapter_last)?.text?.toString() == "第四章 归山" }

        val stored = BookMgr.getShelf(book.noteUrl)!!
        assertEquals("第四章 归山", stored.lastChapter)
        assertEquals(4, BookRepo.listChapters(book.noteUrl)!!.size)
        // A lastRefresh at or after the time taken just before the pull shows that the pull, not
        // the start, refreshed the book.
        assertTrue(stored.lastRefresh >= before)
        val row = shelfList(main).findViewHolderForAdapterPosition(
            shelfFrag(main).shelfAdapter!!.data.indexOfFirst { it is BookAdapter.Item.Shelf && it.bean.noteUrl == book.noteUrl })!!
        assertEquals("第四章 归山", row.itemView.findViewById<TextView>(R.id.chapter_last).text.toString())
        assertEquals(5L, BookMgr.getShelf(local.noteUrl)!!.lastRefresh)
        // Passes when no toast has been shown at all, or when the latest one lacks the
        // update-failed text.
        assertTrue(ShadowToast.getTextOfLatestToast()?.contains("更新失败") != true)
    }

    @Test
    fun changeSourceListsTheOtherSourceMovesTheBookThereAtItsChapterAndPicksACover() {
        BookSite.online()
        val served = BookSite.importServedSource()
        val catalog = BookSite.saveCatalogSource()
        // Book 1 is set to chapter index 1, the second chapter, and saved, so the move can be
        // checked to keep that place.
        BookSite.shelveBook(1).apply { setChapterIndexFix(1); chapterName = "第二章 渡水"; BookRepo.updateShelf(this) }
        val main = AppStart.toMain()
        detailSheet(main).findViewById<View>(R.id.change_origin).performClick()
        val change = AppStart.follow(main, BookSourceAct::class.java) as BookSourceAct

        val rows = sourceRows(change, 2)
        // Compared as sets, so row order does not matter; only the served source is marked as
        // current.
        assertEquals(setOf("青简书屋" to true, "青简目录" to false), rows.map { it.sourceName to it.isCurrentSource }.toSet())
        // The row position is looked up by tag because the list order is not fixed.
        AppStart.clickRow(change.findViewById(R.id.source_list), rows.indexOfFirst { it.tag == catalog.bookSourceUrl })
        // The catalog source keys the same book under /book/1/index.html, so an entry at that key
        // marks the move.
        AppStart.waitFor { BookMgr.getShelf("$site/book/1/index.html") != null }
        // Also waits for the sheet's loading view to be GONE, since the sheet is used again below.
        AppStart.waitFor { BookRepo.listChapters("$site/book/1/index.html")?.size == 3 && (main.supportFragmentManager.findFragmentByTag("tagId=2131492961") as? DialogFragment)?.dialog?.findViewById<View>(R.id.rl_loading)?.visibility == View.GONE }

        // The old key under the served source is gone: the book is moved, not copied.
        assertNull(BookMgr.getShelf("$site/book/1.html"))
        val moved = BookMgr.getShelf("$site/book/1/index.html")!!
        assertEquals(catalog.bookSourceUrl, moved.tag)
        assertEquals(1, moved.chapterIndex)
        assertEquals("第二章 渡水", moved.chapterName)
        assertEquals(3, BookRepo.listChapters(moved.noteUrl)!!.size)

        // the info editor's "change cover" offers the covers of the book's sources
        val sheet = (main.supportFragmentManager.findFragmentByTag("tagId=2131492961") as DialogFragment).dialog!!
        sheet.findViewById<View>(R.id.book_edit_info).performClick()
        val info = AppStart.follow(main, BookInfoAct::class.java) as BookInfoAct
        info.findViewById<View>(R.id.menu_icon2).performClick()
        info.findViewById<View>(R.id.tv_change_cover).performClick()
        val covers = AppStart.follow(info, BookSourceAct::class.java) as BookSourceAct
        val coverRows = sourceRows(covers, 2)
        // Picking the served source's row fills the cover field with that source's cover URL,
        // which is asserted before anything is saved.
        AppStart.clickRow(covers.findViewById(R.id.source_list), coverRows.indexOfFirst { it.tag == served.bookSourceUrl })
        assertEquals("$site/img/1.png", info.findViewById<EditText>(R.id.tie_cover_url).text.toString())
        // The cover field reaches the stored shelf entry only through this click plus the 500 ms
        // that follow, as the final assert shows.
        info.findViewById<View>(R.id.menu_icon1).performClick()
        AppStart.pass(500)
        assertEquals("$site/img/1.png", BookMgr.getShelf(moved.noteUrl)!!.coverLocal)
    }

    @Test
    fun changeSourceAfterReadingMovesTheBookAtTheChapterReadTo() {
        BookSite.online()
        BookSite.importServedSource()
        val catalog = BookSite.saveCatalogSource()
        BookSite.shelveBook(1)
        val main = AppStart.toMain()
        // Tapping row 0 itself, not its menu, opens the reader.
        AppStart.clickRow(shelfList(main), 0)
        val reader = AppStart.follow(main, BookReaderAct::class.java) as BookReaderAct
        AppStart.waitFor { reader.layout.pageView.isChapterLoaded }
        // read as text (the transcode prompt's OK), one page on into the next chapter, then back to the shelf
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.pass(300)
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        // Chapter index 1 is the second chapter, the same place the change-source test sets by
        // hand.
        AppStart.waitFor { reader.layout.pageView.chapterIndex == 1 }
        reader.onBackPressed()
        // Waits for both the reader's destruction and the shelf item to show chapter 1, so the
        // progress is stored before change-source reads it.
        AppStart.waitFor { reader.isDestroyed && shelfFrag(main).shelfAdapter!!.data.filterIsInstance<BookAdapter.Item.Shelf>().firstOrNull()?.bean?.chapterIndex == 1 }

        detailSheet(main).findViewById<View>(R.id.change_origin).performClick()
        val change = AppStart.follow(main, BookSourceAct::class.java) as BookSourceAct
        AppStart.clickRow(change.findViewById(R.id.source_list), sourceRows(change, 2).indexOfFirst { it.tag == catalog.bookSourceUrl })
        AppStart.waitFor { BookMgr.getShelf("$site/book/1/index.html") != null }
        // The moved entry keeps index 1 and takes the name of the chapter at that index.
        assertEquals(1 to "第二章 渡水", BookMgr.getShelf("$site/book/1/index.html")!!.let { it.chapterIndex to it.chapterName })
    }

    @Test
    fun theLatestChapterOfEachSourceRowIsStoredFromMainActAndFromTheChangeSourceScreen() {
        BookSite.online()
        val served = BookSite.importServedSource()
        val catalog = BookSite.saveCatalogSource()
        BookSite.shelveBook(1)
        // Search rows for the book on both sources start at the first chapter with updateTime 0,
        // so the update has to rewrite both of them.
        val rows = listOf("$site/book/1.html" to served, "$site/book/1/index.html" to catalog).map { (url, source) ->
            BookSearch(noteUrl = url, tag = source.bookSourceUrl, sourceName = source.bookSourceName, name = "山海旧梦",
                author = "林夕川", lastChapter = "第一章 残图", updateTime = 0).also { BookRepo.saveSearch(it) }
        }
        val main = AppStart.toMain()
        // MainAct starts the update a minute after it opens
        AppStart.pass(62_000)
        // The third chapter is the site's last until addChapter runs below.
        AppStart.waitFor { rows.all { BookRepo.getSearch(it.noteUrl)!!.lastChapter == "第三章 青丘" } }
        assertEquals(listOf("第三章 青丘", "第三章 青丘"), rows.map { BookRepo.getSearch(it.noteUrl)!!.lastChapter })

        BookSite.addChapter(1, "第四章 归山", "他回到了山下。")
        detailSheet(main).findViewById<View>(R.id.change_origin).performClick()
        val change = AppStart.follow(main, BookSourceAct::class.java) as BookSourceAct
        // Opening change-source and waiting for its two rows starts a second update, which must
        // reach the chapter just added.
        sourceRows(change, 2)
        AppStart.waitFor { rows.all { BookRepo.getSearch(it.noteUrl)!!.lastChapter == "第四章 归山" } }
        assertEquals(listOf("第四章 归山", "第四章 归山"), rows.map { BookRepo.getSearch(it.noteUrl)!!.lastChapter })
        // The stored values and the rows on screen are checked separately, since the screen can
        // lag behind the store.
        AppStart.waitFor { shownTexts(change.findViewById(R.id.source_list), R.id.last_chapter) == listOf("第四章 归山", "第四章 归山") }
        assertEquals(listOf("第四章 归山", "第四章 归山"), shownTexts(change.findViewById(R.id.source_list), R.id.last_chapter))
    }
}
