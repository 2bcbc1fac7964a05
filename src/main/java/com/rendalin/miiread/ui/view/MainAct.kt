/*
 * Hosts the app's main screen: a ViewPager with the shelf, an optional finder page and the mine
 * page, kept in step with a bottom navigation bar, plus a revolver menu that lists book groups and
 * shortcut actions. Page order comes from pageIds, which depends on funcFinderEnable, and
 * initPager adds fragments in the same order, so a pager position and a pageIds index always refer
 * to the same page. The current shelf group lives in groupId and is mirrored into
 * AppConf.shelfGroupId by updateGroup. RxBus2 events from other screens rebuild the menu, retitle
 * the shelf tab or toggle the sticker and navigation bar. initView builds the pager, the
 * navigation bar and the menu in that order, then schedules any source imports.
 */
package com.rendalin.miiread.ui.view

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.contoller.FakeHackCtrl
import com.rendalin.miiread.databinding.AppbarMainBinding
import com.rendalin.miiread.databinding.MainActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.adps.MainPagerAdapter
import com.rendalin.miiread.ui.dlgs.DlgNormalHolder
import com.rendalin.miiread.ui.dlgs.DlgUtil
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.UpLastChapterModel
import com.rendalin.miiread.ui.presenter.MainPresenter
import com.rendalin.miiread.ui.presenter.contract.MainContract
import com.rendalin.miiread.ui.view.book.BookImportLocalAct
import com.rendalin.miiread.ui.view.book.BookSearchAct
import com.rendalin.miiread.ui.view.host.FinderFrag
import com.rendalin.miiread.ui.view.host.MineFrag
import com.rendalin.miiread.ui.view.host.ShelfFrag
import com.rendalin.miiread.ui.view.other.BookGroupEditAct
import com.rendalin.miiread.ui.view.other.SettingAct
import com.rendalin.miiread.ui.view.source.SourceListAct
import com.rendalin.miiread.ui.widget.frgtransition.FragmentInTransition
import com.rendalin.miiread.ui.widget.frgtransition.FragmentOutTransition
import com.rendalin.miiread.ui.widget.views.UIRevolverMenu
import com.rendalin.miiread.utils.androidos.BottomNavigationViewHelper
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.Urls
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.libads.AdsMgr
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.perm.PermKeys
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libappshell.ShellMgr
import com.briletec.libapputil.AppUtil
import com.briletec.libapputil.ToastUtil
import com.briletec.libfirewall.AppCrackMgr
import com.umeng.socialize.UMShareAPI
import java.util.Locale

/**
 * Main screen activity that acts as the view for MainPresenter and as the host for the kanban
 * sticker.
 */
class MainAct : BaseAct<MainContract.Presenter>(), MainContract.View, KanbanImpl
{
    @BindLayout(R.layout.main_act)
    private lateinit var layout: MainActBinding

    @BindAppbar(R.layout.appbar_main)
    private lateinit var appbar: AppbarMainBinding

    // Bottom navigation item ids in pager order; with the finder off, pager position 1 is the mine
    // page instead of the finder.
    private val pageIds: Array<Int> by lazy {
        if (funcFinderEnable) arrayOf(R.id.nav_shelf, R.id.nav_finder, R.id.nav_mine)
        else arrayOf(R.id.nav_shelf, R.id.nav_mine)
    }

    // The second constructor argument 0 is passed straight to MainPagerAdapter.
    private val pagerAdapter: MainPagerAdapter by lazy {
        MainPagerAdapter(supportFragmentManager, 0)
    }

    // Starts from the saved shelf group. -1 means no specific group, and the shelf tab then shows
    // its default title.
    private var groupId: Long = AppConf.shelfGroupId

    // Time of the last back press that showed the exit hint; a second press within 2000 ms of it
    // closes the app.
    private var exitTime = 0L

    // Only saved into and restored from the instance state bundle.
    private var resumed = false

    // Shared click handler for both the appbar and the main layout bindings, dispatched on the
    // clicked view's id.
    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.menu_source -> {
                    SourceListAct.start(this@MainAct)
                }
                R.id.menu_search -> {
                    closeRevolverMenu()
                    BookSearchAct.start(this@MainAct)
                    this@MainAct.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out)
                }
                R.id.main_view -> {
                    closeRevolverMenu()
                }
                R.id.sticker -> {
                    // With kanban clicks turned off, a tap on the sticker does nothing. The open
                    // menu is closed before the location permission request, which uses request
                    // code 9711.
                    if (!AppConf.kanbanClickable)
                        return
                    if (layout.revolverMenu.isMenuOpened)
                        layout.revolverMenu.toggle()
                    requirePermissions(
                            9711,
                            PermKeys.PERMS_LOCATION,
                            "看板功能需要定位权限",
                            true,
                            MainActOnClickRequestKanban(this@MainAct),
                            MainActOnClickLocationToast(this@MainAct))
                }
            }
        }

        override fun onLongClick(view: View?): Boolean {
            when (view?.id) {
                R.id.sticker -> {
                    // A long press flips kanbanClickable and shows a toast naming the new state,
                    // which is the only way the sticker tap handler gets switched on or off here.
                    val flag = AppConf.kanbanClickable
                    AppConf.kanbanClickable = !flag
                    toast(if (flag) R.string.kanban_click_off else R.string.kanban_click_on)
                    return true
                }
            }
            return super.onLongClick(view)
        }
    }

    private val pagerChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            setStickerVisible()
            // Swiping is disabled only while page index 1 is shown and referMasterOn is set; on
            // every other page, or with the flag off, it stays enabled.
            layout.viewPager.setSlide(layout.viewPager.currentItem != 1 || !AppConf.referMasterOn)
            RxBus2.post(RxBus2Tags.ShelfGroupEditor(false, true))
            // Keeps the bottom bar on the page just swiped to; the bar's listener then applies the
            // same position to the pager and refreshes the icons.
            layout.navigation.selectedItemId = pageIds[position]
            // The revolver menu's main button appears only on the shelf page at position 0.
            if (position == 0) layout.revolverMenu.showMainBtn()
            else layout.revolverMenu.hideMainBtn()
        }
    }

    override fun initInjector(): MainContract.Presenter {
        return MainPresenter()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // A status bar colour of 0 is fully transparent, so the window background set in initView
        // shows through.
        mImmersionBar.statusBarColorInt(0)
        mImmersionBar.init()
    }

    override fun initView() {
        super.initView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        // Picks the dark or light title logo to match night mode.
        appbar.titleLogo.setImageResource(
                if (AppConf.isThemeNight) R.drawable.ic_launcher_title_dark else R.drawable.ic_launcher_title)
        appbar.viewEvent = viewEvent
        layout.viewEvent = viewEvent
        initPager()
        initNavigation()
        buildRevolverMenu()
        setStickerVisible()
        dlgNormalHolder = DlgNormalHolder(this)
        // When checkCrack returns non-null, a source URL from Urls.getBookSourceUrl is imported
        // after 400 ms. Otherwise a non-empty referUrl is imported only when its stored previous
        // version is older than the current one.
        when {
            AppCrackMgr.checkCrack() != null -> {
                handler.postDelayed({
                    val url = Urls.getBookSourceUrl(AppCrackMgr.checkCrack() != null, AppCrackMgr.redirectUrl)
                    mPresenter!!.importSource(url, false)
                }, 400L)
            }
            else -> {
                val referUrl = AppConf.referUrl
                if (!referUrl.isNullOrEmpty() && AppConf.referVerPrev < AppConf.referVerCurr) {
                    handler.postDelayed({
                        mPresenter?.importSourceRefer(referUrl)
                    }, 400L)
                }
            }
        }
        // Prompts once, when sources are manual only, system sources are off and none are stored.
        // The prompted flag is set before the dialog shows, so dismissing it never brings it back.
        if (!AppConf.sourceManualPrompted
                && AppConf.sourceManual
                && !AppConf.sourceSystem
                && SourceRepo.countSource() == 0) {
            AppConf.sourceManualPrompted = true
            DlgUtil.showConfirm(this,
                    "导入第三方书源",
                    "书迷现兼容第三方书源格式，用户可以前往搜索引擎自行搜索并下载第三方提供的书源。您可前往书源管理页了解详情，您也可稍后通过侧边栏自行进入！",
                    "忽略",
                    "立即跳转",
                    { startActivity(Intent(this, SourceListAct::class.java)) }
            )
        }
        FakeHackCtrl.requestFakeHack(this)
        // The start's automatic backup is the presenter's "autoBackup" (DataBackup.backupAutomatic,
        // at most once a day), not a plain local backup.
        if (AppConf.autoDataBackup)
            RxBus.get().post("autoBackup", true)
    }

    override fun onResume() {
        super.onResume()
        // On the internal-test channel with testOn false, a six-second countdown ends the process.
        if (AppUtil.getChannelName(this) == "内测" && !AppConf.testOn) {
            ToastUtil.showLong("该内测版已下架，请安装新内测版或正式版。程序将在几秒后自动关闭！")
            object : CountDownTimer(6000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The + 1 rounds up remaining time. At 2500 ms left, 2500 / 1000 + 1 = 3, so
                    // the countdown toast appears once fewer than 4 seconds remain.
                    val sec = millisUntilFinished / 1000 + 1
                    if (sec < 4) {
                        toast(String.format(Locale.US, "距离关闭还剩 %d秒", sec))
                    }
                }

                override fun onFinish() {
                    System.exit(0)
                    System.gc()
                }
            }.start()
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Each subscription is registered with this activity as owner, and every handler touches
        // the layout, so they rely on initView having already bound it.
        RxBus2.subscribe(this, RxBus2Tags.ReferMasterVisible::class.java) {
            setStickerVisible()
            layout.viewPager.setSlide(layout.viewPager.currentItem != 1 || !AppConf.referMasterOn)
        }
        // While a shelf group is being edited, the bottom bar goes invisible and the sticker is
        // forced hidden. Leaving edit mode also shows the splash-plus view if one exists.
        RxBus2.subscribe(this, RxBus2Tags.ShelfGroupEditor::class.java) {
            layout.navigation.visibility = if (it.editing) View.INVISIBLE else View.VISIBLE
            setStickerVisible(it.editing)
            if (!it.editing) AdsMgr.splashPlus?.showSplashView()
        }
        // Retitles the shelf tab only when the updated group is the one shown, but always rebuilds
        // the menu, since names and icons there may have changed.
        RxBus2.subscribe(this, RxBus2Tags.ShelfGroupUpdate::class.java) {
            val item = layout.navigation.menu.findItem(R.id.nav_shelf)
            if (groupId == it.groupId)
                item.title = BookMgr.getGroup(groupId).fullName
            buildRevolverMenu()
        }
        // The UI work is posted from inside an async task. If the removed group was the one shown,
        // the shelf falls back to -1, the default group.
        RxBus2.subscribe(this, RxBus2Tags.ShelfGroupRemove::class.java) { event ->
            closeRevolverMenu()
            RxUtil.asyncTask {
                runOnUiThread {
                    if (groupId == event.groupId) updateGroup(-1L)
                    buildRevolverMenu()
                }
            }
        }
        RxBus2.subscribe(this, RxBus2Tags.RestoreRevolverMenu::class.java) {
            layout.revolverMenu.checkMenuPosition()
        }
        // Only a ShelfImportBook event for group id 2 opens local import.
        RxBus2.subscribe(this, RxBus2Tags.ShelfImportBook::class.java) {
            if (it.groupId == 2L)
                importNativeBook()
        }
    }

    override fun firstRequest() {
        // Loads the group list in the background only on a fresh start, not on recreation. The
        // last-chapter update starts 60 s later in either case.
        if (!isRecreate) RxUtil.asyncTask { BookRepo.listGroup() }
        handler.postDelayed({ UpLastChapterModel.getInstance().startUpdate() }, 60000L)
    }

    override fun getGroupId(): Long {
        return groupId
    }

    // The value -1024 means "refresh the current group": the refresh event carries this.groupId
    // and nothing else changes. Any other id is posted, stored, saved to AppConf and shown as the
    // shelf tab title.
    override fun updateGroup(groupId: Long) {
        val refresh = groupId == -1024L
        RxBus.get().post("REFRESH_BOOKSHELF", if (refresh) this.groupId else groupId)
        if (!refresh) {
            this.groupId = groupId
            AppConf.shelfGroupId = groupId
            // -1 shows the plain shelf label; any other id shows that group's full name from
            // BookMgr.
            val title = if (groupId == -1L) resources.getString(R.string.nav_shelf)
            else BookMgr.getGroup(groupId).fullName
            layout.navigation.menu.findItem(R.id.nav_shelf).title = title
        }
        closeRevolverMenu()
    }

    private var dlgNormalHolder: DlgNormalHolder? = null

    override fun onRestore(msg: String?) {
        // dlgNormalHolder is created in initView, so these presenter callbacks must not arrive
        // before it.
        dlgNormalHolder!!.showLoading(msg)
    }

    override fun dismissHUD() {
        dlgNormalHolder!!.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the UMeng share SDK so that share flows started from this
        // screen get their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AdsMgr.splashPlus?.showPlusViewInNextPage(this)
    }

    // Back closes an open revolver menu first. Otherwise every fragment must allow exit, and then
    // two presses within 2000 ms shut the app down and end the process.
    override fun onBackPressed() {
        if (layout.revolverMenu.isMenuOpened)
            layout.revolverMenu.toggle()
        else {
            var exitAllowed = true
            for (it in pagerAdapter.fragments) {
                if (!(it.second as BaseFrag).couldExitApp()) {
                    exitAllowed = false
                    break
                }
            }
            if (!exitAllowed) return
            // The first press, or one more than 2000 ms after the last hint, only shows the hint
            // and records the time.
            if (System.currentTimeMillis() - exitTime > 2000) {
                snack(R.string.double_click_exit)
                exitTime = System.currentTimeMillis()
            } else {
                MApp.getInstance().shutdown()
                super.onBackPressed()
                System.exit(0)
                System.gc()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate. If the base class then marks the activity as finishing,
        // the rest of the setup is skipped.
        super.checkBroughtToFront(true)
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        // Restores the resumed flag written by onSaveInstanceState.
        if (savedInstanceState != null) {
            resumed =
                    savedInstanceState.getBoolean("resumed")
        }
        needHide = true
        AppConf.apply {
            val lastTime = pageMainLastTime
            val currTime = System.currentTimeMillis()
            // A gap of more than 30 s since the main page was last created resets the kanban read
            // duration; the current time is stored either way.
            if (currTime - lastTime > 30000) {
                kanbanReadDuration = 0L
            }
            pageMainLastTime = currTime
        }
        AdsMgr.updateConfig()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("resumed", resumed)
    }

    // The finder page is hidden only when the shell config turns it off (type 2) for this channel and version
    private val funcFinderEnable: Boolean
        get() {
            // A local funcFinderEnable of true keeps the finder regardless of the shell config. A
            // missing config or funcFinder entry leaves it enabled.
            if (!AppConf.funcFinderEnable) {
                val mgr = ShellMgr.getConf()
                val flagAvai = mgr?.funcFinder?.on == true
                if (flagAvai) {
                    val flagPlat = mgr?.funcFinder?.plats?.contains(AppUtil.getChannelCode(this)) == true
                    val flagVers = mgr?.funcFinder?.verNames?.contains(AppUtil.getVerName(this)) == true
                    if (!(mgr?.funcFinder?.type == 1 && flagPlat && flagVers)
                            && (mgr?.funcFinder?.type == 2 && flagPlat && flagVers)) {
                        return false
                    }
                }
            }
            return true
        }

    // Fragments are added in the same order as pageIds, and each gets the shared enter and exit
    // transitions.
    private fun initPager() {
        layout.viewPager.adapter = pagerAdapter
        val fragmentList = mutableListOf<Pair<String, Fragment>>()
        AddFragment@ run {
            val fragment = ShelfFrag()
            fragment.enterTransition = getFragmentInTransition()
            fragment.exitTransition = getFragmentOutTransition()
            fragmentList.add(Pair.create(
                    resources.getString(R.string.nav_shelf),
                    fragment))
        }
        AddFragment@ run {
            if (funcFinderEnable) {
                val fragment = FinderFrag()
                fragment.enterTransition = getFragmentInTransition()
                fragment.exitTransition = getFragmentOutTransition()
                fragmentList.add(Pair.create(
                        resources.getString(R.string.nav_finder),
                        fragment))

            } else {
                // With the finder off, its navigation item is only hidden, not removed, so
                // R.id.nav_finder can still be looked up in the menu later.
                layout.navigation.menu.findItem(R.id.nav_finder).isVisible = false
            }
        }
        AddFragment@ run {
            val fragment = MineFrag()
            fragment.enterTransition = getFragmentInTransition()
            fragment.exitTransition = getFragmentOutTransition()
            fragmentList.add(Pair.create(
                    getString(R.string.nav_mine),
                    fragment))
        }
        // The unchecked cast assumes every added fragment is a BaseFrag, which onBackPressed
        // depends on when it calls couldExitApp.
        @Suppress("UNCHECKED_CAST")
        pagerAdapter.fragments = fragmentList as MutableList<Pair<String, BaseFrag<*>>>
        // An offscreen limit equal to the page count keeps all pages alive instead of recreating
        // them on swipes.
        layout.viewPager.offscreenPageLimit = fragmentList.size
        layout.viewPager.addOnPageChangeListener(pagerChangeListener)
    }

    private fun initNavigation() {
        // Reaches each item view through the bar's first child, the menu view, and consumes long
        // presses on it.
        pageIds.forEachIndexed { index, _ ->
            val view = (layout.navigation.getChildAt(0) as ViewGroup)
                    .getChildAt(index)
                    .findViewById<View>(pageIds[index])
            view?.setOnLongClickListener { true }
        }
        BottomNavigationViewHelper.disableItemScale(layout.navigation)
        BottomNavigationViewHelper.disableShiftingMode(layout.navigation)
        // Maps the tapped item id back to its pager position through pageIds, and redraws the
        // icons so the selected one changes.
        layout.navigation.setOnNavigationItemSelectedListener { item ->
            closeRevolverMenu()
            val position = pageIds.indexOf(item.itemId)
            layout.viewPager.setCurrentItem(position)
            updateNavigationIcon(position)
            return@setOnNavigationItemSelectedListener true
        }
        updateNavigationIcon(0)
        // A saved group other than -1 gives the shelf tab that group's full name at startup.
        if (groupId != -1L) {
            val group = BookMgr.getGroup(groupId)
            layout.navigation.menu.findItem(R.id.nav_shelf).title = group.fullName
        }
    }

    private fun setStickerVisible(boolean: Boolean = false) {
        // The sticker is hidden when forced by the argument, when page 1 is shown with a non-empty
        // referMasterUrl, or when the current skin has no "sticker" drawable.
        var whatever = layout.viewPager.currentItem != 1 || AppConf.referMasterUrl.isNullOrEmpty()
        val skinAvailable = SkinMgr.existDrawable(this, "sticker")
        layout.sticker.visibility =
                if (boolean || !whatever || !skinAvailable) View.GONE
                else View.VISIBLE
    }

    // Text, ripple and icon tint colours come from the skin, with theme attributes as fallback.
    // bottom_navi_no_tint drops the icon tint so skin bitmaps keep their own colours.
    private fun updateNavigationIcon(position: Int) {
        val resources = SkinMgr.skinResources()
        val colorNormal = SkinMgr.getColor(this,
                SkinMgr.ResourcesName.nav_bar_widget,
                R.attr.nav_bar_widget)
        val colorTint = SkinMgr.getColor(this,
                SkinMgr.ResourcesName.nav_bar_widget_selected,
                R.attr.nav_bar_widget_selected)
        val rippleColor = SkinMgr.getColor(this,
                SkinMgr.ResourcesName.rippleColor,
                R.attr.divider)
        val colorStateList = UIDrawableUtil.getSelectedStateListTextColor(
                colorTint, colorNormal)
        layout.navigation.itemTextColor = colorStateList
        layout.navigation.itemRippleColor = ColorStateList.valueOf(rippleColor)
        val noTint = SkinMgr.getBool(this,
                SkinMgr.ResourcesName.bottom_navi_no_tint)
        if (noTint) layout.navigation.itemIconTintList = null
        else layout.navigation.itemIconTintList = colorStateList

        // For the item at the selected position this picks the skin's selected image name, and for
        // the others the normal one. Any id other than shelf or finder uses the mine names.
        fun renderIcon(int: Int) = if (resources != null)
            updateNavigationIconGetSkinBitmap(this, resources,
                    if (position == pageIds.indexOf(int)) {
                        when (int) {
                            R.id.nav_shelf ->
                                SkinMgr.ResourcesName.navi_shelf_selected
                            R.id.nav_finder ->
                                SkinMgr.ResourcesName.navi_find_selected
                            else ->
                                SkinMgr.ResourcesName.navi_mine_selected
                        }
                    } else {
                        when (int) {
                            R.id.nav_shelf ->
                                SkinMgr.ResourcesName.navi_shelf_normal
                            R.id.nav_finder ->
                                SkinMgr.ResourcesName.navi_find_normal
                            else ->
                                SkinMgr.ResourcesName.navi_mine_normal
                        }
                    }) else null

        // Icons are replaced only when skin resources exist. A missing skin bitmap falls back to
        // the built-in drawable, and the mine icon is tinted with the same colour list.
        if (resources != null) {
            layout.navigation.menu.findItem(R.id.nav_shelf)
                    .icon = renderIcon(R.id.nav_shelf) ?: AppCompatResources.getDrawable(this, R.drawable.ic_nav_shelf)
            layout.navigation.menu.findItem(R.id.nav_finder)
                    .icon = renderIcon(R.id.nav_finder) ?: AppCompatResources.getDrawable(this, R.drawable.ic_nav_finder)
            layout.navigation.menu.findItem(R.id.nav_mine)
                    .icon = renderIcon(R.id.nav_mine) ?: getDrawableTint(
                    R.drawable.ic_nav_user,
                    colorStateList)
        }
    }

    // Both transitions last 600 ms and target views tagged with the transition_target name.
    private fun getFragmentInTransition(): FragmentInTransition {
        return FragmentInTransition(this).apply {
            addTarget(resources.getString(R.string.transition_target))
            duration = 600L
        }
    }

    private fun getFragmentOutTransition(): FragmentOutTransition {
        return FragmentOutTransition(this).apply {
            addTarget(resources.getString(R.string.transition_target))
            duration = 600L
        }
    }

    private fun updateNavigationIconGetSkinBitmap(
            context: Context,
            resources: Resources,
            resourceName: String
    ): Drawable? {
        // Null when the skin has no bitmap under that name, which lets callers fall back to a
        // default drawable.
        val bitmap = SkinMgr.getSkinBitmap(context, resourceName)
        return bitmap?.let { BitmapDrawable(resources, it) }
    }

    fun closeRevolverMenu() {
        // Always posts the non-editing shelf editor event, which leaves group edit mode, even when
        // the menu is already closed.
        RxBus2.post(RxBus2Tags.ShelfGroupEditor(false, true))
        if (layout.revolverMenu.isMenuOpened)
            layout.revolverMenu.toggle()
    }

    // Fills a 10-slot array. Groups take slots 0–2 and wrap into the top slots, slots 3–5 hold
    // settings, local import and the layout toggle, and "add group" buttons go into free slots
    // from 6 up. Null slots are dropped before the items reach the menu view.
    internal fun buildRevolverMenu() {
        try {
            val revolverList = arrayOfNulls<UIRevolverMenu.UIRevolverMenuItem>(10)
            val groupList = BookRepo.listGroup() ?: emptyList()
            for ((position, group) in groupList.withIndex()) {
                // Group slots wrap around the 10 menu positions when there are more than 3 groups
                val count = groupList.size - 3
                // With 5 groups, count is 2, so groups 0 and 1 go to slots 8 and 9, and groups 2–4
                // go to slots 0–2.
                val index = if (count <= 0)
                    position
                else if (position >= count)
                    position - count
                else
                    10 - (count - position)
                revolverList[index] = UIRevolverMenu.UIRevolverMenuItem(
                        title = group.abbrName,
                        iconRes = getBookGroupIcon(group.gid),
                        iconPath = group.iconPath,
                        solidColor = Color.BLUE,
                        strokeClr = Color.BLUE,
                        itemClr = 0,
                        clickListener = object : OnItemClickListener {
                            override fun onClick(view: View?, index: Int) {
                                closeRevolverMenu()
                                updateGroup(group.gid)
                                layout.navigation.menu.findItem(R.id.nav_shelf)
                                        .title = group.fullName
                            }

                            override fun onLongClick(view: View?, index: Int): Boolean {
                                val intent = Intent(this@MainAct, BookGroupEditAct::class.java)
                                        .putExtra("GROUP_ID", group.gid)
                                startActivityByAnim(intent, 0, 0)
                                return true
                            }
                        }, index = index)
            }
            // The number of add buttons is 7 − group count, capped at 4. With 2 groups there are 4
            // (slots 6–9), with 5 groups there are 2 (slots 6–7), and with 7 or more there are
            // none.
            repeat(minOf(7 - groupList.size, revolverList.size - 6)) {
                val index = 6 + it
                revolverList[index] = UIRevolverMenu.UIRevolverMenuItem(
                        title = "",
                        iconRes = R.drawable.ic_add,
                        iconPath = null,
                        solidColor = Color.BLUE,
                        strokeClr = Color.BLUE,
                        itemClr = 0,
                        clickListener = object : OnItemClickListener {
                            override fun onClick(view: View?, index: Int) {
                                closeRevolverMenu()
                                startActivity(Intent(this@MainAct, BookGroupEditAct::class.java))
                                this@MainAct.overridePendingTransition(0, 0)
                            }

                            override fun onLongClick(view: View?, index: Int): Boolean {
                                onClick(view, index)
                                return true
                            }
                        }, index = index)
            }
            // The settings item does not close the menu before opening SettingAct, unlike the
            // other items.
            revolverList[3] = UIRevolverMenu.UIRevolverMenuItem(
                    title = "",
                    iconRes = R.drawable.ic_settings,
                    iconPath = null,
                    solidColor = Color.BLUE,
                    strokeClr = Color.BLUE,
                    itemClr = 0,
                    clickListener = object : OnItemClickListener {
                        override fun onClick(view: View?, index: Int) {
                            SettingAct.startThis(this@MainAct)
                        }
                    }, index = 3)
            revolverList[4] = UIRevolverMenu.UIRevolverMenuItem(
                    title = "",
                    iconRes = R.drawable.ic_add_ebook,
                    iconPath = null,
                    solidColor = Color.BLUE,
                    strokeClr = Color.BLUE,
                    itemClr = 0,
                    clickListener = object : OnItemClickListener {
                        override fun onClick(view: View?, index: Int) {
                            closeRevolverMenu()
                            importNativeBook()
                        }
                    }, index = 4)
            // The icon shows the mode the button switches to: grid while in list mode, list while
            // in grid mode.
            var isListLayout = AppConf.shelfListMode
            val resIconId = if (isListLayout)
                R.drawable.ic_view_mode_grid else R.drawable.ic_view_mode_list
            revolverList[5] = UIRevolverMenu.UIRevolverMenuItem(
                    title = "",
                    iconRes = resIconId,
                    iconPath = null,
                    solidColor = Color.BLUE,
                    strokeClr = Color.BLUE,
                    itemClr = 0,
                    clickListener = object : OnItemClickListener {
                        override fun onClick(view: View?, index: Int) {
                            closeRevolverMenu()
                            isListLayout = !isListLayout
                            AppConf.shelfListMode = isListLayout
                            RxBus2.post(RxBus2Tags.ShelfPageToggle())
                            // The menu is rebuilt 400 ms after the toggle so this item's icon
                            // matches the new mode.
                            handler.postDelayed({ buildRevolverMenu() }, 400L)
                        }
                    }, index = 5)
            layout.revolverMenu.setMenuItems(
                    (revolverList
                            .filterNotNull()
                            .map { it }
                            .toMutableList()))
        } catch (e: Exception) {
            // a failure leaves the current menu unchanged
            Log.e("MainAct", "buildRevolverMenu failed", e)
        }
    }

    // Opens local book import only after storage permission is granted (request code 9712); on
    // refusal it shows the import_per toast.
    private fun importNativeBook() {
        requirePermissions(9712,
                PermKeys.PERMS_STORAGE,
                "本地导入需要获取存储权限",
                true,
                {
                    val intent = Intent(this, BookImportLocalAct::class.java)
                    startActivity(intent)
                },
                {
                    toast(R.string.import_per)
                })
    }

}
