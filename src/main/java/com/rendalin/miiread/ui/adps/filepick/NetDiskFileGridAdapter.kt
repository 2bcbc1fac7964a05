/*
 * Backs a RecyclerView grid that lists the files and folders of a network disk, sorted with
 * folders first and then by name. It uses two row layouts, chosen by view type: 0 for folders and
 * 1 for files. Each bind derives the item's local path through NetDiskHelper and asks BookMgr
 * whether that path is already on the shelf; this flag picks the icon, hides the checkbox and
 * blocks selection. In check mode a tap on a file toggles it in filesSelected and posts a
 * count-changed event on RxBus; outside check mode, file taps and long presses go to the
 * OnItemClickListener. Folder taps go to the NetDiskFileListener in both modes. The file list and
 * show-check flag are guarded by fileLock, and the selection list by selectedLock.
 */
package com.rendalin.miiread.ui.adps.filepick

import com.bumptech.glide.load.engine.DiskCacheStrategy

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.NetDiskFileListener
import com.rendalin.miiread.utils.NetDiskHelper
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.FileHelp
import com.briletec.bookread.data.model.NetDisk
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libnetdisk.model.NetDiskFile

import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * netDisk must be non-null before any row is bound, because onBindViewHolder dereferences it with
 * !!. The constructor list is sorted in place in init, so the caller's list is reordered too.
 */
class NetDiskFileGridAdapter(
    private val context: Context,
    private val netDisk: NetDisk?,
    files: ArrayList<NetDiskFile>
) : RecyclerView.Adapter<NetDiskFileGridAdapter.VHolder>() {
    private val inflater: LayoutInflater
    private var files: List<NetDiskFile>
    /**
     * The getter returns the live list, not a copy, so its lock covers only the read of the
     * reference. selectFile and unselectFile call this getter while holding the write lock, which
     * works because a ReentrantReadWriteLock lets the write holder also take the read lock. The
     * setter replaces the list and redraws every row.
     */
    var filesSelected: MutableList<NetDiskFile?> = ArrayList()
        get() {
            try {
                selectedLock.readLock().lock()
                return field
            } finally {
                selectedLock.readLock().unlock()
            }
        }
        set(filesSelected) {
            try {
                selectedLock.writeLock().lock()
                field = filesSelected
                notifyDataSetChanged()
            } finally {
                selectedLock.writeLock().unlock()
            }
        }
    private val localPathMap: MutableMap<String, String> = TreeMap()
    /**
     * When true, the grid is in selection mode: file rows show checkboxes, and taps toggle
     * selection instead of reaching onItemClickListener.
     */
    private var showCheckV = true
    private val fileLock = ReentrantReadWriteLock()
    private val selectedLock = ReentrantReadWriteLock()
    // folders first, then by name
    private val folderFilesComparator = object : Comparator<NetDiskFile> {
        // A folder "b" sorts before a file "a.txt". Two entries of the same kind compare with the
        // case-sensitive String.compareTo, so "Z.txt" comes before "a.txt".
        override fun compare(lhs: NetDiskFile, rhs: NetDiskFile) = if (lhs.isDir && !rhs.isDir) -1 else if (rhs.isDir && !lhs.isDir) 1 else lhs.name.compareTo(
            rhs.name
        )
    }

    private var netDiskFileListener: NetDiskFileListener? = null
    private var onItemClickListener: OnItemClickListener? = null

    fun setNetDiskFileListener(netDiskFileListener: NetDiskFileListener?) {
        this.netDiskFileListener = netDiskFileListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * This takes the write lock and redraws all rows, because icon choice, checkbox visibility and
     * click handling all read showCheckV.
     */
    fun setShowCheckV(showCheckV: Boolean) {
        try {
            fileLock.writeLock().lock()
            this.showCheckV = showCheckV
            notifyDataSetChanged()
        } finally {
            fileLock.writeLock().unlock()
        }
    }

    /**
     * Matching relies on NetDiskFile equality, because contains compares with equals.
     */
    private fun isFileSelected(posi: Int): Boolean {
        try {
            selectedLock.readLock().lock()
            return filesSelected.contains(getItem(posi))
        } finally {
            selectedLock.readLock().unlock()
        }
    }

    /**
     * There is no duplicate check here; the tap handler calls this only after isFileSelected
     * returns false.
     */
    private fun selectFile(posi: Int) {
        try {
            selectedLock.writeLock().lock()
            filesSelected.add(getItem(posi))
        } finally {
            selectedLock.writeLock().unlock()
        }
    }

    private fun unselectFile(posi: Int) {
        try {
            selectedLock.writeLock().lock()
            filesSelected.remove(getItem(posi))
        } finally {
            selectedLock.writeLock().unlock()
        }
    }

    /**
     * An out-of-range index returns null instead of throwing, and onBindViewHolder then skips the
     * row.
     */
    fun getItem(index: Int): NetDiskFile? {
        var file: NetDiskFile?
        try {
            fileLock.readLock().lock()
            file = files[index]
        } catch (e: IndexOutOfBoundsException) {
            file = null
        } finally {
            fileLock.readLock().unlock()
        }
        return file
    }

    override fun getItemCount(): Int {
        try {
            fileLock.readLock().lock()
            return files.size
        } finally {
            fileLock.readLock().unlock()
        }
    }

    /**
     * Unlike getItem, this throws for an out-of-range position. The 0 and 1 values must match the
     * layouts chosen in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            fileLock.readLock().lock()
            if (files[position].isDir) 0 else 1
        } finally {
            fileLock.readLock().unlock()
        }
    }

    fun getLocalPath(hrefPath: String): String? {
        return localPathMap[hrefPath]
    }

    /**
     * The list is stored and then sorted in place, so it must be mutable; Collections.sort throws
     * UnsupportedOperationException on a read-only list. The current selection is kept unchanged.
     */
    fun setFiles(files: List<NetDiskFile>) {
        try {
            fileLock.writeLock().lock()
            this.files = files
            Collections.sort(files, folderFilesComparator)
            notifyDataSetChanged()
        } finally {
            fileLock.writeLock().unlock()
        }
    }

    init {
        this.files = files
        Collections.sort(files, folderFilesComparator)
        inflater = LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: VHolder, i: Int) {
        val item = getItem(i) ?: return

        // The shelf check uses the local path built from the disk name and the disk controller's
        // pure form of the item path.
        val netDiskCtrl = NetDiskHelper.getNetDiskCtrl(netDisk!!)
        val purePath = netDiskCtrl.purePath(item.path)
        val localPath = NetDiskHelper.getLocalPath(netDisk.name, purePath)
        val inShelf = BookMgr.getShelf(localPath) != null


        val name = item.name
        holder.nameV.text = name

        //set icon
        if (item.isDir) {
            // The drawable is wrapped so that DrawableCompat can apply the green tint on every API
            // level.
            var dirIcon = context.resources.getDrawable(R.drawable.ic_file_folder)
            dirIcon = DrawableCompat.wrap(dirIcon)
            DrawableCompat.setTintList(
                dirIcon,
                ColorStateList.valueOf(context.resources.getColor(R.color.md_green_400))
            )
            holder.icon.setImageDrawable(dirIcon)
        } else { //is file
            //set icon
            val lowerName = item.name.lowercase(Locale.ROOT)
            // The extension is lowercased first, so "Cover.JPG" matches as "cover.jpg". Image
            // files load a thumbnail through Glide with the NetDiskFile as the model, showing the
            // type icon while it loads.
            if (lowerName.endsWith(".png") || lowerName.endsWith(".jpg") || lowerName.endsWith(".jpeg") || lowerName.endsWith(
                    ".gif"
                )
            ) {
                val options = RequestOptions()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(FileHelp.getFileIcon(item.name))

                Glide.with(context).load(item).apply(options).into(holder.icon)
            } else {
                // The round book icon marks shelved files only in check mode; otherwise the icon
                // comes from the file name.
                val resourceId = if (showCheckV && inShelf) {
                    R.drawable.ic_round_book
                } else {
                    FileHelp.getFileIcon(name)
                }
                // This cancels any Glide load still pending on a recycled ImageView, so a late
                // thumbnail cannot overwrite the icon set below.
                Glide.with(context).clear(holder.icon)
                var fileIcon = context.resources.getDrawable(resourceId)
                fileIcon = DrawableCompat.wrap(fileIcon)
                DrawableCompat.setTintList(
                    fileIcon,
                    ColorStateList.valueOf(context.resources.getColor(R.color.md_green_400))
                )
                holder.icon.setImageDrawable(fileIcon)
            }
        }

        //setOnclick
        holder.llContent.setOnClickListener { view: View ->
            if (getItemViewType(i) == 0) { //dir
                netDiskFileListener?.onNetDiskFileSelected(item)
            } else { //is file
                // In check mode, taps on shelved files do nothing. Other files toggle selection,
                // redraw only this row, and post the event so listeners can update the selected
                // count.
                if (showCheckV) {
                    if (!inShelf) {
                        val selected = isFileSelected(i)
                        if (selected) unselectFile(i) else selectFile(i)
                        notifyItemChanged(i)
                        RxBus.get().post("IMPORT_SELECTED_COUNT_CHANGED_GRID", false)
                    }
                } else if (onItemClickListener != null && i >= 0) {
                    try {
                        // The bound index is checked against the current list size before calling
                        // the listener, in case the list changed after this row was bound.
                        if (i <= files.size - 1) {
                            onItemClickListener!!.onClick(holder.llContent, i)
                        }
                    } catch (e: Exception) {
                        Log.w("NetDiskFileGridAdapter", "item click failed", e)
                    }
                }
            }
        }

        //long click
        if (!showCheckV && onItemClickListener != null) {
            // Long press reaches the listener only outside check mode. The else branch clears any
            // handler left by an earlier bind of this recycled holder.
            holder.llContent.setOnLongClickListener { v: View? ->
                onItemClickListener!!.onLongClick(holder.llContent, i)
                true
            }
        } else {
            holder.llContent.setOnLongClickListener(null)
        }

        //set check box v
        if (getItemViewType(i) == 1) {
            // is file
            val vHolderFile = holder as VHolderFile
            // Shelved files get no checkbox because they cannot be selected. The checked state is
            // set on every bind because holders are recycled.
            if (showCheckV) {
                vHolderFile.checkBox.visibility = View.VISIBLE
                if (inShelf) vHolderFile.checkBox.visibility = View.GONE else {
                    vHolderFile.checkBox.visibility = View.VISIBLE
                    vHolderFile.checkBox.isChecked = isFileSelected(i)
                }
            } else {
                vHolderFile.checkBox.visibility = View.GONE
            }
        }

        //set view bg
        holder.llContent.background =
            UIDrawableUtil.getNormalRippleBgMaskOnly(context, Color.TRANSPARENT)
    }

    /**
     * View type 0 inflates the folder layout into a plain VHolder. Any other type uses the file
     * layout and VHolderFile, which the file branch of onBindViewHolder casts to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val holder: VHolder
        holder = if (viewType == 0) {
            val v = inflater.inflate(R.layout.item_local_import_grid_dir, parent, false)
            VHolder(v)
        } else {
            val v = inflater.inflate(R.layout.item_local_import_grid_file, parent, false)
            VHolderFile(v)
        }
        return holder
    }

    /**
     * Both layouts must provide ll_content, icon and name; the file layout also needs check for
     * VHolderFile.
     */
    open class VHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var llContent: View
        var icon: ImageView
        var nameV: TextView

        init {
            llContent = itemView.findViewById(R.id.ll_content)
            icon = itemView.findViewById(R.id.icon)
            nameV = itemView.findViewById(R.id.name)
        }
    }

    class VHolderFile(itemView: View) :
        VHolder(itemView) {
        var checkBox: CheckBox

        init {
            checkBox = itemView.findViewById(R.id.check)
        }
    }
}
