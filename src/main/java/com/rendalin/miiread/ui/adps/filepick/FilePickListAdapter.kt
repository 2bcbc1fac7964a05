/*
 * Shows files and folders in a RecyclerView for picking, binding folders, images and other files
 * into a folder row layout or a file row layout, and tracks which files the user has checked. The
 * file list set through setFiles is read by getItem, getItemCount and getItemViewType under
 * fileLock, while the checked files live in filesSelected under selectedLock. Tapping a folder row
 * passes it to the folder callback. Tapping a file row either toggles its selection and posts a
 * count event on RxBus, or, with checkboxes hidden, forwards the click to the item click listener.
 * Files that BookMgr already has on the shelf cannot be checked.
 */
package com.rendalin.miiread.ui.adps.filepick

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.RequestOptions

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.FolderSelectedCallback
import com.rendalin.miiread.utils.TimeUtils
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.FileHelp
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.ui.widget.OnItemClickListener

import java.io.File
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock

class FilePickListAdapter(private val context: Context, files: ArrayList<File>) :
    RecyclerView.Adapter<FilePickListAdapter.VHolder>() {
    /**
     * Checked files, matched by File equality in contains and remove; setFilesSelected replaces
     * the whole list.
     */
    private var filesSelected: MutableList<File> = ArrayList()
    /**
     * Guards reads and replacement of files, and is also taken when showCheckV is changed.
     */
    private val fileLock = ReentrantReadWriteLock()
    private val selectedLock = ReentrantReadWriteLock()
    private var files: List<File> = files
    private val inflater: LayoutInflater

    /**
     * When true, file rows show checkboxes and taps toggle selection, and shelf books get the
     * round book icon; when false, taps go to onItemClickListener.
     */
    private var showCheckV: Boolean = true
    private var folderSelectedCallback: FolderSelectedCallback? = null
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Views present in both row layouts; each id must exist in both, since a null from
     * findViewById assigned to these non-null properties throws when the holder is built.
     */
    open class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llContent: View = itemView.findViewById(R.id.ll_content)
        var icon: AppCompatImageView = itemView.findViewById(R.id.icon)
        var nameV: TextView = itemView.findViewById(R.id.name)
        var childCountV: TextView = itemView.findViewById(R.id.child_count)
        var divider: View = itemView.findViewById(R.id.count_divider)
        var lastModifyTimeV: TextView = itemView.findViewById(R.id.last_modify_time)
    }

    class VHolderFile(itemView: View) : VHolder(itemView) {

        var checkBox: CheckBox = itemView.findViewById(R.id.check)
    }

    class VHolderDir(itemView: View) : VHolder(itemView) {

        var arrowV: ImageView = itemView.findViewById(R.id.arrow_right)
    }

    init {
        this.inflater = LayoutInflater.from(context)
    }

    /**
     * Returns the adapter's own list object, not a copy, so later selections show up in it; the
     * lock covers only reading the reference.
     */
    fun getFilesSelected(): MutableList<File> {
        try {
            selectedLock.readLock().lock()
            return filesSelected
        } finally {
            selectedLock.readLock().unlock()
        }
    }

    /**
     * A null argument becomes a fresh empty list, so later add and remove calls always have a list
     * to work on.
     */
    fun setFilesSelected(loadedFiles: MutableList<File>?) {
        try {
            selectedLock.writeLock().lock()
            filesSelected = loadedFiles ?: ArrayList()
            notifyDataSetChanged()
        } finally {
            selectedLock.writeLock().unlock()
        }
    }

    fun setShowCheckV(showCheckV: Boolean) {
        try {
            fileLock.writeLock().lock()
            this.showCheckV = showCheckV
            notifyDataSetChanged()
        } finally {
            fileLock.writeLock().unlock()
        }
    }

    fun setFolderSelectedCallback(callback: FolderSelectedCallback?) {
        this.folderSelectedCallback = callback
    }

    /**
     * A position past the end gives a null item, which is never in the list, so the result is
     * false.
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
     * A null item from an out-of-range index is skipped; the click handler checks isFileSelected
     * first, so this path adds no duplicates.
     */
    private fun selectFile(i: Int) {
        try {
            selectedLock.writeLock().lock()
            val item = getItem(i)
            if (item != null) {
                filesSelected.add(item)
            }
        } finally {
            selectedLock.writeLock().unlock()
        }
    }

    private fun unselectFile(i: Int) {
        try {
            selectedLock.writeLock().lock()
            filesSelected.remove(getItem(i))
        } finally {
            selectedLock.writeLock().unlock()
        }
    }

    /**
     * An out-of-range index yields null instead of throwing, e.g. index 5 on a three-file list,
     * and onBindViewHolder then leaves that row as it was.
     */
    fun getItem(index: Int): File? {
        try {
            fileLock.readLock().lock()
            return files.get(index)
        } catch (e: IndexOutOfBoundsException) {
            return null
        } finally {
            fileLock.readLock().unlock()
        }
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
     * Type 0 is a directory and type 1 is anything else; onCreateViewHolder, the click handler and
     * the checkbox block all branch on these two numbers.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            fileLock.readLock().lock()
            return if (files.get(position)?.isDirectory ?: false) {
                0
            } else {
                1
            }
        } finally {
            fileLock.readLock().unlock()
        }
    }

    /**
     * Only the file list is replaced, so files checked in an earlier listing remain in
     * filesSelected.
     */
    fun setFiles(files: ArrayList<File>) {
        try {
            fileLock.writeLock().lock()
            this.files = files
            notifyDataSetChanged()
        } finally {
            fileLock.writeLock().unlock()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val vHolder: VHolder
        if (viewType == 0) {
            val itemView = inflater.inflate(R.layout.item_local_import_list_dir, parent, false)
            vHolder = VHolderDir(itemView)
        } else {
            // file
            val itemView = inflater.inflate(R.layout.item_local_import_list_file, parent, false)
            vHolder = VHolderFile(itemView)
        }

        return vHolder
    }

    override fun onBindViewHolder(holder: VHolder, i: Int) {
        // A vanished position leaves the recycled row untouched.
        val item = getItem(i) ?: return

        val vtype = getItemViewType(i)

        // 该文件是否已是书架上的书
        val currentCheckedFromShelf = BookMgr.getShelf(item.absolutePath) != null
        // Branches are tried in order, so a folder named "x.png" still gets the folder layout and
        // icon.
        when {
            item.isDirectory -> run {
                holder.nameV.text = item.name
                var childCount = 0

                // listFiles returns null for an unreadable folder, so the count then shows 0.
                val f = item.listFiles()
                if (f != null) {
                    childCount = f.size
                }
                holder.childCountV.text = childCount.toString() + " 个文件"

                // Cancels any image load still aimed at this recycled icon so it cannot overwrite
                // the folder drawable later.
                Glide.with(context).clear(holder.icon)

                val defWrapped = DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.ic_file_folder))
                DrawableCompat.setTintList(
                    defWrapped, ColorStateList.
                    valueOf(context.getResources().getColor(R.color.md_green_400))
                )

                holder.icon.setImageDrawable(defWrapped)
            }
            // The match is case-sensitive against the listed forms only, so "a.Jpg" falls through
            // to the generic file branch.
            item.name.endsWith(".png")
                    || item.name.endsWith(".jpg")
                    || item.name.endsWith(".jpeg")
                    || item.name.endsWith(".PNG")
                    || item.name.endsWith(".JPG")
                    || item.name.endsWith(".JPEG")
                    || item.name.endsWith(".gif")
                    || item.name.endsWith(".GIF") -> run {

                // use glide to load image
                Glide.with(context).load(item)
                    .apply(RequestOptions().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop().placeholder(FileHelp.getFileIcon(item.name)))
                    .into(holder.icon)

                holder.nameV.setText(item.name)
                holder.childCountV.setText(FileHelp.getFileSize(item.length()))
            }
            else -> {
                // With checkboxes on, a shelf book shows the round book icon; with checkboxes off,
                // the same file shows its type icon from FileHelp.
                val imgResId = if (showCheckV && currentCheckedFromShelf) {
                    R.drawable.ic_round_book
                } else {
                    FileHelp.getFileIcon(item.name)
                }

                // Clears any Glide request left from an image row bound earlier to this holder.
                Glide.with(context).clear(holder.icon)
                val defWrapped = DrawableCompat.wrap(context.getResources().getDrawable(imgResId))
                DrawableCompat.setTintList(
                    defWrapped, ColorStateList.
                    valueOf(context.getResources().getColor(R.color.md_green_400))
                )

                holder.icon.setImageDrawable(defWrapped)
                holder.nameV.text = item.name
                holder.childCountV.text = FileHelp.getFileSize(item.length())
            }
        }

        holder.lastModifyTimeV.text = TimeUtils.millis2String(item.lastModified())

        // A fresh listener is set on each bind and captures this bind's position, item and shelf
        // flag.
        holder.llContent.setOnClickListener(View.OnClickListener {
            val currentViewType = getItemViewType(i)

            // Folder taps go to the callback whatever showCheckV is.
            if (currentViewType == 0) {
                // dir
                folderSelectedCallback?.onSelected(item)
            } else if (showCheckV) { // is_file
                // 是Checkbox,所以item为file，而不是dir
                if (currentCheckedFromShelf) {
                    // 从shelf来的文件是不可以再选的
                    return@OnClickListener
                }

                // 选择操作-复选框逻辑
                if (isFileSelected(i)) {
                    unselectFile(i)
                } else {
                    selectFile(i)
                }
                // Redraws only this row so its checkbox shows the new state, then posts false
                // under the count-changed tag for listeners to recount.
                notifyItemChanged(i)
                RxBus.get().post("IMPORT_SELECTED_COUNT_CHANGED_LIST", false)
            } else {
                if (onItemClickListener != null) {
                    // The position captured at bind time is checked against the current list
                    // before being handed to the listener.
                    if (i < 0) return@OnClickListener
                    try {
                        if (i > files.size - 1) return@OnClickListener
                        onItemClickListener!!.onClick(holder.llContent, i)
                    } catch (e: Exception) {
                        Log.e("FilePickListAdapter", "Item click handling failed", e)
                    }
                }
            }
        })

        // 作为文件的样式时需要处理 checkbox
        if (vtype == 1) {
            // The type check also lets checkBox be read, since only the file holder has it.
            if (holder is VHolderFile) {
                if (showCheckV) {
                    holder.checkBox.visibility = View.VISIBLE

                    // Shelf files hide the checkbox, matching the click handler, which ignores
                    // their taps.
                    if (currentCheckedFromShelf) {
                        // 书架上已有的文件，不应显示checkbox
                        holder.checkBox.visibility = View.GONE
                    } else {
                        holder.checkBox.visibility = View.VISIBLE
                        holder.checkBox.isChecked = isFileSelected(i)
                    }
                } else {
                    holder.checkBox.visibility = View.GONE
                }
            }
        }

        // The ripple background is set again on every bind.
        val normalRippleBg = UIDrawableUtil.getNormalRippleBgMaskOnly(context, 0)
        holder.llContent.setBackground(normalRippleBg)
    }

    /**
     * Used only when showCheckV is false and the tapped row is a file.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
