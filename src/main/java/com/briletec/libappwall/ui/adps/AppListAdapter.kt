package com.briletec.libappwall.ui.adps

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libappwall.AppWallMgr
import com.briletec.libappwall.AppWallTask
import com.briletec.libappwall.R
import com.briletec.libappwall.model.AppInfo
import com.briletec.libappwall.util.Util

/**
 * The list screen's apps: icon, name, summary, size and an action button whose text follows the
 * app's download task ("下载", "42%", "安装", or "查看" for an app shown as a web page).
 *
 * A tap on the row goes to [onItemClickListener]'s onClick, a tap on the button to its
 * onChildClick. The position is the app's index in the list given, which is also the index its
 * download task runs under, so task changes refresh that row.
 */
class AppListAdapter(private val context: Context, private val apps: List<AppInfo>) :
    RecyclerView.Adapter<AppListAdapter.Holder>() {

    var textDefaultColor: Int = 0

    var textSummaryColor: Int = 0

    var onItemClickListener: OnItemClickListener? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Download progress arrives on the download thread; rows are refreshed on the main thread. */
    private val taskListener = object : AppWallTask.OnTaskListener {
        override fun onChanged(index: Int) {
            mainHandler.post {
                if (index in apps.indices) notifyItemChanged(index)
            }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.app_icon)
        val name: TextView = view.findViewById(R.id.app_name)
        val desc: TextView = view.findViewById(R.id.app_desc)
        val size: TextView = view.findViewById(R.id.app_size)
        val action: TextView = view.findViewById(R.id.app_action)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(context).inflate(R.layout.law_app_list_item, parent, false))
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onClick(it, position)
        }
        holder.action.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onChildClick(it, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = apps[position]
        Glide.with(holder.icon)
            .load(AppWallMgr.buildUrl(app.code, app.icon))
            .apply(RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop())
            .into(holder.icon)
        holder.name.text = app.name
        holder.desc.text = app.desc
        holder.desc.visibility = if (app.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        val size = Util.getFileSize(app.version?.size)
        holder.size.text = size
        holder.size.visibility = if (size.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.action.text = actionText(app)

        if (textDefaultColor != 0) {
            holder.name.setTextColor(textDefaultColor)
            holder.action.setTextColor(textDefaultColor)
        }
        if (textSummaryColor != 0) {
            holder.desc.setTextColor(textSummaryColor)
            holder.size.setTextColor(textSummaryColor)
        }
    }

    private fun actionText(app: AppInfo): String {
        if (!app.detailUrl.isNullOrEmpty()) return "查看"
        val task = AppWallTask.getTask(app)
        return if ((task == null && AppWallTask.existApk(app)) || (task != null && task.progress == 100)) {
            "安装"
        } else if (task == null) {
            "下载"
        } else {
            task.progress.toString() + "%"
        }
    }

    override fun getItemCount(): Int = apps.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        AppWallTask.addTaskListener(taskListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        AppWallTask.removeTaskListener(taskListener)
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
