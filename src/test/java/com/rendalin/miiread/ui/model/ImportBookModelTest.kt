/*
 * Checks local import against a Robolectric database. Importing the same txt file twice puts it on
 * the shelf once, a file that is not a book is refused with an IOException and kept off the shelf,
 * and the storage scan returns txt and epub names but not pdf names. TemporaryFolder gives each
 * test its own files.
 */
package com.rendalin.miiread.ui.model

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.briletec.bookread.data.db.Db
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.work.BookMgr
import com.rendalin.miiread.TestBooks
import com.rendalin.miiread.contoller.content.MediaStoreHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException

/** Local import: the model's rules under the import screen (ShelfTest imports through the screen). */
@RunWith(RobolectricTestRunner::class)
class ImportBookModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun openDb() {
        // The database is opened before each test so the model's shelf queries have one.
        Db.init(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun aBookAlreadyOnTheShelfIsNotNewAndAFileThatIsNoBookIsRefused() {
        val file = TestBooks.txt(File(tmp.root, "三体.txt"))
        // new is true only on the first import of a path.
        assertTrue(ImportBookModel.getInstance().importBookSync(file).new)
        // a second import finds the book already on the shelf, so the shelf is not told again
        assertFalse(ImportBookModel.getInstance().importBookSync(file).new)
        assertEquals(1, BookMgr.listShelf(BookGroup.NATIVE)!!.size)

        val pdf = File(tmp.root, "notes.pdf").apply { writeText("%PDF-1.4") }
        // A .pdf with a PDF header is still not a supported book, so the import throws.
        assertThrows(IOException::class.java) { ImportBookModel.getInstance().importBookSync(pdf) }
        assertNull(BookMgr.getShelf(pdf.absolutePath))
    }

    @Test
    fun theBookScanFindsTxtAndEpubFilesOnTheStorage() {
        val root = Environment.getExternalStorageDirectory()
        val dir = File(root, "Books/novels").apply { mkdirs() }
        File(dir, "a.txt").writeText("第一章 开始\n正文\n")
        // Only file names are asserted, so these files need no valid book content.
        File(dir, "b.epub").writeBytes(byteArrayOf(1, 2, 3))
        File(dir, "c.pdf").writeBytes(byteArrayOf(1, 2, 3))

        val found = MediaStoreHelper.queryBookFiles(ApplicationProvider.getApplicationContext())
            .map { it.name }.toSet()
        assertTrue(found.containsAll(listOf("a.txt", "b.epub")))
        assertFalse(found.contains("c.pdf"))
    }
}
