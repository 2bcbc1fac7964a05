/*
 * Holds its own copy of the NetDiskType list given to setData and binds each entry into an
 * item_net_disk_add row, and the caller maps a reported position back through getItem. setData
 * replaces the whole copy and redraws every row. Rows read the listener field only when tapped, so
 * a listener set before or after setData serves every later tap.
 */
package com.rendalin.miiread.ui.adps.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalin.miiread.R
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libnetdisk.model.NetDiskType

/** The net-disk types offered when adding an account: logo and name; a tap reports the position. */
class NetDiskAddAdapter(private val context: Context) : RecyclerView.Adapter<NetDiskAddAdapter.Holder>() {
    private val items = mutableListOf<NetDiskType>()
    private var listener: OnItemClickListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.logo)
        val name: TextView = view.findViewById(R.id.name)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setData(list: List<NetDiskType>) {
        // The caller's list is copied rather than kept, so later changes to it reach the adapter
        // only through another setData call.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): NetDiskType = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_net_disk_add, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val type = items[position]
        holder.logo.setImageResource(type.logoRes)
        holder.name.text = type.label
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            // The position is read at tap time rather than captured at bind, so it stays right
            // after rows move; NO_POSITION means the row is leaving the list, and the tap is
            // dropped.
            if (pos != RecyclerView.NO_POSITION) listener?.onClick(v, pos)
        }
    }
}
