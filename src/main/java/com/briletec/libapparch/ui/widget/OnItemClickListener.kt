package com.briletec.libapparch.ui.widget

import android.view.View

/**
 * Every callback has a default body, so implementers override only the events they handle.
 */
interface OnItemClickListener {
    /**
     * 单击控件回调，默认是整个条目
     *
     * @param view view
     * @param adapterPosition 所属view索引对应的adapter中条目的position
     * @see [RecyclerView.ViewHolder.getAdapterPosition]
     */
    fun onClick(view: View?, adapterPosition: Int) {
    }

    /**
     * 控件触发长按回调，默认是整个条目
     *
     * @param view view
     * @param adapterPosition 所属view索引对应的adapter中条目的position
     * @see [RecyclerView.ViewHolder.getAdapterPosition]
     * @return 长按操作已处理，返回true，否则返回false
     */
    fun onLongClick(view: View?, adapterPosition: Int): Boolean {
        // By default a long press is reported as not handled.
        return false
    }

    /**
     * 设置了在相应条目上层的子控件的点击回调
     *
     * @param view view
     * @param adapterPosition 所属view索引对应的adapter中条目的position
     * @see [RecyclerView.ViewHolder.getAdapterPosition]
     */
    fun onChildClick(view: View?, adapterPosition: Int) {


    }

}
