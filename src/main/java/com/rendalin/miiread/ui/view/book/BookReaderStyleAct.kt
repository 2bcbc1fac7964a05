/*
 * Lets the user create or edit a reader colour style, then save it, delete it or restore it before
 * leaving. On creation a baseline style (styleCopy) is loaded by the "rid" extra or built from
 * defaults. A deep copy of it (styleEdit) becomes the working style, and every colour picker,
 * image pick and dark-icon toggle changes only that copy. After each change the preview views are
 * repainted, and updateToolbarMenu compares the working style with the baseline to decide which
 * toolbar actions show. Saving or deleting goes through saveStyle, which writes through AppRepo,
 * may change AppConf.readStyleIdCurr, posts an update event and finishes the activity.
 */
package com.rendalin.miiread.ui.view.book

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.BookReaderStyleActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.dlgs.DlgUtil
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.utils.androidos.PermissionUtils
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.model.ReadStyleMode
import com.briletec.bookread.data.repo.AppRepo
import com.briletec.libapparch.AppEx
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.perm.PermKeys
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapputil.BitmapUtil
import com.briletec.libapputil.ColorUtil
import com.briletec.libapputil.FileUtils
import com.briletec.libapputil.ScreenUtil

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

/**
 * Hosts the editor screen and receives colour picker results through ColorPickerDialogListener; it
 * has no presenter, since initInjector returns null.
 */
class BookReaderStyleAct : BaseAct<IPresenter>(), ColorPickerDialogListener {

    @BindLayout(R.layout.book_reader_style_act)
    private lateinit var layout: BookReaderStyleActBinding
    /**
     * Baseline the edits are compared against and restored from; for a stored style it is the
     * record loaded by id, for a new style a copy of the defaults.
     */
    private var styleCopy: ReadStyle? = null
    /**
     * Working style that every edit changes; it is created as a deep copy of styleCopy, in
     * onCreate and on reset, so its page bytes never share an array with the baseline.
     */
    private var styleEdit: ReadStyle? = null

    override fun initInjector(): IPresenter? = null

    override fun initView() {
        super.initView()
        layout.viewEvent = viewEvent
        // Content starts below the status bar, while the statusBar view is sized to
        // AppEx.statusBarHeight, falling back to 36dp when that is null.
        layout.contentArea.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        layout.statusBar.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            AppEx.statusBarHeight ?: ScreenUtil.dp2px(36)
        )
    }

    /**
     * Paints the text and menu colours, then the page background, then sets the toolbar actions
     * for the unchanged starting style.
     */
    override fun initData() {
        updateColor()
        updatePage()
        updateToolbarMenu()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // The status bar icon colour follows the working style, so this needs styleEdit to be set
        // already; the dark-icon toggle calls it again to apply the flipped flag.
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT).statusBarDarkFont(styleEdit!!.statusFontDark).init()
    }

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.action_dark_icon -> {
                    // Flipping the flag counts as an edit, so the toolbar is refreshed and can
                    // show save.
                    styleEdit?.apply { statusFontDark = !statusFontDark }
                    initImmersionBar()
                    updateToolbarMenu()
                }
                // Storage permission is checked first, and the picker starts only when
                // checkMorePermissions runs the block; its result comes back to onActivityResult
                // under SELECT_PAGE_IMAGE.
                R.id.action_page_image -> PermissionUtils.checkMorePermissions(this@BookReaderStyleAct, PermKeys.PERMS_STORAGE) {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "image/*"
                    startActivityForResult(intent, SELECT_PAGE_IMAGE)
                }
                // Each colour button opens the same custom, opaque picker seeded with the current
                // value; the dialog id tells onColorSelected which field the chosen colour belongs
                // to.
                R.id.action_page_color -> ColorPickerDialog.newBuilder()
                    .setColor(Color.parseColor(styleEdit?.pageColor))
                    .setShowAlphaSlider(false)
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setDialogId(SELECT_PAGE_COLOR)
                    .show(this@BookReaderStyleAct)
                R.id.action_text_color -> ColorPickerDialog.newBuilder()
                    .setColor(Color.parseColor(styleEdit?.textColor))
                    .setShowAlphaSlider(false)
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setDialogId(SELECT_TEXT_COLOR)
                    .show(this@BookReaderStyleAct)
                R.id.action_read_text_color -> ColorPickerDialog.newBuilder()
                    .setColor(Color.parseColor(styleEdit?.readTextColor))
                    .setShowAlphaSlider(false)
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setDialogId(SELECT_READ_TEXT_COLOR)
                    .show(this@BookReaderStyleAct)
                R.id.action_menu_page_color -> ColorPickerDialog.newBuilder()
                    .setColor(Color.parseColor(styleEdit?.menuPageColor))
                    .setShowAlphaSlider(false)
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setDialogId(SELECT_MENU_PAGE_COLOR)
                    .show(this@BookReaderStyleAct)
                R.id.action_menu_text_color -> ColorPickerDialog.newBuilder()
                    .setColor(Color.parseColor(styleEdit?.menuTextColor))
                    .setShowAlphaSlider(false)
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setDialogId(SELECT_MENU_TEXT_COLOR)
                    .show(this@BookReaderStyleAct)
                // The apply flag is true when the working style differs from the baseline by
                // equals, and it decides whether the reader is told to reload its style.
                R.id.menu_save -> saveStyle(false, styleEdit != styleCopy)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing intent leaves the style untouched.
        if (requestCode == SELECT_PAGE_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            updatePageImage(data.data)
        }
    }

    override fun onDialogDismissed(dialogId: Int) {}

    override fun onColorSelected(dialogId: Int, color: Int) {
        when (dialogId) {
            SELECT_PAGE_COLOR -> {
                // Clearing the image bytes makes updatePage fall back to the solid colour just
                // picked.
                this.styleEdit?.pageBytes = null
                this.styleEdit?.pageColor = ColorUtil.getHexStringClr(color)
                updatePage()
                updateToolbarMenu()
            }
            SELECT_TEXT_COLOR -> {
                styleEdit?.textColor = ColorUtil.getHexStringClr(color)
                updateColor()
                updateToolbarMenu()
            }
            SELECT_READ_TEXT_COLOR -> {
                styleEdit?.readTextColor = ColorUtil.getHexStringClr(color)
                updateColor()
                updateToolbarMenu()
            }
            // A new menu background also derives its companions: the hint colour is darkened for a
            // light background and lightened for a dark one, the text colour is the inverse of the
            // background, and the highlight is a darkened text colour.
            SELECT_MENU_PAGE_COLOR -> {
                styleEdit?.menuPageColor = ColorUtil.getHexStringClr(color)
                styleEdit?.menuHintColor = ColorUtil.getHexStringClr(
                    if (ColorUtil.isColorLight(color)) {
                        ColorUtil.darkenColor(color)
                    } else {
                        ColorUtil.lightenColor(color)
                    }
                )
                val menuTextColor = ColorUtil.invertColor(color)
                styleEdit?.menuTextColor = ColorUtil.getHexStringClr(menuTextColor)
                styleEdit?.menuHighColor = ColorUtil.getHexStringClr(ColorUtil.darkenColor(menuTextColor))
                updateColor()
                updateToolbarMenu()
            }
            // Picking the menu text colour also derives the highlight from it again, so the two
            // stay in step as they do in the menu background case.
            SELECT_MENU_TEXT_COLOR -> {
                styleEdit?.menuTextColor = ColorUtil.getHexStringClr(color)
                styleEdit?.menuHighColor = ColorUtil.getHexStringClr(ColorUtil.darkenColor(color))
                updateColor()
                updateToolbarMenu()
            }
        }
    }

    private fun saveStyle(delete: Boolean, apply: Boolean) {
        // When the style being deleted is the one in use, the current id moves to the style at
        // index -1 in night theme or index 1 otherwise, but only if that lookup returns a style.
        if (delete) {
            if (styleCopy?.rid == AppConf.readStyleIdCurr) {
                (if (AppConf.isThemeNight) {
                    AppRepo.getReadStyleByIndex(-1)
                } else {
                    AppRepo.getReadStyleByIndex(1)
                })?.let { AppConf.readStyleIdCurr = it.rid }
            }
            AppRepo.removeReadStyle(styleCopy)
        } else {
            val styleName = layout.styleName.text.toString()
            val styleAuthor = layout.styleAuthor.text.toString()
            // An empty name or author stops the save with a toast and keeps the screen open; only
            // exactly empty text is rejected, not whitespace.
            if (styleName.isEmpty()) {
                toast("请填写主题名称")
                return
            } else if (styleAuthor.isEmpty()) {
                toast("请填写主题作者")
                return
            }
            styleEdit?.name = styleName
            styleEdit?.author = styleAuthor
            // rid 0 marks a style that was never stored: it gets a time-based id, becomes the
            // current style and is inserted. A stored style is updated in place, and the current
            // id stays as it was.
            if (styleEdit?.rid == 0L) {
                styleEdit?.rid = System.currentTimeMillis()
                AppConf.readStyleIdCurr = styleEdit!!.rid
                AppRepo.saveReadStyle(styleEdit)
            } else {
                AppRepo.updateReadStyle(styleEdit)
            }
        }
        // With apply, AppConf reloads the active style before the event is posted, so listeners
        // see the new configuration; the delete flag is passed along in the event.
        if (apply) {
            AppConf.loadReadStyle()
            RxBus2.post(RxBus2Tags.UpdateReaderReadStyle(styleEdit!!, delete))
        }
        // Every path that gets past the name and author check closes the screen.
        finish()
    }

    private fun updateColor() {
        layout.setTextColor(Color.parseColor(styleEdit?.textColor))
        layout.setReadTextColor(Color.parseColor(styleEdit?.readTextColor))
        layout.setMenuPageColor(Color.parseColor(styleEdit?.menuPageColor))
        layout.setMenuTextColor(Color.parseColor(styleEdit?.menuTextColor))
        // A missing hint colour falls back to #555555. The back icon is tinted with the menu text
        // colour so it stays readable on the menu background.
        layout.setMenuHintColor(Color.parseColor(styleEdit?.menuHintColor ?: "#555555"))
        layout.toolbar.navigationIcon = getDrawableTint(R.drawable.ic_nav_back, Color.parseColor(styleEdit?.menuTextColor))
        layout.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun updatePage() {
        // Stored image bytes take priority over pageColor for the background preview.
        if (styleEdit?.pageBytes != null) {
            Glide.with(this)
                .load(styleEdit?.pageBytes)
                .into(layout.bgImg)
        } else {
            Glide.with(this)
                .load(ColorDrawable(Color.parseColor(styleEdit?.pageColor)))
                .into(layout.bgImg)
        }
    }

    private fun updatePageImage(uri: Uri?) {
        try {
            val path = FileUtils.getPath(this, uri)
            val dm = resources.displayMetrics
            // The picked image is decoded at a sample size fitted to the screen's pixel size, then
            // stored as bytes together with a colour taken from it. The bitmap is recycled only
            // after both have been read.
            val bitmap = BitmapUtil.getFitSampleBitmap(path, dm.widthPixels, dm.heightPixels)
            styleEdit?.pageBytes = BitmapUtil.readBitmap(bitmap)
            styleEdit?.pageColor = getBitmapColor(bitmap)?.let { ColorUtil.getHexStringClr(it) }
            bitmap?.recycle()
            updatePage()
            updateToolbarMenu()
        } catch (e: Exception) {
            toast(e.message)
        }
    }

    private fun updateToolbarMenu() {
        // Restore and clear both replace the working style with a fresh deep copy of the baseline
        // and repaint everything, which also works out these buttons again.
        val resetAction = View.OnClickListener {
            styleEdit = styleCopy!!.copy(true)
            updateColor()
            updatePage()
            updateToolbarMenu()
        }
        // Deletion is confirmed first; the message warns only when the style is the one currently
        // in use, and confirming calls saveStyle(true, true).
        val deleteAction = View.OnClickListener {
            val title = String.format("删除自定义主题「%s」?", styleEdit?.name)
            val message = if (styleCopy?.rid == AppConf.readStyleIdCurr) {
                "当前自定义主题正在使用中，删除后将使用默认的第一项主题。"
            } else {
                ""
            }
            DlgUtil.showConfirm(this, title, message, "点错了～", "删除", {
                saveStyle(true, true)
            }, null, null, true)
        }
        // isUnsaved marks an unsaved style and unchanged marks no change from the baseline. A
        // stored style offers delete when unchanged and restore when changed. A new style offers
        // clear when changed; otherwise the button is hidden and its listener is removed.
        val isUnsaved = styleEdit?.rid == 0L
        val unchanged = styleEdit!!.compareTo(styleCopy!!) == 0
        // Save appears only when the working style's content differs from the baseline.
        layout.menuSave.visibility = if (unchanged) View.GONE else View.VISIBLE
        layout.menuDelete.visibility = if (unchanged && isUnsaved) View.GONE else View.VISIBLE
        if (styleEdit!!.rid != 0L) {
            if (unchanged) {
                layout.menuDelete.text = "删除"
                layout.menuDelete.setOnClickListener(deleteAction)
            } else {
                layout.menuDelete.text = "恢复"
                layout.menuDelete.setOnClickListener(resetAction)
            }
        } else {
            if (unchanged) {
                layout.menuDelete.setOnClickListener(null)
            } else {
                layout.menuDelete.text = "清除"
                layout.menuDelete.setOnClickListener(resetAction)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // -2 is the fallback when no "rid" extra is given, so any other value is treated as the id
        // of a stored style to edit.
        val rid = intent.getLongExtra("rid", -2)
        if (rid != -2L) {
            styleCopy = AppRepo.getReadStyleById(rid)
            styleEdit = styleCopy?.copy(true)
        } else {
            // A new style gets its index from the stored count plus 1024; for example, 3 stored
            // styles give index 1027.
            styleEdit = ReadStyle().apply {
                index = AppRepo.countReadStyle() + 1024
            }
            styleEdit?.name = "自定义"
            styleEdit?.author = "佚名"
            styleEdit?.mode = ReadStyleMode.Custom
            styleEdit?.pageBytes = null
            styleEdit?.pageName = ""
            styleEdit?.pageColor = "#E1D6BD"
            styleEdit?.textColor = "#514B0A"
            styleEdit?.readTextColor = "#DAA520"
            styleEdit?.menuPageColor = "#faebd7"
            styleEdit?.menuTextColor = "#555555"
            styleEdit?.menuHighColor = "#111111"
            styleEdit?.menuHintColor = "#f8eee1"
            styleEdit?.statusFontDark = true
            // The baseline is copied only after all defaults are set, so a fresh style starts out
            // unchanged and shows save only after an edit.
            styleCopy = styleEdit?.copy(true)
        }
        // The styles are prepared before super.onCreate, and the name and author fields are filled
        // only after it; null values fall back to the default name and author.
        super.onCreate(savedInstanceState)
        layout.styleName.setText(styleEdit?.name ?: "自定义")
        layout.styleAuthor.setText(styleEdit?.author ?: "佚名")
    }

    /**
     * 101 is a request code for startActivityForResult, while 201 to 205 are colour dialog ids
     * that onColorSelected routes to fields.
     */
    companion object {
        private const val SELECT_PAGE_IMAGE = 101 // 选择用作页面背景的图片
        private const val SELECT_PAGE_COLOR = 201
        private const val SELECT_TEXT_COLOR = 202
        private const val SELECT_READ_TEXT_COLOR = 203
        private const val SELECT_MENU_PAGE_COLOR = 204
        private const val SELECT_MENU_TEXT_COLOR = 205
    }
}

/** A copy of the style; with [deep], its page image bytes are copied too. */
private fun ReadStyle.copy(deep: Boolean): ReadStyle =
    copy(pageBytes = if (deep) pageBytes?.copyOf() else pageBytes)

/** 0 when both styles have the same content (page image compared by its bytes). */
private operator fun ReadStyle.compareTo(other: ReadStyle): Int {
    // The other fields are compared with pageBytes set to null on both copies, and the bytes are
    // compared by content: both null count as equal, one null and one non-null do not. The result
    // is only 0 or 1, so it serves as an equality test, not an ordering.
    val same = copy(pageBytes = null) == other.copy(pageBytes = null) &&
            (pageBytes?.contentEquals(other.pageBytes) ?: (other.pageBytes == null))
    return if (same) 0 else 1
}
