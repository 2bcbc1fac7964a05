/*
 * Shows a row of folder links, such as a breadcrumb path, in a RecyclerView and hands the tapped
 * folder's File to a FolderSelectedCallback. When the list is null, a single "intelligent import"
 * row with no click action is shown instead. A read-write lock keeps setFiles from swapping the
 * list while getItem or getItemCount reads it. Text and divider colors come from SkinMgr once, at
 * construction. The optional pathlvBg value picks between default toolbar styling and a custom row
 * background.
 */
package com.rendalin.miiread.ui.adps.filepick

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.FolderSelectedCallback
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import java.io.File
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class FilePickPathLinkAdapter : RecyclerView.Adapter<FilePickPathLinkAdapter.VHolder> {

    /**
     * Guards files: setFiles swaps it under the write lock, and getItem and getItemCount read it
     * under the read lock.
     */
    private val lock = ReentrantReadWriteLock()
    private var files: List<File>?
    private var context: Context
    private var inflater: LayoutInflater
    private var folderSelectedCallback: FolderSelectedCallback? = null
    private var clrPathName: Int
    private var clrPathDivider: Int
    /**
     * -1024 means no background was given; only the three-argument constructor replaces it.
     */
    private var pathlvBg: Int = -1024

    constructor(context: Context, files: ArrayList<File>?) {
        this.context = context
        this.files = files
        this.inflater = LayoutInflater.from(context)
        clrPathName = SkinMgr.getColor(context, SkinMgr.ResourcesName.toolbar_widget)
        clrPathDivider = SkinMgr.getColor(context, SkinMgr.ResourcesName.text_secondary)
    }

    constructor(context: Context, files: ArrayList<File>?, pathlvBg: Int) {
        this.context = context
        this.files = files
        this.inflater = LayoutInflater.from(context)
        this.pathlvBg = pathlvBg
        clrPathName = SkinMgr.getColor(context, SkinMgr.ResourcesName.toolbar_widget)
        clrPathDivider = SkinMgr.getColor(context, SkinMgr.ResourcesName.text_secondary)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFiles(files: ArrayList<File>?) {
        // The swap and the notify happen together, so no reader sees the new list before the
        // refresh is queued.
        lock.write {
            this.files = files
            this.notifyDataSetChanged()
        }
    }

    fun setFolderSelectedCallback(folderSelectedCallback: FolderSelectedCallback?) {
        this.folderSelectedCallback = folderSelectedCallback
    }

    /**
     * An out-of-range position, for example 3 in a three-item list, returns null instead of
     * throwing.
     */
    fun getItem(position: Int): File? {
        try {
            lock.read {
                return files!![position]
            }
        } catch (iae: IndexOutOfBoundsException) {
            return null
        }
    }

    // With no files, a single "intelligent import" entry is shown
    override fun getItemCount(): Int {
        lock.read {
            // An empty but non-null list gives 0 rows, not the import row.
            return files?.size ?: 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        return VHolder(inflater.inflate(R.layout.item_local_import_path_link, parent, false))
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        if (files != null) {
            // Skips binding when the position no longer exists in the current list.
            val file = getItem(position) ?: return
            holder.pathName.text = file.name
            holder.llContent.setOnClickListener { folderSelectedCallback?.onSelected(file) }
        } else {
            holder.pathName.text = context.resources.getString(R.string.intelligent_import)
            // Clears any listener a recycled row kept from a previous folder.
            holder.llContent.setOnClickListener(null)
        }

        // With the default background, text and divider use the toolbar widget color; a custom
        // background switches both to the secondary text color.
        if (pathlvBg == -1024) {
            holder.pathName.setTextColor(clrPathName)
            ImageViewCompat.setImageTintList(holder.divider, ColorStateList.valueOf(clrPathName))
        } else {
            holder.pathName.setTextColor(clrPathDivider)
            ImageViewCompat.setImageTintList(holder.divider, ColorStateList.valueOf(clrPathDivider))
        }

        // 0 is passed when no background was given.
        holder.llContent.background = UIDrawableUtil.getNormalRippleBgMaskOnly(
            context, if (pathlvBg == -1024) 0 else pathlvBg
        )
    }

    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llContent: View = itemView.findViewById(R.id.ll_content)
        var pathName: TextView = itemView.findViewById(R.id.path_name)
        var divider: AppCompatImageView = itemView.findViewById(R.id.divider)
    }

}
