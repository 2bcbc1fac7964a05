/*
 * Builds one row per AppStore by looking up its package in the PackageManager each time the row is
 * bound, so the icon and label are those of the installed app. Taps report the row's adapter
 * position to the listener. The colour setters only change fields, so they reach rows bound after
 * the call, while the listener is read at each tap.
 */
package com.briletec.libappwall.ui.adps

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libappwall.R
import com.briletec.libappwall.model.AppStore

/**
 * The installed app stores of the "rate us" sheet: each with its icon and label as the system
 * knows them (the config's name when it has one). A tap goes to the listener's onClick with the
 * position in [data].
 */
class AppStoreAdapter(private val context: Context, val data: List<AppStore>) :
    RecyclerView.Adapter<AppStoreAdapter.Holder>() {

    /**
     * Applied to the store name at bind only when non-zero, so 0 keeps the item layout's colour.
     */
    private var defaultColor: Int = 0

    private var summaryColor: Int = 0

    private var listener: OnItemClickListener? = null

    fun setTextDefaultColor(color: Int) {
        defaultColor = color
    }

    fun setTextSummaryColor(color: Int) {
        summaryColor = color
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.app_icon)
        val name: TextView = view.findViewById(R.id.app_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(context).inflate(R.layout.law_app_store_item, parent, false))
        holder.itemView.setOnClickListener {
            // The position is read at tap time because holders are reused; it is NO_POSITION while
            // the row is being removed or is not yet laid out.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) listener?.onClick(it, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val store = data[position]
        val pm = context.packageManager
        // When the package is not installed or pkg is null, the lookup fails, info becomes null,
        // the icon is cleared, and the name falls back to the config name alone.
        val info = try {
            pm.getApplicationInfo(store.pkg ?: "", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        holder.icon.setImageDrawable(info?.loadIcon(pm))
        // The config name wins, and the system label is used only when it is null.
        holder.name.text = store.name ?: info?.loadLabel(pm)
        if (defaultColor != 0) holder.name.setTextColor(defaultColor)
    }

    override fun getItemCount(): Int = data.size
}
