/*
 * Checks that rows written through BookRepo and SourceRepo come back unchanged under Robolectric.
 * The first test round-trips a shelf book, its group and a source. The second saves one noteUrl
 * twice, then checks that the later save replaces the row and that listShelf orders a group's
 * books by lastRead, newest first.
 */
package com.briletec.bookread.data

import androidx.test.core.app.ApplicationProvider
import com.briletec.bookread.data.db.Db
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.data.repo.SourceRepo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @Before
    fun openDb() {
        // Runs before every test, so each repo call below finds the database open.
        Db.init(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun storesAndReadsBackShelfBookGroupAndSource() {
        BookRepo.saveGroup(BookGroup(gid = 41, fullName = "科幻", abbrName = "幻"))
        BookRepo.saveShelf(BookShelf(noteUrl = "https://site.test/book/1", groupId = 41, chapterIndex = 3, chapterName = "第4章"))
        SourceRepo.saveSource(SourceMbs(bookSourceUrl = "https://site.test", bookSourceName = "Test site", bookSourceGroup = "小说", serialNumber = 2))

        val shelf = BookRepo.getShelf("https://site.test/book/1")!!
        assertEquals(3, shelf.chapterIndex)
        assertEquals("第4章", shelf.chapterName)
        assertEquals(listOf("https://site.test/book/1"), BookRepo.listShelf(41)!!.map { it.noteUrl })
        assertEquals("科幻", BookRepo.loadGroup(41)!!.fullName)
        val source = SourceRepo.getSource("https://site.test")!!
        assertEquals("Test site", source.bookSourceName)
        assertEquals("小说", source.bookSourceGroup)
    }

    @Test
    fun savingABookAgainReplacesItAndAGroupListsItsBooksLastReadFirst() {
        // Only this test uses group 42, so listShelf(42) sees just these books, whatever the first
        // test stored in group 41.
        BookRepo.saveShelf(BookShelf(noteUrl = "local://old", groupId = 42, lastRead = 1_000))
        BookRepo.saveShelf(BookShelf(noteUrl = "local://new", groupId = 42, lastRead = 2_000))
        BookRepo.saveShelf(BookShelf(noteUrl = "local://old", groupId = 42, lastRead = 3_000, chapterIndex = 7))

        val books = BookRepo.listShelf(42)!!
        assertEquals(listOf("local://old", "local://new"), books.map { it.noteUrl })
        assertEquals(7, books.first().chapterIndex)
    }
}
