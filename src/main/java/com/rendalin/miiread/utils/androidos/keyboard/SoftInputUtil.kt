package com.rendalin.miiread.utils.androidos.keyboard

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/** The soft keyboard and the text-selection menus of inputs and selectable texts. */
object SoftInputUtil {

    /** Hides the soft keyboard shown for [view]'s window; nothing happens for a null view. */
    @JvmStatic
    fun hideIMM(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the soft keyboard for [view] after giving it focus. */
    @JvmStatic
    fun showIMM(view: View?) {
        view ?: return
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The insert menu of an input (the paste bubble) keeps only copy, cut, paste and select all. */
    @JvmStatic
    fun setPopInsertCustomAction(et: EditText) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            et.customInsertionActionModeCallback = TextEditCallback
    }

    /** The selection menu of [tv] keeps only copy, cut, paste and select all. */
    @JvmStatic
    fun setPopSelectCustomAction(tv: TextView) {
        tv.customSelectionActionModeCallback = TextEditCallback
    }

    /**
     * The selection menu of [tv] gets a "replace" entry: it hands the selected text to [callback]
     * as a message whose obj is the text (what = the start of the selection).
     */
    @JvmStatic
    fun setPopSelect2ReplaceCustomAction(tv: TextView, callback: Handler.Callback?) {
        tv.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                menu.add(Menu.NONE, MENU_REPLACE, 0, android.R.string.copy).setTitle(REPLACE_TITLE)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                if (item.itemId != MENU_REPLACE) return false
                val start = tv.selectionStart.coerceAtLeast(0)
                val end = tv.selectionEnd.coerceAtLeast(start)
                val selected = tv.text?.subSequence(start, end)?.toString() ?: ""
                callback?.handleMessage(Message.obtain().apply { what = start; obj = selected })
                mode.finish()
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode) {}
        }
    }

    private const val MENU_REPLACE = 0x7f0f0001
    private const val REPLACE_TITLE = "替换"

    private val KEEP = intArrayOf(android.R.id.copy, android.R.id.cut, android.R.id.paste, android.R.id.selectAll)

    private object TextEditCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            var changed = false
            for (i in menu.size() - 1 downTo 0) {
                val item = menu.getItem(i)
                if (item.itemId !in KEEP) {
                    menu.removeItem(item.itemId)
                    changed = true
                }
            }
            return changed
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode) {}
    }
}
