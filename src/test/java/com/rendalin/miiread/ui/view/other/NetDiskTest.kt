/*
 * Tests net-disk accounts, backup and restore to the account in use, and importing books from it.
 * A WebDAV account is added through NetDiskEditAct, and a Baidu pan account is added by signing in
 * through BdLoginActivity, whose web page the browse helper fetches over HTTP. Backup and restore
 * are started from Mine's dialog. The results are checked directly in the server folders on disk,
 * in NetDiskRepo and in AppConf. AppConf.netDiskUsing and the stored account are state shared by
 * all these paths. The pan folder is emptied before each test, and davAccount empties the WebDAV
 * folder, so each test starts without earlier files.
 */
package com.rendalin.miiread.ui.view.other

import android.app.Activity
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briletec.bookread.data.model.NetDisk
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.repo.NetDiskRepo
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.bookread.work.SourceMgr
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.db.Db
import com.briletec.libnetdisk.ui.BdLoginActivity
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.BookSite
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.R
import com.rendalin.miiread.TestBooks
import com.rendalin.miiread.WebDavServer
import com.rendalin.miiread.ui.adps.filepick.NetDiskFileGridAdapter
import com.rendalin.miiread.ui.model.ImportBookModel
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.book.BookImportLocalAct
import com.rendalin.miiread.ui.view.book.BookImportNetDiskAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.BaiduPan
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Net-disk accounts (a WebDAV server through the editor, the Baidu pan
 * through its sign-in), backup and restore to the account in use, and import of books from it.
 * The WebDAV server is Apache's (WebDavServer); the Baidu pan is the stand-in server's.
 */
@RunWith(AppTestRunner::class)
class NetDiskTest {
    private val storage get() = Environment.getExternalStorageDirectory()
    /**
     * The pan's files as a plain folder on disk, which lets tests create and read backups
     * directly.
     */
    private val pan get() = BaiduPan.folder().toFile()

    /** The pan holds nothing of an earlier test. */
    @Before
    fun emptyPan() {
        pan.deleteRecursively()
    }

    /**
     * Closes the first start's source prompt, then puts the book site online.
     */
    private fun toMain(): MainAct = AppStart.toMainIgnoringSourcePrompt().also { BookSite.online() }

    /** Taps [item], types [text] into the input dialog it opens and confirms it. */
    private fun input(act: Activity, item: Int, text: String) {
        act.findViewById<View>(item).performClick()
        AppStart.pass(200)
        // The dialog the tap just opened is taken as the last dialog still showing.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        dialog.findViewById<EditText>(R.id.input).setText(text)
        dialog.findViewById<View>(R.id.confirm).performClick()
        AppStart.pass(300)
    }

    /** Waits for the next toast after [before] of them and returns it. */
    private fun nextToast(before: Int): String? {
        // Waits on the count so that a toast shown before the action cannot satisfy the check.
        AppStart.waitFor { ShadowToast.shownToastCount() > before }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Does a browser's part for [webView]: loads the page it was asked for from the server,
     * following redirects, and tells its client the last page finished.
     */
    private fun browse(webView: WebView) {
        var url = shadowOf(webView).lastLoadedUrl
        while (true) {
            val conn = URL(url).openConnection() as HttpURLConnection
            // Redirects are turned off so that each Location header is seen and resolved here.
            conn.instanceFollowRedirects = false
            // Reading a header field sends the request.
            val location = conn.getHeaderField("Location")
            conn.disconnect()
            if (location == null) break
            url = URL(URL(url), location).toString()
        }
        // Only the last page, the one without a Location header, is reported to the web view's
        // client.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
    }

    /** Mine -> 云备份: the account list. */
    private fun accounts(main: MainAct): NetDiskListAct {
        // The cloud backup entry of Mine opens the account list.
        AppStart.mine(main).findViewById<View>(R.id.item_cloud_backup).performClick()
        return AppStart.follow(main, NetDiskListAct::class.java) as NetDiskListAct
    }

    /** The name and account row [pos] of the account list shows. */
    private fun rowTexts(list: RecyclerView, pos: Int): List<String> {
        // Measuring and laying the list out at 1080×1920 makes it bind its rows; before a layout,
        // findViewHolderForAdapterPosition finds no holder and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(pos)!!.itemView
        return listOf(R.id.name, R.id.account).map { row.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun aWebdavAccountIsAddedThroughTheEditorWhichReportsAWrongPasswordAndBrowsesTheServer() {
        val dav = WebDavServer.start()
        val main = toMain()
        val list = accounts(main)
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        // the rows: Baidu's sign-in, then the row that adds an account
        AppStart.clickRow(rows, 1)
        // In the dialog opened by the add row, the other button leads to the editor used for a
        // WebDAV account.
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.other).performClick()
        val edit = AppStart.follow(list, NetDiskEditAct::class.java)
        input(edit, R.id.item_profile_name, "家里")
        input(edit, R.id.item_server, dav)
        input(edit, R.id.item_server_port, dav.substringAfterLast(':').substringBefore('/'))
        input(edit, R.id.item_access_key, WebDavServer.USER)
        // The toast count is taken before the secret key is entered, because entering it triggers
        // the folder listing whose result is toasted.
        var toasts = ShadowToast.shownToastCount()
        input(edit, R.id.item_secret_key, "wrong")
        assertEquals(edit.getString(R.string.net_disk_foldr_get_err), nextToast(toasts))
        // After the failed listing, the file list stays hidden.
        assertEquals(View.GONE, edit.findViewById<View>(R.id.file_list).visibility)

        toasts = ShadowToast.shownToastCount()
        input(edit, R.id.item_secret_key, WebDavServer.PASSWORD)
        assertEquals(edit.getString(R.string.net_disk_foldr_get_success), nextToast(toasts))
        // two folders made from the editor reach the server; one is deleted again from its menu
        val files = edit.findViewById<RecyclerView>(R.id.file_list)
        // Names of the entries the editor's file grid currently holds.
        fun names() = (0 until files.adapter!!.itemCount).map { (files.adapter as NetDiskFileGridAdapter).getItem(it)!!.name }
        input(edit, R.id.fab_add_folder, "MiiRead")
        input(edit, R.id.fab_add_folder, "tmp")
        AppStart.waitFor { names().size == 2 }
        assertEquals(listOf("MiiRead", "tmp"), names())
        assertTrue(File(WebDavServer.folder, "tmp").isDirectory)
        // Row 1 is tmp; a long press opens the popup with the delete action.
        AppStart.clickRow(files, 1, R.id.ll_content, long = true)
        shadowOf(AppStart.app).latestPopupWindow.contentView.findViewById<View>(R.id.action_delete).performClick()
        AppStart.waitFor { names().size == 1 }
        assertFalse(File(WebDavServer.folder, "tmp").exists())
        // the remaining folder becomes the backup folder, and the account is saved
        AppStart.clickRow(files, 0, R.id.ll_content, long = true)
        // The set action makes the folder the backup path, shown with a trailing slash.
        shadowOf(AppStart.app).latestPopupWindow.contentView.findViewById<View>(R.id.action_set).performClick()
        assertEquals("MiiRead/", edit.findViewById<TextView>(R.id.backup_folder).text.toString())
        // menu_icon1 saves the account and closes the editor.
        edit.findViewById<View>(R.id.menu_icon1).performClick()
        AppStart.pass(500)

        val disk = NetDiskRepo.list()!!.single()
        // The saved record keeps exactly what was typed, the chosen folder, and the enabled flag.
        assertEquals(listOf("家里", dav, WebDavServer.USER, WebDavServer.PASSWORD, "MiiRead/", true),
            listOf(disk.name, disk.server, disk.accessKey, disk.secretKey, disk.path, disk.enable))
        assertTrue(AppConf.netDiskUsing)
        assertTrue(edit.isFinishing)
        // Row 0 stays the pan's sign-in row, so the new account shows in row 1.
        assertEquals(listOf("家里", WebDavServer.USER), rowTexts(rows, 1))

        // the "use net disk" switch
        toasts = ShadowToast.shownToastCount()
        // The switch turns off net-disk use and toasts net_disk_off.
        list.findViewById<View>(R.id.fab_use).performClick()
        assertFalse(AppConf.netDiskUsing)
        assertEquals(list.getString(R.string.net_disk_off), nextToast(toasts))
    }

    /** Signs in to the Baidu pan from the account list's Baidu row; returns the sign-in screen. */
    private fun signInBaidu(list: NetDiskListAct): Activity {
        // Row 0 of the account list is the pan's sign-in row.
        AppStart.clickRow(list.findViewById(R.id.recycler_view), 0)
        val login = AppStart.follow(list, BdLoginActivity::class.java)
        browse(login.findViewById(R.id.web_view))
        // Signing in is done once the account record is stored.
        AppStart.waitFor { NetDiskRepo.count() == 1 }
        AppStart.pass(300)
        return login
    }

    @Test
    fun aBaiduAccountSignsInOnThePanAndShowsItsUserAndQuota() {
        val main = toMain()
        val list = accounts(main)
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("百度网盘", list.getString(R.string.net_disk_login_tip)), rowTexts(rows, 0))
        val login = signInBaidu(list)

        val disk = NetDiskRepo.list()!!.single()
        assertEquals(listOf("百度网盘", "https://pan.baidu.com/", "pan_reader", true), listOf(disk.name, disk.server, disk.accessKey, disk.enable))
        // 2L shl 40 is 2,199,023,255,552 bytes, which the row shows as 2 TB.
        assertEquals(2L shl 40, disk.capacityTotal)
        // the token is good for the 30 days the pan gave
        assertEquals(30.0, (disk.expireTime - System.currentTimeMillis()) / 86_400_000.0, 0.01)
        assertTrue(login.isFinishing)
        assertTrue(AppConf.netDiskUsing)
        assertEquals(listOf("百度网盘", "pan_reader 已用 0 B / 共 2 TB"), rowTexts(rows, 0))
    }

    @Test
    fun anExpiredBaiduLoginIsRefusedByThePanAndRemovedFromTheList() {
        AppStart.grantStorage()
        val main = toMain()
        // The stored token expired a second before the backup runs.
        NetDiskRepo.save(NetDisk(name = "百度网盘", server = "https://pan.baidu.com/", accessKey = "pan_reader",
            secretKey = "old-token", expireTime = System.currentTimeMillis() - 1_000, enable = true))
        AppConf.netDiskUsing = true
        val toasts = ShadowToast.shownToastCount()
        AppStart.mine(main).findViewById<View>(R.id.data_backup).performClick()
        AppStart.pass(300)
        // Cancel is the dialog's web button, which starts the net-disk backup.
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.cancel).performClick()
        assertEquals(main.getString(R.string.backup_web_fail), nextToast(toasts))
        // Nothing reaches the pan's app folder after the refusal.
        assertFalse(File(pan, "apps").exists())

        val rows = accounts(main).findViewById<RecyclerView>(R.id.recycler_view)
        // The refused account is removed from the repository, and the list shows the sign-in tip
        // again.
        assertEquals(0, NetDiskRepo.count())
        assertEquals(listOf("百度网盘", main.getString(R.string.net_disk_login_tip)), rowTexts(rows, 0))
    }

    /** Taps Mine's [item] and the dialog's web button (网盘备份 / 从网盘恢复); returns the toast that follows. */
    private fun web(main: MainAct, item: Int): String? {
        val toasts = ShadowToast.shownToastCount()
        AppStart.mine(main).findViewById<View>(item).performClick()
        AppStart.pass(300)
        // As in the expired-login test, cancel is the web button.
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.cancel).performClick()
        return nextToast(toasts)
    }

    /** A book on the shelf and a source, backed up to the account in use, cleared, and restored from it. */
    private fun backupClearAndRestore(main: MainAct, stored: () -> Set<String>) {
        ImportBookModel.getInstance().importBookSync(TestBooks.txt(File(storage, "Books/三体.txt")))
        SourceMgr.save(listOf(SourceMbs(bookSourceUrl = "http://books.example", bookSourceName = "书站")))
        // threadNum is 12 at backup time and is changed to 4 before restore, so reading 12
        // afterwards proves the config came back.
        AppConf.threadNum = 12
        assertEquals(main.getString(R.string.backup_web_success), web(main, R.id.data_backup))
        // containsAll allows the backup to hold other files as well.
        assertTrue(stored().containsAll(setOf("book_shelf.json", "source_mbs.json", "net_disk.json", "config.json")))

        // The account in use is kept aside because clearAllTables also wipes the account table,
        // and restore needs the account.
        val disk = NetDiskRepo.get(true)!!
        Db.getInstance().clearAllTables()
        NetDiskRepo.save(disk)
        AppConf.threadNum = 4
        assertEquals(main.getString(R.string.restore_web_success), web(main, R.id.data_restore))
        assertEquals("三体", BookMgr.listShelf(BookGroup.NATIVE)!!.single().bookInfo!!.name)
        assertEquals("书站", SourceRepo.getSource("http://books.example")!!.bookSourceName)
        assertEquals(12, AppConf.threadNum)
    }

    /** The account of the WebDAV server (emptied), in use, backing up to its folder MiiRead/. */
    private fun davAccount(enable: Boolean = true) {
        // start returns the server's base URL.
        val dav = WebDavServer.start()
        WebDavServer.folder.listFiles()!!.forEach { it.deleteRecursively() }
        // MiiRead is made writable for every user so the server can store backups in it.
        File(WebDavServer.folder, "MiiRead").apply { mkdirs(); setWritable(true, false) }
        // The stored record is always enabled; the enable parameter only sets the app-wide switch.
        NetDiskRepo.save(NetDisk(name = "家里", server = dav, port = "80", accessKey = WebDavServer.USER,
            secretKey = WebDavServer.PASSWORD, path = "MiiRead/", enable = true))
        AppConf.netDiskUsing = enable
    }

    @Test
    fun aWebBackupLandsOnTheWebdavServerAndComesBackOnRestore() {
        AppStart.grantStorage()
        val main = toMain()
        davAccount()
        backupClearAndRestore(main) { File(WebDavServer.folder, "MiiRead").list()!!.toSet() }
    }

    /** The pan's app folder also holds a folder of the user's, which the restore leaves alone. */
    @Test
    fun aWebBackupLandsInTheBaiduPanBesideTheUsersFolderAndComesBackOnRestore() {
        AppStart.grantStorage()
        val main = toMain()
        signInBaidu(accounts(main)).finish()
        AppStart.pass(300)
        // The user's folder is made before the backup so the later listing can show it was left in
        // place.
        File(pan, "apps/MiiRead/我的书").mkdirs()
        backupClearAndRestore(main) { File(pan, "apps/MiiRead").list()!!.toSet() }
    }

    @Test
    fun withNoAccountInUseAWebBackupOnlyAsksForOne() {
        AppStart.grantStorage()
        val main = toMain()
        // With no account stored, the backup only asks for one.
        assertEquals(main.getString(R.string.net_disk_toast_config_ask), web(main, R.id.data_backup))

        davAccount(enable = false)
        // With an account stored but the switch off, the toast joins net_disk_off and the request,
        // separated by two spaces.
        assertEquals(main.getString(R.string.net_disk_off) + "  " + main.getString(R.string.net_disk_toast_config_ask),
            web(main, R.id.data_backup))
        // In both cases nothing is written to the server.
        assertEquals(0, File(WebDavServer.folder, "MiiRead").list()!!.size)
    }

    @Test
    fun theLocalImportsNetDiskButtonImportsBooksFromTheAccountInUse() {
        AppStart.grantStorage()
        val main = toMain()
        davAccount()
        TestBooks.txt(File(WebDavServer.folder, "Books/三体.txt"))
        TestBooks.epub(File(WebDavServer.folder, "Books/moon.epub"))
        // An empty subfolder is created to sit beside the two books.
        File(WebDavServer.folder, "Books/eBooks").mkdirs()
        AppStart.revolver(main) { it.iconRes == R.drawable.ic_add_ebook }
        val local = AppStart.follow(main, BookImportLocalAct::class.java)
        // The local import's text menu opens the net-disk import.
        local.findViewById<View>(R.id.menu_text).performClick()
        val import = AppStart.follow(local, BookImportNetDiskAct::class.java)
        val files = import.findViewById<RecyclerView>(R.id.file_list)
        fun names() = (0 until files.adapter!!.itemCount).map { (files.adapter as NetDiskFileGridAdapter).getItem(it)!!.name }
        AppStart.waitFor { names().isNotEmpty() }
        // The server root holds the Books folder and the MiiRead backup folder made by davAccount.
        assertEquals(listOf("Books", "MiiRead"), names())
        AppStart.clickRow(files, 0, R.id.ll_content)
        // a subfolder whose name ends with the folder's is listed too
        AppStart.waitFor { names().size == 3 }
        assertEquals(listOf("eBooks", "moon.epub", "三体.txt"), names())
        // Rows 1 and 2 are moon.epub and 三体.txt; clicking each selects it.
        AppStart.clickRow(files, 1, R.id.ll_content)
        AppStart.clickRow(files, 2, R.id.ll_content)
        import.findViewById<View>(R.id.import_selected).performClick()
        AppStart.waitFor { (BookMgr.listShelf(BookGroup.NATIVE)?.size ?: 0) == 2 }

        assertEquals(setOf("三体", "月亮与六便士"), BookMgr.listShelf(BookGroup.NATIVE)!!.map { it.bookInfo!!.name }.toSet())
        // Downloads are stored under MiiRead, then the account name, then the remote path, in
        // external storage.
        assertTrue(File(storage, "MiiRead/家里/Books/三体.txt").isFile)
        assertEquals(listOf("第一章", "第二章"), BookMgr.getShelf(File(storage, "MiiRead/家里/Books/moon.epub").absolutePath)!!.chapterList!!.map { it.chapterName })
    }
}
