/*
 * Drives the source screens end to end: each test starts MainAct, reaches a screen by tapping the
 * views a user would, and checks the outcome both in the widgets and in SourceRepo, the store
 * those screens write to. The helpers openList, rows and menu lead into the source list and its 管理
 * popup, and openRules and addRule do the same for the replace rules. Saves and loads finish some
 * time after the tap that starts them. So each step is followed by AppStart.pass or by a bounded
 * repeat loop that polls for the expected value, and a timing change shows up as a failed
 * assertion rather than a hang.
 */
package com.rendalin.miiread.ui.view.source

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SourceMgr
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.BookSite
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.adps.source.SourceListImportAdapter
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.book.BookReaderAct
import com.rendalin.miiread.ui.view.host.ShelfFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Editing, checking, signing in to and restoring a source; the replace rules and the text they change. */
@RunWith(AppTestRunner::class)
class SourceEditTest {
    /**
     * The tap on menu_source is expected to start SourceListAct. If follow returns another screen,
     * the cast throws a ClassCastException.
     */
    private fun openList(main: MainAct): SourceListAct {
        main.findViewById<View>(R.id.menu_source).performClick()
        return AppStart.follow(main, SourceListAct::class.java) as SourceListAct
    }

    /**
     * The list view belongs to the first SourceListImportFrag in the activity's fragment manager,
     * not to the activity itself. requireView throws if that fragment has no view yet.
     */
    private fun rows(act: SourceListAct): RecyclerView = act.supportFragmentManager.fragments
        .filterIsInstance<SourceListImportFrag>().first().requireView().findViewById(R.id.recycler_view)

    /** Taps the "管理" word of [act] and then the menu item [id]. */
    private fun menu(act: Activity, id: Int) {
        act.findViewById<View>(R.id.menu_text).performClick()
        AppStart.pass(300)
        // latestPopupWindow is Robolectric's most recently shown popup. The 300 ms pass before it
        // lets the 管理 popup be shown, so that it, and not an older popup, is the one searched for
        // the item.
        shadowOf(AppStart.app).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        // This wait gives the item's action time to change the screen or show the dialog that
        // callers read next.
        AppStart.pass(500)
    }

    /** Starts the app to MainAct and, as a user does, passes over its first-start prompt to import sources. */
    private fun start(): MainAct {
        val main = AppStart.toMain()
        // Each dialog still showing is closed through its cancel view. The ?. call skips dialogs
        // that have no such view, and those stay open.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.findViewById<View>(R.id.cancel)?.performClick() }
        AppStart.pass(200)
        return main
    }

    /** Types [text] into the editor's field [id]. */
    private fun type(act: Activity, id: Int, text: String) = act.findViewById<EditText>(id).setText(text)

    /**
     * Every rule typed here has to match the pages BookSite serves. The check at the end asserts
     * the exact title, author, chapter count and opening text these rules extract.
     */
    @Test
    fun theEditorStoresATypedSourceAndAnEditAndTheCheckRunsItsRulesOnTheSite() {
        BookSite.online()
        val main = start()
        val list = openList(main)
        menu(list, R.id.action_add)
        val add = AppStart.follow(list, SourceEditAct::class.java)
        // The site root is built from an empty path and typed with a trailing slash. The lookup
        // after saving trims the slash, so the source is expected to be stored under the URL
        // without it.
        val url = BookSite.url("")
        type(add, R.id.tie_book_source_url, "$url/")
        type(add, R.id.tie_book_source_name, "手建书源")
        type(add, R.id.tie_ruleSearchUrl, "/booksite/search?q=searchKey&page=searchPage")
        type(add, R.id.tie_ruleSearchList, "id.result@tag.li")
        type(add, R.id.tie_ruleSearchName, "class.name@text")
        type(add, R.id.tie_ruleSearchAuthor, "class.author@text")
        type(add, R.id.tie_ruleSearchNoteUrl, "class.name@href")
        type(add, R.id.tie_ruleBookName, "tag.h1@text")
        type(add, R.id.tie_ruleBookAuthor, "class.author@text")
        type(add, R.id.tie_ruleIntroduce, "class.intro@text")
        type(add, R.id.tie_ruleChapterListUrl, "class.catalog@href")
        type(add, R.id.tie_ruleChapterList, "class.chapters@tag.li")
        type(add, R.id.tie_ruleChapterName, "tag.a@text")
        type(add, R.id.tie_ruleContentUrl, "tag.a@href")
        type(add, R.id.tie_ruleBookContent, "id.content@textNodes")
        // menu_icon1 saves. The editor finishing is taken as the sign that the save succeeded, and
        // it is polled up to 50 times, 100 ms apart.
        add.findViewById<View>(R.id.menu_icon1).performClick()
        repeat(50) { if (!add.isFinishing) AppStart.pass(100) }
        assertTrue("saving closes the editor", add.isFinishing)
        val saved = SourceRepo.getSource(url.trimEnd('/'))!!
        assertEquals("手建书源", saved.bookSourceName)
        assertEquals("id.content@textNodes", saved.ruleBookContent)
        // The list shows exactly this one source because the import prompt was cancelled at start.
        assertEquals(listOf("手建书源"), (rows(list).adapter as SourceListImportAdapter).data.map { it.bookSourceName })

        // the row's edit button opens it again; "save and check" stores the change and checks it on the site
        AppStart.clickRow(rows(list), 0, R.id.source_edit)
        val edit = AppStart.follow(list, SourceEditAct::class.java)
        assertEquals("class.chapters@tag.li", edit.findViewById<EditText>(R.id.tie_ruleChapterList).text.toString())
        type(edit, R.id.tie_book_source_name, "青简手建")
        // menu_icon2 saves and then checks. The new name is polled in the store before the check
        // screen is followed, so a failed save stops the test here and not in the log assertions.
        edit.findViewById<View>(R.id.menu_icon2).performClick()
        repeat(50) { if (SourceRepo.getSource(saved.bookSourceUrl)!!.bookSourceName != "青简手建") AppStart.pass(100) }
        assertEquals("青简手建", SourceRepo.getSource(saved.bookSourceUrl)!!.bookSourceName)
        val check = AppStart.follow(edit, SourceVerifyAct::class.java)
        check.findViewById<SearchView>(R.id.search_view).setQuery("山海", false)
        check.findViewById<View>(R.id.search_text).performClick()
        val log = check.findViewById<TextView>(R.id.tv_content)
        // The log is polled for up to 10 s until it holds either verdict. A failing check still
        // reaches the assertions below, and their message prints the whole log.
        repeat(100) { if (!log.text.contains("校验通过") && !log.text.contains("校验失败")) AppStart.pass(100) }
        listOf("搜索结果：1 本", "书名：山海旧梦", "作者：林夕川", "目录：3 章", "第一章 残图", "正文：雨停的时候", "✔ 校验通过").forEach {
            assertTrue("the check shows \"$it\" in:\n${log.text}", log.text.contains(it))
        }
    }

    @Test
    fun theLoginPageOpensTheSourcesLoginUrlAndItsCookiesAreStoredForTheSource() {
        val main = start()
        // The source is stored directly with a relative loginUrl. The login screen is expected to
        // join it to the source URL, which here gives the site's index page.
        val source = BookSite.saveCatalogSource().apply { loginUrl = "/booksite/index.html" }
        SourceMgr.update(source, true)
        val list = openList(main)
        AppStart.clickRow(rows(list), 0, R.id.source_edit)
        val edit = AppStart.follow(list, SourceEditAct::class.java)
        edit.findViewById<View>(R.id.menu_icon3).performClick()
        val login = AppStart.follow(edit, SourceLoginAct::class.java)
        val page = BookSite.url("index.html")
        assertEquals(page, shadowOf(login.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // the site signs the user in with a cookie; done stores it for the source
        CookieManager.getInstance().setCookie(page, "token=reader-1")
        login.findViewById<View>(R.id.menu_icon1).performClick()
        AppStart.pass(300)
        assertTrue(login.isFinishing)
        // contains is used rather than equals, so other cookies stored with it do not fail the
        // test.
        assertTrue(SourceRepo.getCookie(source.bookSourceUrl)!!.cookie!!.contains("token=reader-1"))
    }

    /** Puts book [id] of the site on the shelf and opens it from there in the reader. */
    private fun readFromShelf(main: MainAct, id: Int): BookReaderAct {
        BookSite.shelveBook(id)
        // The bus post makes the shelf reload after the book is stored directly. Row 0 is then
        // tapped on the assumption that this book is the only one on the shelf.
        RxBus.get().post("REFRESH_BOOKSHELF", BookGroup.FOLLOW)
        AppStart.pass(500)
        val shelf = main.supportFragmentManager.fragments.filterIsInstance<ShelfFrag>().first()
        AppStart.clickRow(shelf.requireView().findViewById(R.id.recycler_view), 0)
        // The reader is opened from the intent MainAct asked to start, because the tests start the
        // screens themselves.
        return AppStart.open(AppStart.nextStarted(main)!!) as BookReaderAct
    }

    @Test
    fun aSourceTheReaderDisablesIsListedAsBlockedAndRestoredWithAnUndoOffered() {
        BookSite.online()
        val main = start()
        val url = BookSite.importServedSource().bookSourceUrl
        val reader = readFromShelf(main, 1)
        // The presenter's disableSource is called directly rather than through a tap. The blocked
        // flag is then polled for up to 3 s.
        reader.mPresenter!!.disableSource()
        repeat(30) { if (SourceRepo.getSource(url)?.blocked != true) AppStart.pass(100) }
        assertTrue(SourceRepo.getSource(url)!!.blocked)

        // no screen of the app opens the blocked list yet; it is opened as an activity
        val trash = AppStart.open(Intent(AppStart.app, SourceTrashAct::class.java)) as SourceTrashAct
        val list = trash.findViewById<RecyclerView>(R.id.recycler_view)
        fun names() = (list.adapter as com.rendalin.miiread.ui.adps.source.BookSourceTrashAdapter).getDataList().map { it.bookSourceName }
        assertEquals(listOf("青简书屋"), names())
        // Unblocking takes the row out at once and shows a snackbar whose action undoes the
        // unblock. The wait is for that action view to appear.
        AppStart.clickRow(list, 0, R.id.iv_unblock_source)
        AppStart.waitFor { trash.window.decorView.findViewById<TextView>(R.id.snackbar_action) != null }
        assertFalse(SourceRepo.getSource(url)!!.blocked)
        assertEquals(emptyList<String>(), names())

        trash.window.decorView.findViewById<TextView>(R.id.snackbar_action).performClick()
        // Undo writes the flag back and the row returns. Both are awaited in one condition, since
        // they may land in either order.
        AppStart.waitFor { SourceRepo.getSource(url)!!.blocked && names().isNotEmpty() }
        assertTrue(SourceRepo.getSource(url)!!.blocked)
        assertEquals(listOf("青简书屋"), names())
    }

    /** Opens the replace rules from the Mine tab. */
    private fun openRules(main: MainAct): SourceFilterAct {
        // Selecting nav_mine switches MainAct to its Mine tab, which holds item_source_filter. The
        // 300 ms pass lets the tab's view be created before the tap.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_mine
        AppStart.pass(300)
        main.findViewById<View>(R.id.item_source_filter).performClick()
        return AppStart.follow(main, SourceFilterAct::class.java) as SourceFilterAct
    }

    /** Adds a rule through the menu's form. */
    private fun addRule(act: SourceFilterAct, name: String, regex: String, replacement: String) {
        menu(act, R.id.action_add_replace_rule)
        // The form is the latest dialog shown after the menu item. Its three fields are filled,
        // and the positive button stores the rule.
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        form.findViewById<EditText>(R.id.filter_name)!!.setText(name)
        form.findViewById<EditText>(R.id.filter_regex)!!.setText(regex)
        form.findViewById<EditText>(R.id.filter_replacement)!!.setText(replacement)
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.pass(300)
    }

    /**
     * Names come from the adapter's dataList, so they reflect what the screen holds, which can lag
     * behind SourceRepo.listFilter.
     */
    private fun ruleNames(act: SourceFilterAct) = act.findViewById<RecyclerView>(R.id.recycler_view).let { list ->
        (list.adapter as com.rendalin.miiread.ui.adps.source.ReplaceRegAdapter).dataList.map { it.name }
    }

    @Test
    fun rulesAreAddedImportedFromAFileAndAUrlSwitchedAllAtOnceAndDeleted() {
        // Storage is granted because the rules file below is written to and imported from external
        // storage.
        AppStart.grantStorage()
        val main = start()
        val act = openRules(main)
        // In the Kotlin source the pattern reads 广告\d*: the word followed by any digits, replaced
        // with nothing.
        addRule(act, "去广告", "广告\\d*", "")
        assertEquals(listOf("去广告"), SourceRepo.listFilter()!!.map { it.name })
        assertEquals(View.GONE, act.findViewById<View>(R.id.empty).visibility)

        // a file of the older form, picked through the system picker
        val file = File(android.os.Environment.getExternalStorageDirectory(), "rules.json")
        // The older form calls the name replaceSummary and the switch enable, while the served
        // list below uses name and isEnabled. The import has to map both forms onto the same rule.
        file.writeText("""[{"replaceSummary":"去空行","regex":"\\n\\s*\\n","replacement":"\\n","useTo":"","enable":true}]""")
        menu(act, R.id.action_import)
        val pick = shadowOf(act).nextStartedActivityForResult
        // The import starts a picker for a result, and the test answers it itself with a file URI,
        // as a picker would return.
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        repeat(30) { if (ruleNames(act).size < 2) AppStart.pass(100) }

        // a served list of the newer form, its address typed into the box
        File("target/stub-www/mine/rules.json").apply { parentFile!!.mkdirs() }
            .writeText("""[{"name":"换称呼","pattern":"沈舟","replacement":"某人","isEnabled":false}]""")
        menu(act, R.id.action_import_on_line)
        val box = ShadowDialog.getLatestDialog() as AlertDialog
        box.window!!.decorView.first(AutoCompleteTextView::class.java)!!.setText(BookSite.server + "/mine/rules.json")
        box.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(30) { if (ruleNames(act).size < 3) AppStart.pass(100) }
        assertEquals(setOf("去广告", "去空行", "换称呼"), ruleNames(act).toSet())
        // The served rule's isEnabled false is kept, so it is the only rule that is off.
        assertEquals(listOf("换称呼"), SourceRepo.listFilter()!!.filter { !it.enable }.map { it.name })

        // not all are on, so 全选 switches all on; then all off
        menu(act, R.id.action_select_all)
        assertTrue(SourceRepo.listFilter()!!.all { it.enable })
        menu(act, R.id.action_select_all)
        assertTrue(SourceRepo.listFilter()!!.none { it.enable })

        menu(act, R.id.action_del_all)
        // Delete-all asks for confirmation. confirm is a view inside the dialog, not an
        // AlertDialog button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        AppStart.pass(300)
        // listFilter may return null or an empty list when no rules remain, and isNullOrEmpty
        // accepts both.
        assertTrue(SourceRepo.listFilter().isNullOrEmpty())
        assertEquals(emptyList<String>(), ruleNames(act))
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun anEnabledRuleChangesTheTextTheReaderShowsForAChapter() {
        BookSite.online()
        val main = start()
        BookSite.importServedSource()
        val rules = openRules(main)
        addRule(rules, "换称呼", "沈舟", "某人")
        // The rule is stored before the reader opens, so the chapter is run through it when it
        // loads. Finishing the rules screen returns to MainAct, whose shelf readFromShelf uses.
        rules.finish()
        AppStart.pass(300)

        val reader = readFromShelf(main, 1)
        val page = reader.layout.pageView
        repeat(100) { if (!page.isChapterLoaded) AppStart.pass(100) }
        // The page text is the assertion message, so a failure shows what the page held. The
        // second check proves the original name was replaced everywhere, not just once.
        assertTrue(page.currentPageText(), page.currentPageText().contains("某人在旧书箱底"))
        assertFalse(page.currentPageText().contains("沈舟"))
    }

    /** The first view of class [cls] under this one. */
    private fun <T : View> View.first(cls: Class<T>): T? =
        if (cls.isInstance(this)) cls.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(cls) } }
}
