package com.briletec.libappwall

import android.graphics.drawable.Drawable

/**
 * The host app's look for the app-wall screens (list, detail) and the Mine-page entry. The app
 * fills it from its theme or skin; a colour of 0 and a null picture mean "keep the screen's own".
 */
object AppWallStyle {

    var statusFontDark: Boolean = true

    var appbarBackgroundColor: Int = 0

    var appbarBackgroundImage: Drawable? = null

    var appbarWidgetColor: Int = 0

    var backgroundColor: Int = 0

    var backgroundImage: Drawable? = null

    var textDefaultColor: Int = 0

    var textSummaryColor: Int = 0

    /**
     * Title colour of the entry (EntryView). Set as a property, read through [getEntryTitleColor]
     * as EntryView does; the property's own JVM getter is renamed so the two don't clash.
     */
    @get:JvmName("entryTitleColorValue")
    var entryTitleColor: Int = 0

    /** Text colour of the entry's app names; see [entryTitleColor]. */
    @get:JvmName("entryTextColorValue")
    var entryTextColor: Int = 0

    fun getEntryTitleColor(): Int = entryTitleColor

    fun getEntryTextColor(): Int = entryTextColor
}
