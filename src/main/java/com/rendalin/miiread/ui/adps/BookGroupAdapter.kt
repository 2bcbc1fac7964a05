/*
 * Shows book groups as dialog-style buttons and highlights the one whose gid matches the shelf's
 * groupId. Tapping another group writes its gid into the shared BookShelf. The shelf is saved only
 * when the adapter was built with inBookShelf. Every row is then rebound so the highlight moves,
 * and the click goes on to the registered listener. A read-write lock guards swaps of the list
 * reference and every read of it.
 */
package com.rendalin.miiread.ui.adps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.extra.skin.SkinType
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.ui.widget.OnItemClickListener
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock

class BookGroupAdapter(private val context: Context,
                       private val bookShelf: BookShelf,
                       private val inBookShelf: Boolean) :
    RecyclerView.Adapter<BookGroupAdapter.VHolder>() {

    /**
     * Replaced wholesale by setBookGroupBeans and never changed in place here, so reads under the
     * read lock see one whole list.
     */
    private var bookGroupBeans: List<BookGroup> = ArrayList()

    private var clickListener: OnItemClickListener? = null
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    private val solidTxtClr: Int
    private var strokeTxtClr: Int

    init {
        // The solid colour is used for the selected row and the stroke colour for the others.
        solidTxtClr = UIDrawableUtil.getBtnTxtSolidClr(context)
        strokeTxtClr = UIDrawableUtil.getBtnTxtStrokeClr(context)

        // Skin color for the unselected button text, falling back to the theme attribute
        strokeTxtClr = if (SkinMgr.getSkinResourceID(
                SkinType.Color.value,
                SkinMgr.ResourcesName.pop_btn_nag_txt_clr
            ) != 0
        ) {
            SkinMgr.getColor(context, SkinMgr.ResourcesName.pop_btn_nag_txt_clr)
        } else {
            ThemeUtil.resolveColor(context, R.attr.button_widget_dlg_stroke)
        }
    }

    /**
     * Rebinds every current position so that each row recomputes whether it is selected. The read
     * lock is reentrant, so the nested lock taken by itemCount does not block.
     */
    private fun notifyViews() {
        try {
            lock.readLock().lock()
            val itemCount = itemCount
            for (i in 0 until itemCount) {
                notifyItemChanged(i)
            }
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * Returns null instead of throwing when the index is out of range. For example, index 3 on a
     * list of 3 groups gives null, and onBindViewHolder then leaves that row unbound.
     */
    fun getItem(index: Int): BookGroup? {
        var bookGroup: BookGroup? = null
        try {
            lock.readLock().lock()
            bookGroup = bookGroupBeans[index]
        } catch (e: IndexOutOfBoundsException) {
        } finally {
            lock.readLock().unlock()
        }
        return bookGroup
    }

    override fun getItemCount(): Int {
        try {
            lock.readLock().lock()
            return bookGroupBeans.size
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * The given list is stored as is. All rows are then refreshed while the write lock is still
     * held.
     */
    fun setBookGroupBeans(bookGroupBeans: List<BookGroup>) {
        try {
            lock.writeLock().lock()
            this.bookGroupBeans = bookGroupBeans
            notifyDataSetChanged()
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun setItemClickListener(clickListener: OnItemClickListener?) {
        this.clickListener = clickListener
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val bean = getItem(position) ?: return
        holder.textView.text = bean.fullName

        // The selected row gets the getDlgBtnBg variant with false and solid text. Every other row
        // gets the true variant and stroke text.
        if (bean.gid == bookShelf.groupId) {
            holder.textView.setBackgroundDrawable(
                UIDrawableUtil.getDlgBtnBg(
                    context,
                    false
                )
            )
            holder.textView.setTextColor(solidTxtClr)
        } else {
            holder.textView.setBackgroundDrawable(
                UIDrawableUtil.getDlgBtnBg(
                    context,
                    true
                )
            )
            holder.textView.setTextColor(strokeTxtClr)
        }
        // The listener captures the bean and position at bind time. A click on the group that is
        // already selected changes nothing and does not reach the listener.
        holder.textView.setOnClickListener {
            if (bean.gid == bookShelf.groupId) {
                return@setOnClickListener
            }

            // This changes the BookShelf passed in by the caller, so the caller sees the new
            // groupId even when nothing is saved.
            bookShelf.groupId = bean.gid
            if (inBookShelf) {
                BookMgr.saveShelf(bookShelf)
            }

            // Rows are rebound before the callback runs, so the new highlight is already requested
            // when the listener reacts.
            notifyViews()
            if (clickListener != null) {
                // The position is checked against the current list, because the list may have been
                // replaced since this row was bound. Exceptions thrown by the listener are caught
                // and dropped.
                if (position in 0..bookGroupBeans.size - 1) {
                    try {
                        clickListener!!.onClick(holder.textView, position)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_book_group, parent, false)
        return VHolder(view)
    }

    /**
     * Holds the text view with id text from item_book_group.
     */
    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: AppCompatTextView

        init {
            textView = itemView.findViewById(R.id.text)
        }
    }
}
