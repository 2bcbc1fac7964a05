package com.rendalin.miiread

import com.rendalin.miiread.ui.view.MainAct
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): boots MApp with the local stand-in server, opens the launcher activity,
 * accepts the privacy consent through its dialog's button, follows the app to MainAct and saves a
 * screenshot of each screen reached under target/start/. Not part of the test suite (its name
 * doesn't end in Test); run it with the README's start command.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val splash = AppStart.launch()
        AppStart.pass(500)
        println("start: ${AppStart.screenshot(splash.window.decorView, "1-splash")}")
        val agree = AppStart.privacyButton(com.briletec.libappshell.R.id.yes)
        assertNotNull("the privacy consent dialog shows", agree)
        println("start: ${AppStart.screenshot(agree!!.rootView, "2-privacy")}")
        agree.performClick()
        var n = 3
        val last = AppStart.follow(splash, MainAct::class.java) {
            AppStart.pass(1000)
            println("start: ${AppStart.screenshot(it.window.decorView, "${n++}-${it.javaClass.simpleName}")}")
        }
        assertTrue("reached MainAct, stopped at ${last.javaClass.name}", last is MainAct)
    }
}
