package com.rendalin.miiread

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.test.core.app.ApplicationProvider
import com.briletec.libappshell.ShellMgr
import com.briletec.libfirewall.FirewallMgr
import com.rendalin.miiread.ui.adps.filepick.FilePickListAdapter
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.host.MineFrag
import com.rendalin.miiread.ui.widget.views.UIRevolverMenu
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/**
 * Does the host's part of a start: launches what the manifest's MAIN/LAUNCHER intent resolves
 * to, lets time pass on the main looper, and opens each activity the app starts, as Android would.
 */
object AppStart {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    private val open = mutableListOf<ActivityController<Activity>>()

    /** Creates, starts and resumes the activity [intent] names. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).also { open.add(it) }.setup().get()
    }

    /** Creates, starts and resumes the launcher activity. */
    fun launch(): Activity {
        open.clear()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Destroys the activities that finished, as Android does after finish(). */
    private fun reap() {
        open.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); open.remove(it) }
    }

    /**
     * Closes the dialogs still showing and destroys every activity still open, as the end of the
     * process does; their bus subscriptions and dialog guards go with them.
     */
    fun closeAll() {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        shadowOf(Looper.getMainLooper()).idle()
        open.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        open.clear()
    }

    /** [activity] goes behind the screen it started, as Android pauses and stops it. */
    fun leave(activity: Activity) {
        open.first { it.get() === activity }.pause().stop()
    }

    /** [activity] comes to the front again, as after Back from the screen above it. */
    fun backTo(activity: Activity) {
        open.first { it.get() === activity }.restart().resume()
    }

    /** The next activity the app asked to start, if any. */
    fun nextStarted(from: Activity): Intent? = shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity

    /** Runs the main looper for [ms] of app time, in steps, letting background work land. */
    fun pass(ms: Long) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            reap()
            Thread.sleep(10)
            left -= 100
        }
    }

    /** The device has a storage volume, and the user has given the app all-files access. */
    fun grantStorage() {
        ShadowEnvironment.addExternalDir("emulated/0")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    /**
     * Taps row [pos] of [list] (its view [id] when given), once the list holds it, laying out the
     * screen the list is on first, so a list that its screen leaves without room shows no row.
     */
    fun clickRow(list: RecyclerView, pos: Int, id: Int = View.NO_ID, long: Boolean = false) {
        repeat(100) { if ((list.adapter?.itemCount ?: 0) <= pos) pass(100) }
        repeat(2) {
            val screen = list.rootView
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            screen.layout(0, 0, 1080, 1920)
            list.scrollToPosition(pos)
        }
        val row = list.findViewHolderForAdapterPosition(pos)!!.itemView
        val view = if (id == View.NO_ID) row else row.findViewById(id)
        if (long) view.performLongClick() else view.performClick()
        pass(300)
    }

    /** MainAct with its first-run prompt to import sources (shown while there are none) passed by "忽略". */
    fun toMainIgnoringSourcePrompt(): MainAct = toMain().also {
        ShadowDialog.getShownDialogs().first { it.isShowing && it.findViewById<TextView>(R.id.title)?.text == "导入第三方书源" }
            .findViewById<View>(R.id.cancel).performClick()
    }

    /** The Mine tab's view, once the tab is picked in MainAct's bottom navigation. */
    fun mine(main: MainAct): View {
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_mine
        pass(300)
        return main.supportFragmentManager.fragments.filterIsInstance<MineFrag>().first().view!!
    }

    /**
     * Lets the app run until [done] holds (10 s of app time at most), giving background threads
     * real time between the steps, so a loaded machine's slow task is still waited for.
     */
    fun waitFor(done: () -> Boolean) = repeat(100) { if (!done()) { pass(100); Thread.sleep(40) } }

    /** Taps (or, with [long], long-presses) the revolver menu's item that [pick] chooses, as its view does. */
    fun revolver(main: MainAct, long: Boolean = false, pick: (UIRevolverMenu.UIRevolverMenuItem) -> Boolean) {
        val menu = main.findViewById<UIRevolverMenu>(R.id.revolver_menu)
        @Suppress("UNCHECKED_CAST")
        val items = UIRevolverMenu::class.java.getDeclaredField("items").apply { isAccessible = true }.get(menu) as List<UIRevolverMenu.UIRevolverMenuItem>
        val item = items.first(pick)
        if (long) item.clickListener!!.onLongClick(null, item.index) else item.clickListener!!.onClick(null, item.index)
        pass(300)
    }

    /** The names a file picker's list shows. */
    fun fileNames(list: RecyclerView): List<String> {
        val adapter = list.adapter as FilePickListAdapter
        return (0 until adapter.itemCount).map { adapter.getItem(it)!!.name }
    }

    /** The privacy dialog's button [id] (libappshell's R.id.yes or R.id.no), once the dialog shows. */
    fun privacyButton(id: Int): View? {
        repeat(100) {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id)?.let { return it }
            pass(100)
        }
        return null
    }

    /**
     * Follows the activities the app starts from [from] until one of class [target] is open or
     * [ms] of app time pass; each one reached is handed to [reached]. Returns the last one opened.
     */
    fun follow(from: Activity, target: Class<out Activity>, ms: Long = 20_000, reached: (Activity) -> Unit = {}): Activity {
        var current = from
        var left = ms
        while (left > 0 && !target.isInstance(current)) {
            val next = nextStarted(current)
            if (next != null) {
                current = open(next)
                reached(current)
            } else {
                pass(200)
                left -= 200
            }
        }
        return current
    }

    /** Saves what [view] (a window's decor view) shows as target/start/<name>.png. */
    fun screenshot(view: View, name: String): File {
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Launches, waits for the served shell and firewall configs (when they are served), agrees to
     * the privacy consent, and follows the app to MainAct.
     */
    fun toMain(confServed: Boolean = true, firewallServed: Boolean = false): MainAct {
        val splash = launch()
        if (confServed) repeat(50) { if (ShellMgr.conf == null) pass(100) }
        if (firewallServed) repeat(50) { if (FirewallMgr.conf == null) pass(100) }
        privacyButton(com.briletec.libappshell.R.id.yes)!!.performClick()
        val main = follow(splash, MainAct::class.java)
        assertTrue("reached MainAct, stopped at ${main.javaClass.name}", main is MainAct)
        return main as MainAct
    }
}
