/*
 * Reads a two-chapter local book aloud under Robolectric and checks which text each engine is
 * given, how pages follow the reading, and how the service, notification and controls respond.
 * Speech comes from a TextToSpeech shadow whose speaking time scales with msPerChar. Each test
 * imports the text file and opens it through the shelf. It then either taps read-aloud in the
 * reader menu at once, or first changes the engine or switches on the settings panel's aloud tab.
 * The system engine only becomes ready once systemEngine fires its init listener, so that call
 * precedes reading. Engines held in TtsMgr's static fields and voice files on disk outlive a test,
 * so the @After step clears both.
 */
package com.rendalin.miiread.ui.view.book

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.Environment
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.briletec.bookread.data.model.tts.TtsMode
import com.briletec.libtts.TtsMgr
import com.briletec.libtts.model.bdsdk.TtsBdSdkProvider
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.R
import com.rendalin.miiread.Served
import com.rendalin.miiread.service.TtsService
import com.rendalin.miiread.service.TtsStatus
import com.rendalin.miiread.ui.dlgs.AloudTimerSheet
import com.rendalin.miiread.ui.dlgs.SelectSheet
import com.rendalin.miiread.ui.model.ImportBookModel
import com.rendalin.miiread.ui.view.host.ShelfFrag
import com.rendalin.miiread.ui.view.reader.ReaderConfAloudFrag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Locale

/**
 * Read aloud, started from the reader's menu on a local book of two chapters (the first
 * two pages long), with each engine, the timer, the notification and media-button controls, and
 * the settings tab's switches.
 */
@RunWith(AppTestRunner::class)
@Config(shadows = [SpeakingTextToSpeech::class])
class ReadAloudTest {
    /**
     * Twelve long paragraphs make the first chapter span at least two pages, which openReader
     * asserts. The second chapter's three short ones fit on the single page that pagesOfTheBook
     * expects.
     */
    private val ch1 = List(12) { "第一章的第${it + 1}段，山路很长，他走了一整天，天黑才到。" }
    private val ch2 = List(3) { "第二章的第${it + 1}段，城门已经关了。" }
    /** The paragraphs of the book as its reader lays them out, titles first. */
    private val paragraphs = listOf("第一章 启程") + ch1 + "第二章 到达" + ch2

    @Before
    fun chineseVoice() {
        // Registers Chinese as an available language of the shadowed engine before any test
        // creates it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA)
        // At 10 ms per character, each paragraph lasts well under a second of clock time. Tests
        // that need longer speech raise this before opening the reader.
        SpeakingTextToSpeech.msPerChar = 10
    }

    /** A new process on a new device starts without the engines and voice files the last test made. */
    @After
    fun dropEngines() {
        // Order matters: index 2 is bdProvider, the only provider destroyed before all four fields
        // are nulled.
        val fields = listOf("sysProvider", "apiProvider", "bdProvider", "ttsProvider").map {
            TtsMgr::class.java.getDeclaredField(it).apply { isAccessible = true }
        }
        (fields[2].get(null) as? TtsBdSdkProvider)?.destroy()
        fields.forEach { it.set(null, null) }
        // Removing the voice files lets the next test check that they are fetched anew, as the
        // Baidu test asserts before switching.
        File(TtsMgr.BD_RES_PATH).deleteRecursively()
    }

    /** Imports the book and opens it from the shelf's local group. */
    private fun openReader(): BookReaderAct {
        // One paragraph per line, with each chapter title on its own line, in the same order as
        // paragraphs, so the spoken text can be compared with that list.
        val file = File(Environment.getExternalStorageDirectory(), "Books/长路.txt").apply {
            parentFile!!.mkdirs()
            writeText("第一章 启程\n" + ch1.joinToString("\n") + "\n第二章 到达\n" + ch2.joinToString("\n") + "\n")
        }
        // The synchronous import puts the book on the shelf before the main screen lists it.
        ImportBookModel.getInstance().importBookSync(file)
        val main = AppStart.toMain()
        AppStart.revolver(main) { it.title == "本" }
        AppStart.clickRow(main.supportFragmentManager.fragments.filterIsInstance<ShelfFrag>().first().view!!.findViewById(R.id.recycler_view), 0)
        val reader = AppStart.follow(main, BookReaderAct::class.java) as BookReaderAct
        // Waits up to 5 s of clock for the first chapter. The page count check guards the
        // page-sequence assertions of the tests that follow.
        repeat(50) { if (!reader.layout.pageView.isChapterLoaded) AppStart.pass(100) }
        assertTrue("the first chapter has pages to turn", reader.layout.pageView.pageCount >= 2)
        return reader
    }

    /** The device's speech engine, once it reports itself ready (as the system's engine does after binding). */
    private fun systemEngine(): SpeakingTextToSpeech =
        Shadow.extract<SpeakingTextToSpeech>(ShadowTextToSpeech.getLastTextToSpeechInstance()).apply { onInitListener.onInit(TextToSpeech.SUCCESS) }

    private fun tapReadAloud(reader: BookReaderAct) {
        // The menu is brought in first, and only then is its read-aloud button clicked.
        reader.menuPageIn()
        reader.layout.menuExtra.menuReadAloud.performClick()
    }

    /** Each page of the first chapter in turn, then the second chapter's page. */
    private fun pagesOfTheBook(reader: BookReaderAct) = List(reader.layout.pageView.pageCount) { 0 to it } + (1 to 0)

    /** Runs the clock until reading stops, noting each (chapter, page) shown on the way. */
    private fun readToTheEnd(reader: BookReaderAct): List<Pair<Int, Int>> {
        // Samples the position every 100 ms for up to 10 s and records only changes. A two-page
        // first chapter thus gives [(0,0),(0,1),(1,0)].
        val seen = mutableListOf<Pair<Int, Int>>()
        repeat(100) {
            AppStart.pass(100)
            val at = reader.layout.pageView.chapterIndex to reader.layout.pageView.pageIndex
            if (seen.lastOrNull() != at) seen.add(at)
            // After the stop, another 500 ms passes so the notification and the aloud bar have
            // gone by the time callers assert on them.
            if (TtsService.instance!!.ttsStatus == TtsStatus.Stopped) return seen.also { AppStart.pass(500) }
        }
        return seen
    }

    /**
     * Read afresh on each access, so it reflects notifications posted or cancelled since.
     */
    private val notifications get() = shadowOf(AppStart.app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * single() fails the test if there is more than one notification, or no matching action or
     * more than one.
     */
    private fun notificationAction(title: String) = notifications.single().actions.single { it.title == title }.actionIntent

    /** Opens the settings panel on its read-aloud tab, through the menu's settings button. */
    private fun aloudTab(reader: BookReaderAct): ReaderConfAloudFrag {
        reader.menuPageIn()
        reader.layout.menuBottom.menuSettings.performClick()
        AppStart.pass(500)
        // Index 4 is the read-aloud tab. The 500 ms above lets the panel appear before a tab is
        // selected.
        reader.layout.panelTabLayout.getTabAt(4)!!.select()
        return reader.supportFragmentManager.fragments.filterIsInstance<ReaderConfAloudFrag>().single()
    }

    /** Taps [item] of the aloud tab, then row [pos] of the choices it shows. */
    private fun choose(frag: ReaderConfAloudFrag, item: Int, pos: Int) {
        frag.requireView().findViewById<View>(item).performClick()
        AppStart.pass(300)
        // last() takes the most recently added SelectSheet, in case earlier choices left others in
        // the child manager.
        val sheet: Fragment = frag.childFragmentManager.fragments.filterIsInstance<SelectSheet>().last()
        AppStart.clickRow(sheet.requireView().findViewById(R.id.recycler_view), pos)
    }

    private fun closePanel(reader: BookReaderAct) {
        // Back closes the settings panel. The pass lets it finish closing before reading is
        // started.
        reader.onBackPressed()
        AppStart.pass(500)
    }

    @Test
    fun theSystemEngineReadsParagraphByParagraphTurnsThePageAndGoesOnIntoTheNextChapter() {
        val reader = openReader()
        val pages = pagesOfTheBook(reader)
        // Taken before the tap so the engine is already initialised when the service first speaks.
        val engine = systemEngine()
        tapReadAloud(reader)
        AppStart.pass(500)
        assertEquals(TtsStatus.Playing, TtsService.instance!!.ttsStatus)
        // While playing, the notification's third action is the pause control.
        assertEquals("暂停", notifications.single().actions[2].title)

        val seen = readToTheEnd(reader)
        // Every paragraph reaches the engine, titles included, in book order. The trim removes
        // leading and trailing U+3000 ideographic spaces from the spoken text.
        assertEquals(paragraphs, engine.texts.map { it.trim('\u3000') })
        // Pages turn in step with the speech: each page of chapter one, then chapter two's one
        // page.
        assertEquals(pages, seen)
        // past the last chapter reading stops and its notification goes
        assertEquals(TtsStatus.Stopped, TtsService.instance!!.ttsStatus)
        assertEquals(emptyList<Notification>(), notifications)
        assertEquals(View.GONE, reader.layout.menuAloud.root.visibility)
    }

    @Test
    fun pauseAndResumeFromTheAloudBarTheNotificationAndAMediaButtonNoisyAudioPausesAndStopEndsTheNotification() {
        // At 100 ms per character a paragraph lasts several seconds, so each step interrupts
        // speech that is actually under way.
        SpeakingTextToSpeech.msPerChar = 100
        val reader = openReader()
        val engine = systemEngine()
        tapReadAloud(reader)
        AppStart.pass(1000)
        val service = TtsService.instance!!
        // Each step acts, waits 500 ms, and then checks the service status and whether the engine
        // is speaking, so state and audio must agree.
        fun step(status: TtsStatus, action: () -> Unit) {
            action()
            AppStart.pass(500)
            assertEquals(status, service.ttsStatus)
            assertEquals(status == TtsStatus.Playing, engine.speaking)
        }
        reader.menuPageIn()
        step(TtsStatus.Paused) { reader.layout.menuAloud.aloudPlay.performClick() }
        assertFalse(reader.layout.menuAloud.aloudPlay.isSelected)
        step(TtsStatus.Playing) { reader.layout.menuAloud.aloudPlay.performClick() }

        step(TtsStatus.Paused) { notificationAction("暂停").send() }
        // Once paused, the action is found under the resume title, so the lookup also proves the
        // notification was rebuilt.
        step(TtsStatus.Playing) { notificationAction("重启").send() }

        // A play/pause key event sent to the app's own package toggles reading, as a headset
        // button would.
        fun mediaButton() = AppStart.app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(AppStart.app.packageName)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))
        step(TtsStatus.Paused) { mediaButton() }
        step(TtsStatus.Playing) { mediaButton() }

        // With the default settings, audio becoming noisy pauses reading.
        step(TtsStatus.Paused) { AppStart.app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) }

        step(TtsStatus.Stopped) { notificationAction("停止").send() }
        assertEquals(emptyList<Notification>(), notifications)
        assertEquals(View.GONE, reader.layout.menuAloud.root.visibility)
    }

    @Test
    fun aTimerChosenInTheSheetStopsReadingWhenItRunsOut() {
        // At 5 s per character a paragraph lasts minutes, so reading cannot finish by itself and
        // only the timer can end it.
        SpeakingTextToSpeech.msPerChar = 5_000
        val reader = openReader()
        // set once the app has loaded its settings, which it does off the main thread at start
        AppConf.ttsNotifyStyle = true
        systemEngine()
        tapReadAloud(reader)
        AppStart.pass(1000)
        reader.menuPageIn()
        reader.layout.menuAloud.aloudTimer.performClick()
        AppStart.pass(500)
        // a sheet closed by back opens again
        reader.supportFragmentManager.fragments.filterIsInstance<AloudTimerSheet>().single().dialog!!.cancel()
        AppStart.pass(500)
        reader.layout.menuAloud.aloudTimer.performClick()
        AppStart.pass(500)
        val sheet = reader.supportFragmentManager.fragments.filterIsInstance<AloudTimerSheet>().single()
        // Row 0 is 15 minutes, shown in the sheet as 15:00 and held by the service as 900 seconds.
        AppStart.clickRow(sheet.requireView().findViewById(R.id.recycler_view), 0)
        assertEquals("15:00", sheet.requireView().findViewById<TextView>(R.id.count_down).text.toString())
        assertEquals(15 * 60, TtsService.instance!!.getTimerCountDown())

        // After 14 of the 15 minutes one minute is left. The aloud bar shows 1:00, while the
        // new-style notification shows 01:00 against a total of 15:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))
        assertEquals(TtsStatus.Playing, TtsService.instance!!.ttsStatus)
        assertEquals("1:00", reader.layout.menuAloud.aloudTimerText.text.toString())
        val shown = notifications.single().contentView.apply(AppStart.app, FrameLayout(AppStart.app))
        assertEquals(listOf("01:00", "15:00"), listOf(R.id.count_down_current, R.id.count_down_total).map { shown.findViewById<TextView>(it).text.toString() })
        // 61 s instead of 60 lets the final second run out before the stop is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(TtsStatus.Stopped, TtsService.instance!!.ttsStatus)
        assertEquals(emptyList<Notification>(), notifications)
    }

    @Test
    fun theTabsSwitchesAreStoredAndTakenByTheNextPlay() {
        val reader = openReader()
        val engine = systemEngine()
        val tab = aloudTab(reader).requireView()
        // Each click toggles one switch, which turns volume fade off and noisy play and the new
        // notification style on.
        listOf(R.id.volume_fade_item, R.id.noisy_play_item, R.id.notify_style_item).forEach { tab.findViewById<View>(it).performClick() }
        assertEquals(listOf(false, true, true), listOf(AppConf.ttsVolumeFade, AppConf.ttsNoisyPlay, AppConf.ttsNotifyStyle))
        assertTrue(tab.findViewById<android.widget.CheckBox>(R.id.notify_style).isChecked)
        closePanel(reader)

        tapReadAloud(reader)
        // Checked right after the tap, before any clock passes, so speech must start without a
        // fade-in delay.
        assertEquals("without the fade speech starts at once", paragraphs.take(1), engine.texts.map { it.trim('\u3000') }.take(1))
        AppStart.pass(300)
        // the new-style notification is the app's own view, with the book's name
        val shown = notifications.single()
        val view = shown.contentView.apply(AppStart.app, FrameLayout(AppStart.app))
        assertEquals("长路/", view.findViewById<TextView>(R.id.book_name).text.toString())
        // another app taking the audio does not stop reading
        shadowOf(AppStart.app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.audioFocusRequest
            .onAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        AppStart.pass(300)
        assertTrue(engine.speaking)
    }

    @Test
    fun anApiVoicePickedInTheTabGetsEachParagraphFromItsServerAndPlaysIt() {
        // what the speech service answers: 0.2 s of silence as a WAV (8 kHz, mono, 8 bit)
        val wav = ByteArrayOutputStream().apply {
            // Writes the low size bytes of v in little-endian order, 2 or 4 as the WAV header
            // fields need.
            fun int(v: Int, size: Int) = write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array(), 0, size)
            // RIFF size is 36 header bytes plus 1600 data bytes, followed by a 16-byte format
            // chunk of type 1 (PCM) and one channel.
            write("RIFF".toByteArray()); int(36 + 1600, 4); write("WAVEfmt ".toByteArray()); int(16, 4); int(1, 2); int(1, 2)
            // 8000 Hz, 8000 bytes per second, block align 1 and 8 bits per sample. Each byte is
            // -128, which is 128 as unsigned 8-bit audio, the silent midpoint. 1600 / 8000 gives
            // 0.2 s.
            int(8000, 4); int(8000, 4); int(1, 2); int(8, 2); write("data".toByteArray()); int(1600, 4); write(ByteArray(1600) { -128 })
        }.toByteArray()
        // Written under the directory named by stubserver.www, so the voice URL the app builds
        // resolves to these bytes.
        File(System.getProperty("stubserver.www"), "tts/male.wav").apply { parentFile!!.mkdirs(); writeBytes(wav) }
        // the media player fetches what it is given to play, as the platform's does, and plays it for its length
        val fetched = mutableListOf<Pair<String, Boolean>>()
        // For each prepared source, records its decoded URL and whether the fetched bytes equal
        // the WAV. It then reports a 200 ms duration with no preparation delay, so playback ends
        // after that much clock time.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val url = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
            fetched.add(URLDecoder.decode(url, "UTF-8") to URL(url).readBytes().contentEquals(wav))
            ShadowMediaPlayer.MediaInfo(200, 0)
        }
        val reader = openReader()
        val tab = aloudTab(reader)
        // Row 2 picks the API engine. The next two choices pick the standard male voice and voice
        // parameter 2, which appears in each request as per=2.
        choose(tab, R.id.tts_mode_item, 2)
        assertEquals(TtsMode.Api, AppConf.ttsMode)
        choose(tab, R.id.tts_param_item, 1)
        assertEquals("标准男声", tab.requireView().findViewById<TextView>(R.id.tts_param).text.toString())
        choose(tab, R.id.param_voice_item, 1)
        assertEquals("2", tab.requireView().findViewById<TextView>(R.id.param_voice).text.toString())
        closePanel(reader)

        val pages = pagesOfTheBook(reader)
        tapReadAloud(reader)
        assertEquals(pages, readToTheEnd(reader))
        val server = System.getProperty("miiread.server")
        // One request per paragraph, titles included, each carrying per=2 and the paragraph as
        // tex. U+3000 spaces are removed from the decoded URL before comparing.
        assertEquals(paragraphs.map { "$server/tts/male.wav?per=2&tex=$it" to true }, fetched.map { it.first.replace("\u3000", "") to it.second })
    }

    @Test
    fun theBaiduEngineGetsItsVoiceFilesFromTheServerAndSpeaksThroughTheSdk() {
        // Storage access is granted so the voice files can be written under BD_RES_PATH.
        AppStart.grantStorage()
        val voices = File(TtsMgr.BD_RES_PATH)
        val reader = openReader()
        val tab = aloudTab(reader)
        // Holds because @After deleted the files that an earlier test may have downloaded.
        assertFalse(File(voices, "f7.dat").exists())
        choose(tab, R.id.tts_mode_item, 1)
        // Switching is asynchronous, so the test polls up to 5 s for the success toast before
        // checking the mode.
        repeat(50) { if (ShadowToast.getTextOfLatestToast() != "朗读模式已设置为百度语音") AppStart.pass(100) }
        assertEquals(TtsMode.BdSdk, AppConf.ttsMode)
        // Each of the five voice files must have the same content as the stub server's copy.
        listOf("bd_etts_text", "f7", "as", "m15", "yyjw").forEach {
            assertEquals(File("stubs/server/www/$it.dat").readText(), File(voices, "$it.dat").readText())
        }

        // the voice sheet: every file is there, so no download is offered and each voice can be picked
        tab.requireView().findViewById<View>(R.id.tts_param_item).performClick()
        AppStart.pass(500)
        val sheet = (reader.supportFragmentManager.findFragmentByTag("BaiduTtsBottomSheet") as DialogFragment).dialog!!
        // With every file present, the download option is hidden.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.download_dat_core).visibility)
        sheet.findViewById<View>(R.id.tts_baidu_dxiaomei).performClick()
        repeat(50) { if (ShadowToast.getTextOfLatestToast() != "百度语音切换成功") AppStart.pass(100) }
        assertEquals("xiaomei", AppConf.ttsBdNativeCurr)
        sheet.dismiss()
        closePanel(reader)

        tapReadAloud(reader)
        // the engine reports each paragraph done at once, so reading runs through both chapters
        assertEquals(1 to 0, readToTheEnd(reader).last())
        assertEquals(TtsStatus.Stopped, TtsService.instance!!.ttsStatus)
        assertEquals(emptyList<Notification>(), notifications)
    }

    @Test
    @Served("f7.dat", "")
    fun withAVoiceFileMissingOnTheServerTheBaiduSwitchFailsAndTheEngineStays() {
        // With f7.dat overridden by the annotation, the switch reports a failed resource check.
        // The mode stays Sys and no f7.dat is kept.
        AppStart.grantStorage()
        val reader = openReader()
        choose(aloudTab(reader), R.id.tts_mode_item, 1)
        repeat(50) { if (ShadowToast.getTextOfLatestToast() != "百度SDK切换中系统资源检测失败") AppStart.pass(100) }
        assertEquals("百度SDK切换中系统资源检测失败", ShadowToast.getTextOfLatestToast())
        assertEquals(TtsMode.Sys, AppConf.ttsMode)
        assertFalse(File(TtsMgr.BD_RES_PATH, "f7.dat").exists())
    }
}
