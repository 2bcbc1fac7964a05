package com.rendalin.miiread.ui.model

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.briletec.bookread.data.db.Db
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.work.BookMgr
import com.rendalin.miiread.contoller.content.MediaStoreHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.charset.Charset
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Job 24 (local import): .txt and .epub files become books of the local shelf group. */
@RunWith(RobolectricTestRunner::class)
class ImportBookModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun openDb() {
        Db.init(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun aGbkTxtBookIsShelvedInTheLocalGroupWithItsChapters() {
        val file = File(tmp.root, "三体.txt")
        file.writeBytes(
            "序言\n很久以前。\n第一章 科学边界\n汪淼觉得。\n第二章 台球\n丁仪说。\n".toByteArray(Charset.forName("GBK"))
        )

        val imported = ImportBookModel.getInstance().importBookSync(file)
        assertTrue(imported.new)

        val shelf = BookMgr.getShelf(file.absolutePath)!!
        assertEquals(BookShelf.LOCAL_TAG, shelf.tag)
        assertEquals(BookGroup.NATIVE, shelf.groupId)
        assertEquals("三体", shelf.bookInfo!!.name)
        assertEquals(Charset.forName("GBK"), Charset.forName(shelf.bookInfo!!.charset))
        assertEquals(listOf("序言", "第一章 科学边界", "第二章 台球"), shelf.chapterList!!.map { it.chapterName })
        assertTrue(BookMgr.listShelf(BookGroup.NATIVE)!!.any { it.noteUrl == file.absolutePath })

        // a second import finds the book already on the shelf
        assertFalse(ImportBookModel.getInstance().importBookSync(file).new)
    }

    @Test
    fun anEpubBookTakesTitleAuthorAndTableOfContents() {
        val file = File(tmp.root, "book.epub")
        writeEpub(file)

        ImportBookModel.getInstance().importBook(file).blockingFirst()

        val shelf = BookMgr.getShelf(file.absolutePath)!!
        assertEquals(BookGroup.NATIVE, shelf.groupId)
        assertEquals("月亮与六便士", shelf.bookInfo!!.name)
        assertEquals("William Maugham", shelf.bookInfo!!.author)
        assertEquals(listOf("第一章", "第二章"), shelf.chapterList!!.map { it.chapterName })
    }

    @Test
    fun theBookScanFindsTxtAndEpubFilesOnTheStorage() {
        val root = Environment.getExternalStorageDirectory()
        val dir = File(root, "Books/novels").apply { mkdirs() }
        File(dir, "a.txt").writeText("第一章 开始\n正文\n")
        File(dir, "b.epub").writeBytes(byteArrayOf(1, 2, 3))
        File(dir, "c.pdf").writeBytes(byteArrayOf(1, 2, 3))

        val found = MediaStoreHelper.queryBookFiles(ApplicationProvider.getApplicationContext())
            .map { it.name }.toSet()
        assertTrue(found.containsAll(listOf("a.txt", "b.epub")))
        assertFalse(found.contains("c.pdf"))
    }

    /** A minimal EPUB 2 book with two chapters in its table of contents. */
    private fun writeEpub(file: File) {
        fun chapter(title: String, text: String) =
            """<?xml version="1.0" encoding="UTF-8"?><html xmlns="http://www.w3.org/1999/xhtml"><head><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>"""
        val entries = linkedMapOf(
            "META-INF/container.xml" to """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""",
            "OEBPS/content.opf" to """<?xml version="1.0" encoding="UTF-8"?><package xmlns="http://www.idpf.org/2007/opf" version="2.0" unique-identifier="id"><metadata xmlns:dc="http://purl.org/dc/elements/1.1/" xmlns:opf="http://www.idpf.org/2007/opf"><dc:title>月亮与六便士</dc:title><dc:creator opf:role="aut">William Maugham</dc:creator><dc:identifier id="id">test-book</dc:identifier><dc:language>zh</dc:language></metadata><manifest><item id="ncx" href="toc.ncx" media-type="application/x-dtbncx+xml"/><item id="c1" href="c1.xhtml" media-type="application/xhtml+xml"/><item id="c2" href="c2.xhtml" media-type="application/xhtml+xml"/></manifest><spine toc="ncx"><itemref idref="c1"/><itemref idref="c2"/></spine></package>""",
            "OEBPS/toc.ncx" to """<?xml version="1.0" encoding="UTF-8"?><ncx xmlns="http://www.daisy.org/z3986/2005/ncx/" version="2005-1"><head><meta name="dtb:uid" content="test-book"/></head><docTitle><text>月亮与六便士</text></docTitle><navMap><navPoint id="n1" playOrder="1"><navLabel><text>第一章</text></navLabel><content src="c1.xhtml"/></navPoint><navPoint id="n2" playOrder="2"><navLabel><text>第二章</text></navLabel><content src="c2.xhtml"/></navPoint></navMap></ncx>""",
            "OEBPS/c1.xhtml" to chapter("第一章", "我得承认。"),
            "OEBPS/c2.xhtml" to chapter("第二章", "他是个画家。")
        )
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("mimetype"))
            zip.write("application/epub+zip".toByteArray())
            zip.closeEntry()
            entries.forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray(Charsets.UTF_8))
                zip.closeEntry()
            }
        }
    }
}
