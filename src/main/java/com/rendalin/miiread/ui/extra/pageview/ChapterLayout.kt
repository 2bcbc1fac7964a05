package com.rendalin.miiread.ui.extra.pageview

import android.graphics.Paint

/**
 * Breaks a [ChapterText] into pages of [width] x [height] px with the given paints: the title in
 * [titlePaint] on the first page, then the paragraphs in [textPaint], [lineGap] px between lines
 * and [paraGap] px more after each paragraph. Full lines are justified; a line never starts with
 * closing punctuation, and Latin words are not split where a space allows.
 */
class ChapterLayout(
    private val textPaint: Paint,
    private val titlePaint: Paint,
    private val lineGap: Float,
    private val paraGap: Float
) {
    fun layout(chapter: ChapterText, width: Float, height: Float): List<TextPage> {
        val pages = ArrayList<TextPage>()
        if (width <= 0f || height <= 0f) return pages
        var lines = ArrayList<TextLine>()
        var y = 0f
        val text = chapter.text

        fun flush() {
            if (lines.isNotEmpty()) {
                pages.add(TextPage(pages.size, lines, lines.first().start, lines.last().end))
                lines = ArrayList()
            }
            y = 0f
        }

        chapter.paragraphs.forEachIndexed { pi, para ->
            val isTitle = pi == 0
            if (isTitle && para.isEmpty()) return@forEachIndexed
            val paint = if (isTitle) titlePaint else textPaint
            val fm = paint.fontMetrics
            val glyph = (fm.descent - fm.ascent).takeIf { it > 0f } ?: paint.textSize
            val ascent = (-fm.ascent).takeIf { it > 0f } ?: paint.textSize * 0.9f
            val base = chapter.paragraphStarts[pi]
            var s = 0
            while (s < para.length) {
                val n = breakLine(paint, para, s, width)
                val e = s + n
                if (y > 0f && y + glyph > height) flush()
                val isLast = e >= para.length
                val lineText = para.substring(s, e)
                val charX = if (!isLast && !isTitle) justify(paint, lineText, width) else null
                lines.add(TextLine(lineText, base + s, base + e, y, y + ascent, isTitle, charX))
                y += glyph + lineGap
                s = e
            }
            y += if (isTitle) glyph * 0.8f + paraGap else paraGap
        }
        flush()
        if (pages.isEmpty()) pages.add(TextPage(0, emptyList(), 0, text.length, ""))
        return pages
    }

    /** How many chars of [text] from [start] go on a line of [width] (at least one). */
    private fun breakLine(paint: Paint, text: String, start: Int, width: Float): Int {
        val left = text.length - start
        var n = paint.breakText(text, start, text.length, true, width, null).coerceIn(1, left)
        if (n >= left) return n
        val next = text[start + n]
        // keep a surrogate pair together
        if (Character.isLowSurrogate(next) && n > 1) n--
        val nextChar = text[start + n]
        if (n > 1 && nextChar in NO_LINE_START) {
            // the char before the punctuation goes down with it
            n--
            if (Character.isLowSurrogate(text[start + n]) && n > 1) n--
        } else if (isWordChar(nextChar) && isWordChar(text[start + n - 1])) {
            val space = text.lastIndexOf(' ', start + n - 1)
            if (space > start) n = space + 1 - start
        }
        return n
    }

    /**
     * X of each char so that [line] fills [width]: the space goes between chars, but not inside
     * Latin words nor after the indent. Null when stretching would look wrong.
     */
    private fun justify(paint: Paint, line: String, width: Float): FloatArray? {
        if (line.length < 2) return null
        val widths = FloatArray(line.length)
        paint.getTextWidths(line, widths)
        val used = widths.sum()
        var indent = 0
        while (indent < line.length && line[indent] == '\u3000') indent++
        val gap = BooleanArray(line.length)
        var gaps = 0
        for (i in indent until line.length - 1) {
            if (Character.isHighSurrogate(line[i]) || (isWordChar(line[i]) && isWordChar(line[i + 1]))) continue
            gap[i] = true
            gaps++
        }
        if (gaps == 0) return null
        val extra = (width - used) / gaps
        if (extra <= 0f || extra > paint.textSize) return null
        val xs = FloatArray(line.length)
        var x = 0f
        for (i in line.indices) {
            xs[i] = x
            x += widths[i]
            if (gap[i]) x += extra
        }
        return xs
    }

    private fun isWordChar(c: Char) = c < '\u0250' && (c.isLetterOrDigit() || c == '\'' || c == '-')

    companion object {
        private const val NO_LINE_START = "，。、；：！？）》」』〉】〕”’…—,.;:!?)]}%"
    }
}
