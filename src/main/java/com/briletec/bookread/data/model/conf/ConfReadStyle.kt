package com.briletec.bookread.data.model.conf

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A served read style (style/conf_read.json, or assets read_style.json): id -1 is the night
 * style; mode names a ReadStyleMode; remove drops a style; checked marks the default one.
 */
class ConfReadStyle {
    var id: Long = 0
    var index: Int? = null
    var name: String? = null
    var author: String? = null
    var mode: String = "Custom"
    var textColor: String? = null
    var readTextColor: String? = null
    var menuTextColor: String? = null
    var menuPageColor: String? = null
    var menuHintColor: String? = null
    var menuHighColor: String? = null
    var pageColor: String? = null
    var pageName: String = ""
    var statusFontDark: Boolean = false
    var remove: Boolean = false
    var checked: Boolean = false

    companion object {
        fun fromJson2List(json: String): List<ConfReadStyle> =
            Gson().fromJson(json, object : TypeToken<List<ConfReadStyle>>() {}.type) ?: listOf()
    }
}
