/*
 * Runs the reading screen and coordinates the page view, a web view, the menu overlays, the
 * read-aloud service, auto page turning and the screen timeout with the presenter. At startup,
 * initData reads the intent, initView sets the first visibilities and listeners, initEvent
 * subscribes to RxBus2 events, and firstRequest asks the presenter to load the book. The View
 * callback openBook then builds a loader and hands it to the page view. The flags aloudOn,
 * aloudStartPending and autoPageOn, together with the menu page's visibility, are shared by the
 * click handler, the page listener, the key handlers and the read-aloud callbacks; starting read
 * aloud stops auto paging and the other way round. Delayed work runs on three main-looper
 * Handlers, all of which are cleared in onDestroy.
 */
package com.rendalin.miiread.ui.view.book

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.book.BookMark
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.repo.AppRepo
import com.briletec.libapparch.data.DataHolder
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarReaderBinding
import com.rendalin.miiread.databinding.BookReaderActBinding
import com.rendalin.miiread.databinding.MenuBookReaderBinding
import com.rendalin.miiread.service.TtsAction
import com.rendalin.miiread.service.TtsService
import com.rendalin.miiread.service.TtsStatus
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.TabFragmentPageAdapter
import com.rendalin.miiread.ui.dlgs.AloudTimerSheet
import com.rendalin.miiread.ui.extra.pageview.PageListener
import com.rendalin.miiread.ui.model.VolumeTurnMode
import com.rendalin.miiread.ui.presenter.BookReaderPresenter
import com.rendalin.miiread.ui.presenter.contract.BookReaderContract
import com.rendalin.miiread.ui.view.reader.ReaderConfAloudFrag
import com.rendalin.miiread.ui.view.reader.ReaderConfGeneralFrag
import com.rendalin.miiread.ui.view.reader.ReaderConfHabitFrag
import com.rendalin.miiread.ui.view.reader.ReaderConfMarginFrag
import com.rendalin.miiread.ui.view.reader.ReaderConfReadStyleFrag

/**
 * The reader: the page view of the book, the menu page over it (title bar, link bar, the bottom
 * bar with night mode, bookmark, transcode, refresh, catalogue and settings, the round buttons for
 * auto page, read aloud, change source and chapter jumps), the settings panel (general, habit,
 * margin, read style and read-aloud tabs), the read-aloud bar, auto page turning, and the screen
 * timeout. An online book that is not transcoded is shown as its web page.
 */
class BookReaderAct : BaseAct<BookReaderContract.Presenter>(), BookReaderContract.View {

    @BindLayout(R.layout.book_reader_act)
    lateinit var layout: BookReaderActBinding

    /**
     * The annotation binds the title bar layout; its menuIcon2 and title are set from menuUpdate
     * and openBook.
     */
    @BindAppbar(value = R.layout.appbar_reader, navIcon = R.drawable.ic_nav_back)
    lateinit var appbar: AppbarReaderBinding

    /** Posts the menu's opening (WebPageGestureListener) and other delayed menu work. */
    val handlerMenu = Handler(Looper.getMainLooper())

    /**
     * This handler only carries screenOffTask, so removeCallbacks in screenOffTimerStart cannot
     * cancel any other work.
     */
    private val screenHandler = Handler(Looper.getMainLooper())
    /**
     * This handler only carries autoPageTask.
     */
    private val autoPageHandler = Handler(Looper.getMainLooper())

    /**
     * This is the DataHolder key of the BookShelf to open; a key from saved state replaces the
     * intent's.
     */
    private var dataKey: String? = null
    /**
     * This is true when the screen was opened by an ACTION_VIEW intent with data. It picks the
     * openBookFromOther path in firstRequest and skips the add-to-shelf prompt on back.
     */
    private var fromOther = false
    /**
     * This flag is consumed once in openBook.
     */
    private var readAloudOnOpen = false

    /**
     * aloudOn is set as soon as a start is requested, before the service plays anything. It gates
     * the chapter and paragraph actions, the 300 ms retry and the volume-key paging.
     */
    private var aloudOn = false
    /**
     * This flag is true while read aloud waits for the current chapter to load. It keeps a Stop
     * action from clearing aloudOn and lets onChapterLoaded or onChapterError finish or cancel the
     * start.
     */
    private var aloudStartPending = false
    /**
     * autoPageTask checks this flag on every run, so clearing it stops the chain even if a post is
     * still queued.
     */
    private var autoPageOn = false

    /**
     * Only one popup is kept: it is dismissed before a new one is shown and on every click.
     */
    private var menuPopup: PopupWindow? = null
    private var webGesture: GestureDetector? = null

    /**
     * This typed view is used for createLoader, findBookmark, removeChapterCache and
     * updateChapters, which go through BookReaderPresenter. It is null if mPresenter is of another
     * type.
     */
    private val presenter: BookReaderPresenter?
        get() = mPresenter as? BookReaderPresenter

    override fun initInjector(): BookReaderContract.Presenter = BookReaderPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        setOrientation(AppConf.screenDirection)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        dataKey = intent.getStringExtra("data_key")
        // For example, a file opened from another app through ACTION_VIEW with a content URI sets
        // this flag; a launch through startThis does not.
        fromOther = intent.action == Intent.ACTION_VIEW && intent.data != null
        // For example, READ_ALOUD=true with FROM_SELF=true still gives false.
        readAloudOnOpen = intent.getBooleanExtra("READ_ALOUD", false) && !intent.getBooleanExtra("FROM_SELF", false)
        // The saved key wins. onSaveInstanceState stores the same key in both the bundle and the
        // intent.
        savedInstanceState?.getString("data_key")?.let { dataKey = it }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        layout.lifecycleOwner = this
        layout.viewEvent = viewEvent
        appbar.viewEvent = viewEvent
        // The menu's shown state is judged by menuPage being VISIBLE: menuPageIn, menuPageOut, the
        // key handlers, initImmersionBar and onBackPressed all test it.
        layout.menuPage.visibility = View.INVISIBLE
        layout.menuPanel.visibility = View.GONE
        layout.menuAloud.root.visibility = View.GONE
        layout.autoPageProgress.visibility = View.GONE
        layout.webView.visibility = View.GONE
        // The loading area stays up until the page listener reports that a chapter has loaded or
        // failed.
        layout.loadingArea.visibility = View.VISIBLE
        layout.menuCover.setOnClickListener { menuPageOut() }
        layout.pageView.listener = pageListener
        webGesture = GestureDetector(this, WebPageGestureListener(this))
        // Returning false leaves the touch to the web view, so the detector only watches for the
        // menu gesture and scrolling and links keep working.
        layout.webView.setOnTouchListener { _, event ->
            webGesture?.onTouchEvent(event)
            false
        }
        // The panel pages are set up before menuThemeUpdate colours the panel's tab layout.
        setUpPanel()
        menuThemeUpdate()
        linkBarUpdate()
        bottomTextUpdate()
        readStyleUpdate()
    }

    override fun initEvent() {
        super.initEvent()
        // Every subscription is made with this, and RxBus2.unsubscribe(this) in onDestroy removes
        // all of them.
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderMenuPageOut::class.java) { menuPageOut() }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderReadStyle::class.java) { refreshReadStyle() }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderDayNight::class.java) { refreshReadStyle() }
        // Settings that change the page layout call refresh(true), which redraws through
        // pageView.refresh instead of reloading the chapter.
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderMargin::class.java) { refresh(true) }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderTextSize::class.java) { refresh(true) }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderTextBold::class.java) { refresh(true) }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderTextFont::class.java) { refresh(true) }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderTextConvert::class.java) { refresh(true) }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderShowBattery::class.java) { refresh(true) }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderShowBookName::class.java) { refresh(true) }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderRoundScreen::class.java) { refresh(true) }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderLinkBar::class.java) { linkBarUpdate() }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderBottomText::class.java) { bottomTextUpdate() }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderNavBarHide::class.java) { initImmersionBar() }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderStatusBarHide::class.java) { initImmersionBar() }
        RxBus2.subscribe(this, RxBus2Tags.UpdateAloudTimer::class.java) { aloudTimerUpdate(it.countDown) }
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderTranscodeChange::class.java) { event ->
            val shelf = mPresenter?.getBookShelf() ?: return@subscribe
            // An event with no noteUrl applies to any book. Otherwise it must match the book's
            // noteUrl or the current chapter's URL, so a change made for another book is ignored.
            if (event.noteUrl == null || event.noteUrl == shelf.noteUrl || event.noteUrl == currentChapterUrl()) {
                shelf.transcodeOn = event.transcodeOn
                transcodeUpdate()
            }
        }
        RxBus2.subscribe(this, RxBus2Tags.BookSourceChange::class.java) { event ->
            showLoading(true)
            mPresenter?.changeSource(event.bookSearch)
        }
        // The catalogue and bookmark tabs post this event before they finish.
        RxBus2.subscribe(this, ChapterSkipEvent::class.java) { skipToChapter(it.chapterIndex, it.pageIndex) }
    }

    override fun firstRequest() {
        super.firstRequest()
        showLoading(true)
        // A book from another app is opened by the presenter itself; otherwise the presenter reads
        // the shelf stored under dataKey, which may be null.
        if (fromOther) mPresenter?.openBookFromOther(this)
        else mPresenter?.initData(true, dataKey)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // the book is handed to the recreated screen the way it came: by a DataHolder key
        mPresenter?.getBookShelf()?.let {
            // The key is the current time in milliseconds, and the shelf object is parked in
            // DataHolder under it.
            val key = System.currentTimeMillis().toString()
            DataHolder.getInstance().putData(key, it)
            outState.putString("data_key", key)
            // Writing the key into the intent as well means a recreate(), which keeps this intent,
            // finds the same shelf.
            intent.putExtra("data_key", key)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume keeps the screen on again for the full timeout.
        screenOffTimerStart()
    }

    override fun onPause() {
        super.onPause()
        // Progress is saved on every pause. Auto paging is stopped and is not resumed by onResume.
        mPresenter?.saveReadProgress()
        autoPageStop()
    }

    override fun onDestroy() {
        // Unsubscribing first means no bus event reaches the views while they are being released
        // below.
        RxBus2.unsubscribe(this)
        handlerMenu.removeCallbacksAndMessages(null)
        screenHandler.removeCallbacksAndMessages(null)
        autoPageHandler.removeCallbacksAndMessages(null)
        menuPopup?.dismiss()
        // The shared TTS service is only stopped if this screen was reading aloud.
        if (aloudOn) TtsService.instance?.stop()
        layout.pageView.release()
        layout.webView.destroy()
        super.onDestroy()
    }

    // ---- immersion / bars ----

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Bars are only hidden while the menu page is not shown; with the menu up they are shown.
        val menuShown = layout.menuPage.visibility == View.VISIBLE
        try {
            if (!menuShown && AppConf.statusBarHide) mImmersionBar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_STATUS_BAR)
            // For example, with both bars set to hide, FLAG_HIDE_BAR hides them together; with
            // only navBarHide set, just the navigation bar goes.
            if (!menuShown && AppConf.navBarHide) mImmersionBar.hideBar(
                if (AppConf.statusBarHide) com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR else com.gyf.immersionbar.BarHide.FLAG_HIDE_NAVIGATION_BAR)
            if (menuShown) mImmersionBar.hideBar(com.gyf.immersionbar.BarHide.FLAG_SHOW_BAR)
            mImmersionBar.init()
        } catch (e: Exception) {
        }
    }

    // ---- the book ----

    override fun openBook() {
        hideLoading()
        // Without a loader the book cannot be shown, so the screen closes with an error toast.
        val loader = presenter?.createLoader()
        if (loader == null) {
            toast(R.string.book_chapter_err)
            finish()
            return
        }
        val shelf = loader.book
        appbar.title.text = shelf.bookInfo?.name
        // The shelf's stored chapter name is preferred; otherwise the loader names the chapter at
        // the shelf's index.
        layout.menuBottom.title.text = shelf.chapterName ?: loader.chapterName(shelf.chapterIndex)
        layout.pageView.setLoader(loader)
        refreshSourceName()
        menuUpdate()
        coverOut()
        // The prompt is shown before transcodeUpdate. Since the dialog does not block, the web
        // page is already showing while it waits for an answer.
        promptTranscode(shelf)
        transcodeUpdate()
        if (readAloudOnOpen) {
            // The flag is cleared first, so read aloud starts at most once per launch even if
            // openBook runs again.
            readAloudOnOpen = false
            aloudStart()
        }
    }

    override fun openBookFromOther() {
        mPresenter?.openBookFromOther(this)
    }

    override fun getNoteUrl(): String? = mPresenter?.getBookShelf()?.noteUrl

    override fun refresh(fromPref: Boolean) {
        // true redraws with the current settings, and false reloads the current chapter's content.
        if (fromPref) layout.pageView.refresh()
        else layout.pageView.reloadChapter()
    }

    override fun refreshSourceName() {
        val shelf = mPresenter?.getBookShelf()
        val local = shelf?.tag == BookShelf.LOCAL_TAG
        // A local book shows no source name. An online book uses the presenter's source name, then
        // the shelf's stored one, then an empty text.
        val name = if (local) null else (mPresenter?.getBookSource()?.bookSourceName ?: shelf?.bookInfo?.sourceName)
        layout.menuBottom.titleSpace.text = name ?: ""
        // Changing the source, transcoding and refreshing apply only to online books, so all three
        // are hidden for local ones.
        layout.menuExtra.menuSourceChangeItem.visibility = if (local) View.GONE else View.VISIBLE
        layout.menuBottom.menuTranscode.visibility = if (local) View.GONE else View.VISIBLE
        layout.menuBottom.menuRefresh.visibility = if (local) View.GONE else View.VISIBLE
        linkBarUpdate()
    }

    override fun refreshReadStyle() {
        readStyleUpdate()
        menuThemeUpdate()
    }

    override fun refreshPage() {
        layout.pageView.refresh()
    }

    override fun skipToChapter(chapterPos: Int, pos: Int) {
        // When the page view refuses the jump nothing else changes, and an open menu stays open.
        if (!layout.pageView.openChapter(chapterPos, pos)) return
        menuPageOut()
        transcodeUpdate()
    }

    /** [keepScreen] is the position of the new AppConf.screenTimeout, already stored. */
    override fun keepScreenOnChange(keepScreen: Int) {
        screenOffTimerStart()
    }

    override fun menuUpdate() {
        val shelf = mPresenter?.getBookShelf() ?: return
        // The icon is only selected when a bookmark exists at exactly this chapter and page.
        val mark = presenter?.findBookmark(layout.pageView.chapterIndex, layout.pageView.pageIndex)
        layout.menuBottom.menuBookmarkIcon.isSelected = mark != null
        appbar.menuIcon2.isSelected = mPresenter?.getBookAdded() == true
        // The shelf icon is hidden only for a local book that is already on the shelf.
        appbar.menuIcon2.visibility = if (shelf.tag == BookShelf.LOCAL_TAG && mPresenter?.getBookAdded() == true) View.GONE else View.VISIBLE
        layout.menuBottom.menuNightIcon.isSelected = AppConf.isThemeNight
        layout.menuExtra.menuAutoPage.isSelected = autoPageOn
        layout.menuExtra.menuReadAloud.isSelected = aloudOn
    }

    override fun showBookmark(bookmark: BookMark?) {
        val mark = bookmark ?: return
        // The positive button jumps to the mark, and the neutral button deletes it and then
        // refreshes the menu icons.
        AlertDialog.Builder(this)
            .setTitle(mark.chapterName)
            .setMessage(mark.content)
            .setPositiveButton(R.string.bookmark) { _, _ ->
                skipToChapter(mark.chapterIndex, mark.chapterPage)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setNeutralButton("删除") { _, _ ->
                mPresenter?.removeBookmark(mark)
                menuUpdate()
            }
            .show()
    }

    override fun sourceChanged(oldBookShelf: BookShelf?) {
        hideLoading()
        // With no old shelf only the loading view is hidden, and the old loader stays in place.
        if (oldBookShelf == null) return
        val loader = presenter?.createLoader() ?: return
        layout.pageView.setLoader(loader)
        refreshSourceName()
        transcodeUpdate()
        toast("换源成功")
    }

    override fun sourceChapterUpdate(currentBookShelf: BookShelf?) {
        hideLoading()
        currentBookShelf ?: return
        val loader = presenter?.createLoader() ?: return
        // The new loader reopens at the chapter and page the reader is on now.
        layout.pageView.setLoader(loader, layout.pageView.chapterIndex, layout.pageView.pageIndex)
        // The count comes from the updated chapter list, or 0 when it is null.
        toast("目录已更新，共${currentBookShelf.chapterList?.size ?: 0}章")
    }

    private fun currentChapterUrl(): String? =
        mPresenter?.getBookShelf()?.chapterList?.getOrNull(layout.pageView.chapterIndex)?.chapterUrl

    // ---- transcode (web page of an online book) ----

    /** True while an online book is shown as its web page (not transcoded). */
    fun transcodeOff(): Boolean {
        val shelf = mPresenter?.getBookShelf() ?: return false
        // For example, an online book with transcodeOn=false gives true, and a local book always
        // gives false.
        return shelf.tag != BookShelf.LOCAL_TAG && !shelf.transcodeOn
    }

    private fun promptTranscode(shelf: BookShelf) {
        // transcodePrompted limits the question to once per shelf. The flag is set before the
        // dialog, and both buttons call saveReadProgress after it has been set.
        if (shelf.tag == BookShelf.LOCAL_TAG || shelf.transcodeOn || shelf.transcodePrompted) return
        shelf.transcodePrompted = true
        AlertDialog.Builder(this)
            .setTitle("转码阅读")
            .setMessage("是否转码为文本阅读？否则将以网页方式浏览原站页面。")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                shelf.transcodeOn = true
                transcodeUpdate()
                mPresenter?.saveReadProgress()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> mPresenter?.saveReadProgress() }
            .setCancelable(false)
            .show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun transcodeUpdate() {
        val off = transcodeOff()
        layout.menuBottom.menuTranscodeIcon.isSelected = !off
        if (off) {
            val url = currentChapterUrl()
            layout.webView.visibility = View.VISIBLE
            layout.pageView.visibility = View.INVISIBLE
            // The web view runs JavaScript whenever it shows a chapter page.
            layout.webView.settings.javaScriptEnabled = true
            // The URL is only loaded when it differs from the one loaded now, so the repeated
            // calls from chapter changes and events do not reload the same page.
            if (url != null && layout.webView.url != url) layout.webView.loadUrl(url)
        } else {
            layout.webView.visibility = View.GONE
            layout.pageView.visibility = View.VISIBLE
        }
        linkBarUpdate()
    }

    private fun transcodeToggle() {
        val shelf = mPresenter?.getBookShelf() ?: return
        if (shelf.tag == BookShelf.LOCAL_TAG) return
        // The flag is flipped and saved before the views are switched.
        shelf.transcodeOn = !shelf.transcodeOn
        mPresenter?.saveReadProgress()
        transcodeUpdate()
        menuPageOut()
    }

    // ---- menu page ----

    /** Shows the menu page (title bar, bottom bars) over the page. */
    fun menuPageIn() {
        // Nothing happens when the menu and its top area are already showing.
        if (layout.menuPage.visibility == View.VISIBLE && layout.menuTopArea.visibility == View.VISIBLE) return
        // Opening the menu stops auto paging, and the user has to start it again.
        autoPageStop()
        menuUpdate()
        layout.menuPage.visibility = View.VISIBLE
        layout.menuTopArea.visibility = View.VISIBLE
        layout.menuBottomArea.visibility = View.VISIBLE
        layout.appbar.visibility = View.VISIBLE
        layout.menuBottomWrap.visibility = View.VISIBLE
        layout.menuPanel.visibility = View.GONE
        // While reading aloud, the read-aloud bar takes the bottom bar's place.
        layout.menuAloud.root.visibility = if (aloudOn) View.VISIBLE else View.GONE
        layout.menuBottom.root.visibility = if (aloudOn) View.GONE else View.VISIBLE
        layout.menuBottom.title.text = layout.pageView.loader?.chapterName(layout.pageView.chapterIndex)
        // The cover's listener is set again on every opening, so a tap on it always closes the
        // menu.
        layout.menuCover.setOnClickListener { menuPageOut() }
        // This runs after menuPage has been made VISIBLE, so initImmersionBar shows the system
        // bars.
        initImmersionBar()
        layout.menuPage.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 200 })
    }

    /** Hides the menu page (and the settings panel). */
    fun menuPageOut() {
        // menuPage stays VISIBLE during the 200 ms fade, because this method changes no visibility
        // itself. The fade's end is left to MenuPageAnimListener, and a second call during the
        // fade starts it again.
        if (layout.menuPage.visibility != View.VISIBLE) return
        val anim = AlphaAnimation(1f, 0f).apply { duration = 200 }
        anim.setAnimationListener(MenuPageAnimListener(false, this))
        layout.menuPage.startAnimation(anim)
        // Closing the menu restarts the screen-on timer.
        screenOffTimerStart()
    }

    /** Replaces the menu bars by the settings panel, on tab [tab]. */
    private fun menuPanelIn(tab: Int) {
        layout.menuPage.visibility = View.VISIBLE
        layout.menuPanel.visibility = View.VISIBLE
        // The tab indices follow setUpPanel's order: 0 is general and 4 is read aloud.
        layout.panelViewPager.currentItem = tab
        val anim = AlphaAnimation(1f, 0f).apply { duration = 150 }
        anim.setAnimationListener(MenuPageAnimListener(true, this))
        // One animation drives both bar areas, and MenuPageAnimListener is told this is the panel
        // case (true).
        layout.menuTopArea.startAnimation(anim)
        layout.menuBottomArea.startAnimation(anim)
        RxBus2.post(RxBus2Tags.UpdateReaderMenuPanel())
    }

    private fun setUpPanel() {
        val frags: List<Fragment> = listOf(
            ReaderConfGeneralFrag.newInstance(),
            ReaderConfHabitFrag.newInstance(),
            ReaderConfMarginFrag.newInstance(),
            ReaderConfReadStyleFrag.newInstance(),
            ReaderConfAloudFrag.newInstance()
        )
        val titles = listOf(getString(R.string.reader_tab_general), getString(R.string.reader_tab_habit),
            getString(R.string.reader_tab_margin), getString(R.string.reader_tab_style), getString(R.string.read_aloud))
        val adapter = TabFragmentPageAdapter(supportFragmentManager, 0)
        adapter.setmTitleList(titles)
        adapter.setFragmentList(frags)
        layout.panelViewPager.adapter = adapter
        // All five pages are kept alive, so switching tabs never rebuilds a page.
        layout.panelViewPager.offscreenPageLimit = frags.size
        layout.panelTabLayout.setupWithViewPager(layout.panelViewPager)
    }

    private fun menuThemeUpdate() {
        // loadReadStyle runs before the menu colours below are read from AppConf.
        AppConf.loadReadStyle()
        val page = AppConf.menuPageColor
        val text = AppConf.menuTextColor
        layout.menuPageColor = page
        layout.menuTextColor = text
        appbar.menuPageColor = page
        appbar.menuTextColor = text
        layout.menuPanel.setBackgroundColor(page)
        layout.panelTabLayout.setTabTextColors(AppConf.menuHintColor, AppConf.menuHighColor)
        layout.panelTabLayout.setSelectedTabIndicatorColor(AppConf.menuHighColor)
        layout.loadingTips.setTextColor(text)
    }

    private fun readStyleUpdate() {
        // The style with the current id is given to the page view first and then loaded into
        // AppConf for the menu colours.
        val style = AppRepo.getReadStyleById(AppConf.readStyleIdCurr)
        layout.pageView.setReadStyle(style)
        AppConf.loadReadStyle(style)
    }

    private fun linkBarUpdate() {
        // In web mode the bar shows the chapter page's URL; otherwise it shows the book's noteUrl.
        val url = if (transcodeOff()) currentChapterUrl() else mPresenter?.getBookShelf()?.noteUrl
        // The link bar is shown only when its setting is on and the book is not local.
        val show = AppConf.readerLinkBarShow && mPresenter?.getBookShelf()?.tag != BookShelf.LOCAL_TAG
        layout.menuLink.root.visibility = if (show) View.VISIBLE else View.GONE
        // The copy bar is hidden on every update; the URL is still written into it.
        layout.menuLinkCopy.root.visibility = View.GONE
        layout.menuLink.linkAddr.text = url
        layout.menuLinkCopy.linkAddr.text = url
        // The https badge shows only for URLs that start with https.
        layout.menuLink.linkHttps.visibility = if (url?.startsWith("https") == true) View.VISIBLE else View.GONE
    }

    private fun bottomTextUpdate() {
        layout.menuBottom.showText = AppConf.readerBottomTextShow
    }

    private fun showMoreMenu(anchor: View) {
        val binding = MenuBookReaderBinding.inflate(layoutInflater)
        binding.viewEvent = viewEvent
        val local = mPresenter?.getBookShelf()?.tag == BookShelf.LOCAL_TAG
        // Caching and chapter updates are offered only for online books, and the charset choice
        // only for local ones.
        binding.menuChapterCache.visibility = if (local) View.GONE else View.VISIBLE
        binding.menuChaptersUpdate.visibility = if (local) View.GONE else View.VISIBLE
        binding.menuCharsetSet.visibility = if (local) View.VISIBLE else View.GONE
        menuPopup?.dismiss()
        // The popup is focusable and closes on an outside touch.
        menuPopup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            showAsDropDown(anchor, 0, 0, Gravity.END)
        }
    }

    // ---- cover ----

    private fun coverOut() {
        // A cover with no parent has already been removed, so it is not faded again.
        if (layout.bookCover.parent == null) return
        // The cover fades over 300 ms, and CoverAnimEndListener handles the end.
        ObjectAnimator.ofFloat(layout.bookCover, "alpha", 1f, 0f).apply {
            duration = 300
            addListener(CoverAnimEndListener(this@BookReaderAct))
            start()
        }
    }

    // ---- auto page ----

    private val autoPageTask = object : Runnable {
        override fun run() {
            // The flag is checked first so a run queued before autoPageStop does nothing.
            if (!autoPageOn) return
            // When there is no next page, auto paging stops instead of being rescheduled.
            if (!layout.pageView.nextPage()) {
                autoPageStop()
                return
            }
            // Each run schedules the next one, for example 10 000 ms for an autoPageDuration of
            // 10.
            autoPageHandler.postDelayed(this, AppConf.autoPageDuration * 1000L)
        }
    }

    private fun autoPageToggle() {
        if (autoPageOn) autoPageStop() else {
            // Turning auto paging on stops read aloud first, because the two never run together.
            if (aloudOn) aloudStop()
            autoPageOn = true
            layout.autoPageProgress.visibility = View.VISIBLE
            menuPageOut()
            // The first turn waits a full duration, just like the later ones.
            autoPageHandler.postDelayed(autoPageTask, AppConf.autoPageDuration * 1000L)
        }
        menuUpdate()
    }

    private fun autoPageStop() {
        // Calling this when auto paging is already off does nothing, so onPause and menuPageIn can
        // call it freely.
        if (!autoPageOn) return
        autoPageOn = false
        autoPageHandler.removeCallbacks(autoPageTask)
        layout.autoPageProgress.visibility = View.GONE
    }

    // ---- screen timeout ----

    private val screenOffTask = Runnable {
        // Only the keep-on flag is cleared, and the system's own timeout then applies.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** Keeps the screen on for the configured time from now (restarted on every touch). */
    fun screenOffTimerStart() {
        // Any pending switch-off is dropped, so only the latest timer runs.
        screenHandler.removeCallbacks(screenOffTask)
        val minutes = screenTimeoutMinutes()
        // For example, -1 keeps the screen on with no timer, 0 clears the flag at once, and 5
        // keeps it on and clears it after 300 000 ms.
        when {
            minutes < 0 -> window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            minutes == 0 -> window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                screenHandler.postDelayed(screenOffTask, minutes * 60_000L)
            }
        }
    }

    /** The screen timeout of AppConf in minutes: 0 follows the system, -1 keeps the screen on. */
    private fun screenTimeoutMinutes(): Int = AppConf.screenTimeout.minutes

    // ---- read aloud ----

    private fun aloudStart() {
        autoPageStop()
        // With no loader the call returns and no flags change.
        val loader = layout.pageView.loader ?: return
        // When the chapter is not loaded yet, the start is marked pending, and onChapterLoaded
        // calls this method again for the current chapter.
        if (!layout.pageView.isChapterLoaded) {
            aloudStartPending = true
            aloudOn = true
            return
        }
        val content = layout.pageView.getAloudContent()
        // A chapter with blank text is skipped: the reader moves on and tries again, and at the
        // last chapter read aloud stops.
        if (content.isBlank()) {
            if (!layout.pageView.nextChapter()) aloudStop() else aloudStart()
            return
        }
        MApp.getInstance().bindTtsService()
        val service = TtsService.instance
        if (service == null) {
            // the service binds asynchronously: try again shortly
            aloudOn = true
            // Retries come every 300 ms while aloudOn is true; aloudStop clears that flag and so
            // ends the retries.
            handlerMenu.postDelayed({ if (aloudOn) aloudStart() }, 300)
            return
        }
        // The flags change only once the service is there, so pending stays set through the
        // retries.
        aloudOn = true
        aloudStartPending = false
        val shelf = loader.book
        service.play(shelf.bookInfo?.coverUrl, content, shelf.bookInfo?.name, shelf.bookInfo?.author,
            loader.chapterName(layout.pageView.chapterIndex), 0)
        menuUpdate()
        // If the menu is open, the read-aloud bar replaces the bottom bar now; otherwise
        // menuPageIn does it later.
        if (layout.menuPage.visibility == View.VISIBLE) {
            layout.menuAloud.root.visibility = View.VISIBLE
            layout.menuBottom.root.visibility = View.GONE
        }
    }

    private fun aloudStop() {
        aloudOn = false
        // Clearing pending too means a chapter that loads later will not restart read aloud.
        aloudStartPending = false
        TtsService.instance?.stop()
        layout.menuAloud.root.visibility = View.GONE
        layout.menuBottom.root.visibility = View.VISIBLE
        menuUpdate()
    }

    private fun aloudPlayToggle() {
        val service = TtsService.instance
        // Playing pauses and Paused resumes. Any other status, or no service at all, starts
        // reading from the current chapter.
        when (service?.ttsStatus) {
            TtsStatus.Playing -> service?.pause()
            TtsStatus.Paused -> service?.resume()
            else -> aloudStart()
        }
    }

    override fun aloudStateUpdate(action: TtsAction?, isAloudLoading: Boolean) {
        when (action) {
            TtsAction.Play -> {
                aloudOn = true
                layout.menuAloud.aloudPlay.isSelected = true
            }
            TtsAction.Pause -> layout.menuAloud.aloudPlay.isSelected = false
            TtsAction.Stop -> {
                layout.menuAloud.aloudPlay.isSelected = false
                // A Stop while loading or waiting for a chapter keeps aloudOn, so the service
                // stopping between chapters does not end read aloud.
                if (!isAloudLoading && !aloudStartPending) {
                    aloudOn = false
                    layout.menuAloud.root.visibility = View.GONE
                    layout.menuBottom.root.visibility = View.VISIBLE
                }
            }
            TtsAction.ChapterNext -> if (aloudOn) {
                // At the last chapter read aloud stops; at the first chapter ChapterPrev does
                // nothing.
                if (layout.pageView.nextChapter()) aloudStart() else aloudStop()
            }
            TtsAction.ChapterPrev -> if (aloudOn) {
                if (layout.pageView.prevChapter()) aloudStart()
            }
            TtsAction.ParaNext -> if (aloudOn) {
                // The paragraph actions move one page with nextPage(false) or prevPage(false) and
                // start reading from there.
                if (layout.pageView.nextPage(false)) aloudStart()
            }
            TtsAction.ParaPrev -> if (aloudOn) {
                if (layout.pageView.prevPage(false)) aloudStart()
            }
            else -> {}
        }
        // The menu icons are refreshed after every action, including ignored ones.
        menuUpdate()
    }

    override fun aloudTimerUpdate(minutes: Int) {
        // the service reports the count down in seconds; below zero the timer is off
        val text = if (minutes <= 0) "定时" else "${minutes / 60}:${"%02d".format(minutes % 60)}"
        layout.menuAloud.aloudTimerText.text = text
        layout.menuAloud.aloudTimerIcon.isSelected = minutes > 0
    }

    /** After the timer sheet: shows whether a timer is set ([hour] below zero: none). */
    fun aloudTimerIconUpdate(hour: Int) {
        // An hour of 0 still counts as a timer that is set.
        layout.menuAloud.aloudTimerIcon.isSelected = hour >= 0
        if (hour < 0) layout.menuAloud.aloudTimerText.text = "定时"
    }

    override fun aloudLengthForPageLoader(length: Int) {
        layout.pageView.onAloudProgress(length)
    }

    override fun aloudStartForPageLoader(pageIndex: Int) {
        layout.pageView.onAloudProgress(pageIndex)
    }

    override fun aloudMediaButton() {
        aloudPlayToggle()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("aloud_state")])
    fun onAloudState(action: TtsAction) {
        aloudStateUpdate(action)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("readAloudNumber")])
    fun onReadAloudNumber(number: Integer) {
        // The number is only passed on while reading aloud, one less than received: 1 becomes 0.
        if (aloudOn) aloudLengthForPageLoader(number.toInt() - 1)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("READ_BOOK_RECREATE")])
    fun onRecreate(flag: java.lang.Boolean) {
        // The book returns through the DataHolder key saved in onSaveInstanceState.
        recreate()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("READ_BOOK_REFRESH_PAGE")])
    fun onRefreshPage(flag: java.lang.Boolean) {
        refreshPage()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("READ_BOOK_KEEP_SCREEN_ON_CHANGE")])
    fun onKeepScreenChange(pos: Integer) {
        keepScreenOnChange(pos.toInt())
    }

    // ---- page events ----

    private val pageListener = object : PageListener {
        override fun onCenterClick() {
            // A centre tap restarts the screen timer and opens the menu.
            screenOffTimerStart()
            menuPageIn()
        }

        override fun onPageChange(chapterIndex: Int, pageIndex: Int, pageCount: Int) {
            menuUpdate()
        }

        override fun onChapterChange(chapterIndex: Int) {
            layout.menuBottom.title.text = layout.pageView.loader?.chapterName(chapterIndex)
            // In web mode the new chapter's page is loaded.
            if (transcodeOff()) transcodeUpdate()
            // Progress is saved on every chapter change, as well as in onPause.
            mPresenter?.saveReadProgress()
        }

        override fun onChapterLoaded(chapterIndex: Int, pageCount: Int) {
            layout.loadingArea.visibility = View.GONE
            // Only a load of the current chapter ends the wait; a load of any other index leaves
            // the start pending.
            if (aloudStartPending && chapterIndex == layout.pageView.chapterIndex) aloudStart()
        }

        override fun onChapterError(chapterIndex: Int, error: Throwable?) {
            layout.loadingArea.visibility = View.GONE
            RxBus2.post(RxBus2Tags.PageLoaderError())
            // A chapter error while a start is pending cancels read aloud.
            if (aloudStartPending) aloudStop()
        }

        override fun onNoMorePage(next: Boolean) {
            toast(if (next) "已经是最后一页了" else "已经是第一页了")
            // Reaching either end of the book stops auto paging.
            autoPageStop()
        }

        override fun onTouchPage() {
            screenOffTimerStart()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // With NormalOrAloud the volume keys always turn pages; with Normal they do so only while
        // not reading aloud. They never turn pages with the menu shown or in web mode. For
        // example, in Normal mode while reading aloud, the keys change the volume.
        val volumeTurn = (AppConf.volumeTurnMode == VolumeTurnMode.NormalOrAloud || (AppConf.volumeTurnMode == VolumeTurnMode.Normal && !aloudOn)) &&
                layout.menuPage.visibility != View.VISIBLE && !transcodeOff()
        if (volumeTurn && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            val down = keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
            if (down) layout.pageView.nextPage() else layout.pageView.prevPage()
            screenOffTimerStart()
            // Returning true consumes the key, so the volume does not change.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The release is swallowed whenever the mode is not Never and the menu is hidden, without
        // the read-aloud and web checks of onKeyDown.
        if (AppConf.volumeTurnMode != VolumeTurnMode.Never && layout.menuPage.visibility != View.VISIBLE &&
            (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) return true
        return super.onKeyUp(keyCode, event)
    }

    override fun onBackPressed() {
        when {
            // Back closes the menu first, then goes back in the web page's history, then offers to
            // add an unsaved book, and only then leaves.
            layout.menuPage.visibility == View.VISIBLE -> menuPageOut()
            transcodeOff() && layout.webView.canGoBack() -> layout.webView.goBack()
            mPresenter?.getBookAdded() == false && mPresenter?.getBookShelf() != null && !fromOther -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.add_to_shelf)
                    .setMessage("是否将本书加入书架？")
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        mPresenter?.addToShelf(object : BookReaderPresenter.OnAddListener {
                            override fun addSuccess() {
                                // The screen closes only once adding succeeds; cancelling the
                                // dialog closes it without adding.
                                finish()
                            }
                        })
                    }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
                    .show()
            }
            else -> super.onBackPressed()
        }
    }

    // ---- clicks ----

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            // Every click closes the more-menu popup, including clicks on the popup's own items.
            menuPopup?.dismiss()
            when (view?.id) {
                R.id.menu_more -> showMoreMenu(view)
                R.id.menu_icon2 -> shelfToggle()
                R.id.menu_night -> {
                    menuPageOut()
                    // The menu is hidden before the night toggle.
                    onToggleNightLightByClick()
                }
                R.id.menu_bookmark -> bookmarkToggle()
                R.id.menu_transcode -> transcodeToggle()
                R.id.menu_refresh -> {
                    // The cached chapter is cleared before the reload, which goes to the web view
                    // or the page view depending on the mode.
                    presenter?.removeChapterCache(layout.pageView.chapterIndex)
                    if (transcodeOff()) layout.webView.reload() else layout.pageView.reloadChapter()
                    menuPageOut()
                }
                R.id.menu_catalog -> {
                    menuPageOut()
                    val shelf = mPresenter?.getBookShelf() ?: return
                    // The current position is copied into the shelf because the catalogue marks
                    // and scrolls to shelf.chapterIndex.
                    shelf.chapterIndex = layout.pageView.chapterIndex
                    shelf.chapterPage = layout.pageView.pageIndex
                    BookChapterAct.startThis(this@BookReaderAct, shelf)
                }
                // The settings panel opens on the general tab.
                R.id.menu_settings -> menuPanelIn(0)
                R.id.menu_auto_page -> autoPageToggle()
                R.id.menu_read_aloud -> {
                    // When read aloud is already on, the button only stops it and leaves the menu
                    // open.
                    if (aloudOn) aloudStop() else {
                        menuPageOut()
                        aloudStart()
                    }
                }
                R.id.menu_source_change -> {
                    menuPageOut()
                    val shelf = mPresenter?.getBookShelf() ?: return
                    BookSourceAct.start(this@BookReaderAct, shelf)
                }
                R.id.menu_chapter_prev -> if (!layout.pageView.prevChapter()) toast("已经是第一章了")
                R.id.menu_chapter_next -> if (!layout.pageView.nextChapter()) toast("已经是最后一章了")
                R.id.aloud_play -> aloudPlayToggle()
                R.id.aloud_para_prev -> aloudStateUpdate(TtsAction.ParaPrev)
                R.id.aloud_para_next -> aloudStateUpdate(TtsAction.ParaNext)
                R.id.aloud_chapter_prev -> aloudStateUpdate(TtsAction.ChapterPrev)
                R.id.aloud_chapter_next -> aloudStateUpdate(TtsAction.ChapterNext)
                R.id.aloud_exit -> aloudStop()
                R.id.aloud_settings -> menuPanelIn(4)
                R.id.aloud_timer -> AloudTimerSheet.getInstance()
                    .useReadStyle(true)
                    .setOnSubmitListener(AloudTimerSubmitListener(this@BookReaderAct))
                    .show(supportFragmentManager)
                R.id.link_jump, R.id.link_browser -> {
                    val url = layout.menuLink.linkAddr.text?.toString()
                    // An empty link does nothing, and a link no app can open shows a toast.
                    if (!url.isNullOrEmpty()) try {
                        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
                    } catch (e: Exception) {
                        toast("无法打开网页")
                    }
                }
                R.id.menu_book_info -> {
                    val shelf = mPresenter?.getBookShelf() ?: return
                    // Book info opens only for a book on the shelf.
                    if (mPresenter?.getBookAdded() == true) BookInfoAct.startThis(this@BookReaderAct, shelf.noteUrl)
                }
                R.id.menu_chapters_update -> {
                    menuPageOut()
                    showLoading(true)
                    presenter?.updateChapters()
                }
                R.id.menu_chapter_cache -> {
                    val start = layout.pageView.chapterIndex
                    // The range runs from the current index to 49 past it; at chapter 10 that is
                    // 10 to 59.
                    mPresenter?.cacheChapter(start, start + 49)
                    toast("已加入缓存任务：后续 50 章")
                }
                R.id.menu_charset_set -> charsetSelect()
                R.id.menu_text_filter -> {
                    val shelf = mPresenter?.getBookShelf() ?: return
                    // The filter setting is flipped and saved, and then the chapter is reloaded
                    // with it.
                    shelf.filterOn = !shelf.filterOn
                    mPresenter?.saveReadProgress()
                    layout.pageView.reloadChapter()
                    toast(if (shelf.filterOn) "已开启净化" else "已关闭净化")
                }
                R.id.menu_text_copy -> {
                    // The text of the page now shown goes to the clipboard as plain text.
                    val text = layout.pageView.currentPageText()
                    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText("page", text))
                    toast("本页文字已复制")
                }
                R.id.loading_cover -> menuPageOut()
            }
        }
    }

    private fun shelfToggle() {
        // A book on the shelf is removed after confirmation; any other book is added at once, with
        // a toast on success.
        if (mPresenter?.getBookAdded() == true) {
            AlertDialog.Builder(this)
                .setTitle(R.string.remove_from_bookshelf)
                .setMessage(R.string.sure_remove_from_bookshelf)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    mPresenter?.removeFromShelf()
                    menuUpdate()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        } else {
            mPresenter?.addToShelf(object : BookReaderPresenter.OnAddListener {
                override fun addSuccess() {
                    toast("已加入书架")
                    menuUpdate()
                }
            })
        }
    }

    private fun bookmarkToggle() {
        val existing = presenter?.findBookmark(layout.pageView.chapterIndex, layout.pageView.pageIndex)
        // The same chapter-and-page lookup as menuUpdate decides between removing and adding.
        if (existing != null) {
            mPresenter?.removeBookmark(existing)
            toast("书签已删除")
        } else {
            // When the page view cannot create a mark, the method returns without a toast or menu
            // refresh.
            val mark = layout.pageView.createBookMark() ?: return
            mPresenter?.saveBookmark(mark)
            toast("书签已添加")
        }
        // The icons are refreshed 200 ms later instead of at once.
        handlerMenu.postDelayed({ menuUpdate() }, 200)
    }

    private fun charsetSelect() {
        val shelf = mPresenter?.getBookShelf() ?: return
        val charsets = arrayOf("UTF-8", "GBK", "GB18030", "BIG5", "UTF-16")
        AlertDialog.Builder(this)
            .setTitle("文本编码")
            .setItems(charsets) { _, which ->
                shelf.bookInfo?.charset = charsets[which]
                mPresenter?.saveReadProgress()
                presenter?.createLoader()?.let {
                    layout.pageView.setLoader(it, layout.pageView.chapterIndex, layout.pageView.pageIndex)
                }
            }
            .show()
    }

    companion object {
        /**
         * Opens the reader on [bookShelf] (handed over by a DataHolder key); nothing happens
         * without a book.
         */
        @JvmStatic
        fun startThis(context: Context?, bookShelf: BookShelf?) {
            context ?: return
            bookShelf ?: return
            val intent = Intent(context, BookReaderAct::class.java)
            // The key is the current time in milliseconds, just as in onSaveInstanceState.
            val key = System.currentTimeMillis().toString()
            intent.putExtra("data_key", key)
            DataHolder.getInstance().putData(key, bookShelf)
            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start the screen.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
