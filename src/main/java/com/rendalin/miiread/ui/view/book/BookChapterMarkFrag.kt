/*
 * Lists the bookmarks of one book, filtered by a key, and lets the user jump to one or delete it.
 * The book's noteUrl goes from the constructor into the arguments Bundle, and a getter reads it
 * back from there. bindView sets up the list and runs an empty search, and the presenter's result
 * arrives in onBookmarkListGet. A tap posts a ChapterSkipEvent with the chapter and page and
 * finishes the activity. A long press asks for confirmation, runs the removal on an io thread, and
 * repeats the last search on the main thread.
 */
package com.rendalin.miiread.ui.view.book

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briletec.bookread.data.model.book.BookMark
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindLayout
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.BookChapterMarkFragBinding
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.adps.BookmarkAdapter
import com.rendalin.miiread.ui.presenter.BookChapterMarkPresenter
import com.rendalin.miiread.ui.presenter.contract.BookChapterMarkContract
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The bookmark tab of BookChapterAct: the bookmarks of the book [noteUrl], filtered by the
 * search key (chapter name or content); a tap opens the page in the reader, a long press offers
 * to delete the bookmark.
 */
class BookChapterMarkFrag(noteUrl: String? = null) : BaseFrag<BookChapterMarkPresenter>(),
    BookChapterMarkContract.View, BookmarkAdapter.OnItemClickListener {

    /**
     * Arguments are only written when a noteUrl is given. A constructor call without one leaves
     * any existing arguments, such as restored ones, as they are.
     */
    init {
        if (noteUrl != null) arguments = Bundle().apply { putString(ARG_NOTE_URL, noteUrl) }
    }

    @BindLayout(R.layout.book_chapter_mark_frag)
    private lateinit var layout: BookChapterMarkFragBinding

    private var emptyText: AppCompatTextView? = null
    /**
     * The adapter reports taps and long presses back through this fragment's itemClick and
     * itemLongClick.
     */
    private val adapter = BookmarkAdapter(this)
    /**
     * The key is kept so the refresh after a deletion uses the same filter the user typed.
     */
    private var searchKey: String = ""

    /**
     * This is null when the fragment was built without a noteUrl; the null is passed on to the
     * presenter as is.
     */
    private val noteUrl: String?
        get() = arguments?.getString(ARG_NOTE_URL)

    override fun initInjector(): BookChapterMarkPresenter = BookChapterMarkPresenter()

    override fun bindView() {
        super.bindView()
        val root = layout.root
        emptyText = root.findViewById(R.id.empty_text)
        emptyText?.text = "暂无书签"
        root.findViewById<RecyclerView>(R.id.recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // The initial load asks for every bookmark of the book.
        startSearch("")
    }

    /** Filters the bookmarks; an empty key shows all of them. */
    fun startSearch(key: String) {
        searchKey = key
        onSearchStart()
        mPresenter?.getBookmarks(noteUrl, key)
    }

    override fun onBookmarkListGet(bookmarks: List<BookMark>?) {
        // The list is copied into a mutable one before it is handed to the adapter; a null result
        // is passed on as null.
        adapter.setBookmarkBeans(bookmarks?.toMutableList())
        emptyText?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onSearchStart() {}

    override fun onSearchFinished() {
        // The empty text is recomputed here as well as in onBookmarkListGet, from whatever the
        // adapter holds at this point.
        emptyText?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun itemClick(chapterPos: Int, pagePos: Int) {
        // The reader's ChapterSkipEvent subscription opens this chapter at this page.
        RxBus2.post(ChapterSkipEvent(chapterPos, pagePos))
        activity?.finish()
    }

    override fun itemLongClick(bookMark: BookMark?) {
        // Nothing happens for a null bookmark or when the fragment has no context.
        val mark = bookMark ?: return
        val ctx = context ?: return
        // On delete, BookRepo.removeMark runs on an io thread. Success repeats the current search
        // so the list drops the mark, and any error shows a toast instead. Cancel just closes the
        // dialog.
        AlertDialog.Builder(ctx)
            .setTitle(mark.chapterName)
            .setMessage(mark.content)
            .setPositiveButton("删除") { _, _ ->
                Observable.fromCallable { BookRepo.removeMark(mark) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ startSearch(searchKey) }, { toast("删除失败") })
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        /**
         * This is the Bundle key under which the constructor stores noteUrl and the getter reads
         * it.
         */
        private const val ARG_NOTE_URL = "noteUrl"
    }
}
