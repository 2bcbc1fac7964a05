/*
 * Shows the books of one shelf group in a RecyclerView, either as a list or as a three-column
 * grid, and moves books between groups or removes them while in select mode. bindView builds two
 * BookAdapter instances that share the same listeners and asks ShelfPresenter for the shelf. The
 * presenter answers through refreshShelves(books), which fills the current adapter and switches
 * the empty, intro and import views. RxBus2 events drive the edit bar, the selection count,
 * list/grid switching and transcode flags. The edit bar's buttons go through viewEvent, which
 * calls back into the adapter, BookRepo and the presenter.
 */
package com.rendalin.miiread.ui.view.host

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.ItemTouchCallback
import com.rendalin.miiread.databinding.ShelfFragBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.adps.BookAdapter
import com.rendalin.miiread.ui.adps.shelf.ShelfGroupAllAdapter
import com.rendalin.miiread.ui.dlgs.DlgBookDetail
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.presenter.ShelfPresenter
import com.rendalin.miiread.ui.presenter.contract.ShelfContract
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.book.BookReaderAct
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.libads.AdsMgr
import com.briletec.libapparch.data.DataHolder
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.decoration.BottomSpaceDecoration
import com.briletec.libapparch.ui.widget.recyclerview.manager.GridLayoutManagerFixed
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.ColorUtil
import com.briletec.libapputil.NetworkUtil
import com.briletec.libapputil.ScreenUtil
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.UUID

class ShelfFrag : BaseFrag<ShelfPresenter>(), ShelfContract.View {

    /**
     * Starts from AppConf.shelfGroupId and changes only in refreshShelves(groupId); every query,
     * refreshEnable and the intro/import visibility read it.
     */
    private var groupId = AppConf.shelfGroupId

    /**
     * When set, onResume clears the DataHolder entry stored under this key.
     */
    private var curDataKey: String? = null

    /**
     * Both adapters are kept so that switching layout reuses them; shelfAdapter points at
     * whichever one is attached to the RecyclerView.
     */
    private var listAdapter: BookAdapter? = null
    private var gridAdapter: BookAdapter? = null
    internal var shelfAdapter: BookAdapter? = null

    /**
     * initData sets this to "0". Drag is enabled only for "2", and refreshShelves passes its Int
     * value to setShelf, using 0 when it is null.
     */
    private var bookPx: String? = null
    /**
     * Read from the saved bundle under "resumed". When true, onResume clears the loading flags
     * left on books.
     */
    private var resumed = false
    /**
     * Copied from the hosting BaseAct. When true, the first query in bindView does not ask for a
     * network refresh.
     */
    private var isRecreate = false
    private var itemTouchCallback: ItemTouchCallback? = null

    @BindLayout(R.layout.shelf_frag)
    private lateinit var layout: ShelfFragBinding

    override fun initInjector(): ShelfPresenter {
        return ShelfPresenter()
    }

    override fun bindView() {
        super.bindView()
        layout.viewEvent = viewEvent
        initAdapter()
        showLoading()
        layout.recyclerView.addItemDecoration(BottomSpaceDecoration.newInstance(142f))
        // The first argument is true only for a fresh activity that is online and whose group is
        // not 1 or 2. A recreated activity always passes false.
        mPresenter?.queryShelf(!isRecreate && refreshEnable(), groupId)

        val colorStateList = ColorStateList.valueOf(
                SkinMgr.getColor(context(), SkinMgr.ResourcesName.text_default, R.attr.text_default)
        )
        // Tints the all-select checkbox with the skin's default text color.
        CompoundButtonCompat.setButtonTintList(layout.editBar.allSelect, colorStateList)

        /* 分组编辑器背景色 */
        val editorBgColor =
                SkinMgr.getColor(activity, SkinMgr.ResourcesName.text_default, R.attr.text_default)
        val groupEditorBg =
                if (ColorUtil.isColorLight(editorBgColor)) "#cc000000" else "#ccffffff"
        layout.editBar.root.setBackgroundColor(Color.parseColor(groupEditorBg))

        layout.actionImport.background = UIDrawableUtil.getDlgBtnBg(activity, true)
    }

    private fun initAdapter() {
        // Without an activity no adapter is created, and shelfAdapter stays null.
        // toggleAdapterMode then calls this method again instead of swapping.
        val activity = activity() ?: return
        listAdapter = BookAdapter(activity, true, false)
        gridAdapter = BookAdapter(activity, false, false)
        setAdapterListener(listAdapter)
        setAdapterListener(gridAdapter)

        val listMode = AppConf.shelfListMode
        // List mode uses a linear manager and drops the grid spacing. Grid mode uses three spans.
        if (listMode) {
            shelfAdapter = listAdapter
            layout.recyclerView.layoutManager = LinearLayoutManagerFixed(requireContext())
            layout.recyclerView.removeItemDecoration(gridDecoration)
        } else {
            shelfAdapter = gridAdapter
            layout.recyclerView.layoutManager =
                    GridLayoutManagerFixed(requireContext(), 3).apply {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // An ad fills the whole row (3 spans) and a book takes 1, so each
                                // row holds either three books or one ad.
                                return when (gridAdapter?.getItem(position)) {
                                    is BookAdapter.Item.Ad -> {
                                        3
                                    }
                                    else -> {
                                        1
                                    }
                                }

                            }
                        }
                    }
            layout.recyclerView.addItemDecoration(gridDecoration)
        }
        // Passes whether BookRepo holds any shelf book at all, not only books of the current
        // group.
        shelfAdapter?.activate(BookRepo.countShelf() > 0)
        layout.recyclerView.adapter = shelfAdapter

        // 下拉刷新
        initRefreshLayout(layout.refreshLayout)
    }

    override fun bindEvent() {
        // Copies the new transcode flag onto the first shelf book with the same noteUrl and saves
        // it. Later matches are left untouched.
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderTranscodeChange::class.java) {
            val shelf = shelfAdapter?.getShelf() ?: emptyList()
            for (book in shelf) {
                if (book.noteUrl == it.noteUrl) {
                    book.transcodeOn = it.transcodeOn
                    BookRepo.updateShelf(book)
                    break
                }
            }
        }
        RxBus2.subscribe(this, RxBus2Tags.ShelfGroupEditor::class.java) { e ->
            layout.editBar.root.visibility = (if (e.editing) View.VISIBLE else View.GONE)
            if (e.editing) {
                layout.editBar.selectArea.visibility = View.VISIBLE
                layout.editBar.groupArea.visibility = View.GONE
            }
            // A close event leaves select mode only if the adapter is actually in it.
            if (e.close && shelfAdapter?.inSelectMode() == true) {
                shelfAdapter?.exitSelectMode()
            }
        }
        RxBus2.subscribe(this, RxBus2Tags.ShelfGroupSelected::class.java) { e ->
            layout.editBar.allSelect.text =
                    getString(R.string.shelf_select_count, e.selectedCount)
            // The checkbox is checked only when every shown book is selected, e.g. 5 of 5 gives
            // checked and 4 of 5 gives unchecked. The listener is detached during the update so
            // that this programmatic change does not call toggleSelect through viewEvent.
            val shelfSize = shelfAdapter?.getShelf()?.size ?: 0
            layout.editBar.allSelect.setOnCheckedChangeListener(null)
            layout.editBar.allSelect.isChecked = (e.selectedCount == shelfSize)
            layout.editBar.allSelect.setOnCheckedChangeListener(viewEvent)
        }
        RxBus2.subscribe(this, RxBus2Tags.ShelfPageToggle::class.java) {
            // Reads the list/grid flag from AppConf at event time; the event itself carries no
            // mode.
            toggleAdapterMode(AppConf.shelfListMode)
        }
        RxBus2.subscribe(this, RxBus2Tags.ListDividerEnabled::class.java) {
            shelfAdapter?.notifyDataSetChanged()
        }
        layout.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once. The query, the adapter activation, an offline toast
            // and closing MainAct's menu follow without waiting for the result.
            layout.refreshLayout.isRefreshing = false
            mPresenter?.queryShelf(refreshEnable(), groupId)
            shelfAdapter?.activate(BookRepo.countShelf() > 0, true)
            if (!NetworkUtil.isNetWorkAvailable()) {
                this@ShelfFrag.toast(R.string.network_connection_unavailable)
            }
            (activity() as? MainAct)?.closeRevolverMenu()
        }

        itemTouchCallback = ItemTouchCallback()
        // Drag is enabled only when bookPx is "2". With the "0" set in initData, the touch helper
        // is attached but drag stays off.
        itemTouchCallback!!.setDragEnable(bookPx == "2")
        val itemTouchHelper = ItemTouchHelper(itemTouchCallback!!)
        itemTouchHelper.attachToRecyclerView(layout.recyclerView)
    }

    override fun forbidWillRemove(name: String?) {
        // For a null or empty name nothing changes, and the tip keeps whatever visibility and text
        // it had.
        if (!name.isNullOrEmpty()) {
            layout.forbidTips.visibility = View.VISIBLE
            layout.forbidTips.text =
                    "应版权方要求，\"" + name + "\"已执行自动移除处理！"
        }
    }

    override fun couldExitApp(): Boolean {
        // Back handling: the first press only leaves select mode and returns false, and a later
        // press returns true.
        return if (shelfAdapter?.inSelectMode() == true) {
            // 退出编辑模式
            shelfAdapter?.exitSelectMode()
            false
        } else {
            true
        }
    }

    /* 切换 adapter */
    private fun toggleAdapterMode(listMode: Boolean) {
        // If initAdapter never created the adapters, it is tried again. Otherwise the current
        // books move to the other adapter.
        if (shelfAdapter == null) {
            initAdapter()
        } else {
            val books = shelfAdapter?.getShelf() ?: emptyList()
            if (!listMode) {
                shelfAdapter = gridAdapter
                layout.recyclerView.layoutManager =
                        GridLayoutManagerFixed(requireContext(), 3).apply {
                            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int {
                                    return when (gridAdapter?.getItem(position)) {
                                        is BookAdapter.Item.Ad -> {
                                            3
                                        }
                                        else -> {
                                            1
                                        }
                                    }

                                }
                            }
                        }
                layout.recyclerView.addItemDecoration(gridDecoration)
            } else {
                shelfAdapter = listAdapter
                layout.recyclerView.layoutManager = LinearLayoutManagerFixed(requireContext())
                layout.recyclerView.removeItemDecoration(gridDecoration)
            }
            shelfAdapter?.activate(BookRepo.countShelf() > 0)
            layout.recyclerView.adapter = shelfAdapter
            // The books come from the outgoing adapter, so the new layout shows the same list
            // without a new query. This call does not pass bookPx.
            shelfAdapter?.setShelf(books.toMutableList())
        }
    }

    override fun initData() {
        val pxString = "0"
        bookPx = pxString
        // Stays false when the host is not a BaseAct.
        isRecreate = (activity() as? BaseAct<*>)?.isRecreate ?: false
    }

    override fun listShelfRefreshTimeCheck(isInit: Boolean) {
        // Only list mode redraws its rows here; grid mode ignores the call, whatever isInit is.
        if (AppConf.shelfListMode) {
            shelfAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle (first creation) gives false.
        resumed = savedInstanceState?.getBoolean("resumed") ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        savedInstanceState?.putBoolean("isRecreate", true)
        if (resumed) {
            stopBookShelfRefreshAnim()
        }
        // Runs after the loading check, so the stored data is dropped on every resume once a key
        // is set.
        curDataKey?.let { DataHolder.getInstance().cleanData(it) }
    }

    /* 停止刷新动画 */
    private fun stopBookShelfRefreshAnim() {
        // Each book still marked loading is cleared and its row redrawn through refreshBook.
        for (book in shelfAdapter!!.getShelf()) {
            if (book.isLoading) {
                book.isLoading = false
                refreshBook(book.noteUrl)
            }
        }
    }

    override fun refreshBook(noteUrl: String?) {
        // Redraws only the row whose book has this noteUrl.
        shelfAdapter!!.refreshItem(noteUrl)
    }

    override fun refreshError(error: String) {
        // Only the loading indicator changes; the shown shelf is kept.
        hideLoading()
    }

    override fun refreshShelves(books: List<BookShelf>) {
        hideLoading()
        shelfAdapter?.setShelf(books.toMutableList(), bookPx?.toInt() ?: 0)
        if (books.isNotEmpty()) {
            layout.empty.emptyView.visibility = (View.GONE)
        } else {
            layout.empty.emptyIcon.visibility = (View.VISIBLE)
            layout.empty.emptyView.visibility = (View.VISIBLE)
            // For an empty shelf, the message depends on whether any book source exists. With
            // none, both the text and the icon open the import tips; otherwise their click
            // listeners are cleared.
            if (SourceRepo.countSource() != 0) {
                layout.empty.emptyText.setText(R.string.bookshelf_empty)
                layout.empty.emptyText.setOnClickListener(null)
                layout.empty.emptyIcon.setOnClickListener(null)
            } else {
                layout.empty.emptyText.setText(R.string.source_msg_empty)
                val onClickListener = View.OnClickListener {
                    showSourceImportTips()
                }
                layout.empty.emptyText.setOnClickListener(onClickListener)
                layout.empty.emptyIcon.setOnClickListener(onClickListener)
            }
        }
        // For an empty shelf exactly one of these is shown: the intro for groups other than 2, or
        // the import button for group 2. Both are hidden once books exist.
        layout.intro.root.visibility = ((if (books.isNotEmpty() || groupId == 2L) View.INVISIBLE else View.VISIBLE))
        layout.actionImport.visibility = ((if (books.isNotEmpty() || groupId != 2L) View.INVISIBLE else View.VISIBLE))

        layout.emptyArea.visibility = (if (books.isNotEmpty()) View.GONE else View.VISIBLE)
        shelfAdapter!!.notifyDataSetChanged()
    }

    // 刷新书架内容
    override fun refreshShelves(groupId: Long) {
        // -1024 keeps the current group but still re-queries, so refreshShelves(-1024) reloads the
        // group already shown.
        if (this.groupId != groupId && groupId != -1024L) {
            this.groupId = groupId
        }
        // Passes false, so this reload never asks for a network refresh.
        mPresenter?.queryShelf(false, this.groupId)
    }

    /**
     * Shared by the layout's click bindings and the all-select checkbox; bindEvent re-attaches it
     * after syncing the checkbox.
     */
    private val viewEvent: ViewEvent = object : ViewEvent {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (buttonView?.id == R.id.all_select) {
                // Any user change of the checkbox toggles the adapter's selection; the new checked
                // value itself is not read.
                shelfAdapter?.toggleSelect()
            }
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.action_import -> {
                    // Always posts the import event for group 2, the only group in which this
                    // button is shown.
                    RxBus2.post(RxBus2Tags.ShelfImportBook(2L))
                }
                R.id.action_cancel -> {
                    shelfAdapter?.exitSelectMode()
                }
                R.id.action_group -> {
                    val adapter = shelfAdapter
                    if (adapter == null) {
                        toast("书籍分组失败")
                        return
                    }
                    val selectGroup = adapter.getSelectData()
                    if (selectGroup.isEmpty()) {
                        toast("请先选择要分组的书籍")
                        return
                    }
                    // If the repository returns no group list, the action stops without a message.
                    val allGroup = BookRepo.listGroup() ?: return
                    val viewGroup: MutableList<BookGroup> = ArrayList()
                    // Distinct group ids of the selected books, kept in insertion order, so
                    // first() is the group of the first selected book.
                    val groupMap: MutableSet<Long> = LinkedHashSet()
                    for (item in selectGroup) {
                        groupMap.add(item.value.groupId)
                    }
                    // 如果本地分类被选中，则只能永远只有一个分类，或是一个分类也不能有
                    if (groupMap.size > 1 && groupMap.contains(2L)) {
                        toast("本地书籍不能跟其它分类书籍一起分组，请取消勾选本地或其它分类")
                        return
                    }
                    // A group is hidden only when all selected books share one group: from group
                    // 2, groups 0 and 1 are hidden, and from any other single group, group 2 is
                    // hidden. E.g. all selected from {3} lists every group except 2, while
                    // selections from {3, 4} list all groups.
                    allGroup.forEach {
                        if (!(groupMap.size == 1 && (groupMap.first() == 2L && arrayOf(0L, 1L).contains(it.gid) ||
                                        groupMap.first() != 2L && it.gid == 2L))) {
                            viewGroup.add(it)
                        }
                    }
                    layout.editBar.selectArea.visibility = View.GONE
                    layout.editBar.groupArea.visibility = View.VISIBLE
                    val act = context() ?: return
                    layout.editBar.groupList.layoutManager = LinearLayoutManagerFixed(act).apply { orientation = RecyclerView.HORIZONTAL }
                    // The previous decoration is replaced, so offsets do not stack when the bar is
                    // reopened.
                    if (layout.editBar.groupList.itemDecorationCount > 0) {
                        layout.editBar.groupList.removeItemDecorationAt(0)
                    }
                    layout.editBar.groupList.addItemDecoration(GroupEditorDecoration(viewGroup.size))
                    // A single source group is pre-checked. For mixed groups a random id is used,
                    // which is meant to match no group, so none starts checked.
                    val singleGroupId = if (groupMap.size == 1) {
                        groupMap.firstOrNull()
                    } else null
                    val checkGroupId = singleGroupId ?: UUID.randomUUID().hashCode().toLong()
                    val groupsAdapter = ShelfGroupAllAdapter(act).apply {
                        setBookGroups(viewGroup, checkGroupId)

                        // 把选中的书籍移到点击的分组
                        setItemClickListener { group ->
                            for (book in selectGroup.values) {
                                // Each selected book gets the tapped group and is saved. Then the
                                // picker highlights that group, select mode ends and the shelf is
                                // reloaded without a network refresh.
                                book.groupId = group.gid
                                BookRepo.updateShelf(book)
                            }
                            setBookGroups(viewGroup, group.gid)
                            shelfAdapter?.exitSelectMode()
                            mPresenter?.queryShelf(false, groupId)
                        }
                    }
                    layout.editBar.groupList.adapter = groupsAdapter
                }
                R.id.action_group_cancel -> {
                    // Returns the edit bar from the group picker to the selection area.
                    layout.editBar.selectArea.visibility =
                            (View.VISIBLE)
                    layout.editBar.groupArea.visibility =
                            (View.GONE)
                }
                R.id.action_remove -> {
                    val adapter = shelfAdapter
                    if (adapter == null) {
                        toast("书籍删除失败")
                        return
                    }
                    val selectGroup = adapter.getSelectData()
                    if (selectGroup.isEmpty()) {
                        toast("请先选择要删除的书籍")
                        return
                    }
                    // The presenter removes the selection, and the completion callback does
                    // nothing here.
                    mPresenter?.removeShelf(selectGroup) { }
                }
            }
        }
    }

    private fun refreshEnable(): Boolean {
        // A network refresh is allowed only when online and the group is not 1 or 2.
        return NetworkUtil.isNetWorkAvailable() &&
                !arrayOf(1L, 2L).contains(groupId)
    }

    private fun setAdapterListener(adapter: BookAdapter?) {
        if (adapter == null) return
        adapter.run {
            setOnItemLongClickListener { _, _, pos ->
                val item = getShelfItem(adapter, pos) ?: return@setOnItemLongClickListener false
                // Hides the splash ad only when the long press is about to start select mode.
                if (!adapter.inSelectMode()) AdsMgr.splashPlus?.hideSplashView()
                adapter.onSelectClick(item)
                // 总是返回 true，否则点击时会触发 item 的 click 事件
                true
            }
            setOnItemClickListener { _, _, pos ->
                val item = getShelfItem(adapter, pos) ?: return@setOnItemClickListener
                // In select mode a tap toggles the book. Otherwise the reader opens with
                // item.clone().
                if (adapter.inSelectMode()) adapter.onSelectClick(item)
                else {
                    val act = activity() ?: return@setOnItemClickListener
                    BookReaderAct.startThis(act, item.clone())
                }
            }
            setOnItemChildClickListener { _, view, pos ->
                if (adapter.inSelectMode()) return@setOnItemChildClickListener
                val item = getShelfItem(adapter, pos) ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.menu_more -> {
                        if (DlgBookDetail.isShowing) return@setOnItemChildClickListener
                        val act = activity() ?: return@setOnItemChildClickListener
                        DlgBookDetail(act as BaseAct<*>, 1, item).init()
                    }
                }
            }
        }
    }

    private fun getShelfItem(adapter: BookAdapter, pos: Int): BookShelf? {
        return try {
            // Returns null past the end, for non-book items such as ads, and when indexing throws,
            // e.g. pos -1 raises an index error that is caught and becomes null.
            if (pos > adapter.data.lastIndex) return null
            adapter.data[pos].let { if (it is BookAdapter.Item.Shelf) it.bean else null }
        } catch (e: Exception) {
            null
        }
    }

    /* 网格模式下书籍的间距 */
    private val gridDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            // Ads keep zero offsets; only book cells get spacing.
            val pos = parent.getChildAdapterPosition(view)
            when (gridAdapter?.getItem(pos)) {
                is BookAdapter.Item.Ad -> {} //广告不处理
                else -> {
                    // The column comes from the grid's span lookup. Outer columns get 16dp on their
                    // outside edge and the middle column gets 8dp on both sides, e.g. a book in
                    // column 1 gets 8dp left and right.
                    val spanIndex = (parent.layoutManager as? GridLayoutManager)
                            ?.spanSizeLookup?.getSpanIndex(pos, 3) ?: (pos % 3)
                    when (spanIndex) {
                        0 -> {
                            outRect.left = ScreenUtil.dp2px(16)
                        }
                        2 -> {
                            outRect.right = ScreenUtil.dp2px(16)
                        }
                        else -> {
                            outRect.left = ScreenUtil.dp2px(8)
                            outRect.right = ScreenUtil.dp2px(8)
                        }
                    }
                    // 6dp on top and bottom gives 12dp between rows of books.
                    outRect.top = ScreenUtil.dp2px(6)
                    outRect.bottom = ScreenUtil.dp2px(6)
                }
            }
        }
    }

    /**
     * Spaces the horizontal group picker: 20dp before the first chip and 12dp after the last one.
     * groupSize must equal the adapter's item count, since the last chip is found by comparing its
     * position with groupSize - 1. Other sides are reset to 0 because recycled views keep their
     * old offsets. With groupSize 1 the single chip gets both margins.
     */
    class GroupEditorDecoration(
            val groupSize: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = ScreenUtil.dp2px(20)
            } else {
                outRect.left = 0
            }
            if (parent.getChildAdapterPosition(view) == (groupSize - 1)) {
                outRect.right = ScreenUtil.dp2px(12)
            } else {
                outRect.right = 0
            }
        }
    }
}
