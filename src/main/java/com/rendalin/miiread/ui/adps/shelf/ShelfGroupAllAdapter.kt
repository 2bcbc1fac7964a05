package com.rendalin.miiread.ui.adps.shelf

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalin.miiread.R
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.book.BookGroup

/**
 * The row of shelf groups in the shelf's edit bar: the selected books are moved to the group
 * tapped. The group the books already share (the checked one) is drawn solid, the others with
 * a stroke.
 */
class ShelfGroupAllAdapter(private val context: Context) : RecyclerView.Adapter<ShelfGroupAllAdapter.VHolder>() {

    private val groups = mutableListOf<BookGroup>()
    private var checkedGroupId: Long = BookGroup.UNDEFINED
    private var itemClickListener: ((BookGroup) -> Unit)? = null
    private val solidTxtClr = UIDrawableUtil.getBtnTxtSolidClr(context)
    private val strokeTxtClr = UIDrawableUtil.getBtnTxtStrokeClr(context)

    /** Shows [groups], with the group [checkedGroupId] (if among them) marked. */
    fun setBookGroups(groups: List<BookGroup>, checkedGroupId: Long) {
        this.groups.clear()
        this.groups.addAll(groups)
        this.checkedGroupId = checkedGroupId
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (BookGroup) -> Unit) {
        itemClickListener = listener
    }

    fun getItem(position: Int): BookGroup? = groups.getOrNull(position)

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder =
        VHolder(LayoutInflater.from(context).inflate(R.layout.item_book_group, parent, false))

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val group = groups[position]
        val checked = group.gid == checkedGroupId
        holder.textView.text = group.fullName
        holder.textView.background = UIDrawableUtil.getDlgBtnBg(context, !checked)
        holder.textView.setTextColor(if (checked) solidTxtClr else strokeTxtClr)
        holder.textView.setOnClickListener {
            val current = groups.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
            itemClickListener?.invoke(current)
        }
    }

    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: AppCompatTextView = itemView.findViewById(R.id.text)
    }
}
