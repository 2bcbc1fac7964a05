package com.rendalin.miiread.ui.extra.pageview

import android.os.Build
import com.rendalin.miiread.ui.model.TextConvert

/**
 * A chapter's text as the page view lays it out: the title as the first paragraph, then the body's
 * paragraphs, each on its own line of [text] (indent included). Page and line offsets point into
 * [text]; reading aloud reads it too.
 */
class ChapterText(val title: String, paragraphs: List<String>, indent: Int) {
    /** The paragraphs as laid out, the title first. */
    val paragraphs: List<String>

    /** Where each paragraph starts in [text]. */
    val paragraphStarts: IntArray
    val text: String

    init {
        val pad = "\u3000".repeat(indent)
        val list = ArrayList<String>(paragraphs.size + 1)
        list.add(title)
        paragraphs.forEach { list.add(pad + it) }
        this.paragraphs = list
        paragraphStarts = IntArray(list.size)
        val sb = StringBuilder()
        list.forEachIndexed { i, p ->
            if (i > 0) sb.append('\n')
            paragraphStarts[i] = sb.length
            sb.append(p)
        }
        text = sb.toString()
    }

    companion object {
        private val BLANK = charArrayOf(' ', '\t', '\u3000', '\u00A0', '\uFEFF', '\r')

        /**
         * Splits raw chapter [content] into trimmed paragraphs (blank lines dropped, a first line
         * that repeats the title dropped) and converts both with [convert].
         */
        fun of(title: String?, content: String?, indent: Int, convert: TextConvert = TextConvert.Normal): ChapterText {
            val name = convertText(title?.trim(*BLANK) ?: "", convert)
            val paras = ArrayList<String>()
            content?.replace("\r\n", "\n")?.replace('\r', '\n')?.split('\n')?.forEach { line ->
                val p = line.trim(*BLANK)
                if (p.isNotEmpty()) paras.add(p)
            }
            if (paras.isNotEmpty() && name.isNotEmpty() && squeeze(convertText(paras[0], convert)) == squeeze(name)) {
                paras.removeAt(0)
            }
            val converted = if (convert == TextConvert.Normal) paras else convertText(paras.joinToString("\n"), convert).split('\n')
            return ChapterText(name, converted, indent)
        }

        private fun squeeze(s: String) = s.filterNot { it.isWhitespace() || it == '\u3000' }

        /**
         * Converts between traditional and simplified Chinese with the platform's ICU
         * transliterator (Android 10 and up); elsewhere the text stays as it is.
         */
        fun convertText(text: String, convert: TextConvert): String {
            if (convert == TextConvert.Normal || text.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return text
            return try {
                val id = if (convert == TextConvert.Traditional2Simplified) "Hant-Hans" else "Hans-Hant"
                val tr = transliterators.getOrPut(id) { android.icu.text.Transliterator.getInstance(id) }
                synchronized(tr) { tr.transliterate(text) }
            } catch (e: Throwable) {
                text
            }
        }

        private val transliterators = java.util.concurrent.ConcurrentHashMap<String, android.icu.text.Transliterator>()
    }
}
