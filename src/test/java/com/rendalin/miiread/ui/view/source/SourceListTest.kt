/*
 * Exercises the source list reached from MainAct: search and group filtering, the switches and
 * sort modes, checking sources against the served site, the imports from a clipboard URL, pasted
 * JSON and a QR picture, the official-site tab and the help page. Sources are seeded with
 * SourceMgr.save followed by SourceMgr.refresh, or imported from BookSite. The screen is then
 * opened and driven by taps, and results are read both from the adapter the list shows and from
 * SourceRepo. Some tests rewrite served files under target/stub-www before starting the app, so
 * the app's first fetch reads the changed config or list.
 */
package com.rendalin.miiread.ui.view.source

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.briletec.bookread.data.ForbidMgr
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.SourceSortMode
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SourceMgr
import com.briletec.libapparch.data.RxBus2
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.BookSite
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.adps.source.SourceListImportAdapter
import com.rendalin.miiread.ui.adps.source.SourceListReferAdapter
import com.google.android.material.tabs.TabLayout
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.other.QrScanAct
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.rendalin.miiread.utils.ACache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The source list, its imports, the official-site tab and the help page, from MainAct. */
@RunWith(AppTestRunner::class)
class SourceListTest {
    /**
     * A getter, so each use asks the system service for the clipboard manager again.
     */
    private val clipboard get() = AppStart.app.getSystemService(ClipboardManager::class.java)

    private fun openList(main: MainAct): SourceListAct {
        main.findViewById<View>(R.id.menu_source).performClick()
        return AppStart.follow(main, SourceListAct::class.java) as SourceListAct
    }

    /**
     * The import tab's fragment is the first SourceListImportFrag. The list and the search box
     * both live in its view.
     */
    private fun frag(act: SourceListAct) = act.supportFragmentManager.fragments.filterIsInstance<SourceListImportFrag>().first()

    private fun rows(act: SourceListAct): RecyclerView = frag(act).requireView().findViewById(R.id.recycler_view)

    /**
     * Names are read in the order the adapter holds them, which is the order the screen shows
     * under the current sort and filter.
     */
    private fun names(act: SourceListAct) = (rows(act).adapter as SourceListImportAdapter).data.map { it.bookSourceName }

    private fun search(act: SourceListAct): SearchView = frag(act).requireView().findViewById(R.id.search_view)

    /** Taps the "管理" word and then the menu item [id] if it shows; returns the item's word before the tap, or null when it is hidden. */
    private fun menu(act: Activity, id: Int): String? {
        act.findViewById<View>(R.id.menu_text).performClick()
        AppStart.pass(300)
        val item = shadowOf(AppStart.app).latestPopupWindow.contentView.findViewById<TextView>(id)
        if (item.visibility != View.VISIBLE) return null
        val word = item.text.toString()
        item.performClick()
        AppStart.pass(500)
        return word
    }

    /**
     * Seeds a source directly. serialNumber sets the manual order and weight the intelligent one,
     * and every seeded source gets the same search URL.
     */
    private fun save(name: String, url: String, serial: Int, weight: Int = 0, group: String? = null) =
        SourceMgr.save(SourceMbs(bookSourceUrl = url, bookSourceName = name, bookSourceGroup = group, serialNumber = serial,
            weight = weight, ruleSearchUrl = "/s?q=searchKey"))

    /** Lays [list] out on a phone-sized screen, so its rows have views. */
    private fun laid(list: RecyclerView) {
        // Without a measure and layout pass the list binds no rows, so
        // findViewHolderForAdapterPosition returns null and the callers' !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * Throws a NullPointerException when no source is stored under that URL.
     */
    private fun stored(url: String) = SourceRepo.getSource(url)!!

    @Test
    fun theListSearchesFiltersByGroupStoresItsSwitchesAndAsksForARefreshOnLeaving() {
        val main = AppStart.toMain()
        val served = BookSite.importServedSource()
        // Both seeded sources share the group 测试, so the group popup lists it and selecting it
        // shows exactly these two.
        save("竹林书源", "http://zhulin.test", 1, group = "测试")
        save("阿波书源", "http://abo.test", 2, group = "测试")
        SourceMgr.refresh()
        val act = openList(main)
        AppStart.pass(300)
        assertEquals(listOf("青简书屋", "竹林书源", "阿波书源"), names(act))

        search(act).setQuery("竹林", false)
        assertEquals(listOf("竹林书源"), names(act))
        search(act).setQuery("", false)
        act.findViewById<View>(R.id.menu_icon1).performClick()
        AppStart.pass(300)
        val groups = shadowOf(AppStart.app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.list)
        // The row is located by its index in SourceMgr.listGroup, which assumes the popup lists
        // the groups in that same order.
        AppStart.clickRow(groups, SourceMgr.listGroup().indexOf("测试"))
        // Choosing a group writes its name into the search box, and the list then filters by it.
        assertEquals("测试", search(act).query.toString())
        assertEquals(listOf("竹林书源", "阿波书源"), names(act))
        search(act).setQuery("", false)

        // row 1's check box switches the source off; row 0's finder switch keeps it out of the finder
        AppStart.clickRow(rows(act), 1, R.id.source_check)
        assertFalse(stored("http://zhulin.test").enable)
        // The hint counts the sources that are on: three minus the one just switched off gives 2.
        assertEquals("搜索书源（共 2 个）", search(act).queryHint)
        AppStart.clickRow(rows(act), 0, R.id.finder_switch)
        assertTrue(stored(served.bookSourceUrl).finderUnable)

        var refreshed = 0
        // The subscription is keyed by this test object so it can be removed after the screen
        // closes. Leaving it in place would keep counting in later tests.
        RxBus2.subscribe(this, RxBus2Tags.SourceRefresh::class.java) { refreshed++ }
        act.finish()
        AppStart.pass(500)
        RxBus2.unsubscribe(this)
        assertTrue("leaving the list asks the shelf and the finder to refresh", refreshed > 0)
    }

    @Test
    fun theSortModesOrderTheListAndPinDragSelectAllAndRemoveAreStoredWithABackupFirst() {
        AppStart.grantStorage()
        // Serials 0, 1 and 2 give the manual order 鱼塘, 阿波, 青山. Weights 5, 1 and 9 give the
        // intelligent order 青山, 鱼塘, 阿波.
        save("鱼塘书源", "http://yutang.test", 0, weight = 5)
        save("阿波书源", "http://abo.test", 1, weight = 1)
        save("青山书源", "http://qingshan.test", 2, weight = 9)
        SourceMgr.refresh()
        val main = AppStart.toMain()
        val act = openList(main)
        AppStart.pass(300)
        assertEquals(listOf("鱼塘书源", "阿波书源", "青山书源"), names(act))

        // dragging row 0 one place down swaps the two rows' stored order
        val list = rows(act)
        laid(list)
        // The drag helper is found among the list's item decorations. Its callback is read from
        // ItemTouchHelper's private mCallback field by reflection, so onMove can be called without
        // touch events. That field name ties the test to the RecyclerView library's internals.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        assertTrue(callback.isLongPressDragEnabled)
        // Moving row 0 onto row 1 swaps the serials, so 阿波 becomes 0 and 鱼塘 becomes 1. The 800 ms
        // pass lets the store be written.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        AppStart.pass(800)
        assertEquals(0, stored("http://abo.test").serialNumber)
        assertEquals(1, stored("http://yutang.test").serialNumber)

        menu(act, R.id.action_sort_auto)
        assertEquals(SourceSortMode.Intelligent, AppConf.sourceSortMode)
        assertEquals(listOf("青山书源", "鱼塘书源", "阿波书源"), names(act))
        // pinning in this mode lifts the weight above the highest (and puts the source first in the manual order)
        AppStart.clickRow(rows(act), 1, R.id.source_top)
        // The highest weight is 青山's 9, so pinning 鱼塘 gives it 10, which moves it to the top of
        // this mode.
        AppStart.waitFor { stored("http://yutang.test").weight == 10 }
        assertEquals(10, stored("http://yutang.test").weight)
        assertEquals("鱼塘书源", names(act).first())

        menu(act, R.id.action_sort_pinyin)
        assertEquals(listOf("阿波书源", "青山书源", "鱼塘书源"), names(act))
        laid(rows(act))
        // In pinyin mode the pin button is hidden. It is checked on row 0 after a layout pass so
        // the row has a view.
        assertEquals(View.GONE, rows(act).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.source_top).visibility)

        menu(act, R.id.action_sort_manual)
        assertEquals(SourceSortMode.Manual, AppConf.sourceSortMode)
        // 鱼塘 leads because the pin put it first in the manual order, 阿波 follows from the earlier
        // drag, and 青山 keeps serial 2.
        assertEquals(listOf("鱼塘书源", "阿波书源", "青山书源"), names(act))

        // all are on, so the menu offers 反选: everything goes off, then on again
        assertEquals("反选", menu(act, R.id.action_select_all))
        assertTrue(SourceRepo.listSource().none { it.enable })
        menu(act, R.id.action_select_all)
        assertTrue(SourceRepo.listSource().all { it.enable })

        // 鱼塘书源 unchecked; removing the selected ones backs all three up first
        AppStart.clickRow(rows(act), names(act).indexOf("鱼塘书源"), R.id.source_check)
        menu(act, R.id.action_clear_select)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        // The store and the list are awaited together, since the removal reaches them at different
        // times.
        AppStart.waitFor { SourceRepo.listSource().map { it.bookSourceName } == listOf("鱼塘书源") && names(act) == listOf("鱼塘书源") }
        assertEquals(listOf("鱼塘书源"), SourceRepo.listSource().map { it.bookSourceName })
        assertEquals(listOf("鱼塘书源"), names(act))
        // The backup sits under external storage in the app's local folder name. All three names
        // being in it shows it was written before two sources were removed.
        val backup = File(android.os.Environment.getExternalStorageDirectory(), "${AppStart.app.getString(R.string.local_folder_name)}/source_mbs.json").readText()
        listOf("鱼塘书源", "阿波书源", "青山书源").forEach { assertTrue("$it is in the backup", backup.contains(it)) }
    }

    @Test
    fun verifyChecksEachSourceOnItsSiteAndPutsTheFailingOnesOffInTheGroupTheHelpPageNames() {
        BookSite.online()
        // the site gets a book the verify word (我的) finds
        val book = File("target/stub-www/booksite/book/1.html")
        book.writeText(book.readText().replace("<h1>山海旧梦", "<h1>我的山海旧梦"))
        val main = AppStart.toMain()
        val served = BookSite.importServedSource()
        save("坏书源", "${BookSite.server}/nosite", 1)
        SourceMgr.refresh()
        val act = openList(main)
        menu(act, R.id.action_verify)
        // 坏书源 is expected to fail the check. Its enable flag turning false is what the loop polls,
        // for up to 10 s.
        repeat(100) { if (stored("${BookSite.server}/nosite").enable) AppStart.pass(100) }
        AppStart.pass(300)

        assertTrue(stored(served.bookSourceUrl).enable)
        assertFalse(stored("${BookSite.server}/nosite").enable)
        // Sources that fail are put in the group 失效. The search box also matches groups, so this
        // query lists only the failed one.
        search(act).setQuery("失效", false)
        assertEquals(listOf("坏书源"), names(act))
    }

    @Test
    fun withoutManualSourcesInTheServedConfigTheMenuOffersNoAddOrImport() {
        val conf = File("target/stub-www/miiread/version/android/checkconfig.json")
        // The served config is rewritten before the app starts, so its first fetch reads
        // sourceManual as false. The loop then waits until AppConf holds that value.
        conf.writeText(conf.readText().replace("\"sourceManual\": true", "\"sourceManual\": false"))
        val main = AppStart.toMain()
        repeat(50) { if (AppConf.sourceManual) AppStart.pass(100) }
        val act = openList(main)
        // Each add and import entry must be hidden, which makes menu return null.
        listOf(R.id.action_add, R.id.action_import_local, R.id.action_import_cloud, R.id.action_import_qr).forEach {
            assertEquals(null, menu(act, it))
        }
        assertEquals(View.GONE, act.findViewById<View>(R.id.source_intro).visibility)
    }

    /**
     * A source list served under [path]: one source of each form, and one each of a forbidden
     * site, without search or find rules, and not on http.
     */
    private fun serveList(path: String): String {
        // Of these five entries the import is expected to keep two, the old-form and new-form
        // sources. The other three are refused for the reasons the doc comment gives.
        File("target/stub-www/$path").apply { parentFile!!.mkdirs() }.writeText("""[
            {"bookSourceUrl":"http://legacy.test","bookSourceName":"旧格式书源","ruleSearchUrl":"/s?q=searchKey"},
            {"bookSourceUrl":"http://newer.test","bookSourceName":"新格式书源","searchUrl":"/s?q={{key}}","ruleSearch":{"bookList":"li","name":"a@text"}},
            {"bookSourceUrl":"http://forbidden.site.example/x","bookSourceName":"禁站书源","ruleSearchUrl":"/s?q=searchKey"},
            {"bookSourceUrl":"http://norules.test","bookSourceName":"无规则书源","ruleSearchUrl":""},
            {"bookSourceUrl":"ftp://ftp.test","bookSourceName":"非网址书源","ruleSearchUrl":"/s?q=searchKey"}]""")
        // The stub server serves the file at its base address plus the path it was written under.
        return "${BookSite.server}/$path"
    }

    /** The first view of class [cls] under this one. */
    private fun <T : View> View.first(cls: Class<T>): T? =
        if (cls.isInstance(this)) cls.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(cls) } }

    /** The input box of 网络导入. */
    private fun importBox(act: SourceListAct): AutoCompleteTextView {
        menu(act, R.id.action_import_cloud)
        // The box is the first AutoCompleteTextView in the latest dialog, which is the one 网络导入
        // just showed.
        return ShadowDialog.getLatestDialog().window!!.decorView.first(AutoCompleteTextView::class.java)!!
    }

    /** What the snackbar of [act] says, once it says [done] or 5 s pass. */
    private fun snack(act: Activity, done: (String) -> Boolean = { !it.startsWith("正在") }): String? {
        var text: String? = null
        // Polls every 100 ms, up to 50 times. When done never matches it returns the last text
        // seen, so the caller's assertion shows what the snackbar said rather than only a timeout.
        // By default it waits past texts starting with 正在.
        repeat(50) {
            text = act.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
            if (text != null && done(text!!)) return text
            AppStart.pass(100)
        }
        return text
    }

    /** Taps the box's OK and waits for the import's report. */
    private fun ok(act: SourceListAct): String? {
        // The text shown before the tap is kept, so a report still on screen from an earlier
        // import is not mistaken for the new one.
        val before = act.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return snack(act) { it != before && !it.startsWith("正在") }
    }

    @Test
    fun aUrlFromTheClipboardImportsTheValidSourcesOfBothFormsAndIsRemembered() {
        BookSite.online()
        val main = AppStart.toMain()
        // Waits until the forbidden-site list has loaded, so that 禁站书源 is refused on import rather
        // than kept.
        repeat(50) { if (!ForbidMgr.isSiteForbid("http://forbidden.site.example")) AppStart.pass(100) }
        val url = serveList("mine/sources.json")
        clipboard.setPrimaryClip(ClipData.newPlainText(null, url))
        val act = openList(main)
        val box = importBox(act)
        assertEquals("the box holds the copied url", url, box.text.toString())
        // Two of the five served entries are imported. The forbidden site, the one without a
        // search rule and the non-http one are dropped.
        assertEquals("成功导入2个书源", ok(act))
        assertEquals(setOf("旧格式书源", "新格式书源"), SourceRepo.listSource().map { it.bookSourceName }.toSet())
        assertEquals(setOf("旧格式书源", "新格式书源"), names(act).toSet())
        // The imported URL is remembered in ACache under the key sourceUrl.
        assertEquals(url, ACache.get(act).getAsString("sourceUrl"))
    }

    @Test
    fun pastedJsonImportsAndAUrlThatCannotBeFetchedReportsAnErrorAndChangesNothing() {
        BookSite.online()
        val main = AppStart.toMain()
        val json = """{"bookSourceUrl":"http://pasted.test","bookSourceName":"粘贴书源","ruleSearchUrl":"/s?q=searchKey"}"""
        clipboard.setPrimaryClip(ClipData.newPlainText(null, json))
        val act = openList(main)
        val box = importBox(act)
        // Only a copied URL is put into the box. Copied JSON is left out, so the test pastes it in
        // itself.
        assertEquals("copied JSON is not put in the box", "", box.text.toString())
        box.setText(clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("成功导入1个书源", ok(act))
        assertEquals(listOf("粘贴书源"), SourceRepo.listSource().map { it.bookSourceName })

        importBox(act).setText("${BookSite.server}/mine/none.json")
        // The stub server has no file at that path, so the report names the 404 status and the
        // stored sources stay unchanged.
        assertTrue(ok(act)!!.contains("404"))
        assertEquals(listOf("粘贴书源"), SourceRepo.listSource().map { it.bookSourceName })
        assertEquals(listOf("粘贴书源"), names(act))

        // a newer-format login URL is stored as its plain value
        importBox(act).setText("""{"bookSourceUrl":"http://newer.test","bookSourceName":"新格式书源","searchUrl":"/s?q={{key}}","ruleSearch":{"bookList":"li","name":"a@text"},"loginUrl":"/login"}""")
        // The newer form's loginUrl is stored as the plain string /login.
        assertEquals("成功导入1个书源", ok(act))
        assertEquals("/login", stored("http://newer.test").loginUrl)
    }

    /** A picture of the QR code of [text], saved as [file] (PNG). */
    private fun qrPicture(text: String, file: File): File {
        val size = 300
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Pixels are filled row by row: index it gives column it % size and row it / size. For
        // example, index 301 in a picture 300 wide is column 1, row 1.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun aQrCodePictureHandedToTheScannerImportsTheSourcesItHolds() {
        BookSite.online()
        AppStart.grantStorage()
        val main = AppStart.toMain()
        repeat(50) { if (!ForbidMgr.isSiteForbid("http://forbidden.site.example")) AppStart.pass(100) }
        val url = serveList("mine/qr.json")
        val picture = qrPicture(url, File(AppStart.app.cacheDir, "qr.png"))
        val act = openList(main)
        menu(act, R.id.action_import_qr)
        // The list starts the scanner for a result, and the test opens that intent itself to drive
        // the scanner.
        val scan = shadowOf(act).nextStartedActivityForResult
        val qr = AppStart.open(scan.intent) as QrScanAct
        // 相册 asks for a picture; the one picked is read by the scanner
        qr.findViewById<View>(R.id.menu_text).performClick()
        val pick = shadowOf(qr).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(qr).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        repeat(50) { if (!qr.isFinishing) AppStart.pass(100) }
        // The scanner finishes with the decoded text in its result extra, which here is the served
        // list's URL.
        assertEquals(url, shadowOf(qr).resultIntent.getStringExtra("result"))

        // Handing the scanner's result back to the list starts the import. The default snack
        // condition waits past the in-progress message.
        shadowOf(act).receiveResult(scan.intent, shadowOf(qr).resultCode, shadowOf(qr).resultIntent)
        assertEquals("成功导入2个书源", snack(act))
        assertEquals(setOf("旧格式书源", "新格式书源"), SourceRepo.listSource().map { it.bookSourceName }.toSet())
    }

    @Test
    fun theOfficialSiteTabListsTheRefersImportedOnStartAndStoresTheirSwitchAndPin() {
        val served = File("target/stub-www/miiread/source/refer.json")
        // A second refer entry is added before the closing bracket. ${'$'}{server} writes the
        // literal text ${server} into the JSON.
        served.writeText(served.readText().trimEnd().removeSuffix("]") + """,{"url":"${'$'}{server}/booksite/sort/2.html","name":"青简都市"}]""")
        val main = AppStart.toMain()
        // MainAct imports the served list, whose version (1) is newer than the none imported yet
        repeat(50) { if (AppConf.referVerPrev < 1) AppStart.pass(100) }
        assertEquals(1, AppConf.referVerPrev)
        val act = openList(main)
        // Tab 1 is the official-site tab, whose fragment is created when the tab is selected.
        act.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        AppStart.pass(300)
        val frag = act.supportFragmentManager.fragments.filterIsInstance<SourceListReferFrag>().first()
        val list = frag.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        fun names() = (list.adapter as SourceListReferAdapter).data.map { it.name }
        assertEquals(listOf("青简书屋", "青简都市"), names())
        // Refers imported at start are all switched off.
        assertTrue(SourceRepo.listRefer()!!.none { it.enable })

        AppStart.clickRow(list, 1, R.id.source_top)
        AppStart.waitFor { SourceRepo.listRefer()?.map { it.name } == listOf("青简都市", "青简书屋") }
        assertEquals(listOf("青简都市", "青简书屋"), SourceRepo.listRefer()!!.map { it.name })
        // Pinning gives 青简都市 index 0 and moves it ahead in both the store and the list.
        assertEquals(0, SourceRepo.listRefer()!!.single { it.name == "青简都市" }.index)
        assertEquals(listOf("青简都市", "青简书屋"), names())

        AppStart.clickRow(list, 1, R.id.source_check)
        assertTrue(SourceRepo.listRefer()!!.single { it.name == "青简书屋" }.enable)
        // Switching a refer on sorts it ahead of the refers that are off.
        assertEquals("the one switched on comes first", listOf("青简书屋", "青简都市"), names())
    }

    @Test
    fun theHelpPageOpensTheServedRepoAndCopiesItAndTheAccountName() {
        val main = AppStart.toMain()
        // Waits for the served config to supply sourceRepo, since the help page's links are built
        // from it.
        repeat(50) { if (AppConf.sourceRepo == null) AppStart.pass(100) }
        val act = openList(main)
        act.findViewById<View>(R.id.source_intro).performClick()
        val help = AppStart.follow(act, SourceIntroAct::class.java)
        val view = help.findViewById<TextView>(R.id.intro)
        val text = view.text as Spanned
        // Finds the ClickableSpan covering the first character of the word and calls its onClick
        // as a tap would. single() fails if the word has no span or several.
        fun tap(word: String) = text.getSpans(text.indexOf(word), text.indexOf(word) + 1, ClickableSpan::class.java).single().onClick(view)
        val repo = "${BookSite.server}/miiread/source/repo.html"

        tap("第三方仓库")
        val chooser = AppStart.nextStarted(help)!!
        // The repository link starts a chooser, and the VIEW intent inside it carries the
        // repository URL.
        assertEquals(repo, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
        tap("手动拷贝")
        assertEquals(repo, clipboard.primaryClip!!.getItemAt(0).text)
        // This span copies its own word to the clipboard rather than a URL.
        tap("书迷阅读")
        assertEquals("书迷阅读", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
