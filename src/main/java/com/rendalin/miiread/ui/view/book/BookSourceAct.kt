/*
 * Lists the sources found for one shelved book and lets the user pick one, either to switch the
 * book's source or, in cover mode, to choose a cover. The caller passes the book through
 * DataHolder in start. initArgs reads it back, and initView sets up the toolbar and the search
 * view model. loadFromDb then fills the list from stored search records and falls back to a
 * pull-to-refresh network search when there are none. Search results come in through
 * onSearchListener and are merged by tag in setAdapter, which also saves newly seen sources.
 * Tapping a row posts an RxBus2 event and closes the screen.
 */
package com.rendalin.miiread.ui.view.book

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rendalin.miiread.R
import com.rendalin.miiread.data.repo.BookSearchRepo
import com.rendalin.miiread.data.vmodel.BookSourceVModel
import com.rendalin.miiread.databinding.BookSourceActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.source.BookSourceAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.UpLastChapterModel
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.conf.ConfForbidBook
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.work.SourceMgr
import com.briletec.libapparch.data.DataHolder
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.manager.GridLayoutManagerFixed
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.ToastUtil

class BookSourceAct : BaseAct<IPresenter>() {

    companion object {
        /**
         * DataHolder key for the shelf book; it is not used as an intent extra.
         */
        const val ARG_BEAN = "BookSourceAct_ARG_BEAN"
        const val ARG_CHANGE_COVER = "BookSourceAct_ARG__CHANGE_COVER"

        // 书籍对象通过 DataHolder 传递
        fun start(context: Context, bookShelf: BookShelf, changeCover: Boolean = false) {
            // Only changeCover travels in the intent. It switches the list to a four-column grid
            // and makes a pick post a cover-change event instead of a source change.
            val intent = Intent(context, BookSourceAct::class.java)
            intent.putExtra(ARG_CHANGE_COVER, changeCover)
            DataHolder.getInstance().putData(ARG_BEAN, bookShelf)
            context.startActivity(intent)
        }
    }

    /**
     * Null when DataHolder holds no BookShelf under ARG_BEAN; initView dereferences it with !!, so
     * the screen must be opened through start.
     */
    private var bookShelf: BookShelf? = null
    private var adapter: BookSourceAdapter? = null
    private var changeCover: Boolean = false
    private var initCount: Int = 0
    private val binding: BookSourceActBinding by lazy { BookSourceActBinding.inflate(layoutInflater) }
    private val vmodel: BookSourceVModel by lazy { ViewModelProvider(this)[BookSourceVModel::class.java] }

    /**
     * Callbacks may arrive off the main thread, so each one returns early once the activity is
     * finishing and touches views only inside runOnUiThread. Duplicates are not filtered here;
     * setAdapter merges results by tag.
     */
    private val onSearchListener = object : BookSearchRepo.OnSearchListener {
        override fun reset() = Unit

        // Re-enables pull-to-refresh, which researchBook disabled, and hides the stop button and
        // spinner; refreshFinish does the same.
        override fun loadMoreFinish(success: Boolean) {
            if (isFinishing) return
            runOnUiThread {
                binding.refreshLayout.setEnableRefresh(true)
                binding.loadControl.visibility = View.GONE
                binding.loadProgress.visibility = View.GONE
            }
        }

        // forbidList is not used; each batch goes to setAdapter without append, so it is merged by
        // tag and new tags are saved.
        override fun loadMoreSearchBook(list: List<BookSearch>, forbidList: List<ConfForbidBook.Book>) {
            if (isFinishing) return
            runOnUiThread {
                setAdapter(list)
            }
        }

        override fun getItemCount(): Int = 0

        override fun refreshFinish(success: Boolean) {
            if (isFinishing) return
            runOnUiThread {
                binding.refreshLayout.setEnableRefresh(true)
                binding.loadControl.visibility = View.GONE
                binding.loadProgress.visibility = View.GONE
            }
        }

        override fun searchBookError(root: Boolean) {
            if (isFinishing) return
            runOnUiThread {
                vmodel.stopSearch()
            }
        }

        override fun checkIsExist(bean: BookSearch): Boolean = false
    }

    /**
     * load_control is the button shown while a search or chapter update runs; tapping it stops the
     * search.
     */
    private val viewEvent = object : ViewEvent {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.load_control -> {
                    vmodel.stopSearch()
                }
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarView(binding.appbar.statusBar)
        mImmersionBar.init()
    }

    override fun getLayout(): View {
        return binding.root
    }

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        // A missing extra or null bundle falls back to false, which is normal source-switch mode.
        changeCover = bundle?.getBoolean(ARG_CHANGE_COVER) ?: false
        // The safe cast yields null when nothing, or something other than a BookShelf, is stored
        // under the key.
        bookShelf = DataHolder.getInstance().getData(ARG_BEAN) as? BookShelf
    }

    override fun initEvent() {
        super.initEvent()
        // 更新结束，隐藏进度
        RxBus2.subscribe(this, RxBus2Tags.BookSourceUpdateFinish::class.java) {
            binding.loadControl.visibility = View.GONE
            binding.loadProgress.visibility = View.GONE
        }
        // 最新章节更新
        RxBus2.subscribe(this, RxBus2Tags.BookSourceUpdateItem::class.java) {
            // Runs a linear scan for the row whose tag matches the event. Its lastChapter is
            // written and that single row redrawn only when the value changed, and the scan stops
            // at the first match. The adapter is dereferenced with !!, so the event is expected
            // only after setAdapter has created it.
            val itemCount = adapter!!.itemCount
            for (index in 0 until itemCount) {
                val source = adapter!!.getItem(index)
                if (source.tag == it.bookSearch.tag) {
                    if (source.lastChapter != it.bookSearch.lastChapter) {
                        source.lastChapter = it.bookSearch.lastChapter
                        adapter!!.notifyItemChanged(index)
                    }
                    break
                }
            }
        }
    }

    override fun initView() {
        // The title reads as name plus author in full-width brackets, with 未知 when the author is
        // null.
        binding.lifecycleOwner = this
        binding.viewEvent = viewEvent
        // 初始化toolbar
        initToolbar(binding.appbar.toolbar)
        // 配置书籍信息
        binding.appbar.title.text =
            "${bookShelf?.bookInfo?.name}（${bookShelf?.bookInfo?.author ?: "未知"}）"
        // menuText holds the source count set in setAdapter and is display-only.
        binding.appbar.menuText.isClickable = false

        // 刷新 loading 图标
        val toolBarWidgetClr = SkinMgr.getColor(
            this,
            SkinMgr.ResourcesName.toolbar_widget,
            R.attr.toolbar_widget
        )
        // SRC_IN recolours the spinner with the skin's toolbar widget colour.
        binding.loadProgress.indeterminateDrawable.setColorFilter(
            toolBarWidgetClr,
            PorterDuff.Mode.SRC_IN
        )
        // With no skin loaded the stop button gets the default floating background; with a skin,
        // only its icon is tinted.
        if (SkinMgr.skinResources() == null) {
            binding.loadControl.background = UIDrawableUtil.getFloatBtnBg(context)
        } else {
            val tintClr = UIDrawableUtil.getReadBottomMenuFabItemTintClr(context)
            ImageViewCompat.setImageTintList(binding.loadControl, ColorStateList.valueOf(tintClr))
        }

        // 配置搜索信息
        vmodel.searchKey = bookShelf?.bookInfo?.name ?: ""
        // Throws if bookShelf is null.
        vmodel.shelfBeans.add(bookShelf!!)
        // 初始化搜索引擎
        vmodel.initSearch(onSearchListener)

        // 下拉刷新时重新搜索
        binding.refreshLayout.setOnRefreshListener {
            // The header collapses at once; progress is shown by loadProgress instead, and
            // researchBook keeps refresh disabled until a finish callback re-enables it.
            binding.refreshLayout.finishRefresh()
            researchBook()
        }
        // 首次进来,加载一次数据库
        loadFromDb()
    }

    /**
     * Runs on a background task. Stored results are keyed by tag, so a later record with the same
     * tag replaces an earlier one. A record is kept only if some enabled source's bookSourceUrl
     * equals its tag. The sources are walked backward so removeAt never shifts an unvisited index,
     * which leaves bsList in reverse source order. Example: enabled sources A, B, C with records
     * for A and C give bsList [C, A].
     */
    private fun loadFromDb() {
        RxUtil.asyncTask {
            val searchList = LinkedHashMap<String, BookSearch>()
            (BookRepo.listSearch(
                bookShelf?.bookInfo?.name,
                bookShelf?.bookInfo?.author
            ) ?: emptyList()).forEach {
                // Every stored record must have a non-null tag.
                searchList[it.tag!!] = it
            }
            // With no stored results, autoRefresh fires the refresh listener, which starts a
            // network search.
            if (searchList.isEmpty()) {
                runOnUiThread { binding.refreshLayout.autoRefresh() }
                return@asyncTask
            }
            val localTags = searchList.keys.toList()
            val bsList = ArrayList<BookSearch>()
            val local = ArrayList<SourceMbs>()
            val allSources = ArrayList<SourceMbs>()
            allSources.addAll(SourceMgr.listEnable() ?: emptyList())

            // 取出已有搜索记录的书源
            for (index in allSources.lastIndex downTo 0) {
                val sourceMbs = allSources[index]
                val localTag = sourceMbs.bookSourceUrl
                if (localTag in localTags) {
                    local.add(sourceMbs)
                    allSources.removeAt(index)
                    bsList.add(searchList[localTag]!!)
                }
            }
            // 少于5个源时的处理
            if (bsList.size < 5) {
                if (bsList.isEmpty()) {
                    runOnUiThread { binding.refreshLayout.autoRefresh() }
                } else {
                    runOnUiThread {
                        ToastUtil.show("该书搜索源较少，可稍后尝试下拉刷新获取")
                    }
                }
            }
            if (bsList.isNotEmpty()) {
                // 更新model
                bsList.forEach {
                    // Marks the row whose tag equals the shelf book's current source.
                    it.currentSource = it.tag == bookShelf?.tag
                }
                initCount = bsList.size
                runOnUiThread {
                    // append=true adds the rows to the current list without the tag merge or
                    // saving, since they came from the database.
                    setAdapter(bsList, true)
                }
            }
            // In cover mode the latest chapters are not refreshed. Otherwise the spinner stays
            // visible until BookSourceUpdateFinish hides it or the stop button is tapped.
            if (!changeCover && local.isNotEmpty()) {
                // 开始最新章节网络请求
                runOnUiThread {
                    binding.loadControl.visibility = View.VISIBLE
                    binding.loadProgress.visibility = View.VISIBLE
                }
                if (bsList.isNotEmpty()) {
                    UpLastChapterModel.getInstance().startUpdate(bsList)
                }
            }
        }
    }

    /**
     * forbidSources is passed through to the view model; the only shown call uses the default
     * null. Refresh is disabled so a second pull cannot start while this search runs.
     */
    private fun researchBook(forbidSources: List<SourceMbs>? = null) {
        runOnUiThread {
            binding.refreshLayout.setEnableRefresh(false)
            binding.loadControl.visibility = View.VISIBLE
            binding.loadProgress.visibility = View.VISIBLE
        }
        vmodel.startSearch(forbidSources)
    }

    /**
     * Synchronized on the activity, so two calls never interleave their read-merge-write of the
     * adapter list.
     */
    @Synchronized
    private fun setAdapter(list: List<BookSearch>, append: Boolean = false) {
        val beforeList = (binding.sourceList.adapter as? BookSourceAdapter)?.data ?: ArrayList()
        // Merge path. Results whose name or author differ from the shelf book, or that have no
        // tag, are dropped. Existing tags are replaced in place, and new tags are appended and
        // saved. Example: current rows [A, B] with incoming [B', C] give [A, B', C] and save only
        // [C].
        val newList = if (!append) {
            val beforeMap = LinkedHashMap<String, BookSearch>()
            beforeList.forEach { beforeMap[it.tag!!] = it }
            val saveList = ArrayList<BookSearch>()
            list.forEach {
                // 避免缓存的不同书影响
                if (it.name == bookShelf?.bookInfo?.name && it.author == bookShelf?.bookInfo?.author) {
                    if (!it.tag.isNullOrEmpty()) {
                        it.currentSource = it.tag == bookShelf?.tag
                        if (it.tag!! !in beforeMap) {
                            saveList.add(it)
                        }
                        beforeMap[it.tag!!] = it
                    }
                }
            }
            val mergedList = beforeMap.values.toMutableList()
            if (saveList.isNotEmpty()) BookRepo.saveSearch(saveList)
            mergedList
        } else {
            // Appends straight into the adapter's current data list, then hands that same list
            // back below.
            beforeList.apply { addAll(list) }
        }
        // For example, 12 rows show as 12个源.
        binding.appbar.menuText.text = "${newList.size}个源"
        // The first call creates the adapter, layout manager and listeners; later calls only
        // replace the data.
        if (adapter != null) {
            adapter!!.setNewInstance(newList)
        } else {
            adapter = BookSourceAdapter(newList, changeCover)
            binding.sourceList.adapter = adapter!!
            binding.sourceList.layoutManager =
                if (changeCover) {
                    GridLayoutManagerFixed(context, 4)
                } else {
                    LinearLayoutManagerFixed(context)
                }
            // Glide requests pause during scrolling or flinging and resume once the list is idle.
            binding.sourceList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (this@BookSourceAct.isFinishing) return
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(this@BookSourceAct).resumeRequests()
                    } else {
                        Glide.with(this@BookSourceAct).pauseRequests()
                    }
                }
            })
            // Posts the chosen BookSearch on RxBus2 and closes the screen, so each pick ends this
            // screen.
            adapter!!.setOnItemClickListener { _, _, position ->
                adapter!!.getItem(position).let {
                    if (changeCover) {
                        RxBus2.post(RxBus2Tags.BookSourceChangeCover(it))
                    } else {
                        RxBus2.post(RxBus2Tags.BookSourceChange(it))
                    }
                }
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Drops every RxBus2 subscription made with this activity and tears down the search engine
        // that initView started.
        RxBus2.unsubscribe(this)
        vmodel.destroySearch()
        super.onDestroy()
    }
}
