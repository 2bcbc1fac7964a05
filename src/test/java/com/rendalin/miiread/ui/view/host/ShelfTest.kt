/*
 * Drives the shelf of MainAct the way a user would and checks both what the shelf shows and what
 * is stored. Each test first seeds books or groups, either as files in external storage or through
 * BookMgr, BookRepo and ImportBookModel, and only then calls AppStart.toMain, so the shelf loads
 * them on its first display. The AppStart helpers pick revolver items, follow started activities,
 * click rows and wait. Results are read from the shelf fragment's adapter through shelfNames and
 * from BookMgr and BookRepo. importFromBooksFolder and localBook are the two ways books reach the
 * shelf: the import screen and a direct synchronous import.
 */
package com.rendalin.miiread.ui.view.host

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.work.BookMgr
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.R
import com.rendalin.miiread.TestBooks
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.book.BookImportLocalAct
import com.rendalin.miiread.ui.adps.shelf.ShelfGroupAllAdapter
import com.rendalin.miiread.ui.model.ImportBookModel
import com.rendalin.miiread.ui.view.book.BookInfoAct
import com.rendalin.miiread.ui.view.book.BookReaderAct
import com.rendalin.miiread.ui.view.other.BookGroupEditAct
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.repo.BookRepo
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hwangjr.rxbus.RxBus
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.charset.Charset

/** The shelf, its groups, the book detail sheet, the info editor and the local import, from MainAct. */
@RunWith(AppTestRunner::class)
class ShelfTest {
    /**
     * A getter rather than a stored value, so every use reads the external storage directory the
     * runner has in place at that moment.
     */
    private val storage get() = Environment.getExternalStorageDirectory()

    /**
     * Takes the first ShelfFrag attached to MainAct's fragment manager and throws
     * NoSuchElementException when none is attached yet.
     */
    private fun shelfFrag(main: MainAct) = main.supportFragmentManager.fragments.filterIsInstance<ShelfFrag>().first()

    /** The names the shelf shows, once the shelf shows [count] books. */
    private fun shelfNames(main: MainAct, count: Int): List<String?> {
        val frag = shelfFrag(main)
        // Calls AppStart.pass(100) between checks, at most 300 times, until the adapter holds
        // count entries. If that size is never reached it still returns the current list, so the
        // caller's assertion reports the mismatch.
        repeat(300) { if (frag.shelfAdapter!!.getShelf().size != count) AppStart.pass(100) }
        // An entry without bookInfo yields a null name rather than being dropped, so the list size
        // always matches the adapter.
        return frag.shelfAdapter!!.getShelf().map { it.bookInfo?.name }
    }

    /** Imports the books of storage folder Books through the import screen, as a user picks them; the files listed and the message the screen ends with. */
    private fun importFromBooksFolder(main: MainAct): Pair<List<String>, String?> {
        // Granted before the import screen opens, because that screen browses external storage.
        AppStart.grantStorage()
        // The add-book slot is chosen by its icon, not by its position in the menu.
        AppStart.revolver(main) { it.iconRes == R.drawable.ic_add_ebook }
        val import = AppStart.follow(main, BookImportLocalAct::class.java) as BookImportLocalAct
        val files = import.findViewById<RecyclerView>(R.id.file_lv)
        // The folder row must be listed before its index can be looked up; indexOf would return -1
        // before then.
        AppStart.waitFor { "Books" in AppStart.fileNames(files) }
        AppStart.clickRow(files, AppStart.fileNames(files).indexOf("Books"), R.id.ll_content)
        // The folder counts as entered once the listing is non-empty and no longer contains
        // "Books". An empty Books folder would keep this wait going.
        AppStart.waitFor { AppStart.fileNames(files).let { it.isNotEmpty() && "Books" !in it } }
        val listed = AppStart.fileNames(files)
        // Every row listed is clicked once, which selects every importable file in the folder.
        listed.indices.forEach { AppStart.clickRow(files, it, R.id.ll_content) }
        import.findViewById<View>(R.id.import_selected).performClick()
        // Looks for the snackbar text in the whole window and returns null until a snackbar is
        // shown.
        fun shown() = import.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
        AppStart.waitFor { shown() != null }
        val message = shown()
        // The extra pass lets the work that follows the import settle before callers check the
        // shelf and the current group.
        AppStart.pass(500)
        return listed to message
    }

    @Test
    fun importingATxtAndAnEpubPutsThemInTheLocalGroupAndSkipsOtherFiles() {
        val txt = TestBooks.txt(File(storage, "Books/三体.txt"))
        val epub = TestBooks.epub(File(storage, "Books/moon.epub"))
        File(storage, "Books/notes.pdf").writeText("not a book")
        val main = AppStart.toMain()

        // Only the epub and the txt are listed. "moon.epub" comes first because ASCII letters sort
        // before CJK characters.
        assertEquals("the pdf is not offered", listOf("moon.epub", "三体.txt"), importFromBooksFolder(main).first)

        val book = BookMgr.getShelf(txt.absolutePath)!!
        assertEquals(BookShelf.LOCAL_TAG, book.tag)
        // Both sides go through Charset.forName, so any alias the book stores for GBK still
        // compares equal.
        assertEquals(Charset.forName("GBK"), Charset.forName(book.bookInfo!!.charset))
        assertEquals(listOf("序言", "第一章 科学边界", "第二章 台球"), book.chapterList!!.map { it.chapterName })
        val moon = BookMgr.getShelf(epub.absolutePath)!!
        assertEquals("William Maugham", moon.bookInfo!!.author)
        assertEquals(listOf("第一章", "第二章"), moon.chapterList!!.map { it.chapterName })
        // the import switches the shelf to the local group, which lists both
        assertEquals(BookGroup.NATIVE, main.getGroupId())
        assertEquals(setOf("三体", "月亮与六便士"), shelfNames(main, 2).toSet())
        assertEquals("本地", main.findViewById<BottomNavigationView>(R.id.navigation).menu.findItem(R.id.nav_shelf).title)
    }

    @Test
    fun aDamagedEpubIsRefusedWithTheImportErrorAndNothingIsStored() {
        // Sixty-four bytes counting 0 to 63 do not form a zip container, so the epub cannot be
        // opened.
        File(storage, "Books/损坏.epub").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64) { it.toByte() }) }
        val main = AppStart.toMain()
        assertEquals("导入本地文件出错", importFromBooksFolder(main).second)
        // A null list from listShelf counts as an empty group.
        assertEquals(0, BookMgr.listShelf(BookGroup.NATIVE)?.size ?: 0)
    }

    /** A local book of [name] (GBK txt) on the shelf, last read at [lastRead]. */
    private fun localBook(name: String, lastRead: Long): BookShelf {
        // Writes the txt and imports it synchronously; the stored shelf entry is keyed by the
        // file's absolute path.
        val file = TestBooks.txt(File(storage, "Books/$name.txt"))
        ImportBookModel.getInstance().importBookSync(file)
        // lastRead is stored through BookRepo so the shelf's last-read ordering sees it when
        // MainAct starts.
        return BookMgr.getShelf(file.absolutePath)!!.also { it.lastRead = lastRead; BookRepo.updateShelf(it) }
    }

    private fun shelfList(main: MainAct) = shelfFrag(main).view!!.findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun theShelfListsTheLastReadFirstShowsAGridOpensABookAndDeletesOneWithItsCache() {
        // With 2_000 above 1_000, the shelf is expected to list 新书 before 旧书.
        val old = localBook("旧书", 1_000)
        val recent = localBook("新书", 2_000)
        // A chapter file placed in the old book's cache folder, so the deletion below can be
        // checked to remove it.
        val cache = File(BookMgr.cacheFolder(old.bookInfo), "0-序言.nb").apply { parentFile!!.mkdirs(); writeText("cached") }
        val main = AppStart.toMain()
        AppStart.revolver(main) { it.title == "本" }
        assertEquals(listOf("新书", "旧书"), shelfNames(main, 2))

        // reading the old book (the reader stores the time and asks the shelf to refresh) puts it first
        old.lastRead = 3_000
        BookRepo.updateShelf(old)
        // The shelf reloads on this RxBus event tag; only then is the new lastRead of 3_000 seen
        // and 旧书 moved first.
        RxBus.get().post("REFRESH_BOOKSHELF", BookGroup.NATIVE)
        AppStart.waitFor { shelfNames(main, 2) == listOf("旧书", "新书") }
        assertEquals(listOf("旧书", "新书"), shelfNames(main, 2))

        // the menu's view-mode slot turns the list into a grid of the same books
        AppStart.revolver(main) { it.iconRes == R.drawable.ic_view_mode_grid }
        // Switching to the grid also clears the stored list-mode setting.
        assertFalse(AppConf.shelfListMode)
        assertTrue(shelfList(main).layoutManager is GridLayoutManager)
        assertEquals(listOf("旧书", "新书"), shelfNames(main, 2))

        // Row 0 is 旧书 after the reorder; its click must start BookReaderAct.
        AppStart.clickRow(shelfList(main), 0)
        val reader = AppStart.nextStarted(main)!!
        assertEquals(BookReaderAct::class.java.name, reader.component!!.className)

        // The long press enters selection mode, which shows the remove action.
        AppStart.clickRow(shelfList(main), 0, long = true)
        shelfFrag(main).view!!.findViewById<View>(R.id.action_remove).performClick()
        // Waits both for the stored shelf entry to go and for the undo snackbar, whose action
        // button is looked up from the root view.
        AppStart.waitFor { BookMgr.getShelf(old.noteUrl) == null && shelfFrag(main).view!!.rootView.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        assertEquals(null, BookMgr.getShelf(old.noteUrl))
        // Removing a book also removes its chapter list from the repository.
        assertTrue(BookRepo.listChapters(old.noteUrl).isNullOrEmpty())
        assertFalse("its cache is removed", cache.exists())
        assertEquals(listOf("新书"), shelfNames(main, 1))
        assertEquals(recent.noteUrl, BookMgr.listShelf(BookGroup.NATIVE)!!.single().noteUrl)

        // the snackbar's undo puts the book back
        shelfFrag(main).view!!.rootView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        // The undo restores the book asynchronously, so the pass comes before the shelf is read.
        AppStart.pass(1_000)
        assertEquals(setOf("旧书", "新书"), shelfNames(main, 2).toSet())
    }

    @Test
    fun aNewGroupAppearsInTheMenuAndABookMovedThereShowsInIt() {
        val book = localBook("旧书", 1_000)
        val main = AppStart.toMain()
        // The add slot of the menu opens the group editor for a new group.
        AppStart.revolver(main) { it.iconRes == R.drawable.ic_add }
        val edit = AppStart.follow(main, BookGroupEditAct::class.java)
        edit.findViewById<EditText>(R.id.name).setText("科幻")
        edit.findViewById<View>(R.id.save).performClick()
        AppStart.pass(500)
        // single throws unless exactly one stored group has this full name.
        val group = BookRepo.listGroup()!!.single { it.fullName == "科幻" }

        AppStart.revolver(main) { it.title == "本" }
        // Waits until the one local book is listed before long-pressing row 0.
        shelfNames(main, 1)
        AppStart.clickRow(shelfList(main), 0, long = true)
        shelfFrag(main).view!!.findViewById<View>(R.id.action_group).performClick()
        val groups = shelfFrag(main).view!!.findViewById<RecyclerView>(R.id.group_list)
        // Collects the full name of each group the move dialog offers.
        val offered = (0 until groups.adapter!!.itemCount).map { (groups.adapter as ShelfGroupAllAdapter).getItem(it)!!.fullName }
        assertEquals("a local book is not offered 追更 or 完本", setOf("本地", "科幻"), offered.toSet())
        AppStart.clickRow(groups, offered.indexOf("科幻"), R.id.text)
        assertEquals(group.gid, BookMgr.getShelf(book.noteUrl)!!.groupId)
        // After the move, the local group lists nothing.
        assertEquals(emptyList<String>(), shelfNames(main, 0))

        AppStart.revolver(main) { it.title == "科" }
        assertEquals(listOf("旧书"), shelfNames(main, 1))
        assertEquals("科幻", main.findViewById<BottomNavigationView>(R.id.navigation).menu.findItem(R.id.nav_shelf).title)
    }

    @Test
    fun aBuiltInGroupCannotBeDeletedAndADeletedGroupsBooksGoBackToTheFirstGroup() {
        // The group is stored before MainAct starts, so it is in the menu from the first display.
        BookMgr.saveGroup(BookGroup(3, "科幻", "科", null, false), false)
        // The local book is moved into group 3 and stored.
        val book = localBook("旧书", 1_000).apply { groupId = 3; BookRepo.updateShelf(this) }
        val main = AppStart.toMain()
        // the first start's prompt about third-party sources is closed, as a user does
        ShadowDialog.getShownDialogs().single { it.isShowing }.findViewById<View>(R.id.cancel).performClick()
        AppStart.revolver(main) { it.title == "科" }
        assertEquals(listOf("旧书"), shelfNames(main, 1))

        // A long press on a revolver item opens the editor for that group instead of switching to
        // it.
        AppStart.revolver(main, long = true) { it.title == "本" }
        val local = AppStart.follow(main, BookGroupEditAct::class.java)
        assertEquals("本地", local.findViewById<EditText>(R.id.name).text.toString())
        // The built-in local group's editor hides its delete button.
        assertEquals(View.GONE, local.findViewById<View>(R.id.delete).visibility)
        // The editor is closed before the next long press so that follow finds the newly started
        // editor.
        local.finish()
        AppStart.pass(300)

        AppStart.revolver(main, long = true) { it.title == "科" }
        val edit = AppStart.follow(main, BookGroupEditAct::class.java)
        edit.findViewById<View>(R.id.delete).performClick()
        // The delete asks for confirmation in a dialog, and only the confirm button deletes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        // Waits for the group record to be gone and for MainAct to drop its current group id back
        // to -1.
        AppStart.waitFor { BookRepo.loadGroup(3) == null && main.getGroupId() == -1L }
        assertEquals(null, BookRepo.loadGroup(3))
        assertEquals(BookGroup.FOLLOW, BookMgr.getShelf(book.noteUrl)!!.groupId)
        assertEquals(-1L, main.getGroupId())
        assertEquals(listOf("旧书"), shelfNames(main, 1))
    }

    @Test
    fun theDetailSheetShowsTheBookAndItsEditorStoresANewNameAndAuthor() {
        // The book's URL points at the test server whose address the runner sets as the
        // miiread.server system property.
        val url = "${System.getProperty("miiread.server")}/book/1"
        // updateAllow starts false so that the tap on the update-check switch can be seen to turn
        // it on.
        BookMgr.saveShelf(BookShelf(noteUrl = url, tag = "test", groupId = BookGroup.FOLLOW, updateAllow = false).apply {
            bookInfo = BookInfo(tag = "test", name = "三体", noteUrl = url, author = "刘慈欣")
        })
        val main = AppStart.toMain()
        shelfNames(main, 1)
        // The row's more button opens the detail sheet, a DialogFragment found by its tag.
        AppStart.clickRow(shelfList(main), 0, R.id.menu_more)
        val sheet = (main.supportFragmentManager.findFragmentByTag("tagId=2131492961") as DialogFragment).dialog!!
        assertEquals("三体", sheet.findViewById<TextView>(R.id.book_name).text.toString())
        assertEquals("刘慈欣", sheet.findViewById<TextView>(R.id.author_name).text.toString())
        // The switch stores the setting asynchronously, hence the wait.
        sheet.findViewById<View>(R.id.book_enable_update_check).performClick()
        AppStart.waitFor { BookMgr.getShelf(url)!!.updateAllow }
        assertTrue(BookMgr.getShelf(url)!!.updateAllow)

        sheet.findViewById<View>(R.id.book_edit_info).performClick()
        val info = AppStart.follow(main, BookInfoAct::class.java)
        info.findViewById<EditText>(R.id.tie_book_name).setText("三体II")
        info.findViewById<EditText>(R.id.tie_book_author).setText("大刘")
        // menu_icon1 is the editor's save action.
        info.findViewById<View>(R.id.menu_icon1).performClick()
        AppStart.pass(500)
        assertEquals("三体II" to "大刘", BookMgr.getShelf(url)!!.bookInfo!!.let { it.name to it.author })
        // Gives the shelf up to 20 passes to show the new name before the final check.
        repeat(20) { if (shelfNames(main, 1) != listOf("三体II")) AppStart.pass(100) }
        assertEquals(listOf("三体II"), shelfNames(main, 1))
    }

    @Test
    fun aLocalBooksInfoScreenShowsItsEditableForm() {
        // A lastRead of 0 is enough, since only one book is on the shelf.
        localBook("三体", 0)
        val main = AppStart.toMain()
        AppStart.revolver(main) { it.title == "本" }
        shelfNames(main, 1)
        AppStart.clickRow(shelfList(main), 0, R.id.menu_more)
        (main.supportFragmentManager.findFragmentByTag("tagId=2131492961") as DialogFragment).dialog!!.findViewById<View>(R.id.book_edit_info).performClick()
        val info = AppStart.follow(main, BookInfoAct::class.java)
        // The form is hidden until the info screen has loaded the book; the wait is for it to
        // become visible.
        AppStart.waitFor { info.findViewById<View>(R.id.scroll_view).visibility == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.scroll_view, R.id.menu_icon1).map { info.findViewById<View>(it).visibility })
    }
}
