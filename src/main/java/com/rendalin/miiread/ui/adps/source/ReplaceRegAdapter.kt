/*
 * Shows an editable list of SourceFilter rules in a RecyclerView, each row a checkbox for the
 * rule's enable flag plus edit and delete icons. dataList is the only backing store, and its order
 * is the row order. Every change (toggle, drag reorder, delete) is made in dataList and then
 * reported back to SourceFilterAct through saveDataS, upDateSelectAll, editReplaceRule or delData.
 * resetDataS replaces the whole list.
 */
package com.rendalin.miiread.ui.adps.source

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.ItemTouchCallback
import com.rendalin.miiread.ui.view.source.SourceFilterAct
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.source.SourceFilter
import java.util.Collections

class ReplaceRegAdapter(private val activity: SourceFilterAct) :
    RecyclerView.Adapter<ReplaceRegAdapter.MyViewHolder>() {

    val dataList = mutableListOf<SourceFilter>()

    /**
     * Meant to be handed to an ItemTouchCallback; swiping is ignored, so only drag reordering
     * changes the list.
     */
    val itemTouchCallbackListener: ItemTouchCallback.OnItemTouchCallbackListener =
        object : ItemTouchCallback.OnItemTouchCallbackListener {

            override fun onSwiped(adapterPosition: Int) {

            }

            // Collections.swap exchanges just the two entries without shifting the ones between
            // them, so dragging row 0 onto row 1 turns [A, B] into [B, A]. Both rows are then
            // rebound because their click listeners captured the old positions. The new order is
            // then saved.
            override fun onMove(srcPosition: Int, targetPosition: Int): Boolean {
                Collections.swap(dataList, srcPosition, targetPosition)
                notifyItemMoved(srcPosition, targetPosition)
                notifyItemChanged(srcPosition)
                notifyItemChanged(targetPosition)
                activity.saveDataS()
                return true
            }

        }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: AppCompatCheckBox = itemView.findViewById(R.id.cb_replace_rule)
        var editView: ImageView = itemView.findViewById(R.id.iv_edit)
        var delView: ImageView = itemView.findViewById(R.id.iv_del)
    }

    /**
     * selectS must not be null, because the !! throws on null. The activity's select-all state is
     * refreshed after the new contents are shown.
     */
    fun resetDataS(selectS: List<SourceFilter>?) {
        dataList.clear()
        dataList.addAll(selectS!!)
        notifyDataSetChanged()
        activity.upDateSelectAll()
    }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.checkBox.text = dataList[position].name
        holder.checkBox.isChecked = dataList[position].enable
        CompoundButtonCompat.setButtonTintList(
            holder.checkBox,
            UIDrawableUtil.getCheckBoxBg(activity)
        )
        // By the time this runs, the click has already toggled the checkbox, so its new state is
        // copied into the rule before saving.
        holder.checkBox.setOnClickListener {
            dataList[position].enable = holder.checkBox.isChecked
            activity.upDateSelectAll()
            activity.saveDataS()
        }
        holder.editView.setOnClickListener {
            activity.editReplaceRule(dataList[position])
        }
        // The activity is given the rule first, before it leaves dataList. The full refresh
        // afterwards rebinds every row, so listeners that captured a later position point at the
        // shifted items again.
        holder.delView.setOnClickListener {
            activity.delData(dataList[position])
            dataList.removeAt(position)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_replace_rule, parent, false)
        )
    }
}
