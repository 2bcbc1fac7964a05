/*
 * Flattens the groups into one list of header and child rows: each group takes one header position
 * plus its child count while expanded, and collapsed groups are kept as indices in a set. Item
 * count, view type, bind and clicks all go through locate, which walks the groups from the start,
 * so a flat position always maps through the current expand state. A header click flips that
 * state, notifies only its children's range, then calls the listener. The data list itself is
 * never changed here.
 */
package com.rendalin.miiread.ui.adps.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.widget.recycler.expandable.OnRecyclerViewListener
import com.rendalin.miiread.ui.widget.recycler.expandable.ele.RecyclerViewData
import com.briletec.bookread.work.model.SettingChildBean
import com.briletec.bookread.work.model.SettingGrpBean

/**
 * The settings list: each group is a header row followed, while expanded, by its child rows. A
 * click reports the flat adapter position with the group and child indices. Groups start
 * expanded; with [setAlwaysExpandGrp] true a header click no longer collapses its group.
 */
class SettingAdapter(
    private val context: Context,
    private val datas: List<RecyclerViewData<SettingGrpBean, SettingChildBean>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_CHILD = 1
    }

    private var alwaysExpandGrp = false
    /**
     * These are group indices, not flat positions, so collapsing one group never shifts the entry
     * of another.
     */
    private val collapsed = mutableSetOf<Int>()
    private var listener: OnRecyclerViewListener.OnItemClickListener? = null

    class GroupHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    class ChildHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val desc: TextView = view.findViewById(R.id.desc)
        val tip: TextView = view.findViewById(R.id.tip)
        val value: TextView = view.findViewById(R.id.value)
        val check: CheckBox = view.findViewById(R.id.check)
    }

    fun getAllDatas(): List<RecyclerViewData<SettingGrpBean, SettingChildBean>> = datas

    fun setAlwaysExpandGrp(always: Boolean) {
        alwaysExpandGrp = always
        // Forcing expansion clears the set so that every child counts again; setting false later
        // restores nothing, so all groups stay expanded until clicked.
        if (always && collapsed.isNotEmpty()) {
            collapsed.clear()
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(listener: OnRecyclerViewListener.OnItemClickListener?) {
        this.listener = listener
    }

    private fun isExpanded(group: Int) = alwaysExpandGrp || group !in collapsed

    private fun childCount(group: Int) = if (isExpanded(group)) datas[group].childList.size else 0

    /** (group, child) of a flat position; child is -1 for a header row. */
    private fun locate(position: Int): Pair<Int, Int> {
        // Example: with groups of 2 and 3 children, both expanded, position 4 passes header 0 and
        // its 2 children (pos 1), then header 1 (pos 0), giving (1, 0).
        var pos = position
        for (g in datas.indices) {
            if (pos == 0) return Pair(g, -1)
            pos--
            val n = childCount(g)
            if (pos < n) return Pair(g, pos)
            pos -= n
        }
        // Reached only for a position at or past the item count.
        throw IndexOutOfBoundsException("position $position of $itemCount")
    }

    /**
     * Each group adds one header plus its visible children, which means this walks every group on
     * each call.
     */
    override fun getItemCount(): Int = datas.indices.sumOf { 1 + childCount(it) }

    override fun getItemViewType(position: Int): Int =
        if (locate(position).second < 0) TYPE_GROUP else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_GROUP) {
            GroupHolder(inflater.inflate(R.layout.item_setting_grp, parent, false))
        } else {
            ChildHolder(inflater.inflate(R.layout.item_setting_child, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, child) = locate(position)
        if (holder is GroupHolder) {
            holder.title.text = datas[group].groupData.title
            holder.itemView.setOnClickListener { v ->
                val flat = holder.bindingAdapterPosition
                if (flat == RecyclerView.NO_POSITION) return@setOnClickListener
                val (g, _) = locate(flat)
                // With always-expand on, a header click only reports and no rows change.
                if (!alwaysExpandGrp) {
                    val n = datas[g].childList.size
                    if (isExpanded(g)) {
                        collapsed.add(g)
                        // The children sit right after the header, so the range starts at flat +
                        // 1; the set is updated first, so getItemCount already matches when
                        // RecyclerView is notified.
                        notifyItemRangeRemoved(flat + 1, n)
                    } else {
                        collapsed.remove(g)
                        notifyItemRangeInserted(flat + 1, n)
                    }
                }
                // The listener runs after the toggle and sees the new state.
                listener?.onGroupItemClick(flat, g, v)
            }
        } else if (holder is ChildHolder) {
            // child is never -1 here, because locate gives -1 only to header rows, and those get a
            // GroupHolder.
            val bean = datas[group].getChild(child)
            holder.title.text = bean.title
            holder.desc.text = bean.desc
            holder.desc.visibility = if (bean.desc.isBlank()) View.GONE else View.VISIBLE
            holder.tip.text = bean.tip
            holder.tip.visibility = if (bean.tip.isBlank()) View.GONE else View.VISIBLE
            holder.value.text = bean.value
            holder.value.visibility = if (bean.value.isBlank()) View.GONE else View.VISIBLE
            holder.check.visibility = if (bean.isCheckable) View.VISIBLE else View.GONE
            holder.check.isChecked = bean.isChecked
            holder.itemView.setOnClickListener { v ->
                val flat = holder.bindingAdapterPosition
                if (flat == RecyclerView.NO_POSITION) return@setOnClickListener
                // The indices are recomputed from the position at tap time, since collapsing a
                // group above may have moved this row.
                val (g, c) = locate(flat)
                listener?.onChildItemClick(flat, g, c, v)
            }
        }
    }
}
