/*
 * Drives the whole app through AppStart. Each test launches the launcher activity, answers the
 * privacy dialog and follows the activities it starts to MainAct, then checks screens, prefs or
 * started intents. Per-test server content comes from @Served, which AppTestRunner writes into the
 * served copy before the app starts, so a rule or update file reaches the app on its first fetch.
 * Channel meta-data, permissions and installed packages are set on the shadows before toMain, so
 * the start already sees them.
 */
package com.rendalin.miiread

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.libappshell.model.ShellPref
import com.briletec.libappshell.service.UpdateService
import com.briletec.libappshell.ui.view.UpdateAct
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rendalin.miiread.ui.view.MainAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.security.Permission

/**
 * The first start, from the launcher, against the local server, and the crack check's no-rule
 * case (CrackPromptTest has the other).
 */
@RunWith(AppTestRunner::class)
class AppStartTest {
    private val shellConf = "apps/com.rendalin.miiread/conf/v1"

    /**
     * Reads whether the bottom navigation shows the finder item, which is how the served
     * funcFinder switch shows up.
     */
    private fun finderShown(main: MainAct) =
        main.findViewById<BottomNavigationView>(R.id.navigation).menu.findItem(R.id.nav_finder).isVisible

    @Test
    fun firstStartSeedsTheShelfGroupsAsksConsentAndOpensMain() {
        val splash = AppStart.launch()
        // Groups are sorted by gid so the check doesn't rest on the order listGroup returns.
        // Consent is still unanswered at this point.
        assertEquals(listOf("追更", "完本", "本地"), BookRepo.listGroup()!!.sortedBy { it.gid }.map { it.fullName })
        assertFalse(ShellPref.privacyAgreed)
        // privacyButton polls up to 100 steps of 100 ms; a null here would make the cast below
        // throw.
        val agree = AppStart.privacyButton(com.briletec.libappshell.R.id.yes)
        assertEquals("同意", (agree as TextView).text.toString())
        agree.performClick()
        assertTrue(ShellPref.privacyAgreed)
        assertTrue(AppStart.follow(splash, MainAct::class.java) is MainAct)
    }

    @Test
    fun decliningConsentExitsBeforeMain() {
        val splash = AppStart.launch()
        val decline = AppStart.privacyButton(com.briletec.libappshell.R.id.no) as TextView
        assertEquals("不同意", decline.text.toString())
        var exitStatus: Int? = null
        // A System.exit from the decline handler would end the test JVM. This manager records the
        // status and throws instead, and lets every other permission check through.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit $status")
            }
        })
        try {
            assertThrows(SecurityException::class.java) { decline.performClick() }
        } finally {
            // Restored in finally so the throwing manager never outlives this one click.
            System.setSecurityManager(null)
        }
        assertEquals(0, exitStatus)
        assertFalse(ShellPref.privacyAgreed)
        // No MainAct is started within 3_000 ms of app time, which shows the decline stopped the
        // start.
        assertFalse(AppStart.follow(splash, MainAct::class.java, 3_000) is MainAct)
    }

    @Test
    @Served("apps/com.rendalin.miiread/conf/v1",
        """{"funcFinder": {"on": true, "type": 2, "plats": ["official"], "verNames": ["1.0.0"]}}""")
    fun aServedSwitchTakesTheFinderTabAway() {
        assertFalse(finderShown(AppStart.toMain()))
    }

    @Test
    @Served("apps/com.rendalin.miiread/conf/v1", "")
    fun aConfigThatCannotBeFetchedLeavesTheDefaults() {
        val main = AppStart.toMain(confServed = false)
        assertTrue(finderShown(main))
        assertFalse(ShellPref.adsOn)
    }

    /**
     * A newer version reaches a build whose version code passes the firewall's check, which stays
     * in force (this build's code 1 doesn't pass it); one whose range forbids this version is
     * offered to every build.
     */
    @Test
    @Served("miiread/version/android/checkupdate.json",
        """{"verCode": 2, "verName": "1.1.0", "verNote": "新版本", "apkUrl": "${'$'}{server}/miiread/version/android/MiiRead.apk", "apkMD5": "", "verForbid": [{"min": 0, "max": 1}]}""")
    fun aNewerServedVersionThatForbidsThisOneIsOffered() {
        val main = AppStart.toMain()
        // follow gives the app 5_000 ms of app time to start UpdateAct from MainAct.
        assertTrue(AppStart.follow(main, UpdateAct::class.java, 5_000) is UpdateAct)
    }

    /** The forced update's download is saved as Download/MiiRead.apk, passes the MD5 check and is installed. */
    @Test
    @Served("miiread/version/android/checkupdate.json",
        """{"verCode": 2, "verName": "1.1.0", "verNote": "新版本", "apkUrl": "${'$'}{server}/miiread/version/android/MiiRead.apk", "apkMD5": "4cf72762fd56eb9406428f8d3fe10f1e", "verForbid": [{"min": 0, "max": 1}]}""")
    fun aForcedUpdateDownloadsTheApkChecksItsMd5AndInstallsIt() {
        // The download is written to external storage, which needs a volume and all-files access.
        AppStart.grantStorage()
        val update = AppStart.follow(AppStart.toMain(), UpdateAct::class.java, 5_000) as UpdateAct
        update.findViewById<View>(com.briletec.libappshell.R.id.menu_text).performClick()
        // The shadow only records the start. The sequence drains recorded service starts until it
        // reaches UpdateService's, and first throws if there is none.
        val start = generateSequence { shadowOf(AppStart.app).nextStartedService }.first { it.component?.className == UpdateService::class.java.name }
        // Robolectric runs the service by hand: it is created, then given one start command with
        // start id 1.
        val service = Robolectric.buildService(UpdateService::class.java, start).create().startCommand(0, 1)
        // Waits until the service calls stopSelf, its sign here that the download is over.
        AppStart.waitFor { shadowOf(service.get()).isStoppedBySelf }
        service.destroy()
        AppStart.pass(300)
        // a file whose MD5 differs is deleted by the check
        val apk = AppStart.app.getExternalFilesDir("Download")!!.resolve("MiiRead.apk")
        assertEquals(File("target/stub-www/miiread/version/android/MiiRead.apk").readText(), apk.readText())
        val installButton = update.findViewById<View>(com.briletec.libappshell.R.id.tv_install_update)
        assertEquals(View.VISIBLE, installButton.visibility)
        installButton.performClick()
        // The install button starts an ACTION_VIEW for the APK with the package-archive MIME type.
        val install = AppStart.nextStarted(update)!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    /**
     * The fake-hack channel's gate asks for three shares. A share to WeChat, which this
     * device lacks, counts none; each one the QQ client takes counts, and the third opens MainAct.
     */
    @Test
    fun theFakeHackChannelsShareGateCountsTheSharesAClientTakes() {
        val app = AppStart.app
        // Set before toMain so the start already reads this channel code.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
            .metaData.putString("CHANNEL_CODE", "fake_hack")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // An installed QQ package lets the QQ share resolve; no WeChat package is installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        val main = AppStart.toMain()
        val gate = ShadowDialog.getShownDialogs().single { it.isShowing && it.findViewById<View>(R.id.qq) != null }
        val title = gate.findViewById<TextView>(R.id.title)
        assertEquals("剩余 3 次分享！", title.text.toString())
        gate.findViewById<View>(R.id.wx).performClick()
        AppStart.pass(300)
        assertEquals(0, AppConf.fakeShareCount)
        // it runs 0, 1, 2, so before each tap the title reads 3, 2, then 1 remaining shares.
        repeat(3) {
            assertEquals("剩余 ${3 - it} 次分享！", title.text.toString())
            gate.findViewById<View>(R.id.qq).performClick()
            AppStart.pass(300)
            val share = shadowOf(main).nextStartedActivityForResult
            assertEquals("com.tencent.mobileqq", share.intent.`package`)
            // Delivers RESULT_OK for the share, as the QQ client returning does; this is what
            // counts a share.
            shadowOf(main).receiveResult(share.intent, Activity.RESULT_OK, null)
            AppStart.pass(300)
        }
        assertEquals(3, AppConf.fakeShareCount)
        // After the third counted share, the gate closes.
        assertFalse(gate.isShowing)
    }

    /** The Google Play channel (its CHANNEL_NAME meta-data) turns the update offer off. */
    @Test
    @Served("miiread/version/android/checkupdate.json",
        """{"verCode": 2, "verName": "1.1.0", "verNote": "新版本", "apkUrl": "${'$'}{server}/miiread/version/android/MiiRead.apk", "apkMD5": "", "verForbid": [{"min": 0, "max": 1}]}""")
    fun theGooglePlayChannelIsOfferedNoUpdate() {
        val app = AppStart.app
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
            .metaData.putString("CHANNEL_NAME", "谷歌")
        val main = AppStart.toMain()
        assertFalse(AppStart.follow(main, UpdateAct::class.java, 5_000) is UpdateAct)
    }

    @Test
    fun theSameVersionIsNotOffered() {
        // With the served update file left as copied, no UpdateAct is started within 5_000 ms.
        val main = AppStart.toMain()
        assertFalse(AppStart.follow(main, UpdateAct::class.java, 5_000) is UpdateAct)
    }

    @Test
    @Served("apps/com.rendalin.miiread/conf/v1",
        """{"adsOn": true, "checkAppUpdate": false, "updateUrl": "${'$'}{server}/miiread/version/android/checkupdate.json"}""")
    fun withAdsOnTheSplashGetsNoFillAndGoesOnToMain() {
        // toMain asserts it reached MainAct, so passing it shows the splash didn't stall on the
        // ad.
        AppStart.toMain()
        assertTrue(ShellPref.adsOn)
    }

    @Test
    fun withoutAServedCrackRuleNoPromptShows() {
        // There is no @Served hack_info rule here; signing the package still gives the crack check
        // a certificate to read.
        CrackPromptTest.signPackage()
        assertFalse(CrackPromptTest.crackPromptShown(AppStart.toMain()))
    }
}
