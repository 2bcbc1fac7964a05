package com.rendalin.miiread

import android.content.pm.Signature
import android.view.View
import com.rendalin.miiread.ui.view.MainAct
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The crack prompt, in a JVM of its own: the crack check fixes its timer's interval once per process, from
 * the first check, so the served rule has to be there from the start.
 */
@RunWith(AppTestRunner::class)
class CrackPromptTest {
    companion object {
        /** The installed package carries a signing certificate, as every APK on a device does. */
        fun signPackage() {
            val app = AppStart.app
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
                arrayOf(Signature(ByteArray(32) { it.toByte() }))
        }

        /**
         * Dismisses the first-start prompt about book sources as a user would ("忽略"), lets the crack
         * check's next round come (the served promptInterval is short), and tells whether a dialog with
         * the crack title shows.
         */
        fun crackPromptShown(main: MainAct): Boolean {
            AppStart.pass(1_000)
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.findViewById<View>(R.id.cancel)?.performClick() }
            AppStart.pass(10_000)
            val title = main.getString(R.string.hack_apk_found_title)
            return ShadowDialog.getShownDialogs().any { dialog ->
                val found = ArrayList<View>()
                dialog.window!!.decorView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
                dialog.isShowing && found.isNotEmpty()
            }
        }
    }

    /** On a build whose signature isn't the official one, a served rule that matches it brings the prompt. */
    @Test
    @Served("miiread/version/android/hack_info.txt",
        """{"on": true, "appCrack": {"on": true, "promptInterval": 200, "data": [{"type": "PackageName", "value": "com.rendalin.miiread", "handle": "Prompt"}]}}""")
    fun aMatchingServedCrackRuleBringsThePrompt() {
        signPackage()
        assertTrue(crackPromptShown(AppStart.toMain(firewallServed = true)))
    }
}
