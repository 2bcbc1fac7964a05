/*
 * Shows a book's chapters in a list, marks and scrolls to the current one, and turns a tap into a
 * chapter jump for the reader. bindView fills the list straight from the hosting activity's shelf.
 * Later searches go through the presenter, and their results arrive in the View callbacks
 * onBookChapterGet and onSearchFinished. The inner adapter keeps its own copy of the items, plus
 * the current chapter index and a cache test that the fragment sets before any data. A tap posts a
 * ChapterSkipEvent on RxBus2 and finishes the activity; the reader's subscription to that event
 * then opens the chapter.
 */
package com.rendalin.miiread.ui.view.book

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindLayout
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.BookChapterFragBinding
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.presenter.BookChapterPresenter
import com.rendalin.miiread.ui.presenter.contract.BookChapterContract
import com.rendalin.miiread.utils.ui.ThemeUtil

/**
 * The catalogue tab of BookChapterAct: the chapters of the book (the current one marked and
 * scrolled to), filtered by the search key; a tap opens the chapter in the reader.
 */
class BookChapterFrag : BaseFrag<BookChapterPresenter>(), BookChapterContract.View {

    /**
     * This is lateinit, so it must be set before bindView reads layout.root, or that read throws.
     */
    @BindLayout(R.layout.book_chapter_frag)
    private lateinit var layout: BookChapterFragBinding

    private var recyclerView: RecyclerView? = null
    private var emptyText: AppCompatTextView? = null
    /**
     * The adapter is created along with the fragment, so bindView can set current and cachedOf on
     * it before the first items arrive.
     */
    private val adapter = ChapterAdapter()
    /**
     * This is the last key passed to startSearch. onSearchFinished scrolls back to the current
     * chapter only while it is empty.
     */
    private var searchKey: String = ""

    override fun initInjector(): BookChapterPresenter = BookChapterPresenter()

    /**
     * This is null when the fragment is detached or hosted by another activity. Then shelf is
     * null, current stays -1, every chapter counts as uncached and the list is empty.
     */
    private val chapterAct: BookChapterAct?
        get() = activity as? BookChapterAct

    override fun bindView() {
        super.bindView()
        val root = layout.root
        recyclerView = root.findViewById(R.id.recycler_view)
        emptyText = root.findViewById(R.id.empty_text)
        emptyText?.setText(R.string.book_chapter_err)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        val shelf = chapterAct?.bookShelf
        // current holds a chapter index, compared with each item's chapterIndex; -1 marks no
        // chapter.
        adapter.current = shelf?.chapterIndex ?: -1
        // The lambda captures the shelf as it was at bind time; with a null shelf it answers false
        // for every chapter.
        adapter.cachedOf = { chapter -> shelf != null && BookMgr.isChapterCached(shelf.bookInfo, chapter) }
        // The first fill skips the presenter. A null chapter list becomes an empty list and shows
        // the error text.
        onBookChapterGet(shelf?.chapterList)
        // The chapter index is used as a list position, which only holds for the unfiltered list,
        // where row i carries chapter i.
        if (adapter.current >= 0) recyclerView?.scrollToPosition(adapter.current)
    }

    /** Filters the catalogue by chapter name; an empty key shows every chapter. */
    fun startSearch(key: String) {
        searchKey = key
        onSearchStart()
        // With no presenter nothing is requested, and the list keeps its old items.
        mPresenter?.getBookChapters(chapterAct?.bookShelf, key)
    }

    override fun onBookChapterGet(chapters: List<BookChapter>?) {
        adapter.setItems(chapters ?: emptyList())
        // The empty text is recomputed on every result, so a search with no hits shows it and the
        // next non-empty result hides it.
        emptyText?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onSearchStart() {}

    override fun onSearchFinished() {
        // After a filtered search, list positions no longer match chapter indices, so only an
        // empty key scrolls.
        if (searchKey.isEmpty() && adapter.current >= 0) recyclerView?.scrollToPosition(adapter.current)
    }

    private fun open(chapter: BookChapter) {
        // Page 0 opens the chapter at its start. BookReaderAct subscribes to ChapterSkipEvent and
        // calls skipToChapter.
        RxBus2.post(ChapterSkipEvent(chapter.chapterIndex, 0))
        // Finishing the catalogue brings the reader back into view, where the jump has been
        // posted.
        activity?.finish()
    }

    private inner class ChapterAdapter : RecyclerView.Adapter<ChapterAdapter.Holder>() {
        /**
         * This is the adapter's own copy, so later changes to a caller's list are not seen until
         * the next setItems.
         */
        private val items = mutableListOf<BookChapter>()
        var current = -1
        var cachedOf: (BookChapter) -> Boolean = { false }

        fun setItems(list: List<BookChapter>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_list, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val chapter = items[position]
            holder.name.text = chapter.chapterName
            val context = holder.itemView.context
            // The current chapter wins over the cache state. For example, if chapter 5 is current
            // and cached it is drawn in the accent colour, an uncached chapter 6 in the secondary
            // colour, and a cached chapter 7 in the primary colour.
            holder.name.setTextColor(
                if (chapter.chapterIndex == current) ThemeUtil.colorAccent(context)
                else if (cachedOf(chapter)) ThemeUtil.textColorPrimary(context)
                else ThemeUtil.textColorSecondary(context)
            )
            // The last row never gets a divider, even when dividers are enabled.
            holder.divider.visibility =
                if (AppConf.listDividerEnable && position != items.size - 1) View.VISIBLE else View.GONE
            // Setting the listener on every bind replaces the one from the row's previous item, so
            // a recycled row opens the chapter it shows now.
            holder.itemView.findViewById<View>(R.id.ll_name).setOnClickListener { open(chapter) }
        }

        /**
         * The child views are looked up once per inflated row and reused on every bind.
         */
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.tv_name)
            val divider: View = view.findViewById(R.id.divider)
        }
    }
}
