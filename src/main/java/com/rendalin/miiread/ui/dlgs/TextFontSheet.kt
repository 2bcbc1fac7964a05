/*
 * Shows a bottom sheet that lists the system font followed by every file in AppConf.fontFiles,
 * each row drawn in its own typeface with a radio button. onCreateView builds the list, finds the
 * entry matching the stored AppConf.fontPath and passes it to the adapter as the checked item.
 * Tapping a row writes that font's path back to AppConf.fontPath, reports the row position to the
 * submit listener and dismisses the sheet. The useReadStyle flag is read in onCreateView and on
 * every row bind.
 */
package com.rendalin.miiread.ui.dlgs

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.TextFontSheetBinding
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.libapparch.ui.SheetEx
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.ui.OnSubmitListener
import java.io.File

class TextFontSheet : SheetEx() {

    companion object {
        fun newInstance(): TextFontSheet {
            return TextFontSheet()
        }
    }

    /**
     * When true, the sheet and its rows take menu colours from AppConf instead of skin colours.
     */
    private var useReadStyle: Boolean = false
    private var onSubmitListener: OnSubmitListener? = null

    @BindLayout(R.layout.text_font_sheet)
    private lateinit var layout: TextFontSheetBinding

    /**
     * Cancel dismisses the sheet; more_text only opens an informational confirm dialog and adds no
     * font.
     */
    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.cancel -> {
                    dismiss()
                }

                R.id.more_text -> {
                    DlgUtil.showConfirm(
                        requireActivity(),
                        R.string.add_fonts,
                        R.string.add_font_tip,
                        R.string.btn_cancel,
                        R.string.btn_know_it,
                        cancelEnableByTouch = true
                    )
                }
            }
        }
    }

    /**
     * With read style off, the drawable background set in onCreateView stays in place.
     */
    private fun menuThemeUpdate() {
        if (!useReadStyle) {
            return
        }

        val textColor = AppConf.menuTextColor
        val pageColor = AppConf.menuPageColor
        val hintColor = AppConf.menuHintColor

        // Replaces the bottom-sheet drawable set in onCreateView with a flat colour.
        layout.container.setBackgroundColor(pageColor)
        layout.title.setTextColor(textColor)
        layout.moreText.setTextColor(textColor)
        layout.cancel.setTextColor(textColor)
        layout.divider.setBackgroundColor(hintColor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        layout.viewEvent = viewEvent
        layout.lifecycleOwner = this
        layout.container.background = UIDrawableUtil.getBottomSheetBg(context)
        layout.title.visibility = View.VISIBLE
        layout.title.text = "字体"
        layout.moreText.visibility = View.VISIBLE
        layout.moreText.text = "添加"

        // The leading null entry stands for the system font
        data.add(null)
        data.addAll(AppConf.fontFiles ?: listOf())

        // Passing the path through File makes it comparable with each font file's absolutePath. A
        // null path, or one matching no file, leaves selectedItem null, which equals the leading
        // null entry, so the system font shows as checked.
        val selectedPath = AppConf.fontPath
            ?.let { File(it) }
            ?.absolutePath
        var selectedItem: File? = null
        if (selectedPath.isNullOrEmpty().not()) {
            selectedItem = AppConf.fontFiles?.firstOrNull { it.absolutePath == selectedPath }
        }
        adapter = MyAdapter(
            R.layout.select_sheet_item,
            data,
            selectedItem
        )
        layout.recyclerView.adapter = adapter
        layout.recyclerView.layoutManager = LinearLayoutManager(context)

        menuThemeUpdate()
        return view
    }

    private val data = mutableListOf<File?>()
    private var adapter: MyAdapter? = null

    fun setOnSubmitListener(listener: OnSubmitListener): TextFontSheet {
        this.onSubmitListener = listener
        return this
    }

    fun useReadStyle(use: Boolean): TextFontSheet {
        this.useReadStyle = use
        return this
    }


    inner class MyAdapter(
        layoutId: Int,
        data: MutableList<File?>,
        var selectedValue: File? = null
    ) : BaseQuickAdapter<File?, BaseViewHolder>(layoutId, data) {

        /**
         * Updated on click, but convert decides the checked state from selectedValue only.
         */
        var selectedPosition = 0

        init {
            setOnItemClickListener { adapter, view, position ->
                AppConf.fontPath = data[position]?.absolutePath
                selectedValue = data[position]
                selectedPosition = position
                onSubmitListener?.onSubmit(position)
                dismiss()
                notifyDataSetChanged()
            }
        }

        override fun convert(holder: BaseViewHolder, item: File?) {
            val textView = holder.getView<AppCompatRadioButton>(R.id.name)
            // The label is the file name up to its first dot, so "My.Font.ttf" shows as "My". The
            // null entry shows the fixed system-font label.
            textView.text = item?.name?.substringBefore(".") ?: "跟随系统"
            textView.isChecked = selectedValue == item
            val selected = selectedValue == item
            // setTextAppearance(int) needs API 23, but this test is strict, so it runs only on API
            // 24 and above.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                textView.setTextAppearance(
                    if (selected) R.style.Select_Selected else R.style.Select_Normal
                )
            }
            val colorName = if (selected) "text_default" else "text_secondary"
            val color = SkinMgr.getColor(requireContext(), colorName)
            // In read style, the selected row uses menuHighColor and the others use menuTextColor.
            // Otherwise the skin colour chosen above is used.
            textView.setTextColor(
                if (useReadStyle) {
                    if (selected) {
                        AppConf.menuHighColor
                    } else {
                        AppConf.menuTextColor
                    }
                } else {
                    color
                }
            )

            val typeface = if (item == null) {
                Typeface.DEFAULT
            } else {
                // The font file is loaded again from disk on every bind, falling back to the
                // default typeface on null.
                Typeface.createFromFile(item) ?: Typeface.DEFAULT
            }
            textView.typeface = typeface

            if (useReadStyle) {
                holder.getView<View>(R.id.divider).setBackgroundColor(AppConf.menuHintColor)
            }

            // Hides the divider under the last row. For example, with three font files the system
            // entry makes lastIndex 3.
            holder.setGone(R.id.divider, holder.layoutPosition == data.lastIndex)
        }
    }

}
