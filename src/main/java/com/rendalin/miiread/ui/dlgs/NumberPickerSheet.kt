package com.rendalin.miiread.ui.dlgs

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.NumberPickerSheetBinding
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.libapparch.ui.SheetEx
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.ui.OnSubmitListener
import java.lang.reflect.Field
import kotlin.math.max
import kotlin.math.min

/**
 * 数字选择弹窗
 *
 */
class NumberPickerSheet : SheetEx() {

    /**
     * Setters return the same instance, so callers can chain them after this call, and the stored
     * values are applied only when onCreateView builds the view.
     */
    companion object {
        fun newInstance(): NumberPickerSheet {
            return NumberPickerSheet()
        }
    }

    @BindLayout(R.layout.number_picker_sheet)
    private lateinit var layout: NumberPickerSheetBinding

    /**
     * Called after the sheet is dismissed: onCancel for the cancel button, onSubmit with the
     * chosen number for the submit button.
     */
    private var onSubmitListener: OnSubmitListener? = null

    /**
     * When both title and titleRes are set, the string wins over the resource id.
     */
    private var title: String? = null
    private var titleRes: Int? = null
    private var useReadStyle: Boolean = false

    /**
     * Defaults used when setValue is never called; the initial value is clamped into the range in
     * onCreateView.
     */
    private var value: Int = 10
    private var minValue: Int = 10
    private var maxValue: Int = 100

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            // Clicks from any other view are ignored; the sheet is dismissed before the listener
            // is notified.
            when (view?.id) {
                R.id.cancel -> {
                    dismiss()
                    onSubmitListener?.onCancel()
                }

                R.id.submit -> {
                    dismiss()
                    // Reads the picker's current value at click time, not the value field passed
                    // to setValue.
                    onSubmitListener?.onSubmit(layout.picker.value)
                }
            }
        }
    }

    private fun menuThemeUpdate() {
        // Outside reading style only the picker is recolored, using the theme text color when no
        // skin resources are loaded and the skin's popup text color otherwise; in reading style
        // every control is recolored from AppConf.
        if (!useReadStyle) {
            val textColor = if (SkinMgr.skinResources() == null) {
                ThemeUtil.resolveColor(requireContext(), R.attr.text_default)
            } else {
                SkinMgr.getColor(requireContext(), SkinMgr.ResourcesName.pop_text_default_clr)
            }
            setNumberPickerColor(layout.picker, textColor)
        } else {
            val textColor = AppConf.menuTextColor
            val pageColor = AppConf.menuPageColor
            val hintColor = AppConf.menuHintColor
            val highColor = AppConf.menuHighColor

            // A plain color here replaces the bottom sheet drawable set earlier in onCreateView.
            layout.container.setBackgroundColor(pageColor)
            layout.title.setTextColor(textColor)
            layout.cancel.setTextColor(textColor)
            layout.submit.setTextColor(highColor)
            layout.divider.setBackgroundColor(hintColor)
            setNumberPickerColor(layout.picker, textColor)
        }
    }

    // Sets the text color and, via reflection, the selection divider color
    private fun setNumberPickerColor(picker: NumberPicker, color: Int) {
        // NumberPicker.setTextColor exists only from API 29 (Q); older devices go through the
        // helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(color)
        } else {
            UIDrawableUtil.setNumberPickerTextColor(picker, color)
        }
        // If no field with this name exists, the loop ends without changing the divider; the break
        // stops after the first match, and the caught exceptions are printed rather than rethrown.
        val fields: Array<Field> = NumberPicker::class.java.declaredFields
        for (field in fields) {
            if (field.name == "mSelectionDivider") {
                field.isAccessible = true
                try {
                    field.set(picker, ColorDrawable(color))
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout binding is touched only after this superclass call, which supplies the
        // returned root view.
        val contentView = super.onCreateView(inflater, container, savedInstanceState)
        layout.lifecycleOwner = this
        layout.viewEvent = viewEvent

        layout.container.background =
            UIDrawableUtil.getBottomSheetBg(context)
        // The title is shown if either title form was set; with neither, it is hidden.
        layout.title.isVisible = title != null || titleRes != null
        layout.title.text = title ?: titleRes?.let { getString(it) }
        // Bounds are set before the value, and the value is clamped: with min 10 and max 100, a
        // value of 5 becomes 10 and 150 becomes 100.
        layout.picker.minValue = minValue
        layout.picker.maxValue = maxValue
        layout.picker.value =
            min(max(value, minValue), maxValue)

        // Runs last so the style colors override the defaults applied just above.
        menuThemeUpdate()
        return contentView
    }

    fun setOnSubmitListener(listener: OnSubmitListener): NumberPickerSheet {
        onSubmitListener = listener
        return this
    }

    fun setTitle(@StringRes title: Int): NumberPickerSheet {
        this.titleRes = title
        return this
    }

    fun setTitle(title: String?): NumberPickerSheet {
        this.title = title
        return this
    }

    /**
     * No checks are made here; range clamping happens only when the view is created.
     */
    fun setValue(value: Int, minValue: Int, maxValue: Int): NumberPickerSheet {
        this.value = value
        this.minValue = minValue
        this.maxValue = maxValue
        return this
    }

    /**
     * Like the other setters, this must be called before the view is created to have an effect.
     */
    fun useReadStyle(use: Boolean): NumberPickerSheet {
        this.useReadStyle = use
        return this
    }

}
