package com.rendalin.miiread.ui.dlgs

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.widget.dlg.view.NormalView
import com.briletec.libapputil.ScreenUtil

/**
 * One small dialog per screen, over [activity]: a loading box or an input box. Showing one
 * replaces the dialog shown before; [dismiss] closes it (and is safe when none is shown).
 */
class DlgNormalHolder(private val activity: Activity) {

    private var dialog: AlertDialog? = null

    /** A loading mark with [msg] (the layout's own text when null or empty); not cancelable by touch. */
    fun showLoading(msg: String?) {
        val view = NormalView(activity)
        view.showLoading(msg)
        show(AlertDialog.Builder(activity).setView(view).setCancelable(false).create().apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        })
    }

    /**
     * Asks for one line of text under [title], prefilled with [default], offering [suggestions]
     * as the user types; the text goes to [onInput] when the user confirms.
     */
    fun showInputBox(title: String?, default: String?, suggestions: Array<String>, onInput: (String) -> Unit) {
        val input = AutoCompleteTextView(activity).apply {
            setSingleLine()
            threshold = 1
            setAdapter(ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, suggestions))
            if (!default.isNullOrEmpty()) {
                setText(default)
                setSelection(default.length)
            }
        }
        val padding = ScreenUtil.dp2px(20)
        val container = FrameLayout(activity).apply {
            setPadding(padding, padding / 2, padding, 0)
            addView(input)
        }
        show(AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(container)
            .setNegativeButton(R.string.btn_cancel, null)
            .setPositiveButton(R.string.btn_ok) { _, _ -> onInput(input.text.toString()) }
            .create())
    }

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }

    private fun show(newDialog: AlertDialog) {
        dismiss()
        if (activity.isFinishing) return
        dialog = newDialog
        newDialog.show()
    }
}
