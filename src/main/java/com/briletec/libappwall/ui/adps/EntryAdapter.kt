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
 * A tap opens the app's detail screen, through the enclosing EntryView when there is one.
 */
class EntryAdapter(private val context: Context, private val apps: List<AppInfo>) :
    RecyclerView.Adapter<EntryAdapter.Holder>() {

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
            if (position != RecyclerView.NO_POSITION) openInfo(it, apps[position])
        }
        return holder
    }

    private fun openInfo(view: View, app: AppInfo) {
        var parent = view.parent
        while (parent != null && parent !is EntryView) parent = parent.parent
        if (parent is EntryView) {
            parent.jump2InfoPage(app)
        } else {
            val intent = Intent(context, AppInfoActivity::class.java)
            intent.putExtra("index", AppWallMgr.apps.indexOf(app))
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
        if (textSize > 0f) holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (nameColor != 0) holder.name.setTextColor(nameColor)
    }

    override fun getItemCount(): Int = apps.size
}
