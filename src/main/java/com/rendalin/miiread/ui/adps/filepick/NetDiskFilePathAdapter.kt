/*
 * Shows the trail of folders in a net-disk path as a RecyclerView row of names, each name followed
 * by a tinted divider image. The list is held under a read-write lock: setFiles swaps it and
 * refreshes the view, while getItem and getItemCount read it. When no list is set, one row shows
 * the intelligent-import label instead of folder names. Colors are read from SkinMgr when the
 * adapter is built, and the optional background value decides which of the two colors is used.
 */
package com.rendalin.miiread.ui.adps.filepick

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.NetDiskFileListener
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.libnetdisk.model.NetDiskFile
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 网盘文件路径适配器
 */
class NetDiskFilePathAdapter : RecyclerView.Adapter<NetDiskFilePathAdapter.VHolder> {
    private var context: Context
    private var files: List<NetDiskFile?>? = null
    private var inflater: LayoutInflater
    /**
     * Write lock is taken only in setFiles; getItem and getItemCount take the read lock.
     */
    private val lock = ReentrantReadWriteLock()

    // -1024 表示未指定背景色
    private var pathlvBg = -1024
    /**
     * Used for text and divider tint when no background was given.
     */
    private var clrPathName: Int = 0
    /**
     * Used for text and divider tint when a background was given.
     */
    private var clrPathDivider: Int = 0

    private var netDiskFileListener: NetDiskFileListener? = null

    constructor(context: Context, files: List<NetDiskFile?>?) {
        this.context = context
        this.files = files
        this.inflater = LayoutInflater.from(context)

        clrPathName = SkinMgr.getColor(context, SkinMgr.ResourcesName.toolbar_widget)
        clrPathDivider = SkinMgr.getColor(context, SkinMgr.ResourcesName.text_secondary)
    }

    /**
     * Passing -1024 as pathlvBg gives the same result as the two-argument constructor.
     */
    constructor(context: Context, files: List<NetDiskFile?>?, pathlvBg: Int) {
        this.context = context
        this.files = files
        this.inflater = LayoutInflater.from(context)
        this.pathlvBg = pathlvBg

        clrPathName = SkinMgr.getColor(context, SkinMgr.ResourcesName.toolbar_widget)
        clrPathDivider = SkinMgr.getColor(context, SkinMgr.ResourcesName.text_secondary)
    }

    /**
     * Returns null instead of throwing when the index is past the end; the read lock is released
     * in finally on both paths.
     */
    fun getItem(index: Int): NetDiskFile? {
        try {
            lock.readLock().lock()
            return files!![index]
        } catch (e: IndexOutOfBoundsException) {
        } finally {
            lock.readLock().unlock()
        }
        return null
    }

    override fun getItemCount(): Int {
        try {
            lock.readLock().lock()
            // A null list still counts as one row, so the intelligent-import label has a slot; an
            // empty list gives zero rows.
            return if (files == null) 1 else files!!.size
        } finally {
            lock.readLock().unlock()
        }
    }

    fun setFiles(files: List<NetDiskFile?>?) {
        try {
            lock.writeLock().lock()
            this.files = files
            notifyDataSetChanged()
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun setNetDiskFileListener(netDiskFileListener: NetDiskFileListener?) {
        this.netDiskFileListener = netDiskFileListener
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        if (files != null) {
            val item = getItem(position)
            // A null entry shows "ROOT", and a click on it passes null to the listener.
            holder.pathName.text = item?.name ?: "ROOT"
            holder.llContent.setOnClickListener {
                netDiskFileListener?.onNetDiskFileSelected(item)
            }
        }else{
            // This placeholder row gets no click listener in this branch.
            holder.pathName.text = context.resources.getString(R.string.intelligent_import)
        }

        // With pathlvBg -1024, text and divider use the toolbar_widget color over a transparent
        // ripple; any other value, such as a color int, uses the text_secondary color with a
        // ripple over that color.
        if (pathlvBg == -1024) {
            holder.pathName.setTextColor(clrPathName)
            ImageViewCompat.setImageTintList(holder.divider, ColorStateList.valueOf(clrPathName))
        } else {
            holder.pathName.setTextColor(clrPathDivider)
            ImageViewCompat.setImageTintList(holder.divider, ColorStateList.valueOf(clrPathDivider))
        }
        holder.llContent.background = UIDrawableUtil.getNormalRippleBgMaskOnly(
            context,
            if (pathlvBg == -1024) Color.TRANSPARENT else pathlvBg
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = inflater.inflate(
            R.layout.item_local_import_path_link,
            parent, false
        )
        return VHolder(view)
    }

    /**
     * The three child views are looked up once when the holder is created, so each bind reuses
     * them.
     */
    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llContent: View
        var pathName: TextView
        var divider: AppCompatImageView

        init {
            llContent = itemView.findViewById(R.id.ll_content)
            pathName = itemView.findViewById(R.id.path_name)
            divider = itemView.findViewById(R.id.divider)
        }
    }

}
