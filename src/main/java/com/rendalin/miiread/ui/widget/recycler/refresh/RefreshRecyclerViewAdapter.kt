package com.rendalin.miiread.ui.widget.recycler.refresh

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briletec.libapputil.ScreenUtil
import com.rendalin.miiread.R

/**
 * A list adapter with a load-more footer: subclasses give their own rows through the `I` methods
 * (getICount, getIViewType, onCreateIViewHolder, onBindIViewHolder); when [needLoadMore], a footer
 * row follows them that shows the load state and asks for more when it comes into view.
 */
abstract class RefreshRecyclerViewAdapter(needLoadMore: Boolean?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_LOAD_MORE = -1024
        const val LOAD_MORE_IDLE = 0
        const val LOAD_MORE_LOADING = 1
        const val LOAD_MORE_NO_MORE = 2
        const val LOAD_MORE_ERROR = 3
    }

    var needLoadMore: Boolean = needLoadMore ?: false

    /** One of the LOAD_MORE_ states. */
    var loadMoreState: Int = LOAD_MORE_IDLE
        private set

    /** Called when the footer comes into view while more can be loaded, or is tapped after an error. */
    var onLoadMore: (() -> Unit)? = null

    abstract fun getICount(): Int
    abstract fun getIViewType(position: Int): Int
    abstract fun onCreateIViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun onBindIViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    private fun hasFooter(): Boolean = needLoadMore && getICount() > 0

    override fun getItemCount(): Int = getICount() + if (hasFooter()) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (hasFooter() && position == getICount()) VIEW_TYPE_LOAD_MORE else getIViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != VIEW_TYPE_LOAD_MORE) return onCreateIViewHolder(parent, viewType)
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(48))
            gravity = Gravity.CENTER
            textSize = 13f
        }
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != VIEW_TYPE_LOAD_MORE) {
            onBindIViewHolder(holder, position)
            return
        }
        val text = holder.itemView as TextView
        text.setText(
            when (loadMoreState) {
                LOAD_MORE_NO_MORE -> R.string.refresh_no_more
                LOAD_MORE_ERROR -> R.string.refresh_load_error
                else -> R.string.refresh_loading_more
            }
        )
        text.setOnClickListener {
            if (loadMoreState == LOAD_MORE_ERROR) requestLoadMore(holder.itemView)
        }
        if (loadMoreState == LOAD_MORE_IDLE) requestLoadMore(holder.itemView)
    }

    private fun requestLoadMore(view: android.view.View) {
        val listener = onLoadMore ?: return
        loadMoreState = LOAD_MORE_LOADING
        // Not while the list is being laid out.
        view.post {
            notifyFooter()
            listener()
        }
    }

    /** Sets the footer state (LOAD_MORE_IDLE lets the footer ask again). */
    fun setLoadMoreState(state: Int) {
        loadMoreState = state
        notifyFooter()
    }

    private fun notifyFooter() {
        if (hasFooter()) notifyItemChanged(getICount())
    }
}
