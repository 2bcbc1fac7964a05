/*
 * Lets the user name a shelf group, choose its icon, and save or delete it. initData finds the
 * group from the intent or builds a fresh one with the next free id. initView fills the form and
 * wires the buttons. The chosen icon stays in iconPath until save writes it into the group. In the
 * picker, onSelected lists one folder into the grid and its ancestor chain into the path bar, and
 * both adapters call back into onSelected, so every folder change goes through one method.
 */
package com.rendalin.miiread.ui.view.other

import android.animation.ObjectAnimator
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.FolderSelectedCallback
import com.rendalin.miiread.databinding.BookGroupEditActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.filepick.FilePickGridAdapter
import com.rendalin.miiread.ui.adps.filepick.FilePickPathLinkAdapter
import com.rendalin.miiread.ui.dlgs.DlgUtil
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.utils.androidos.PermissionUtils
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.perm.PermKeys
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.widget.OnItemClickListener
import java.io.File

/**
 * Adds a shelf group (no extra) or edits the group whose id is in the extra "GROUP_ID": its name
 * and its icon (an image picked from the device, or the system icon). Saving posts
 * ShelfGroupUpdate, deleting (not allowed for the built-in groups) moves the group's books to the
 * first group and posts ShelfGroupRemove, so the main page rebuilds its group menu.
 */
class BookGroupEditAct : BaseAct<IPresenter>(), FolderSelectedCallback, OnItemClickListener {

    @BindLayout(R.layout.book_group_edit_act)
    internal lateinit var layout: BookGroupEditActBinding

    /**
     * The group being edited. It is non-null once initData has run, because a group with no stored
     * row is replaced by a new BookGroup.
     */
    private var group: BookGroup? = null
    /**
     * True when no stored group matched the extra. It hides the delete button and selects the
     * "add" hint.
     */
    private var isNew = true
    /**
     * Icon chosen in this screen, copied from the group on load. Null or empty means the resource
     * from getBookGroupIcon is used. It reaches the group only in save, so leaving without saving
     * discards the choice.
     */
    private var iconPath: String? = null
    /**
     * Created the first time the picker opens and reused on later openings.
     */
    private var fileAdapter: FilePickGridAdapter? = null
    private var pathLinkAdapter: FilePickPathLinkAdapter? = null
    /**
     * Last folder shown in the picker. Reopening the picker starts here instead of at the storage
     * root.
     */
    private var currentDir: File? = null

    override fun initData() {
        // A missing intent and a missing extra both fall back to UNDEFINED, which means adding a
        // group.
        val gid = intent?.getLongExtra(EXTRA_GROUP_ID, BookGroup.UNDEFINED) ?: BookGroup.UNDEFINED
        // loadGroup may give null for an id that has no row, and that case is also handled as a
        // new group.
        val stored = if (gid == BookGroup.UNDEFINED) null else BookRepo.loadGroup(gid)
        isNew = stored == null
        // A new group gets its id now, before any save, so showIcon can look up an icon for that
        // id.
        group = stored ?: BookGroup(nextGroupId())
        iconPath = group?.iconPath
    }

    override fun initView() {
        layout.name.setText(group?.fullName ?: "")
        layout.name.hint = getString(if (isNew) R.string.group_edit_add else R.string.group_edit_title)
        // Delete is shown only for an existing group that is not built in. confirmDelete checks
        // inbuilt a second time.
        layout.delete.visibility = if (isNew || group?.inbuilt == true) View.GONE else View.VISIBLE
        layout.seticon.setText(R.string.group_edit_icon_pick)
        layout.viewSys.setText(R.string.group_edit_icon_sys)
        // Both picker rows start hidden until togglePicker opens them.
        layout.pathlvLl.visibility = View.GONE
        layout.fileLv.visibility = View.GONE
        showIcon()

        layout.save.setOnClickListener { save() }
        layout.delete.setOnClickListener { confirmDelete() }
        layout.seticon.setOnClickListener { togglePicker() }
        layout.viewMode.setOnClickListener { closePicker() }
        layout.viewSys.setOnClickListener {
            // Clearing iconPath makes showIcon fall back to the resource icon, and makes save
            // store null.
            iconPath = null
            showIcon()
            closePicker()
        }
        // Tapping llContent closes the screen without saving.
        layout.llContent.setOnClickListener { finish() }

        // The panel stays invisible until post runs after layout. By then its height is measured,
        // so it can slide from that offset to 0 over 250 ms.
        layout.bottom.visibility = View.INVISIBLE
        layout.bottom.post {
            ObjectAnimator.ofFloat(layout.bottom, View.TRANSLATION_Y, layout.bottom.height.toFloat(), 0f).apply {
                duration = 250L
                addListener(BookGroupEditActEnterAnimListener(this@BookGroupEditAct))
                start()
            }
        }
    }

    private fun showIcon() {
        val path = iconPath
        if (path.isNullOrEmpty()) {
            val res = getBookGroupIcon(group?.gid ?: BookGroup.UNDEFINED)
            // A result of -1 is treated as "no resource for this id", and ic_add is shown instead.
            layout.iconv.setImageResource(if (res != -1) res else R.drawable.ic_add)
        } else {
            // A custom icon is loaded from its file path and cropped to fill the view.
            Glide.with(this).load(File(path)).centerCrop().into(layout.iconv)
        }
    }

    private fun save() {
        // The name is trimmed, so a name made only of spaces counts as empty and is refused.
        val name = layout.name.text?.toString()?.trim()
        if (name.isNullOrEmpty()) {
            toast(getString(R.string.group_edit_name_empty))
            return
        }
        val g = group ?: return
        g.fullName = name
        // The short name is the first character of the trimmed name. For example, "  Novels "
        // gives fullName "Novels" and abbrName "N". The empty check above keeps substring(0, 1) in
        // range.
        g.abbrName = name.substring(0, 1)
        g.iconPath = iconPath
        BookMgr.saveGroup(g, true)
        // Posted only after saveGroup, so listeners that load the group see the new values.
        RxBus2.post(RxBus2Tags.ShelfGroupUpdate(g.gid))
        SoftInputUtil.hideIMM(layout.name)
        toast(getString(R.string.group_edit_saved))
        finish()
    }

    private fun confirmDelete() {
        val g = group ?: return
        if (g.inbuilt) {
            toast(getString(R.string.group_edit_delete_inbuilt))
            return
        }
        DlgUtil.showConfirm(this, R.string.group_edit_delete_title, R.string.group_edit_delete_tip,
            R.string.btn_cancel, R.string.btn_ok, {
                // Each shelf entry of the group is moved to FOLLOW and written back before the
                // group is removed. When listShelf gives null, nothing is moved.
                BookRepo.listShelf(g.gid)?.forEach {
                    it.groupId = BookGroup.FOLLOW
                    BookRepo.updateShelf(it)
                }
                BookMgr.removeGroup(g.gid)
                RxBus2.post(RxBus2Tags.ShelfGroupRemove(g.gid))
                finish()
            })
    }

    private fun togglePicker() {
        // A second tap on the icon button closes a picker that is already open.
        if (layout.fileLv.visibility == View.VISIBLE) {
            closePicker()
            return
        }
        // checkMorePermissions returns the storage permissions that are still missing. If any are
        // missing, the request is sent and the picker does not open on this tap.
        if (PermissionUtils.checkMorePermissions(this, PermKeys.PERMS_STORAGE).isNotEmpty()) {
            PermissionUtils.requestMorePermissions(this, PermKeys.PERMS_STORAGE, REQUEST_STORAGE)
            return
        }
        if (fileAdapter == null) {
            fileAdapter = FilePickGridAdapter(this, ArrayList()).apply {
                setShowCheckV(false)
                setFolderSelectedCallback(this@BookGroupEditAct)
                setOnItemClickListener(this@BookGroupEditAct)
            }
            // Four columns of files, with check boxes hidden, plus a horizontal path bar below.
            layout.fileLv.layoutManager = GridLayoutManager(this, 4)
            layout.fileLv.adapter = fileAdapter
            pathLinkAdapter = FilePickPathLinkAdapter(this, ArrayList()).apply {
                setFolderSelectedCallback(this@BookGroupEditAct)
            }
            layout.pathLink.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            layout.pathLink.adapter = pathLinkAdapter
        }
        layout.pathlvLl.visibility = View.VISIBLE
        layout.fileLv.visibility = View.VISIBLE
        // Each opening lists the folder again, so files added in the meantime appear. The first
        // opening starts at the external storage root.
        onSelected(currentDir ?: Environment.getExternalStorageDirectory())
    }

    private fun closePicker() {
        layout.pathlvLl.visibility = View.GONE
        layout.fileLv.visibility = View.GONE
    }

    /** Opens [selectedFolder]: its sub-folders and images, folders first, each by name. */
    override fun onSelected(selectedFolder: File) {
        // Remembered so the next opening of the picker returns to this folder.
        currentDir = selectedFolder
        // listFiles gives null for a folder it cannot read; the grid then shows nothing, while the
        // path bar still shows the chain. Folders sort first because false sorts before true, then
        // names compare case-blind. For example, [b.png, folder A, a.jpg] becomes [A, a.jpg,
        // b.png].
        val entries = selectedFolder.listFiles { f -> !f.isHidden && (f.isDirectory || isImage(f)) }
            ?.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
            ?: emptyList()
        fileAdapter?.setFiles(ArrayList(entries))
        // Builds the chain from the root down. For example, /storage/emulated/0 gives [/,
        // /storage, /storage/emulated, /storage/emulated/0], and any link can reopen that
        // ancestor.
        val chain = ArrayList<File>()
        var dir: File? = selectedFolder
        while (dir != null) {
            chain.add(0, dir)
            dir = dir.parentFile
        }
        pathLinkAdapter?.setFiles(chain)
        // The chain always holds at least the selected folder, so this is the last index and the
        // current folder scrolls into view.
        layout.pathLink.scrollToPosition((chain.size - 1).coerceAtLeast(0))
    }

    override fun onClick(view: View?, adapterPosition: Int) {
        // A null item ends the handler without any change.
        val file = fileAdapter?.getItem(adapterPosition) ?: return
        if (file.isDirectory) {
            onSelected(file)
            return
        }
        if (!isImage(file)) return
        // Only the preview changes here; the group gets the path in save.
        iconPath = file.absolutePath
        showIcon()
        closePicker()
    }

    override fun onLongClick(view: View?, adapterPosition: Int): Boolean = false

    /**
     * Compares the lowercased extension, so "Cover.JPG" counts as an image, while a file named
     * "png" with no dot has an empty extension and does not.
     */
    private fun isImage(file: File): Boolean =
        file.isFile && file.extension.lowercase() in IMAGE_TYPES

    /** One above the highest group id in use (the built-in groups are 0, 1 and 2). */
    private fun nextGroupId(): Long =
        ((BookRepo.listGroup()?.maxOfOrNull { it.gid } ?: BookGroup.NATIVE) + 1).coerceAtLeast(BookGroup.NATIVE + 1)

    companion object {
        // Callers put a group id under this key to edit that group instead of adding one.
        const val EXTRA_GROUP_ID = "GROUP_ID"
        private const val REQUEST_STORAGE = 9713
        // Lowercase extensions without the dot, as isImage compares them.
        private val IMAGE_TYPES = setOf("png", "jpg", "jpeg", "webp", "gif", "bmp")
    }
}
