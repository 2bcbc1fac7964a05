/*
 * Shows a finder list of grouped items, with an optional embedded web page and link bar above it.
 * The presenter's items arrive through updateUI, which keeps a full copy in dataBak and passes
 * them to setAdapter. setAdapter drops the children of folded groups, updates the header bar and
 * loads the result into one adapter that is built on the first call. Fold, suggestion and web page
 * switches are stored in AppConf, so each click handler flips a flag and then rebinds the rows or
 * rebuilds the list from dataBak. Bus events reset the web page state, and canGoBack reads that
 * state.
 */
package com.rendalin.miiread.ui.view.host

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.webkit.CookieManager

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat

import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.FinderFragBinding
import com.rendalin.miiread.databinding.MenuBookFinderBinding
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.adps.finder.FinderAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.ItemFinder
import com.rendalin.miiread.ui.presenter.FinderPresenter
import com.rendalin.miiread.ui.presenter.contract.FinderContract
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.book.FinderDetailAct
import com.rendalin.miiread.ui.view.helper.WebViewHelper
import com.rendalin.miiread.ui.view.popup.MenuPopup
import com.rendalin.miiread.ui.view.source.SourceReferAct
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SoftUtil
import com.briletec.bookread.work.model.FinderChild
import com.briletec.bookread.work.model.FinderGroup
import com.briletec.bookread.work.model.FinderRefer
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.decoration.BottomSpaceDecoration
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.ScreenUtil

class FinderFrag : BaseFrag<FinderPresenter>(), FinderContract.View<FinderGroup, FinderChild> {

    /**
     * Declared lateinit, so reading it before the binding is assigned throws
     * UninitializedPropertyAccessException; bindEvent, bindView and setAdapter all read it.
     */
    @BindLayout(R.layout.finder_frag)
    lateinit var layout: FinderFragBinding

    /**
     * 记录原始列表
     */
    private val dataBak: MutableList<ItemFinder> = ArrayList()

    /**
     * 是否展示推荐源，否则展示我的源
     */
    private var showReferArea = true

    /**
     * 推荐源组是否收缩
     */
    private var showReferFold = false

    /**
     * 用户源组是否收缩
     */
    private var showSourceFold = false

    /**
     * 用户源分组起始位置
     */
    private var showSourcePos = -1

    /**
     * Set back to null on every ReferMasterRefresh, and canGoBack returns false while it is null.
     */
    var firstLoadUrl: String? = null
    /**
     * Set from AppConf.referMasterUrl on each refresh; link_jump uses it first and falls back to
     * AppConf.referMasterUrl.
     */
    var currentUrl: String? = null

    override fun bindEvent() {
        super.bindEvent()
        val activity = activity
        if (activity is MainAct) {
            // View.setOnScrollChangeListener needs API 23, and the scroll only closes the menu
            // when the host is MainAct.
            if (Build.VERSION.SDK_INT >= 23) {
                layout.refreshLayout.setOnScrollChangeListener { _, _, _, _, _ ->
                    activity.closeRevolverMenu()
                }
            }
        }
        // A divider setting change only rebinds the existing rows, without refiltering.
        RxBus2.subscribe(this, RxBus2Tags.ListDividerEnabled::class.java) {
            layout.finderList.adapter?.notifyDataSetChanged()
        }
        // A refresh reloads the page from the configured URL and loads an empty string if that URL
        // is null.
        RxBus2.subscribe(this, RxBus2Tags.ReferMasterRefresh::class.java) {
            currentUrl = AppConf.referMasterUrl
            firstLoadUrl = null
            layout.referMaster.loadUrl(currentUrl ?: "")
            layout.referMaster.isVisible = AppConf.referMasterOn
            layout.bottomShadow.isVisible = AppConf.referMasterOn
            // The floating button depends only on whether a URL exists, not on referMasterOn, so
            // it stays available to turn the page back on.
            layout.fabMaster.isVisible = !currentUrl.isNullOrEmpty()
            layout.linkBar.root.isVisible = AppConf.referMasterOn
            layout.linkBar.linkIcon1.isVisible = false
            layout.linkBar.linkAddr.text = if (currentUrl.isNullOrEmpty()) "页面加载中..." else currentUrl
            // The adapter is null until setAdapter first runs; in that case setAdapter passes the
            // URL into the new adapter itself.
            layout.finderList.adapter?.let {
                (it as FinderAdapter).referMaster = currentUrl
                it.notifyDataSetChanged()
            }
        }
        // Posting right after subscribing sends the initial web page setup through the same
        // handler as later refreshes.
        RxBus2.post(RxBus2Tags.ReferMasterRefresh())
    }

    override fun bindView() {
        super.bindView()
        layout.setViewEvent(viewEvent)
        initRefreshLayout(layout.refreshLayout)
        // The spinner is cleared at once, not when the new data arrives.
        layout.refreshLayout.setOnRefreshListener {
            mPresenter!!.initData()
            layout.refreshLayout.isRefreshing = false
        }
        val darkGray = Color.parseColor("#333333")
        val white = Color.parseColor("#ffffff")
        val lightGray = Color.parseColor("#eeeeee")
        layout.linkBar.setViewEvent(viewEvent)
        layout.linkBar.setAddrTextColor(darkGray)
        layout.linkBar.setMenuTextColor(darkGray)
        layout.linkBar.setMenuPageColor(white)
        layout.linkBar.linkIcon1.setImageResource(R.drawable.ic_browser_back)
        layout.linkBar.linkJump.background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
            0,
            ScreenUtil.dp2px(18f), 0, lightGray
        )
        // Data loading starts before the web view is configured.
        mPresenter!!.initData()
        WebViewHelper.init(requireContext(), layout.referMaster)
        val cookies: CookieManager = CookieManager.getInstance()
        layout.referMaster.setWebViewClient(FinderWebViewClient(cookies, this))
        // On the channel matched by isChannelHuaWei a download request only shows a toast; on
        // other channels the URL opens through a chooser.
        layout.referMaster.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            if (SoftUtil.isChannelHuaWei(requireContext())) {
                toast("该第三方网站发起了App等下载请求，若您有该下载需求，请点击当前页面底部地址栏，去往第三方浏览器自行操作。")
            } else {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(url)
                startActivity(Intent.createChooser(intent, "请选择浏览器"))
            }
        }
        // The default floating button background is applied only when no skin resources are
        // loaded.
        if (SkinMgr.skinResources() == null) {
            val drawable = UIDrawableUtil.getFloatBtnBg(context)
            layout.fabMaster.background = drawable
        }
    }

    override fun initInjector(): FinderPresenter {
        return FinderPresenter()
    }

    override fun couldExitApp(): Boolean {
        return true
    }

    /**
     * Locks on the fragment instance. dataBak keeps the unfiltered list, so fold toggles can
     * rebuild the view without reloading data.
     */
    @Synchronized
    override fun updateUI(items: List<ItemFinder>) {
        dataBak.clear()
        dataBak.addAll(items)
        setAdapter(items)
    }

    /**
     * 页面控件点击事件
     */
    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.fab_master -> {
                    // Turning the page on reloads it; turning it off only hides it.
                    AppConf.referMasterOn = !AppConf.referMasterOn
                    if (AppConf.referMasterOn) {
                        layout.referMaster.reload()
                    }
                    layout.referMaster.isVisible = AppConf.referMasterOn
                    layout.bottomShadow.isVisible = AppConf.referMasterOn
                    // Evaluated after the flag flips, so it is always false when the page has just
                    // been turned off.
                    layout.linkBar.linkIcon1.isVisible = canGoBack()
                    layout.linkBar.root.isVisible = AppConf.referMasterOn
                    RxBus2.post(RxBus2Tags.ReferMasterVisible())
                }
                R.id.link_icon1 -> {
                    if (canGoBack()) {
                        layout.referMaster.goBack()
                    }
                }
                R.id.link_jump -> {
                    // Returns silently when both URLs are null.
                    val url = currentUrl ?: AppConf.referMasterUrl ?: return
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(url)
                    startActivity(Intent.createChooser(intent, "请选择浏览器"))
                }
                R.id.group_fold -> {
                    // The header fold button toggles the flag of the area it currently shows. If
                    // that area is the refer area and it was unfolded, the header then switches to
                    // the user source area. Example: showReferArea true and finderReferFold false
                    // give finderReferFold true and showReferArea false.
                    val isFold = if (showReferArea) AppConf.finderReferFold else AppConf.finderSourceFold
                    if (showReferArea) {
                        AppConf.finderReferFold = !isFold
                    } else {
                        AppConf.finderSourceFold = !isFold
                    }
                    if (showReferArea && !isFold) {
                        showReferArea = !showReferArea
                    }
                    setAdapter(dataBak)
                }
                R.id.suggest_switch -> {
                    // Only rebinds the rows, because the suggestion flag does not change which
                    // items are kept.
                    AppConf.finderSourceSuggest = !AppConf.finderSourceSuggest
                    layout.finderList.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Needs WebView history, a recorded first page and a current page different from it. Example:
     * firstLoadUrl null gives false even when the WebView has history.
     */
    fun canGoBack(): Boolean {
        return if (AppConf.referMasterOn) {
            layout.referMaster.canGoBack() && firstLoadUrl != null && currentUrl != firstLoadUrl
        } else {
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Defaults to an empty list, which shows the empty view.
     */
    private fun setAdapter(list: List<ItemFinder> = ArrayList()) {
        if (list.isNotEmpty()) {
            layout.empty.root.isVisible = false
        } else {
            layout.empty.root.isVisible = true
            val readySize = SourceRepo.countSource()
            // Picks the no-sources text when the repository holds no sources, and the
            // nothing-found text otherwise.
            layout.empty.emptyText.setText(if (readySize == 0) R.string.source_msg_empty else R.string.no_find)
        }
        val allSize: Int = SourceRepo.listSourceFinder().size
        // The intro appears only when there are no finder sources at all and the list has six
        // items or fewer.
        layout.intro.root.isVisible = allSize <= 0 && list.size <= 6
        val result: MutableList<ItemFinder> = ArrayList()
        var isGroupFold = false
        // The grouped layout is detected from the first item only; any other first type, or an
        // empty list, keeps the list unchanged.
        when (list.firstOrNull()?.type) {
            ItemFinder.Type.Group.type -> {
                list.forEachIndexed { _, item ->
                    if (item is ItemFinder.Group) {
                        // Index 0 marks the refer group; any other index uses the source fold
                        // flag. Children are dropped until the next group. Example: [G0, A, B, G1,
                        // C] with only refer folded gives [G0, G1, C] and showSourcePos 2.
                        isGroupFold = if (item.index == 0) AppConf.finderReferFold else AppConf.finderSourceFold
                        result.add(item)
                        if (item.index == 0) {
                            showReferFold = isGroupFold
                        } else {
                            showSourceFold = isGroupFold
                            showSourcePos = result.size
                        }
                    } else {
                        if (!isGroupFold)
                            result.add(item)
                    }
                }
            }
            else -> {
                result.addAll(list)
            }
        }

        // Runs after the fold fields are recomputed, so the header icon matches the filtered list.
        refreshFinderGroup()

        // Stops before touching the adapter when activity() returns null.
        val activity = activity() ?: return
        val adapter = layout.finderList.adapter
        // Later calls reuse the adapter and replace its data and URL, so the listeners and the
        // decoration are added only once.
        if (adapter != null) {
            (adapter as FinderAdapter).referMaster = AppConf.referMasterUrl
            adapter.setNewInstance(result)
            adapter.notifyDataSetChanged()
        } else {
            val finderAdapter = FinderAdapter(result, activity, AppConf.referMasterUrl)
            layout.finderList.adapter = finderAdapter
            layout.finderList.layoutManager = LinearLayoutManagerFixed(requireContext())
            layout.finderList.addItemDecoration(BottomSpaceDecoration(142f))
            finderAdapter.setOnItemChildClickListener { _, view, position ->
                if (activity is MainAct) {
                    activity.closeRevolverMenu()
                }
                when (val item = finderAdapter.data[position]) {
                    is ItemFinder.Group -> {
                        when (view.id) {
                            R.id.group_fold -> {
                                // Toggles the fold flag of the clicked group by its index; unlike
                                // the header button, it never changes showReferArea.
                                val isFold = if (item.index == 0) AppConf.finderReferFold else AppConf.finderSourceFold
                                if (item.index == 0) {
                                    AppConf.finderReferFold = !isFold
                                } else {
                                    AppConf.finderSourceFold = !isFold
                                }
                                setAdapter(dataBak)
                            }
                            R.id.suggest_switch -> {
                                AppConf.finderSourceSuggest = !AppConf.finderSourceSuggest
                                finderAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    is ItemFinder.SourceRefer -> {
                        val tBook = FinderRefer()
                        tBook.name = item.refer.name
                        // The kind1 to kind3 views open the first three kind URLs, and any other
                        // child view opens the main URL.
                        tBook.link = when (view.id) {
                            R.id.kind1 -> {
                                item.refer.kind?.get(0)?.url
                            }
                            R.id.kind2 -> {
                                item.refer.kind?.get(1)?.url
                            }
                            R.id.kind3 -> {
                                item.refer.kind?.get(2)?.url
                            }
                            else -> {
                                item.refer.url
                            }
                        }
                        // Does nothing when activity() returns null at click time.
                        SourceReferAct.start(activity() ?: return@setOnItemChildClickListener, tBook)
                    }
                    is ItemFinder.Source -> {
                        val it = Intent(activity, FinderDetailAct::class.java)
                        it.putExtra("sourceUrl", item.group.sourceUrl)
                        it.putExtra("sourceName", item.group.sourceName)
                        startActivity(it)
                    }
                }
            }
            finderAdapter.setOnItemChildLongClickListener { _, view, position ->
                if (activity is MainAct) {
                    activity.closeRevolverMenu()
                }
                when (val item = finderAdapter.data[position]) {
                    is ItemFinder.Source -> {
                        // Only sources with a non-null source object get a menu; the event is
                        // consumed in both cases.
                        val source = item.group.source ?: return@setOnItemChildLongClickListener true
                        val menuView = MenuPopup<MenuBookFinderBinding>(
                            requireContext(),
                            R.layout.menu_book_finder
                        )
                        menuView.isOutsideTouchable = true
                        menuView.isFocusable = true
                        menuView.layout.setViewEvent(FinderMenuEvent(this, source, menuView))
                        menuView.layout.actionEdit.isVisible = AppConf.sourceManual
                        val rect = Rect()
                        view.getGlobalVisibleRect(rect)
                        // Space left below the row after 60dp and three 42dp menu rows. Example:
                        // screen 2000px, 60dp = 180px, top 1700px, rows 378px gives -258, so the
                        // popup shifts up 258px.
                        val height = ScreenUtil.getScreenSize(view.context)[1] - ScreenUtil.dp2px(60) - rect.top - (ScreenUtil.dp2px(42) * 3)
                        PopupWindowCompat.showAsDropDown(
                            menuView,
                            view,
                            ScreenUtil.getScreenSize(view.context)[0],
                            -view.height + (if (height < 0) height else 0),
                            Gravity.START or Gravity.TOP
                        )
                    }
                }
                // Returning true consumes the long press for every item type.
                return@setOnItemChildLongClickListener true
            }
        }
    }

    /**
     * 刷新顶部分组栏的标题、推荐开关与折叠图标
     */
    private fun refreshFinderGroup() {
        // The suggestion controls are made invisible, not gone, in the refer area, so the header
        // keeps its layout.
        layout.finderGroupInner.name.text = if (showReferArea) "官方站" else "用户源"
        layout.finderGroupInner.suggestText.isInvisible = showReferArea
        layout.finderGroupInner.suggestSwitch.isInvisible = showReferArea
        // A folded area shows the unfold icon, and an open area shows the fold icon.
        layout.finderGroupInner.groupFold.setImageResource(
            if (if (showReferArea) showReferFold else showSourceFold)
                R.drawable.ic_item_unfold
            else
                R.drawable.ic_item_fold
        )
        // The switch is synced from AppConf only when it is visible.
        if (!showReferArea) layout.finderGroupInner.suggestSwitch.isChecked = AppConf.finderSourceSuggest
    }

}
