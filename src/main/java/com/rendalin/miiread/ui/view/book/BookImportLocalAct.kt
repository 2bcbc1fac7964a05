/*
 * Lets the user pick local .txt and .epub files and import them as books, in either a
 * folder-browsing mode (normal) or a mode that lists files found through MediaStoreHelper (auto),
 * each shown as a list or a 5-column grid. In normal mode pathLinkFiles works as a breadcrumb
 * starting at external storage; tapping a folder or a crumb goes through onSelected to
 * updateFolderFiles, which lists the folder off the main thread and refills currentFolderFiles.
 * setContentAdapter lazily builds the list or grid adapter, feeds it the file set for the current
 * choice mode and copies the selection across when the view mode changes. Selection-count events
 * tagged for RxBus refresh the bottom menu, and importSelected sends the chosen files through
 * importBooks. initView must assign viewMode, choiceMode and pathLinkAdapter before anything
 * reaches setContentAdapter, since all three are lateinit.
 */
package com.rendalin.miiread.ui.view.book

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.FolderSelectedCallback
import com.rendalin.miiread.contoller.content.MediaStoreHelper
import com.rendalin.miiread.databinding.AppbarTextBinding
import com.rendalin.miiread.databinding.BookImportLocalActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.filepick.FilePickGridAdapter
import com.rendalin.miiread.ui.adps.filepick.FilePickListAdapter
import com.rendalin.miiread.ui.adps.filepick.FilePickPathLinkAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.ImportBookModel
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.utils.NetDiskHelper
import com.rendalin.miiread.utils.filepick.LocalImportConfig
import com.rendalin.miiread.utils.filepick.LocalImportConfig.ChoiceMode
import com.rendalin.miiread.utils.filepick.LocalImportConfig.ViewMode
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.book.BookShelfLocal
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.decoration.BottomSpaceDecoration
import com.briletec.libapparch.ui.widget.recyclerview.manager.GridLayoutManagerFixed
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libnetdisk.model.NetDiskStatus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections

/**
 * 导入本地书籍
 *
 */
class BookImportLocalAct : BaseAct<IPresenter>(), FolderSelectedCallback {
    /**
     * Bound from book_import_local_act through the BindLayout annotation; it is lateinit, so it
     * must be populated before initView touches it or access throws.
     */
    @BindLayout(R.layout.book_import_local_act)
    private lateinit var layout: BookImportLocalActBinding

    @BindAppbar(
        value = R.layout.appbar_text,
        title = R.string.import_book_source_local,
        navIcon = R.drawable.ic_nav_back
    )
    /**
     * Toolbar binding described by BindAppbar; initView attaches viewEvent to it so menu_text
     * clicks reach the net-disk branch.
     */
    private lateinit var appbar: AppbarTextBinding

    private val autoFiles: ArrayList<File> = ArrayList()//扫描得到的文件列表，当选择模式为自动时显示该文件列表
    private val pathLinkFiles: ArrayList<File> = ArrayList()//路径列表，当选择模式为手动时显示该文件列表
    private val currentFolderFiles: ArrayList<File> = ArrayList()//当前文件列表，点击路径列表时显示该文件列表
    /**
     * Assigned from AppConf in initView, flipped by the viewMode button, and read by
     * importSelected and by every call to setContentAdapter.
     */
    private lateinit var viewMode: LocalImportConfig.ViewMode
    /**
     * Decides whether the breadcrumb and currentFolderFiles (normal) or autoFiles (auto) are
     * shown, and whether back pops a folder.
     */
    private lateinit var choiceMode: LocalImportConfig.ChoiceMode

    private lateinit var pathLinkAdapter: FilePickPathLinkAdapter
    /**
     * Both adapters are null until setContentAdapter first needs them; once both exist they stay
     * alive, and the selection handlers use !! so the adapter for the active mode must already
     * exist.
     */
    private var viewListAdapter: FilePickListAdapter? = null
    private var viewGridAdapter: FilePickGridAdapter? = null

    /**
     * Root of the breadcrumb; onBackPressed only pops while more than one entry remains, so this
     * entry is never removed.
     */
    private val externalStorageDir: File = Environment.getExternalStorageDirectory().absoluteFile

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        appbar.setViewEvent(viewEvent)
        appbar.toolbar.navigationIcon = this.getDrawableTint(
            R.drawable.ic_nav_back,
            SkinMgr.getColor(this, "toolbar_widget")
        )

        val menu = resources.getString(R.string.import_book_from_net_disk)
        appbar.menuText.text = "$menu >"

        //视图模式
        layout.viewMode.setOnClickListener {
            viewMode = if (viewMode == ViewMode.list) {
                ViewMode.grid
            } else {
                ViewMode.list
            }
            setContentAdapter(viewMode, choiceMode)
            // Persists the mode so the next launch restores it through the checks that follow the
            // click handlers.
            AppConf.importLocalViewMode = viewMode.value
            val viewModeIcon = if (viewMode == ViewMode.list) {
                R.drawable.ic_view_mode_list
            } else {
                R.drawable.ic_view_mode_grid
            }
            layout.viewMode.setImageResource(viewModeIcon)
        }
        //选择模式
        layout.choiceMode.setOnClickListener {
            choiceMode = if (choiceMode == ChoiceMode.normal) {
                ChoiceMode.auto
            } else {
                ChoiceMode.normal
            }
            setContentAdapter(viewMode, choiceMode)
            AppConf.importLocalChoiceMode = choiceMode.value
            val choiceModeText = if (choiceMode == ChoiceMode.normal) "N" else "A"
            layout.choiceMode.text = choiceModeText
        }

        // Clears the selection in both adapters, because setContentAdapter would otherwise copy
        // the hidden adapter's selection back on the next mode switch.
        layout.unselectAll.setOnClickListener {
            layout.bottomShadow.visibility = View.GONE
            layout.bottomMenu.visibility = View.GONE

            viewListAdapter?.let { adapter ->
                adapter.setFilesSelected(arrayListOf())
            }

            viewGridAdapter?.let { adapter ->
                adapter.setFilesSelected(arrayListOf())
            }
        }
        // Imports from whichever adapter matches viewMode and then empties its selection; the !!
        // relies on setContentAdapter having created that adapter.
        layout.importSelected.setOnClickListener {
            if (viewMode == ViewMode.list) {
                importBooks(viewListAdapter!!.getFilesSelected())
                viewListAdapter!!.setFilesSelected(arrayListOf())
            } else {
                importBooks(viewGridAdapter!!.getFilesSelected())
                viewGridAdapter!!.setFilesSelected(arrayListOf())
            }
            layout.selectedCount.text = ""
            layout.bottomShadow.visibility = View.GONE
            layout.bottomMenu.visibility = View.GONE
        }
        layout.importSelected.background = UIDrawableUtil.getDlgBtnBg(this, false)
        layout.unselectAll.background = UIDrawableUtil.getDlgBtnBg(this, true)

        // Any stored value other than list's value falls back to grid; the choice-mode check below
        // treats anything other than normal as auto in the same way.
        viewMode = if (AppConf.importLocalViewMode == ViewMode.list.value) {
            ViewMode.list
        } else {
            ViewMode.grid
        }

        choiceMode = if (AppConf.importLocalChoiceMode == ChoiceMode.normal.value) {
            ChoiceMode.normal
        } else {
            ChoiceMode.auto
        }

        val viewModeIcon = if (viewMode == ViewMode.list) {
            R.drawable.ic_view_mode_list
        } else {
            R.drawable.ic_view_mode_grid
        }
        layout.viewMode.setImageResource(viewModeIcon)
        val choiceModeText = if (choiceMode == ChoiceMode.normal) "N" else "A"
        layout.choiceMode.text = choiceModeText

        val pathLinkLayoutManager = LinearLayoutManagerFixed(this)
        pathLinkLayoutManager.orientation = LinearLayoutManager.HORIZONTAL//水平
        layout.pathLink.layoutManager = pathLinkLayoutManager

        // The root is added only here, and pathLinkAdapter receives the breadcrumb only when
        // starting in normal mode (null in auto).
        pathLinkFiles.add(externalStorageDir)
        pathLinkAdapter = FilePickPathLinkAdapter(
            this,
            if (choiceMode == ChoiceMode.normal) pathLinkFiles else null
        )
        pathLinkAdapter.setFolderSelectedCallback(this)
        layout.pathLink.adapter = pathLinkAdapter

        // Attaches an adapter before the first folder listing finishes, so it starts with an empty
        // currentFolderFiles.
        setContentAdapter(viewMode, choiceMode)

        //自动模式获取所有文件
        MediaStoreHelper.getAllBookFile(this) { files ->
            if (files.isNotEmpty()) {
                autoFiles.addAll(files)
                if (choiceMode == ChoiceMode.auto) {
                    viewListAdapter?.setFiles(autoFiles)
                    viewGridAdapter?.setFiles(autoFiles)
                }
            }
        }
        layout.fileLv.addItemDecoration(BottomSpaceDecoration.newInstance(142f))
    }

    override fun initData() {

    }

    override fun initEvent() {
        super.initEvent()
        // First listing of the storage root, matching the single breadcrumb entry added in
        // initView.
        updateFolderFiles(externalStorageDir)
    }

    /*--------------------------------------------------------------------------------------------*/
    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.menu_text -> {
                    // Status None shows a toast, Online opens BookImportNetDiskAct with the disk
                    // serialized to JSON under "netDisk" and closes this screen, and any other
                    // status shows net_disk_off.
                    val netDiskPair = NetDiskHelper.getEnableWithStatus(AppConf.netDiskUsing)
                    val status = netDiskPair.first
                    val netDisk = netDiskPair.second
                    if (status == NetDiskStatus.None) {
                        toast(R.string.net_disk_status_none)
                    } else if (status == NetDiskStatus.Online) {
                        val intent = Intent(this@BookImportLocalAct, BookImportNetDiskAct::class.java)
                        intent.putExtra("netDisk", com.google.gson.Gson().toJson(netDisk))
                        startActivityByAnim(intent, 0, 0)
                        finish()
                    } else {
                        toast(R.string.net_disk_off)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back walks up the breadcrumb in normal mode: [root, A, B] becomes [root, A] and A is
        // relisted; at the root or in auto mode the default back handling runs.
        if (choiceMode == ChoiceMode.normal && pathLinkFiles.size > 1) {
            pathLinkFiles.removeAt(pathLinkFiles.size - 1)
            pathLinkAdapter.setFiles(pathLinkFiles)
            val folder = pathLinkFiles[pathLinkFiles.size - 1]
            updateFolderFiles(folder)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Holds the latest folder-listing subscription; onSubscribe disposes the previous one so a
     * slow listing of an earlier folder cannot overwrite a newer one.
     */
    private var listFolderDisposable: Disposable? = null
    private fun updateFolderFiles(folder: File) {
        // The old entries are cleared and pushed to the adapters at once, so the previous folder
        // is not visible while the new one loads.
        showLoading(false, false, "")
        currentFolderFiles.clear()
        viewListAdapter?.setFiles(currentFolderFiles)
        viewGridAdapter?.setFiles(currentFolderFiles)
        Observable.create<List<File>> { emitter ->
            val files = folder.listFiles()
            val found = ArrayList<File>()
            if (files != null) {
                // Keeps directories and files whose names end in exactly ".txt" or ".epub";
                // endsWith is case-sensitive here, so "Book.TXT" is skipped.
                for (file in files) {
                    if (!file.isDirectory && !(file.name.endsWith(".txt") || file.name.endsWith(
                            ".epub"
                        ))
                    ) {
                        continue
                    }
                    found.add(file)
                }

                // Directories sort before files, then names compare with String.compareTo, which
                // orders by UTF-16 code unit: "Zoo" comes before "apple" because 'Z' (90) is below
                // 'a' (97).
                Collections.sort(found, Comparator { file1, file2 ->
                    if (file1.isDirectory && !file2.isDirectory) {
                        return@Comparator -1
                    }
                    if (file2.isDirectory && !file1.isDirectory) {
                        return@Comparator 1
                    }
                    file1.name.compareTo(file2.name)
                })
                emitter.onNext(found)
            } else {
                // listFiles returns null when the path is not a readable directory; onError then
                // only hides loading and the list stays empty. The onComplete that follows is
                // ignored by the emitter after a terminal event.
                emitter.onError(Throwable(""))
            }
            emitter.onComplete()
        }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<File>> {
                override fun onComplete() {
                    hideLoading()
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                }

                override fun onNext(t: List<File>) {
                    currentFolderFiles.clear()
                    currentFolderFiles.addAll(t)
                    viewListAdapter?.setFiles(currentFolderFiles)
                    viewGridAdapter?.setFiles(currentFolderFiles)
                    // Re-running setContentAdapter makes the current mode win: in auto mode the
                    // adapter switches back to autoFiles even though currentFolderFiles was just
                    // refilled.
                    setContentAdapter(viewMode, choiceMode)
                    hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                    if (listFolderDisposable != null && !listFolderDisposable!!.isDisposed) {
                        listFolderDisposable!!.dispose()
                    }
                    listFolderDisposable = d
                }

            })
    }

    /**
     * Builds the adapter for viewMode on first use, gives it autoFiles or currentFolderFiles
     * according to choiceMode, hides or shows the breadcrumb, installs a fresh layout manager and
     * carries over the selection from the other view's adapter.
     */
    private fun setContentAdapter(viewMode: ViewMode, choiceMode: ChoiceMode) {
        //加载列表
        if (viewMode == ViewMode.list) {
            if (viewListAdapter == null) {
                viewListAdapter = FilePickListAdapter(this, ArrayList())
                viewListAdapter!!.setFolderSelectedCallback(this)
            }
            //切换模式 加载不同目录
            if (choiceMode == ChoiceMode.normal) {
                viewListAdapter!!.setFiles(currentFolderFiles)
                pathLinkAdapter.setFiles(pathLinkFiles)
            } else {
                viewListAdapter!!.setFiles(autoFiles)
                pathLinkAdapter.setFiles(null)
            }

            layout.fileLv.layoutManager = LinearLayoutManagerFixed(this)
            //切换模式 从表格到列表 将表格选中的项加载给列表
            if (viewGridAdapter != null) {
                // Carries the grid's selection into the list so switching view mode keeps the
                // chosen files.
                viewListAdapter!!.setFilesSelected(viewGridAdapter!!.getFilesSelected())
            }

            layout.fileLv.adapter = viewListAdapter
            // Called directly with false so the count text and bottom menu match the adapter just
            // attached.
            handleSelectFilesChangeList(false)
        } else {
            //加载表格
            if (viewGridAdapter == null) {
                viewGridAdapter = FilePickGridAdapter(this, ArrayList())
                viewGridAdapter!!.setFolderSelectedCallback(this)
            }
            //切换模式 加载不同目录
            if (choiceMode == ChoiceMode.normal) {
                viewGridAdapter!!.setFiles(currentFolderFiles)
                pathLinkAdapter.setFiles(pathLinkFiles)
            } else {
                viewGridAdapter!!.setFiles(autoFiles)
                pathLinkAdapter.setFiles(null)
            }
            // Grid view uses 5 columns; the list branch above uses a plain linear layout.
            layout.fileLv.layoutManager = GridLayoutManagerFixed(this, 5)
            //切换模式 从列表到表格 将列表选中的项加载给表格
            if (viewListAdapter != null) {
                viewGridAdapter!!.setFilesSelected(viewListAdapter!!.getFilesSelected())
            }
            layout.fileLv.adapter = viewGridAdapter
            handleSelectFilesChangeGrid(false)
        }
    }

    /**
     * Reached from the breadcrumb and from both file adapters. A folder already in the breadcrumb
     * trims everything after it: [root, A, B, C] with A tapped gives position 1, removeList holds
     * 2 and 3, so two tail removals leave [root, A]. A new folder is appended instead. indexOf
     * matches through File.equals, which compares paths.
     */
    override fun onSelected(selectedDir: File) {
        val posInPathLinkFiles = pathLinkFiles.indexOf(selectedDir)
        if (posInPathLinkFiles >= 0) {
            val removeList: MutableList<Int> = mutableListOf()
            for (i in 0 until pathLinkFiles.size) {
                if (i > posInPathLinkFiles) {
                    removeList.add(i)
                }
            }
            // Only the number of entries in removeList matters here; each pass drops the current
            // last element.
            for (position in removeList) {
                pathLinkFiles.removeAt(pathLinkFiles.size - 1)
            }
        } else {
            pathLinkFiles.add(selectedDir)
        }
        pathLinkAdapter.setFiles(pathLinkFiles)
        updateFolderFiles(selectedDir)
    }

    @Subscribe(
        tags = [com.hwangjr.rxbus.annotation.Tag("IMPORT_SELECTED_COUNT_CHANGED_GRID")],
        thread = EventThread.MAIN_THREAD
    )
    fun handleSelectFilesChangeGrid(ignore: Boolean?) {
        // The count text is always refreshed, but visibility is changed only when the selection
        // moves between empty and non-empty and the menu isn't already in the target state.
        layout.selectedCount.text = "已选中 ${viewGridAdapter!!.getFilesSelected().size} 个文件"
        if (viewGridAdapter!!.getFilesSelected().size > 0 && layout.bottomMenu.visibility != View.VISIBLE) {
            layout.bottomShadow.visibility = View.VISIBLE
            layout.bottomMenu.visibility = View.VISIBLE
        } else if (viewGridAdapter!!.getFilesSelected().size == 0 && layout.bottomMenu.visibility != View.GONE) {
            layout.bottomShadow.visibility = View.GONE
            layout.bottomMenu.visibility = View.GONE
        }
    }

    @Subscribe(
        tags = [com.hwangjr.rxbus.annotation.Tag("IMPORT_SELECTED_COUNT_CHANGED_LIST")],
        thread = EventThread.MAIN_THREAD
    )
    fun handleSelectFilesChangeList(ignore: Boolean?) {
        // Same rules as the grid handler, reading the list adapter's selection instead.
        layout.selectedCount.text = "已选中 ${viewListAdapter!!.getFilesSelected().size} 个文件"
        if (viewListAdapter!!.getFilesSelected().size > 0 && layout.bottomMenu.visibility != View.VISIBLE) {
            layout.bottomShadow.visibility = View.VISIBLE
            layout.bottomMenu.visibility = View.VISIBLE
        } else if (viewListAdapter!!.getFilesSelected().size == 0 && layout.bottomMenu.visibility != View.GONE) {
            layout.bottomShadow.visibility = View.GONE
            layout.bottomMenu.visibility = View.GONE
        }
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Each file is flat-mapped through ImportBookModel.importBook into a BookShelfLocal stream;
     * the first error ends the whole stream with one error snackbar, while "导入成功" appears only
     * after every file has completed.
     */
    fun importBooks(list: List<File>?) {
        Observable.fromIterable(list)
            .flatMap { file ->
                ImportBookModel.getInstance().importBook(file)
            }
            .compose(RxUtil.observableIO())
            .subscribe(object : Observer<BookShelfLocal> {
                override fun onSubscribe(d: Disposable) {
                    // Collected so onDestroy can cancel imports that are still running.
                    compositeDisposable.add(d)
                }

                override fun onNext(value: BookShelfLocal) {
                    // Only newly added books trigger the UPDATE_GROUP event with 2L; files already
                    // on the shelf import silently.
                    if (value.new) {
                        RxBus.get().post("UPDATE_GROUP", 2L)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Snackbar.make(layout.bottomMenu, "导入本地文件出错", Snackbar.LENGTH_SHORT).show()
                }

                override fun onComplete() {
                    Snackbar.make(layout.bottomMenu, "导入成功", Snackbar.LENGTH_SHORT).show()
                }
            })
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
        mImmersionBar.init()
    }

    /**
     * Runs without a presenter.
     */
    override fun initInjector(): IPresenter? = null

    override fun onDestroy() {
        // Both the folder listing and any pending imports are disposed before super.onDestroy, so
        // no callback touches the views of a destroyed activity.
        listFolderDisposable?.dispose()
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
