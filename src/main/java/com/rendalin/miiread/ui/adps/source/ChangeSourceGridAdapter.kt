/*
 * Shows BookSearch results as grid cells, each with a Glide-loaded cover and the source name, and
 * passes clicks and long clicks to one OnItemClickListener. The results live in allBookBeans
 * behind a read-write lock: the count and getItem take the read lock, while add, clear and remove
 * take the write lock and notify RecyclerView while still holding it. Binding runs only while the
 * weakly held activity is alive, and removeData also deletes the entry from BookRepo.
 */
package com.rendalin.miiread.ui.adps.source

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.RequestOptions

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.widget.recycler.refresh.RefreshRecyclerViewAdapter
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.libapparch.ui.widget.OnItemClickListener

import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class ChangeSourceGridAdapter(
    needLoadMore: Boolean?,
    activity: Activity
) : RefreshRecyclerViewAdapter(needLoadMore) {
    /**
     * Read lock for lookups, write lock for changes; a thread holding the write lock may also take
     * the read lock, as removeData does through getSearchBookBeans.
     */
    private val lock = ReentrantReadWriteLock()

    private val allBookBeans: MutableList<BookSearch> = mutableListOf()

    /**
     * Held weakly so the adapter does not keep a closed activity in memory.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    private var onClickListener: OnItemClickListener? = null

    /**
     * Every cell gets view type 0, so all of them share the item_change_source_grid layout.
     */
    override fun getIViewType(position: Int): Int {
        return 0
    }

    override fun onCreateIViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_change_source_grid, parent, false)
        return MyViewHolder(view)
    }

    override fun getICount(): Int {
        lock.read { return allBookBeans.size }
    }

    override fun onBindIViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val activity = activityRef.get()
        // With the activity gone, finishing or destroyed, the whole bind is skipped, so the cell
        // keeps its old content and no Glide load starts.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // getItem returns null for a position outside the list, e.g. 5 with 5 items, and the
            // bind ends here.
            val value = getItem(position) ?: return
            holder.itemView.tag = position
            val tempHolder = holder as MyViewHolder
            tempHolder.tv_name.text = value.sourceName
            if (!activity.isFinishing) {
                // No fade animation, source and resized images both kept in the disk cache,
                // cropped to fill the view, and ic_book_cover shown until the cover arrives.
                Glide.with(activity).load(value.coverUrl)
                    .apply(
                        RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                            .placeholder(R.drawable.ic_book_cover)
                    )
                    .into(tempHolder.iv_cover)
            }
            // The row's current position is read at the click, as rows shift when one is removed.
            // The guard drops the click when no listener is set or that position is not inside
            // the list.
            holder.itemView.setOnClickListener { v ->
                val position = holder.adapterPosition
                if (null == onClickListener || position < 0 || (position > allBookBeans.size - 1)) {
                    return@setOnClickListener
                }
                try {
                    onClickListener?.onClick(v, position)
                } catch (e: Exception) {
                }
            }

            // Returns true on every path, so the long press is consumed even when dropped and no
            // plain click follows it.
            holder.itemView.setOnLongClickListener { v ->
                val position = holder.adapterPosition
                if (null == onClickListener || position < 0 || (position > allBookBeans.size - 1)) {
                    return@setOnLongClickListener true
                }
                try {
                    onClickListener?.onLongClick(v, position)
                } catch (e: Exception) {
                }
                true
            }
        }
    }

    /**
     * Each single add calls notifyDataSetChanged, so every visible cell is rebound, not only the
     * new one.
     */
    fun addSourceAdapter(value: BookSearch) {
        lock.write {
            allBookBeans.add(value)
            notifyDataSetChanged()
        }
    }

    /**
     * 添加全部数据
     */
    fun addAllSourceAdapter(value: MutableList<BookSearch>?) {
        // A null list does nothing; an empty one still triggers a full refresh.
        if (value == null) return
        lock.write {
            allBookBeans.addAll(value)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it skip the lock and send no notify.
     */
    fun getSearchBookBeans(): MutableList<BookSearch> {
        lock.read {
            return allBookBeans
        }
    }

    /**
     * 获取
     */
    fun getItem(index: Int): BookSearch? {
        var result: BookSearch? = null
        // Any index outside 0..size-1, negative included, throws here and is turned into a null
        // result.
        lock.read {
            try {
                result = allBookBeans[index]
            } catch (e: IndexOutOfBoundsException) {
                //no op
            }
        }
        return result
    }

    /**
     * 移除数据，并从 BookRepo 中删除该搜索结果
     */
    fun removeData(position: Int) {
        // The repository entry goes first, then the list entry, then one notify; an out-of-range
        // position throws at this lookup before BookRepo is touched.
        lock.write {
            BookRepo.removeSearch(allBookBeans[position])
            getSearchBookBeans().removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun reSetSourceAdapter() {
        lock.write {
            allBookBeans.clear()
            notifyDataSetChanged()
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_cover: AppCompatImageView = itemView.findViewById(R.id.iv_cover)
        var tv_name: AppCompatTextView = itemView.findViewById(R.id.tv_name)
    }

    fun setOnClickListenerTwo(onClickListener: OnItemClickListener?) {
        this.onClickListener = onClickListener
    }
}
