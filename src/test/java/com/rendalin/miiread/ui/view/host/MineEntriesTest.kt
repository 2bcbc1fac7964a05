/*
 * Tests the Mine tab's share, about, handbook, app wall and rate entries under Robolectric, each
 * starting MainAct on the Mine tab through mine. A tap that starts an activity is followed through
 * tapToActivity, which opens it, and a tap that shows a dialog is followed through sheet. texts
 * flattens a view tree into its TextView strings for whole-list assertions. Responses come from
 * BookSite's server, some replaced per test through @Served. Files under target/stub-www are read
 * back to compare with what the app downloaded or loaded.
 */
package com.rendalin.miiread.ui.view.host

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briletec.libappshell.ui.view.HtmlAct
import com.briletec.libappshell.ui.view.UpdateAct
import com.briletec.libappwall.AppWallMgr
import com.briletec.libappwall.ui.view.AppListActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.BookSite
import com.rendalin.miiread.R
import com.rendalin.miiread.Served
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.other.AboutAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowBuild
import java.io.File

/** Share, about, the handbook, the app wall and "rate us", from the Mine tab. */
@RunWith(AppTestRunner::class)
class MineEntriesTest {
    /**
     * A getter, so each use reads the server BookSite holds at that moment.
     */
    private val server get() = BookSite.server
    /**
     * The served files on disk, read to compare with downloads and loaded pages.
     */
    private val www = File("target/stub-www")

    /** MainAct on its Mine tab. */
    private fun mine(): MainAct {
        // Selecting the tab and then passing 500 ms lets MineFrag lay out before its views are
        // looked up.
        val main = AppStart.toMain()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_mine
        AppStart.pass(500)
        return main
    }

    /** Taps view [id] of [act] and returns the activity the tap started, opened. */
    private fun tapToActivity(act: Activity, id: Int): Activity {
        act.findViewById<View>(id).performClick()
        AppStart.pass(500)
        // nextStarted!! fails the test if the tap started nothing, and open turns the started
        // intent into a running activity.
        return AppStart.open(AppStart.nextStarted(act)!!)
    }

    /**
     * The latest dialog must be showing, so a caller never reads views from a closed sheet.
     */
    private fun sheet(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * Walks the tree depth-first in child order, so the list follows the layout order. Subclasses
     * of TextView such as buttons count, and empty texts are kept for callers to filter.
     */
    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun loadedUrl(html: Activity) = shadowOf(html.findViewById<WebView>(R.id.web_view)).lastLoadedUrl

    /**
     * Waits, then asserts, so a wait that ends with the condition still false fails right here.
     */
    private fun waitFor(what: () -> Boolean) {
        AppStart.waitFor(what)
        assertTrue(what())
    }

    @Test
    fun shareOffersTheCardsWithTheServedTextsAndSharesTheDownloadedApk() {
        // Storage access lets the apk share save its download under the app's external files.
        AppStart.grantStorage()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = mine()
        main.findViewById<View>(R.id.item_share).performClick()
        AppStart.pass(300)
        val sheet = sheet()
        // Five entries in this order, with the sheet's empty TextViews dropped.
        assertEquals(listOf("微信", "朋友圈", "QQ", "QQ空间", "分享安装包"), texts(sheet.window!!.decorView).filter { it.isNotEmpty() })

        // A card share loads the served share texts, then hands the card to UMeng, which finds no QQ here.
        sheet.findViewById<View>(R.id.share_card_qq).performClick()
        // The card tap loads the served share texts into AppConf, and the title arriving marks
        // that load as done.
        waitFor { AppConf.getShareTitle() == "书迷阅读" }
        assertEquals("海量书源，随心阅读", AppConf.getShareMessage())
        assertEquals("$server/miiread/index.html", AppConf.getShareUrl())
        // The sheet closes even though no share activity starts.
        assertFalse(sheet.isShowing)
        assertNull(AppStart.nextStarted(main))

        main.findViewById<View>(R.id.item_share).performClick()
        AppStart.pass(300)
        sheet().findViewById<View>(R.id.share_apk).performClick()
        var send: Intent? = null
        // Polls up to 50 times 100 ms and keeps the first intent started.
        repeat(50) { if (send == null) { AppStart.pass(100); send = AppStart.nextStarted(main) } }
        assertEquals(Intent.ACTION_SEND, send!!.action)
        val stream = send!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The apk goes out as a content URI of the app's file provider.
        assertEquals("com.rendalin.miiread.fileprovider", stream.authority)
        val apk = AppStart.app.getExternalFilesDir("Download")!!.resolve("MiiRead.apk")
        assertTrue(stream.path!!.endsWith("MiiRead.apk"))
        // The saved apk holds the same text as the served file.
        assertEquals(File(www, "miiread/version/android/MiiRead.apk").readText(), apk.readText())
    }

    /** The shell's own periodic check is off, so only the About screen's tap offers the update. */
    @Test
    @Served("apps/com.rendalin.miiread/conf/v1",
        """{"checkAppUpdate": false, "updateUrl": "${'$'}{server}/miiread/version/android/checkupdate.json"}""",
        "miiread/version/android/checkupdate.json",
        """{"verCode": 2, "verName": "1.1.0", "verNote": "新版本", "apkUrl": "${'$'}{server}/miiread/version/android/MiiRead.apk", "apkMD5": "", "verForbid": [{"min": 0, "max": 1}]}""")
    fun aboutShowsTheVersionJoinsAGroupOpensTheAgreementsAndOffersTheUpdate() {
        // Online, so the About screen can load the served update file when its check row is
        // tapped.
        BookSite.online()
        val about = tapToActivity(mine(), R.id.item_about) as AboutAct
        // The installed version name, older than the served 1.1.0.
        assertEquals("版本 1.0.0", about.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals(View.GONE, about.findViewById<View>(R.id.l_email).visibility)

        about.findViewById<View>(R.id.l_qq).performClick()
        AppStart.pass(300)
        val groups = sheet().findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("书迷交流一群", "书迷交流二群", "书迷交流三群"), texts(groups))
        // Row 1 is the second group. Its join intent ends with that group's key URL-encoded after
        // k, since %3D is an encoded equals sign.
        AppStart.clickRow(groups, 1)
        val join = AppStart.nextStarted(about)!!
        assertEquals(Intent.ACTION_VIEW, join.action)
        assertTrue(join.dataString!!, join.dataString!!.startsWith("mqqopensdkapi://bizAgent/qm/qr?url="))
        assertTrue(join.dataString!!.endsWith("k%3DYOUR_QQ_GROUP_KEY_2"))

        // Each agreement row opens HtmlAct at the served page of the same name, which must exist
        // on disk. Finishing it keeps the next tap's started activity apart.
        mapOf(R.id.l_agreement to "agreement", R.id.l_privacy to "privacy", R.id.l_disclaimer to "disclaimer",
            R.id.l_rights_appeal to "rightsappeal").forEach { (id, page) ->
            val html = tapToActivity(about, id) as HtmlAct
            assertEquals("$server/miiread/agreement/service_$page.html", loadedUrl(html))
            assertTrue(File(www, "miiread/agreement/service_$page.html").isFile)
            html.finish()
        }

        about.findViewById<View>(R.id.l_checkupdate).performClick()
        // Waits up to 5 s for the update screen after the check.
        assertTrue(AppStart.follow(about, UpdateAct::class.java, 5_000) is UpdateAct)
    }

    @Test
    fun theHandbookShowsItsBadgeOpensTheServedPageAndOfflineTheAssetPage() {
        BookSite.online()
        val main = mine()
        val badge = main.findViewById<TextView>(R.id.handbook)
        // Before the handbook is opened the badge shows. Opening it stores handbook version 1 and
        // clears the badge.
        assertEquals("有更新", badge.text.toString())
        val html = tapToActivity(main, R.id.item_handbook) as HtmlAct
        assertEquals("$server/miiread/h5/handbook.html", loadedUrl(html))
        assertEquals(1, AppConf.appHandbookVerPrev)
        assertEquals("", badge.text.toString())
        html.finish()

        // Without the network the page shipped with the app stands in.
        shadowOf(AppStart.app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = tapToActivity(main, R.id.item_handbook) as HtmlAct
        // Offline, the asset URL is loaded instead, and that asset must exist among the app's
        // assets.
        assertEquals("file:android_asset/h5/handbook.html", loadedUrl(offline))
        val page = AppStart.app.assets.open("h5/handbook.html").bufferedReader().readText()
        assertTrue(page.contains("<title>使用手册</title>"))
    }

    @Test
    fun theAppWallListsTheServedAppsDownloadsOneAndStartsItsInstall() {
        AppStart.grantStorage()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = mine()
        // The Mine tab's wall section shows its header and two served apps.
        assertEquals(listOf("推荐应用", "随手便签", "晴雨天气"), texts(main.findViewById(R.id.app_wall)))
        val list = tapToActivity(main, R.id.app_next) as AppListActivity
        val rows = list.findViewById<RecyclerView>(R.id.app_list)
        // The full list holds three apps, one more than the tab shows.
        assertEquals(3, rows.adapter!!.itemCount)
        AppStart.clickRow(rows, 1)
        val info = AppStart.open(AppStart.nextStarted(list)!!)
        // The info screen's fields for row 1, read by id in this order.
        assertEquals(listOf("晴雨天气", "示例工作室", "65B", "版本名称：1.4.2", "新增空气质量", "立即下载"),
            listOf(R.id.name, R.id.owner, R.id.size, R.id.version_name, R.id.update_info, R.id.install_action)
                .map { info.findViewById<TextView>(it).text.toString() })
        info.finish()
        AppStart.pass(300)

        // The action button on row 2 starts its download. The file then appears in the wall's
        // download folder, and the label changes to the install text.
        AppStart.clickRow(rows, 2, R.id.app_action)
        val apk = File(AppWallMgr.downloadRoot, "04007b3ceaf390afb464e39a6b92c468.apk")
        waitFor { apk.isFile }
        waitFor { rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.app_action).text == "安装" }
        // A second tap on the same button starts the install intent, with the apk MIME type and a
        // content URI of the app's file provider.
        AppStart.clickRow(rows, 2, R.id.app_action)
        val install = AppStart.nextStarted(list)!!
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.rendalin.miiread.fileprovider", install.data!!.authority)
    }

    @Test
    @Served("config/appwall/conf/appwall_v1.json",
        """[{"code": "com.example.notes", "name": "随手便签", "owner": "示例工作室", "icon": "icon.png", "apkUrl": "app.apk",
            "version": {"name": "2.1.0", "size": 63, "md5": "00000000000000000000000000000000"}}]""")
    fun aDownloadWhoseMd5DiffersIsRefused() {
        AppStart.grantStorage()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = mine()
        val entry = main.findViewById<RecyclerView>(R.id.app_list)
        // Only one app is served here, so it is row 0 of the tab's own list.
        AppStart.clickRow(entry, 0)
        val info = AppStart.open(AppStart.nextStarted(main)!!)
        assertEquals("随手便签", info.findViewById<TextView>(R.id.name).text.toString())
        val action = info.findViewById<TextView>(R.id.install_action)
        assertEquals("立即下载", action.text.toString())
        // The download starts and is refused, and the button goes back to its download label.
        action.performClick()
        waitFor { action.text == "下载" }
        assertFalse(File(AppWallMgr.downloadRoot, "00000000000000000000000000000000.apk").exists())
    }

    @Test
    fun rateUsOffersTheInstalledStoresOrGoesToThePhoneMakersOwn() {
        // Two store packages are installed on the shadow package manager, so the rate sheet can
        // list both.
        listOf("com.xiaomi.market", "com.tencent.android.qqdownloader").forEach {
            shadowOf(AppStart.app.packageManager).installPackage(PackageInfo().apply { packageName = it })
        }
        val main = mine()
        // Waits for the entry to become visible before tapping it.
        AppStart.waitFor { main.findViewById<View>(R.id.item_app_star).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.item_app_star).visibility)
        main.findViewById<View>(R.id.item_app_star).performClick()
        AppStart.pass(300)
        val stores = sheet().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("小米应用商店", "应用宝"), texts(stores))
        // Row 1 is the second store. The rate intent carries the app's market URI and is pinned to
        // that store's package.
        AppStart.clickRow(stores, 1)
        val rate = AppStart.nextStarted(main)!!
        assertEquals("market://details?id=com.rendalin.miiread", rate.dataString)
        assertEquals("com.tencent.android.qqdownloader", rate.`package`)

        // With the build's brand set to the maker of one installed store, the tap goes straight to
        // that store and shows no sheet.
        ShadowBuild.setBrand("Xiaomi")
        main.findViewById<View>(R.id.item_app_star).performClick()
        AppStart.pass(300)
        assertEquals("com.xiaomi.market", AppStart.nextStarted(main)!!.`package`)
    }
}
