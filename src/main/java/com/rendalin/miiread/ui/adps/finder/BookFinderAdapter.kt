/*
 * Binds the book finder list, which holds group headers, source-refer rows and source rows; each
 * source row can hold a horizontal child list of books fetched page by page. When suggestions are
 * on, binding a source row with no books calls searchBook. searchBook fetches pages on a pooled
 * scheduler and hands each page to the main thread as a Runnable. That Runnable merges the
 * results, refreshes the row and may fetch the next page. These Runnables are tracked in taskList
 * under taskLock; the outer list's scroll listener moves them to taskListPaused while scrolling
 * and posts them again when idle, and it also pauses and resumes Glide. ChildBookAdapter binds the
 * covers and a trailing More cell inside each source row.
 */
package com.rendalin.miiread.ui.adps.finder

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.dlgs.DlgBookDetail
import com.rendalin.miiread.ui.model.ItemFinder
import com.rendalin.miiread.ui.model.NetBookModel
import com.rendalin.miiread.ui.view.BaseAct
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.base.data.SimpleObserver
import com.briletec.base.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.source.SourceRefer
import com.briletec.libutil.PrefUtil
import com.briletec.libutil.StringUtils
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Stack
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * referMaster is compared with each refer's url, so only the refer row whose url equals it shows
 * its refer_master view; when it is null, every refer_master view is gone unless a refer's url is
 * also null.
 */
class BookFinderAdapter(
    list: MutableList<ItemFinder>?,
    private val activity: Activity,
    var referMaster: String? = null
) : BaseDelegateMultiAdapter<ItemFinder, BaseViewHolder>(list) {

    /**
     * Cap on books kept per source: a source row never gains books from searchBook once it holds
     * 8.
     */
    private val MAX_BOOK_MARKET_LIST_ITEM_COUNT = 8
    /**
     * Cap on pages fetched per source: searchBook stops chaining after page 8 even if fewer than 8
     * books were collected.
     */
    private val MAX_BOOK_MARKET_LIST_PAGE_COUNT = 8
    /**
     * Set only by the outer list's scroll listener; searchBook reads it to decide whether a
     * finished page is applied now or held back.
     */
    private var isScrolling = false
    /**
     * Membership is by identity, not equals, so two distinct Source objects that compare equal are
     * each fetched once.
     */
    private val searchStarted: MutableSet<ItemFinder.Source> =
            Collections.newSetFromMap(IdentityHashMap<ItemFinder.Source, Boolean>())
    private val handler = Handler(Looper.getMainLooper())
    private val taskLock by lazy { ReentrantReadWriteLock() }
    /**
     * Runnables already posted to handler but not yet finished; each one removes itself when it
     * runs, and the scroll listener pulls the rest off the handler when scrolling starts.
     */
    private val taskList by lazy { Stack<Runnable>() }
    /**
     * Runnables held back while the outer list scrolls; they are moved back to taskList and posted
     * when scrolling stops.
     */
    private val taskListPaused by lazy { Stack<Runnable>() }
    /**
     * The queue is unbounded, so the pool never grows past its 5 core threads; the maximum of 8 is
     * never reached. Idle core threads end after 15 s, so a closed screen's pool leaves none.
     */
    private val scheduler: Scheduler by lazy {
        Schedulers.from(
            ThreadPoolExecutor(
                5, 8, 15L, TimeUnit.SECONDS,
                LinkedBlockingQueue()
            ).apply { allowCoreThreadTimeOut(true) }
        )
    }

    init {
        // Multi type setting
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ItemFinder>() {
            // Any item that is neither a Group nor a SourceRefer is treated as a Source row.
            override fun getItemType(data: List<ItemFinder>, position: Int): Int =
                when (data[position]) {
                    is ItemFinder.Group -> ItemFinder.Type.Group.type
                    is ItemFinder.SourceRefer -> ItemFinder.Type.SourceRefer.type
                    else -> ItemFinder.Type.Source.type
                }
        })
        getMultiTypeDelegate()
            ?.addItemType(ItemFinder.Type.Group.type, R.layout.book_finder_item_group)
            ?.addItemType(ItemFinder.Type.SourceRefer.type, R.layout.book_finder_item_sourcerefer)
            ?.addItemType(ItemFinder.Type.Source.type, R.layout.book_finder_item_source)
        // Child click
        addChildClickViewIds(
            R.id.title_item,
            R.id.kind1,
            R.id.kind2,
            R.id.kind3,
            R.id.group_fold,
            R.id.suggest_switch
        )
        addChildLongClickViewIds(R.id.title_item)
    }

    /**
     * One listener object is shared by every child list, so scrolling any child list pauses all
     * Glide requests for the activity; unlike the outer listener, it leaves isScrolling and the
     * task stacks alone.
     */
    private val onChildParentScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(activity).pauseRequests()
            } else {
                Glide.with(activity).resumeRequests()
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A new listener is added on each attach; it pairs Glide pausing with holding back pending
        // page results, so list updates do not land mid-scroll.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (activity.isDestroyed || activity.isFinishing) {
                    return
                }
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                if (isScrolling) {
                    Glide.with(activity).pauseRequests()
                } else {
                    Glide.with(activity).resumeRequests()
                }
                try {
                    taskLock.writeLock().lock()
                    // On scroll start each pending Runnable is taken off the main queue and
                    // parked, then taskList is emptied, so nothing from searchBook runs until the
                    // list is idle.
                    if (isScrolling) {
                        taskList.forEach {
                            handler.removeCallbacks(it)
                            taskListPaused.add(it)
                        }
                        taskList.clear()
                    } else {
                        // On idle, parked Runnables join taskList and every Runnable now in
                        // taskList is posted to the main thread.
                        taskList.addAll(taskListPaused)
                        taskListPaused.clear()
                        taskList.forEach {
                            handler.post(it)
                        }
                    }
                } finally {
                    taskLock.writeLock().unlock()
                }
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: ItemFinder) {
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        when (item) {
            is ItemFinder.Group -> {
                // The group with index 0 never shows the suggestion text or switch; only the other
                // groups carry the suggestion toggle.
                holder.setGone(R.id.suggest_text, item.index == 0)
                holder.setGone(R.id.suggest_switch, item.index == 0)
                holder.setText(R.id.name, item.name)
                // The switch shows the stored preference on each bind; it is a child-click id, so
                // flipping it is handled by the click listener set on this adapter.
                holder.getView<SwitchCompat>(R.id.suggest_switch).isChecked = suggestOn
                holder.setImageResource(
                    R.id.group_fold,
                    if (PrefUtil.getBoolean(
                            if (item.index == 0) "pk_finder_refer_fold"
                            else "pk_finder_source_fold",
                            false
                        )
                    ) {
                        R.drawable.ic_item_unfold
                    } else {
                        R.drawable.ic_item_fold
                    }
                )
            }
            is ItemFinder.SourceRefer -> {
                Glide.with(activity)
                    .load(item.refer.icon)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().dontAnimate()
                    .transform(RoundedCorners(10))
                    .into(holder.getView<ImageView>(R.id.icon))
                holder.setGone(R.id.refer_master, referMaster != item.refer.url)
                holder.setText(R.id.name, item.refer.name)
                val kind = item.refer.kind
                // A null kind list counts as zero kinds. For example, with 2 kinds, kind1,
                // divider1 and kind2 show while divider2 and kind3 are gone.
                val itemCount: Int = kind?.size ?: 0
                holder.setGone(R.id.kind1, itemCount == 0)
                holder.setGone(R.id.divider1, itemCount < 2)
                holder.setGone(R.id.kind2, itemCount < 2)
                holder.setGone(R.id.divider2, itemCount < 3)
                holder.setGone(R.id.kind3, itemCount < 3)
                // Only the first three kinds get a name; later ones are skipped by the when.
                kind?.forEachIndexed { index: Int, kindx: SourceRefer.Kind ->
                    when (index) {
                        0 -> holder.setText(R.id.kind1, kindx.name)
                        1 -> holder.setText(R.id.kind2, kindx.name)
                        2 -> holder.setText(R.id.kind3, kindx.name)
                    }
                }
            }
            is ItemFinder.Source -> {
                holder.setText(R.id.name, StringUtils.fixSourceDisplayName(item.group.sourceName))
                // The child list is hidden when suggestions are off or the source has no books
                // yet, so the fetch can start while the row shows only its name.
                holder.setGone(R.id.child_list, !suggestOn || item.books.isEmpty())
                // An empty book list starts the first-page fetch once per source; its result calls
                // notifyItemChanged, which binds again and takes the else branch.
                if (suggestOn && item.child != null) {
                    if (item.books.isEmpty()) {
                        // add returns false for an instance already in the set, so a source whose
                        // books are still empty on a later bind is not fetched again.
                        if (searchStarted.add(item)) {
                            searchBook(item, 1, holder.adapterPosition)
                        }
                    } else {
                        val bookList: MutableList<ItemFinder> = ArrayList()
                        // A More cell is appended after the books, so 8 books give 9 child cells.
                        item.books.forEach { bookList.add(ItemFinder.Book(it)) }
                        if (bookList.isNotEmpty()) {
                            bookList.add(ItemFinder.More())
                        }
                        val childList = holder.getView<RecyclerView>(R.id.child_list)
                        val childAdapter = childList.adapter
                        // A recycled row keeps its child adapter, so only the data is replaced; a
                        // new adapter and layout manager are made just the first time this child
                        // list is bound.
                        childAdapter?.let {
                            (it as ChildBookAdapter).setNewInstance(bookList)
                            it.notifyDataSetChanged()
                        }
                        if (childAdapter == null) {
                            val newAdapter = ChildBookAdapter(bookList)
                            childList.adapter = newAdapter
                            childList.layoutManager =
                                LinearLayoutManagerFixed(
                                    context,
                                    RecyclerView.HORIZONTAL,
                                    false
                                )
                            childList.addItemDecoration(object : RecyclerView.ItemDecoration() {})
                            // The listeners capture this holder; that stays valid because the
                            // child list lives inside this holder's view for its lifetime.
                            newAdapter.setOnItemClickListener { _, _, position: Int ->
                                (activity as? MainAct)?.closeRevolverMenu()
                                val bookItem = newAdapter.data[position]
                                when {
                                    // While a book detail dialog is showing, taps on child cells
                                    // are ignored.
                                    DlgBookDetail.isShowing() -> {}
                                    activity is BaseAct -> {
                                        if (bookItem is ItemFinder.Book) {
                                            DlgBookDetail(
                                                activity,
                                                2,
                                                bookItem.book
                                            ).init()
                                        } else {
                                            // Tapping More clicks the row's title_item, which is a
                                            // registered child-click id, so it goes through the
                                            // same handler as tapping the title.
                                            holder.getView<View>(R.id.title_item).performClick()
                                        }
                                    }
                                }
                            }
                            newAdapter.setOnItemLongClickListener { _, _, _: Int ->
                                (activity as? MainAct)?.closeRevolverMenu()
                                // Returning true consumes the long press after closing the menu.
                                true
                            }
                        }
                        // Removing before adding keeps repeated binds from stacking the same
                        // listener on one child list.
                        childList.removeOnScrollListener(onChildParentScrollListener)
                        childList.addOnScrollListener(onChildParentScrollListener)
                    }
                }
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        try {
            // For each child cell currently attached, pending or shown cover loads are cleared.
            // Rows whose layout has no child_list make getView throw, and the empty catch ignores
            // that.
            holder.getView<ViewGroup>(R.id.child_list).let {
                val count = it.childCount
                if (count > 0) {
                    for (i in 0 until count) {
                        Glide.with(it).clear(it.getChildAt(i).findViewById<View>(R.id.icon))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun searchBook(source: ItemFinder.Source, page: Int, groupPosition: Int) {
        // Stops the chain when the cap is reached; both this check and the one below also cover
        // the recursive calls made from the Runnable.
        if (source.books.size >= MAX_BOOK_MARKET_LIST_ITEM_COUNT) {
            return
        }
        if (source.child == null) {
            return
        }
        val kindUrl = source.child.kindUrl
        val sourceUrl = source.group.sourceUrl
        // The fetch runs on the pooled scheduler and fails after 15 s without a result; onNext is
        // delivered on the main thread.
        NetBookModel.getInstance().findBook(kindUrl, page, sourceUrl)
            .subscribeOn(scheduler).timeout(15, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleObserver<List<BookSearch>>() {
                override fun onNext(value: MutableList<BookSearch>) {

                    // lateinit lets the Runnable refer to itself, so it can remove itself from
                    // taskList once it has run.
                    lateinit var runnable: Runnable
                    runnable = Runnable {
                        // Walks backwards so removeAt does not shift indexes not yet checked;
                        // results whose noteUrl this source already holds are dropped.
                        for (index in (value.size - 1) downTo 0) {
                            if (source.bookUrls.contains(value[index].noteUrl)) {
                                value.removeAt(index)
                            }
                        }
                        val list: MutableList<BookSearch> = mutableListOf()
                        // For example, with 5 books held and 6 new results, 5 + 6 = 11 > 8, so
                        // only the first 3 are kept and the source reaches 8.
                        if (source.books.size + value.size > MAX_BOOK_MARKET_LIST_ITEM_COUNT) {
                            list.addAll(
                                value.subList(
                                    0,
                                    MAX_BOOK_MARKET_LIST_ITEM_COUNT - source.books.size
                                )
                            )
                        } else {
                            list.addAll(value)
                        }
                        // bookUrls is updated before books, so a later page can skip results
                        // already taken.
                        list.forEach { source.bookUrls.add(it.noteUrl!!) }
                        source.books.addAll(list)
                        // The row's current adapter position is looked up when the results land.
                        val current = data.indexOf(source)
                        if (current >= 0) {
                            // headerLayoutCount turns the data index into an adapter position.
                            notifyItemChanged(current + headerLayoutCount)
                        }
                        // For example, page 1 yielding 2 books leaves 2 < 8 and 1 < 8, so page 2
                        // is requested; the chain ends at 8 books or after page 8.
                        if (source.books.size < MAX_BOOK_MARKET_LIST_ITEM_COUNT
                            && page < MAX_BOOK_MARKET_LIST_PAGE_COUNT
                        ) {
                            searchBook(source, page + 1, groupPosition)
                        }
                        try {
                            taskLock.writeLock().lock()
                            taskList.remove(runnable)
                        } finally {
                            taskLock.writeLock().unlock()
                        }
                    }
                    try {
                        taskLock.writeLock().lock()
                        // While scrolling, the result is parked without posting; otherwise it is
                        // put at the bottom of the stack and posted to the main thread.
                        if (isScrolling) {
                            taskListPaused.add(runnable)
                        } else {
                            taskList.add(0, runnable)
                            handler.post(runnable)
                        }
                    } finally {
                        taskLock.writeLock().unlock()
                    }
                }
            })
    }

    inner class ChildBookAdapter(list: MutableList<ItemFinder>?) :
        BaseDelegateMultiAdapter<ItemFinder, BaseViewHolder>(list) {

        init {
            // Multi type setting
            setMultiTypeDelegate(object : BaseMultiTypeDelegate<ItemFinder>() {
                override fun getItemType(data: List<ItemFinder>, position: Int): Int =
                    if (data[position] is ItemFinder.Book) ItemFinder.Type.Book.type
                    else ItemFinder.Type.More.type
            })
            getMultiTypeDelegate()
                ?.addItemType(ItemFinder.Type.Book.type, R.layout.book_finder_item_book)
                ?.addItemType(ItemFinder.Type.More.type, R.layout.book_finder_item_more)
        }

        override fun convert(holder: BaseViewHolder, item: ItemFinder) {
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            // The ripple background is set on every bind, for Book and More cells alike.
            holder.itemView.background =
                UIDrawableUtil.getNormalRippleBgMaskOnly(context, 0)
            if (item is ItemFinder.Book) {
                Glide.with(activity).load(item.book.coverUrl)
                    .placeholder(R.drawable.ic_book_cover)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().dontAnimate()
                    .transform(RoundedCorners(20))
                    .into(holder.getView<ImageView>(R.id.icon))
                holder.setText(R.id.name, item.book.name)
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
            // getViewOrNull allows for a cell layout without an icon.
            holder.getViewOrNull<View>(R.id.icon)?.let {
                Glide.with(it.context).clear(it)
            }
        }
    }

    /**
     * Read from preferences on each access, defaulting to false, so each bind uses the current
     * setting.
     */
    private val suggestOn: Boolean
        get() = PrefUtil.getBoolean("pk_finder_suggest_on", false)

}
