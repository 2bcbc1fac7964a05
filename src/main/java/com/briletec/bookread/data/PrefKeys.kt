/*
 * Collects the app's preference key strings as compile-time constants in one stateless object, so
 * that code reading a setting and code writing it use the same name. There are no methods or
 * shared state. Because a `const val` is inlined into each caller at compile time, changing a
 * literal changes the key every rebuilt caller uses, and a value already saved under the old
 * literal is no longer found.
 */
package com.briletec.bookread.data

/**
 * 程序中的Pref key集合
 * */
object PrefKeys {
    /**
     * The literals mix several naming styles: camelCase, snake_case, a "pk_" prefix and upper
     * case. Only the literal acts as the key, so a constant can be renamed freely, but its string
     * must stay byte-for-byte the same or saved values are lost.
     */
    const val LOCAL_PDF_TXT_ENABLE = "localPdfTxtEnable"

    const val TEXT_CONVERT = "textConvertInt" // 文本转换方向
    const val SCREEN_DIRECTION: String = "screenDirection" // 设置屏幕方向
    const val VOLUME_TURN_MODE: String = "volumeKeyTurnPageMode" // 设置音量键翻页模式
    const val CLICK_TURN_ENABLE: String = "canClickTurn" // 设置是否能点击翻页
    /**
     * Clicking is controlled by three separate keys: an on/off flag, a mode and a vertical
     * variant. A caller needs to read all of them to know how a tap is handled.
     */
    const val CLICK_TURN_MODE: String = "clickMode" // 设置点击翻页模式
    const val CLICK_TURN_VERTICAL: String = "clickTurnVertical"
    const val PAGE_FLIP_MODE = "pageMode" // 翻页方式
    const val STATUS_BAR_HIDE: String = "hide_status_bar" // 全屏无状态栏
    const val STATUS_BAR_IMMERSION: String = "immersionStatusBar" // 沉浸式状态栏
    const val NAV_BAR_HIDE: String = "hide_navigation_bar" // 全屏无虚拟键
    const val NAV_BAR_FIX_HEIGHT = "fixBottomNav"
    const val NAV_BAR_COLOR = "navBarColorInt"
    const val TIP_MARGIN_CHANGE = "tipMarginChange"
    const val SHOW_TITLE = "showTitle" // 是否显示title
    const val SHOW_BATTERY = "showTimeBattery" // 是否显示时间电池
    const val READER_BOTTOM_TEXT_SHOW = "pk_reader_bottom_text_show"
    const val READER_LINK_BAR_SHOW = "pk_reader_link_bar_show"
    /**
     * The top, bottom, left and right paddings each have their own literal, so every edge is
     * stored and read independently of the others.
     */
    const val PADDING_TOP_PER: String = "paddingTopPercent" // 阅读界面边框距离.顶部
    const val PADDING_BOTTOM_PER: String = "paddingBottomPercent" // 阅读界面边框距离.底部
    const val PADDING_LEFT_PER: String = "paddingLeftPercent" // 阅读界面边框距离.左边
    const val PADDING_RIGHT_PER: String = "paddingRightPercent" // 阅读界面边框距离.右边
    const val TEXT_SIZE_PER: String = "textSizePercent" // 正文文字大小
    const val SPEECH_RATE_FOLLOW_SYSTEM: String = "speechRateFollowSys" // 语速跟随系统
    const val SPEECH_RATE: String = "speechRate" // 语速调节
    const val THREAD_NUM = "threads_num"
    const val DOWNLOAD_WIFI_ONLY = "downloadWifiOnly" // 仅在WiFi下下载
    const val FONT_PATH: String = "fontPath" // 设置字体路径
    const val TEXT_BOLD = "textBold" // 文字加粗
    const val PARA_INDENT: String = "indent" // 缩进
    const val PARA_SPACING: String = "paragraphSize" // 段间距大小
    const val TEXT_ITALIC: String = "textItalic" // 文字斜体
    const val AUTO_PAGE_DURATION: String = "autoPageTimeSnd" // 自动翻页时间
    const val LINE_SPACING_PER: String = "lineSpacingPercent" // 文字行距百分比
    const val AUTO_NIGHT_ENABLE: String = "customNightLightOn" // 自定义夜间模式　开关
    /**
     * Both the start and the end of the custom night window are split into separate hour and
     * minute keys. Only the hour literals carry "Hour24", so the four keys are not symmetrical
     * strings.
     */
    const val AUTO_NIGHT_HOUR_ON: String = "customNightLightOnHour24" // 自定义夜间模式　夜间模式开始时间
    const val AUTO_NIGHT_MIN_ON: String = "customNightLightOnMin" // 自定义夜间模式　夜间模式开始时间
    const val AUTO_NIGHT_HOUR_OFF: String = "customNightLightOffHour24" // 自定义夜间模式　日间模式开始时间
    const val AUTO_NIGHT_MIN_OFF: String = "customNightLightOffMin" // 自定义夜间模式　日间模式开始时间
    const val LIGHT = "light" // 亮度
    const val LIGHT_FOLLOW_SYSTEM = "isfollowsys" // 跟随系统
    const val SKIN_FILE_PATH = "pk_skin_file_path" // 背景图路径
    /**
     * This constant's name ends in NIGHT, but its literal ends in "_night_hold". Every caller of
     * the constant reads and writes that literal, not "pk_skin_file_path_night".
     */
    const val SKIN_FILE_PATH_NIGHT = "pk_skin_file_path_night_hold"
    const val AUTO_DATA_BACKUP = "auto_backup_at_run" // 自动数据备份
    const val SCREEN_TIMEOUT: String = "screenTimeOut" // 屏幕超时时间
    const val SHOW_BOOK_NAME = "pk_show_book_name"
    const val SHELF_GROUP_ID = "bookshelfGroup" // 设置当前书架组
    const val SHELF_LIST_MODE = "bookshelfIsList" // 设置当前书架视图列表样式
    const val SHELF_SHOW_LAST_UPDATE =
        "list_shelf_show_refresh_time" // 是否 显示上次更新时间
    const val SHELF_MENU_DEGREE: String = "revolverMenuDegree" // 菜单打开角度
    const val SHELF_MENU_XY = "pk_menu_xy"
    const val PAGE_MAIN_LAST_TIME = "pk_page_main_last_time"
    /**
     * Keys 62 to 67 form two groups of three: an address, the version in use and the previous
     * version. The second group's literals say "pack" and shorten the version suffixes to "_v" and
     * "_pv", so they differ from their constant names.
     */
    const val SOURCE_URL = "pk_book_source_url" // 网址信息
    const val SOURCE_VER = "pk_book_source_version" // 正在使用的版本号
    const val SOURCE_VER_PREV: String = "pk_book_source_prev_version" // 上一个版本号
    const val SOURCE_PATCH_URL = "pk_book_source_pack_url" // 网址信息
    const val SOURCE_PATCH_VER = "pk_source_pack_v" // 正在使用的版本号
    const val SOURCE_PATCH_VER_PREV = "pk_source_pack_pv" // 上一个版本号
    const val SOURCE_SYSTEM = "pk_source_system" // 使用内置书源
    const val SOURCE_MANUAL = "pk_source_manual" // 使用手动更新书源
    const val SOURCE_MANUAL_PROMPTED = "pk_source_manual_prompted"
    const val SOURCE_HACKON: String = "pk_source_hackon"
    const val SOURCE_SORT_MODE: String = "pk_source_sort_mode" // 排序方式
    /**
     * The refer group repeats the address, current version and previous version pattern with its
     * own "_refer_" literals. Mixing a constant from one group with another group's would read the
     * wrong setting.
     */
    const val SOURCE_REFER_URL = "pk_source_refer_url" // 网址信息
    const val SOURCE_REFER_VER: String = "pk_source_refer_v" // 正在使用的版本号
    const val SOURCE_REFER_VER_PREV: String = "pk_source_refer_pv" // 上一个版本号
    const val SOURCE_REFER_TIPS: String = "pk_source_refer_tips"
    const val SOURCE_REPO = "pk_source_repo"
    /**
     * The master address, on flag and init flag share the "pk_source_refer_master_" prefix. Each
     * is still a separate key, and none of them overlaps the plain refer keys above.
     */
    const val SOURCE_REFER_MASTER_URL: String = "pk_source_refer_master_url" // 网址信息
    const val SOURCE_REFER_MASTER_ON: String = "pk_source_refer_master_on"
    const val SOURCE_REFER_MASTER_INIT: String = "pk_source_refer_master_init"
    const val SEARCH_RESULT_LIMIT = "pk_search_result_limit" // 搜索结果数量上限
    const val FINDER_SOURCE_SUGGEST: String = "pk_finder_suggest_on"
    const val FINDER_SOURCE_FOLD: String = "pk_finder_source_fold" // 发现页书源折叠
    const val FINDER_REFER_FOLD: String = "pk_finder_refer_fold" // 发现页推荐折叠
    const val FUNC_FINDER_ENABLE: String = "pk_func_finder_enable" // 发现页是否启用
    const val IMPORT_LOCAL_VIEW_MODE: String = "pk_import_view_mode" // 导入本地数据的显示模式
    const val IMPORT_LOCAL_CHOICE_MODE: String =
        "pk_import_choice_mode" // 导入本地数据的选择模式
    /**
     * These literals are upper case. For the version keys the word order is reversed relative to
     * the constant names ("VER_FORBID_SITE" for FORBID_SITE_VER), so searching saved data by
     * constant name will not match.
     */
    const val FORBID_SITE_VER: String = "VER_FORBID_SITE" // 使用的禁用网站配置文件版本
    const val FORBID_SITE_CONF: String = "FORBID_SITE_CONF" // 禁用网站配置
    const val FORBID_BOOK_VER: String = "VER_FORBID_BOOK" // 使用的禁用书籍配置文件版本
    const val FORBID_BOOK_CONF: String = "FORBID_BOOK_CONF" // 禁用书籍配置
    const val FORBID_BOOK_WILL_REMOVE: String = "FORBID_BOOK_WILL_REMOVE" // 禁用书待移除
    const val APP_WX_OA = "pk_app_wx_oa" // 微信订阅号储存
    /**
     * Both theme literals are identical to their constant names, unlike most keys in this object.
     */
    const val THEME_LIGHT_ID_KEY = "THEME_LIGHT_ID_KEY"
    const val THEME_ID_KEY = "THEME_ID_KEY" // 全局保存的主题
    const val STYLE_READ_ID_LIGHT: String =
        "pk_style_read_id_light" // 当前正在使用的日间Style方案编号
    const val STYLE_READ_ID_NIGHT: String =
        "pk_style_read_id_night" // 当前正在使用的夜间Style方案编号
    const val STYLE_READ_ID_SKIN: String =
        "pk_style_read_id_skin" // 当前正在使用的背景图Style方案编号
    const val STYLE_SKIN_VER: String = "pk_style_skin_ver"
    const val STYLE_READ_VER: String = "pk_style_read_ver"
    const val STYLE_READ_URL = "pk_style_read_url"
    const val ROUND_SCREEN = "pk_round_screen" // 圆角屏
    const val LIST_DIVIDER_ENABLE = "pk_list_divider_enable" // 列表分割线
    const val APP_HANDBOOK_URL = "pk_app_handbook_url"
    const val APP_HANDBOOK_CONF = "pk_app_handbook_conf"
    const val APP_HANDBOOK_VER_PREV = "pk_app_handbook_ver_prev"
    const val APP_WEBSITE = "pk_app_website"
    const val SHARE_TITLE = "pk_share_title"
    const val SHARE_SUBTITLE = "pk_share_subtitle"
    const val SHARE_MESSAGE = "pk_share_message"
    const val SHARE_URL = "pk_share_url"
    const val SHARE_THUMB_URL = "pk_share_thumb_url"
    const val SHARE_THUMB_LOCAL = "pk_share_thumb_local"
    const val FAKE_QQ_JOIN = "pk_fake_qq_join"
    const val FAKE_SHARE_COUNT = "pk_fake_share_count"
    /**
     * The kanban keys do not share a prefix. KANBAN_READ_DURATION, for example, maps to
     * "appUseTime", so a search for "kanban" in stored data finds only some of them.
     */
    const val KANBAN_SWITCH: String = "kanban" // 常驻通知开关
    const val KANBAN_CLICKABLE = "kanban_click_open" // 常驻通知点击是否打开APP
    const val KANBAN_READ_DURATION: String = "appUseTime"
    const val KANBAN_SUGGEST_WEATHER: String = "kanbanWeatherSwitch" // 常驻通知显示天气数据
    const val KANBAN_SUGGEST_BOOK: String = "kanbanBookSugSwitch" // 常驻通知显示推荐数据
    /**
     * As with the forbid keys, the version literal puts "VER" first ("VER_TTS"). The speech-engine
     * keys below use camelCase or snake_case literals that do not follow their constant names.
     */
    const val TTS_VER: String = "VER_TTS"
    const val TTS_BD_NATIVE_CURR: String = "curBaiduTTSModel"
    const val TTS_BD_ONLINE_CURR: String = "curOnlineTTSVal"
    const val TTS_BD_WIFI_ONLY: String = "isBdTtsWifiOnly"
    const val TTS_BD_RATE: String = "bdtts_rate" // audio速度
    const val TTS_BD_PITCH: String = "bdtts_pitch" // audio音调
    const val TTS_NOISY_PLAY: String = "noisyPlay"
    const val TTS_MODE = "pk_tts_mode"
    const val TTS_NOTIFY_STYLE = "pk_tts_notify_style"
    const val TTS_VOLUME_FADE: String = "pk_tts_volume_fade"
    /**
     * The test on flag, version, config, update interval and last update time all share the
     * "pk_test_" prefix. They are five independent keys.
     */
    const val TEST_ON: String = "pk_test_on" // 测试开关
    const val TEST_VER: String = "pk_test_ver"
    const val TEST_CONF: String = "pk_test_conf"
    const val TEST_UPDATE_INTERVAL: String =
        "pk_test_update_interval" // 测试版更新间隔
    const val TEST_UPDATE_LASTTIME: String =
        "pk_test_update_lasttime" // 测试版上次更新时间

    /**
     * The literal says "webdav" while the constant says NET_DISK. The literal is the name under
     * which the value is stored.
     */
    const val NET_DISK_USING: String = "pk_webdav_using" // 网盘设置启用
}
