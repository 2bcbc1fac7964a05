package com.rendalin.miiread.ui.view.other

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briletec.bookread.data.model.Skin
import com.briletec.libapputil.MD5Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.R
import com.rendalin.miiread.Served
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.host.MineFrag
import com.rendalin.miiread.utils.ui.ThemeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * From Mine's skin entry: the served skin (a resource package the build makes with
 * aapt) is listed, downloaded, checked and applied, a built-in theme takes its place again; the
 * theme grid applies a theme.
 */
@RunWith(AppTestRunner::class)
class SkinTest {
    private fun mine(main: MainAct): View {
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_mine
        AppStart.pass(300)
        return main.supportFragmentManager.fragments.filterIsInstance<MineFrag>().single().requireView()
    }

    /** Mine -> 主题皮肤, once the served skins are listed. */
    private fun openSkins(main: MainAct): SkinAct {
        mine(main).findViewById<View>(R.id.item_skin_style).performClick()
        AppStart.leave(main)
        val skins = AppStart.follow(main, SkinAct::class.java) as SkinAct
        repeat(50) { if (skins.skinAdapter!!.itemCount == 0) AppStart.pass(100) }
        return skins
    }

    /** Row [pos] of [list], laid out as the screen shows it. */
    private fun row(list: RecyclerView, pos: Int): View {
        repeat(2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.scrollToPosition(pos)
        }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun skinRow(skins: SkinAct, id: Int): String =
        row(skins.findViewById(R.id.recycler_view), 0).findViewById<TextView>(id).text.toString()

    /** The screen [from] restarts itself (a theme or skin change): the new one, the old one gone. */
    private fun <T : Activity> restarted(from: T): T {
        val next = AppStart.nextStarted(from)!!
        assertEquals(from.javaClass.name, next.component!!.className)
        @Suppress("UNCHECKED_CAST")
        return (AppStart.open(next) as T).also { AppStart.pass(1_000); assertTrue(from.isFinishing) }
    }

    /** Back from [top] to [under], which restarts in the look chosen meanwhile. */
    private fun <T : Activity> backTo(top: Activity, under: T): T {
        top.finish()
        AppStart.pass(500)
        AppStart.backTo(under)
        return restarted(under)
    }

    private fun selectedNavColor(main: MainAct) = main.findViewById<BottomNavigationView>(R.id.navigation).itemTextColor!!
        .getColorForState(intArrayOf(android.R.attr.state_selected, android.R.attr.state_enabled), 0)

    /** Taps the skin row: its detail screen. */
    private fun detailOf(skins: SkinAct): SkinDetailAct {
        AppStart.clickRow(skins.findViewById(R.id.recycler_view), 0)
        AppStart.leave(skins)
        return AppStart.follow(skins, SkinDetailAct::class.java) as SkinDetailAct
    }

    /** Taps the detail's action button, and waits until it says [until]; what it says. */
    private fun tapAction(detail: SkinDetailAct, until: String): String {
        val action = detail.findViewById<TextView>(R.id.action)
        action.performClick()
        repeat(100) { if (action.text.toString() != until) AppStart.pass(100) }
        AppStart.pass(300)
        return action.text.toString()
    }

    /** The served skin is downloaded, checked, applied to the screens; a built-in theme replaces it. */
    @Test
    fun theServedSkinIsDownloadedAppliedToTheScreensAndTheDefaultThemeTakesItsPlaceAgain() {
        val main = AppStart.toMain()
        val themeNavColor = selectedNavColor(main)
        val skins = openSkins(main)
        val skin: Skin = skins.skinAdapter!!.getItem(0)!!
        assertEquals("青竹", skinRow(skins, R.id.tv_name))
        assertEquals("下载", skinRow(skins, R.id.tv_status))

        val detail = detailOf(skins)
        assertEquals("青竹", detail.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("使用", tapAction(detail, "使用"))
        assertEquals("the progress bar is gone", View.GONE, detail.findViewById<View>(R.id.progress).visibility)
        assertEquals("the file as served", skin.md5, MD5Utils.getFileMD5(File(skin.localPath)))

        tapAction(detail, "使用中")
        assertEquals(skin.localPath, AppConf.skinFilePath)
        val applied = restarted(detail)
        assertEquals("使用中", applied.findViewById<TextView>(R.id.action).text.toString())
        assertEquals("the app bar in the skin's colour", 0xFF2E7D32.toInt(),
            (applied.findViewById<ViewGroup>(R.id.appbar).getChildAt(0).background as ColorDrawable).color)
        val skins2 = backTo(applied, skins)
        assertEquals("使用中", skinRow(skins2, R.id.tv_status))

        // the screens take the skin's colours; Mine names the skin file
        val skinned = backTo(skins2, main)
        assertEquals(0xFF1B5E20.toInt(), selectedNavColor(skinned))
        assertEquals(skin.md5, mine(skinned).findViewById<TextView>(R.id.skin_style).text.toString())

        // the first built-in theme replaces the skin
        val skins3 = openSkins(skinned)
        AppStart.clickRow(skins3.findViewById(R.id.theme_lv), 0, R.id.ll_content)
        assertNull(AppConf.skinFilePath)
        restarted(skins3).finish()
        AppStart.pass(500)
        AppStart.backTo(skinned)
        assertEquals(themeNavColor, selectedNavColor(restarted(skinned)))
    }

    /** A download that isn't a resource package is refused when applied; a long press deletes it. */
    @Test
    @Served("miiread/version/android/skin_info.txt",
        """{"skins": [{"name": "残卷", "size": "1KB", "url": "${'$'}{server}/miiread/skin/broken.skin", "md5": "b0d5c0ffee"}]}""",
        "miiread/skin/broken.skin", "not a package")
    fun aSkinFileThatIsNotAPackageIsRefusedAndALongPressDeletesIt() {
        val skins = openSkins(AppStart.toMain())
        val skin: Skin = skins.skinAdapter!!.getItem(0)!!
        val detail = detailOf(skins)
        assertEquals("使用", tapAction(detail, "使用"))
        tapAction(detail, "使用中")
        assertNull(AppConf.skinFilePath)
        assertEquals("offered for download again", "下载", restarted(detail).findViewById<TextView>(R.id.action).text.toString())

        AppStart.backTo(skins)
        assertEquals("(已下载)", skinRow(skins, R.id.tv_status))
        AppStart.clickRow(skins.findViewById(R.id.recycler_view), 0, long = true)
        shadowOf(AppStart.app).latestPopupWindow.contentView.findViewById<View>(R.id.action_delete).performClick()
        AppStart.waitFor { !File(skin.localPath).exists() && skinRow(skins, R.id.tv_status) == "下载" }
        assertFalse(File(skin.localPath).exists())
        assertEquals("下载", skinRow(skins, R.id.tv_status))
    }

    /** A theme of the grid is stored and shown after the screens restart. */
    @Test
    fun theThemeGridAppliesAThemeShownAfterTheScreensRestart() {
        val main = AppStart.toMain()
        val skins = openSkins(main)
        // the slots: light themes 0 and 2..5, night themes 7..10 and 12
        AppStart.clickRow(skins.findViewById(R.id.theme_lv), 3, R.id.ll_content)
        assertEquals(R.style.ThemeLight2, AppConf.themeId)
        assertEquals(R.style.ThemeLight2, AppConf.themeLightId)
        val again = restarted(skins)
        val grid = again.findViewById<RecyclerView>(R.id.theme_lv)
        assertEquals(View.VISIBLE, row(grid, 3).findViewById<View>(R.id.check_icon).visibility)
        assertEquals(View.GONE, row(grid, 0).findViewById<View>(R.id.check_icon).visibility)
        val themed = backTo(again, main)
        assertEquals(ThemeUtil.resolveColorByTheme(themed, R.style.ThemeLight2, R.attr.background, 0), ThemeUtil.background(themed))
    }
}
