/*
 * Binds SourceRefer entries into source_list_item rows. On every row the finder and edit controls
 * are hidden, the checkbox shows the name and the enable flag, and the refer_master marker appears
 * only on the row whose url equals referMaster. Clicks on the checkbox, top and marker views are
 * registered as child clicks for the adapter's listener to handle.
 */
package com.rendalin.miiread.ui.adps.source

import android.app.Activity
import android.widget.CheckBox
import androidx.core.widget.CompoundButtonCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.adps.AliveBaseQuickAdapter
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.source.SourceRefer

class SourceListReferAdapter(
    data: List<SourceRefer>?,
    activity: Activity,
    var referMaster: String? = null
) :
    AliveBaseQuickAdapter<SourceRefer>(R.layout.source_list_item, data, activity) {

    init {
        addChildClickViewIds(R.id.source_check, R.id.source_top, R.id.refer_master)
    }

    override fun convert(holder: BaseViewHolder, item: SourceRefer) {
        if (!isAlive) return
        // Each divider needs the global setting and a row that isn't last. With three items, only
        // rows 0 and 1 get one.
        holder.setVisible(
            R.id.divider,
            AppConf.listDividerEnable && holder.layoutPosition != data.lastIndex
        )
        holder.setGone(R.id.finder_text, true)
        holder.setGone(R.id.finder_switch, true)
        holder.setGone(R.id.source_edit, true)
        // The marker is hidden unless the url matches. When referMaster is null, it is hidden on
        // every item with a non-null url.
        holder.setGone(R.id.refer_master, referMaster != item.url)
        val checkBox = holder.getView<CheckBox>(R.id.source_check)
        checkBox.text = item.name
        CompoundButtonCompat.setButtonTintList(
            checkBox, UIDrawableUtil.getCheckBoxBg(context)
        )
        // The checkbox has no listener here; toggling reaches the caller through the child click
        // registered in init.
        checkBox.isChecked = item.enable
    }
}
