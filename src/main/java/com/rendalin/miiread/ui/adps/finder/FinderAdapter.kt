/*
 * Fills a finder list with group headers, reference rows and source rows. For a source row with
 * suggestions turned on, it pages through a network book search and shows the results in a nested
 * horizontal list. Each search result becomes a Runnable posted to the main-thread handler. While
 * the outer list scrolls, these tasks move to a paused stack, and they are posted again once it is
 * idle; both stacks change only under the write lock. Glide requests are paused during any scroll
 * of the outer or nested lists and resumed when the scroll ends.
 */
package com.rendalin.miiread.ui.adps.finder

import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform

import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.dlgs.DlgBookDetail
import com.rendalin.miiread.ui.model.ItemFinder
import com.rendalin.miiread.ui.model.NetBookModel
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.libapparch.data.observer.SimpleObserver
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.ScreenUtil
import com.briletec.libapputil.StringUtils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.IdentityHashMap
import java.util.Stack
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * referMaster is compared with each reference row's url to decide whether that row shows the
 * master badge.
 */
class FinderAdapter(
        data: MutableList<ItemFinder>?,
        private val activity: Activity,
        var referMaster: String? = null) :
        BaseDelegateMultiAdapter<ItemFinder, BaseViewHolder>(data) {

    /**
     * Set by the outer list's scroll listener and read by search results, so a result arriving
     * mid-scroll is parked instead of posted.
     */
    private var isScrolling = false

    /**
     * Caps the search: at most 8 books are kept per source, and no request goes past page 8.
     */
    private val MAX_BOOK_MARKET_LIST_ITEM_COUNT = 8
    private val MAX_BOOK_MARKET_LIST_PAGE_COUNT = 8

    /**
     * Tasks posted here run on the main thread, where the adapter's data and notify calls are
     * touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val taskLock: ReentrantReadWriteLock by lazy { ReentrantReadWriteLock() }
    /**
     * Holds tasks that are posted but not yet run, so a scroll can pull them back with
     * removeCallbacks.
     */
    private val taskList: Stack<Runnable> by lazy { Stack<Runnable>() }
    /**
     * Holds tasks kept back while scrolling; they move to taskList and are posted when scrolling
     * stops.
     */
    private val taskListPaused: Stack<Runnable> by lazy { Stack<Runnable>() }

    private val scheduler : Scheduler by lazy { Schedulers.io() }

    /**
     * Keyed by object identity, so only the very same Source instance is treated as already
     * searched; an equal but distinct instance starts its own search.
     */
    private val searchStarted: MutableSet<ItemFinder.Source> =
            Collections.newSetFromMap(IdentityHashMap<ItemFinder.Source, Boolean>())

    /**
     * Shared by every nested book list; it only pauses and resumes Glide and leaves the task
     * stacks alone, since those follow the outer list.
     */
    private val onChildParentScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    Glide.with(activity).resumeRequests()
                }
                else -> {
                    Glide.with(activity).pauseRequests()
                }
            }
        }
    }

    init {
        // Each row's layout is chosen from its item's type value, which maps to the three layouts
        // registered just below.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ItemFinder>() {
            override fun getItemType(data: List<ItemFinder>, position: Int): Int {
                return data[position].type
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(ItemFinder.Type.Group.type, R.layout.finder_item_group)?.addItemType(ItemFinder.Type.SourceRefer.type, R.layout.finder_item_sourcerefer)?.addItemType(ItemFinder.Type.Source.type, R.layout.finder_item_source)
        }
        // Taps on these views reach the base adapter's child click listeners, including the More
        // cell, which forwards a click to title_item.
        addChildClickViewIds(R.id.title_item, R.id.kind1, R.id.kind2, R.id.kind3, R.id.group_fold, R.id.suggest_switch)
        addChildLongClickViewIds(R.id.title_item)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Any state other than idle (dragging or settling) counts as scrolling.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (activity.isDestroyed || activity.isFinishing) {
                    return
                }
                isScrolling = when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Glide.with(activity).resumeRequests()
                        false
                    }
                    else -> {
                        Glide.with(activity).pauseRequests()
                        true
                    }
                }
                // Pending result tasks are held back while scrolling and posted again once idle
                try {
                    taskLock.writeLock().lock()
                    // removeCallbacks drops a task that was posted but has not run, so it cannot
                    // update rows mid-scroll; the task is kept in taskListPaused to run later.
                    if (isScrolling) {
                        for (t in taskList) {
                            handler.removeCallbacks(t)
                            taskListPaused.add(t)
                        }
                        taskList.clear()
                    } else {
                        // Paused tasks are appended to taskList before posting, so each one is
                        // still in taskList if another scroll starts before it runs.
                        taskList.addAll(taskListPaused)
                        taskListPaused.clear()
                        for (t in taskList) {
                            handler.post(t)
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
        AppConf.apply {
            // The divider is hidden on the row bound at the last data index.
            holder.setVisible(R.id.divider, listDividerEnable && holder.layoutPosition != data.lastIndex)
            when (item) {
                is ItemFinder.Group -> {
                    // The group at index 0 is the reference group: it has no suggest switch, and
                    // its fold icon follows finderReferFold instead of finderSourceFold.
                    holder.setGone(R.id.suggest_text, item.index == 0)
                    holder.setGone(R.id.suggest_switch, item.index == 0)
                    holder.setText(R.id.name, item.name)
                    val swc = holder.getView<SwitchCompat>(R.id.suggest_switch)
                    swc.isChecked = AppConf.finderSourceSuggest
                    DrawableCompat.setTintList(
                            swc.trackDrawable, UIDrawableUtil.getSwitchTrackClrList(context))
                    DrawableCompat.setTintList(
                            swc.thumbDrawable, UIDrawableUtil.getSwitchThumbClrList(context))
                    // A true fold flag shows the unfold icon, and a false one shows the fold icon.
                    holder.setImageResource(
                            R.id.group_fold, if (if (item.index == 0)
                                        AppConf.finderReferFold else AppConf.finderSourceFold) R.drawable.ic_item_unfold else R.drawable.ic_item_fold)
                }
                is ItemFinder.SourceRefer -> {
                    Glide.with(activity)
                            .load(item.refer.icon)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .centerCrop()
                            .dontAnimate()
                            .transform(RoundedCornersTransform(10))
                            .into(holder.getView<ImageView>(R.id.icon))
                    holder.setGone(R.id.refer_master, referMaster != item.refer.url)
                    holder.setText(R.id.name, item.refer.name)
                    // Up to three kinds are shown. With size 2, kind1, divider1 and kind2 are
                    // visible while divider2 and kind3 are gone; kinds past index 2 are not shown.
                    val size = item.refer.kind?.size ?: 0
                    holder.setGone(R.id.kind1, size == 0)
                    holder.setGone(R.id.divider1, size < 2)
                    holder.setGone(R.id.kind2, size < 2)
                    holder.setGone(R.id.divider2, size < 3)
                    holder.setGone(R.id.kind3, size < 3)
                    item.refer.kind?.forEachIndexed { i, kind ->
                        when (i) {
                            0 -> holder.setText(R.id.kind1, kind.name)
                            1 -> {
                                holder.setText(R.id.kind2, kind.name)
                            }
                            2 -> {
                                holder.setText(R.id.kind3, kind.name)
                            }
                        }
                    }
                }
                is ItemFinder.Source -> {
                    holder.setText(
                            R.id.name, StringUtils.fixSourceDisplayName(item.group.sourceName))
                    // The nested list is shown only when suggestions are on and this source
                    // already has books.
                    holder.setGone(R.id.child_list, !finderSourceSuggest || item.books.isEmpty())
                    // Without suggestions or a child entry, there is nothing to search or show.
                    if (!finderSourceSuggest || item.child == null) {
                        return
                    }
                    if (item.books.isEmpty()) {
                        // add returns false for a source already started, so rebinding the row
                        // does not start a second search chain; the first chain fetches later
                        // pages on its own.
                        if (searchStarted.add(item)) {
                            searchBook(item, 1, holder.adapterPosition)
                        }
                    } else {
                        // One Book cell per fetched book, followed by a trailing More cell.
                        val entities = mutableListOf<ItemFinder>().apply {
                            item.books.forEach {
                                add(ItemFinder.Book(it))
                            }
                            if (isNotEmpty()) {
                                add(ItemFinder.More())
                            }
                        }
                        (holder.getView<RecyclerView>(R.id.child_list)).run {
                            // A recycled row already has a ChildBookAdapter, so only its data is
                            // swapped; otherwise the adapter, horizontal layout, spacing and
                            // listeners are set up once here.
                            adapter?.run {
                                (this as ChildBookAdapter).setNewInstance(entities)
                                notifyDataSetChanged()
                            } ?: ChildBookAdapter(entities).also {
                                adapter = it
                                layoutManager = LinearLayoutManagerFixed(it.context).apply { orientation = RecyclerView.HORIZONTAL }
                                addItemDecoration(object : RecyclerView.ItemDecoration() {
                                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                                        // Only the first cell gets a 9.5dp left inset, which pads
                                        // the start of the strip.
                                        outRect.left = if (parent.getChildAdapterPosition(view) == 0) ScreenUtil.dp2px(9.5f).toInt() else 0
                                    }
                                })
                                // A Book cell opens the detail dialog in mode 2 unless one is
                                // already showing; the More cell clicks the row's title_item
                                // instead.
                                it.setOnItemClickListener { _, _, position ->
                                    (activity as? MainAct)?.closeRevolverMenu()
                                    val entity = it.data[position]
                                    if (activity is BaseAct<*> && !DlgBookDetail.isShowing) {
                                        if (entity is ItemFinder.Book) {
                                            DlgBookDetail(activity, 2, entity.book).init()
                                        } else {
                                            holder.getView<View>(R.id.title_item).performClick()
                                        }
                                    }
                                }
                                it.setOnItemLongClickListener{ _, _, _ ->
                                    (activity as? MainAct)?.closeRevolverMenu()
                                    true
                                }
                            }
                            // Removing before adding keeps the shared listener registered once on
                            // this nested list across repeated binds.
                            removeOnScrollListener(onChildParentScrollListener)
                            addOnScrollListener(onChildParentScrollListener)
                        }
                    }
                }
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Clears Glide requests on every icon shown in the nested list so recycled rows do not
        // receive stale covers; rows whose layout lacks these views end up in the empty catch.
        try {
            holder.getView<RecyclerView>(R.id.child_list).let { parent ->
                parent.childCount.let { n ->
                    for (i in 0 until n) {
                        parent.getChildAt(i).findViewById<View>(R.id.icon).apply {
                            Glide.with(parent).clear(this)
                        }
                    }
                }
            }
        } catch (ignore: Exception) {

        }
    }

    /**
     * An inner class, so it can read the outer activity for its lifecycle check and Glide calls.
     */
    inner class ChildBookAdapter(data: MutableList<ItemFinder>?) : BaseDelegateMultiAdapter<ItemFinder, BaseViewHolder>(data) {
        init {
            setMultiTypeDelegate(object : BaseMultiTypeDelegate<ItemFinder>() {
                override fun getItemType(data: List<ItemFinder>, position: Int): Int {
                    return data[position].type
                }
            })
            getMultiTypeDelegate()?.apply {
                addItemType(ItemFinder.Type.Book.type, R.layout.finder_item_book)?.addItemType(ItemFinder.Type.More.type, R.layout.finder_item_more)
            }
        }

        override fun convert(holder: BaseViewHolder, item: ItemFinder) {
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            // The ripple background is rebuilt on each bind, for both Book and More cells.
            holder.itemView.background = UIDrawableUtil.getNormalRippleBgMaskOnly(context, 0)
            if (item is ItemFinder.Book) {
                Glide.with(activity)
                        .load(item.book.coverUrl)
                        .placeholder(R.drawable.ic_book_cover)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .dontAnimate()
                        .transform(RoundedCornersTransform(20))
                        .into(holder.getView<ImageView>(R.id.icon))
                holder.setText(R.id.name, item.book.name)
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
            // getViewOrNull covers a cell layout that has no icon view, which is then skipped.
            holder.getViewOrNull<View>(R.id.icon)?.apply {
                Glide.with(this.context).clear(this)
            }
        }
    }

    /**
     * Fetches one page for a source and, through the task it posts, asks for the next page until
     * the book cap or page cap is reached.
     */
    private fun searchBook(item: ItemFinder.Source, page: Int, position: Int) {
        if (item.books.size >= MAX_BOOK_MARKET_LIST_ITEM_COUNT) {
            return
        }
        if (item.child == null) {
            return
        }
        val kindUrl = item.child.kindUrl
        val sourceUrl = item.group.sourceUrl
        // The request runs on the IO scheduler and times out after 15 seconds, and its results are
        // delivered on the main thread.
        NetBookModel.getInstance().findBook(kindUrl, page, sourceUrl)
                .subscribeOn(scheduler)
                .timeout(15L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleObserver<MutableList<BookSearch>>() {
                    override fun onNext(value: MutableList<BookSearch>) {
                        // The task is declared before it is built so its own body can remove it
                        // from taskList when it finishes.
                        lateinit var task: Runnable
                        task = Runnable {
                            // Walking backwards lets removeAt drop books whose noteUrl is already
                            // known without skipping the next element.
                            for (i in value.lastIndex downTo 0) {
                                if (item.bookUrls.contains(value[i].noteUrl)) {
                                    value.removeAt(i)
                                }
                            }
                            mutableListOf<BookSearch>().apply {
                                // Trims to fill the cap exactly. For example, with 5 books held
                                // and 6 new ones, 11 exceeds 8, so only value[0..3) is added and
                                // the total becomes 8.
                                if (item.books.size + value.size > MAX_BOOK_MARKET_LIST_ITEM_COUNT) {
                                    addAll(value.subList(0, MAX_BOOK_MARKET_LIST_ITEM_COUNT - item.books.size))
                                } else {
                                    addAll(value)
                                }
                                forEach {
                                    // noteUrl is forced non-null here, so a result without one
                                    // throws inside the task.
                                    item.bookUrls.add(it.noteUrl!!)
                                }
                                item.books.addAll(this)
                            }
                            // The row's current adapter position is looked up when the results land.
                            val current = data.indexOf(item)
                            if (current >= 0) {
                                notifyItemChanged(current + headerLayoutCount)
                            }
                            // For example, if page 3 leaves 6 books, page 4 is requested. A page
                            // that adds nothing still moves on, until page 8.
                            if (item.books.size < MAX_BOOK_MARKET_LIST_ITEM_COUNT
                                    && page < MAX_BOOK_MARKET_LIST_PAGE_COUNT) {
                                searchBook(item, page + 1, position)
                            }
                            try {
                                taskLock.writeLock().lock()
                                // Taking the finished task out means a later scroll will not pull
                                // it back or post it again.
                                taskList.remove(task)
                            } finally {
                                taskLock.writeLock().unlock()
                            }
                        }
                        try {
                            taskLock.writeLock().lock()
                            // A result that arrives while scrolling goes straight to the paused
                            // stack and is posted only when scrolling stops.
                            if (isScrolling) {
                                taskListPaused.add(task)
                            } else {
                                taskList.add(0, task)
                                handler.post(task)
                            }
                        } finally {
                            taskLock.writeLock().unlock()
                        }
                    }
                })
    }
}
