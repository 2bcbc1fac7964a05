package com.rendalin.miiread.ui.widget.recycler.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.rendalin.miiread.R

/**
 * A list with a refresh bar and a load-more footer (finder_detail_frag's rf_rv_search_books):
 * [startRefresh] shows the bar and asks the listener for the first page; the adapter's footer asks
 * for the next ones; finishRefresh/finishLoadMore report back.
 */
open class RefreshRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    interface OnLoadListener {
        fun startRefresh()
        fun startLoadMore()
    }

    val recyclerView: RecyclerView
    val header: LinearLayout
    private val progressBar: RefreshProgressBar
    private var loadListener: OnLoadListener? = null

    var isRefreshing = false
        private set

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_refresh_recycler, this, false)
        addView(root)
        recyclerView = root.findViewById(R.id.recycler_view)
        header = root.findViewById(R.id.ll_header)
        progressBar = root.findViewById(R.id.rpb)
    }

    val adapter: RefreshRecyclerViewAdapter?
        get() = recyclerView.adapter as? RefreshRecyclerViewAdapter

    fun setRefreshRecyclerViewAdapter(adapter: RefreshRecyclerViewAdapter, layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter.onLoadMore = { if (!isRefreshing) loadListener?.startLoadMore() }
    }

    fun setLoadListener(listener: OnLoadListener?) {
        loadListener = listener
    }

    fun addHeaderView(view: View) {
        header.addView(view)
    }

    /** Shows the refresh bar and, when [notify], asks the listener for the first page. */
    @JvmOverloads
    fun startRefresh(notify: Boolean = true) {
        isRefreshing = true
        progressBar.isLoading = true
        adapter?.setLoadMoreState(RefreshRecyclerViewAdapter.LOAD_MORE_LOADING)
        if (notify) loadListener?.startRefresh()
    }

    /** The first page is in; [isAll] when there is nothing more. */
    fun finishRefresh(isAll: Boolean) {
        isRefreshing = false
        progressBar.isLoading = false
        adapter?.setLoadMoreState(if (isAll) RefreshRecyclerViewAdapter.LOAD_MORE_NO_MORE else RefreshRecyclerViewAdapter.LOAD_MORE_IDLE)
    }

    /** A next page is in; [isAll] when there is nothing more. */
    fun finishLoadMore(isAll: Boolean) {
        adapter?.setLoadMoreState(if (isAll) RefreshRecyclerViewAdapter.LOAD_MORE_NO_MORE else RefreshRecyclerViewAdapter.LOAD_MORE_IDLE)
    }

    fun refreshError() {
        isRefreshing = false
        progressBar.isLoading = false
        adapter?.setLoadMoreState(RefreshRecyclerViewAdapter.LOAD_MORE_ERROR)
    }

    fun loadMoreError() {
        adapter?.setLoadMoreState(RefreshRecyclerViewAdapter.LOAD_MORE_ERROR)
    }
}
