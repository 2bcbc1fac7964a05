package com.briletec.bookread.work.model

/**
 * One row of the settings list: [title] and [desc] are shown, [tip] is an extra hint line (blank
 * for none), a [isCheckable] row shows a check box holding [isChecked], and [value] is an extra
 * text shown at the row's end (blank for none).
 */
class SettingChildBean(
    var title: String,
    var desc: String,
    var tip: String,
    var isCheckable: Boolean,
    var isChecked: Boolean,
    var value: String
)
