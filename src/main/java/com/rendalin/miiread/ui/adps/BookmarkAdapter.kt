/*
 * Shows a list of bookmarks in a RecyclerView, one row per BookMark, using the chapter-list row
 * layout. A read/write lock guards the backing list. setBookmarkBeans and clear replace or empty
 * it under the write lock and then refresh all rows, while getItemCount and getItem read it under
 * the read lock. Binding happens only in the payload overload of onBindViewHolder, which fills the
 * row text, a dashed divider and the click handlers that report to the OnItemClickListener given
 * at construction.
 */
package com.rendalin.miiread.ui.adps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.book.BookMark
import com.briletec.libapputil.ScreenUtil
import com.briletec.libapputil.StringUtils

import java.util.concurrent.locks.ReentrantReadWriteLock

class BookmarkAdapter(itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<BookmarkAdapter.ThisViewHolder>() {
    /**
     * setBookmarkBeans replaces this wholesale, so the adapter holds the caller's list itself
     * rather than a copy.
     */
    private var bookmarkBeans: MutableList<BookMark> = mutableListOf()
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()
    /**
     * Pixel size of 1dp, computed once and used as the unit for the divider's dash drawable.
     */
    private val unitDp: Int = ScreenUtil.dp2px(1)
    private val itemClickListener: OnItemClickListener?

    init {
        this.itemClickListener = itemClickListener
    }

    /**
     * Returns null instead of throwing when index is outside the list, so a stale position during
     * binding leaves the row's text and handlers unset.
     */
    private fun getItem(index: Int): BookMark? {
        var item: BookMark? = null
        try {
            lock.readLock().lock()
            item = bookmarkBeans[index]
        } catch (e: IndexOutOfBoundsException) {
        } finally {
            lock.readLock().unlock()
        }
        return item
    }

    fun clear() {
        try {
            lock.writeLock().lock()
            this.bookmarkBeans.clear()
            notifyDataSetChanged()
        } finally {
            lock.writeLock().unlock()
        }
    }

    override fun getItemCount(): Int {
        try {
            lock.readLock().lock()
            return bookmarkBeans.size
        } finally {
            lock.readLock().unlock()
        }
    }

    fun setBookmarkBeans(bookmarkBeans: MutableList<BookMark>?) {
        try {
            lock.writeLock().lock()
            // A null argument becomes an empty list, so later reads never see null.
            this.bookmarkBeans = bookmarkBeans ?: mutableListOf()
            notifyDataSetChanged()
        } finally {
            lock.writeLock().unlock()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThisViewHolder {
        return ThisViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_list, parent, false)
        )
    }

    /**
     * Does nothing, because every bind goes through the payload overload below, which RecyclerView
     * calls for each bind.
     */
    override fun onBindViewHolder(holder: ThisViewHolder, position: Int) = Unit
    override fun onBindViewHolder(
        holder: ThisViewHolder, position: Int,
        payloads: MutableList<Any>
    ) {
        val index = holder.layoutPosition
        val showDivider =
            AppConf.listDividerEnable && index != itemCount - 1
        holder.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        val item = getItem(index) ?: return
        // Shows the bookmark's content unless it is blank after trimming, then falls back to the
        // chapter name.
        holder.tvName.text = if (!StringUtils.isTrimEmpty(item.content)) item.content
        else item.chapterName
        holder.llName.setOnClickListener {
            itemClickListener?.itemClick(item.chapterIndex, item.chapterPage)
        }
        holder.llName.setOnLongClickListener {
            itemClickListener?.itemLongClick(item)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
        //设置虚线
        holder.divider.background = UIDrawableUtil.getDashlineDrawable(
            unitDp,
            unitDp * 4,
            unitDp * 3,
            unitDp * 3
        )
    }

    class ThisViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val divider: View = itemView.findViewById(R.id.divider)
        val llName: View = itemView.findViewById(R.id.ll_name)
    }

    interface OnItemClickListener {
        fun itemClick(chapterPos: Int, pagePos: Int)
        fun itemLongClick(bookMark: BookMark?)
    }
}
