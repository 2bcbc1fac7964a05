/*
 * Shows and edits the reader's general settings: text size, line spacing, bold text, custom font,
 * screen brightness and automatic night mode. bindView attaches viewEvent to the binding and fills
 * every control from AppConf. Each user action writes the new value back to AppConf, refreshes the
 * matching label or icon, and mostly posts an RxBus2 event so other subscribers can re-render.
 * Night-time fields are written under the write lock of ThemeCheckService.themeCheckLock. A
 * read-style subscription recolours the menu and is removed in onDestroyView.
 */
package com.rendalin.miiread.ui.view.reader

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.core.widget.CompoundButtonCompat
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.ReaderConfGeneralFragBinding
import com.rendalin.miiread.service.ThemeCheckService
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.dlgs.TextFontSheet
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.utils.TimeUtils
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.perm.PermKeys
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapputil.StringUtils
import com.briletec.libappshell.ui.OnSubmitListener
import java.io.File
import kotlin.math.roundToInt

/**
 * Has no presenter, because initInjector returns null; all state lives in AppConf.
 */
class ReaderConfGeneralFrag
    : BaseFrag<IPresenter>() {

    // Set up by the BindLayout annotation; it must be ready before bindView calls initItemValues,
    // since every helper below reads it.
    @BindLayout(R.layout.reader_conf_general_frag)
    private lateinit var layout: ReaderConfGeneralFragBinding

    @SuppressLint("SetTextI18n")
    private val viewEvent = object : ViewEvent {
        // A null view or an unknown id matches no branch and does nothing.
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.cover -> {
                    // 点击遮罩隐藏
                    RxBus2.post(RxBus2Tags.UpdateReaderMenuPageOut())
                }
                R.id.text_size_sub -> {
                    AppConf.run {
                        // Because run and let are inline, the return below exits the whole
                        // onClick, so decreasing stops at SizePercent.p13 even if smaller would
                        // give another value.
                        textSizePercent.let { p ->
                            if (p == AppConf.SizePercent.p13) {
                                return
                            }
                            // SizePercent.invalid marks the end of the steps; then nothing changes
                            // and no event is posted.
                            val smaller = p.smaller
                            if (smaller != AppConf.SizePercent.invalid) {
                                textSizePercent = smaller
                                // 刷新进度
                                layout.textSize.text = "${(smaller.percent * 100).roundToInt()}%"
                                RxBus2.post(RxBus2Tags.UpdateReaderTextSize())
                            }
                        }
                    }
                }
                R.id.text_size_add -> {
                    AppConf.run {
                        val bigger = textSizePercent.bigger
                        if (bigger != AppConf.SizePercent.invalid) {
                            textSizePercent = bigger
                            layout.textSize.text = "${(bigger.percent * 100).roundToInt()}%"
                            RxBus2.post(RxBus2Tags.UpdateReaderTextSize())
                        }
                    }
                }
                R.id.line_space_sub -> {
                    AppConf.run {
                        // Same step and p13 stop as text size; the reader is told through the same
                        // UpdateReaderTextSize event.
                        lineSpacingPercent.let { p ->
                            if (p == AppConf.SizePercent.p13) {
                                return
                            }
                            val smaller = p.smaller
                            if (smaller != AppConf.SizePercent.invalid) {
                                lineSpacingPercent = smaller
                                layout.lineSpace.text = "${(smaller.percent * 100).roundToInt()}%"
                                RxBus2.post(RxBus2Tags.UpdateReaderTextSize())
                            }
                        }
                    }
                }
                R.id.line_space_add -> {
                    AppConf.run {
                        val bigger = lineSpacingPercent.bigger
                        if (bigger != AppConf.SizePercent.invalid) {
                            lineSpacingPercent = bigger
                            layout.lineSpace.text = "${(bigger.percent * 100).roundToInt()}%"
                            RxBus2.post(RxBus2Tags.UpdateReaderTextSize())
                        }
                    }
                }
                R.id.text_bold_item -> {
                    AppConf.run {
                        // Flips the stored flag and mirrors it on the checkbox, so the checkbox
                        // and AppConf stay equal.
                        val cur = !textBold
                        textBold = cur
                        layout.textBold.isChecked = cur
                        RxBus2.post(RxBus2Tags.UpdateReaderTextBold())
                        toast(if (cur) "文本加粗已开启" else "文本加粗已关闭")
                    }
                }
                R.id.text_font_item -> {
                    // The font sheet opens only after the storage permission is granted; a refusal
                    // only shows a toast.
                    requirePermissions(
                        9712,
                        PermKeys.PERMS_STORAGE,
                        R.string.book_reader_custom_font_permission,
                        true,
                        {
                            // 权限申请成功
                            val sheet = TextFontSheet.newInstance()
                                .useReadStyle(true)
                                .setOnSubmitListener(object : OnSubmitListener {
                                    override fun onSubmit(hashCode: Int) {
                                        // Refreshes this menu's font label before posting the
                                        // event, so the label and the reader both reflect the
                                        // submitted choice.
                                        setText4TextFont()
                                        RxBus2.post(RxBus2Tags.UpdateReaderTextFont())
                                    }
                                })
                                .setCanceledOnTouchOutside(true)
                            sheet.show(childFragmentManager)
                        },
                        {
                            // 权限申请失败
                            toast(R.string.book_reader_custom_font_permission_failed)
                        }
                    )

                }
                R.id.day_night_start_time_item -> {
                    // 24-hour picker that starts at the current night-on time; hour and minute are
                    // written together under the write lock, so code reading them under the same
                    // lock sees a consistent pair.
                    TimePickerDialog(requireContext(), { _, h, m ->
                        val lock = ThemeCheckService.themeCheckLock
                        try {
                            lock.writeLock().lock()
                            AppConf.autoNightHourOn = h
                            AppConf.autoNightMinOn = m
                            setDayNight()
                        } finally {
                            lock.writeLock().unlock()
                        }
                    }, AppConf.autoNightHourOn, AppConf.autoNightMinOn, true).show()
                }
                R.id.day_night_end_time_item -> {
                    // Same as the start time, for the night-off hour and minute.
                    TimePickerDialog(requireContext(), { _, h, m ->
                        val lock = ThemeCheckService.themeCheckLock
                        try {
                            lock.writeLock().lock()
                            AppConf.autoNightHourOff = h
                            AppConf.autoNightMinOff = m
                            setDayNight()
                        } finally {
                            lock.writeLock().unlock()
                        }
                    }, AppConf.autoNightHourOff, AppConf.autoNightMinOff, true).show()
                }
            }
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // A null button is ignored.
            buttonView ?: return
            when (buttonView.id) {
                R.id.brightness -> {
                    // Checked means follow the system: the seek bar is disabled and the window
                    // brightness reset to default; unchecked restores the stored level and its
                    // icon.
                    AppConf.lightFollowSystem = isChecked
                    layout.brightnessSeek.isEnabled = !isChecked
                    if (isChecked) {
                        layout.brightness.setButtonDrawable(R.drawable.ic_brightness_auto_24dp)
                        setBrightness() // 设置为系统默认值
                    } else {
                        setBrightnessIcon()
                        setBrightness(AppConf.light) // 设置之前的亮度
                    }
                }
                R.id.day_night -> {
                    val lock = ThemeCheckService.themeCheckLock
                    try {
                        lock.writeLock().lock()
                        // The switch is disabled while the setting changes and re-enabled in
                        // finally, even if something throws.
                        layout.dayNight.isEnabled = false
                        AppConf.autoNightEnable = isChecked
                        // 自动夜间模式
                        if (isChecked && AppConf.isThemeNight != TimeUtils.isInNightTime(false)) {
                            setDayNight()
                            RxBus2.post(RxBus2Tags.UpdateReaderDayNight())
                        } else {
                            setDayNight()
                        }
                    } finally {
                        layout.dayNight.isEnabled = true
                        lock.writeLock().unlock()
                    }
                }
            }
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            seekBar ?: return
            when (seekBar.id) {
                R.id.brightness_seek -> { // 亮度跟随系统
                    // Progress is ignored while brightness follows the system, so AppConf.light
                    // keeps the last manual level.
                    if (AppConf.lightFollowSystem) {
                        return
                    }
                    AppConf.light = progress
                    setBrightnessIcon()
                    setBrightness(progress)
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initItemValues() {
        // 菜单文字颜色
        menuThemeUpdate()
        AppConf.apply {
            layout.textSize.text = "${(textSizePercent.percent * 100).roundToInt()}%"
            layout.lineSpace
                .text = "${(lineSpacingPercent.percent * 100).roundToInt()}%"
            layout.textBold.isChecked = textBold
            setText4TextFont()
            setBrightnessIcon()
            // The seek bar shows the stored level even when disabled; the window brightness is
            // applied only when it does not follow the system.
            layout.brightnessSeek.progress = light
            layout.brightness.isChecked = lightFollowSystem
            if (lightFollowSystem) {
                layout.brightnessSeek.isEnabled = false
            } else {
                setBrightness(light)
            }
            setDayNight()
            layout.dayNight.isChecked = autoNightEnable
        }
    }

    private fun menuThemeUpdate() {
        // Copies the current menu colours into the binding variables and tints the controls:
        // accent for checkboxes and progress, text colour for the seek thumb.
        AppConf.run {
            val menuTextColor = menuTextColor
            val menuAccentColor = menuHighColor
            val menuPageColor = menuPageColor

            layout.menuTextColor = menuTextColor
            layout.menuHighColor = menuAccentColor
            layout.menuPageColor = menuPageColor

            val textStates = ColorStateList.valueOf(menuTextColor)
            val accentStates = ColorStateList.valueOf(menuAccentColor)

            CompoundButtonCompat.setButtonTintList(layout.textBold, accentStates)
            CompoundButtonCompat.setButtonTintList(layout.brightness, accentStates)
            layout.brightnessSeek.thumbTintList = textStates
            layout.brightnessSeek.progressTintList = accentStates
            // The night switch thumb uses the accent colour only while auto-night is on, matching
            // setDayNight.
            layout.dayNight.thumbTintList = if (autoNightEnable) accentStates else textStates

            // One tinted arrow drawable is reused on the font row and both time rows.
            val drawable = getDrawableTint(com.rendalin.miiread.R.drawable.ic_next, menuAccentColor)
            layout.textFont.setCompoundDrawables(null, null, drawable, null)
            layout.dayNightStartTime.setCompoundDrawables(null, null, drawable, null)
            layout.dayNightEndTime.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * 设置屏幕亮度
     * @param brightness 范围：0-100 ; -1 以跟随系统亮度
     */
    private fun setBrightness(brightness: Int = -1) {
        // -1 sets screenBrightness to -1f, which Android treats as no override, so the system
        // brightness applies.
        if (brightness == -1) {
            val window = requireActivity().window
            val windowParams = window.attributes
            windowParams.screenBrightness = -1f
            requireActivity().window.attributes = windowParams
        } else {
            // Values below 1 are raised to 1, so a manual level never sets the window to 0.
            val light = if (brightness < 1) 1 else brightness
            val window = requireActivity().window
            val windowParams = window.attributes

            // 2.55 × 0.003921569 is about 0.01, so the 0–100 level maps to 0.0–1.0: 50 gives 50 ×
            // 2.55 × 0.003921569 ≈ 0.5.
            windowParams.screenBrightness = light * 2.55F * (0.003921569F)
            // Reassigning attributes is what makes the window apply the changed brightness.
            requireActivity().window.attributes = windowParams
        }
    }

    private fun setBrightnessIcon() {
        AppConf.run {
            // The automatic icon set by the brightness checkbox stays while following the system.
            if (lightFollowSystem)
                return
            // Three bands: at or below Low gives the low icon, below High gives the middle icon,
            // and High or above gives the high icon.
            when {
                light <= AppConf.BrightnessLevel.Low.value ->
                    layout.brightness.setButtonDrawable(R.drawable.ic_brightness_low_24dp)
                light < AppConf.BrightnessLevel.High.value ->
                    layout.brightness.setButtonDrawable(R.drawable.ic_brightness_middle_24dp)
                else ->
                    layout.brightness.setButtonDrawable(R.drawable.ic_brightness_high_24dp)
            }
        }
    }

    private fun setDayNight() {
        AppConf.run {
            val enable = autoNightEnable
            // The start and end rows appear only while auto-night is enabled, but their labels are
            // refreshed either way.
            layout.dayNightStartTimeItem.visibility = if (enable) View.VISIBLE else View.GONE
            layout.dayNightEndTimeItem.visibility = if (enable) View.VISIBLE else View.GONE
            layout.dayNightStartTime.text = getString(
                R.string.tone_night_on_time_fmt,
                StringUtils.numberConvert00(autoNightHourOn),
                StringUtils.numberConvert00(autoNightMinOn)
            )
            layout.dayNightEndTime.text = getString(
                R.string.tone_night_off_time_fmt,
                StringUtils.numberConvert00(autoNightHourOff),
                StringUtils.numberConvert00(autoNightMinOff)
            )
            layout.dayNight.thumbTintList = if (enable)
                ColorStateList.valueOf(menuHighColor)
            else
                ColorStateList.valueOf(menuTextColor)
        }
    }

    /**
     * 设置字体
     */
    internal fun setText4TextFont() {
        // Any failure falls back to the system-font label and default typeface.
        try {
            AppConf.run {
                // 自定义字体文件
                val fontFiles = fontFiles
                val fontName = fontPath
                // With no saved font path or no font files listed, the label reads system font.
                if (fontName == null || fontFiles.isNullOrEmpty()) {
                    layout.textFont.text = "跟随系统"
                    layout.textFont.typeface = Typeface.DEFAULT
                    return
                }
                // Matching uses absolute paths, so the saved path and the listed file are compared
                // in the same form.
                val curFontFile = File(fontName).absolutePath
                fontFiles.find {
                    it.absolutePath == curFontFile
                }.let { curFile ->
                    if (null != curFile) {
                        // The label is the file name up to its first dot, so "Song.bold.ttf" shows
                        // "Song"; a name with no dot makes substring throw, and the catch below
                        // shows the fallback.
                        layout.textFont.text = curFile.name.substring(0, curFile.name.indexOf("."))
                        // A file that cannot be loaded as a typeface also ends in the catch
                        // fallback.
                        layout.textFont.typeface = Typeface.createFromFile(curFile)
                    } else {
                        layout.textFont.text = "跟随系统"
                        layout.textFont.typeface = Typeface.DEFAULT
                    }
                }
            }
        } catch (e: Exception) {
            layout.textFont.text = "跟随系统"
            layout.textFont.typeface = Typeface.DEFAULT
        } catch (e: Throwable) {
            layout.textFont.text = "跟随系统"
            layout.textFont.typeface = Typeface.DEFAULT
            throw e
        }
    }

    override fun initInjector(): IPresenter? {
        return null
    }

    override fun bindEvent() {
        super.bindEvent()
        // Only the read-style event is handled here, and it recolours the menu.
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderReadStyle::class.java) {
            menuThemeUpdate()
        }
    }

    override fun bindView() {
        super.bindView()
        // The binding must have its lifecycle owner and handler before initItemValues fills
        // values.
        layout.lifecycleOwner = this
        layout.viewEvent = viewEvent
        initItemValues()
    }

    override fun onDestroyView() {
        // Unsubscribes before the view is destroyed, so menuThemeUpdate never runs without a view.
        RxBus2.unsubscribe(this)
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ReaderConfGeneralFrag {
            return ReaderConfGeneralFrag()
        }
    }
}
