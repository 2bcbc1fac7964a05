/*
 * Browses folders on one WebDAV server and imports the files the user picks as local books.
 * initData reads the server from the intent, creates both adapters and seeds the breadcrumb stack
 * with a null root, and bindView depends on that having happened because it dereferences
 * webDAVBean and attaches those adapters. bindEvent then loads the root folder. Folder taps from
 * either adapter come back through onSelected, which updates the breadcrumb stack and reloads,
 * while back presses pop it. Selection changes arrive over RxBus and toggle the bottom menu, whose
 * import button downloads and imports each chosen file off the main thread.
 */
package com.rendalin.miiread.ui.view.book

import OooO0OO.OooOOO0.OooO00o.DavResource

import OooO0Oo.OooO00o.OoooOO0.CompositeDisposable
import OooO0Oo.OooO00o.OoooOO0.Disposable
import OooO0Oo.OooO00o.Oooooo0.Schedulers
import OooO0Oo.OooO00o.Observable
import OooO0Oo.OooO00o.ObservableEmitter
import OooO0Oo.OooO00o.OoooO0O.OooO0Oo.AndroidSchedulers

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.DavFolderSelectedCallback
import com.rendalin.miiread.contoller.file.WebDAVMgr
import com.rendalin.miiread.databinding.AppbarTextBinding
import com.rendalin.miiread.databinding.BookImportWebdavActBinding
import com.rendalin.miiread.ui.adps.filepick.WebDAVFileGridAdapter
import com.rendalin.miiread.ui.adps.filepick.WebDAVFilePickPathLinkAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.ImportBookModel
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.view.BaseAct
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.base.data.RxUtil
import com.briletec.base.data.SimpleObserver
import com.briletec.base.ui.bind.BindAppbar
import com.briletec.base.ui.bind.BindLayout
import com.briletec.base.ui.bind.ViewEvent
import com.briletec.base.ui.widget.recyclerview.decoration.BottomSpaceDecoration
import com.briletec.base.ui.widget.recyclerview.manager.GridLayoutManagerFixed
import com.briletec.base.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.bookread.data.model.WebDAV
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.libutil.NetworkUtil

import java.io.File

class BookImportWebDAVAct : BaseAct<IPresenter>(), DavFolderSelectedCallback {

    @BindAppbar(title = R.string.import_book_from_webdav, navIcon = R.drawable.ic_nav_back, value = R.layout.appbar_text)
    private lateinit var appbar: AppbarTextBinding

    @BindLayout(R.layout.book_import_webdav_act)
    private lateinit var layout: BookImportWebdavActBinding

    /**
     * Read from the intent in initData; every later use goes through !!, so starting this screen
     * without the extra throws.
     */
    private var webDAVBean: WebDAV? = null
    /**
     * Breadcrumb stack of opened folders: index 0 is always null and means the root, and the last
     * entry is the folder on screen.
     */
    private val pathLinkFiles: MutableList<DavResource?> = ArrayList()

    private var pathLinkAdapter: WebDAVFilePickPathLinkAdapter? = null
    private var fileAdapter: WebDAVFileGridAdapter? = null

    /**
     * The appbar menu text switches to local-file import and closes this screen so the two do not
     * stack.
     */
    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            val id = view?.id
            if (id == R.id.menu_text) {//本地书籍
                startActivityByAnim(Intent(this@BookImportWebDAVAct, BookImportLocalAct::class.java), 0, 0)
                finish()
            }
        }
    }
    private val compositeDisposable = CompositeDisposable()

    override fun bindEvent() {
        super.bindEvent()
        layout.server.setOnClickListener { }

        // A null path asks WebDAVMgr for the root folder, and both toasts are enabled only for
        // this first load.
        loadDAVFolders(null, toastSuccess = true, toastErr = true)
    }

    @SuppressLint("SetTextI18n")
    override fun bindView() {
        super.bindView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        appbar.setViewEvent(viewEvent)
        appbar.toolbar.setNavigationIcon(getDrawableTint(R.drawable.ic_nav_back, SkinMgr.getColor(this, "toolbar_widget")))
        appbar.menuText.text = resources.getString(R.string.import_book_source_local) + " >"

        // Shows the server and account of the chosen WebDAV entry.
        layout.server.text = this.webDAVBean!!.server.toString() + " 账号："+ this.webDAVBean!!.account
        layout.unselectAll.setOnClickListener {
            layout.bottomShadow.visibility = View.GONE
            layout.bottomMenu.visibility = View.GONE
            fileAdapter?.filesSelected = ArrayList()
        }
        // The current selection is handed to importBooks, then a new empty list is assigned and
        // the count label and bottom menu are reset.
        layout.importSelected.setOnClickListener {
            importBooks(fileAdapter!!.filesSelected)
            fileAdapter!!.filesSelected = ArrayList()

            layout.selectedCount.text = ""
            layout.bottomShadow.visibility = View.GONE
            layout.bottomMenu.visibility = View.GONE

        }

        layout.server.setBackgroundDrawable(UIDrawableUtil.getNormalRippleBgMaskOnly(this, Color.TRANSPARENT))
        layout.importSelected.background = UIDrawableUtil.getDlgBtnBg(this, false)
        layout.unselectAll.background = UIDrawableUtil.getDlgBtnBg(this, true)


        val layoutManager = LinearLayoutManagerFixed(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        layout.pathLink.layoutManager = layoutManager
        layout.pathLink.adapter = pathLinkAdapter

        // Five-column grid with 12f of space below the items.
        layout.fileLv.layoutManager = GridLayoutManagerFixed(this@BookImportWebDAVAct, 5)
        layout.fileLv.adapter = fileAdapter
        layout.fileLv.addItemDecoration(BottomSpaceDecoration.newInstance(12f))
    }

    /**
     * The Boolean payload is ignored; the count is always reread from the adapter, and the
     * visibility checks skip redundant changes when the menu is already in the wanted state.
     */
    @Subscribe(tags = [Tag("IMPORT_SELECTED_COUNT_CHANGED_GRID")], thread = EventThread.MAIN_THREAD)
    fun handleSelectFilesChangeGrid(event: Boolean?) {
        layout.selectedCount.text = "已选中 " + fileAdapter!!.filesSelected.size + " 个文件"

        if (fileAdapter!!.filesSelected.size > 0) {
            if (layout.bottomMenu.visibility != View.VISIBLE) {
                layout.bottomShadow.visibility = View.VISIBLE
                layout.bottomMenu.visibility = View.VISIBLE

            }
        } else if (fileAdapter!!.filesSelected.size == 0) {

            if (layout.bottomMenu.visibility != View.GONE) {
                layout.bottomShadow.visibility = View.GONE
                layout.bottomMenu.visibility = View.GONE
            }
        }
    }

    /**
     * 导入文件
     */
    fun importBooks(books: List<DavResource>?) {

        val title = String.format(resources.getString(R.string.import_from_fmt), webDAVBean!!.server)
        showBackgroundLoadingDlg(title)
        Observable.fromIterable(books)
                .flatMap { book: DavResource? ->
                    Observable.create<Boolean> { emitter: ObservableEmitter<Boolean?> ->
                        val localPath = fileAdapter!!.getLocalPath(book!!.path)
                        WebDAVMgr.downloadFileSync(webDAVBean, book.path, File(localPath))
                        ImportBookModel.getInstance().importBookSync(File(localPath))
                        emitter.onNext(true)
                        emitter.onComplete()
                    }
                }
                .compose(RxUtil.observableNetworkIO())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleObserver<Any>() {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        Snackbar.make(layout.bottomMenu, "导入文件出错", Snackbar.LENGTH_SHORT).show()
                        dismissLoadingDlg()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Tracking the subscription lets onDestroy cancel an import that is still
                        // running.
                        compositeDisposable.add(d)
                    }

                    override fun onNext(o: Any) {
                        // Posted once per imported file so the local book group refreshes.
                        RxBus.get().post("UPDATE_GROUP", BookGroup.groupIdLocal)
                    }

                    override fun onComplete() {
                        Snackbar.make(layout.bottomMenu, "导入成功", Snackbar.LENGTH_SHORT).show()
                        //刷新列表
                        for (i in 0 until fileAdapter!!.itemCount) {
                            fileAdapter!!.notifyItemChanged(i)
                        }
                        dismissLoadingDlg()
                    }
                })
    }

    override fun initData() {
        webDAVBean = intent.getParcelableExtra<WebDAV>("webDAVBean")


        // The null root entry must come first; onBackPressed and onSelected both rely on size 1
        // meaning the root.
        pathLinkFiles.add(null)
        pathLinkAdapter = WebDAVFilePickPathLinkAdapter(this, ArrayList())
        pathLinkAdapter!!.setFolderSelectedCallback(this)
        fileAdapter = WebDAVFileGridAdapter(this, webDAVBean!!, ArrayList())
        fileAdapter!!.setOnItemClickListenerTwo(ItemClickListenerTwo())
        fileAdapter!!.setFolderSelectedCallback(this)
    }

    /**
     * This screen uses no presenter.
     */
    override fun initInjector(): IPresenter? {
        return null
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Makes the status bar transparent over the themed background.
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT).init()
    }

    /**
     * Without a network only a toast is shown and nothing is loaded. Otherwise a loading dialog
     * opens and LoadFoldersCallback gets the path and toast flags for handling the result.
     */
    fun loadDAVFolders(path: String?, toastSuccess: Boolean, toastErr: Boolean) {
        if (!NetworkUtil.isNetWorkAvailable()) {
            toast(R.string.network_connection_unavailable)
        } else {
            showLoadingDlg(true, false)
            WebDAVMgr.loadFolders(webDAVBean, path, LoadFoldersCallback(path, this, toastSuccess, toastErr))
        }
    }

    /**
     * Pops one breadcrumb and reloads its parent: [null, A, B] becomes [null, A] and A's path
     * loads. Popping back to the root reloads with a null path, and at [null] the normal back
     * action runs.
     */
    override fun onBackPressed() {
        if (pathLinkFiles.size > 1) {
            pathLinkFiles.removeAt(pathLinkFiles.size - 1)
            pathLinkAdapter!!.setFiles(pathLinkFiles)
            val prePathFile = pathLinkFiles[pathLinkFiles.size - 1]
            loadDAVFolders(prePathFile?.uri?.path, toastSuccess = false, toastErr = true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * A folder already in the stack is a breadcrumb tap, so every entry after it is dropped. For
     * [null, A, B, C] with A tapped, index is 1, pos holds 2 and 3, and two removals from the end
     * leave [null, A]. A folder not in the stack is a step deeper and is pushed. indexOf matches
     * by DavResource equality.
     */
    override fun onSelected(selectedDir: DavResource) {
        val index = pathLinkFiles.indexOf(selectedDir)
        if (index >= 0) {
            val pos = ArrayList<Int>()
            for (i in 0 until pathLinkFiles.size) {
                if (i > index) {
                    pos.add(i)
                }
            }
            for (p in pos) {
                pathLinkFiles.removeAt(pathLinkFiles.size - 1)
            }
        } else {
            pathLinkFiles.add(selectedDir)
        }
        pathLinkAdapter!!.files = pathLinkFiles
        loadDAVFolders(selectedDir.uri.path, toastSuccess = false, toastErr = true)
    }

    /**
     * Switching servers relaunches this screen with the new entry in the intent and closes the
     * current one, so initData runs again from a clean state.
     */
    fun setWebDAVBean(webDAVBean: WebDAV?) {
        this.webDAVBean = webDAVBean

        val subIntent = Intent(this, BookImportWebDAVAct::class.java)
        subIntent.putExtra("webDAVBean", webDAVBean)
        startActivityByAnim(subIntent, 0, 0)
        finish()

    }
}
