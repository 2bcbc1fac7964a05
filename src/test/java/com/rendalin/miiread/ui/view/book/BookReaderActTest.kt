/*
 * Drives the app under Robolectric as a user would: it imports or serves a book, starts the main
 * screen, taps the shelf to open BookReaderAct, turns pages with keys and taps, changes settings
 * in the menu panels, and uses the catalogue, bookmarks, the read-style editor and
 * DownloadService's chapter cache. The helpers keep the order the tests need: wait for start-up,
 * put a book on the shelf, open the main screen, open the reader, then wait until its chapter is
 * laid out. Between steps the tests call AppStart.pass or waitFor before asserting. downloads
 * holds the service controller across steps and is destroyed after each test.
 */
package com.rendalin.miiread.ui.view.book

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.OpenableColumns
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.repo.AppRepo
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.perm.PermKeys
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.BookSite
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.TestBooks
import com.rendalin.miiread.service.DownloadService
import com.rendalin.miiread.ui.adps.BookAdapter
import com.rendalin.miiread.ui.extra.pageview.flip.PageFlipMode
import com.rendalin.miiread.ui.model.ClickTurnMode
import com.rendalin.miiread.ui.model.ImportBookModel
import com.rendalin.miiread.ui.model.ItemStyle
import com.rendalin.miiread.ui.model.VolumeTurnMode
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.host.ShelfFrag
import com.rendalin.miiread.ui.view.reader.ReaderConfGeneralFrag
import com.rendalin.miiread.ui.view.reader.ReaderConfHabitFrag
import com.rendalin.miiread.ui.view.reader.ReaderConfMarginFrag
import com.rendalin.miiread.ui.view.reader.ReaderConfReadStyleFrag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The reader as a user opens it from the shelf (or another app hands it a
 * book), its menu, settings panels, catalogue and bookmarks, the read-style editor, and the
 * chapter cache with its task list under Mine.
 */
@RunWith(AppTestRunner::class)
class BookReaderActTest {

    /** Waits for the process's start-up work (MApp's background init: database, settings, shelf groups, then the notification channels). */
    private fun started() {
        // Start-up counts as done once the download channel exists; the loop checks up to 200
        // times, 50 ms apart (about 10 seconds), and then goes on without failing.
        val channels = AppStart.app.getSystemService(NotificationManager::class.java)
        repeat(200) { if (channels.getNotificationChannel(MApp.notifyChannelDownload) == null) Thread.sleep(50) }
    }

    /** A local txt book of two chapters, several pages each, on the shelf's local group, left at [chapter]/[page]. */
    private fun shelveLocalBook(chapter: Int = 0, page: Int = 0): BookShelf {
        started()
        // Each heading is followed by 40 identical lines, which gives each chapter several pages.
        val file = File(AppStart.app.filesDir, "Books/远行.txt")
        file.parentFile!!.mkdirs()
        file.writeText("第一章 启程\n" + "山路很长，他走了一整天。\n".repeat(40) + "第二章 到达\n" + "城门已经关了，他在门外等到天亮。\n".repeat(40))
        // The shelf entry the import returns gets the chapter and page and is saved, so the reader
        // opens at that place.
        val shelf = ImportBookModel.getInstance().importBookSync(file).bookShelf
        shelf.chapterIndex = chapter
        shelf.chapterPage = page
        BookRepo.updateShelf(shelf)
        // The shelf then shows the local group, which puts the book in its first row.
        AppConf.shelfGroupId = BookGroup.NATIVE
        return shelf
    }

    /** Starts the app; the first start's prompt about third-party sources (shown while there are none) is ignored, as a user does. */
    private fun toMain(): MainAct = AppStart.toMain().also {
        // Any dialog still showing, such as the source prompt, is dismissed through its cancel
        // view when it has one.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.findViewById<View>(R.id.cancel)?.performClick() }
    }

    /** Opens the shelf and taps its first book; returns the reader once its page is laid out. */
    private fun openFromShelf(main: MainAct = toMain()): BookReaderAct {
        // first() throws if the main screen holds no shelf fragment.
        val frag = main.supportFragmentManager.fragments.filterIsInstance<ShelfFrag>().first()
        val list = frag.view!!.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits up to 50 × 100 ms for both the adapter's shelf data and the list to hold a row
        // before row 0 is tapped.
        repeat(50) { if (frag.shelfAdapter!!.getShelf().isEmpty() || list.adapter!!.itemCount == 0) AppStart.pass(100) }
        AppStart.clickRow(list, 0)
        // follow returns the activity the tap started; waitForPage then waits for its chapter to
        // load.
        return waitForPage(AppStart.follow(main, BookReaderAct::class.java) as BookReaderAct)
    }

    private fun waitForPage(reader: BookReaderAct): BookReaderAct = reader.also { AppStart.waitFor { reader.layout.pageView.isChapterLoaded } }

    /** Taps the page at [x] (a share of its width), halfway down. */
    private fun tap(reader: BookReaderAct, x: Float) {
        val page = reader.layout.pageView
        // A down and an up 50 ms later at the same point read as a tap, not a swipe; x 0.5 hits
        // the middle, 0.15 the left side and 0.85 the right.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, page.width * x, page.height / 2f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, page.width * x, page.height / 2f, 0))
        AppStart.pass(500)
    }

    /** Taps the middle of the page, which opens the menu. */
    private fun tapMiddle(reader: BookReaderAct) = tap(reader, 0.5f)

    /**
     * single() fails if the panel is missing or added twice.
     */
    private inline fun <reified T : Fragment> panel(reader: BookReaderAct): T =
        reader.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Opens the reader's settings panels from its menu, on the habit panel. */
    private fun habitPanel(reader: BookReaderAct): ReaderConfHabitFrag {
        tapMiddle(reader)
        reader.layout.menuBottom.menuSettings.performClick()
        // The tests treat panel pager item 0 as general, 1 as habit, 2 as margins and 3 as read
        // styles.
        reader.layout.panelViewPager.currentItem = 1
        AppStart.pass(500)
        return panel(reader)
    }

    /** Taps row [rowId] of the panel [frag], and in the choice sheet it opens, the choice [choice]. */
    private fun choose(frag: Fragment, rowId: Int, choice: String) {
        frag.view!!.findViewById<View>(rowId).performClick()
        AppStart.pass(300)
        // The sheet is the last DialogFragment the panel added; choice is looked up by its label
        // in the list's data, and indexOf returns -1 when the label is not there.
        val sheet = frag.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)
        AppStart.clickRow(list, (list.adapter as BaseQuickAdapter<*, *>).data.indexOf(choice))
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The names the read-style panel lists after its "new style" tile. */
    private fun styleNames(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.drop(1).map { (it as ItemStyle.Item).style.name }

    /** Picks [color] in the colour dialog that [button] opens. */
    private fun pickColor(button: View, color: String) {
        button.performClick()
        AppStart.pass(300)
        // The hex field takes six digits, so takeLast(6) drops the alpha of an #AARRGGBB string:
        // #FF2E7D32 becomes 2E7D32.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(com.jaredrummler.android.colorpicker.R.id.cpv_hex)!!.apply { requestFocus(); setText(color.takeLast(6)) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.pass(300)
    }

    /**
     * Set by runDownloadService on the first DownloadService command and cleared by
     * stopDownloadService.
     */
    private var downloads: ServiceController<DownloadService>? = null

    /** Runs the commands the app sent to DownloadService, as Android does: created on the first, destroyed once it stops itself. */
    private fun runDownloadService() {
        // Drains every start request Robolectric recorded; requests for other services are
        // skipped.
        while (true) {
            val intent = shadowOf(AppStart.app).nextStartedService ?: break
            if (intent.component?.className != DownloadService::class.java.name) continue
            (downloads ?: Robolectric.buildService(DownloadService::class.java, intent).create().also { downloads = it })
                .withIntent(intent).startCommand(0, 1)
        }
        // After the commands, a service that stopped itself is destroyed, as Android would destroy
        // it.
        AppStart.pass(300)
        if (downloads?.let { shadowOf(it.get()).isStoppedBySelf } == true) stopDownloadService()
    }

    @After
    fun stopDownloadService() {
        // Also runs after each test, so a running service does not carry over into the next test.
        downloads?.destroy()
        downloads = null
    }

    @Test
    fun aShelfBookOpensWhereItWasLeftTurnsIntoTheNextChapterAndLeavingSavesThePlace() {
        val shelf = shelveLocalBook(chapter = 0, page = 1)
        val reader = openFromShelf()
        val page = reader.layout.pageView
        // Opening restores the saved chapter and page.
        assertEquals(0 to 1, page.chapterIndex to page.pageIndex)
        assertTrue(page.currentPageText().contains("山路很长"))

        // the volume key turns the pages; past the chapter's last page comes the next chapter
        repeat(page.pageCount) {
            // Starting on page 1, pageCount presses pass the chapter's end: with 5 pages, three
            // presses reach page 4, the fourth opens chapter 1 at page 0 and the fifth reaches
            // page 1.
            reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
            AppStart.pass(400)
        }
        waitForPage(reader)
        assertEquals(1, page.chapterIndex)
        assertTrue(page.currentPageText().contains("城门"))
        // The bottom menu's title follows the chapter on screen.
        assertEquals("第二章 到达", reader.layout.menuBottom.title.text.toString())

        reader.onBackPressed()
        // Leaving the reader saves the place; waitFor polls until the saved chapter index and name
        // arrive.
        AppStart.waitFor { BookMgr.getShelf(shelf.noteUrl)?.let { it.chapterIndex to it.chapterName } == (1 to "第二章 到达") }
        assertTrue(reader.isFinishing)
        assertEquals(1 to "第二章 到达", BookMgr.getShelf(shelf.noteUrl)!!.let { it.chapterIndex to it.chapterName })
    }

    @Test
    fun aBookTappedOnTheShelfAgainOpensWhereTheReaderLeftIt() {
        shelveLocalBook()
        val main = toMain()
        val reader = openFromShelf(main)
        val page = reader.layout.pageView
        // From page 0, pageCount presses reach chapter 1's first page and one more press its
        // second, hence 1 to 1.
        repeat(page.pageCount + 1) {
            reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
            AppStart.pass(400)
        }
        waitForPage(reader)
        assertEquals(1 to 1, page.chapterIndex to page.pageIndex)
        reader.onBackPressed()
        // the row the shelf shows, which the tap opens, is rebuilt on the main thread after its list
        AppStart.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ShelfFrag>().first().shelfAdapter!!.data.filterIsInstance<BookAdapter.Item.Shelf>().firstOrNull()?.bean?.let { it.chapterIndex to it.chapterPage } == (1 to 1) }

        // The second open goes through the refreshed row, so the reader starts at 1 to 1.
        val again = openFromShelf(main).layout.pageView
        assertEquals(1 to 1, again.chapterIndex to again.pageIndex)
    }

    @Test
    fun leftHandChosenInTheOpenReaderTurnsForwardOnALeftTap() {
        shelveLocalBook()
        val reader = openFromShelf()
        choose(habitPanel(reader), R.id.click_turn_mode_item, "左手模式")
        // Back closes the settings panel here; the reader stays open for the tap that follows.
        reader.onBackPressed()
        AppStart.pass(500)

        // In left-hand mode a tap at 15% of the width turns forward, from page 0 to page 1.
        tap(reader, 0.15f)
        assertEquals(0 to 1, reader.layout.pageView.let { it.chapterIndex to it.pageIndex })
    }

    @Test
    fun inScrollModeTheClickTurnSwitchTurnedOffStopsTapsScrollingTheOpenPage() {
        shelveLocalBook(chapter = 0, page = 1)
        val reader = openFromShelf()
        val habit = habitPanel(reader)
        choose(habit, R.id.page_flip_mode_item, "滚动")
        // Clicking the row switches the option off, as the next assert checks.
        habit.view!!.findViewById<View>(R.id.click_turn_vertical_item).performClick()
        assertFalse(AppConf.clickTurnVertical)
        reader.onBackPressed()
        AppStart.pass(500)

        // a tap's scroll moves the page as the screen draws its next frame
        repeat(2) {
            // Right-side taps would scroll the page if tap-to-turn were still on; drawing the
            // window runs the frame in which a scroll would move it.
            tap(reader, 0.85f)
            reader.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        }
        // Both taps leave the page at 0 to 1.
        assertEquals(0 to 1, reader.layout.pageView.let { it.chapterIndex to it.pageIndex })
    }

    @Test
    fun theSettingsPanelsStoreWhatTheyShowAndThePageFollows() {
        shelveLocalBook()
        // the timed night mode never starts in this test
        AppConf.autoNightHourOn = AppConf.autoNightHourOff
        AppConf.autoNightMinOn = AppConf.autoNightMinOff
        val reader = openFromShelf()
        val page = reader.layout.pageView
        tapMiddle(reader)
        assertTrue(reader.layout.menuBottom.menuSettings.isShown)
        reader.layout.menuBottom.menuSettings.performClick()
        AppStart.pass(500)
        assertEquals(View.VISIBLE, reader.layout.menuPanel.visibility)

        val general = panel<ReaderConfGeneralFrag>(reader).view!!
        // The size is read before the click so the later value can be compared with it.
        val size = page.config.textSize
        // bigger is the step above the current text size, the value one add-click should store.
        val bigger = AppConf.textSizePercent.bigger
        general.findViewById<View>(R.id.text_size_add).performClick()
        general.findViewById<View>(R.id.text_bold_item).performClick()
        general.findViewById<View>(R.id.day_night).performClick()
        AppStart.pass(300)
        assertEquals(bigger, AppConf.textSizePercent)
        // The label shows the percent rounded, e.g. a percent of 1.1 shows 110%.
        assertEquals("${Math.round(bigger.percent * 100)}%", text(general, R.id.text_size))
        assertTrue(page.config.textSize > size)
        assertTrue(AppConf.textBold && page.config.bold)
        assertTrue(general.findViewById<CheckBox>(R.id.text_bold).isChecked)
        // The day_night click turns on auto night, which reveals the start-time row.
        assertTrue(AppConf.autoNightEnable)
        assertEquals(View.VISIBLE, general.findViewById<View>(R.id.day_night_start_time_item).visibility)

        reader.layout.panelViewPager.currentItem = 1
        AppStart.pass(300)
        val habit = panel<ReaderConfHabitFrag>(reader)
        choose(habit, R.id.page_flip_mode_item, "滚动")
        choose(habit, R.id.click_turn_mode_item, "左手模式")
        // 不使用 switches volume-key paging off.
        choose(habit, R.id.volume_turn_mode_item, "不使用")
        assertEquals(PageFlipMode.Vertical, AppConf.pageFlipMode)
        assertEquals(PageFlipMode.Vertical, page.flipMode)
        assertEquals(ClickTurnMode.LeftHand, AppConf.clickTurnMode)
        assertEquals(VolumeTurnMode.Never, AppConf.volumeTurnMode)
        // Each row's label echoes the chosen text.
        assertEquals(listOf("滚动", "左手模式", "不使用"), listOf(R.id.page_flip_mode, R.id.click_turn_mode, R.id.volume_turn_mode).map { text(habit.view!!, it) })
        // scrolling pages offer their own tap-to-turn row
        assertEquals(View.VISIBLE, habit.view!!.findViewById<View>(R.id.click_turn_vertical_item).visibility)

        reader.layout.panelViewPager.currentItem = 2
        AppStart.pass(300)
        val margin = panel<ReaderConfMarginFrag>(reader).view!!
        val top = AppConf.paddingTopPercent.bigger
        margin.findViewById<View>(R.id.top_increase).performClick()
        AppStart.pass(300)
        assertEquals(top, AppConf.paddingTopPercent)
        assertEquals("${Math.round(top.percent * 100)}%", text(margin, R.id.top_padding_txt))
        // marginTop takes the raw percent value, compared within 0.001.
        assertEquals(top.percent, page.config.marginTop, 0.001f)

        // the built-in styles are the served ones; the day lists those that are not the night's
        reader.layout.panelViewPager.currentItem = 3
        AppStart.pass(300)
        val styles = panel<ReaderConfReadStyleFrag>(reader).view!!.findViewById<RecyclerView>(R.id.style_list)
        // styleNames drops the new-style tile at position 0, so list row 2 is the second named
        // style, 护眼.
        assertEquals(listOf("默认", "护眼"), styleNames(styles))
        AppStart.clickRow(styles, 2)
        // The tap makes style id 2 current, and the page takes that style's colour.
        assertEquals(2L, AppConf.readStyleIdCurr)
        assertEquals(Color.parseColor("#FFCCE8CF"), page.config.pageColor)
    }

    @Test
    fun theCatalogueListsChaptersAndBookmarksFiltersThemByAWordAndMovesTheReader() {
        shelveLocalBook()
        val reader = openFromShelf()
        tapMiddle(reader)
        reader.layout.menuBottom.menuBookmark.performClick()
        // The mark is saved for chapter 0; listMark looks it up by the book name 远行.
        AppStart.waitFor { BookRepo.listMark("远行")?.map { it.chapterIndex } == listOf(0) }
        assertEquals(listOf(0), BookRepo.listMark("远行")!!.map { it.chapterIndex })

        tapMiddle(reader)
        reader.layout.menuBottom.menuCatalog.performClick()
        var catalogue = AppStart.follow(reader, BookChapterAct::class.java) as BookChapterAct
        AppStart.pass(500)
        val chapters = catalogue.supportFragmentManager.fragments.filterIsInstance<BookChapterFrag>().single().view!!.findViewById<RecyclerView>(R.id.recycler_view)
        // Two rows, one for each heading in the book.
        assertEquals(2, chapters.adapter!!.itemCount)
        // back leaves search and keeps the catalogue open
        catalogue.findViewById<View>(R.id.search_icon).performClick()
        catalogue.onBackPressed()
        assertFalse(catalogue.isFinishing)
        // The tabs come back and the search view is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.tab_layout, R.id.search_view).map { catalogue.findViewById<View>(it).visibility })
        catalogue.findViewById<View>(R.id.search_icon).performClick()
        // Filtering by 到达 leaves only 第二章 到达.
        catalogue.findViewById<SearchView>(R.id.search_view).setQuery("到达", false)
        AppStart.waitFor { chapters.adapter!!.itemCount == 1 }
        assertEquals(1, chapters.adapter!!.itemCount)
        // Clicking the name view of the only row picks chapter 1, finishes the catalogue and moves
        // the reader there.
        AppStart.clickRow(chapters, 0, R.id.ll_name)
        assertTrue(catalogue.isFinishing)
        waitForPage(reader)
        assertEquals(1, reader.layout.pageView.chapterIndex)

        // the bookmark tab lists the mark; a long press deletes it
        tapMiddle(reader)
        reader.layout.menuBottom.menuCatalog.performClick()
        catalogue = AppStart.follow(reader, BookChapterAct::class.java) as BookChapterAct
        // Page 1 of the tab pager is the bookmark tab; the wait allows for its fragment and list
        // to appear.
        catalogue.findViewById<ViewPager>(R.id.tab_vp).currentItem = 1
        AppStart.waitFor { catalogue.supportFragmentManager.fragments.filterIsInstance<BookChapterMarkFrag>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 1 }
        val marks = catalogue.supportFragmentManager.fragments.filterIsInstance<BookChapterMarkFrag>().single().view!!.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, marks.adapter!!.itemCount)
        AppStart.clickRow(marks, 0, R.id.ll_name, long = true)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog deletes the mark from both the database and the list.
        AppStart.waitFor { BookRepo.listMark("远行").isNullOrEmpty() && marks.adapter!!.itemCount == 0 }
        assertTrue(BookRepo.listMark("远行").isNullOrEmpty())
        assertEquals(0, marks.adapter!!.itemCount)
    }

    @Test
    fun anotherAppHandsTheReaderAnEpubWhichIsImportedAndOpened() {
        // The EPUB is offered through a fake content URI, so the reader gets only a stream and a
        // display name, as it would from another app.
        val epub = TestBooks.epub(File(AppStart.app.cacheDir, "shared.epub"))
        val uri = Uri.parse("content://com.example.files/shared/7")
        shadowOf(AppStart.app.contentResolver).registerInputStream(uri, epub.inputStream())
        // The cursor gives the display name, ending in .epub, for the imported file.
        shadowOf(AppStart.app.contentResolver).setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME))
            setResults(arrayOf(arrayOf<Any>("月亮与六便士.epub")))
        })
        toMain()
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/epub+zip").addCategory(Intent.CATEGORY_DEFAULT)
        // single() requires exactly one activity to handle a VIEW of an epub, and that activity
        // must be the reader.
        val target = AppStart.app.packageManager.queryIntentActivities(view, 0).single().activityInfo
        assertEquals(BookReaderAct::class.java.name, target.name)

        // setClassName sends the intent straight to that activity.
        val reader = waitForPage(AppStart.open(view.setClassName(target.packageName, target.name)) as BookReaderAct)
        // The import leaves one book in the local group; its name and author come from the OPF
        // metadata and its chapters from the NCX.
        val book = BookMgr.getShelf(BookMgr.listShelf(BookGroup.NATIVE)!!.single().noteUrl)!!
        assertEquals("月亮与六便士" to "William Maugham", book.bookInfo!!.name to book.bookInfo!!.author)
        assertEquals(listOf("第一章", "第二章"), book.chapterList!!.map { it.chapterName })
        assertTrue(reader.layout.pageView.currentPageText().contains("我得承认"))
    }

    @Test
    fun aNewReadStyleIsStoredMadeCurrentAndShownThenEditedAndDeleted() {
        shelveLocalBook()
        // Storage permission is granted before the editor picks an image from storage.
        shadowOf(AppStart.app).grantPermissions(*PermKeys.PERMS_STORAGE)
        val reader = openFromShelf()
        val page = reader.layout.pageView
        tapMiddle(reader)
        reader.layout.menuBottom.menuSettings.performClick()
        reader.layout.panelViewPager.currentItem = 3
        AppStart.pass(500)
        val styles = panel<ReaderConfReadStyleFrag>(reader).view!!.findViewById<RecyclerView>(R.id.style_list)
        // Row 0 is the new-style tile, which opens the style editor.
        AppStart.clickRow(styles, 0)
        var editor = AppStart.follow(reader, BookReaderStyleAct::class.java) as BookReaderStyleAct
        AppStart.pass(300)
        pickColor(editor.findViewById(R.id.action_text_color), "#FF2E7D32")
        // the page image comes from the gallery
        editor.findViewById<View>(R.id.action_page_image).performClick()
        // The image button starts ACTION_PICK for a result; the test answers with a file URI of a
        // 16×16 PNG.
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val image = File(AppStart.app.cacheDir, "paper.png")
        image.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0xEE, 0xDD, 0xBB)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        editor.findViewById<EditText>(R.id.style_name).setText("青山")
        editor.findViewById<View>(R.id.menu_save).performClick()
        AppStart.pass(500)
        assertTrue(editor.isFinishing)

        // Saving makes the new style current, so readStyleIdCurr finds it.
        val style = AppRepo.getReadStyleById(AppConf.readStyleIdCurr)!!
        assertEquals("青山", style.name)
        assertEquals(Color.parseColor("#FF2E7D32"), Color.parseColor(style.textColor))
        assertNotNull(style.pageBytes)
        assertEquals(Color.parseColor("#FF2E7D32"), page.config.textColor)
        assertNotNull(page.config.pageImage)
        // The new style is listed after the two built-in ones, at list row 3.
        assertEquals(listOf("默认", "护眼", "青山"), styleNames(styles))

        // a custom style's edit button opens it again; a changed colour can be saved
        AppStart.clickRow(styles, 3, R.id.edit)
        editor = AppStart.follow(reader, BookReaderStyleAct::class.java) as BookReaderStyleAct
        assertEquals("青山", editor.findViewById<EditText>(R.id.style_name).text.toString())
        pickColor(editor.findViewById(R.id.action_menu_text_color), "#FF101010")
        editor.findViewById<View>(R.id.menu_save).performClick()
        AppStart.pass(500)
        // rid is the stored style's id, read back after the second save.
        assertEquals(Color.parseColor("#FF101010"), Color.parseColor(AppRepo.getReadStyleById(style.rid)!!.menuTextColor))

        // deleting the style in use goes back to the first day style
        AppStart.clickRow(styles, 3, R.id.edit)
        editor = AppStart.follow(reader, BookReaderStyleAct::class.java) as BookReaderStyleAct
        assertEquals("删除", text(editor.window.decorView, R.id.menu_delete))
        editor.findViewById<View>(R.id.menu_delete).performClick()
        AppStart.pass(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        AppStart.pass(500)
        assertNull(AppRepo.getReadStyleById(style.rid))
        // Deleting the current style makes style 1, 默认, current again, and the page takes its
        // colour.
        assertEquals(1L, AppConf.readStyleIdCurr)
        assertEquals(listOf("默认", "护眼"), styleNames(styles))
        assertEquals(Color.parseColor("#FFF6F1E7"), page.config.pageColor)
    }

    /** The device's network: Wi-Fi, or mobile data only. */
    private fun network(wifi: Boolean) {
        // Wi-Fi is left to BookSite.online; otherwise the active network gets internet and only a
        // cellular transport, so it reads as mobile data.
        if (wifi) return BookSite.online()
        val cm = AppStart.app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Book 1 of the book site on the shelf, none of its chapters cached yet (the cache folder outlives a test). */
    private fun shelveWebBook(): BookShelf = BookSite.shelveBook(1).also { BookMgr.cacheFolder(it.bookInfo).deleteRecursively() }

    /** Opens the shelf's web book, reading it as text (the transcode prompt's OK). */
    private fun openWebBook(main: MainAct): BookReaderAct {
        // The web book sits in the FOLLOW group, so the shelf switches to that group before
        // opening.
        AppConf.shelfGroupId = BookGroup.FOLLOW
        val reader = openFromShelf(main)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.pass(300)
        return reader
    }

    /** The reader's menu, its "more" menu, and there "缓存章节"; then Android runs the service command it sent. */
    private fun cacheFromMenu(reader: BookReaderAct) {
        tapMiddle(reader)
        // menuMore opens a popup window whose view holds the chapter-cache item.
        reader.appbar.menuMore.performClick()
        AppStart.pass(300)
        shadowOf(AppStart.app).latestPopupWindow.contentView.findViewById<View>(R.id.menu_chapter_cache).performClick()
        runDownloadService()
    }

    @Test
    fun theChapterCacheFetchesChaptersWhileMineListsItsTaskWhichATapStops() {
        started()
        BookSite.online()
        BookSite.importServedSource()
        // SlowPage holds its response until release is called.
        val slow = BookSite.SlowPage("<html><body><h1>第四章 远行</h1><div id=\"content\">他终于上路了。</div></body></html>")
        val catalogue = File("target/stub-www/booksite/book/1/index.html")
        // The served catalogue gets a fourth entry, inserted before its closing </ul>, that links
        // to the slow page.
        catalogue.writeText(catalogue.readText().replace("</ul>", "<li><a href=\"${slow.url}\">第四章 远行</a></li>\n</ul>"))
        val shelf = shelveWebBook()
        val main = toMain()
        val reader = openWebBook(main)
        cacheFromMenu(reader)
        // the task runs until the slow chapter, the one left
        repeat(50) { DownloadService.getDownloads().single().let { if (it.downloadCount == 0 || it.successCount < it.downloadCount - 1) AppStart.pass(100) } }
        val task = DownloadService.getDownloads().single()
        assertTrue("${task.successCount}/${task.downloadCount}", task.downloadCount >= 2 && task.successCount == task.downloadCount - 1)
        val chapters = BookMgr.getShelf(shelf.noteUrl)!!.chapterList!!
        // Chapters 0 to 2 are cached files while the slow fourth is still pending.
        assertTrue((0..2).all { BookMgr.cacheFile(shelf.bookInfo, chapters[it]).isFile })
        val notes = shadowOf(AppStart.app.getSystemService(NotificationManager::class.java))
        // One notification reports one book being cached.
        assertEquals("正在缓存 1 本书", notes.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))

        reader.finish()
        // With the reader finished, the Mine tab is selected on the main screen.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_mine
        AppStart.pass(300)
        main.findViewById<View>(R.id.item_cache_task).performClick()
        val tasks = AppStart.follow(main, BookCacheAct::class.java)
        AppStart.pass(300)
        val list = tasks.findViewById<RecyclerView>(R.id.recycler_view)
        // The tap opens a confirm dialog; the row's texts are read before it is confirmed.
        AppStart.clickRow(list, 0)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("山海旧梦", text(row, R.id.name))
        // The progress text uses the task's counts, e.g. 3/4 章.
        assertEquals("${task.successCount}/${task.downloadCount} 章", text(row, R.id.progress_text))
        // the row's tap asks whether to stop the task
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        // Stopping is a service command, so runDownloadService delivers it and destroys the
        // service once it has stopped itself.
        runDownloadService()
        // Releasing the slow page lets its held request end.
        slow.release()
        assertTrue(DownloadService.getDownloads().isEmpty())
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, tasks.findViewById<View>(R.id.empty).visibility)
        assertTrue(notes.allNotifications.isEmpty())
    }

    @Test
    fun withWifiOnlyAndNoWifiTheCacheIsRefusedOnWifiItsChaptersOpenWhenTheSiteNoLongerServesThem() {
        started()
        BookSite.importServedSource()
        val shelf = shelveWebBook()
        network(wifi = false)
        AppConf.downloadWifiOnly = true
        val reader = openWebBook(toMain())
        val third = BookMgr.getShelf(shelf.noteUrl)!!.chapterList!![2]
        cacheFromMenu(reader)
        // The refusal is shown as a toast and no task is created.
        assertEquals("已设置仅在 Wi-Fi 下缓存", ShadowToast.getTextOfLatestToast())
        assertTrue(DownloadService.getDownloads().isEmpty())
        assertFalse(BookMgr.isChapterCached(shelf.bookInfo, third))

        // On Wi-Fi the same menu item starts the task; the loop waits up to 5 seconds while a task
        // remains.
        network(wifi = true)
        cacheFromMenu(reader)
        repeat(50) { if (DownloadService.getDownloads().isNotEmpty()) AppStart.pass(100) }
        assertTrue(BookMgr.isChapterCached(shelf.bookInfo, third))

        // the site drops the chapter's page; the catalogue's pick opens it from the cache
        File("target/stub-www/booksite/book/1/3.html").delete()
        tapMiddle(reader)
        reader.layout.menuBottom.menuCatalog.performClick()
        val catalogue = AppStart.follow(reader, BookChapterAct::class.java) as BookChapterAct
        AppStart.pass(500)
        // Row 2 is the third chapter, whose page was deleted from the site, so its text has to
        // come from the cache.
        AppStart.clickRow(catalogue.supportFragmentManager.fragments.filterIsInstance<BookChapterFrag>().single().view!!.findViewById(R.id.recycler_view), 2, R.id.ll_name)
        waitForPage(reader)
        assertEquals(2, reader.layout.pageView.chapterIndex)
        assertTrue(reader.layout.pageView.currentPageText().contains("一只狐狸坐在石头上看他"))
    }
}
