/*
 * Checks data backup and restore through the Mine page against the MiiRead folder in external
 * storage, under Robolectric. Each test grants storage and opens MainAct. It seeds data through
 * the repositories and managers, triggers the action by clicks, and waits by advancing the clock.
 * It then reads either the files or the stores. backupOrRestore counts toasts before clicking and
 * waits for a new one, so its result is the message the app shows when the job ends. The
 * automatic-backup test reopens MainAct to run the start-time check and steers it with file
 * modification times.
 */
package com.rendalin.miiread.ui.view.host

import android.Manifest
import android.os.Environment
import android.view.View
import com.briletec.bookread.data.db.Db
import com.briletec.bookread.data.model.NetDisk
import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookSearchLogs
import com.briletec.bookread.data.model.source.SourceFilter
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.model.source.SourceRefer
import com.briletec.bookread.data.repo.AppRepo
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.data.repo.NetDiskRepo
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.bookread.work.SourceFilterMgr
import com.briletec.bookread.work.SourceMgr
import com.briletec.bookread.work.SourceReferMgr
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.R
import com.rendalin.miiread.TestBooks
import com.rendalin.miiread.ui.model.ImportBookModel
import com.rendalin.miiread.ui.view.MainAct
import android.content.Intent
import com.rendalin.miiread.ui.view.other.SettingAct
import com.rendalin.miiread.ui.view.source.SourceListAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Backup to and restore from local storage from Mine, the legacy file names, the automatic
 * backup at start, the backup before sources are removed.
 */
@RunWith(AppTestRunner::class)
class BackupTest {
    /**
     * A getter, so each use asks Environment again instead of keeping one directory.
     */
    private val storage get() = Environment.getExternalStorageDirectory()
    private val folder get() = File(storage, "MiiRead")

    /**
     * Taps Mine's [item], then the confirm dialog's button [button] (R.id.cancel: web, R.id.confirm:
     * local), and returns the toast that tells how it went.
     */
    private fun backupOrRestore(main: MainAct, item: Int, button: Int): String? {
        // The toast count before the click; a new toast is the sign that the job ended.
        val toasts = ShadowToast.shownToastCount()
        AppStart.mine(main).findViewById<View>(item).performClick()
        AppStart.pass(300)
        // The last dialog still showing is taken as the confirm dialog just opened by the click.
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(button).performClick()
        // Waits up to 100 × 100 ms for a new toast. If none comes, the latest older toast, or
        // null, is returned and the caller's assert fails on it.
        repeat(100) { if (ShadowToast.shownToastCount() == toasts) AppStart.pass(100) }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aLocalBackupWritesEachFileAndARestoreAfterClearingBringsThemBack() {
        AppStart.grantStorage()
        val main = AppStart.toMainIgnoringSourcePrompt()
        ImportBookModel.getInstance().importBookSync(TestBooks.txt(File(storage, "Books/三体.txt")))
        RxBus.get().post("UPDATE_GROUP", BookGroup.NATIVE)
        SourceMgr.save(listOf(SourceMbs(bookSourceUrl = "http://books.example", bookSourceName = "书站")))
        SourceReferMgr.save(listOf(SourceRefer(url = "http://refer.example", name = "官网")))
        SourceFilterMgr.save(SourceFilter(name = "去广告", regex = "广告\\d+", replacement = "", enable = true))
        AppRepo.saveReadStyle(ReadStyle(rid = 77, name = "护眼", textColor = "#333333", pageColor = "#CCE8CF"))
        BookRepo.saveSearchLogs(BookSearchLogs("三体", 0, 1_000))
        NetDiskRepo.save(NetDisk(name = "家里", server = "http://dav.example/dav/", accessKey = "me", secretKey = "pw", path = "MiiRead/"))
        // A non-default thread count, which the backup must carry into config.json as threads_num.
        AppConf.threadNum = 12

        assertEquals(main.getString(R.string.backup_local_success), backupOrRestore(main, R.id.data_backup, R.id.confirm))
        // Exactly these eight JSON files: seven data sets plus config.json. Entries in the folder
        // that are not JSON are ignored.
        assertEquals(
            setOf("book_shelf.json", "book_search_logs.json", "source_mbs.json", "source_refer.json", "source_filter.json",
                "net_disk.json", "read_style.json", "config.json"),
            folder.list()!!.filter { it.endsWith(".json") }.toSet()
        )
        assertTrue(File(folder, "config.json").readText().contains("\"threads_num\": 12"))

        // Clearing all tables and setting threadNum back to 4 means every value checked below can
        // only come from the restore.
        Db.getInstance().clearAllTables()
        AppConf.threadNum = 4
        assertEquals(main.getString(R.string.restore_local_success), backupOrRestore(main, R.id.data_restore, R.id.confirm))
        assertEquals("三体", BookMgr.listShelf(BookGroup.NATIVE)!!.single().bookInfo!!.name)
        assertEquals("书站", SourceRepo.getSource("http://books.example")!!.bookSourceName)
        assertTrue("官网" in SourceReferMgr.list().map { it.name })
        assertEquals(listOf("广告\\d+"), SourceFilterMgr.list().map { it.regex })
        assertEquals("#CCE8CF", AppRepo.listReadStyle()!!.single { it.rid == 77L }.pageColor)
        assertEquals(listOf("三体"), BookRepo.listSearchLogs()!!.map { it.content })
        assertEquals("me", NetDiskRepo.list()!!.single().accessKey)
        assertEquals(12, AppConf.threadNum)
        // the shelf shows the book again
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_shelf
        // Selecting the shelf tab shows the fragment; its list is then polled for up to 5 s until
        // the book appears.
        val shelf = main.supportFragmentManager.fragments.filterIsInstance<ShelfFrag>().first()
        repeat(50) { if (shelf.shelfAdapter!!.getShelf().isEmpty()) AppStart.pass(100) }
        assertEquals(listOf("三体"), shelf.shelfAdapter!!.getShelf().map { it.bookInfo?.name })
    }

    @Test
    fun aRestoreReadsTheLegacyFileNamesInTheirOldLayout() {
        AppStart.grantStorage()
        folder.mkdirs()
        // Old field names: durChapter, durChapterName and bookInfoBean.origin must come back as
        // chapterIndex, chapterName and bookInfo.sourceName, as the asserts check.
        File(folder, "BookShelf.json").writeText(
            """[{"noteUrl":"http://books.example/1","durChapter":3,"durChapterName":"第四章","group":0,
               "bookInfoBean":{"noteUrl":"http://books.example/1","name":"旧书","origin":"书站"}}]"""
        )
        // The old date field must come back as createTime.
        File(folder, "SearchHistory.json").writeText("""[{"content":"旧词","type":0,"date":5000}]""")
        File(folder, "BookSource.json").writeText("""[{"bookSourceUrl":"http://books.example","bookSourceName":"旧书源"}]""")
        // account, password and using must come back as accessKey, secretKey and enable.
        File(folder, "web_dav.json").writeText("""[{"name":"旧盘","server":"http://dav.example/dav/","account":"old","password":"pw","using":true}]""")
        val main = AppStart.toMainIgnoringSourcePrompt()

        assertEquals(main.getString(R.string.restore_local_success), backupOrRestore(main, R.id.data_restore, R.id.confirm))
        val book = BookMgr.getShelf("http://books.example/1")!!
        assertEquals(3, book.chapterIndex)
        assertEquals("第四章", book.chapterName)
        assertEquals("书站", book.bookInfo!!.sourceName)
        assertEquals(5000L, BookRepo.listSearchLogs()!!.single().createTime)
        assertEquals("旧书源", SourceRepo.getSource("http://books.example")!!.bookSourceName)
        val disk = NetDiskRepo.list()!!.single()
        assertEquals(listOf("old", "pw", true), listOf(disk.accessKey, disk.secretKey, disk.enable))
    }

    @Test
    fun theAutomaticBackupSetInSettingsRunsAtStartAtMostOnceADay() {
        AppStart.grantStorage()
        // Grants the read and write storage permissions on the application shadow directly,
        // alongside AppStart.grantStorage.
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = AppStart.toMainIgnoringSourcePrompt()
        AppStart.mine(main).findViewById<View>(R.id.item_settings).performClick()
        val setting = AppStart.follow(main, SettingAct::class.java)
        // Clicking row 2 of the settings list turns autoDataBackup on, as the next assert checks.
        AppStart.clickRow(setting.findViewById(R.id.recycler_view), 2)
        assertTrue(AppConf.autoDataBackup)
        ImportBookModel.getInstance().importBookSync(TestBooks.txt(File(storage, "Books/三体.txt")))

        // The automatic backup writes into a runtime folder under MiiRead, separate from the files
        // of a manual backup.
        val shelf = File(folder, "runtime/book_shelf.json")
        // Opens MainAct again to run the start-time backup. With no condition it only lets 1 s
        // pass; the test uses that where nothing should change.
        fun start(done: (() -> Boolean)? = null) {
            AppStart.open(Intent(AppStart.app, MainAct::class.java))
            if (done == null) AppStart.pass(1_000) else AppStart.waitFor(done)
        }
        start { shelf.isFile && shelf.readText().contains("三体") && File(folder, "runtime/config.json").exists() }
        assertTrue(shelf.readText().contains("三体"))
        assertTrue(File(folder, "runtime/config.json").exists())

        // a backup younger than a day stays as it is; an older one is made again
        ImportBookModel.getInstance().importBookSync(TestBooks.txt(File(storage, "Books/球状闪电.txt")))
        // A file 23 hours old counts as under a day, so the second book must not be written. At 25
        // hours the file is written again.
        shelf.setLastModified(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(23))
        start()
        assertFalse(shelf.readText().contains("球状闪电"))
        shelf.setLastModified(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25))
        start { shelf.readText().contains("球状闪电") }
        assertTrue(shelf.readText().contains("球状闪电"))
    }

    @Test
    fun removingSourcesBacksThemUpFirst() {
        AppStart.grantStorage()
        val main = AppStart.toMainIgnoringSourcePrompt()
        SourceMgr.save(listOf(SourceMbs(bookSourceUrl = "http://books.example", bookSourceName = "书站")))
        AppStart.mine(main).findViewById<View>(R.id.item_source_mgr).performClick()
        val sources = AppStart.follow(main, SourceListAct::class.java)
        AppStart.pass(500)
        // menu_text opens a popup; its action_clear_select entry, once confirmed, leaves no
        // sources, as the count checks.
        sources.findViewById<View>(R.id.menu_text).performClick()
        AppStart.pass(300)
        shadowOf(AppStart.app).latestPopupWindow.contentView.findViewById<View>(R.id.action_clear_select).performClick()
        AppStart.pass(300)
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.confirm).performClick()
        // Polls for up to 5 s, 100 ms at a time, until the source count reaches zero.
        repeat(50) { if (SourceRepo.countSource() > 0) AppStart.pass(100) }

        assertEquals(0, SourceRepo.countSource())
        // source_mbs.json still holds the removed source, so the backup was written while the
        // source existed.
        assertTrue(File(folder, "source_mbs.json").readText().contains("http://books.example"))
    }
}
