/*
 * Screen for browsing a network disk account and importing chosen files as books. initData parses
 * the NetDisk passed as JSON in the intent and builds the breadcrumb and grid adapters, whose
 * clicks come back through onNetDiskFileSelected. That method and onBackPressed edit the
 * pathLinkFiles stack, then call listNetFiles for the folder now on top. Selection changes arrive
 * as an RxBus event that shows or hides the bottom menu, whose import button hands the chosen
 * files to importBooks to download, import and report on the bus. The import subscription is held
 * in compositeDisposable until onDestroy.
 */
package com.rendalin.miiread.ui.view.book

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.NetDiskFileListener
import com.rendalin.miiread.databinding.AppbarTextBinding
import com.rendalin.miiread.databinding.BookImportNetDiskActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.filepick.NetDiskFileGridAdapter
import com.rendalin.miiread.ui.adps.filepick.NetDiskFilePathAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.ImportBookModel
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.utils.NetDiskHelper
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.NetDisk
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.observer.SimpleObserver
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.decoration.BottomSpaceDecoration
import com.briletec.libapparch.ui.widget.recyclerview.manager.GridLayoutManagerFixed
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.NetworkUtil
import com.briletec.libnetdisk.controller.NetDiskCtrl
import com.briletec.libnetdisk.listener.OnNetDiskListener
import com.briletec.libnetdisk.model.NetDiskFile
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * 从网盘导入
 */
class BookImportNetDiskAct : BaseAct<IPresenter>(), NetDiskFileListener {
    @BindLayout(R.layout.book_import_net_disk_act)
    private lateinit var layout: BookImportNetDiskActBinding

    @BindAppbar(
        navIcon = R.drawable.ic_nav_back,
        title = R.string.import_book_from_net_disk,
        value = R.layout.appbar_text
    )
    private lateinit var appbar: AppbarTextBinding

    /**
     * Set only in initData; every later use unwraps it with !!, so the intent must carry a
     * parsable "netDisk" extra.
     */
    private var netDisk: NetDisk? = null
    /**
     * Built on first access from netDisk, so it must not be read before initData has assigned
     * netDisk.
     */
    private val netDiskCtrl: NetDiskCtrl by lazy {
        NetDiskHelper.getNetDiskCtrl(netDisk!!)
    }

    /**
     * Breadcrumb stack: element 0 is a null entry for the root (listed with a null path), and the
     * last element is the folder currently shown.
     */
    val pathLinkFiles: MutableList<NetDiskFile?> = mutableListOf()
    var pathAdapter: NetDiskFilePathAdapter? = null
    var fileAdapter: NetDiskFileGridAdapter? = null


    /**
     * The toolbar text menu switches to local import and finishes this screen, so Back from there
     * does not return here.
     */
    private val viewEvent = object : ViewEvent {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.menu_text -> {
                    startActivityByAnim(Intent(this@BookImportNetDiskAct, BookImportLocalAct::class.java), 0, 0)
                    finish()
                }
            }
        }
    }

    override fun initData() {
        netDisk = com.google.gson.Gson().fromJson(intent.getStringExtra("netDisk"), NetDisk::class.java)

        // Seeds the root entry, so the stack is never empty and onBackPressed can always read
        // last().
        pathLinkFiles.add(null)
        pathAdapter = NetDiskFilePathAdapter(this, mutableListOf())
        pathAdapter!!.setNetDiskFileListener(this)

        fileAdapter = NetDiskFileGridAdapter(this, netDisk!!, arrayListOf())
        fileAdapter!!.setNetDiskFileListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        appbar.viewEvent = viewEvent
        appbar.toolbar.navigationIcon =
            getDrawableTint(
                R.drawable.ic_nav_back,
                SkinMgr.getColor(this, "toolbar_widget")
            )

        appbar.menuText.text = resources.getString(R.string.import_book_source_local) + " >"

        layout.server.text = netDisk!!.server + " 账号：" + netDisk!!.accessKey
        // Hides the action bar and replaces the selection with a fresh empty list instead of
        // clearing items one by one.
        layout.unselectAll.setOnClickListener {
            layout.bottomShadow.visibility = View.GONE
            layout.bottomMenu.visibility = View.GONE
            fileAdapter?.filesSelected = mutableListOf()
        }
        layout.importSelected.setOnClickListener {
            // filterNotNull builds a new list, so resetting filesSelected on the next line does
            // not shrink the batch being imported.
            importBooks(fileAdapter!!.filesSelected.filterNotNull())
            fileAdapter!!.filesSelected = mutableListOf()
            layout.selectedCount.text = ""
            layout.bottomShadow.visibility = View.GONE
            layout.bottomMenu.visibility = View.GONE
        }
        layout.server.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, 0)
        layout.importSelected.background = UIDrawableUtil.getDlgBtnBg(this, false)
        layout.unselectAll.background = UIDrawableUtil.getDlgBtnBg(this, true)

        val linearLayoutManager = LinearLayoutManagerFixed(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        layout.pathLink.layoutManager = linearLayoutManager
        layout.pathLink.adapter = pathAdapter

        // Five-column grid of files.
        layout.fileList.layoutManager = GridLayoutManagerFixed(this, 5)
        layout.fileList.adapter = fileAdapter
        layout.fileList.addItemDecoration(BottomSpaceDecoration.newInstance(12f))
    }

    override fun initInjector(): IPresenter? = null

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT).init()
    }

    override fun initEvent() {
        super.initEvent()

        layout.server.setOnClickListener {
        }

        // Loads the root folder once the screen's events are wired up.
        listNetFiles(null, true, true)
    }


    private fun listNetFiles(path: String?, clearPath: Boolean, showLoading: Boolean) {
        // With no network it only shows a toast; nothing is listed and no loading indicator
        // appears.
        if (!NetworkUtil.isNetWorkAvailable()) {
            toast(R.string.network_connection_unavailable)
            return
        }
        showLoading(true, false)

        // A null path lists the root. The callback gets clearPath and showLoading along with the
        // path it was asked for.
        netDiskCtrl.listFiles(
            path,
            ListFilesCallback(
                path,
                this,
                clearPath,
                showLoading
            )
        )
    }


    override fun onNetDiskFileSelected(netDiskFile: NetDiskFile?) {

        // If the file is already on the stack (a breadcrumb was tapped) the stack is cut back to
        // it; otherwise it is a new subfolder and is pushed.
        val index = pathLinkFiles.indexOf(netDiskFile)
        if (index >= 0) {
            //移除所有在index之后的元素
            val removeIndexes = arrayListOf<Int>()
            // Example: stack [null, A, B] and A is tapped, so index is 1; only i = 2 is collected,
            // one element is popped from the end, and the stack becomes [null, A].
            pathLinkFiles.forEachIndexed { i, _ ->
                if (i > index) {
                    removeIndexes.add(i)
                }
            }
            removeIndexes.forEach { _ ->
                pathLinkFiles.removeAt(pathLinkFiles.size - 1)//移除最后元素
            }
        } else {
            pathLinkFiles.add(netDiskFile)
        }

        pathAdapter!!.setFiles(pathLinkFiles)
        // Lists the selected folder, or the root when the root entry (null) was chosen.
        listNetFiles(netDiskFile?.path, false, true)
    }


    override fun onBackPressed() {
        // Above the root, Back pops one level and relists: [null, A, B] becomes [null, A] and A's
        // path is listed. At the root it falls through to the default Back behaviour.
        if (pathLinkFiles.size > 1) {
            pathLinkFiles.removeLast()//移除最后元素
            pathAdapter?.setFiles(pathLinkFiles)
            val selFile = pathLinkFiles.last()
            listNetFiles(selFile?.path, false, true)
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        // Disposes any import still running, so its callbacks stop reaching this screen's views
        // once it is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Runs on the main thread whenever the grid posts this tag, and derives everything from the
     * adapter's current selection.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("IMPORT_SELECTED_COUNT_CHANGED_GRID")])
    fun handleSelectFilesChangeGrid(b: Boolean?) {
        layout.selectedCount.text = "已选中 ${fileAdapter!!.filesSelected.size} 个文件"
        if (fileAdapter!!.filesSelected.size > 0) {
            // Visibility is only changed when it differs from the target state, for both the shown
            // and the hidden case.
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
     * Downloads each file to a local path named from the disk name and the file's path from
     * netDiskCtrl.purePath, imports it, and reports the result through Snackbars.
     */
    fun importBooks(filesSelected: List<NetDiskFile>?) {
        val fmt = resources.getString(R.string.import_from_fmt)
        val str = String.format(fmt, netDisk!!.server)
        showBackgroundLoadingDlg(str)
        val act = this
        // flatMap turns each file into its own Observable that emits once when its download and
        // import succeed.
        Observable.fromIterable(filesSelected)
            .flatMap { diskFile ->
                Observable.create<Any> { emitter ->
                    val localPath =
                        NetDiskHelper.getLocalPath(
                            netDisk?.name,
                            netDiskCtrl.purePath(diskFile.path)
                        )
                    netDiskCtrl.downloadFile(diskFile,
                        File(localPath),
                        object : OnNetDiskListener {
                            override fun onSuccess() {
                                // Importing happens inside the download's success callback, so a
                                // file is only imported after it is fully written locally.
                                ImportBookModel.getInstance().importBookSync(File(localPath))
                                emitter.onNext(true)
                                emitter.onComplete()
                            }

                            override fun onError(throwable: Throwable) {
                                // Under Rx rules the first failed download ends the whole stream:
                                // onError runs once and onComplete does not.
                                emitter.onError(throwable)
                            }
                        }
                    )
                }
            }
            .compose(RxUtil.observableIO())
            .subscribe(object : SimpleObserver<Any>() {
                override fun onNext(any: Any) {
                    // Posted once per successfully imported file.
                    RxBus.get().post("UPDATE_GROUP", 2L)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Snackbar.make(layout.bottomMenu, "导入文件出错", Snackbar.LENGTH_SHORT).show()
                    act.hideLoading()
                }

                override fun onComplete() {
                    Snackbar.make(layout.bottomMenu, "导入成功", Snackbar.LENGTH_SHORT).show()
                    // Rebinds every grid item so they redraw now that the selection was cleared
                    // when the import began.
                    for (i in 0 until fileAdapter!!.itemCount) {
                        fileAdapter!!.notifyItemChanged(i)
                    }
                    act.hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Keeps the subscription so onDestroy can cancel it.
                    compositeDisposable.add(d)
                }
            })

    }

}
