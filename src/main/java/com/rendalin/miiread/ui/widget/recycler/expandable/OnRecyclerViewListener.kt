package com.rendalin.miiread.ui.widget.recycler.expandable

import android.view.View

/** The listeners of an expandable list: taps and long presses on a group row or a child row. */
interface OnRecyclerViewListener {

    /**
     * [flatPosition] is the row's position in the shown list; [groupPosition] and
     * [childPosition] index into the adapter's groups and that group's children.
     */
    interface OnItemClickListener {
        fun onGroupItemClick(flatPosition: Int, groupPosition: Int, itemView: View)
        fun onChildItemClick(flatPosition: Int, groupPosition: Int, childPosition: Int, itemView: View)
    }

    interface OnItemLongClickListener {
        fun onGroupItemLongClick(flatPosition: Int, groupPosition: Int, itemView: View)
        fun onChildItemLongClick(flatPosition: Int, groupPosition: Int, childPosition: Int, itemView: View)
    }
}
