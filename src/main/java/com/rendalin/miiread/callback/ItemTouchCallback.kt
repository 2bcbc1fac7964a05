package com.rendalin.miiread.callback

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder for a list or grid (ItemTouchHelper): while dragging is enabled a long press
 * picks a row up and every step of the drag goes to [OnItemTouchCallbackListener.onMove]; swiping
 * is off. A grid drags in all four directions, a list up and down.
 */
class ItemTouchCallback : ItemTouchHelper.Callback() {

    interface OnItemTouchCallbackListener {
        fun onSwiped(adapterPosition: Int)
        fun onMove(srcPosition: Int, targetPosition: Int): Boolean
    }

    private var dragEnable = false
    private var listener: OnItemTouchCallbackListener? = null

    fun setDragEnable(enable: Boolean) {
        dragEnable = enable
    }

    fun setOnItemTouchCallbackListener(listener: OnItemTouchCallbackListener?) {
        this.listener = listener
    }

    override fun isLongPressDragEnabled(): Boolean = dragEnable

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager)
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        else ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        return listener?.onMove(from, to) ?: false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener?.onSwiped(viewHolder.bindingAdapterPosition)
    }
}
