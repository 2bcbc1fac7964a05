package com.rendalin.miiread.ui.view.host

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.briletec.bookread.data.model.NetDisk
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.source.SourceFilter
import com.briletec.bookread.data.repo.NetDiskRepo
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.libappshell.ShellMgr
import com.briletec.libappshell.ui.view.SplashAct
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.BookSite
import com.rendalin.miiread.R
import com.rendalin.miiread.Served
import com.rendalin.miiread.ui.model.ImportBookModel
import com.rendalin.miiread.ui.adps.setting.SettingAdapter
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.book.BookReaderAct
import com.rendalin.miiread.ui.view.other.SettingAct
import com.rendalin.miiread.ui.view.reader.ReaderConfGeneralFrag
import com.rendalin.miiread.utils.ui.ThemeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * From the Mine tab: what the hub shows, the night switch and the automatic
 * night hours, the settings' switches and thread number, the resume splash.
 */
@RunWith(AppTestRunner::class)
class MineTest {
    companion object {
        private const val SHELL_ADS_ON = """{"adsOn": true, "adsSplashResumeOn": true, "adsSplashResumeInterval": 2000,
            "checkAppUpdate": true, "checkAppCrack": true, "updateUrl": "${'$'}{server}/miiread/version/android/checkupdate.json",
            "funcFinder": {"on": false, "type": 2, "plats": [], "verNames": []}}"""
        private const val ADS = """{"plats": [{"type": "csj", "appId": "stand-in", "appKey": ""}], "sites": [
            {"code": "splash", "slots": [{"plat": "csj", "type": "splash", "slotId": "stand-in", "weight": 1}]},
            {"code": "splash_resume", "slots": [{"plat": "csj", "type": "splash", "slotId": "stand-in", "weight": 1}]},
            {"code": "mine", "slots": [{"plat": "csj", "type": "banner", "slotId": "stand-in", "weight": 1}]}]}"""
        private const val ADS_PATH = "config/ads/conf/com.rendalin.miiread.json"
        private const val SHELL_PATH = "apps/com.rendalin.miiread/conf/v1"
    }

    private fun mine(main: MainAct): View {
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_mine
        AppStart.pass(300)
        return main.supportFragmentManager.fragments.filterIsInstance<MineFrag>().single().requireView()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** A book followed from a site, its latest chapter found on [refreshed]. */
    private fun followedBook(refreshed: Long): BookShelf {
        val url = "${BookSite.server}/booksite/book/1.html"
        return BookShelf(noteUrl = url, tag = "${BookSite.server}/booksite", lastChapter = "第二章 到达", lastRefresh = refreshed).also {
            it.bookInfo = BookInfo(tag = it.tag, name = "长路", noteUrl = url, author = "佚名")
            BookMgr.saveShelf(it)
        }
    }

    /** Opens Mine's settings entry: SettingAct in front of [main]. */
    private fun settings(main: MainAct): SettingAct {
        mine(main).findViewById<View>(R.id.item_settings).performClick()
        AppStart.leave(main)
        return AppStart.follow(main, SettingAct::class.java) as SettingAct
    }

    /** Taps the settings row whose title starts with [title] (rows follow the group's header). */
    private fun tapSetting(settings: SettingAct, title: String) {
        val list = settings.findViewById<RecyclerView>(R.id.recycler_view)
        val rows = (list.adapter as SettingAdapter).getAllDatas().single().childList
        AppStart.clickRow(list, 1 + rows.indexOfFirst { it.title.startsWith(title) })
    }

    /** The hub shows the source and rule counts as the code words them, the paused net disk, and no banner while the ad gets no fill. */
    @Test
    @Served(ADS_PATH, ADS)
    fun mineShowsTheCountsTheNetDiskStateAndNoUnfilledBanner() {
        BookSite.online()
        SourceRepo.saveFilter(SourceFilter(name = "去广告", regex = "广告", replacement = "", enable = true))
        followedBook(System.currentTimeMillis())
        NetDiskRepo.save(NetDisk(name = "坚果云", server = "https://dav.jianguoyun.com/dav/", accessKey = "reader@example.com", secretKey = "app-key", enable = true))
        AppConf.netDiskUsing = false
        val mine = mine(AppStart.toMain())

        assertEquals("您还未导入书源", text(mine, R.id.source_mgr))
        assertEquals("a rule exists", "", text(mine, R.id.source_filter))
        assertEquals("坚果云（云备份）", text(mine, R.id.cloud_backup_label))
        assertEquals("reader@example.com（已暂停）", text(mine, R.id.cloud_backup_desc))
        // with a book on the shelf the code asks for the banner; the ad SDK has no fill
        AppStart.pass(1_000)
        assertEquals(View.GONE, mine.findViewById<View>(R.id.ad_banner_area).visibility)
    }

    /** Mine's night switch restarts the screen in the night theme, and back in the light one. */
    @Test
    fun theNightSwitchRestartsTheScreenInTheNightThemeAndBack() {
        val light = AppStart.toMain()
        val lightBg = ThemeUtil.background(light)
        mine(light).findViewById<View>(R.id.item_night_mode).performClick()
        val night = AppStart.open(AppStart.nextStarted(light)!!) as MainAct
        AppStart.pass(1_000)
        assertTrue(light.isFinishing)
        assertEquals(R.style.ThemeNightAbs, AppConf.themeId)
        assertEquals(ThemeUtil.resolveColorByTheme(night, R.style.ThemeNightAbs, R.attr.background, 0), ThemeUtil.background(night))
        assertTrue(mine(night).findViewById<SwitchCompat>(R.id.night_mode).isChecked)

        mine(night).findViewById<View>(R.id.item_night_mode).performClick()
        val again = AppStart.open(AppStart.nextStarted(night)!!) as MainAct
        assertEquals(R.style.ThemeLightAbs, AppConf.themeId)
        assertEquals(lightBg, ThemeUtil.background(again))
        assertFalse(mine(again).findViewById<SwitchCompat>(R.id.night_mode).isChecked)
    }

    /**
     * Night hours set in the reader's general panel; when the clock reaches them the
     * theme check turns the screen in front to night, and past them back to day. The JDK's
     * calendar reads the wall clock, so the clock is moved by the device's time zone.
     */
    @Test
    fun theAutomaticNightHoursSwitchTheScreenWhenTheClockPassesThem() {
        val zone = TimeZone.getDefault()
        fun clockAt(hours: Int) {
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
            TimeZone.setDefault(SimpleTimeZone(TimeUnit.HOURS.toMillis((hours - utc).toLong()).toInt(), "device"))
        }
        try {
            clockAt(12)
            val book = File(Environment.getExternalStorageDirectory(), "Books/长路.txt").apply {
                parentFile!!.mkdirs()
                writeText("第一章 启程\n" + "山路很长，他走了一整天。\n".repeat(20))
            }
            ImportBookModel.getInstance().importBookSync(book)
            val main = AppStart.toMain()
            AppStart.revolver(main) { it.title == "本" }
            AppStart.clickRow(main.supportFragmentManager.fragments.filterIsInstance<ShelfFrag>().first().requireView().findViewById(R.id.recycler_view), 0)
            AppStart.leave(main)
            val reader = AppStart.follow(main, BookReaderAct::class.java) as BookReaderAct
            reader.menuPageIn()
            reader.layout.menuBottom.menuSettings.performClick()
            AppStart.pass(500)
            val general = reader.supportFragmentManager.fragments.filterIsInstance<ReaderConfGeneralFrag>().single().requireView()
            general.findViewById<View>(R.id.day_night).performClick()
            fun pickTime(item: Int, hour: Int) {
                general.findViewById<View>(item).performClick()
                (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, 0) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            pickTime(R.id.day_night_start_time_item, 14)
            pickTime(R.id.day_night_end_time_item, 16)
            assertEquals("14:00", text(general, R.id.day_night_start_time))
            assertEquals("16:00", text(general, R.id.day_night_end_time))
            assertTrue(AppConf.autoNightEnable)
            reader.finish()
            AppStart.pass(500)
            AppStart.backTo(main)

            AppStart.pass(60_000)
            assertNull("noon is day", AppStart.nextStarted(main))
            clockAt(15)
            AppStart.pass(60_000)
            val night = AppStart.open(AppStart.nextStarted(main)!!) as MainAct
            assertTrue(AppConf.isThemeNight)
            assertEquals(ThemeUtil.resolveColorByTheme(night, R.style.ThemeNightAbs, R.attr.background, 0), ThemeUtil.background(night))
            clockAt(17)
            AppStart.pass(60_000)
            val day = AppStart.open(AppStart.nextStarted(night)!!) as MainAct
            assertFalse(AppConf.isThemeNight)
            assertEquals(ThemeUtil.resolveColorByTheme(day, R.style.ThemeLightAbs, R.attr.background, 0), ThemeUtil.background(day))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Each switch is stored; the shelf then shows when a book's latest chapter was found, and Mine drops its dividers. */
    @Test
    fun theSettingsSwitchesAreStoredAndTheShelfAndMineFollowThem() {
        val refreshed = Calendar.getInstance().apply { set(2024, Calendar.MAY, 1, 12, 0) }.timeInMillis
        followedBook(refreshed)
        val main = AppStart.toMain()
        val shelfList = main.supportFragmentManager.fragments.filterIsInstance<ShelfFrag>().first().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        fun latest(): String {
            shelfList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            shelfList.layout(0, 0, 1080, 1920)
            return shelfList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.chapter_last).text.toString()
        }
        assertEquals("第二章 到达", latest())
        val settings = settings(main)
        listOf("书架显示更新时间", "启动时自动备份", "看板", "看板点击", "仅 Wi-Fi 下载", "本地书籍", "列表分割线").forEach { tapSetting(settings, it) }
        assertTrue(AppConf.shelfShowLastUpdate)
        assertTrue(AppConf.autoDataBackup)
        assertTrue(AppConf.kanbanSwitch)
        assertFalse(AppConf.kanbanClickable)
        assertTrue(AppConf.downloadWifiOnly)
        assertTrue(AppConf.localPdfTxtEnable)
        assertFalse(AppConf.listDividerEnable)
        assertTrue(settings.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.CheckBox>(R.id.check).isChecked)

        settings.finish()
        AppStart.pass(300)
        AppStart.backTo(main)
        AppStart.pass(300)
        assertEquals("第二章 到达 (2024-05-01)", latest())
        // the divider above Mine's skin entry
        assertEquals(View.GONE, (mine(main).findViewById<ViewGroup>(R.id.item_skin_style)).getChildAt(0).visibility)
    }

    /** The thread-number picker stores a typed number within its bounds; after it the switches still toggle. */
    @Test
    fun theThreadPickerStoresANumberWithinItsBounds() {
        val settings = settings(AppStart.toMain())
        tapSetting(settings, "搜索线程数")
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<NumberPicker>(R.id.number_picker).let { picker ->
            (0 until picker.childCount).map { picker.getChildAt(it) }.filterIsInstance<EditText>().single()
        }
        fun type(number: String) {
            input.requestFocus()
            input.setText(number)
            input.clearFocus()
            AppStart.pass(100)
        }
        type("3")
        assertEquals(3, AppConf.threadNum)
        type("9999")
        assertEquals("above the most threads the picker takes", 3, AppConf.threadNum)
        dialog.dismiss()
        AppStart.pass(300)
        val list = settings.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals("搜索线程数：3", list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.title).text.toString())

        tapSetting(settings, "书架显示更新时间")
        assertTrue(AppConf.shelfShowLastUpdate)
    }

    /** Coming back after the served time away shows the resume splash, which gets no fill and leaves the user where they were. */
    @Test
    @Served(SHELL_PATH, SHELL_ADS_ON, ADS_PATH, ADS)
    fun comingBackAfterTheServedTimeAwayShowsTheResumeSplashWhichReturnsToTheScreenLeft() {
        BookSite.online()
        val launch = AppStart.launch()
        repeat(50) { if (ShellMgr.conf == null) AppStart.pass(100) }
        AppStart.privacyButton(com.briletec.libappshell.R.id.yes)!!.performClick()
        // the splash waits for its ad (none comes) about 3 s of the wall clock
        val main = AppStart.follow(launch, MainAct::class.java, 120_000) as MainAct
        val settings = settings(main)

        // away for less than the served interval (2 s of the wall clock): no splash
        AppStart.leave(settings)
        AppStart.backTo(settings)
        AppStart.pass(300)
        assertNull(AppStart.nextStarted(settings))

        // away for longer: the resume splash, which loads no ad, then the same screen again
        AppStart.leave(settings)
        Thread.sleep(2_100)
        AppStart.backTo(settings)
        val resume = AppStart.nextStarted(settings)!!
        assertEquals(SplashAct::class.java.name, resume.component!!.className)
        assertFalse(resume.getBooleanExtra("shouldJump", true))
        AppStart.leave(settings)
        val splash = AppStart.open(resume)
        repeat(600) { if (!splash.isFinishing) AppStart.pass(100) }
        assertTrue(splash.isFinishing)
        assertNull("it opens no other screen", AppStart.nextStarted(splash))
        AppStart.backTo(settings)
        AppStart.pass(300)
        assertNull("the same screen, with no second splash", AppStart.nextStarted(settings))
        assertFalse(settings.isFinishing)
    }
}
