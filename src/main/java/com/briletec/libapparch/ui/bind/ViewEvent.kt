/*
 * Puts click, long-click, focus, checked, seek-bar and search-query callbacks behind one interface
 * with empty defaults, so a screen overrides only what it needs; LaaAppbarTextBindingImpl wraps it
 * for menuText clicks.
 */
package com.briletec.libapparch.ui.bind

import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.appcompat.widget.SearchView

/**
 * The one listener a screen hands to its bindings: every view event, each a no-op until the
 * screen overrides it.
 */
interface ViewEvent : View.OnClickListener, View.OnLongClickListener, View.OnFocusChangeListener,
    CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, SearchView.OnQueryTextListener {
    override fun onClick(v: View?) {}

    /**
     * Returning false reports the long press as unhandled, so the view's default long-press
     * handling still runs.
     */
    override fun onLongClick(v: View?): Boolean = false

    override fun onFocusChange(v: View?, hasFocus: Boolean) {}

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {}

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    /**
     * False lets SearchView perform its default submit action.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean = false
}
