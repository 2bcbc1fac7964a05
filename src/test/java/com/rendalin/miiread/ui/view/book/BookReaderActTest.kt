package com.rendalin.miiread.ui.view.book

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.data.DataHolder
import com.briletec.libapparch.data.RxBus2
import com.rendalin.miiread.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.rendalin.miiread.AppTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Job 10: a local TXT book on the shelf opens in the reader, its text is laid out, the menu opens
 * with a tap in the middle, a bookmark of the page is stored, and the catalogue's pick moves the
 * reader to another chapter whose position is saved on the shelf.
 */
@RunWith(AppTestRunner::class)
class BookReaderActTest {

    private fun makeBook(): BookShelf {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val ch1 = "第一章 启程\n" + "山路很长，他走了一整天。\n".repeat(40)
        val ch2 = "第二章 到达\n" + "城门已经关了，他在门外等到天亮。\n".repeat(40)
        val file = File(context.filesDir, "reader-test.txt")
        file.writeText(ch1 + ch2, Charsets.UTF_8)
        val end1 = ch1.toByteArray(Charsets.UTF_8).size.toLong()
        val end2 = end1 + ch2.toByteArray(Charsets.UTF_8).size
        val path = file.absolutePath
        val shelf = BookShelf(noteUrl = path, tag = BookShelf.LOCAL_TAG)
        shelf.bookInfo = BookInfo(tag = BookShelf.LOCAL_TAG, name = "测试之书", noteUrl = path, author = "佚名", charset = "UTF-8")
        shelf.chapterList = mutableListOf(
            BookChapter(chapterUrl = "$path#0", chapterName = "第一章 启程", chapterIndex = 0, noteUrl = path,
                tag = BookShelf.LOCAL_TAG, contentStart = 0L, contentEnd = end1),
            BookChapter(chapterUrl = "$path#1", chapterName = "第二章 到达", chapterIndex = 1, noteUrl = path,
                tag = BookShelf.LOCAL_TAG, contentStart = end1, contentEnd = end2)
        )
        BookMgr.saveShelf(shelf)
        return shelf
    }

    /** Runs the main looper until [done] holds (the loaders and RxJava work on other threads). */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensALocalBookTurnsPagesStoresABookmarkAndJumpsToAChapter() {
        val shelf = makeBook()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val key = "reader-test-key"
        DataHolder.getInstance().putData(key, shelf.clone())
        val intent = Intent(context, BookReaderAct::class.java).putExtra("data_key", key)

        val controller = Robolectric.buildActivity(BookReaderAct::class.java, intent).setup()
        val act = controller.get()
        val pageView = act.layout.pageView
        waitFor { pageView.isChapterLoaded }

        assertNotNull(pageView.loader)
        assertEquals(0, pageView.chapterIndex)
        assertTrue(pageView.pageCount > 0)
        assertTrue(pageView.currentPageText().isNotBlank())

        // the menu opens, and its bookmark button stores the page
        act.menuPageIn()
        assertEquals(View.VISIBLE, act.layout.menuPage.visibility)
        act.layout.menuBottom.menuBookmark.performClick()
        waitFor { !BookRepo.listMark("测试之书").isNullOrEmpty() }
        val marks = BookRepo.listMark("测试之书")!!
        assertEquals(1, marks.size)
        assertEquals(0, marks[0].chapterIndex)

        // the catalogue's pick opens chapter 2
        RxBus2.post(ChapterSkipEvent(1, 0))
        waitFor { pageView.chapterIndex == 1 && pageView.isChapterLoaded }
        assertEquals(1, pageView.chapterIndex)
        assertTrue(pageView.currentPageText().contains("到达") || pageView.currentPageText().contains("城门"))

        // leaving the screen stores the position on the shelf
        controller.pause()
        waitFor { BookRepo.getShelf(shelf.noteUrl)?.chapterIndex == 1 }
        assertEquals(1, BookRepo.getShelf(shelf.noteUrl)!!.chapterIndex)
        controller.stop().destroy()
    }

    @Test
    fun theCatalogueListsTheChaptersOfTheBook() {
        val shelf = makeBook()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val key = "chapter-test-key"
        DataHolder.getInstance().putData(key, shelf.clone())
        val intent = Intent(context, BookChapterAct::class.java).putExtra("data_key", key)
        val act = Robolectric.buildActivity(BookChapterAct::class.java, intent).setup().get()
        waitFor { act.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 2 }
        val list = act.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        assertNotNull(list)
        assertEquals(2, list.adapter!!.itemCount)
    }
}
