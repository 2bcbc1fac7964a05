/*
 * Styles an AppCompat SearchView to match the current skin by clearing its default backgrounds,
 * shrinking the text, hiding the go button and tinting the cursor, background, text, hint and
 * close icon. Each colour first asks SkinMgr.getSkinResourceID whether the skin has its own entry;
 * a result of 0 makes the code use a colour taken from the toolbar colours instead. The child
 * views are found by ID inside the given SearchView, so init must run once its layout has been
 * inflated.
 */
package com.rendalin.miiread.ui.view.helper

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.graphics.drawable.DrawableCompat
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.extra.skin.SkinType
import com.rendalin.miiread.utils.ui.ColorUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.libapputil.ScreenUtil

/**
 * Holds no state: each init call reads the skin colours from SkinMgr when it runs, so calling it
 * again reapplies whatever the skin holds at that time.
 */
object SearchViewHelper {

    fun init(context: Context, searchView: SearchView) {
        searchView.isSubmitButtonEnabled = true
        // Only the text field lookup is nullable and guarded with ?.; the plate, submit area,
        // frame, close and go views are used directly, so a layout without those IDs fails at
        // those calls.
        val autoComplete = searchView.findViewById<AutoCompleteTextView?>(R.id.search_src_text)
        val plate = searchView.findViewById<View>(R.id.search_plate)
        // Clearing the plate and submit area backgrounds leaves the rounded drawable set on the
        // SearchView itself as the only visible background.
        plate.background = null
        searchView.findViewById<View>(R.id.submit_area).background = null
        autoComplete?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.5f)
        autoComplete?.setPadding(0, 0, 0, 0)
        val txCursorClr =
            if (SkinMgr.getSkinResourceID(
                    SkinType.Color.value,
                    SkinMgr.ResourcesName.searchview_txt_clr
                ) == 0
            )
                SkinMgr.getColor(context, SkinMgr.ResourcesName.searchview_txt_clr)
            else
                SkinMgr.getColor(context, SkinMgr.ResourcesName.toolbar_widget)
        // The textCursorDrawable getter only exists from API 29, so older devices keep the default
        // cursor colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            autoComplete?.textCursorDrawable?.let {
                DrawableCompat.setTint(it, txCursorClr)
            }
        }

        val searchFrame = searchView.findViewById<LinearLayout>(R.id.search_edit_frame)
        val searchClose = searchView.findViewById<ImageView>(R.id.search_close_btn)
        val searchGo = searchView.findViewById<ImageView>(R.id.search_go_btn)
        searchGo.visibility = View.GONE
        val params = searchFrame.layoutParams as LinearLayout.LayoutParams
        searchFrame.layoutParams = params
        // Padding is removed from both icons so they sit tight against the text field.
        searchClose.setPadding(0, 0, 0, 0)
        searchGo.setPadding(0, 0, 0, 0)
        // A resource ID of 0 means the skin has no entry, so the colour is the toolbar colour with
        // 14% of the widget colour blended in, a shade off the bar that keeps the text readable.
        val bgClr =
            if (SkinMgr.getSkinResourceID(
                    SkinType.Color.value,
                    SkinMgr.ResourcesName.searchview_bg_clr
                ) == 0
            )
                ColorUtil.blendColors(
                    SkinMgr.getColor(
                        context,
                        SkinMgr.ResourcesName.toolbar_bg
                    ),
                    SkinMgr.getColor(
                        context,
                        SkinMgr.ResourcesName.toolbar_widget
                    ),
                    0.86f
                )
            else
                SkinMgr.getColor(
                    context,
                    SkinMgr.ResourcesName.searchview_bg_clr
                )
        // The background is a rounded rectangle filled with bgClr, with 6dp converted to pixels by
        // ScreenUtil before it is passed in.
        searchView.background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
            0, ScreenUtil.dp2px(6f), 0, bgClr
        )
        // If the skin defines searchview_txt_clr, that colour is used; otherwise the text takes
        // the toolbar widget colour, so it matches the toolbar icons.
        val searchTextClr =
            if (SkinMgr.getSkinResourceID(
                    SkinType.Color.value,
                    SkinMgr.ResourcesName.searchview_txt_clr
                ) == 0
            )
                SkinMgr.getColor(context, SkinMgr.ResourcesName.toolbar_widget)
            else
                SkinMgr.getColor(context, SkinMgr.ResourcesName.searchview_txt_clr)
        // Without a skin hint colour, a quarter of a faint fixed grey is blended into the toolbar
        // widget colour, so the hint reads lighter than the text.
        autoComplete?.setHintTextColor(
            if (SkinMgr.getSkinResourceID(
                    SkinType.Color.value,
                    SkinMgr.ResourcesName.searchview_txt_hint_clr
                ) == 0
            )
                ColorUtil.blendColors(
                    0x12dddddd, SkinMgr.getColor(
                        context,
                        SkinMgr.ResourcesName.toolbar_widget
                    ), 0.25f
                )
            else
                SkinMgr.getColor(
                    context,
                    SkinMgr.ResourcesName.searchview_txt_hint_clr
                )

        )
        // The same searchTextClr also tints the close icon below, so the text and the icon change
        // colour together.
        autoComplete?.setTextColor(searchTextClr)
        // imageTintList is only available from API 21, so on older versions the close icon keeps
        // its own colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            searchClose.imageTintList = ColorStateList.valueOf(searchTextClr)
        }
    }

}
