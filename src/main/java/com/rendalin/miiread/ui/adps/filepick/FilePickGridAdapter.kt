/*
 * Shows a grid of folders and files for picking files to import, using a separate layout and view
 * type for folders and for files. Clicking a folder hands it to the folder callback. Clicking a
 * file either toggles its selection when check mode is on, or is passed on to the item click
 * listener. The file list and the selection list each have their own read-write lock, and
 * `getItem` returns null instead of throwing for a position out of range. Image files are shown as
 * Glide thumbnails, and other files get a green-tinted icon.
 */
package com.rendalin.miiread.ui.adps.filepick

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.RequestOptions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.util.Log
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.FolderSelectedCallback
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.FileHelp
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.ui.widget.OnItemClickListener

import java.io.File
import java.util.concurrent.locks.ReentrantReadWriteLock

class FilePickGridAdapter(
        private val context: Context,
        files: ArrayList<File>
) : RecyclerView.Adapter<FilePickGridAdapter.VHolder>() {
    private var folderSelectedCallback: FolderSelectedCallback? = null
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Matched with `contains`/`remove`, so entries count as equal by `File` path equality.
     */
    private var selected = mutableListOf<File>()
    /**
     * Picks between selection mode and click-forwarding mode, and also decides checkbox visibility
     * and the shelf icon.
     */
    private var showCheckV: Boolean = true
    /**
     * Guards `files`; `setShowCheckV` also takes it. When both locks are held, `selectedLock` is
     * taken first and `fileLock` inside it through `getItem`.
     */
    private val fileLock = ReentrantReadWriteLock()
    private val selectedLock = ReentrantReadWriteLock()
    private var files: List<File> = files
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Gives false for a position out of range, because `getItem` then yields null.
     */
    private fun isFileSelected(posi: Int): Boolean {
        try {
            selectedLock.readLock().lock()
            val item = getItem(posi)
            return item != null && selected.contains(item)
        } finally {
            selectedLock.readLock().unlock()
        }
    }

    /**
     * Returns the live list itself, so the caller sees later toggles and its own changes reach the
     * adapter.
     */
    fun getFilesSelected(): MutableList<File> {
        try {
            selectedLock.readLock().lock()
            return selected
        } finally {
            selectedLock.readLock().unlock()
        }
    }

    /**
     * Null becomes an empty list. A non-null list is kept by reference and changed in place by
     * later toggles.
     */
    fun setFilesSelected(list: MutableList<File>?) {
        try {
            selectedLock.writeLock().lock()
            selected = list ?: mutableListOf()
            notifyDataSetChanged()
        } finally {
            selectedLock.writeLock().unlock()
        }
    }

    /**
     * Keeps the given list by reference, then redraws every cell.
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

    fun setShowCheckV(showCheckV: Boolean) {
        try {
            fileLock.writeLock().lock()
            this.showCheckV = showCheckV
            notifyDataSetChanged()
        } finally {
            fileLock.writeLock().unlock()
        }
    }

    fun setFolderSelectedCallback(folderSelectedCallback: FolderSelectedCallback?) {
        this.folderSelectedCallback = folderSelectedCallback
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Adds without checking for duplicates; the only caller checks `isFileSelected` first. An
     * index out of range adds nothing.
     */
    private fun selectFile(i:Int){
        try {
            selectedLock.writeLock().lock()
            getItem(i)?.let {
                selected.add(it)
            }
        } finally {
            selectedLock.writeLock().unlock()
        }
    }

    /**
     * Removes the first equal entry. When the index is out of range the item is null and nothing
     * matches.
     */
    private fun  unselectFile(i: Int){
        try {
            selectedLock.writeLock().lock()
            selected.remove(getItem(i))
        } finally {
            selectedLock.writeLock().unlock()
        }
    }

    /**
     * With 5 files, index 5 or -1 gives null rather than an exception.
     */
    fun getItem(index: Int) = try {
        fileLock.readLock().lock()
        files[index]
    } catch (e: IndexOutOfBoundsException) {
        null
    } finally {
        fileLock.readLock().unlock()
    }

    override fun getItemCount() = try {
        fileLock.readLock().lock()
        files.size
    } finally {
        fileLock.readLock().unlock()
    }

    /**
     * Gives 0 for a directory and 1 for anything else. Unlike `getItem`, a position out of range
     * throws here.
     */
    override fun getItemViewType(position: Int) = try {
        fileLock.readLock().lock()
        val file = files[position]
        if (file?.isDirectory == true) 0 else 1
    } finally {
        fileLock.readLock().unlock()
    }

    /**
     * Does nothing if the position no longer maps to a file.
     */
    override fun onBindViewHolder(holder: VHolder, i: Int) {
        val item = getItem(i) ?: return
        val itemViewType = getItemViewType(i)
        // A file counts as on the shelf when `BookMgr` finds a shelf entry for its absolute path.
        val isShelf = BookMgr.getShelf(item.absolutePath) != null
        val name = item.name

        // Cancels any earlier Glide load on this recycled view, so an old thumbnail cannot land on
        // the new item.
        Glide.with(context).clear(holder.icon)
        if (item.isDirectory) {
            val bookIconFolder = DrawableCompat.wrap(context.resources.getDrawable(R.drawable.ic_file_folder))
            DrawableCompat.setTintList(bookIconFolder, ColorStateList.valueOf(context.resources.getColor(R.color.md_green_400)))
            holder.icon.setImageDrawable(bookIconFolder)
        } else {
            // Only fully lower-case or fully upper-case extensions match, so "a.Jpg" falls through
            // to the icon branch.
            if (item.name.endsWith(".png") ||
                    item.name.endsWith(".jpg") ||
                    item.name.endsWith(".jpeg") ||
                    item.name.endsWith(".PNG") ||
                    item.name.endsWith(".JPG") ||
                    item.name.endsWith(".JPEG") ||
                    item.name.endsWith(".gif") ||
                    item.name.endsWith(".GIF")) {

                // While the image loads, the file-type icon is shown as the placeholder.
                Glide.with(context).load(item).apply(RequestOptions()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .placeholder(FileHelp.getFileIcon(item.name))).into(holder.icon)
            } else {
                // The round book icon is used only in check mode for files already on the shelf;
                // otherwise the icon comes from the file name.
                val bookIconFile: Drawable = DrawableCompat.wrap(context.resources.getDrawable(
                        if (showCheckV && isShelf) {
                            R.drawable.ic_round_book
                        } else {
                            FileHelp.getFileIcon(name)
                        }
                ))
                DrawableCompat.setTintList(bookIconFile, ColorStateList.valueOf(context.resources.getColor(R.color.md_green_400)))
                holder.icon.setImageDrawable(bookIconFile)
            }
        }

        holder.nameV.text = name

        // The listener keeps the position and file from bind time. `notifyItemChanged` below
        // rebinds the cell so these stay current.
        holder.llContent.setOnClickListener {
            // The type is worked out again at click time, from whatever list is current then.
            val type = getItemViewType(i)
            if (type == 0) {
                folderSelectedCallback?.onSelected(item)
            } else {
                //选择或者取消选择文件
                if (showCheckV) {
                    //不选择已入书架的文件
                    if (isShelf)
                        return@setOnClickListener
                    if (!isFileSelected(i)) {
                        selectFile(i)
                    } else {
                        unselectFile(i)
                    }

                    // Rebinds only this cell to refresh its checkbox, then posts a tagged RxBus
                    // event with a false payload to signal that the selection count changed.
                    notifyItemChanged(i)
                    RxBus.get().post("IMPORT_SELECTED_COUNT_CHANGED_GRID", false)
                } else {
                    if (onItemClickListener == null) {
                        return@setOnClickListener
                    }
                    try {
                        // Checks the position against the current list size, which is read here
                        // without taking `fileLock`.
                        if (i < 0 || i > files.size - 1) {
                            return@setOnClickListener
                        }
                        onItemClickListener?.onClick(holder.llContent, i)
                    } catch (e: Exception) {
                        // An exception thrown by the listener is logged and swallowed, so the
                        // click never crashes the grid.
                        Log.e("FilePickGridAdapter", "Item click handling failed", e)
                    }
                }
            }
        }

        // Only file cells have a checkbox; folder cells skip this block.
        if (itemViewType == 1 && holder is VHolderFile) {
            if (showCheckV) {
                holder.checkBox.visibility = View.VISIBLE
                //已经在书架中的文件不显示勾选框
                if (isShelf) {
                    holder.checkBox.visibility = View.GONE
                } else {
                    holder.checkBox.visibility = View.VISIBLE
                    //根据文件是否选择刷新对应的勾选框
                    holder.checkBox.isChecked = isFileSelected(i)
                }
            } else {
                holder.checkBox.visibility = View.GONE
            }
        }

        // A fresh ripple background is set on every bind.
        holder.llContent.background = UIDrawableUtil.getNormalRippleBgMaskOnly(context, 0)
    }

    /**
     * View type 0 inflates the folder layout into a plain holder. Any other type inflates the file
     * layout into a holder that also has the checkbox.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.item_local_import_grid_dir, parent, false)
            VHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_local_import_grid_file, parent, false)
            VHolderFile(view)
        }
    }

    /**
     * Left open so `VHolderFile` can add the checkbox; `onBindViewHolder` handles both holders
     * through this type.
     */
    open class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llContent: View = itemView.findViewById(R.id.ll_content)
        var icon: ImageView = itemView.findViewById(R.id.icon)
        var nameV: TextView = itemView.findViewById(R.id.name)
    }

    class VHolderFile(itemView: View) : VHolder(itemView) {
        var checkBox: CheckBox = itemView.findViewById(R.id.check)
    }
}
