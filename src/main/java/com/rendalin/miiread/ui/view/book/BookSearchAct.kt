/*
 * Runs the book search screen, which switches between a panel of past searches and a result list.
 * Typing stores the trimmed key in the view model, refreshes history and stops any running search.
 * Submitting hides the history, clears the results, loads the shelf list into the adapter and,
 * after 300 ms, shows the load controls and starts the search. The showHistory flag is shared
 * across the lifecycle: focus changes and initView set it, onPause saves the panel's real state,
 * and onResume puts it back. initArgs must fill vmodel.searchKey before initView reads it.
 */
package com.rendalin.miiread.ui.view.book

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rendalin.miiread.R
import com.rendalin.miiread.data.vmodel.BookSearchVModel
import com.rendalin.miiread.databinding.BookSearchActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.BookAdapter
import com.rendalin.miiread.ui.adps.BookSearchLogsAdapter
import com.rendalin.miiread.ui.dlgs.DlgBookDetail
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.view.KanbanImpl
import com.rendalin.miiread.ui.view.helper.SearchViewHelper
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.book.BookSearchLogs
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.decoration.BottomSpaceDecoration
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.NetworkUtil

class BookSearchAct : BaseAct<IPresenter>(), KanbanImpl {
    override fun getLayout(): View = binding.root

    companion object {
        /**
         * A null key still goes into the extra; initArgs then leaves the key empty, so the screen
         * opens on the history panel.
         */
        fun start(context: Context, searchKey: String? = null) {
            val intent = Intent(context, BookSearchAct::class.java)
            intent.putExtra("searchKey", searchKey)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { BookSearchActBinding.inflate(layoutInflater) }
    /**
     * Gives other code in the module the same lazily inflated binding.
     */
    internal val layout_2: BookSearchActBinding get() = binding
    internal val vmodel: BookSearchVModel by lazy { ViewModelProvider(this)[BookSearchVModel::class.java] }
    internal val searchAdapter by lazy { BookAdapter(this) }
    /**
     * Whether the history panel should be visible; openOrCloseHistory applies it.
     */
    private var showHistory = false

    private val viewEvent = object : ViewEvent {
        override fun onClick(v: View?) {
            when (v?.id) {
                // Stops any search that is running, then submits the current query text again.
                R.id.search_text -> {
                    vmodel.stopSearch()
                    onQueryTextSubmit(binding.appbar.searchView.query.toString())
                }

                R.id.load_control -> vmodel.stopSearch()
                R.id.history_clear -> vmodel.removeHistory()
            }
        }

        // Reacts only to the search box; any exception inside is swallowed.
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (v?.id == R.id.search_view) {
                try {
                    showHistory = hasFocus
                    // Leaving the search box with an empty key closes the screen. The panel update
                    // below still runs after finish.
                    if (!hasFocus && vmodel.searchKey.isEmpty()) {
                        finish()
                    }
                    if (showHistory) {
                        vmodel.stopSearch()
                    }
                    openOrCloseHistory(showHistory)
                } catch (t: Exception) {
                }
            }
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            try {
                // A null text becomes an empty key.
                vmodel.searchKey = newText?.trim()?.toString() ?: ""
                vmodel.refreshHistory()
                vmodel.stopSearch()
                openOrCloseHistory(true)
            } catch (t: Exception) {
            }
            // Returning false leaves the SearchView's own handling in place.
            return false
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            // The network check comes first, so an offline submit leaves the panel and results as
            // they were.
            if (!NetworkUtil.isNetWorkAvailable()) {
                toast(R.string.network_error)
                return false
            }
            var searchKey = query?.trim()?.toString() ?: ""
            try {
                // more than two space-separated parts: drop the spaces
                if (searchKey.split(" ").size > 2) {
                    // Trimming happens before the split, so only inner spaces count. For example,
                    // "a b c" gives 3 parts and becomes "abc", and "a  b" also gives 3 parts (one
                    // empty) and becomes "ab", while "a b" keeps its space.
                    searchKey = searchKey.replace(" ", "")
                }
                if (searchKey.isEmpty()) {
                    return false
                }
                openOrCloseHistory(false)
                vmodel.searchKey = searchKey
                vmodel.refreshHistory(true)
                // The results are cleared and the shelf list is reloaded before the search starts,
                // so the adapter has the current shelf beans to match against.
                searchAdapter.clearData(true)
                vmodel.reloadShelves()
                searchAdapter.setShelf(vmodel.shelfBeans)
                // The no-argument Handler posts to the current thread's looper. The 300 ms delay
                // holds back the progress views and the search start until after the panel switch.
                Handler().postDelayed({
                    binding.loadControl.isVisible = true
                    binding.loadProgress.isVisible = true
                    vmodel.startSearch()
                }, 300L)
            } catch (t: Exception) {
            }
            return false
        }
    }

    /**
     * A null list is treated as empty. The first emission builds the adapter and a wrapping row
     * Flexbox layout; later emissions only swap in new data.
     */
    private val historyObserver = Observer<List<BookSearchLogs>?> {
        val data = it ?: emptyList()
        binding.historyList.adapter?.let { adp ->
            (adp as BookSearchLogsAdapter).setNewInstance(data.toMutableList())
        }
        if (binding.historyList.adapter == null) {
            BookSearchLogsAdapter(data.toMutableList()).let {
                binding.historyList.adapter = it
                binding.historyList.layoutManager =
                    FlexboxLayoutManager(context).also { fl ->
                        fl.flexDirection = FlexDirection.ROW
                        fl.flexWrap = FlexWrap.WRAP
                    }
                it.setOnItemClickListener { _, _, position ->
                    val item = it.getItem(position)
                    // Passing true submits the query, so tapping a history entry runs
                    // onQueryTextSubmit.
                    binding.appbar.searchView.setQuery(item.content, true)
                }
                it.setOnItemLongClickListener { _, _, position ->
                    val item = it.getItem(position)
                    // A long press removes only that entry and consumes the event.
                    vmodel.removeHistory(item)
                    return@setOnItemLongClickListener true
                }
            }
        }
        // Invisible rather than gone, so the clear button keeps its place in the layout.
        binding.historyClear.isInvisible = data.isEmpty()
    }

    /**
     * Locks on the activity instance and returns null for ad rows, out-of-range positions and any
     * exception. For example, with 5 items, position 5 is past lastIndex 4 and gives null, while
     * -1 throws inside the try and also gives null.
     */
    @Synchronized
    private fun itemAt(position: Int): BookAdapter.Item? {
        return try {
            if (position > searchAdapter.data.lastIndex) {
                return null
            }
            when (val item = searchAdapter.data[position]) {
                is BookAdapter.Item.Ad -> null
                else -> item
            }
        } catch (ex: Exception) {
            null
        }
    }

    private fun initAdapter() {
        setAdapterListener()
        binding.recyclerView.layoutManager = LinearLayoutManagerFixed(this)
        binding.recyclerView.adapter = searchAdapter
        binding.recyclerView.addItemDecoration(
            BottomSpaceDecoration.newInstance(
                context, R.dimen.list_view_bottom
            )
        )
        // Glide image loads pause while the list scrolls and resume when it is idle. The
        // destroyed/finishing check is needed because Glide.with rejects a destroyed activity.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!isDestroyed && !isFinishing) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(this@BookSearchAct).resumeRequests()
                    } else {
                        Glide.with(this@BookSearchAct).pauseRequests()
                    }
                }
            }
        })
    }

    /**
     * Acts only on a real change of state, so calling it twice with true does not clear the
     * results twice. Opening clears the results and the forbid tips; closing only swaps the views
     * back.
     */
    private fun openOrCloseHistory(isHistory: Boolean) {
        if (isHistory) {
            if (binding.historyArea.visibility != View.VISIBLE) {
                binding.historyArea.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.INVISIBLE
                searchAdapter.clearData()
                binding.forbidTips.text = null
                binding.forbidTips.visibility = View.GONE
            }
        } else if (binding.historyArea.visibility == View.VISIBLE) {
            binding.historyArea.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun setAdapterListener() {
        // Every listener here clears focus and hides the keyboard first. A shelf row opens the
        // reader with a clone of its bean. A search row opens the detail dialog unless one is
        // already showing.
        searchAdapter.setOnItemClickListener { _, _, position ->
            val item = itemAt(position) ?: return@setOnItemClickListener
            binding.appbar.searchView.clearFocus()
            SoftInputUtil.hideIMM(this@BookSearchAct.currentFocus)
            when (item) {
                is BookAdapter.Item.Shelf -> {
                    BookReaderAct.startThis(this@BookSearchAct, item.bean.clone())
                }

                is BookAdapter.Item.Search -> {
                    if (!DlgBookDetail.isShowing) {
                        DlgBookDetail(this@BookSearchAct, 2, item.bean).init()
                    }
                }

                else -> {}
            }
        }

        // Only the menu_more child of a shelf row does anything.
        searchAdapter.setOnItemChildClickListener { _, view, position ->
            val item = itemAt(position) ?: return@setOnItemChildClickListener
            binding.appbar.searchView.clearFocus()
            SoftInputUtil.hideIMM(this@BookSearchAct.currentFocus)
            when (item) {
                is BookAdapter.Item.Shelf -> {
                    when (view.id) {
                        R.id.menu_more -> {
                            if (!DlgBookDetail.isShowing) {
                                DlgBookDetail(this@BookSearchAct, 1, item.bean).init()
                            }
                        }
                    }
                }

                is BookAdapter.Item.Search -> {}
                else -> {}
            }
        }

        // Returns false when there is no usable item, so the press is not consumed. Otherwise it
        // returns true even for search rows.
        searchAdapter.setOnItemLongClickListener { _, _, position ->
            val item = itemAt(position) ?: return@setOnItemLongClickListener false
            binding.appbar.searchView.clearFocus()
            SoftInputUtil.hideIMM(this@BookSearchAct.currentFocus)
            when (item) {
                is BookAdapter.Item.Shelf -> {
                    if (!DlgBookDetail.isShowing) {
                        DlgBookDetail(this@BookSearchAct, 1, item.bean).init()
                    }
                }

                is BookAdapter.Item.Search -> {}
                else -> {}
            }
            true
        }
    }

    /**
     * If the bundle or the key is missing, the view model's current key stays as it is.
     */
    override fun initArgs(bundle: Bundle?) {
        bundle?.let {
            it.getString("searchKey")?.let { key ->
                vmodel.searchKey = key.trim().toString()
            }
        }
    }

    override fun initEvent() {
        // When the reader changes a book's transcode setting, the first shelf entry with the same
        // noteUrl takes the new flag and is saved through BookRepo. onDestroy ends the
        // subscription.
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderTranscodeChange::class.java) {
            for (shelf in searchAdapter.getShelf()) {
                if (shelf.noteUrl == it.noteUrl) {
                    shelf.transcodeOn = it.transcodeOn
                    BookRepo.updateShelf(shelf)
                    break
                }
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarView(binding.appbar.statusBar)
        mImmersionBar.init()
    }

    override fun initView() {
        super.initView()
        binding.lifecycleOwner = this
        binding.viewEvent = viewEvent
        initToolbar(binding.appbar.toolbar)
        binding.appbar.searchView.queryHint = resources.getString(R.string.search_book_key)
        binding.appbar.searchView.onActionViewExpanded()
        SearchViewHelper.init(context, binding.appbar.searchView)
        // One viewEvent object serves as both the query listener and the focus listener.
        binding.appbar.searchView.setOnQueryTextListener(viewEvent)
        binding.appbar.searchView.setOnFocusChangeListener(viewEvent)
        initAdapter()
        val widgetClr = SkinMgr.getColor(
            this@BookSearchAct,
            SkinMgr.ResourcesName.toolbar_widget,
            R.attr.toolbar_widget
        )
        binding.loadProgress.indeterminateDrawable.setColorFilter(widgetClr, PorterDuff.Mode.SRC_IN)
        // With no skin resources the button gets a drawn background; otherwise only its icon tint
        // is set.
        if (SkinMgr.skinResources() == null) {
            binding.loadControl.background = UIDrawableUtil.getFloatBtnBg(context)
        } else {
            val clr = UIDrawableUtil.getReadBottomMenuFabItemTintClr(context)
            ImageViewCompat.setImageTintList(binding.loadControl, ColorStateList.valueOf(clr))
        }
        // The order matters here: the search listener must be attached before setQuery below
        // submits the key and starts a search.
        vmodel.historyData.observe(this, historyObserver)
        vmodel.initSearch(onSearchListener)
        // An empty key opens history; any other key is put in the box and submitted right away.
        showHistory = vmodel.searchKey.isEmpty()
        openOrCloseHistory(showHistory)
        if (showHistory) {
            vmodel.refreshHistory()
        } else {
            binding.appbar.searchView.setQuery(vmodel.searchKey, true)
        }
    }

    override fun onDestroy() {
        // The search is torn down before the bus subscription is dropped and the base class cleans
        // up.
        vmodel.destroySearch()
        RxBus2.unsubscribe(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Saves the panel's real visibility, which may differ from the flag after submits or
        // result changes.
        showHistory = binding.historyArea.visibility == View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Puts back the state saved in onPause; if the panel is already showing, this does
        // nothing.
        openOrCloseHistory(showHistory)
    }

    override fun onStop() {
        super.onStop()
        // Stops the search whenever the screen is no longer visible.
        vmodel.stopSearch()
    }

    /**
     * Holds a reference to this activity and is handed to vmodel.initSearch in initView.
     */
    private val onSearchListener = SearchResultListener(this)
}
