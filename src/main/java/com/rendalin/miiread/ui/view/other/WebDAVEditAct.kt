/*
 * Edits one WebDAV profile and browses its folders on the server. Each profile field is a row, and
 * tapping a row opens popInput, whose confirm callback writes the new text back into that row's
 * label. webdavBean holds the profile read from the intent, or a new one built in bindView. Folder
 * browsing keeps a breadcrumb stack in pathLinkFiles: a folder tap in either adapter reaches
 * onSelected, which trims or extends the stack and then calls loadDAVFolders. Create, delete and
 * load requests first check the network, show a loading dialog, and then call WebDAVMgr with a
 * callback object built around this activity.
 */
package com.rendalin.miiread.ui.view.other

import OooO0OO.OooOOO0.OooO00o.DavFile

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendalin.miiread.R
import com.rendalin.miiread.callback.DavFolderSelectedCallback
import com.rendalin.miiread.contoller.file.WebDAVMgr
import com.rendalin.miiread.databinding.AppbarIconBinding
import com.rendalin.miiread.databinding.WebdavEditActBinding
import com.rendalin.miiread.ui.adps.filepick.WebDAVFileGridAdapter
import com.rendalin.miiread.ui.adps.filepick.WebDAVFilePickPathLinkAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.presenter.WebDAVEditPresenter
import com.rendalin.miiread.ui.presenter.contract.WebDAVEditContract
import com.rendalin.miiread.ui.view.BaseAct
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil
import com.rendalin.miiread.utils.ui.ColorUtil
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.base.ui.bind.BindAppbar
import com.briletec.base.ui.bind.BindLayout
import com.briletec.base.ui.widget.recyclerview.manager.GridLayoutManagerFixed
import com.briletec.base.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.bookread.data.model.WebDAV
import com.briletec.libutil.NetworkUtil

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Serves as the view for WebDAVEditPresenter and as the folder-selected callback of both adapters,
 * so taps in the grid and taps in the breadcrumb bar both end in onSelected.
 */
class WebDAVEditAct : BaseAct<WebDAVEditPresenter>(), DavFolderSelectedCallback, WebDAVEditContract.View {

    @BindLayout(R.layout.webdav_edit_act)
    lateinit var layout: WebdavEditActBinding


    @BindAppbar(R.layout.appbar_icon, navIcon = R.drawable.ic_nav_back, title = R.string.webdav_edit)
    private lateinit var appbar: AppbarIconBinding

    private val viewEvent = ViewEvent(this)
    /**
     * Null until initData reads the "webDAVBean" extra; if still null, bindView replaces it with a
     * fresh profile, so later code dereferences it with !!.
     */
    var webdavBean: WebDAV? = null
    var fileAdapter: WebDAVFileGridAdapter? = null
    var pathLinkAdapter: WebDAVFilePickPathLinkAdapter? = null

    /**
     * Breadcrumb stack of opened folders; initData puts a null root placeholder at index 0, so a
     * size of 1 means the browser is at the top level.
     */
    val pathLinkFiles: ArrayList<DavFile?> = arrayListOf()

    override fun bindEvent() {
        super.bindEvent()
        // One listener serves all six field rows and dispatches on the clicked view's id.
        val onClickListener = View.OnClickListener { v ->
            val i = v.id
            if (i == R.id.ll_profile) {
                val defVal: String = layout.profileNameVal.text?.toString() ?: ""
                val title: String = resources.getString(R.string.webdav_profile_name)
                popInput(defVal, title, InputType.TYPE_TEXT_VARIATION_PERSON_NAME, object : InputCallback {
                    override fun confirm(newVal: String) {
                        // A blank profile name is ignored and the old label stays, whereas the
                        // server, port, account and password rows accept empty input.
                        if (newVal.isNotEmpty())
                            layout.profileNameVal.text = newVal
                    }

                    override fun cancel() {

                    }
                }, false)
            } else if (i == R.id.ll_server) {
                val defVal: String = layout.serverVal.text?.toString() ?: ""
                val title: String = resources.getString(R.string.webdav_server)
                popInput(defVal, title, InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, object : InputCallback {
                    override fun confirm(newVal: String) {
                        layout.serverVal.text = newVal
                    }

                    override fun cancel() {

                    }
                }, false)
            } else if (i == R.id.ll_remote_port) {
                val defVal: String = layout.remotePortVal.text?.toString() ?: ""
                val title: String = resources.getString(R.string.webdav_remote_port)
                popInput(defVal, title, InputType.TYPE_CLASS_NUMBER, object : InputCallback {
                    override fun confirm(newVal: String) {
                        layout.remotePortVal.text = newVal
                    }

                    override fun cancel() {

                    }
                }, false)
            } else if (i == R.id.ll_account) {
                val defVal: String = layout.accountVal.text?.toString() ?: ""
                val title: String = resources.getString(R.string.webdav_account)
                popInput(defVal, title, InputType.TYPE_CLASS_TEXT, object : InputCallback {
                    override fun confirm(newVal: String) {
                        layout.accountVal.text = newVal
                    }

                    override fun cancel() {

                    }
                }, false)
            } else if (i == R.id.ll_psw) {
                // The label may hold the hide-password placeholder set in bindView; in that case
                // the dialog is pre-filled with the stored password, not the placeholder text.
                val defVal: String = layout.pswVal.text?.toString()?.let {
                    if (it == resources.getString(R.string.str_hide_psw)) {
                        webdavBean!!.password
                    } else it
                } ?: ""
                val title: String = resources.getString(R.string.webdav_auth_psw)
                popInput(defVal, title, InputType.TYPE_TEXT_VARIATION_PASSWORD, object : InputCallback {
                    override fun confirm(newVal: String) {
                        layout.pswVal.text = newVal
                    }

                    override fun cancel() {

                    }
                }, true)
            } else if (i == R.id.ll_backup_folder) {
                val defVal: String = layout.backupFolderVal.text?.toString() ?: ""
                val title: String = resources.getString(R.string.webdav_backup_folder_rule)
                popInput(defVal, title, InputType.TYPE_CLASS_TEXT, object : InputCallback {
                    override fun confirm(newVal: String) {
                        if (newVal.isNotEmpty()) {
                            layout.backupFolderVal.text = newVal
                        }
                    }

                    override fun cancel() {

                    }
                }, false)
            }
        }
        layout.llProfile.setOnClickListener(onClickListener)
        layout.llServer.setOnClickListener(onClickListener)
        layout.llRemotePort.setOnClickListener(onClickListener)
        layout.llAccount.setOnClickListener(onClickListener)
        layout.llPsw.setOnClickListener(onClickListener)
        layout.llBackupFolder.setOnClickListener(onClickListener)

        // The new folder is created under the folder at the top of the breadcrumb stack (fromRoot
        // = false), and only a non-empty name is sent.
        layout.fabAddFolder.setOnClickListener {
            val title: String = resources.getString(R.string.webdav_add_folder_hint)
            popInput("", title, InputType.TYPE_TEXT_VARIATION_PERSON_NAME, object : InputCallback {
                override fun confirm(newVal: String) {
                    if (newVal.isNotEmpty()) {
                        createDavFolder(newVal, fromRoot = false, toast = true, false)
                    }
                }

                override fun cancel() {

                }
            }, false)
        }
        // When account, password and server are all filled in, the stored backup path is sent
        // as-is from the root, with no toast.
        webdavBean?.let { webdav ->
            if (!webdav.account.isNullOrEmpty()
                && !webdav.password.isNullOrEmpty()
                && !webdav.server.isNullOrEmpty()
            ) {
                createDavFolder(webdav.path!!, fromRoot = true, toast = false, false)
            }
        }


    }

    /**
     * Builds a small context menu for one grid item; a null item opens nothing.
     */
    fun popDAVFileMenu(anchor: View, resource: DavFile?) {
        if (resource == null)
            return
        val popBgColor = UIDrawableUtil.getPopBgColor(context())
        val rippleColor = ColorUtil.blendColor(ThemeUtil.resolveColor(context(), R.attr.rippleColor), popBgColor)
        val popupWindow = PopupWindow(context())
        // Folders get a menu with a set-as-backup action and files get a download action; both
        // layouts have delete.
        val resourceId: Int = if (resource.isFolder) {
            R.layout.menu_dav_folder
        } else {
            R.layout.menu_dav_file
        }
        popupWindow.contentView = layoutInflater.inflate(resourceId, null, false)
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.contentView.findViewById<View>(R.id.ll_content).elevation = resources.getDimensionPixelSize(R.dimen.pop_context_menu_elevation).toFloat()
        }
        popupWindow.contentView.findViewById<View>(R.id.ll_content).background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
            0,
            resources.getDimensionPixelSize(R.dimen.pop_context_menu_radius),
            0,
            popBgColor
        )
        val tvDelete = popupWindow.contentView.findViewById<TextView>(R.id.action_delete)
        // tvSet ends up as either action_set or action_download, so one listener and one
        // background setup serve both menus.
        val tvSet = if (resource.isFolder) {
            popupWindow.contentView.findViewById<TextView>(R.id.action_set)
        } else {
            popupWindow.contentView.findViewById<TextView>(R.id.action_download)
        }
        val onClickListener = View.OnClickListener {
            when (it.id) {
                R.id.action_set -> {
                    //确定文件夹
                    var fullPath = resource.backupPath
                    //去掉 /dav/部分 而且末尾加上/
                    if (fullPath.startsWith("/dav/")) {
                        // Example: backupPath "/dav/books" becomes "books", then "books/"; it is
                        // stored in both webdavBean.path and the label.
                        fullPath = fullPath.substring(5)
                    }
                    if (!fullPath.endsWith("/")) {
                        fullPath += "/"
                    }
                    webdavBean!!.path = fullPath
                    layout.backupFolderVal.text = fullPath
                }
                R.id.action_download -> {
                    downloadDavFile(resource.backupPath)
                }
                R.id.action_delete -> {
                    // A path stack holding only the root entry means the item sits at the top
                    // level. Against the default server named by WebDAVMgr, deleting there is
                    // refused with a message, not sent.
                    if (pathLinkFiles.size <= 1) {
                        if (webdavBean!!.server!!.contains(WebDAVMgr.DEFAULT_WEBDAV_jianguoyun_URL)) {
                            toast(R.string.webdav_jianguoyun_root_folder_no_delete)
                        } else
                            deleteDavFile(resource.backupPath)
                    } else
                        deleteDavFile(resource.backupPath)
                }
            }

            // Every action dismisses the popup, including a delete that was refused with a toast.
            popupWindow.dismiss()
        }
        tvDelete.setOnClickListener(onClickListener)
        tvSet.setOnClickListener(onClickListener)
        // The delete row gets rounded bottom corners and the other row rounded top corners, both
        // using the menu radius.
        tvDelete.background = UIDrawableUtil.getStateListBgColorDrawable(rippleColor, popBgColor,
            UIDrawableUtil.getDialogItemRadiusArrayBottom(resources.getDimensionPixelSize(R.dimen.pop_context_menu_radius)))
        tvSet.background = UIDrawableUtil.getStateListBgColorDrawable(rippleColor, popBgColor,
            UIDrawableUtil.getDialogItemRadiusArrayTop(resources.getDimensionPixelSize(R.dimen.pop_context_menu_radius)))
        popupWindow.isOutsideTouchable = true
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.isFocusable = true
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        // The menu drops from the anchor, shifted 20 px horizontally and -42 px vertically.
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, 20, -42, Gravity.BOTTOM or Gravity.START)
    }

    /**
     * Shows a one-line input dialog and reports the entered text through inputCallback; when isPsw
     * is true, an eye icon toggles between masked and plain text.
     */
    private fun popInput(srcS: String, hintS: String, inputType: Int, inputCallback: InputCallback?, isPsw: Boolean) {
        val inputEtContainer = this.layoutInflater.inflate(R.layout.dialog_normal_input, null, false)
        inputEtContainer.background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
            0,
            resources.getDimensionPixelSize(R.dimen.pop_dlg_radius),
            0,
            UIDrawableUtil.getNormalDialogBgClr(this)
        )
        val inputEt = inputEtContainer.findViewById<EditText>(R.id.input)
        SoftInputUtil.setPopInsertCustomAction(inputEt)
        SoftInputUtil.setPopSelectCustomAction(inputEt)
        inputEt.inputType = inputType
        // With empty source text, the field shows hintS as its hint; otherwise it is pre-filled
        // and no hint is set.
        if (TextUtils.isEmpty(srcS))
            inputEt.hint = hintS
        else
            inputEt.setText(srcS)

        val see = inputEtContainer.findViewById<AppCompatImageView>(R.id.see)
        if (isPsw) {
            // The AtomicBoolean is a mutable flag the click lambda can capture; each tap flips it
            // and swaps both the transformation method and the icon.
            val canSee = AtomicBoolean(false)
            inputEt.transformationMethod = PasswordTransformationMethod()
            see.setImageResource(R.drawable.ic_unblock)
            see.visibility = View.VISIBLE
            see.setOnClickListener {
                if (!canSee.get()) {
                    inputEt.transformationMethod = HideReturnsTransformationMethod()
                    see.setImageResource(R.drawable.ic_block)
                    canSee.set(true)
                } else {
                    inputEt.transformationMethod = PasswordTransformationMethod()
                    see.setImageResource(R.drawable.ic_unblock)
                    canSee.set(false)
                }
            }
        } else {
            see.visibility = View.GONE
        }
        val btnCancel = inputEtContainer.findViewById<TextView>(R.id.cancel)
        val btnConfirm = inputEtContainer.findViewById<TextView>(R.id.confirm)
        btnCancel.background = UIDrawableUtil.getDlgBtnBg(this, true)
        btnConfirm.background = UIDrawableUtil.getDlgBtnBg(this, false)
        btnCancel.setText(R.string.btn_cancel)
        btnConfirm.setText(R.string.btn_ok)
        // This single-slot holder lets the button listeners, built before the dialog exists, reach
        // it later; clicks can only come after show() fills the slot.
        val dialog = arrayOfNulls<Dialog>(1)
        btnCancel.setOnClickListener {
            inputCallback?.cancel()
            dialog[0]!!.dismiss()
        }
        btnConfirm.setOnClickListener {
            // The raw text is passed on untrimmed; each caller decides how to treat empty input.
            inputCallback?.confirm(inputEt.editableText.toString())
            dialog[0]!!.dismiss()
        }
        dialog[0] = AlertDialog.Builder(this, R.style.alertDialogTheme).setView(inputEtContainer).show()
        dialog[0]?.setOnDismissListener {
            // The soft keyboard is hidden 400 ms after the dialog closes, through a Handler on the
            // current thread's looper.
            Handler().postDelayed({
                SoftInputUtil.hideIMM(window.decorView)
            }, 400L)
        }
    }

    /**
     * Fills the rows from webdavBean, or creates a new profile from the "server_url" extra, then
     * attaches the adapters built in initData.
     */
    override fun bindView() {
        super.bindView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))

        appbar.setViewEvent(viewEvent)
        val toolbarWidgetColor = SkinMgr.getColor(this, "toolbar_widget")
        appbar.toolbar.navigationIcon = getDrawableTint(R.drawable.ic_nav_back, toolbarWidgetColor)
        appbar.menuIcon1.setImageResource(R.drawable.ic_check_black_24dp)
        appbar.menuIcon2.setImageResource(R.drawable.ic_clear_cache)
        appbar.menuIcon2.visibility = View.VISIBLE

        layout.llProfile.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, Color.TRANSPARENT)
        layout.llServer.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, Color.TRANSPARENT)
        layout.llRemotePort.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, Color.TRANSPARENT)
        layout.llAccount.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, Color.TRANSPARENT)
        layout.llPsw.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, Color.TRANSPARENT)
        layout.llBackupFolder.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, Color.TRANSPARENT)
        if (webdavBean != null) {
            layout.profileNameVal.text = webdavBean!!.name
            layout.serverVal.text = webdavBean!!.server
            layout.remotePortVal.text = webdavBean!!.port
            layout.accountVal.text = webdavBean!!.account

            // With a non-empty account the label shows the hide placeholder instead of the
            // password; with an empty account the password itself is shown.
            layout.pswVal.text = if (!webdavBean!!.account.isNullOrEmpty())
                resources.getString(R.string.str_hide_psw)
            else
                webdavBean!!.password
            layout.backupFolderVal.text = webdavBean!!.path
        } else {
            // No profile was passed in, so the second appbar icon is hidden.
            appbar.menuIcon2.visibility = View.GONE
            // An invalid type leaves the name and server empty. The new profile has a random UUID
            // id, port "80", empty account and password, the default folder string and false as
            // its last argument.
            val type = WebDAVMgr.WebDAVDefaultType.generateTypeByServerUrl(intent.getStringExtra("server_url"))
            webdavBean = WebDAV(UUID.randomUUID().toString(),
                if (type == WebDAVMgr.WebDAVDefaultType.invalid) "" else type.label,
                if (type == WebDAVMgr.WebDAVDefaultType.invalid) "" else type.server,
                "80",
                "",
                "",
                resources.getString(R.string.webdav_foloder_defualt),
                false)
            if (type != WebDAVMgr.WebDAVDefaultType.invalid) {
                layout.profileNameVal.text = webdavBean!!.name
                layout.serverVal.text = webdavBean!!.server
            }
        }

        // Folder contents are shown in a vertical grid of 5 columns.
        val layoutManager = GridLayoutManagerFixed(this, 5)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layout.filesLv.layoutManager = layoutManager
        layout.filesLv.adapter = fileAdapter

        val layoutManager2 = LinearLayoutManagerFixed(this)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        layout.pathLink.layoutManager = layoutManager2
        layout.pathLink.adapter = pathLinkAdapter
        layout.fileServer.text = webdavBean!!.server
        layout.fabAddFolder.OooOOO()
    }

    /**
     * Builds the target path and asks WebDAVMgr to create it. With fromRoot, name is used as
     * given; otherwise it is appended to the top breadcrumb's backupPath. Example: name "a/b"
     * under "/dav/books" gives "ab", then "/dav/books/ab/", then "books/ab/".
     */
    fun createDavFolder(name: String, fromRoot: Boolean, toast: Boolean, dialogDismiss: Boolean) {
        if (!NetworkUtil.isNetWorkAvailable()) {
            toast(R.string.network_connection_unavailable)
            return
        }
        showLoadingDlg(true, false)

        val castName: String = if (fromRoot) {
            name
        } else {
            // Slashes are removed so that user input forms a single path segment.
            val name2 = name.replace("/", "")
            // With only the root placeholder on the stack, the folder is created at the top level,
            // e.g. "ab/".
            val fullPath = if (pathLinkFiles.size <= 1) {
                "$name2/"
            } else {
                pathLinkFiles[pathLinkFiles.size - 1]!!.backupPath.let {
                    if (it.endsWith("/")) {
                        it + "$name2/"
                    } else
                        "$it/$name2/"
                }
            }
            //去掉 /dav/部分
            if (fullPath.startsWith("/dav/")) {
                fullPath.substring(5)
            } else
                fullPath
        }
        // The toast and dialogDismiss flags travel to the callback, which handles the result.
        WebDAVMgr.createFolder(
            webdavBean,
            castName,
            CreateDavFolderCallback(toast, this, dialogDismiss))
    }

    /**
     * Sends a delete for the given remote path after the network check and loading dialog; the
     * result arrives through DeleteDavFileCallback.
     */
    fun deleteDavFile(name: String?) {
        if (!NetworkUtil.isNetWorkAvailable()) {
            toast(R.string.network_connection_unavailable)
            return
        }
        showLoadingDlg(true, false)
        WebDAVMgr.deleteFile(
            webdavBean,
            name,
            DeleteDavFileCallback(this))
    }


    fun downloadDavFile(name: String?) {
    }

    override fun initData() {
        // Reads the profile extra and builds both adapters before bindView attaches them.
        webdavBean = intent.getParcelableExtra("webDAVBean")
        // The null root placeholder must stay at index 0; createDavFolder and the delete action
        // test for size <= 1 against it.
        pathLinkFiles.add(null)
        fileAdapter = WebDAVFileGridAdapter(this, webdavBean, ArrayList())
        fileAdapter!!.showCheckV = (false)
        fileAdapter!!.setOnItemClickListenerTwo(object : ItemClickListenerTwo<DavFile?> {
            override fun onItemClick(view: View?, resource: DavFile?) {
                resource?.let { dir ->
                    if (dir.isFolder) {
                        // The tapped folder's index in the adapter list is recorded before the tap
                        // is forwarded.
                        fileAdapter!!.curSelectedPosition = fileAdapter!!.myFiles.indexOf(resource)
                        dir.let {
                            // setFolderSelectedCallback(this) below makes this forward land in
                            // onSelected.
                            fileAdapter!!.folderSelectedCallback?.onSelected(it)
                        }
                    }
                }

            }

            override fun onItemLongClick(view: View?, resource: DavFile?) {

            }

            override fun onItemMoreClick(view: View?, resource: DavFile?) {
                // The item's more button opens popDAVFileMenu, anchored to the tapped view.
                popDAVFileMenu(view!!, resource)
            }
        })
        fileAdapter!!.setFolderSelectedCallback(this)

        pathLinkAdapter = WebDAVFilePickPathLinkAdapter(this, ArrayList())
        pathLinkAdapter!!.setFolderSelectedCallback(this)
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
        mImmersionBar.init()
    }

    /**
     * Lists the folder at path through WebDAVMgr; the two flags choose whether the callback toasts
     * on success and on error.
     */
    fun loadDAVFolders(path: String?, toastSuccess: Boolean, toastErr: Boolean) {
        if (!NetworkUtil.isNetWorkAvailable()) {
            toast(R.string.network_connection_unavailable)
            return
        }
        showLoadingDlg(true, false)
        WebDAVMgr.loadFolders(
            webdavBean,
            path,
            LoadDavFoldersCallback(path, this, toastSuccess, toastErr))
    }

    /**
     * The screen closes whatever the result; success is not checked.
     */
    override fun onInsertWebDAV(success: Boolean, davBean: WebDAV) {
        onBackPressed()
    }

    /**
     * As with insert, the screen closes without checking success.
     */
    override fun onDeleteWebDAV(success: Boolean, dav: WebDAV?) {
        onBackPressed()
    }

    /**
     * Moves the breadcrumb stack to selectedDir and reloads its listing. Example: with [null, A,
     * B, C], selecting A (index 1) removes indices 2 and 3, leaving [null, A]; a folder not on the
     * stack is pushed.
     */
    override fun onSelected(selectedDir: DavFile) {
        val position = pathLinkFiles.indexOf(selectedDir)

        // When the index is anything but 0, including -1 for a new folder, the breadcrumb bar
        // replaces the server label.
        if (position != 0) {
            layout.pathLink.visibility = View.VISIBLE
            layout.fileServer.visibility = View.GONE
        } else {
            layout.pathLink.visibility = View.GONE
            layout.fileServer.visibility = View.VISIBLE
        }
        if (position >= 0) {
            val deleteIndexes: ArrayList<Int> = arrayListOf()
            // Collects one index for each entry after position; only the count matters, because
            // the removal loop always takes from the end.
            for (i in 0..(pathLinkFiles.size - 1)) {
                if (i > position) {
                    deleteIndexes.add(i)
                }
            }
            for (i in deleteIndexes) {
                pathLinkFiles.removeAt(pathLinkFiles.size - 1)
            }
        } else
            pathLinkFiles.add(selectedDir)
        // The adapter receives the live list, so later stack changes are shared with it.
        pathLinkAdapter!!.setFiles(pathLinkFiles)

        // Listing errors show a toast, but success is silent.
        loadDAVFolders(selectedDir.file.path, false, true)
    }

    override fun initInjector(): WebDAVEditPresenter {
        return WebDAVEditPresenter()
    }

    /**
     * Receives the result of popInput: the entered text on confirm, or a cancel signal.
     */
    interface InputCallback {
        fun confirm(newVal: String)
        fun cancel()
    }

}
