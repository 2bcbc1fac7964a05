/*
 * Reads a TXT book's chapters as byte ranges of its file, and builds those ranges by splitting the
 * file at title lines. LocalPageLoader runs readContent on the loader thread, which seeks to a
 * chapter's contentStart and decodes up to contentEnd in one charset. That charset is looked up
 * once per loader and then cached. splitChapters reads the whole file, picks a charset, and lets
 * scanLines pair each line with its byte offsets. It then turns the lines that match TITLE into
 * the byte ranges that readContent later reads back.
 */
package com.rendalin.miiread.ui.extra.pageview.loader

import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.data.model.book.BookShelf
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.nio.charset.CodingErrorAction

/**
 * A local TXT book: [BookShelf.noteUrl] is the file, each chapter its bytes from
 * [BookChapter.contentStart] to [BookChapter.contentEnd] (the whole file when they are unset), in
 * the charset of BookInfo.charset (found from the file when that is empty).
 */
class PageLoaderTxt(book: BookShelf) : LocalPageLoader(book) {
    /**
     * Set by the first read and reused for every later chapter of this loader.
     */
    @Volatile
    private var charset: Charset? = null

    private fun charset(file: File): Charset {
        charset?.let { return it }
        // A blank BookInfo.charset counts as unset; detectCharset then looks only at the file's
        // first 64 KB.
        val name = book.bookInfo?.charset?.takeIf { it.isNotBlank() } ?: detectCharset(file)
        // An unknown or unsupported name falls back to UTF-8, and that fallback is cached like any
        // other result.
        return (try {
            Charset.forName(name)
        } catch (e: Exception) {
            Charsets.UTF_8
        }).also { charset = it }
    }

    override fun readContent(chapter: BookChapter): String {
        val file = File(book.noteUrl)
        RandomAccessFile(file, "r").use { raf ->
            val length = raf.length()
            // Clamping keeps 0 <= start <= end <= length. For example, with length 1000, start
            // 1200 and end 900, both become 1000 and the chapter is an empty string.
            val start = (chapter.contentStart ?: 0L).coerceIn(0L, length)
            val end = (chapter.contentEnd ?: length).coerceIn(start, length)
            val bytes = ByteArray((end - start).toInt())
            raf.seek(start)
            raf.readFully(bytes)
            return String(bytes, charset(file))
        }
    }

    companion object {
        /**
         * Matches a whole trimmed line of three kinds: a numbered heading made of a numeral run
         * and a unit character, a named front or back matter word, or "Chapter" followed by a
         * digit or Roman number. Each may carry a short tail.
         */
        private val TITLE = Regex(
            "^(第[0-9０-９零〇一二两三四五六七八九十百千万壹贰叁肆伍陆柒捌玖拾佰仟]+[章节回卷集部篇幕](?:[\\s:：、.·].{0,30}|[^。！？，,.!?]{0,30})?" +
                "|(?:序章|序言|序|楔子|引子|前言|后记|尾声|番外)(?:[\\s:：、.·].{0,30}|[^。！？，,.!?]{0,20})?" +
                "|(?:Chapter|CHAPTER)\\s*[0-9IVXLC]+\\b.{0,40})$"
        )
        /**
         * In a file without titles, a part closes at the first line end that lies at least 20480
         * bytes past the part's start.
         */
        private const val CHUNK = 20 * 1024

        /** The charset of a text file: from its byte-order mark, else UTF-8 when its start is valid UTF-8, else GBK. */
        fun detectCharset(file: File): String {
            // The loop is needed because a single read may return fewer bytes than asked.
            val head = ByteArray(64 * 1024)
            val n = file.inputStream().use { input ->
                var read = 0
                while (read < head.size) {
                    val r = input.read(head, read, head.size - read)
                    if (r < 0) break
                    read += r
                }
                read
            }
            // complete is true when the file ended inside the sample, so no cut character is
            // assumed at its end.
            return detectCharset(head, n, n < head.size)
        }

        private fun detectCharset(bytes: ByteArray, length: Int, complete: Boolean): String {
            // A byte-order mark decides at once and outranks the UTF-8 test below.
            if (length >= 3 && bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte()) return "UTF-8"
            if (length >= 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte()) return "UTF-16LE"
            if (length >= 2 && bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte()) return "UTF-16BE"
            var len = length
            if (!complete) {
                // a multi-byte char may be cut at the end of the sample
                var back = 0
                // Drops up to three trailing continuation bytes (10xxxxxx) and then a lead byte
                // (11xxxxxx). For a sample ending E4 B8, len shrinks by 2, so a character cut by
                // the sample never reads as malformed.
                while (back < 3 && len > 0 && (bytes[len - 1].toInt() and 0xC0) == 0x80) {
                    len--; back++
                }
                if (len > 0 && (bytes[len - 1].toInt() and 0xC0) == 0xC0) len--
            }
            // REPORT makes decode throw on the first invalid sequence, and any such sequence
            // selects GBK.
            val decoder: CharsetDecoder = Charsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
            return try {
                decoder.decode(ByteBuffer.wrap(bytes, 0, len))
                "UTF-8"
            } catch (e: Exception) {
                "GBK"
            }
        }

        /**
         * Splits a TXT book into chapters at its title lines ("第一章 …", "Chapter 1", "序章", …),
         * with the byte range of each in contentStart/contentEnd. Text before the first title
         * becomes a chapter of its own; a file without titles is cut into parts of about 20 KB.
         * chapterUrl is "[noteUrl]#index".
         */
        fun splitChapters(file: File, charset: String? = null, noteUrl: String = file.absolutePath): List<BookChapter> {
            val bytes = file.readBytes()
            val cs = try {
                // The whole file is tested here with complete = true, so no tail is trimmed.
                Charset.forName(charset?.takeIf { it.isNotBlank() } ?: detectCharset(bytes, bytes.size, true))
            } catch (e: Exception) {
                Charsets.UTF_8
            }
            val lines = scanLines(bytes, cs)
            val starts = ArrayList<Pair<String, Long>>()
            lines.forEach { line ->
                val t = line.text.trim { it.isWhitespace() || it == '\u3000' || it == '\uFEFF' }
                // A title keeps the byte offset where its line starts, so the chapter includes its
                // title line.
                if (t.length in 1..40 && TITLE.matches(t)) starts.add(t to line.start)
            }
            val total = bytes.size.toLong()
            val ranges = ArrayList<Triple<String, Long, Long>>()
            if (starts.isEmpty()) {
                var chunkStart = 0L
                lines.forEach { line ->
                    if (line.end - chunkStart >= CHUNK) {
                        ranges.add(Triple("第${ranges.size + 1}节", chunkStart, line.end))
                        chunkStart = line.end
                    }
                }
                // An empty file gets one chapter from 0 to 0, because ranges is still empty at
                // this point.
                if (chunkStart < total || ranges.isEmpty()) ranges.add(Triple("第${ranges.size + 1}节", chunkStart, total))
            } else {
                val first = starts[0].second
                // Text before the first title becomes its own chapter only if it holds something
                // besides whitespace.
                if (first > 0 && String(bytes, 0, first.toInt(), cs).any { !it.isWhitespace() && it != '\u3000' && it != '\uFEFF' }) {
                    ranges.add(Triple("前言", 0L, first))
                }
                // Each chapter ends where the next title line starts; the last one ends at the
                // file's end.
                starts.forEachIndexed { i, (title, start) ->
                    ranges.add(Triple(title, start, starts.getOrNull(i + 1)?.second ?: total))
                }
            }
            return ranges.mapIndexed { i, (title, start, end) ->
                BookChapter(
                    chapterUrl = "$noteUrl#$i",
                    chapterName = title,
                    chapterIndex = i,
                    noteUrl = noteUrl,
                    tag = BookShelf.LOCAL_TAG,
                    contentStart = start,
                    contentEnd = end
                )
            }
        }

        /**
         * start and end are byte offsets in the file, with end exclusive.
         */
        private class Line(val start: Long, val end: Long, val text: String)

        /** The file's lines with their byte ranges (a range includes its line break). */
        private fun scanLines(bytes: ByteArray, cs: Charset): List<Line> {
            val lines = ArrayList<Line>()
            val name = cs.name().uppercase()
            if (name.startsWith("UTF-16") || name.startsWith("UTF-32")) {
                // not ASCII-compatible: measure each decoded line in bytes again
                val enc = if (name == "UTF-16") {
                    // A plain "UTF-16" name reads FF FE as little-endian and anything else as
                    // big-endian. A BOM decodes to U+FEFF and is counted in the first line's
                    // bytes.
                    if (bytes.size >= 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte()) Charsets.UTF_16LE else Charsets.UTF_16BE
                } else cs
                val text = String(bytes, enc)
                var pos = 0L
                var s = 0
                while (s < text.length) {
                    val nl = text.indexOf('\n', s)
                    val e = if (nl < 0) text.length else nl + 1
                    val part = text.substring(s, e)
                    // Encoding the decoded line again gives its byte length, and pos adds these
                    // lengths up into file offsets.
                    val len = part.toByteArray(enc).size.toLong()
                    lines.add(Line(pos, pos + len, part))
                    pos += len
                    s = e
                }
                return lines
            }
            /**
             * In UTF-8 and GBK the byte 0x0A only ever means a newline, so lines are cut on raw
             * bytes without decoding the whole file.
             */
            var s = 0
            while (s < bytes.size) {
                var e = s
                while (e < bytes.size && bytes[e] != '\n'.code.toByte()) e++
                if (e < bytes.size) e++
                lines.add(Line(s.toLong(), e.toLong(), String(bytes, s, e - s, cs)))
                s = e
            }
            return lines
        }
    }
}
