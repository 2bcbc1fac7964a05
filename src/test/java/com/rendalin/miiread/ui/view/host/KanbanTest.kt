/*
 * Checks the kanban board end to end. Granted location permissions and a simulated GPS fix give
 * the weather lookup a place, the board is switched on from the settings list, and the clock is
 * pushed forward until the board's dialog shows. The board's text is matched against the served
 * site's first category page. Once the weather switch in the board's own settings is on, it is
 * also matched against a weather sentence.
 */
package com.rendalin.miiread.ui.view.host

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.BookSite
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.view.other.SettingAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The kanban board, shown after the reading time, with the weather of the device's place and a book tip. */
@RunWith(AppTestRunner::class)
@Config(instrumentedPackages = ["com.rendalin.miiread.service"])
class KanbanTest {
    @Test
    fun afterTheReadingTimeTheBoardShowsABookTipAndTheWeatherOfThePlace() {
        BookSite.online()
        BookSite.importServedSource()
        val app = AppStart.app
        // Both permissions and the fix are set before MainAct starts, so the weather lookup can
        // read a place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.25
            longitude = 120.16
        })
        val main = AppStart.toMain()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_mine
        AppStart.pass(300)
        main.findViewById<View>(R.id.item_settings).performClick()
        val settings = AppStart.follow(main, SettingAct::class.java, 3_000)
        // Row 3 of the settings list is the kanban switch, and the assertion checks that the tap
        // stored it.
        AppStart.clickRow(settings.findViewById<RecyclerView>(R.id.recycler_view), 3)
        assertTrue(AppConf.kanbanSwitch)
        settings.finish()
        AppStart.pass(300)

        // The service counts in real seconds and compares the clock every few of them (its package is
        // instrumented, so its clock is Robolectric's): ten minutes pass each second until the board shows.
        repeat(40) {
            if (ShadowDialog.getLatestDialog()?.isShowing != true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
                Thread.sleep(1000)
            }
        }
        val board = ShadowDialog.getLatestDialog()!!
        assertTrue(board.isShowing)
        val info = board.findViewById<TextView>(R.id.info)
        // The tip arrives after the board shows, so this waits up to 100 times 100 ms.
        repeat(100) { if (!info.text.contains("小说推荐")) AppStart.pass(100) }
        assertTrue(info.text.toString(), info.text.contains("在书迷中泡了"))
        // a book of the source's first finder kind (the site's category page sort/1.html)
        val kind = java.io.File("target/stub-www/booksite/sort/1.html").readText()
        // The book name between 《 and 》 must appear as the whole text of an element in the served
        // page.
        assertTrue(info.text.toString(), kind.contains(">" + Regex("小说推荐《(.+)》").find(info.text)!!.groupValues[1] + "<"))

        // The weather stays out of the text until its switch is on.
        assertFalse(info.text.contains("西湖区"))

        // The board's setting button reveals the weather switch. Turning it on stores
        // kanbanSuggestWeather and adds the weather sentence for the simulated place.
        board.findViewById<View>(R.id.setting).performClick()
        val weather = board.findViewById<View>(R.id.weather_switch)
        assertEquals(View.VISIBLE, weather.visibility)
        weather.performClick()
        assertTrue(AppConf.kanbanSuggestWeather)
        repeat(100) { if (!info.text.contains("天气")) AppStart.pass(100) }
        assertTrue(info.text.toString(), info.text.contains("西湖区天气小雨，气温16℃，出门记得带伞"))
    }
}
