/*
 * Keeps its own copy of the NetDisk list from setData and derives each row's state from the entry
 * alone: signed in when accessKey is non-empty, and a known type when NetDiskType.serverOf finds
 * one for server. Binding picks the logo, both text lines and the visibility of the enabled mark
 * and edit button from those two facts. The caller resolves any reported position with getItem.
 * Every bind re-sets all of the row's views, so a recycled row keeps nothing from an earlier
 * entry.
 */
package com.rendalin.miiread.ui.adps.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalin.miiread.R
import com.briletec.bookread.data.FileHelp
import com.briletec.bookread.data.model.NetDisk
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libnetdisk.model.NetDiskType

/**
 * The saved net-disk accounts. A row with an access key shows its account (and its space when the
 * service reported it), marks the enabled
 * disk and offers an edit button (reported through onChildClick); a row without one is a sign-in
 * row for its type, or, with no known type, the row that adds an account. Taps go to onClick,
 * long presses to onLongClick.
 */
class NetDiskListAdapter(private val context: Context) : RecyclerView.Adapter<NetDiskListAdapter.Holder>() {
    private val items = mutableListOf<NetDisk>()
    private var listener: OnItemClickListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.logo)
        val name: TextView = view.findViewById(R.id.name)
        val account: TextView = view.findViewById(R.id.account)
        val status: TextView = view.findViewById(R.id.status)
        val edit: ImageView = view.findViewById(R.id.edit)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setData(list: List<NetDisk>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): NetDisk = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_net_disk, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Null when server names no known type; together with signedIn this decides every branch
        // below.
        val type = NetDiskType.serverOf(item.server)
        val signedIn = !item.accessKey.isNullOrEmpty()
        // For example, an entry with an access key and an avatarUrl loads the avatar cropped to a
        // circle, one with no access key and a null server shows ic_add, and one with a non-null
        // server but no known type shows ic_net_disk_using.
        if (signedIn && !item.avatarUrl.isNullOrEmpty()) {
            Glide.with(holder.logo).load(item.avatarUrl)
                .apply(RequestOptions().circleCrop())
                .into(holder.logo)
        } else {
            // Clearing first cancels any avatar load still pending for this recycled view, so that
            // load cannot overwrite the icon set next.
            Glide.with(holder.logo).clear(holder.logo)
            holder.logo.setImageResource(type?.logoRes ?: if (item.server == null) R.drawable.ic_add else R.drawable.ic_net_disk_using)
        }
        when {
            signedIn -> {
                // The name falls back from the saved name to the type label, then to the raw
                // server string.
                holder.name.text = item.name ?: type?.label ?: item.server
                // an account that reported its space (the Baidu pan) shows it beside the name
                holder.account.text = if (item.capacityTotal > 0) context.getString(R.string.net_disk_account_capacity,
                    item.accessKey, FileHelp.getFileSize(item.capacityUsed), FileHelp.getFileSize(item.capacityTotal))
                else item.accessKey
            }
            type != null -> {
                holder.name.text = item.name ?: type.label
                holder.account.setText(R.string.net_disk_login_tip)
            }
            else -> {
                holder.name.setText(R.string.net_disk_add_account)
                holder.account.setText(R.string.net_disk_add_account_tip)
            }
        }
        // The mark shows only when the row is both signed in and enabled.
        holder.status.visibility = if (signedIn && item.enable) View.VISIBLE else View.GONE
        holder.status.setText(R.string.net_disk_enabled_mark)
        holder.edit.visibility = if (signedIn) View.VISIBLE else View.GONE
        holder.edit.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.onChildClick(v, pos)
        }
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.onClick(v, pos)
        }
        // The long press counts as handled only when a listener exists and returns true; otherwise
        // it passes on.
        holder.itemView.setOnLongClickListener { v ->
            val pos = holder.bindingAdapterPosition
            pos != RecyclerView.NO_POSITION && listener?.onLongClick(v, pos) == true
        }
    }
}
