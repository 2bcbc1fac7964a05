package com.rendalin.miiread

import android.content.Context
import android.graphics.Color
import android.os.Environment
import com.briletec.bookread.data.PrefKeys
import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.model.ReadStyleMode
import com.briletec.bookread.data.model.SourceSortMode
import com.briletec.bookread.data.model.tts.TtsMode
import com.briletec.bookread.data.repo.AppRepo
import com.briletec.libapputil.PrefUtil
import com.rendalin.miiread.ui.extra.pageview.flip.PageFlipMode
import com.rendalin.miiread.ui.model.ClickTurnMode
import com.rendalin.miiread.ui.model.ScreenDirection
import com.rendalin.miiread.ui.model.ScreenTimeout
import com.rendalin.miiread.ui.model.TextConvert
import com.rendalin.miiread.ui.model.VolumeTurnMode
import java.io.File
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's settings, kept in the "CONFIG" preferences under the keys of PrefKeys (and the keys
 * ConfMgr writes from the remote config). [init] keeps the context for string defaults.
 */
object AppConf {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    private class Pref<T>(private val key: String, private val def: T) : ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T = when (def) {
            is Boolean -> PrefUtil.getBoolean(key, def)
            is Int -> PrefUtil.getInt(key, def)
            is Long -> PrefUtil.getLong(key, def)
            is Float -> PrefUtil.getFloat(key, def)
            else -> PrefUtil.getString(key, def as String?)
        } as T

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = PrefUtil.put(key, value)
    }

    private class EnumPref<T>(private val key: String, private val def: Int, private val toEnum: (Int) -> T, private val toInt: (T) -> Int) :
        ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = toEnum(PrefUtil.getInt(key, def))
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = PrefUtil.put(key, toInt(value))
    }

    /** A [SizePercent] stored as its percent; setting [SizePercent.invalid] leaves the stored one. */
    private class PercentPref(private val key: String, private val def: SizePercent) : ReadWriteProperty<Any, SizePercent> {
        override fun getValue(thisRef: Any, property: KProperty<*>): SizePercent = SizePercent.percentOf(PrefUtil.getFloat(key, def.percent))
        override fun setValue(thisRef: Any, property: KProperty<*>, value: SizePercent) {
            if (value != SizePercent.invalid) PrefUtil.put(key, value.percent)
        }
    }

    /** How a shelf row describes a book: by its last update time or by its latest chapter. */
    enum class BookListInfoFormatType { LastUpdate, LastChapter }

    // theme and skin
    var themeId: Int by Pref(PrefKeys.THEME_ID_KEY, R.style.ThemeLightAbs)
    var themeLightId: Int by Pref(PrefKeys.THEME_LIGHT_ID_KEY, R.style.ThemeLightAbs)
    val isThemeNight: Boolean
        get() = themeId in intArrayOf(R.style.ThemeNightAbs, R.style.ThemeNight1, R.style.ThemeNight2, R.style.ThemeNight3, R.style.ThemeNight4)
    var skinFilePath: String? by Pref(PrefKeys.SKIN_FILE_PATH, null)
    var skinFilePathNight: String? by Pref(PrefKeys.SKIN_FILE_PATH_NIGHT, null)
    var statusBarImmersion: Boolean by Pref(PrefKeys.STATUS_BAR_IMMERSION, true)
    var listDividerEnable: Boolean by Pref(PrefKeys.LIST_DIVIDER_ENABLE, true)
    var screenDirection: ScreenDirection by EnumPref(PrefKeys.SCREEN_DIRECTION, 0, { ScreenDirection.valueOf(it) }, { it.value })
    var autoNightEnable: Boolean by Pref(PrefKeys.AUTO_NIGHT_ENABLE, false)
    var autoNightHourOn: Int by Pref(PrefKeys.AUTO_NIGHT_HOUR_ON, 22)
    var autoNightMinOn: Int by Pref(PrefKeys.AUTO_NIGHT_MIN_ON, 0)
    var autoNightHourOff: Int by Pref(PrefKeys.AUTO_NIGHT_HOUR_OFF, 7)
    var autoNightMinOff: Int by Pref(PrefKeys.AUTO_NIGHT_MIN_OFF, 0)

    // read styles: the current one gives the reader menus their colours
    var readStyleIdLight: Long by Pref(PrefKeys.STYLE_READ_ID_LIGHT, -2L)
    var readStyleIdNight: Long by Pref(PrefKeys.STYLE_READ_ID_NIGHT, -1L)
    var readStyleIdSkin: Long by Pref(PrefKeys.STYLE_READ_ID_SKIN, -2L)
    var readStyleIdCurr: Long
        get() = if (isThemeNight) readStyleIdNight else if (skinFilePath != null) readStyleIdSkin else readStyleIdLight
        set(value) {
            if (isThemeNight) readStyleIdNight = value else if (skinFilePath != null) readStyleIdSkin = value else readStyleIdLight = value
        }
    var menuTextColor: Int = Color.BLACK
        private set
    var menuPageColor: Int = Color.WHITE
        private set
    var menuHintColor: Int = Color.LTGRAY
        private set
    var menuHighColor: Int = Color.rgb(0x21, 0x96, 0xF3)
        private set

    /** Takes the menu colours of [style], or of the current style (the first one when it is gone). */
    fun loadReadStyle(style: ReadStyle? = null) {
        val current = style ?: AppRepo.getReadStyleById(readStyleIdCurr)
            ?: AppRepo.getReadStyleByMode(if (isThemeNight) ReadStyleMode.Night else ReadStyleMode.Light)
            ?: AppRepo.listReadStyle()?.firstOrNull() ?: return
        fun parse(color: String?, def: Int) = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            def
        }
        menuTextColor = parse(current.menuTextColor, menuTextColor)
        menuPageColor = parse(current.menuPageColor, menuPageColor)
        menuHintColor = parse(current.menuHintColor, menuHintColor)
        menuHighColor = parse(current.menuHighColor, menuHighColor)
    }

    // shelf
    var shelfGroupId: Long by Pref(PrefKeys.SHELF_GROUP_ID, 0L)
    var shelfListMode: Boolean by Pref(PrefKeys.SHELF_LIST_MODE, true)
    var shelfShowLastUpdate: Boolean by Pref(PrefKeys.SHELF_SHOW_LAST_UPDATE, false)
    var shelfMenuDegree: Int by Pref(PrefKeys.SHELF_MENU_DEGREE, 0)
    var shelfMenuXY: String? by Pref(PrefKeys.SHELF_MENU_XY, null)

    fun bookListInfoFormatType(): BookListInfoFormatType =
        if (shelfShowLastUpdate) BookListInfoFormatType.LastUpdate else BookListInfoFormatType.LastChapter

    // sources and finder
    var sourceSystem: Boolean by Pref(PrefKeys.SOURCE_SYSTEM, false)
    var sourceManual: Boolean by Pref(PrefKeys.SOURCE_MANUAL, true)
    var sourceManualPrompted: Boolean by Pref(PrefKeys.SOURCE_MANUAL_PROMPTED, false)
    var sourceHackOn: Boolean by Pref(PrefKeys.SOURCE_HACKON, false)
    var sourceVerPrev: Int by Pref(PrefKeys.SOURCE_VER_PREV, 0)
    var sourceSortMode: SourceSortMode by EnumPref(PrefKeys.SOURCE_SORT_MODE, 0, { SourceSortMode.valueOf(it) }, { it.value })
    var referUrl: String? by Pref(PrefKeys.SOURCE_REFER_URL, null)
    var referVerCurr: Int by Pref(PrefKeys.SOURCE_REFER_VER, 0)
    var referVerPrev: Int by Pref(PrefKeys.SOURCE_REFER_VER_PREV, 0)
    var referTips: Boolean by Pref(PrefKeys.SOURCE_REFER_TIPS, true)
    var referMasterUrl: String? by Pref(PrefKeys.SOURCE_REFER_MASTER_URL, null)
    var referMasterOn: Boolean by Pref(PrefKeys.SOURCE_REFER_MASTER_ON, false)
    var searchResultLimit: Int by Pref(PrefKeys.SEARCH_RESULT_LIMIT, 50)
    var threadNum: Int by Pref(PrefKeys.THREAD_NUM, 6)
    var funcFinderEnable: Boolean by Pref(PrefKeys.FUNC_FINDER_ENABLE, false)
    var finderSourceSuggest: Boolean by Pref(PrefKeys.FINDER_SOURCE_SUGGEST, true)
    var finderSourceFold: Boolean by Pref(PrefKeys.FINDER_SOURCE_FOLD, false)
    var finderReferFold: Boolean by Pref(PrefKeys.FINDER_REFER_FOLD, false)

    // local import and downloads
    var importLocalViewMode: Int by Pref(PrefKeys.IMPORT_LOCAL_VIEW_MODE, 0)
    var importLocalChoiceMode: Int by Pref(PrefKeys.IMPORT_LOCAL_CHOICE_MODE, 0)
    var localPdfTxtEnable: Boolean by Pref(PrefKeys.LOCAL_PDF_TXT_ENABLE, false)
    var downloadWifiOnly: Boolean by Pref(PrefKeys.DOWNLOAD_WIFI_ONLY, false)

    // backup and net disks
    var autoDataBackup: Boolean by Pref(PrefKeys.AUTO_DATA_BACKUP, false)
    var netDiskUsing: Boolean by Pref(PrefKeys.NET_DISK_USING, false)

    // app links, sharing, channel gates
    var appWebsite: String? by Pref(PrefKeys.APP_WEBSITE, null)
    var appHandbookUrl: String? by Pref(PrefKeys.APP_HANDBOOK_URL, null)
    var appHandbookConf: String? by Pref(PrefKeys.APP_HANDBOOK_CONF, null)
    var appHandbookVerPrev: Int by Pref(PrefKeys.APP_HANDBOOK_VER_PREV, 0)
    val appWxOA: String? by Pref("pk_app_wx_oa", null)
    val sourceRepo: String? by Pref("pk_source_repo", null)
    var fakeQQJoin: Boolean by Pref(PrefKeys.FAKE_QQ_JOIN, false)
    var fakeShareCount: Int by Pref(PrefKeys.FAKE_SHARE_COUNT, 0)
    var testOn: Boolean by Pref(PrefKeys.TEST_ON, false)

    fun getShareTitle(): String = PrefUtil.getString(PrefKeys.SHARE_TITLE, null) ?: context.getString(R.string.share_title)
    fun getShareMessage(): String = PrefUtil.getString(PrefKeys.SHARE_MESSAGE, null) ?: context.getString(R.string.share_info)
    fun getShareUrl(): String? = PrefUtil.getString(PrefKeys.SHARE_URL, null)
    fun getShareThumbUrl(): String? = PrefUtil.getString(PrefKeys.SHARE_THUMB_URL, null)
    fun getShareThumbLocal(): Boolean = PrefUtil.getBoolean(PrefKeys.SHARE_THUMB_LOCAL, true)

    // kanban board
    var kanbanSwitch: Boolean by Pref(PrefKeys.KANBAN_SWITCH, false)
    var kanbanClickable: Boolean by Pref(PrefKeys.KANBAN_CLICKABLE, true)
    var kanbanSuggestBook: Boolean by Pref(PrefKeys.KANBAN_SUGGEST_BOOK, true)
    var kanbanSuggestWeather: Boolean by Pref(PrefKeys.KANBAN_SUGGEST_WEATHER, false)
    var kanbanReadDuration: Long by Pref(PrefKeys.KANBAN_READ_DURATION, 0L)
    /** Names of shelf books the forbid list removed, shown once on the shelf (then cleared). */
    var forbidBookWillRemove: String? by Pref(PrefKeys.FORBID_BOOK_WILL_REMOVE, null)
    /** When the main page was last opened (ms); a gap of more than 30 s resets kanbanReadDuration. */
    var pageMainLastTime: Long by Pref("pk_page_main_last_time", 0L)

    // read aloud
    var ttsMode: TtsMode by EnumPref(PrefKeys.TTS_MODE, 0, { TtsMode.valueOf(it) }, { it.value })
    var ttsBdNativeCurr: String? by Pref(PrefKeys.TTS_BD_NATIVE_CURR, "xiaoyao")
    var ttsBdOnlineCurr: Int by Pref(PrefKeys.TTS_BD_ONLINE_CURR, 0)
    var ttsBdWifiOnly: Boolean by Pref(PrefKeys.TTS_BD_WIFI_ONLY, true)
    var ttsBdRate: Float by Pref(PrefKeys.TTS_BD_RATE, 5.0f)
    var ttsBdPitch: Float by Pref(PrefKeys.TTS_BD_PITCH, 5.0f)
    var ttsNoisyPlay: Boolean by Pref(PrefKeys.TTS_NOISY_PLAY, false)
    var ttsNotifyStyle: Boolean by Pref(PrefKeys.TTS_NOTIFY_STYLE, false)
    var ttsVolumeFade: Boolean by Pref(PrefKeys.TTS_VOLUME_FADE, true)
    var speechRate: Int by Pref(PrefKeys.SPEECH_RATE, 10)
    var speechRateFollowSystem: Boolean by Pref(PrefKeys.SPEECH_RATE_FOLLOW_SYSTEM, true)

    // reader: page turning
    var pageFlipMode: PageFlipMode by EnumPref(PrefKeys.PAGE_FLIP_MODE, PageFlipMode.Cover.value, { PageFlipMode.valueOf(it) }, { it.value })
    var clickTurnEnable: Boolean by Pref(PrefKeys.CLICK_TURN_ENABLE, true)
    var clickTurnMode: ClickTurnMode by EnumPref(PrefKeys.CLICK_TURN_MODE, ClickTurnMode.RightHand.value, { ClickTurnMode.valueOf(it) }, { it.value })

    /** Whether taps turn pages in the Vertical (scroll) flip mode too. */
    var clickTurnVertical: Boolean by Pref(PrefKeys.CLICK_TURN_VERTICAL, true)
    var volumeTurnMode: VolumeTurnMode by EnumPref(PrefKeys.VOLUME_TURN_MODE, VolumeTurnMode.Normal.value, { VolumeTurnMode.valueOf(it) }, { it.value })

    /** Seconds a page stays before the automatic page turn goes on (5..120). */
    var autoPageDuration: Int by Pref(PrefKeys.AUTO_PAGE_DURATION, 15)

    // reader: screen
    var screenTimeout: ScreenTimeout by EnumPref(PrefKeys.SCREEN_TIMEOUT, ScreenTimeout.Default.value, { ScreenTimeout.valueOf(it) }, { it.value })

    /** The reader's own brightness, 0..100; used while [lightFollowSystem] is off. */
    var light: Int by Pref(PrefKeys.LIGHT, 50)
    var lightFollowSystem: Boolean by Pref(PrefKeys.LIGHT_FOLLOW_SYSTEM, true)
    var statusBarHide: Boolean by Pref(PrefKeys.STATUS_BAR_HIDE, false)
    var navBarHide: Boolean by Pref(PrefKeys.NAV_BAR_HIDE, false)
    var navBarColor: Int by Pref(PrefKeys.NAV_BAR_COLOR, Color.BLACK)
    var navBarFixHeight: Boolean by Pref(PrefKeys.NAV_BAR_FIX_HEIGHT, false)

    /** Rounded screen corners: the page's header and footer keep further from the corners. */
    var roundScreen: Boolean by Pref(PrefKeys.ROUND_SCREEN, false)

    /** The page header shows the chapter name. */
    var showTitle: Boolean by Pref(PrefKeys.SHOW_TITLE, true)

    /** The page shows time and battery (offered while the status bar is hidden). */
    var showBattery: Boolean by Pref(PrefKeys.SHOW_BATTERY, true)

    /** The page header shows the book name (offered while time and battery show). */
    var showBookName: Boolean by Pref(PrefKeys.SHOW_BOOK_NAME, false)

    /** The page header and footer take the text's left and right margins instead of fixed ones. */
    var tipMarginChange: Boolean by Pref(PrefKeys.TIP_MARGIN_CHANGE, false)
    var readerBottomTextShow: Boolean by Pref(PrefKeys.READER_BOTTOM_TEXT_SHOW, true)
    var readerLinkBarShow: Boolean by Pref(PrefKeys.READER_LINK_BAR_SHOW, false)

    // reader: text
    var textConvert: TextConvert by EnumPref(PrefKeys.TEXT_CONVERT, TextConvert.Normal.value, { TextConvert.valueOf(it) }, { it.value })
    var textBold: Boolean by Pref(PrefKeys.TEXT_BOLD, false)
    var textItalic: Boolean by Pref(PrefKeys.TEXT_ITALIC, false)

    /** Full-width spaces before each paragraph. */
    var paraIndent: Int by Pref(PrefKeys.PARA_INDENT, 2)

    /** Extra space after a paragraph, as a share of the text size. */
    var paraSpacing: Float by Pref(PrefKeys.PARA_SPACING, 0.6f)

    /** The chosen font file, or null for the system font. */
    var fontPath: String? by Pref(PrefKeys.FONT_PATH, null)

    /** The font files the user put in the Fonts folder of the shared storage (null when none can be read). */
    val fontFiles: List<File>?
        get() = File(Environment.getExternalStorageDirectory(), "Fonts")
            .listFiles { f -> f.isFile && f.name.substringAfterLast('.', "").lowercase() in FONT_EXTS }
            ?.sortedBy { it.name.lowercase() }
    private val FONT_EXTS = setOf("ttf", "otf", "ttc")

    /** Text size: percent x 100 is the size in sp (p20 = 20sp); the panel goes down to p13. */
    var textSizePercent: SizePercent by PercentPref(PrefKeys.TEXT_SIZE_PER, SizePercent.p20)

    /** The text size in sp. */
    val textSize: Float
        get() = textSizePercent.percent * 100f

    /** Extra space between lines, as a share of the text size; the panel goes down to p13. */
    var lineSpacingPercent: SizePercent by PercentPref(PrefKeys.LINE_SPACING_PER, SizePercent.p40)

    /** The page margins, as shares of the page's width (left, right) and height (top, bottom). */
    var paddingLeftPercent: SizePercent by PercentPref(PrefKeys.PADDING_LEFT_PER, SizePercent.p5)
    var paddingRightPercent: SizePercent by PercentPref(PrefKeys.PADDING_RIGHT_PER, SizePercent.p5)
    var paddingTopPercent: SizePercent by PercentPref(PrefKeys.PADDING_TOP_PER, SizePercent.p2)
    var paddingBottomPercent: SizePercent by PercentPref(PrefKeys.PADDING_BOTTOM_PER, SizePercent.p2)

    /** The margins in pixels of the whole screen. */
    val paddingLeft: Int
        get() = (paddingLeftPercent.percent * context.resources.displayMetrics.widthPixels).toInt()
    val paddingRight: Int
        get() = (paddingRightPercent.percent * context.resources.displayMetrics.widthPixels).toInt()
    val paddingTop: Int
        get() = (paddingTopPercent.percent * context.resources.displayMetrics.heightPixels).toInt()
    val paddingBottom: Int
        get() = (paddingBottomPercent.percent * context.resources.displayMetrics.heightPixels).toInt()

    /**
     * The steps of the reader's size settings (text size, line spacing, margins): [percent] is the
     * share, 0.01 for p1. [smaller] and [bigger] go one step and give [invalid] past either end.
     */
    enum class SizePercent(val percent: Float) {
        invalid(-1f),
        p0(0f), p1(0.01f), p2(0.02f), p3(0.03f), p4(0.04f), p5(0.05f), p6(0.06f), p7(0.07f), p8(0.08f), p9(0.09f),
        p10(0.10f), p11(0.11f), p12(0.12f), p13(0.13f), p14(0.14f), p15(0.15f), p16(0.16f), p17(0.17f), p18(0.18f), p19(0.19f),
        p20(0.20f), p21(0.21f), p22(0.22f), p23(0.23f), p24(0.24f), p25(0.25f), p26(0.26f), p27(0.27f), p28(0.28f), p29(0.29f),
        p30(0.30f), p31(0.31f), p32(0.32f), p33(0.33f), p34(0.34f), p35(0.35f), p36(0.36f), p37(0.37f), p38(0.38f), p39(0.39f),
        p40(0.40f), p41(0.41f), p42(0.42f), p43(0.43f), p44(0.44f), p45(0.45f), p46(0.46f), p47(0.47f), p48(0.48f), p49(0.49f),
        p50(0.50f), p55(0.55f), p60(0.60f), p65(0.65f), p70(0.70f), p75(0.75f), p80(0.80f), p85(0.85f), p90(0.90f), p95(0.95f),
        p100(1.00f);

        val smaller: SizePercent
            get() = if (this == invalid || ordinal <= 1) invalid else values()[ordinal - 1]

        val bigger: SizePercent
            get() = if (this == invalid || ordinal == values().lastIndex) invalid else values()[ordinal + 1]

        companion object {
            /** The step nearest to [percent]; [invalid] for a negative or non-number value. */
            fun percentOf(percent: Float): SizePercent {
                if (percent.isNaN() || percent < 0f) return invalid
                return values().filter { it != invalid }.minByOrNull { Math.abs(it.percent - percent) } ?: invalid
            }
        }
    }

    /** Brightness bounds for the panel's icon: at most Low is low, from High on is high. */
    enum class BrightnessLevel(val value: Int) {
        Low(30),
        High(70)
    }
}

// Kotlin callers (TextFontSheet) call these accessors by their getter names.
fun AppConf.getFontPath(): String? = fontPath

fun AppConf.setFontPath(path: String?) {
    fontPath = path
}

fun AppConf.getFontFiles(): List<File>? = fontFiles

fun AppConf.getMenuTextColor(): Int = menuTextColor

fun AppConf.getMenuPageColor(): Int = menuPageColor

fun AppConf.getMenuHintColor(): Int = menuHintColor

fun AppConf.getMenuHighColor(): Int = menuHighColor
