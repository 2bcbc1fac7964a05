/*
 * Holds app-wide constants in one singleton: service keys, date and time formats, storage paths,
 * backup file names, a script-matching pattern and string tags for event-bus messages. The cache,
 * skin and speech paths are built lazily from FILES_PATH, so FILES_PATH must be set before any of
 * them is first read. Each lazy path is fixed after its first read. Other code reads these members
 * directly from the object.
 */
package com.briletec.bookread.data

import android.os.Environment

import java.util.regex.Pattern

/*
 *Basic configuration
 */
object ConfKeys {
    val UMENG_APPID = "YOUR_UMENG_APPID"//友盟AK
    val BUGLY_APPID = "YOUR_BUGLY_APPID"
    const val UMENG_WX_AK = "YOUR_WX_APP_ID"//分享AK
    const val UMENG_WX_SK = "YOUR_WX_APP_SECRET"//分享SK
    const val UMENG_QQ_AK = "YOUR_QQ_APP_ID"//分享AK
    const val UMENG_QQ_SK = "YOUR_QQ_APP_KEY"//分享SK
    const val OSS_AK = "YOUR_OSS_ACCESS_KEY_ID"//阿里云图片OSSAK
    const val OSS_SK = "YOUR_OSS_ACCESS_KEY_SECRET"//阿里云图片OSS
    const val OSS_HACK_FOLDER = "miiread/hack/"//阿里云图片文件地址
    const val FORMAT_FILE_DATE = "yyyy-MM-dd"
    const val FORMAT_TIME = "HH:mm"
    /**
     * Stays null until assigned elsewhere; if a lazy path below is read while it is still null,
     * concatenation yields "null/book_cache/" and that result stays cached.
     */
    var FILES_PATH: String? = null
    /**
     * Computed once on first access, so FILES_PATH "/data/x" gives "/data/x/book_cache/"; later
     * changes to FILES_PATH do not update it.
     */
    val BOOK_CACHE_PATH by lazy { ConfKeys.FILES_PATH + "/book_cache/" }
    val BOOK_SKIN_PATH by lazy { ConfKeys.FILES_PATH + "/skin/" }
    val TTS_CACHE_PATH by lazy { ConfKeys.FILES_PATH + "/tts_cache/" }
    const val BAK_READ_STYLE = "read_style.json"
    const val BAK_BOOK_SHELF = "book_shelf.json"
    const val BAK_BOOK_SEARCH = "book_search.json"
    const val BAK_BOOK_SEARCH_LOGS = "book_search_logs.json"
    const val BAK_SOURCE_MBS = "source_mbs.json"
    const val BAK_SOURCE_REFER = "source_refer.json"
    const val BAK_SOURCE_LGD = "source_lgd.json"
    const val BAK_NET_DISK = "net_disk.json"
    const val BAK_NET_DISK0 = "web_dav.json"
    const val BAK_SOURCE_FILTER = "source_filter.json"
    const val BAK_CONFIG = "config.json"
    const val BAK_BOOK_SHELF0 = "BookShelf.json"
    const val BAK_BOOK_SEARCH_LOGS0 = "SearchHistory.json"
    const val BAK_SOURCE_MBS0 = "BookSource.json"
    const val BACKUP_VERSION = 2
    /**
     * Read once when the object is initialized, so it reflects the external storage root at that
     * moment.
     */
    val FONT_FOLDER_PATH: String = Environment.getExternalStorageDirectory().path + "/Fonts"
    val JS_PATTERN: Pattern = Pattern.compile(
        "(<js>[\\w\\W]*?</js>|@js:[\\w\\W]*$)",
        Pattern.CASE_INSENSITIVE
    )

    //RX通信KEY
    object RxBusTag {
        // Senders and subscribers match events by these string values, so each pair must use the
        // same constant.
        const val REFRESH_BOOKSHELF = "REFRESH_BOOKSHELF"
        const val IMPORT_FILE_LOCAL = "IMPORT_FILE_LOCAL"
        const val IMPORT_SELECTED_COUNT_CHANGED_LIST = "IMPORT_SELECTED_COUNT_CHANGED_LIST"
        const val IMPORT_SELECTED_COUNT_CHANGED_GRID = "IMPORT_SELECTED_COUNT_CHANGED_GRID"
        const val AUDIO_DUR = "AUDIO_DUR"
        const val AUDIO_SIZE = "AUDIO_SIZE"
        const val UP_SEARCH_BOOK = "upSearchBook"
        const val SOURCE_LIST_CHANGE = "sourceListChange"
        const val DOWNLOAD_ALL = "downloadAll"
        const val SELECT_FILE_SYS = "SELECT_FILE_SYS"
        const val CHECK_SOURCE_STATE = "checkSourceState"
        const val REQUEST_QR_IMAGE = "REQUEST_QR_IMAGE"
        const val RESTORE_BOOK_SOURCE_FROM_SERVER = "restoreBookSourceFromServer"
        const val AUTO_BACKUP = "autoBackup"
        const val SKIN_FILE_DELETE_OK = "SKIN_FILE_DELETE_OK"
        const val SKIN_DOWNLOAD_OK = "SKIN_DOWNLOAD_OK"
        // The string value differs from the constant name; matching uses the value.
        const val NET_DISK_CONFIG_CHANGE = "WEBDAV_CONFIG_CHANGE"
        const val LIST_SHELF_REFRESH_TIME_CHECK = "LIST_SHELF_REFRESH_TIME_CHECK"
        const val SEARCH_VIEW_COLLAPSE = "SEARCH_VIEW_COLLAPSE"
        const val UPDATE_GROUP = "UPDATE_GROUP"
        const val UPDATE_READ = "update_read"
        const val MEDIA_BUTTON = "media_button"
        const val CHAPTER_CHANGE = "chapter_change"
        const val ALOUD_STATE = "aloud_state"
        const val READ_ALOUD_NUMBER = "readAloudNumber"
        const val SKIP_TO_CHAPTER = "skipToChapter"
        const val SEARCH_BOOK = "search_book"
        const val READ_ALOUD_START = "readAloudStart"
        const val OPEN_BOOK_MARK = "openBookMark"
        const val READ_BOOK_KEEP_SCREEN_ON_CHANGE: String = "READ_BOOK_KEEP_SCREEN_ON_CHANGE"
        const val READ_BOOK_REFRESH_PAGE: String = "READ_BOOK_REFRESH_PAGE"
        const val READ_BOOK_RECREATE: String = "READ_BOOK_RECREATE"
    }
}
