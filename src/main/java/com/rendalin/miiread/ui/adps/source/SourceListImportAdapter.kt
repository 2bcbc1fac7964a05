/*
 * Renders SourceMbs entries as source_list_item rows, each with an enable checkbox, an optional
 * finder switch and a pin button, tinted through UIDrawableUtil from a weakly held Activity.
 * Clicks on the checkbox, pin, edit and finder-switch views go through the base adapter's
 * child-click handling, registered at construction. selectData reads back which sources are
 * enabled, and sortMode decides whether the pin button appears.
 */
package com.rendalin.miiread.ui.adps.source

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.CheckBox

import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.CompoundButtonCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.SourceSortMode
import com.briletec.bookread.data.model.source.SourceMbs

import java.lang.ref.WeakReference

class SourceListImportAdapter(
    data: MutableList<SourceMbs>?,
    activity: Activity
) : BaseQuickAdapter<SourceMbs, BaseViewHolder>(R.layout.source_list_item, data) {

    /**
     * Held weakly so the adapter does not keep the Activity reachable. Each tint lookup reads it
     * again.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Evaluated once, on the first bind, and cached. Later binds reuse that first result.
     */
    private val activityAlive: Boolean by lazy {
        val activity = activityRef.get()
        activity != null && !activity.isFinishing && !activity.isDestroyed
    }
    internal var sortMode: SourceSortMode

    init {
        addChildClickViewIds(
            R.id.source_check,
            R.id.source_top,
            R.id.source_edit,
            R.id.finder_switch
        )
        sortMode = SourceSortMode.Manual
    }

    /**
     * Returns the enabled sources in list order, or an empty list when none are enabled.
     */
    fun selectData(): List<SourceMbs> {
        val selected: MutableList<SourceMbs> = ArrayList()
        for (mbs in data) {
            if (mbs.enable) {
                selected.add(mbs)
            }
        }
        return selected
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SourceMbs) {
        if (!activityAlive) {
            return
        }
        // The divider is hidden under the last row even when dividers are on. For example, with 5
        // items the row at position 4 has no divider.
        holder.setVisible(
            R.id.divider,
            AppConf.listDividerEnable && holder.layoutPosition != data.lastIndex
        )
        val checkBox = holder.getView<CheckBox>(R.id.source_check)
        if (item.bookSourceGroup.isNullOrEmpty()) {
            checkBox.text = item.bookSourceName
        } else {
            // The group is appended in parentheses. For example, name "A" in group "G" shows as "A
            // (G)".
            checkBox.text = item.bookSourceName + " (" + item.bookSourceGroup + ")"
        }
        CompoundButtonCompat.setButtonTintList(
            checkBox,
            UIDrawableUtil.getCheckBoxBg(activityRef.get())
        )
        checkBox.isChecked = item.enable

        // True when ruleFindUrl is non-empty and splitting it yields entries. Otherwise both
        // finder views are removed from the layout.
        val hasFinder = !item.ruleFindUrl.isNullOrEmpty() && !item.ruleFindUrl
            ?.split("(&&|\n)+")
            ?.takeIf { it.isNotEmpty() }
            .isNullOrEmpty()
        holder.setGone(R.id.finder_text, !hasFinder)
        holder.setGone(R.id.finder_switch, !hasFinder)
        if (hasFinder) {
            val finderSwitch = holder.getView<SwitchCompat>(
                R.id.finder_switch
            )
            DrawableCompat.setTintList(
                finderSwitch.trackDrawable,
                UIDrawableUtil.getSwitchTrackClrList(activityRef.get())
            )
            DrawableCompat.setTintList(
                finderSwitch.thumbDrawable,
                UIDrawableUtil.getSwitchThumbClrList(activityRef.get())
            )
            // The switch shows as on only for an enabled source whose finder is not turned off. It
            // cannot be toggled while the source is disabled.
            finderSwitch.isChecked = item.enable && !item.finderUnable
            finderSwitch.isEnabled = item.enable
        }
        // The pin button is removed when sortMode is Pinyin and shown for every other mode.
        holder.setGone(R.id.source_top, sortMode == SourceSortMode.Pinyin)
    }


}
