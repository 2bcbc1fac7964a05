package com.briletec.libapparch

import android.graphics.drawable.Drawable

/**
 * The host app's look, for the library screens (update, web page, app store): colours (0 = use
 * the screen's own) and optional background pictures. The app sets it from its theme or skin.
 */
object AppStyle {
    var backgroundColor: Int = 0
    var backgroundImage: Drawable? = null
    var textDefaultColor: Int = 0
    var textSummaryColor: Int = 0
    var appbarBackgroundColor: Int = 0
    var appbarBackgroundImage: Drawable? = null
    var appbarWidgetColor: Int = 0
    var statusFontDark: Boolean = true
}
