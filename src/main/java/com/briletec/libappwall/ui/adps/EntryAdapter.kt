/*
 * Binds the entry apps' icons and names and routes their taps. Icons load through Glide from
 * AppWallMgr.buildUrl(code, icon), centre-cropped with no animation, and the downloaded source
 * data is cached on disk. A tap walks up the view tree to find an enclosing EntryView and hands it
 * the position in this adapter's list. Without one, the adapter starts AppInfoActivity itself.
 */
package com.briletec.libappwall.ui.adps

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.briletec.libappwall.AppWallMgr
import com.briletec.libappwall.R
import com.briletec.libappwall.model.AppInfo
import com.briletec.libappwall.ui.view.AppInfoActivity
import com.briletec.libappwall.ui.widget.EntryView

/**
 * The Mine-page entry's app icons with their names. [textSize] is in pixels and the colour of
 * [setTextColor] is applied at the next bind; 0 keeps the item layout's own.
 *
 * A tap goes to the enclosing EntryView's entry click listener (by default the app's detail
 * screen), or opens the detail screen when there is no EntryView.
 */
class EntryAdapter(private val context: Context, private val apps: List<AppInfo>) :
    RecyclerView.Adapter<EntryAdapter.Holder>() {

    /**
     * Negative values are ignored as well, since bind applies the size only when it is above 0.
     */
    var textSize: Float = 0f

    private var nameColor: Int = 0

    fun setTextColor(color: Int) {
        nameColor = color
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.app_icon)
        val name: TextView = view.findViewById(R.id.app_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(context).inflate(R.layout.law_entry_item, parent, false))
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) openInfo(it, position)
        }
        return holder
    }

    /**
     * The position passed on is an index into this adapter's apps, not into AppWallMgr.apps.
     */
    private fun openInfo(view: View, position: Int) {
        var parent = view.parent
        // Stops at the nearest EntryView ancestor or at the top of the hierarchy, where parent
        // becomes null.
        while (parent != null && parent !is EntryView) parent = parent.parent
        if (parent is EntryView) {
            parent.itemListener.onClick(view, position)
        } else {
            val app = apps[position]
            val intent = Intent(context, AppInfoActivity::class.java)
            // The app's index in AppWallMgr.apps, matched by data-class equality, so a copy with
            // the same fields is found. It is -1 when the app is not in that list.
            intent.putExtra("index", AppWallMgr.apps.indexOf(app))
            // Sent as a Parcelable, so the activity receives an equal copy.
            intent.putExtra("bean", app)
            context.startActivity(intent)
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = apps[position]
        Glide.with(holder.icon)
            .load(AppWallMgr.buildUrl(app.code, app.icon))
            .apply(RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop())
            .into(holder.icon)
        holder.name.text = app.name
        // Set in raw pixels, so the system font scale is not applied again.
        if (textSize > 0f) holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (nameColor != 0) holder.name.setTextColor(nameColor)
    }

    override fun getItemCount(): Int = apps.size
}
