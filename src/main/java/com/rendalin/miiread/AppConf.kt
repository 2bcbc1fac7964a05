package com.rendalin.miiread

import android.content.Context
import android.graphics.Color
import com.briletec.bookread.data.PrefKeys
import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.model.ReadStyleMode
import com.briletec.bookread.data.model.SourceSortMode
import com.briletec.bookread.data.model.tts.TtsMode
import com.briletec.bookread.data.repo.AppRepo
import com.briletec.libapputil.PrefUtil
import com.rendalin.miiread.ui.model.ScreenDirection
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
    var funcFinderEnable: Boolean by Pref(PrefKeys.FUNC_FINDER_ENABLE, true)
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
}
