/*
 * A bottom sheet that shows a list of strings as radio rows, checks the row equal to the selected
 * value, and on a tap reports the position and the value to a submit listener and then closes.
 * Callers set it up through chained setters before it is shown. onCreateView reads the title,
 * items, selected value and style flag once to build the adapter. With the read style on, colors
 * come from the AppConf menu colors; otherwise item colors come from the skin manager.
 */
package com.rendalin.miiread.ui.dlgs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.SelectSheetBinding
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.libapparch.ui.SheetEx
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.ui.OnSubmitListener

class SelectSheet : SheetEx() {

    private var adapter: MyAdapter? = null

    @BindLayout(R.layout.select_sheet)
    private lateinit var layout: SelectSheetBinding
    private var onSubmitListener: OnSubmitListener? = null

    @StringRes
    private var titleRes: Int? = null
    private var title: String? = null
    /**
     * When true, menuThemeUpdate and convert replace the skin colors with the AppConf menu colors.
     */
    private var useReadStyle: Boolean = false

    /**
     * This list is passed to the adapter in onCreateView; addItem and addItems do not notify the
     * adapter, so items should be added before the view is created.
     */
    private val data = mutableListOf<String>()
    /**
     * Copied into the adapter when the view is created, so a later setSelectedValue call does not
     * reach an adapter that already exists.
     */
    private var selectedValue: String = ""
    private var mode: Mode = Mode.SingleSelect

    private val viewEvent: ViewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            // Only the cancel view is handled; clicks from any other view are ignored.
            when(view?.id) {
                R.id.cancel -> {
                    dismiss()
                }
            }
        }
    }


    private fun menuThemeUpdate() {
        // Without the read style, the background from getBottomSheetBg and the layout's own colors
        // stay in place.
        if (!useReadStyle) {
            return
        }
        val textColor = AppConf.menuTextColor
        val pageColor = AppConf.menuPageColor
        val hintColor = AppConf.menuHintColor
        layout.container.setBackgroundColor(pageColor)
        layout.title.setTextColor(textColor)
        layout.moreText.setTextColor(textColor)
        layout.cancel.setTextColor(textColor)
        layout.divider.setBackgroundColor(hintColor)
    }

    private fun reset() {
        data.clear()
        onSubmitListener = null
        mode = Mode.Default
        selectedValue = ""
        adapter = null
    }

    fun useReadStyle(use: Boolean): SelectSheet {
        this.useReadStyle = use
        return this
    }

    fun addItem(name: String): SelectSheet {
        data.add(name)
        return this
    }

    fun addItems(data: List<String>?): SelectSheet {

        // A null list leaves the current items alone; a non-null list replaces them instead of
        // appending, unlike addItem.
        if(data != null) {
            this.data.clear()
            this.data.addAll(data)
        }
        return this
    }

    enum class Mode {
        Default,
        SingleSelect,
        MultiSelect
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
        // The title is hidden only when neither a string nor a resource is set; the next line lets
        // the string win over the resource when both are set.
        layout.title.visibility = if(title == null && titleRes == null) View.GONE else View.VISIBLE
        layout.title.text = title ?: titleRes?.let { getString(it) }
        adapter = MyAdapter(R.layout.select_sheet_item, data, selectedValue)
        layout.recyclerView.adapter = adapter
        layout.recyclerView.layoutManager = LinearLayoutManager(context)
        menuThemeUpdate()
        return view
    }

    fun setMode(mode: Mode): SelectSheet {
        this.mode = mode
        return this
    }

    fun setTitle(@StringRes title: Int): SelectSheet {
        this.titleRes = title
        return this
    }
    fun setTitle(title: String?): SelectSheet {
        this.title = title
        return this
    }

    fun setOnSubmitListener(listener: OnSubmitListener): SelectSheet {
        this.onSubmitListener = listener
        return this
    }

    fun setSelectedValue(name: String?): SelectSheet {
        // Null is stored as an empty string.
        this.selectedValue = name ?: ""
        return this
    }


    inner class MyAdapter(
        layoutResId: Int,
        data: MutableList<String>,
        var selectedValue: String = "",
    ) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

        var selectedPosition: Int = 0
        init {
            // On a tap, the value and position are stored, both onSubmit overloads are called
            // (position first, then value), the sheet is dismissed, and the rows are redrawn.
            super.setOnItemClickListener { adapter, view, position ->
                this.selectedValue = data[position]
                this.selectedPosition = position

                onSubmitListener?.onSubmit(position)
                onSubmitListener?.onSubmit(selectedValue)

                dismiss()
                notifyDataSetChanged();
            }
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            val v = holder.getView<AppCompatRadioButton>(R.id.name)
            v.text = item
            // The checked state follows the value match in every mode. The selected styling only
            // applies in SingleSelect. For example, with items A and B, selected value B and
            // MultiSelect, B is checked but uses Select_Normal and the secondary color.
            v.isChecked = (this.selectedValue == item)
            val isSingleSelectMode =  selectedValue == item && mode == Mode.SingleSelect
            // The call only runs on API levels above M, so lower levels keep the row's default
            // text appearance.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                v.setTextAppearance(
                    if(isSingleSelectMode) R.style.Select_Selected else R.style.Select_Normal
                )
            }
            val skinClrShard = if(isSingleSelectMode) "text_default" else "text_secondary"
            v.setTextColor(
                if(useReadStyle) {
                    if(isSingleSelectMode) AppConf.menuHighColor else AppConf.menuTextColor
                } else {
                    SkinMgr.getColor(requireContext(), skinClrShard)
                }
            )

            if(useReadStyle) {
                holder.getView<View>(R.id.divider).setBackgroundColor(AppConf.menuHintColor)
            }

            // The divider is hidden on the last row: with three items, lastIndex is 2, so only the
            // row at position 2 has no divider.
            holder.setGone(R.id.divider, data.lastIndex == holder.layoutPosition)
        }

    }


    companion object {
        fun newInstance(): SelectSheet {
            return SelectSheet()
        }

    }
}
