/*
 * Shows the finder list of grouped items, together with a web view for the refer master page, and
 * keeps fold, suggest and master on/off choices in PrefUtil. Data comes from the presenter through
 * `initData`, which leads to `updateUI`. That stores the full list in `dataBak`, and `setAdapter`
 * filters out the children of folded groups before handing the list to `BookFinderAdapter`. Any
 * fold toggle rebuilds the list from `dataBak`, so hidden rows can come back. A
 * `ReferMasterRefresh` bus event reloads the web view and the adapter's master URL. `bindEvent`
 * subscribes to that event and posts one at once, and `onDestroyView` unsubscribes.
 */
package com.rendalin.miiread.ui.view.book

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.BookFinderFragBinding
import com.rendalin.miiread.databinding.MenuBookFinderBinding
import com.rendalin.miiread.ui.adps.finder.BookFinderAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.ItemFinder
import com.rendalin.miiread.ui.presenter.BookFinderPresenter
import com.rendalin.miiread.ui.presenter.contract.BookFinderContract
import com.rendalin.miiread.ui.view.BaseFrag
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.popup.MenuPopup
import com.rendalin.miiread.ui.view.source.SourceReferAct
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.base.data.RxBus2
import com.briletec.base.ui.bind.BindLayout
import com.briletec.base.ui.bind.ViewEvent
import com.briletec.base.ui.widget.recyclerview.decoration.BottomSpaceDecoration
import com.briletec.base.ui.widget.recyclerview.decoration.LineItemDecoration
import com.briletec.base.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.bookread.data.Bus2Tags
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.model.FinderChild
import com.briletec.bookread.work.model.FinderGroup
import com.briletec.bookread.work.model.FinderRefer
import com.briletec.libutil.PrefUtil
import com.briletec.libutil.ScreenUtil

class BookFinderFrag : BaseFrag<BookFinderPresenter>(), BookFinderContract.View<FinderGroup, FinderChild> {
    @BindLayout(R.layout.book_finder_frag)
    lateinit var layout: BookFinderFragBinding
    /**
     * Unfiltered copy of the last list from updateUI, kept so folding can be undone without asking
     * the presenter again.
     */
    private val dataBak = arrayListOf<ItemFinder>()
    /**
     * Picks which fold key and labels the inner header uses: true means the refer keys, false
     * means the source keys.
     */
    private var showReferArea = true
    /**
     * Fold flags cached by setAdapter for the refer group (index 0) and the source group, used to
     * choose the header fold icon.
     */
    private var showReferFold = false
    private var showSourceFold = false
    /**
     * Size of the filtered list just after the source group row was added, so one past that row,
     * for example 4 for [G0, a, b, G1].
     */
    private var showSourcePos = -1
    /**
     * The getter reads PrefUtil on every access, so the state lasts across views and the backing
     * field is never what gets returned.
     */
    private var referMasterOn: Boolean = false
        get() = PrefUtil.getBoolean("pk_source_refer_master_on", false)
        set(value) {
            field = value
            PrefUtil.put("pk_source_refer_master_on", value)
        }
    /**
     * canGoBack compares these two URLs, and the refresh handler clears firstLoadUrl.
     */
    var currentUrl: String? = null
    var firstLoadUrl: String? = null

    /**
     * Read from prefs on each access; a null or empty value hides fab_master.
     */
    val referMasterUrl: String?
        get() = PrefUtil.getString("pk_source_refer_master_url", null)

    /**
     * Bound to the fragment layout in bindView, so it handles the fabs and the inner group header,
     * not rows inside the list.
     */
    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.fab_master -> {
                    // Reload only when turning the page on; turning it off just hides the view and
                    // the browser fab.
                    referMasterOn = !referMasterOn
                    if (referMasterOn) layout.referMaster.reload()
                    layout.referMaster.visibility = if (referMasterOn) View.VISIBLE else View.GONE
                    layout.fabBrowser.visibility = if (referMasterOn) View.VISIBLE else View.GONE
                    // Recomputed after the toggle because canGoBack is false whenever the master
                    // is off.
                    layout.fabBrowserBack.visibility = if (canGoBack()) View.VISIBLE else View.GONE
                }
                R.id.fab_browser -> {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // Falls back to the stored master URL when no page URL has been recorded.
                    intent.data = Uri.parse(currentUrl ?: referMasterUrl)
                    startActivity(Intent.createChooser(intent, "请选择浏览器"))
                }
                R.id.fab_browser_back -> {
                    if (canGoBack()) layout.referMaster.goBack()
                }

                R.id.group_fold -> {
                    // The fold key follows showReferArea, so the header toggles the refer group or
                    // the source group.
                    val referFold = PrefUtil.getBoolean(
                        if (showReferArea) "pk_finder_refer_fold" else "pk_finder_source_fold",
                        false
                    )
                    PrefUtil.put(
                        if (showReferArea) "pk_finder_refer_fold" else "pk_finder_source_fold",
                        !referFold
                    )
                    // Folding the refer group from the header switches the header over to the
                    // source group.
                    if (showReferArea && !referFold) showReferArea = false
                    // Rebuild from the full backup so rows of a group that was just unfolded
                    // appear again.
                    setAdapter(dataBak)
                }

                R.id.suggest_switch -> {
                    val suggestOn = PrefUtil.getBoolean("pk_finder_suggest_on", false)
                    PrefUtil.put("pk_finder_suggest_on", !suggestOn)
                    // Rebinds every row so that rows can show the new switch state.
                    layout.finderList.adapter?.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Needs the master on, history in the web view, a recorded first URL and a different current
     * page; right after a refresh firstLoadUrl is null, so the result is false.
     */
    fun canGoBack(): Boolean {
        return if (!referMasterOn) false
        else layout.referMaster.canGoBack() && firstLoadUrl != null && currentUrl != firstLoadUrl
    }

    override fun bindEvent() {
        super.bindEvent()
        val host = activity
        if (host is MainAct) {
            // View.setOnScrollChangeListener exists only from API 23, so older devices keep the
            // revolver menu open while scrolling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                layout.refreshLayout.setOnScrollChangeListener { _, _, _, _, _ ->
                    host.closeRevolverMenu()
                }
            }
        }
        // Subscribe first, then post one event, so the web view and fabs get their state straight
        // away.
        RxBus2
            .subscribe(this, Bus2Tags.ReferMasterRefresh::class.java, {
                // Cleared so canGoBack stays false until a new first URL is set.
                firstLoadUrl = null
                layout.referMaster.loadUrl(referMasterUrl)
                layout.referMaster.visibility = if (referMasterOn) View.VISIBLE else View.GONE
                layout.fabMaster.visibility = if (referMasterUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                layout.fabBrowser.visibility = if (referMasterOn) View.VISIBLE else View.GONE
                layout.fabBrowserBack.visibility = View.GONE
                (layout.finderList.adapter as BookFinderAdapter?)?.run {
                    referMaster = referMasterUrl
                    notifyDataSetChanged()
                }
            })
        RxBus2.post(Bus2Tags.ReferMasterRefresh())

    }

    override fun bindView() {
        super.bindView()
        layout.viewEvent = viewEvent
        initRefreshLayout(layout.refreshLayout)
        layout.refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once rather than when the new data arrives.
            mPresenter!!.initData()
            layout.refreshLayout.isRefreshing = false
        }
        // First load; the result comes back through updateUI.
        mPresenter!!.initData()
        //refer_master
        val settings = layout.referMaster.settings
        settings.setSupportZoom(false)
        settings.setAppCacheEnabled(true)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.allowFileAccess = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.blockNetworkImage = false
        // Sends a fixed user agent string instead of the WebView default.
        settings.userAgentString = "Android"
        // Mixed content mode is set only above Lollipop, that is, API 22 and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        val cookieManager = CookieManager.getInstance()
        layout.referMaster.webViewClient = ReferWebViewClient(cookieManager, this)
        // Plain float button backgrounds are used only when no skin resources are loaded.
        if (SkinMgr.skinResources() == null) layout.run {
            fabBrowserBack.background = UIDrawableUtil.getFloatBtnBg(context)
            fabBrowser.background = UIDrawableUtil.getFloatBtnBg(context)
            fabMaster.background = UIDrawableUtil.getFloatBtnBg(context)
        }
    }

    override fun onDestroyView() {
        // Unsubscribe before the view goes away so bus callbacks do not touch a destroyed binding.
        RxBus2.unsubscribe(this)
        super.onDestroyView()
    }

    /**
     * Locks on the fragment instance so the backup list is replaced as a whole before the list is
     * rendered.
     */
    @Synchronized
    override fun updateUI(items: List<ItemFinder>) {
        dataBak.clear()
        dataBak.addAll(items)
        setAdapter(items)
    }

    /**
     * Group mode depends only on the first item's type. Each Group row resets lastFold from its
     * own key (index 0 uses the refer key, any other index the source key). Group rows are always
     * kept and their children only when not folded. For example, [G0, a, b, G1, c] with the refer
     * group folded gives [G0, G1, c]. Non-group lists are copied unchanged.
     */
    private fun setAdapter(data: List<ItemFinder> = ArrayList()) {
        val data2 = arrayListOf<ItemFinder>()
        val isGroup = data.firstOrNull()?.type == ItemFinder.Type.Group.type
        if (isGroup) {
            var lastFold = false
            data.forEach {
                if (it is ItemFinder.Group) {
                    lastFold =
                        PrefUtil.getBoolean(
                            if (it.index == 0) "pk_finder_refer_fold" else "pk_finder_source_fold",
                            false
                        )
                    data2.add(it)
                    if (it.index == 0) {
                        showReferFold = lastFold
                    } else {
                        showSourceFold = lastFold
                        showSourcePos = data2.size
                    }
                } else if (!lastFold) {
                    data2.add(it)
                }
            }
        } else {
            data2.addAll(data)
        }

        // Updates the inner header; INVISIBLE keeps the suggest controls' space in refer mode so
        // the layout does not shift.
        layout.finderGroupInner.run {
            name.text = if (showReferArea) "官方站" else "用户源"
            suggestText.visibility = if (showReferArea) View.INVISIBLE else View.VISIBLE
            suggestSwitch.visibility = if (showReferArea) View.INVISIBLE else View.VISIBLE
            // A folded group shows the unfold icon, which is the action a tap would take.
            groupFold.setImageResource(
                if (if (showReferArea) showReferFold else showSourceFold) R.drawable.ic_item_unfold
                else R.drawable.ic_item_fold
            )
            // The switch state is only synced from prefs while the header shows sources.
            if (!showReferArea) suggestSwitch.isChecked =
                PrefUtil.getBoolean("pk_finder_suggest_on", false)
        }
        // An existing adapter just gets the new list; the block below runs only on the first call.
        val adapter = layout.finderList.adapter
        (adapter as BookFinderAdapter?)?.run {
            referMaster = referMasterUrl
            setNewInstance(data2)
            notifyDataSetChanged()
        }
        if (adapter == null) {
            // Without an activity no adapter is created, and the next setAdapter tries again.
            val host = activity() ?: return
            val finderAdapter = BookFinderAdapter(data2, host, referMasterUrl)
            layout.finderList.adapter = finderAdapter
            layout.finderList.layoutManager = LinearLayoutManagerFixed(requireContext())
            // Decorations are added only here, so repeated calls do not stack them.
            layout.finderList.addItemDecoration(LineItemDecoration(requireContext(), height = 0.4f, padding = 18))
            layout.finderList.addItemDecoration(BottomSpaceDecoration(142f))
            // Row fold toggles use the row's own index and, unlike the header, leave showReferArea
            // unchanged.
            finderAdapter.setOnItemChildClickListener { _, view, position ->
                if (activity == null) return@setOnItemChildClickListener
                (activity as? MainAct)?.closeRevolverMenu()

                val item = finderAdapter.data[position]
                if (item is ItemFinder.Group) {
                    when (view.id) {
                        R.id.group_fold -> {
                            val referFold = PrefUtil.getBoolean(
                                if (item.index == 0) "pk_finder_refer_fold" else "pk_finder_source_fold",
                                false
                            )
                            PrefUtil.put(
                                if (item.index == 0) "pk_finder_refer_fold" else "pk_finder_source_fold",
                                !referFold
                            )
                            setAdapter(dataBak)
                        }

                        R.id.suggest_switch -> {
                            val suggestOn = PrefUtil.getBoolean("pk_finder_suggest_on", false)
                            PrefUtil.put("pk_finder_suggest_on", !suggestOn)
                            finderAdapter.notifyDataSetChanged()
                        }
                    }

                } else if (item is ItemFinder.SourceRefer) {
                    // Buttons kind1 to kind3 open kind entries 0 to 2; any other child view opens
                    // the refer's main URL.
                    val refer = FinderRefer()
                    refer.name = item.refer.name
                    refer.link =
                        when (view.id) {
                            R.id.kind1 -> item.refer.kind?.get(0)?.url
                            R.id.kind2 -> item.refer.kind?.get(1)?.url
                            R.id.kind3 -> item.refer.kind?.get(2)?.url
                            else -> item.refer.url
                        }
                    val ctx = activity() ?: return@setOnItemChildClickListener
                    SourceReferAct.start(ctx, refer)
                } else if (item is ItemFinder.Source) {
                    // Source rows open the detail screen, passing its URL and name as extras.
                    val intent = Intent(activity, BookFinderDetailAct::class.java)
                    intent.putExtra("sourceUrl", item.group.sourceUrl)
                    intent.putExtra("sourceName", item.group.sourceName)
                    startActivity(intent)
                }
            }
            // Always returns true, so the long press is consumed even when no popup is shown.
            finderAdapter.setOnItemChildLongClickListener { _, view, position ->
                if (activity == null) return@setOnItemChildLongClickListener true

                (activity as? MainAct)?.closeRevolverMenu()

                val item = finderAdapter.data[position]
                if (item is ItemFinder.Source) {
                    // Rows without a source object get no menu.
                    val source = item.group.source ?: return@setOnItemChildLongClickListener true
                    MenuPopup<MenuBookFinderBinding>(requireContext(), R.layout.menu_book_finder).run {
                        isOutsideTouchable = true
                        isFocusable = true
                        layout.viewEvent = MenuBookFinderEvent(this@BookFinderFrag, source, this)
                        val manual = PrefUtil.getBoolean("SOURCE_MANUAL", false)
                        // The edit action is shown only when the SOURCE_MANUAL pref is on.
                        layout.actionEdit.visibility = if (manual) View.VISIBLE else View.GONE
                        val pos = Rect()
                        view.getGlobalVisibleRect(pos)
                        val height = ScreenUtil.getScreenSize(view.context)[1]
                        // shift the popup up when three menu rows would not fit below the item
                        val y =
                            height - ScreenUtil.dp2px(48f + 12f) - pos.top - ScreenUtil.dp2px(42f) * 3
                        // The x offset is the screen width with START gravity. A y offset of
                        // -view.height lines the popup up with the item's top, plus y when it is
                        // negative. For example, with a 2000px screen at 3x density and the item
                        // top at 1500, y = 2000 - 180 - 1500 - 378 = -58, so the popup moves up
                        // 58px more.
                        PopupWindowCompat.showAsDropDown(
                            this,
                            view,
                            ScreenUtil.getScreenSize(view.context)[0],
                            -view.height + (if (y < 0) y else 0),
                            Gravity.START or Gravity.TOP
                        )
                    }
                }
                true
            }
            val empty = inflateView(R.layout.view_empty)
            // Checked once, when the adapter is created, so the empty text does not follow later
            // imports until a new adapter is built.
            val hasSource = SourceRepo.countSource() != 0
            empty.findViewById<TextView>(R.id.empty_text).run {
                setText(if (hasSource) R.string.no_find else R.string.source_msg_empty)
                setOnClickListener {
                    // Tapping the empty view offers import tips only when there are no sources at
                    // all.
                    if (!hasSource) {
                        this@BookFinderFrag.showSourceImportTips()
                    }
                }
            }
            finderAdapter.setEmptyView(empty)

        }
    }

    /**
     * Supplies the presenter that BaseFrag exposes as mPresenter.
     */
    override fun initInjector(): BookFinderPresenter {
        return BookFinderPresenter()
    }

}
