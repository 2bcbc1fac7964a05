/*
 * Edits one network-disk profile (name, server, port, access key, secret key, backup folder) and
 * browses the remote folders of that disk. initData reads the intent extras and, in "edit" mode, a
 * NetDisk from DataHolder. initView either fills the fields from that NetDisk or builds a new one
 * from the type index. If the server and both keys are present, it then creates the backup folder,
 * and that leads to a root listing. Each input dialog writes its value into netDisk right away;
 * once server and keys are all filled, configFinish lists the root. pathLinkFiles is the
 * breadcrumb stack that the listing, folder selection, create and delete code all share: its last
 * entry is the folder currently shown. Saving and deleting go through the presenter, and both
 * presenter callbacks close the screen.
 */
package com.rendalin.miiread.ui.view.other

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
import com.rendalin.miiread.callback.NetDiskFileListener
import com.rendalin.miiread.databinding.AppbarIconBinding
import com.rendalin.miiread.databinding.NetDiskEditActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.filepick.NetDiskFileGridAdapter
import com.rendalin.miiread.ui.adps.filepick.NetDiskFilePathAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.presenter.NetDiskEditPresenter
import com.rendalin.miiread.ui.presenter.contract.NetDiskEditContract
import com.rendalin.miiread.utils.NetDiskHelper
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.NetDisk
import com.briletec.libapparch.data.DataHolder
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libapparch.ui.widget.recyclerview.manager.GridLayoutManagerFixed
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.ColorUtil
import com.briletec.libapputil.NetworkUtil
import com.briletec.libnetdisk.listener.OnNetDiskListener
import com.briletec.libnetdisk.model.NetDiskFile
import com.briletec.libnetdisk.model.NetDiskType
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The screen is the View side of NetDiskEditContract; initInjector supplies its presenter.
 */
class NetDiskEditAct : BaseAct<NetDiskEditPresenter>(), NetDiskEditContract.View {

    @BindLayout(R.layout.net_disk_edit_act)
    lateinit var layout: NetDiskEditActBinding

    @BindAppbar(navIcon = R.drawable.ic_nav_back,
        title = R.string.net_disk_edit, value = R.layout.appbar_icon)
    private lateinit var appbar: AppbarIconBinding

    /**
     * 数据
     */
    var netDisk: NetDisk? = null
    /**
     * Breadcrumb stack: index 0 is null and stands for the root, and the last entry is the folder
     * shown in the grid. createNetPath and deleteNetFile refresh whatever the last entry points
     * to, and a null path there becomes the root.
     */
    val pathLinkFiles = mutableListOf<NetDiskFile?>()
    var fileAdapter: NetDiskFileGridAdapter? = null
    var pathAdapter: NetDiskFilePathAdapter? = null
    /**
     * Lazy, so the type is resolved once from netDisk's server at first access. initView reads it
     * only in the branch where netDisk is already set, so later server edits do not change it.
     */
    private val netDiskType by lazy { NetDiskType.serverOf(netDisk?.server) }
    /**
     * Resolved on first use and then kept, so every later network call uses this controller even
     * after the dialogs mutate netDisk. It throws if netDisk is still null at first access.
     */
    private val netDiskCtrl by lazy { NetDiskHelper.getNetDiskCtrl(netDisk!!) }

    /**
     * 参数
     */
    private var argTypeIndex: Int = -2
    /**
     * Only the value "edit" makes initData load an existing NetDisk; any other value starts a new
     * profile.
     */
    private var argOpt: String = "edit"

    /**
     * Runs after a dialog edit leaves server, access key and secret key all non-empty, so the
     * remote side is reachable. It lists the root and toasts on success.
     */
    private fun configFinish() {
        //初始化NetDiskCtrl
        NetDiskHelper.getNetDiskCtrl(netDisk!!)
        // A null path means the root, and a successful root listing resets the breadcrumb to its
        // single root entry.
        listNetFiles(null, true, true)
    }

    /**
     * 创建文件夹
     */
    private fun createNetPath(path: String?, absolute_path: Boolean, toast: Boolean, scroll: Boolean) {
        // A null path becomes the root "/".
        var path = path ?: "/"
        if (!NetworkUtil.isNetWorkAvailable()){
            toast(R.string.network_connection_unavailable)
            return
        }
        // A relative name is placed under the current folder with all slashes removed. For
        // example, current folder "/books/" and input "a/b" give "/books/ab/", and at the root
        // (null last entry) the result is "/ab/". The concatenation assumes the current path ends
        // with a slash.
        if (!absolute_path) {
            val dir = path.replace("/", "")
            path = StringBuilder().append(pathLinkFiles.last()?.path ?: "/")
                .append(dir).append("/").toString()
        }
        // Every branch after this point must reach hideLoading in one of the two callbacks, or the
        // loading indicator stays up.
        showLoading(true, false)
        netDiskCtrl.createPath(path, object : OnNetDiskListener {
            override fun onError(throwable: Throwable) {
                if (toast) toast(R.string.net_disk_add_folder_err)
                hideLoading()
            }

            override fun onSuccess() {
                // Refreshes the folder currently shown rather than the one just created, with no
                // success toast but with an error toast. On the first create from initView the
                // last entry is the root null, so this becomes a root listing that also resets the
                // breadcrumb.
                listNetFiles(pathLinkFiles.last()?.path, false, true)
                if (toast) toast(R.string.net_disk_add_folder_success)
                hideLoading()
            }
        })
    }

    /**
     * 删除文件/文件夹
     */
    private fun deleteNetFile(path: String) {
        if (!NetworkUtil.isNetWorkAvailable()){
            toast(R.string.network_connection_unavailable)
            return
        }
        showLoading(true, false)
        netDiskCtrl.deleteFile(path, object : OnNetDiskListener {
            override fun onError(throwable: Throwable) {
                toast(R.string.net_disk_del_file_err)
                hideLoading()
            }

            override fun onSuccess(ok: Boolean) {
                // The refresh after a delete shows no toast on success or on error, so only the
                // delete's own toast appears.
                listNetFiles(pathLinkFiles.last()?.path, false, false)
                toast(R.string.net_disk_del_file_success)
                hideLoading()
            }
        })
    }

    /**
     * 下载文件
     */
    private fun downloadNetFile(downFile: NetDiskFile?) {
        // A null file is ignored before any loading indicator is shown.
        if (downFile == null) return
        showLoading(true, false)
        //链接所接受的文件路径
        val localPath = NetDiskHelper.getLocalPath(netDisk?.name,
            netDiskCtrl.purePath(downFile.path))
        netDiskCtrl.downloadFile(downFile, File(localPath), object : OnNetDiskListener {
            override fun onError(throwable: Throwable) {
                // These two toasts use fixed literal text instead of string resources.
                toast("文件下载失败！")
                hideLoading()
            }

            override fun onSuccess() {
                toast("文件下载成功！")
                hideLoading()
            }
        })
    }

    /**
     * 列出文件
     */
    private fun listNetFiles(path: String?, toastSuccess: Boolean, toastErr: Boolean) {
        // When offline it only toasts and returns, so the loading indicator is never shown and the
        // views stay as they were.
        if (!NetworkUtil.isNetWorkAvailable()) {
            toast(R.string.network_connection_unavailable)
            return
        }
        showLoading(true, false)
        netDiskCtrl.listFiles(path, object : OnNetDiskListener {
            override fun onSuccess(list: List<NetDiskFile>) {
                // A root listing resets the breadcrumb to the single null root entry and shows the
                // path bar and the add-folder button.
                if (path == null) {
                    pathLinkFiles.clear()
                    pathLinkFiles.add(null)
                    pathAdapter?.setFiles(pathLinkFiles as List<NetDiskFile>)
                    layout.pathLink.visibility = View.VISIBLE
                    layout.fabAddFolder.show()
                }
                // Any successful listing makes the grid and the add-folder button visible, even if
                // an earlier root error hid them.
                layout.files.visibility = View.VISIBLE
                layout.fileList.visibility = View.VISIBLE
                layout.fabAddFolder.visibility = View.VISIBLE
                fileAdapter?.setFiles(list)
                if(toastSuccess) toast(R.string.net_disk_foldr_get_success)
                hideLoading()
            }

            override fun onError(throwable: Throwable) {
                // A failed root listing hides the grid entirely. A failed subfolder listing keeps
                // the previous contents on screen, and both cases hide the add-folder button.
                if (path == null) {
                    layout.files.visibility = View.GONE
                    layout.fileList.visibility = View.GONE
                }
                layout.fabAddFolder.hide()
                if (toastErr) toast(R.string.net_disk_foldr_get_err)
                hideLoading()
            }
        })
    }

    /**
     * 弹出输入对话框
     */
    private fun popInput(inputOld:String, hint: String, inputType:Int, inputCallback: InputCallback?, passwd: Boolean){
        val dialog = arrayOfNulls<Dialog>(1)
        val dlgView = layoutInflater.inflate(R.layout.dialog_normal_input, null, false)
        dlgView.background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
            0,
            resources.getDimensionPixelSize(R.dimen.pop_dlg_radius).toFloat(),
            0,
            UIDrawableUtil.getNormalDialogBgClr(this)
        )
        val input = dlgView.findViewById<EditText>(R.id.input)
        SoftInputUtil.setPopInsertCustomAction(input)
        SoftInputUtil.setPopSelectCustomAction(input)
        input.inputType = inputType
        // An empty old value shows the hint; otherwise the old value is prefilled for editing.
        if (TextUtils.isEmpty(inputOld)) input.hint = hint
        else input.setText(inputOld)
        val see = dlgView.findViewById<AppCompatImageView>(R.id.see)
        // For passwords the text starts masked. The eye icon toggles between masked and plain, and
        // canSee is the mutable flag the click lambda captures to remember the current state.
        if(passwd){
            val canSee = AtomicBoolean(false)
            input.transformationMethod = PasswordTransformationMethod();
            see.setImageResource(R.drawable.ic_unblock)
            see.visibility = View.VISIBLE
            see.setOnClickListener {
                if(!canSee.get()){
                    input.transformationMethod = HideReturnsTransformationMethod();
                    see.setImageResource(R.drawable.ic_block)
                    canSee.set(true)
                }else{
                    input.transformationMethod = PasswordTransformationMethod();
                    see.setImageResource(R.drawable.ic_unblock)
                    canSee.set(false)
                }
            }
        }else{
            see.visibility = View.GONE
        }
        val cancel = dlgView.findViewById<TextView>(R.id.cancel)
        val confirm = dlgView.findViewById<TextView>(R.id.confirm)
        cancel.background = UIDrawableUtil.getDlgBtnBg(this, true);
        confirm.background = UIDrawableUtil.getDlgBtnBg(this, false);
        cancel.setText(R.string.btn_cancel)
        confirm.setText(R.string.btn_ok)
        cancel.setOnClickListener {
            inputCallback?.cancel()
            dialog[0]!!.dismiss()
        }
        confirm.setOnClickListener {
            // The text is passed on untrimmed and may be empty; each callback decides what to do
            // with an empty value.
            inputCallback?.confirm(input.editableText.toString())
            dialog[0]!!.dismiss()
        }
        dialog[0] = AlertDialog.Builder(this, R.style.alertDialogTheme).setView(dlgView).show()
        // Hides the soft keyboard 400 ms after any dismissal, whether it came from cancel, confirm
        // or outside the dialog. Handler() binds to the looper of the thread that calls popInput.
        dialog[0]?.setOnDismissListener {
            Handler().postDelayed({ SoftInputUtil.hideIMM(window.decorView) }, 400)
        }
    }

    /**
     * 弹出列表弹窗，每个列表选项的事件
     */
    private fun popNetFileMenu(view: View?, file: NetDiskFile?) {
        // A null item (for example, a position the adapter cannot resolve) shows no menu.
        if(file == null) return
        //底部弹窗的背景色
        val bgBotSheetDlg = UIDrawableUtil.getPopBgColor(context())
        //波点色
        val rippleColor =
            ThemeUtil.resolveColor(context(), R.attr.rippleColor)
        //弹窗各项波点色
        val itemRippleColor = ColorUtil.blendColor(rippleColor, bgBotSheetDlg)
        val popupMenu = PopupWindow(context())
        // Folders and files use different menu layouts, and the id found for action on the next
        // lines must match the chosen layout.
        popupMenu.contentView = if(file.isDir ) layoutInflater.inflate(R.layout.menu_dav_folder, null, false)
        else layoutInflater.inflate(R.layout.menu_dav_file, null, false)
        //使弹窗会抬高阴影
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupMenu.contentView.findViewById<View>(R.id.ll_content).elevation = resources.getDimensionPixelSize(R.dimen.pop_context_menu_elevation).toFloat()
        }
        popupMenu.contentView.findViewById<View>(R.id.ll_content).background =
            UIDrawableUtil.getNormalStrokeRoundRectDrawable(
                0, resources.getDimensionPixelSize(R.dimen.pop_context_menu_radius).toFloat(),
                0, bgBotSheetDlg)
        val delete = popupMenu.contentView.findViewById<TextView>(R.id.action_delete)
        val action = if(file.isDir) popupMenu.contentView.findViewById<TextView>(R.id.action_set)
        else popupMenu.contentView.findViewById<TextView>(R.id.action_download)
        val popListener = View.OnClickListener { v: View ->
            when (v.id) {
                // Makes the chosen folder the backup folder: a leading "/dav/" is stripped and a
                // trailing slash is ensured. For example, "/dav/books" becomes "books/" and
                // "/books" becomes "/books/". This only updates netDisk and the field; nothing is
                // created remotely.
                R.id.action_set -> {
                    var path = file.path
                    if (path.startsWith("/dav/")) path = path.substring(5)
                    if (!path.endsWith("/")) path = "$path/"
                    netDisk!!.path = path
                    layout.backupFolder.setText(path)
                }
                R.id.action_download -> {
                    //下载
                    downloadNetFile(file)
                }
                R.id.action_delete -> {
                    if(pathLinkFiles.size == 0){    //当前为root文件夹
                        if (netDisk!!.server!!.contains(NetDiskType.NutStore.server!!)) {
                            toast(R.string.net_disk_jianguoyun_root_folder_no_delete)
                        } else {
                            deleteNetFile(file.path)
                        }
                    } else {
                        deleteNetFile(file.path)
                    }
                }
            }
            // Every menu action closes the popup after running.
            popupMenu.dismiss()
        }
        delete.setOnClickListener(popListener)
        action.setOnClickListener(popListener)
        // Delete gets rounded bottom corners and the other action rounded top corners, matching
        // their places in the rounded menu.
        delete.background = UIDrawableUtil.getStateListBgColorDrawable(
            itemRippleColor, bgBotSheetDlg,
            UIDrawableUtil.getDialogItemRadiusArrayBottom(
                resources.getDimensionPixelSize(R.dimen.pop_context_menu_radius).toFloat()))
        action.background = UIDrawableUtil.getStateListBgColorDrawable(
            itemRippleColor, bgBotSheetDlg,
            UIDrawableUtil.getDialogItemRadiusArrayTop(
                resources.getDimensionPixelSize(R.dimen.pop_context_menu_radius).toFloat()))
        // Outside-touchable together with focusable lets a touch outside the popup close it.
        popupMenu.isOutsideTouchable = true
        popupMenu.isFocusable = true
        val contentRect = Rect()
        view?.getGlobalVisibleRect(contentRect)
        // Anchored just below the long-pressed view, shifted by 20 px on x and -42 px on y. A null
        // view throws here.
        PopupWindowCompat.showAsDropDown(
            popupMenu, view!!, 20,
            -(42), Gravity.BOTTOM or Gravity.START
        )
    }

    /**
     * The file grid shows 5 columns and a horizontal breadcrumb bar sits above it. Both adapters
     * report taps to the same onNetDiskFileListener, so opening a folder from the grid and jumping
     * back from the breadcrumb share one path-stack update.
     */
    private fun setAdapter(){
        fileAdapter = NetDiskFileGridAdapter(this, netDisk, ArrayList())
        fileAdapter?.setShowCheckV(false)
        fileAdapter?.run {
            setOnItemClickListener(
                object : OnItemClickListener {
                    //长按item
                    override fun onLongClick(v: View?, pos: Int): Boolean {
                        popNetFileMenu(v, fileAdapter?.getItem(pos))
                        return true
                    }
                }
            )
            setNetDiskFileListener(onNetDiskFileListener)
        }
        pathAdapter = NetDiskFilePathAdapter(this, ArrayList())
        pathAdapter?.setNetDiskFileListener(onNetDiskFileListener)

        layout.fileList.layoutManager = GridLayoutManagerFixed(this, 5)
        layout.fileList.adapter = fileAdapter
        layout.pathLink.layoutManager =
            LinearLayoutManagerFixed(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        layout.pathLink.adapter = pathAdapter
    }

    /**
     * initView relies on netDisk being set here: when it stays null, a new profile is built. The
     * safe cast also leaves it null if DataHolder holds something that is not a NetDisk.
     */
    override fun initData() {
        argTypeIndex = intent.getIntExtra("type_index", -2)
        argOpt = intent.getStringExtra("opt") ?: "edit"
        if (argOpt == "edit") {
            netDisk = DataHolder.getInstance().getData("netDisk") as? NetDisk
        }
        // Seeds the breadcrumb with the root entry so pathLinkFiles.last() works before any
        // listing.
        pathLinkFiles.add(null)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT).init()
    }

    override fun initView() {
        super.initView()

        window.decorView.setBackgroundColor(ThemeUtil.background(this))

        appbar.setViewEvent(viewEvent)
        appbar.toolbar.navigationIcon = getDrawableTint(
            R.drawable.ic_nav_back, SkinMgr.getColor(this, "toolbar_widget")
        )
        appbar.menuIcon1.setImageResource(R.drawable.ic_check_black_24dp)
        appbar.menuIcon2.setImageResource(R.drawable.ic_clear_cache)
        appbar.menuIcon2.visibility = View.VISIBLE
        layout.setViewEvent(viewEvent)
        layout.itemProfileName.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, 0)
        layout.itemServer.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, 0)
        layout.itemServerPort.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, 0)
        layout.itemAccessKey.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, 0)
        layout.itemSecretKey.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, 0)
        layout.itemBackupFolder.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, 0)
        // A new profile takes its label and server from the type at argTypeIndex, port "80", the
        // default folder name, and enable = false. The delete icon is hidden because nothing has
        // been saved yet.
        if (netDisk == null) {  //新建
            val type = NetDiskType.indexOf(argTypeIndex)
            netDisk = NetDisk()
            netDisk?.name = type?.label
            netDisk?.server = type?.server
            netDisk?.port = "80"
            netDisk?.path = getString(R.string.net_disk_folder_default)
            netDisk?.enable = false

            layout.profileName.setText(netDisk?.name)
            layout.server.setText(netDisk?.server)
            appbar.menuIcon2.visibility = View.GONE
        } else {
            // For every type except BdDisk the editable fields are filled from the stored profile.
            if (netDiskType != NetDiskType.BdDisk) {   //非百度
                val disk = netDisk as NetDisk
                layout.profileName.setText(disk.name)
                layout.server.setText(disk.server)
                layout.serverPort.setText(disk.port)
                layout.accessKey.setText(disk.accessKey)
                // A stored secret key is never shown. A non-empty key displays the str_hide_psw
                // placeholder, and the secret-key handler swaps the real key back in for editing.
                layout.secretKey.setText(if((disk.secretKey?.length ?: 0) != 0) getString(R.string.str_hide_psw) else disk.secretKey)
                layout.backupFolder.setText(disk.path)
            } else { //百度
                // For BdDisk the save icon and the whole config area are hidden, and only the
                // expiry notice is shown. An expireTime of 0 leaves the notice empty; otherwise
                // the epoch-millisecond value is formatted into the pattern's literal text.
                appbar.menuIcon1.visibility = View.GONE
                appbar.title.text = getString(R.string.net_disk_edit_bd)
                layout.configArea.visibility = View.GONE
                layout.expireTime.visibility = View.VISIBLE
                layout.expireTime.text = netDisk?.run {
                    if(this.expireTime == 0L) { "" }
                    else SimpleDateFormat("百度登录授权将于MM月dd日HH:mm过期，到期后将自动退出登录状态，需要您重新登录才能启用。").format(Date(this.expireTime))
                }
            }
        }

        //set adapter
        setAdapter()

        // The add-folder button stays hidden until a successful root listing shows it.
        layout.fabAddFolder.hide()
        // With server and both keys present, the backup folder is created (or ensured) silently as
        // an absolute path. Its success handler then lists the root, because the breadcrumb still
        // holds only the root entry from initData.
        netDisk?.run {
            if (!TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(secretKey)
                && !TextUtils.isEmpty(server)) {
                createNetPath(path, true, false, false)
            }
        }
    }

    /**
     * item事件
     */
    private val viewEvent = object : ViewEvent {

        override fun onClick(view: View?) {
            when (view?.id) {
                // Saving requires server, port, access key and secret key to be non-empty in the
                // fields. A stored secret shows the placeholder, so it passes. netDisk itself
                // already holds every edited value, because each dialog writes to it directly.
                R.id.menu_icon1 -> {
                    val server = layout.server.text.toString()
                    val port = layout.serverPort.text.toString()
                    val ak = layout.accessKey.text.toString()
                    val sk = layout.secretKey.text.toString()
                    if (server.isNotEmpty() && port.isNotEmpty() &&
                        ak.isNotEmpty() && sk.isNotEmpty()) {
                        mPresenter?.insertItem(netDisk)
                    } else {
                        toast(R.string.net_disk_config_not_accomplish)
                    }
                }

                R.id.menu_icon2 ->{
                    // Asks the presenter to remove this profile; onDeleteItem then closes the
                    // screen.
                    mPresenter?.deleteItem(netDisk);
                }

                R.id.item_profile_name -> {
                    popInput(layout.profileName.text?.toString() ?: "", resources.getString(R.string.net_disk_profile_name), InputType.TYPE_TEXT_VARIATION_PERSON_NAME, object: InputCallback {
                        override fun cancel() {

                        }
                        override fun confirm(value: String) {
                            // An unchanged value returns early, so no field update and no new
                            // listing happen.
                            if(netDisk?.name == value) return
                            netDisk?.name = value
                            layout.profileName.setText(value)
                        }
                    }, false)
                }

                R.id.item_server -> {
                    popInput(layout.server.text?.toString() ?: "", resources.getString(R.string.net_disk_server), InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, object: InputCallback {
                        override fun cancel() {

                        }
                        override fun confirm(value: String) {
                            if(netDisk?.server == value) return
                            netDisk?.server = value
                            layout.server.setText(value)

                            // Lists the root only once server, access key and secret key are all
                            // non-empty; the port field is not checked here.
                            if (TextUtils.isEmpty(value)) return
                            if (TextUtils.isEmpty(layout.accessKey.text)) return
                            if (TextUtils.isEmpty(layout.secretKey.text)) return
                            configFinish()
                        }
                    }, false)
                }

                R.id.item_server_port -> {
                    popInput(layout.serverPort.text?.toString() ?: "", resources.getString(R.string.net_disk_remote_port), InputType.TYPE_CLASS_NUMBER, object: InputCallback {
                        override fun cancel() {

                        }
                        override fun confirm(value: String) {
                            if(netDisk?.port == value) return
                            netDisk?.port = value
                            layout.serverPort.setText(value)

                            // The port handler additionally requires the server field before
                            // triggering a listing.
                            if (TextUtils.isEmpty(value)) return
                            if (TextUtils.isEmpty(layout.server.text)) return
                            if (TextUtils.isEmpty(layout.secretKey.text)) return
                            if (TextUtils.isEmpty(layout.accessKey.text)) return
                            configFinish()
                        }
                    }, false)
                }

                R.id.item_access_key -> {
                    popInput(layout.accessKey.text?.toString() ?: "", resources.getString(R.string.net_disk_access_key), InputType.TYPE_CLASS_TEXT, object:InputCallback{
                        override fun cancel() {

                        }
                        override fun confirm(value: String) {
                            if(netDisk?.accessKey == value) return
                            netDisk?.accessKey = value
                            layout.accessKey.setText(value)

                            if (TextUtils.isEmpty(value)) return
                            if (TextUtils.isEmpty(layout.server.text)) return
                            if (TextUtils.isEmpty(layout.secretKey.text)) return
                            configFinish()
                        }
                    }, false)
                }

                R.id.item_secret_key -> {
                    var securekey = layout.secretKey.text?.toString()
                    // When the field shows the placeholder, the real key from netDisk is prefilled
                    // instead, so the user edits the actual value.
                    if(securekey == getString(R.string.str_hide_psw)) securekey = netDisk!!.secretKey
                    popInput(securekey ?: "", resources.getString(R.string.net_disk_secret_key), InputType.TYPE_TEXT_VARIATION_PASSWORD, object:InputCallback{
                        override fun cancel() {

                        }
                        override fun confirm(value: String) {
                            if(netDisk?.secretKey == value) return
                            netDisk?.secretKey = value
                            // A non-empty key is displayed only as the placeholder, and an empty
                            // key clears the field.
                            layout.secretKey.setText(if(!TextUtils.isEmpty(value)) getString(R.string.str_hide_psw) else value)

                            if (TextUtils.isEmpty(value)) return
                            if (TextUtils.isEmpty(layout.server.text)) return
                            if (TextUtils.isEmpty(layout.accessKey.text)) return
                            configFinish()
                        }
                    }, true)
                }

                R.id.item_backup_folder -> {
                    popInput(this@NetDiskEditAct.layout.backupFolder.text?.toString() ?: "", resources.getString(R.string.net_disk_backup_folder_rule), InputType.TYPE_CLASS_TEXT, object:InputCallback{
                        override fun cancel() {

                        }
                        override fun confirm(value: String) {
                            if(netDisk?.path == value) return
                            netDisk?.path = value
                            layout.backupFolder.setText(value)

                            // Creates the new backup folder as an absolute path, with toasts. On
                            // success the folder currently shown is refreshed, not the new one.
                            createNetPath(value, true, true, true)
                        }
                    }, false)
                }

                R.id.fab_add_folder -> {
                    popInput("", resources.getString(R.string.net_disk_add_folder_hint), InputType.TYPE_TEXT_VARIATION_PERSON_NAME, object:InputCallback{
                        override fun cancel() {

                        }
                        override fun confirm(value: String) {
                            // A new folder is created by name under the folder currently shown
                            // (relative mode).
                            createNetPath(value, false, true, true)
                        }
                    }, false)
                }
            }
        }
    }

    /**
     * Both presenter results close the screen whatever ok is, so a failed save or delete also
     * leaves the screen.
     */
    override fun onDeleteItem(ok: Boolean, data: NetDisk?) {
        onBackPressed()
    }

    override fun onInsertItem(ok: Boolean, data: NetDisk?) {
        onBackPressed()
    }

    override fun initInjector(): NetDiskEditPresenter {
        return NetDiskEditPresenter()
    }

    interface InputCallback{
        fun confirm(value: String)
        fun cancel()
    }

    private val onNetDiskFileListener =
        object : NetDiskFileListener {
            override fun onNetDiskFileSelected(file: NetDiskFile?) {
                // indexOf relies on NetDiskFile equality. An unknown folder is pushed as a
                // drill-down; a known one truncates the stack after it. For example, [root, A, B]
                // with A selected gives posFile 1, index 2 is removed, and the result is [root,
                // A].
                val posFile = pathLinkFiles.indexOf(file)
                // Picking the root (index 0) hides the path bar and truncates the stack to [root].
                // The root listing that follows then shows the bar again if it succeeds.
                layout.pathLink.visibility = if (posFile == 0) View.GONE else View.VISIBLE
                if(posFile < 0) {   //新增
                    pathLinkFiles.add(file)
                } else { //删减排列
                    for(j in pathLinkFiles.lastIndex downTo (posFile + 1))
                        pathLinkFiles.removeAt(j)
                }
                pathAdapter?.setFiles(pathLinkFiles as List<NetDiskFile>)
                // A null path here is the root entry, and listNetFiles treats it as a root listing
                // that rebuilds the breadcrumb.
                listNetFiles(file?.path, false, true)
            }
        }
}
