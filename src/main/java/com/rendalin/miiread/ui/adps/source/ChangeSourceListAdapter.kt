/*
 * Lists BookSearch results as rows that show the source name, the last chapter or a fallback text,
 * and a check mark on the current source, and passes clicks and long clicks on each row's content
 * area to one OnItemClickListener. The results sit in allBookBeans behind a read-write lock:
 * lookups take the read lock, while add, clear and remove take the write lock and notify
 * RecyclerView while holding it. removeData also deletes the entry from BookRepo.
 */
package com.rendalin.miiread.ui.adps.source

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalin.miiread.R
import com.rendalin.miiread.ui.widget.recycler.refresh.RefreshRecyclerViewAdapter
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.libapparch.ui.widget.OnItemClickListener

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class ChangeSourceListAdapter(
    needLoadMore: Boolean?,
) : RefreshRecyclerViewAdapter(needLoadMore) {
    private val lock = ReentrantReadWriteLock()

    private val allBookBeans: MutableList<BookSearch> = mutableListOf()

    private var onClickListener: OnItemClickListener? = null

    /**
     * Every row gets type 0, so all rows use the item_change_source_list layout.
     */
    override fun getIViewType(position: Int): Int {
        return 0
    }

    override fun onCreateIViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_change_source_list, parent, false)
        return MyViewHolder(view)
    }

    override fun getICount(): Int {
        lock.read { return allBookBeans.size }
    }

    override fun onBindIViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem yields null for a position outside the list, and the row is then left unbound.
        val value = getItem(position) ?: return
        // The tag keeps the bind-time position; notifyItemRemoved does not rebind later rows, so
        // the click handlers read adapterPosition instead.
        holder.itemView.tag = position
        holder as MyViewHolder
        holder.tvBookSource.text = value.sourceName
        // Both a null and an empty last chapter show the no_last_chapter string.
        if (TextUtils.isEmpty(value.lastChapter)) {
            holder.tvLastChapter.text = holder.tvLastChapter.context.getString(R.string.no_last_chapter)
        } else {
            holder.tvLastChapter.text = value.lastChapter
        }
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        if (value.isCurrentSource) {
            holder.ivChecked.visibility = View.VISIBLE
        } else {
            holder.ivChecked.visibility = View.INVISIBLE
        }
        // The guard uses the row's position at the click (rows shift when one is removed) and
        // ignores it when it falls outside the list or no listener is set.
        holder.llContent.setOnClickListener { v ->
            val position = holder.adapterPosition
            if (null == onClickListener || position < 0 || (position > allBookBeans.size - 1)) {
                return@setOnClickListener
            }
            // Exceptions thrown by the listener are caught and dropped, so the click ends quietly.
            try {
                onClickListener?.onClick(v, position)
            } catch (e: Exception) {
            }
        }

        // Returns true even when the press is dropped, so it is always consumed and no plain click
        // follows.
        holder.llContent.setOnLongClickListener { v ->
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

    /**
     * Every single add refreshes the whole list through notifyDataSetChanged.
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
        // Null is ignored; an empty list still triggers a refresh.
        if (value == null)
            return
        lock.write {
            allBookBeans.addAll(value)
            notifyDataSetChanged()
        }
    }

    /**
     * Hands out the live list, not a copy; edits through it bypass the lock and notify nothing.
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
        // Negative or too large indexes throw inside the lock and become a null result.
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
        // Removes from BookRepo, then from the list, then notifies that one position; taking the
        // read lock inside the write lock is allowed.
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
        var llContent: LinearLayout = itemView.findViewById(R.id.ll_content)
        var tvBookSource: TextView = itemView.findViewById(R.id.tv_source_name)
        var tvLastChapter: TextView = itemView.findViewById(R.id.tv_lastChapter)
        var ivChecked: ImageView = itemView.findViewById(R.id.iv_checked)
    }

    /**
     * Null clears it; the handlers read the field at click time, so a later listener also applies
     * to rows already bound.
     */
    fun setOnClickListenerTwo(onClickListener: OnItemClickListener?) {
        this.onClickListener = onClickListener
    }
}
