package com.rendalin.miiread.ui.extra.pageview

/**
 * One laid-out line. [start] and [end] are offsets in the chapter's [ChapterText.text]; [top] is
 * the line's top, relative to the top of the text area. [charX] holds each character's x for a
 * justified line, or is null when the line is drawn as it is.
 */
class TextLine(
    val text: String,
    val start: Int,
    val end: Int,
    val top: Float,
    val baseline: Float,
    val isTitle: Boolean,
    val charX: FloatArray?
)

/**
 * One page of a chapter: its [lines], and the chapter text it shows from [start] to [end]
 * (exclusive). A page without lines shows [message] instead (loading, an error, an empty chapter).
 */
class TextPage(
    val index: Int,
    val lines: List<TextLine>,
    val start: Int,
    val end: Int,
    val message: String? = null
) {
    val isMessage: Boolean
        get() = lines.isEmpty()
}
