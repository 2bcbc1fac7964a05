/*
 * Keeps a small cache of chapters around the one shown, each fetched asynchronously through the
 * loader and laid out into TextPages sized to contentRect; the shown place is chapterIndex plus
 * page. Every move goes through moveTo, which reloads the neighbourhood on a chapter change,
 * clamps the page with fixPage and writes the place back to the loader's book through notifyPage.
 * pendingOffset carries a chapter text offset across loads and relayouts, so the same text stays
 * in view after a size or setting change. Flip modes animate flipOffset between 0 and ±width and
 * commit the move when the animation ends, while Vertical feeds finger or OverScroller deltas into
 * scrollOffset and steps one page each time it crosses the content height. Geometry must be
 * computed before layout, because page breaks depend on contentRect.
 */
package com.rendalin.miiread.ui.extra.pageview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.BatteryManager
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.model.book.BookMark
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.ui.extra.pageview.flip.PageCurl
import com.rendalin.miiread.ui.extra.pageview.flip.PageFlipMode
import com.rendalin.miiread.ui.extra.pageview.loader.PageLoader
import com.rendalin.miiread.ui.model.ClickTurnMode
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The reader's page: lays the chapters of a [PageLoader] out into pages with the settings of
 * AppConf (text size, spacing, margins, font, script conversion) and the colours of the read
 * style, draws the current page with a header (chapter name, book name) and a footer (time and
 * battery, page x/y), and turns pages on taps and drags with the animation of the
 * [PageFlipMode] (Vertical scrolls the chapters instead). Taps in the middle third and page and
 * chapter changes go to [listener]. The reading position is kept in the loader's book
 * (chapterIndex, chapterPage, chapterName).
 */
class PageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** A place in the book; [page] may be [LAST] until the chapter is laid out. */
    data class Position(val chapter: Int, val page: Int)

    /**
     * Load state of one chapter: loading stays true until the loader's callback, raw is the
     * fetched text, text the ChapterText built from it, and pages stays null while the view has no
     * size or the text is missing.
     */
    private class Chapter(val index: Int) {
        var loading = true
        var raw: String? = null
        var error: Throwable? = null
        var text: ChapterText? = null
        var pages: List<TextPage>? = null
    }

    var listener: PageListener? = null

    /**
     * Set only by setLoader; release sets it back to null.
     */
    var loader: PageLoader? = null
        private set

    /**
     * Replaced as a whole by refresh; style is kept beside it so a new config gets the read
     * style's colours again.
     */
    var config: PageConfig = PageConfig.load(context)
        private set
    private var style: ReadStyle? = null

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val tipPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val bgPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    /**
     * Rebuilt by applyConfig, because the line and paragraph gaps are fixed when it is made; this
     * first one with zero gaps is replaced in init.
     */
    private var layouter = ChapterLayout(textPaint, titlePaint, 0f, 0f)
    /**
     * Curl size is taken from the density at construction and is not changed by refresh.
     */
    private val curl = PageCurl(config.dp(24f))
    /**
     * Strip from translucent black to transparent, drawn just right of the moving page's edge in
     * Cover mode.
     */
    private val edgeShadow = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(0x55000000, 0))

    /** The text area, and where the header and footer go. */
    private val contentRect = RectF()
    /**
     * Header and footer baselines and the horizontal span of their text, all set by
     * computeGeometry.
     */
    private var headerBaseline = 0f
    private var footerBaseline = 0f
    private var tipLeft = 0f
    private var tipRight = 0f
    /**
     * Extra space from setInsets, added above the header and below the footer.
     */
    private var insetTop = 0
    private var insetBottom = 0

    /**
     * Keyed by chapter index; loadAround drops entries more than two chapters from the current
     * one.
     */
    private val chapters = HashMap<Int, Chapter>()

    /** The chapter shown. */
    var chapterIndex = 0
        private set
    /**
     * May hold LAST or an index past the end until fixPage clamps it; readers go through
     * pageIndex, which clamps again.
     */
    private var page = 0

    /** Chapter text offset to show once the current chapter is laid out (-1: none). */
    private var pendingOffset = -1
    /**
     * Chapter text offset where the text handed out by getAloudContent begins.
     */
    private var aloudBase = 0

    // touch and animation
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Four times the system minimum, so only a decisive swipe decides a flip by its speed alone.
     */
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 4
    private var velocity: VelocityTracker? = null
    private var downX = 0f
    private var downY = 0f
    /**
     * Previous finger y, for per-move scroll deltas in Vertical mode.
     */
    private var lastY = 0f
    private var dragging = false
    /**
     * 0 when no flip is running, 1 towards the next page, -1 towards the previous; drawing and
     * touch handling branch on it.
     */
    private var flipDir = 0
    private var flipTarget: Position? = null
    /**
     * Horizontal shift of the current page in px: from 0 towards -width for next and towards
     * +width for previous.
     */
    private var flipOffset = 0f
    /**
     * Simulate mode: which corner curls (set by where the drag started) and a vertical tilt of
     * half the finger's vertical travel.
     */
    private var curlFromBottom = true
    private var curlDy = 0f
    private var animator: ValueAnimator? = null
    /**
     * How far the current page has scrolled up in Vertical mode, in px; scrollContent keeps it in
     * [0, content height).
     */
    private var scrollOffset = 0f
    private val scroller = OverScroller(context)
    /**
     * The scroller reports positions from 0, so the last one is kept to turn them into deltas.
     */
    private var scrollerLastY = 0

    // time and battery for the footer
    private var battery = -1
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private var receiverOn = false
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                // With level 45 and scale 50 the footer shows 90%; a missing scale counts as 100.
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                if (level >= 0 && scale > 0) battery = level * 100 / scale
            }
            // Redraws on both actions, so the time-tick broadcast moves the footer's clock each
            // minute.
            invalidate()
        }
    }

    init {
        // Runs after all fields above exist; the view has no size yet, so computeGeometry leaves
        // contentRect empty until onSizeChanged.
        applyConfig()
    }

    // ---- book and position ----

    val chapterCount: Int
        get() = loader?.chapterCount ?: 0

    /** The current page's index in its chapter (0 while the chapter loads). */
    val pageIndex: Int
        get() = currentPages()?.let { page.coerceIn(0, it.lastIndex) } ?: 0

    /** Pages of the current chapter; 0 while it loads. */
    val pageCount: Int
        get() = currentPages()?.size ?: 0

    /**
     * True once the current chapter has pages, including an error-free empty chapter's single
     * message page.
     */
    val isChapterLoaded: Boolean
        get() = currentPages() != null

    val flipMode: PageFlipMode
        get() = config.flipMode

    /**
     * Shows the book of [loader] at [chapterIndex] / [pageIndex] (by default where its book was
     * left). The previous loader is closed.
     */
    @JvmOverloads
    fun setLoader(loader: PageLoader, chapterIndex: Int = loader.book.chapterIndex, pageIndex: Int = loader.book.chapterPage) {
        // Ending a running flip commits its move, so this happens before the old chapters are
        // dropped.
        stopMotion()
        // Re-setting the same loader does not close it.
        if (this.loader !== loader) this.loader?.close()
        this.loader = loader
        chapters.clear()
        // An empty book clamps to chapter 0.
        this.chapterIndex = chapterIndex.coerceIn(0, max(0, loader.chapterCount - 1))
        // max keeps LAST as it is, so the chapter's last page is chosen once it is laid out.
        page = max(0, pageIndex)
        pendingOffset = -1
        scrollOffset = 0f
        loadAround()
        // Reports a chapter change even when the index is unchanged, since a new book is shown.
        notifyPage(true)
        invalidate()
    }

    /** Opens chapter [index] at [pageIndex] ([LAST] for its last page); false when there is none. */
    @JvmOverloads
    fun openChapter(index: Int, pageIndex: Int = 0): Boolean {
        // Out-of-range indexes, including any index in an empty book, leave the view untouched.
        if (index !in 0 until chapterCount) return false
        stopMotion()
        scrollOffset = 0f
        moveTo(Position(index, pageIndex))
        return true
    }

    fun nextChapter(): Boolean = openChapter(chapterIndex + 1)

    fun prevChapter(): Boolean = openChapter(chapterIndex - 1)

    /** Turns to the next page, with the flip animation when [anim]; false at the end of the book. */
    @JvmOverloads
    fun nextPage(anim: Boolean = true): Boolean = turn(true, anim)

    /** Turns to the previous page; false at the start of the book. */
    @JvmOverloads
    fun prevPage(anim: Boolean = true): Boolean = turn(false, anim)

    /** Opens the page showing chapter text offset [offset] of chapter [chapter]. */
    fun openChapterAt(chapter: Int, offset: Int): Boolean {
        if (chapter !in 0 until chapterCount) return false
        stopMotion()
        scrollOffset = 0f
        // moveTo clears pendingOffset on a chapter change, so the chapter is switched first and
        // the offset set in the second call, which then takes the else branch because chapterIndex
        // now equals chapter.
        if (chapter != chapterIndex) {
            moveTo(Position(chapter, 0))
            return openChapterAt(chapter, offset)
        } else {
            val pages = currentPages()
            // Before the chapter is laid out the offset waits in pendingOffset and fixPage applies
            // it on arrival.
            if (pages == null) pendingOffset = offset else moveTo(Position(chapter, pageOf(pages, offset)))
        }
        return true
    }

    /** Reads the settings of AppConf again (sizes, margins, font, flip mode, ...) and lays the pages out anew. */
    fun refresh() {
        stopMotion()
        // Passing style again keeps the read style's colours in the new config.
        config = PageConfig.load(context, style)
        applyConfig()
        relayout()
        // Battery display may have been switched, so the receiver is registered or dropped to
        // match.
        updateReceiver()
    }

    /** Takes the colours and page image of [style] (the current read style). */
    fun setReadStyle(style: ReadStyle?) {
        this.style = style
        // Colours do not affect page breaks, so no relayout is needed here.
        config.applyStyle(style)
        applyColors()
        invalidate()
    }

    /** Space kept free at the top and bottom (e.g. under a shown status bar). */
    fun setInsets(top: Int, bottom: Int) {
        // Unchanged insets skip the relayout of every cached chapter.
        if (top == insetTop && bottom == insetBottom) return
        insetTop = top
        insetBottom = bottom
        relayout()
    }

    /** Drops the loaded text of chapter [index] and loads it again (after a refresh or source change). */
    @JvmOverloads
    fun reloadChapter(index: Int = chapterIndex) {
        // Remembers the start of the page shown, so the reloaded chapter opens at the same text.
        if (index == chapterIndex) {
            currentPageStart()?.let { pendingOffset = it }
        }
        // load skips indexes already present, so the entry is removed first; a callback still
        // pending for the old entry is then ignored.
        chapters.remove(index)
        load(index)
        invalidate()
    }

    /** The book's chapter list changed: drops all loaded text and shows the current place again. */
    fun onChapterListChanged() {
        stopMotion()
        // Taken before the cache is cleared, while the current page still exists.
        val offset = currentPageStart()
        chapters.clear()
        // The list may have shrunk, so the index is clamped to it (0 when empty).
        chapterIndex = chapterIndex.coerceIn(0, max(0, chapterCount - 1))
        pendingOffset = offset ?: -1
        loadAround()
        notifyPage(false)
        invalidate()
    }

    /** The page shown, or null while its chapter loads. */
    fun currentPage(): TextPage? = currentPages()?.let { it[page.coerceIn(0, it.lastIndex)] }

    /** The text of the page shown. */
    fun currentPageText(): String {
        val p = currentPage() ?: return ""
        val text = chapters[chapterIndex]?.text?.text ?: return ""
        // Both ends are clamped to the text length, and end to at least start, so offsets past the
        // text yield a shorter or empty string instead of throwing.
        return text.substring(p.start.coerceIn(0, text.length), p.end.coerceIn(p.start, text.length))
    }

    /**
     * The text to read aloud: the chapter from the start of the page shown to its end. Offsets
     * later given to [onAloudProgress] count from its first char.
     */
    fun getAloudContent(): String {
        val text = chapters[chapterIndex]?.text?.text ?: return ""
        // Offsets count from this page start, recorded in aloudBase for onAloudProgress.
        val start = (currentPage()?.start ?: 0).coerceIn(0, text.length)
        aloudBase = start
        return text.substring(start)
    }

    /** Reading aloud got to char [readChars] of [getAloudContent]: shows its page. */
    fun onAloudProgress(readChars: Int) {
        val pages = currentPages() ?: return
        // With aloudBase 1200 and readChars 300, offset 1500 selects the last text page starting
        // at or before char 1500.
        val offset = aloudBase + max(0, readChars)
        val target = pageOf(pages, offset)
        // No move while a flip is running, so reading aloud does not interrupt a turn.
        if (target != pageIndex && flipDir == 0) {
            scrollOffset = 0f
            moveTo(Position(chapterIndex, target))
        }
    }

    /** A bookmark of the page shown (its first 50 chars as content), or null while it loads. */
    fun createBookMark(): BookMark? {
        val loader = loader ?: return null
        val p = currentPage() ?: return null
        // Line breaks become spaces and ASCII and full-width spaces are trimmed from both ends
        // before the first 50 chars are taken.
        val text = currentPageText().replace('\n', ' ').trim(' ', '\u3000')
        return BookMark(
            noteUrl = loader.book.noteUrl,
            bookName = loader.bookName,
            chapterName = loader.chapterName(chapterIndex),
            chapterIndex = chapterIndex,
            chapterPage = p.index,
            content = text.take(50)
        )
    }

    /** Stops animations and closes the loader (the screen goes away). */
    fun release() {
        // A running flip is committed here, before the loader is closed.
        stopMotion()
        loader?.close()
        loader = null
        chapters.clear()
    }

    // ---- loading and layout ----

    private fun currentPages(): List<TextPage>? = chapters[chapterIndex]?.pages

    /**
     * Null while the current chapter is not laid out.
     */
    private fun currentPageStart(): Int? = currentPage()?.start

    private fun pageOf(pages: List<TextPage>, offset: Int): Int {
        // Message pages are skipped; with text pages starting at 0, 800 and 1650, offset 1000
        // gives index 1, and an offset before every page gives -1, raised to 0.
        val i = pages.indexOfLast { !it.isMessage && it.start <= offset }
        return max(0, i)
    }

    /** Loads the current chapter and its neighbours; forgets those further away. */
    private fun loadAround() {
        // Up to five chapters are kept while only three are loaded, so stepping back and forth
        // over one chapter boundary does not refetch.
        chapters.keys.filter { abs(it - chapterIndex) > 2 }.forEach { chapters.remove(it) }
        // The current chapter is requested first, then its neighbours; load ignores indexes
        // outside the book.
        load(chapterIndex)
        load(chapterIndex + 1)
        load(chapterIndex - 1)
    }

    private fun load(index: Int) {
        val loader = loader ?: return
        // An entry present for the index, loading or done, means the chapter is not requested
        // again.
        if (index !in 0 until loader.chapterCount || chapters.containsKey(index)) return
        val state = Chapter(index)
        // Registered before the request, so callbacks can tell a current request from one
        // superseded by reloadChapter, a cache clear or a new loader.
        chapters[index] = state
        val chapter = loader.chapter(index) ?: return
        // Results for a replaced entry or a loader that is no longer set are dropped.
        loader.loadContent(chapter) { content, error ->
            if (chapters[index] !== state || this.loader !== loader) return@loadContent
            state.loading = false
            state.raw = content
            // Null content without an error is still recorded as an error, so the page shows the
            // failure message rather than loading forever.
            state.error = if (content == null) error ?: IOException("No content") else null
            layoutChapter(state)
            // Only the shown chapter moves the position: its pending offset is applied and the
            // book's page updated.
            if (index == chapterIndex) {
                fixPage()
                notifyPage(false)
            }
            if (state.error != null) listener?.onChapterError(index, state.error)
            else listener?.onChapterLoaded(index, state.pages?.size ?: 0)
            invalidate()
        }
    }

    private fun layoutChapter(state: Chapter) {
        val raw = state.raw
        // With no size, pages stay null; relayout from onSizeChanged lays the chapter out again.
        if (raw == null || contentRect.width() <= 0f || contentRect.height() <= 0f) {
            state.pages = null
            return
        }
        val text = ChapterText.of(loader?.chapterName(state.index), raw, config.indent, config.convert)
        state.text = text
        var pages = layouter.layout(text, contentRect.width(), contentRect.height())
        // Text that lays out to only a message page is shown as one message page with the
        // empty-chapter text.
        if (pages.size == 1 && pages[0].isMessage) pages = listOf(TextPage(0, emptyList(), 0, 0, EMPTY_TEXT))
        state.pages = pages
    }

    /** Makes [page] a valid index once the current chapter is laid out. */
    private fun fixPage() {
        val pages = currentPages() ?: return
        // The pending offset is used only once pages exist and is cleared once used.
        if (pendingOffset >= 0) {
            page = pageOf(pages, pendingOffset)
            pendingOffset = -1
        }
        // Turns LAST and any index past the end into the last page.
        page = page.coerceIn(0, pages.lastIndex)
    }

    private fun relayout() {
        // Captured before geometry changes, because currentPageStart reads the old pages.
        val offset = if (pendingOffset >= 0) pendingOffset else currentPageStart()
        computeGeometry()
        // Every cached chapter is re-laid out with the new paints and contentRect, not just the
        // current one.
        chapters.values.forEach { layoutChapter(it) }
        if (offset != null) pendingOffset = offset
        fixPage()
        notifyPage(false)
        invalidate()
    }

    private fun applyConfig() {
        val c = config
        listOf(textPaint, titlePaint).forEach {
            it.typeface = c.typeface
            it.isFakeBoldText = c.bold
            // A negative skew slants glyphs to the right, giving italic with any typeface.
            it.textSkewX = if (c.italic) -0.25f else 0f
        }
        textPaint.textSize = c.textSize
        // Chapter titles are 1.3 times the body size and always bold, whatever the bold setting.
        titlePaint.textSize = c.textSize * 1.3f
        titlePaint.isFakeBoldText = true
        tipPaint.textSize = c.tipSize
        layouter = ChapterLayout(textPaint, titlePaint, c.lineGap, c.paraGap)
        applyColors()
        computeGeometry()
    }

    private fun applyColors() {
        textPaint.color = config.textColor
        titlePaint.color = config.textColor
        tipPaint.color = config.tipColor
    }

    private fun computeGeometry() {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) {
            contentRect.setEmpty()
            return
        }
        val c = config
        // Round screens pull header, footer and tips in by half of 16dp vertically and a full 16dp
        // on the sides.
        val round = if (c.roundScreen) c.dp(16f) else 0f
        var left = w * c.marginLeft
        var right = w - w * c.marginRight
        // If the side margins leave less than 30% of the width, the text falls back to the middle
        // 35%–65%; with width 1080 and 5% margins the text runs from 54 to 1026.
        if (right - left < w * 0.3f) {
            left = w * 0.35f
            right = w * 0.65f
        }
        // A text baseline is its bottom, so the tip size is added to leave room for the header
        // text above it.
        headerBaseline = insetTop + c.dp(6f) + round / 2 + c.tipSize
        footerBaseline = h - insetBottom - c.dp(8f) - round / 2
        var top = headerBaseline + c.dp(10f) + h * c.marginTop
        var bottom = footerBaseline - c.tipSize - c.dp(10f) - h * c.marginBottom
        // If the top and bottom margins leave less than two lines of text, the text area falls
        // back to 10%–90% of the height.
        if (bottom - top < c.textSize * 2) {
            top = h * 0.1f
            bottom = h * 0.9f
        }
        contentRect.set(left, top, right, bottom)
        // The tips follow the text's side margins only when tipMarginChange is set; otherwise they
        // sit 16dp (plus the round inset) from the edges.
        tipLeft = if (c.tipMarginChange) left else c.dp(16f) + round
        tipRight = if (c.tipMarginChange) right else w - c.dp(16f) - round
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A running flip is committed before page boundaries change under it.
        stopMotion()
        relayout()
    }

    private fun notifyPage(chapterChanged: Boolean) {
        val loader = loader ?: return
        // The book records chapter, page and chapter name on every move, so the reading place
        // survives the screen.
        loader.book.setChapterIndexFix(chapterIndex)
        // while the chapter loads, the page asked for stays the book's page
        loader.book.setChapterPageFix(if (isChapterLoaded || page == LAST) pageIndex else page)
        loader.book.updateChapterName()
        if (chapterChanged) listener?.onChapterChange(chapterIndex)
        listener?.onPageChange(chapterIndex, pageIndex, pageCount)
    }

    // ---- moving ----

    private fun nextOf(pos: Position): Position? {
        // Within a chapter the next page is the following index; past its last page the next
        // chapter's first page follows.
        val pages = chapters[pos.chapter]?.pages
        if (pages != null && pos.page < pages.lastIndex) return Position(pos.chapter, pos.page + 1)
        // While the chapter is still loading there is no next place; a failed chapter (loading
        // false, no pages) is stepped over.
        if (pages == null && chapters[pos.chapter]?.loading == true) return null
        return if (pos.chapter + 1 < chapterCount) Position(pos.chapter + 1, 0) else null
    }

    private fun prevOf(pos: Position): Position? {
        val pages = chapters[pos.chapter]?.pages
        // min handles LAST: on a 10-page chapter page LAST becomes 9, so the previous page is 8.
        if (pages != null && min(pos.page, pages.lastIndex) > 0) return Position(pos.chapter, min(pos.page, pages.lastIndex) - 1)
        if (pages == null && chapters[pos.chapter]?.loading == true) return null
        // The previous chapter is entered at LAST, its last page once laid out.
        return if (pos.chapter > 0) Position(pos.chapter - 1, LAST) else null
    }

    /**
     * Uses the clamped pageIndex, so neighbours are computed from a real page.
     */
    private fun current() = Position(chapterIndex, pageIndex)

    private fun moveTo(target: Position) {
        val chapterChanged = target.chapter != chapterIndex
        // An offset waiting for the old chapter must not be applied to the new one.
        if (chapterChanged) pendingOffset = -1
        chapterIndex = target.chapter
        page = target.page
        if (chapterChanged) loadAround()
        fixPage()
        notifyPage(chapterChanged)
        invalidate()
    }

    /**
     * A running flip is ended first, which commits it, so the neighbour is taken from the page it
     * landed on.
     */
    private fun turn(next: Boolean, anim: Boolean): Boolean {
        if (flipDir != 0) animator?.end()
        val target = (if (next) nextOf(current()) else prevOf(current())) ?: run {
            // While the chapter loads, a failed turn is silent; otherwise the listener hears of
            // the book's start or end.
            if (chapters[chapterIndex]?.loading != true) listener?.onNoMorePage(next)
            return false
        }
        val canAnimate = anim && width > 0 && height > 0
        // Vertical mode scrolls by one content height over 300 ms; computeScroll then steps pages
        // through scrollContent.
        if (config.flipMode == PageFlipMode.Vertical) {
            if (canAnimate) {
                scroller.forceFinished(true)
                scrollerLastY = 0
                val distance = if (next) contentRect.height() else -contentRect.height()
                scroller.startScroll(0, 0, 0, distance.toInt(), 300)
                postInvalidateOnAnimation()
            } else {
                scrollOffset = 0f
                moveTo(target)
            }
            return true
        }
        // Without size or with mode None the move is immediate.
        if (!canAnimate || config.flipMode == PageFlipMode.None) {
            moveTo(target)
            return true
        }
        // The flip starts from offset 0 and animateFlip runs it to ±width.
        flipDir = if (next) 1 else -1
        flipTarget = target
        flipOffset = 0f
        curlFromBottom = true
        curlDy = 0f
        animateFlip(true)
        return true
    }

    private fun animateFlip(complete: Boolean) {
        val w = width.toFloat()
        val from = flipOffset
        // Not completing runs back to 0; completing runs to -width for next and +width for
        // previous.
        val to = if (!complete) 0f else if (flipDir > 0) -w else w
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            // Duration scales with the distance left: width 1080 from -300 to -1080 takes
            // 400·780/1080 ≈ 288 ms, never under 60 ms.
            duration = (400 * abs(to - from) / max(1f, w)).toLong().coerceAtLeast(60)
            addUpdateListener {
                flipOffset = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                // Guards against the end callback running twice for this animator.
                private var done = false
                override fun onAnimationEnd(animation: Animator) {
                    if (done) return
                    done = true
                    // Cleared only if no newer animator has replaced it.
                    if (animator === animation) animator = null
                    val target = flipTarget
                    // Flip state is reset before moveTo, so the redraw shows the plain new page.
                    resetFlip()
                    if (complete && target != null) moveTo(target) else invalidate()
                }
            })
            start()
        }
    }

    private fun resetFlip() {
        flipDir = 0
        flipTarget = null
        flipOffset = 0f
        curlDy = 0f
    }

    /** Ends a running flip (at its end) and a running scroll. */
    private fun stopMotion() {
        // end() runs the end listener, so a running flip still lands on its target page.
        animator?.end()
        animator = null
        resetFlip()
        scroller.forceFinished(true)
    }

    private fun scrollContent(dy: Float) {
        val stride = contentRect.height()
        if (stride <= 0f) return
        // With stride 1500, offset 1400 plus dy 200 gives 1600: the view moves to the next page
        // and keeps 100.
        scrollOffset += dy
        while (scrollOffset >= stride) {
            val next = nextOf(current()) ?: break
            scrollOffset -= stride
            moveTo(next)
        }
        // Scrolling back above the first page of the book pins the offset at 0 and stops a fling.
        while (scrollOffset < 0f) {
            val prev = prevOf(current())
            if (prev == null) {
                scrollOffset = 0f
                scroller.forceFinished(true)
                break
            }
            scrollOffset += stride
            moveTo(prev)
        }
        // On the last reachable page (or while the next chapter loads) no partial scroll is kept.
        if (scrollOffset > 0f && nextOf(current()) == null) {
            scrollOffset = 0f
            scroller.forceFinished(true)
        }
        invalidate()
    }

    override fun computeScroll() {
        // Called on each frame while the scroller runs; the delta since the last frame is applied
        // and another frame requested.
        if (scroller.computeScrollOffset()) {
            val y = scroller.currY
            scrollContent((y - scrollerLastY).toFloat())
            scrollerLastY = y
            postInvalidateOnAnimation()
        }
    }

    // ---- touch ----

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // One tracker per gesture, obtained on first use and recycled on up or cancel.
        val tracker = velocity ?: VelocityTracker.obtain().also { velocity = it }
        tracker.addMovement(event)
        val x = event.x
        val y = event.y
        val vertical = config.flipMode == PageFlipMode.Vertical
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                listener?.onTouchPage()
                if (!scroller.isFinished) scroller.forceFinished(true)
                // A new touch ends a running flip, committing its move.
                if (flipDir != 0) animator?.end()
                downX = x
                downY = y
                lastY = y
                dragging = false
                // Keeps parents from taking over the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = x - downX
                // A drag starts past the slop on either axis; startDrag picks the direction from
                // the sign of dx only.
                if (!dragging && (abs(dx) > touchSlop || abs(y - downY) > touchSlop)) {
                    dragging = true
                    if (!vertical) startDrag(dx)
                }
                if (dragging) {
                    if (vertical) {
                        // Finger moving up gives a positive delta, which scrolls the content
                        // forward.
                        scrollContent(lastY - y)
                    } else if (flipDir != 0) {
                        // Clamped to the flip's own side, so dragging back past the start point
                        // shows no other page.
                        flipOffset = if (flipDir > 0) min(0f, dx) else max(0f, dx)
                        curlDy = (y - downY) * 0.5f
                        // In mode None no flip is drawn, so nothing needs redrawing during the
                        // drag.
                        if (config.flipMode != PageFlipMode.None) invalidate()
                    }
                }
                lastY = y
            }
            MotionEvent.ACTION_UP -> {
                // Velocity in px per second, compared with minFling in releaseDrag.
                tracker.computeCurrentVelocity(1000)
                if (!dragging) {
                    onTap(x, y)
                } else if (vertical) {
                    scrollerLastY = 0
                    // The finger's velocity is inverted to match scrollContent's direction; the
                    // wide bounds let the fling run until it slows down.
                    scroller.fling(0, 0, 0, -tracker.yVelocity.toInt(), 0, 0, -1_000_000, 1_000_000)
                    postInvalidateOnAnimation()
                } else {
                    releaseDrag(tracker.xVelocity)
                }
                recycleTracker()
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture animates the page back to where it was.
                if (flipDir != 0) animateFlip(false)
                recycleTracker()
            }
        }
        return true
    }

    private fun recycleTracker() {
        velocity?.recycle()
        velocity = null
    }

    private fun startDrag(dx: Float) {
        val next = dx < 0
        val target = if (next) nextOf(current()) else prevOf(current())
        if (target == null) {
            if (chapters[chapterIndex]?.loading != true) listener?.onNoMorePage(next)
            return
        }
        flipDir = if (next) 1 else -1
        flipTarget = target
        flipOffset = 0f
        // Drags starting in the lower half curl from the bottom corner in Simulate mode.
        curlFromBottom = downY > height / 2f
    }

    private fun releaseDrag(vx: Float) {
        if (flipDir == 0) return
        val w = width.toFloat()
        // A fast swipe decides by itself; otherwise a drag past 15% of the width completes (162 px
        // on a 1080 px view), and a fast swipe the other way cancels even a long drag.
        val complete = if (flipDir > 0) {
            vx < -minFling || (vx < minFling && flipOffset < -w * 0.15f)
        } else {
            vx > minFling || (vx > -minFling && flipOffset > w * 0.15f)
        }
        // Mode None has no animation: the move is made or dropped at once.
        if (config.flipMode == PageFlipMode.None) {
            val target = flipTarget
            resetFlip()
            if (complete && target != null) moveTo(target)
            return
        }
        animateFlip(complete)
    }

    private fun onTap(x: Float, y: Float) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Taps in the middle ninth (middle third both ways) open the menu and never turn a page.
        if (x > w / 3 && x < w * 2 / 3 && y > h / 3 && y < h * 2 / 3) {
            listener?.onCenterClick()
            return
        }
        val c = config
        if (!c.clickTurnEnable) return
        // the habit panel posts no refresh for the click-turn mode or the scroll mode's click-turn switch,
        // so both are read from AppConf at the tap
        if (c.flipMode == PageFlipMode.Vertical && !AppConf.clickTurnVertical) return
        val middleColumn = x >= w / 3 && x <= w * 2 / 3
        // Anywhere always turns forward; the hand modes split by x half in the side columns and by
        // y half (lower is next) in the middle column.
        val next = when (AppConf.clickTurnMode) {
            ClickTurnMode.Anywhere -> true
            ClickTurnMode.RightHand -> if (middleColumn) y > h / 2 else x > w / 2
            ClickTurnMode.LeftHand -> if (middleColumn) y > h / 2 else x < w / 2
        }
        turn(next, true)
    }

    // ---- drawing ----

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return
        val target = flipTarget
        when {
            // Vertical mode always draws the scrolled stack; flips are drawn only while one is
            // running with a target.
            config.flipMode == PageFlipMode.Vertical -> drawVertical(canvas)
            flipDir != 0 && target != null && config.flipMode != PageFlipMode.None -> drawFlip(canvas, target)
            else -> drawPage(canvas, current())
        }
    }

    private fun drawFlip(canvas: Canvas, target: Position) {
        val w = width.toFloat()
        val cur = current()
        val next = flipDir > 0
        when (config.flipMode) {
            // Cover, next: the target lies still underneath and the current page slides left over
            // it, with the shadow at its right edge.
            PageFlipMode.Cover -> if (next) {
                drawPageAt(canvas, target, 0f)
                drawPageAt(canvas, cur, flipOffset)
                drawEdgeShadow(canvas, w + flipOffset)
            } else {
                drawPageAt(canvas, cur, 0f)
                drawPageAt(canvas, target, flipOffset - w)
                drawEdgeShadow(canvas, flipOffset)
            }
            // Slide: both pages move together, the target one width behind the current page.
            PageFlipMode.Slide -> {
                drawPageAt(canvas, cur, flipOffset)
                drawPageAt(canvas, target, if (next) flipOffset + w else flipOffset - w)
            }
            PageFlipMode.Simulate -> {
                // progress runs 0 to 1 with the drag; a backward flip runs the curl in reverse
                // with the target as the page on top.
                val progress = abs(flipOffset) / w
                // The curled back is the page colour moved 25% towards gray.
                val back = blend(config.pageColor, Color.GRAY, 0.25f)
                if (next) {
                    curl.draw(canvas, w, height.toFloat(), progress, curlFromBottom, curlDy, back,
                        { drawPage(it, cur) }, { drawPage(it, target) })
                } else {
                    curl.draw(canvas, w, height.toFloat(), 1f - progress, curlFromBottom, curlDy, back,
                        { drawPage(it, target) }, { drawPage(it, cur) })
                }
            }
            else -> drawPage(canvas, cur)
        }
    }

    private fun drawPageAt(canvas: Canvas, pos: Position, dx: Float) {
        canvas.save()
        canvas.translate(dx, 0f)
        // The clip stops a shifted page from drawing past the view's edge.
        canvas.clipRect(0f, 0f, width.toFloat(), height.toFloat())
        drawPage(canvas, pos)
        canvas.restore()
    }

    private fun drawEdgeShadow(canvas: Canvas, x: Float) {
        // Nothing is drawn while the edge is off screen.
        if (x <= 0f || x >= width) return
        edgeShadow.setBounds(x.toInt(), 0, (x + config.dp(12f)).toInt(), height)
        edgeShadow.draw(canvas)
    }

    private fun drawPage(canvas: Canvas, pos: Position) {
        drawBackground(canvas)
        val page = pageFor(pos)
        drawTips(canvas, pos.chapter, page)
        drawContent(canvas, page, contentRect.top)
    }

    /**
     * The current page is drawn shifted up by scrollOffset and the following pages are stacked one
     * content height apart until the text area is filled; header and footer belong to the current
     * page.
     */
    private fun drawVertical(canvas: Canvas) {
        drawBackground(canvas)
        var pos = current()
        drawTips(canvas, pos.chapter, pageFor(pos))
        val stride = contentRect.height()
        canvas.save()
        // The clip keeps the stacked pages inside the text area, away from the header and footer.
        canvas.clipRect(contentRect)
        var top = contentRect.top - scrollOffset
        drawContent(canvas, pageFor(pos), top)
        while (top + stride < contentRect.bottom) {
            pos = nextOf(pos) ?: break
            top += stride
            drawContent(canvas, pageFor(pos), top)
        }
        canvas.restore()
    }

    /**
     * Reused on every draw so drawing allocates no rects.
     */
    private val bgSrc = Rect()
    private val bgDst = RectF()

    private fun drawBackground(canvas: Canvas) {
        val image = config.pageImage
        if (image == null) {
            canvas.drawColor(config.pageColor)
            return
        }
        // centre crop
        val scale = max(width.toFloat() / image.width, height.toFloat() / image.height)
        val sw = (width / scale).toInt()
        val sh = (height / scale).toInt()
        bgSrc.set((image.width - sw) / 2, (image.height - sh) / 2, (image.width + sw) / 2, (image.height + sh) / 2)
        bgDst.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawBitmap(image, bgSrc, bgDst, bgPaint)
    }

    private fun pageFor(pos: Position): TextPage {
        val state = chapters[pos.chapter]
        val pages = state?.pages
        // Out-of-range pages (LAST included) show the nearest real page.
        if (pages != null) return pages[pos.page.coerceIn(0, pages.lastIndex)]
        val message = when {
            // Without a loader or chapters the page stays blank; a failure shows the error text
            // with the error's message on a second line, and anything else the loading text.
            loader == null || chapterCount == 0 -> ""
            state?.error != null -> ERROR_TEXT + (state.error?.message?.let { "\n$it" } ?: "")
            else -> LOADING_TEXT
        }
        return TextPage(0, emptyList(), 0, 0, message)
    }

    private fun drawContent(canvas: Canvas, page: TextPage, top: Float) {
        val left = contentRect.left
        if (page.isMessage) {
            val lines = page.message?.split('\n') ?: return
            // Lines are 1.5 text sizes apart and the first starts (n−1)·0.75 sizes above centre,
            // so the block is centred: two lines at size 60 sit at centre −45 and +45.
            var y = contentRect.centerY() - (lines.size - 1) * textPaint.textSize * 0.75f
            val old = textPaint.textAlign
            textPaint.textAlign = Paint.Align.CENTER
            lines.forEach {
                canvas.drawText(TextUtils.ellipsize(it, textPaint, contentRect.width(), TextUtils.TruncateAt.END).toString(),
                    contentRect.centerX(), y, textPaint)
                y += textPaint.textSize * 1.5f
            }
            // textPaint is shared with page text, so its alignment is put back.
            textPaint.textAlign = old
            return
        }
        for (line in page.lines) {
            val paint = if (line.isTitle) titlePaint else textPaint
            val y = top + line.baseline
            // When charX is set each char is drawn at its own x (for spread-out lines); a
            // surrogate pair is drawn as one glyph at its first unit's x.
            val xs = line.charX
            if (xs == null) {
                canvas.drawText(line.text, left, y, paint)
            } else {
                var i = 0
                val t = line.text
                while (i < t.length) {
                    val n = if (Character.isHighSurrogate(t[i]) && i + 1 < t.length) 2 else 1
                    canvas.drawText(t, i, i + n, left + xs[i], y, paint)
                    i += n
                }
            }
        }
    }

    private fun drawTips(canvas: Canvas, chapter: Int, page: TextPage) {
        val c = config
        val loader = loader ?: return
        val width = tipRight - tipLeft
        if (width <= 0f) return
        tipPaint.textAlign = Paint.Align.LEFT
        if (c.showTitle) {
            // The title of the laid-out text is preferred; before layout the loader's chapter name
            // is used.
            val name = chapters[chapter]?.text?.title ?: loader.chapterName(chapter)
            // With the book name shown, the title gets 60% of the tip width and the book name 35%,
            // right-aligned.
            val avail = if (c.showBookName) width * 0.6f else width
            canvas.drawText(TextUtils.ellipsize(name, tipPaint, avail, TextUtils.TruncateAt.END).toString(), tipLeft, headerBaseline, tipPaint)
        }
        if (c.showBookName) {
            tipPaint.textAlign = Paint.Align.RIGHT
            val name = TextUtils.ellipsize(loader.bookName, tipPaint, width * 0.35f, TextUtils.TruncateAt.END).toString()
            canvas.drawText(name, tipRight, headerBaseline, tipPaint)
        }
        if (c.showBattery) {
            tipPaint.textAlign = Paint.Align.LEFT
            val text = timeFormat.format(Date()) + if (battery >= 0) "  $battery%" else ""
            canvas.drawText(text, tipLeft, footerBaseline, tipPaint)
        }
        // The page number is shown only for laid-out text pages, never on message pages.
        val count = chapters[chapter]?.pages?.size ?: 0
        if (count > 0 && !page.isMessage) {
            tipPaint.textAlign = Paint.Align.RIGHT
            canvas.drawText("${page.index + 1}/$count", tipRight, footerBaseline, tipPaint)
        }
        tipPaint.textAlign = Paint.Align.LEFT
    }

    /**
     * Linear mix per colour channel; t = 0.25 keeps 75% of a; the result is opaque.
     */
    private fun blend(a: Int, b: Int, t: Float): Int = Color.rgb(
        (Color.red(a) * (1 - t) + Color.red(b) * t).toInt(),
        (Color.green(a) * (1 - t) + Color.green(b) * t).toInt(),
        (Color.blue(a) * (1 - t) + Color.blue(b) * t).toInt()
    )

    // ---- time and battery ----

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration depends on being attached, so it is checked again here.
        updateReceiver()
    }

    override fun onDetachedFromWindow() {
        stopMotion()
        // Unregistered only when registered; a failure to unregister is ignored.
        if (receiverOn) {
            receiverOn = false
            try {
                context.unregisterReceiver(receiver)
            } catch (e: Exception) {
            }
        }
        super.onDetachedFromWindow()
    }

    private fun updateReceiver() {
        // The receiver is wanted only while battery display is on and the view is attached.
        val want = config.showBattery && isAttachedToWindow
        if (want == receiverOn) return
        receiverOn = want
        try {
            if (want) {
                val filter = IntentFilter().apply {
                    addAction(Intent.ACTION_BATTERY_CHANGED)
                    addAction(Intent.ACTION_TIME_TICK)
                }
                // ACTION_BATTERY_CHANGED is sticky, so registering returns its last intent, which
                // is handled at once to show the battery without waiting; ACTION_TIME_TICK arrives
                // each minute.
                context.registerReceiver(receiver, filter)?.let { receiver.onReceive(context, it) }
            } else {
                context.unregisterReceiver(receiver)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * LAST is Int.MAX_VALUE so that clamping it gives a chapter's last page; the three texts are
     * the loading, failure and empty-chapter messages drawn on message pages.
     */
    companion object {
        /** A page index meaning the chapter's last page. */
        const val LAST = Int.MAX_VALUE
        private const val LOADING_TEXT = "正在加载…"
        private const val ERROR_TEXT = "章节内容加载失败"
        private const val EMPTY_TEXT = "（本章没有内容）"
    }
}
