/*
 * Writes small book files for tests: a GBK plain-text book with a preface heading and two chapter
 * headings, each followed by one line of text, and a minimal EPUB 2 zip holding a container, a
 * package document, an NCX table of contents and two XHTML chapters. Each function creates missing
 * parent folders, overwrites the given file and returns it.
 */
package com.rendalin.miiread

import java.io.File
import java.nio.charset.Charset
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Book files the tests make: a GBK .txt book with a preface and two chapters, and a small EPUB 2 book. */
object TestBooks {
    fun txt(file: File): File = file.apply {
        parentFile?.mkdirs()
        // The bytes are GBK, not UTF-8, so a reader must detect the charset to find the 第…章
        // headings; the preface comes before the first heading.
        writeBytes("序言\n很久以前。\n第一章 科学边界\n汪淼觉得。\n第二章 台球\n丁仪说。\n".toByteArray(Charset.forName("GBK")))
    }

    /** "月亮与六便士" by William Maugham, with 第一章 and 第二章 in its table of contents. */
    fun epub(file: File): File {
        // Builds one XHTML chapter whose title element and h1 carry the same title as the matching
        // NCX navLabel.
        fun chapter(title: String, text: String) =
            """<?xml version="1.0" encoding="UTF-8"?><html xmlns="http://www.w3.org/1999/xhtml"><head><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>"""
        // linkedMapOf keeps insertion order, so entries are written container first, then package,
        // NCX and chapters.
        val entries = linkedMapOf(
            "META-INF/container.xml" to """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""",
            "OEBPS/content.opf" to """<?xml version="1.0" encoding="UTF-8"?><package xmlns="http://www.idpf.org/2007/opf" version="2.0" unique-identifier="id"><metadata xmlns:dc="http://purl.org/dc/elements/1.1/" xmlns:opf="http://www.idpf.org/2007/opf"><dc:title>月亮与六便士</dc:title><dc:creator opf:role="aut">William Maugham</dc:creator><dc:identifier id="id">test-book</dc:identifier><dc:language>zh</dc:language></metadata><manifest><item id="ncx" href="toc.ncx" media-type="application/x-dtbncx+xml"/><item id="c1" href="c1.xhtml" media-type="application/xhtml+xml"/><item id="c2" href="c2.xhtml" media-type="application/xhtml+xml"/></manifest><spine toc="ncx"><itemref idref="c1"/><itemref idref="c2"/></spine></package>""",
            "OEBPS/toc.ncx" to """<?xml version="1.0" encoding="UTF-8"?><ncx xmlns="http://www.daisy.org/z3986/2005/ncx/" version="2005-1"><head><meta name="dtb:uid" content="test-book"/></head><docTitle><text>月亮与六便士</text></docTitle><navMap><navPoint id="n1" playOrder="1"><navLabel><text>第一章</text></navLabel><content src="c1.xhtml"/></navPoint><navPoint id="n2" playOrder="2"><navLabel><text>第二章</text></navLabel><content src="c2.xhtml"/></navPoint></navMap></ncx>""",
            "OEBPS/c1.xhtml" to chapter("第一章", "我得承认。"),
            "OEBPS/c2.xhtml" to chapter("第二章", "他是个画家。")
        )
        file.parentFile?.mkdirs()
        // The mimetype entry is written before all others, since EPUB readers expect it to be the
        // archive's first entry.
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("mimetype"))
            zip.write("application/epub+zip".toByteArray())
            zip.closeEntry()
            entries.forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                // Text is encoded as UTF-8 to match the encoding each XML prolog declares.
                zip.write(text.toByteArray(Charsets.UTF_8))
                zip.closeEntry()
            }
        }
        return file
    }
}
