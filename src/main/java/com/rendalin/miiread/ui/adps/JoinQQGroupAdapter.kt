package com.rendalin.miiread.ui.adps

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalin.miiread.R
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libapputil.ScreenUtil

/**
 * A plain list of one-line entries in a dialog (e.g. the QQ groups to join): row i shows
 * items[i] (or itemIds[i] when there is no label) and a tap reports position i to [listener];
 * [itemKeys] and [itemIds] stay with the caller, who maps the position back to them.
 */
class JoinQQGroupAdapter(
    private val context: Context,
    private val itemKeys: Array<String>?,
    private val itemIds: Array<String>?,
    private val listener: OnItemClickListener?,
    vararg items: String
) : RecyclerView.Adapter<JoinQQGroupAdapter.VHolder>() {

    private val labels: List<String> = if (items.isNotEmpty()) items.toList() else (itemIds?.toList() ?: emptyList())

    override fun getItemCount(): Int = labels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val padding = ScreenUtil.dp2px(16)
        val tv = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding * 3 / 4, padding, padding * 3 / 4)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(ThemeUtil.resolveColor(context, R.attr.text_default))
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            if (outValue.resourceId != 0) setBackgroundResource(outValue.resourceId)
        }
        return VHolder(tv)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        holder.textView.text = labels[position]
        holder.textView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.onClick(v, pos)
        }
        holder.textView.setOnLongClickListener { v ->
            val pos = holder.bindingAdapterPosition
            pos != RecyclerView.NO_POSITION && listener?.onLongClick(v, pos) == true
        }
    }

    class VHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
