package com.rendalin.miiread.ui.extra.pageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import com.briletec.bookread.data.model.ReadStyle
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.ui.extra.pageview.flip.PageFlipMode
import com.rendalin.miiread.ui.model.TextConvert
import java.io.File

/**
 * What the page view draws with: the reader settings of AppConf in pixels, and the colours of the
 * current read style. Made by [load]; a new one is made after each settings change. The
 * click-turn mode and the scroll mode's click-turn switch are read at the tap (PageView.onTap).
 */
class PageConfig(
    /** Body text size, px. */
    val textSize: Float,
    /** Extra space between lines, px. */
    val lineGap: Float,
    /** Extra space after a paragraph, px. */
    val paraGap: Float,
    /** Full-width spaces before a paragraph. */
    val indent: Int,
    val typeface: Typeface,
    val bold: Boolean,
    val italic: Boolean,
    /** Size of the header and footer text, px. */
    val tipSize: Float,
    /** Margins as shares of the page's width (left, right) and height (top, bottom). */
    val marginLeft: Float,
    val marginRight: Float,
    val marginTop: Float,
    val marginBottom: Float,
    /** The header and footer use the text's side margins. */
    val tipMarginChange: Boolean,
    val roundScreen: Boolean,
    val showTitle: Boolean,
    val showBattery: Boolean,
    val showBookName: Boolean,
    val convert: TextConvert,
    val flipMode: PageFlipMode,
    val clickTurnEnable: Boolean,
    val density: Float
) {
    var textColor: Int = Color.rgb(0x33, 0x33, 0x33)
    var pageColor: Int = Color.rgb(0xF5, 0xF0, 0xE6)
    var pageImage: Bitmap? = null

    /** Header and footer colour: the text colour, fainter. */
    val tipColor: Int
        get() = Color.argb(0x99, Color.red(textColor), Color.green(textColor), Color.blue(textColor))

    /** Takes the colours and page image of [style]; null keeps the defaults. */
    fun applyStyle(style: ReadStyle?) {
        if (style == null) return
        textColor = parseColor(style.textColor, textColor)
        pageColor = parseColor(style.pageColor, pageColor)
        pageImage = style.pageBytes?.let {
            try {
                BitmapFactory.decodeByteArray(it, 0, it.size)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun dp(value: Float): Float = value * density

    companion object {
        fun parseColor(color: String?, def: Int): Int = try {
            if (color.isNullOrBlank()) def else Color.parseColor(color.trim())
        } catch (e: Exception) {
            def
        }

        /** The current settings of AppConf (its defaults when it is not set up yet), with the colours of [style]. */
        fun load(context: Context, style: ReadStyle? = null): PageConfig = try {
            fromAppConf(context, style)
        } catch (e: UninitializedPropertyAccessException) {
            defaults(context).also { it.applyStyle(style) }
        }

        private fun defaults(context: Context): PageConfig {
            val metrics = context.resources.displayMetrics
            val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, metrics)
            return PageConfig(
                textSize, textSize * 0.4f, textSize * 0.6f, 2, Typeface.DEFAULT, false, false,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, metrics),
                0.05f, 0.05f, 0.02f, 0.02f, false, false, true, false, false, TextConvert.Normal,
                PageFlipMode.Cover, true, metrics.density
            )
        }

        private fun fromAppConf(context: Context, style: ReadStyle?): PageConfig {
            val metrics = context.resources.displayMetrics
            fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, metrics)
            val textSize = sp(AppConf.textSize.coerceIn(8f, 100f))
            val statusBarHide = AppConf.statusBarHide
            val showBattery = statusBarHide && AppConf.showBattery
            return PageConfig(
                textSize = textSize,
                lineGap = textSize * AppConf.lineSpacingPercent.percent.coerceAtLeast(0f),
                paraGap = textSize * AppConf.paraSpacing.coerceIn(0f, 5f),
                indent = AppConf.paraIndent.coerceIn(0, 8),
                typeface = loadTypeface(AppConf.fontPath),
                bold = AppConf.textBold,
                italic = AppConf.textItalic,
                tipSize = sp(12f),
                marginLeft = AppConf.paddingLeftPercent.percent.coerceIn(0f, 0.4f),
                marginRight = AppConf.paddingRightPercent.percent.coerceIn(0f, 0.4f),
                marginTop = AppConf.paddingTopPercent.percent.coerceIn(0f, 0.3f),
                marginBottom = AppConf.paddingBottomPercent.percent.coerceIn(0f, 0.3f),
                tipMarginChange = AppConf.tipMarginChange,
                roundScreen = AppConf.roundScreen,
                showTitle = AppConf.showTitle,
                showBattery = showBattery,
                showBookName = showBattery && AppConf.showBookName,
                convert = AppConf.textConvert,
                flipMode = AppConf.pageFlipMode,
                clickTurnEnable = AppConf.clickTurnEnable,
                density = metrics.density
            ).also { it.applyStyle(style) }
        }

        private fun loadTypeface(path: String?): Typeface {
            if (path.isNullOrEmpty()) return Typeface.DEFAULT
            return try {
                val file = File(path)
                if (file.isFile) Typeface.createFromFile(file) else Typeface.DEFAULT
            } catch (e: Exception) {
                Typeface.DEFAULT
            }
        }
    }
}
