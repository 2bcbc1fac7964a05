/*
 * Shows a bottom-sheet picker that browses folders starting at external storage and posts a tapped
 * item's absolute path on two event buses under the tag from the intent. Two lists drive the
 * screen: currentFolderFiles holds the open folder's contents for the list or grid adapter, and
 * pathLinkFiles is a breadcrumb from the storage root down to that folder. Choosing a breadcrumb
 * segment or a folder goes through onSelected, which trims or extends the breadcrumb and then
 * reloads contents off the main thread via RxJava, folders first. initView needs viewMode from
 * initData to be non-null, and setContentAdapter needs the pathLinkAdapter that initView creates.
 */
package com.rendalin.miiread.ui.view.other

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.FolderSelectedCallback
import com.rendalin.miiread.databinding.FilePickActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.filepick.FilePickGridAdapter
import com.rendalin.miiread.ui.adps.filepick.FilePickListAdapter
import com.rendalin.miiread.ui.adps.filepick.FilePickPathLinkAdapter
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.utils.filepick.LocalImportConfig
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libapparch.ui.widget.recyclerview.manager.GridLayoutManagerFixed
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.ScreenUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class FilePickAct : BaseAct<IPresenter>(),
    FolderSelectedCallback, OnItemClickListener {

    @BindLayout(R.layout.file_pick_act)
    lateinit var layout: FilePickActBinding

    /**
     * Read from the intent; when null, tapping an item posts nothing and only closes the sheet.
     */
    private var rxbusTag: String? = null
    /**
     * Set from AppConf in initData and flipped by the view-mode button.
     */
    private var viewMode: LocalImportConfig.ViewMode? = null
    /**
     * The list and grid adapters are each created on first use of their mode and then kept, so the
     * selection can be copied between them on a mode switch.
     */
    private var viewListAdapter: FilePickListAdapter? = null
    private var viewGridAdapter: FilePickGridAdapter? = null
    /**
     * Breadcrumb ordered root first; initView adds the storage root as index 0.
     */
    private val pathLinkFiles = ArrayList<File>()
    private var pathLinkAdapter: FilePickPathLinkAdapter? = null
    /**
     * onClick indexes into this list by adapter position, so its order must match what the
     * adapters show.
     */
    private val currentFolderFiles = ArrayList<File>()
    private val externalStorageDir: File = Environment.getExternalStorageDirectory().absoluteFile
    /**
     * Subscription of the most recent folder listing; replaced in onSubscribe and disposed in
     * onDestroy.
     */
    private var listFolderDisposable: Disposable? = null

    /**
     * Builds the adapter for the mode once, then rebinds both file lists and swaps the layout
     * manager before attaching the adapter.
     */
    private fun setContentAdapter(viewMode: LocalImportConfig.ViewMode) {
        if (viewMode == LocalImportConfig.ViewMode.list) {
            if (viewListAdapter == null) {
                viewListAdapter = FilePickListAdapter(this, ArrayList())
                viewListAdapter!!.setFolderSelectedCallback(this)
                viewListAdapter!!.setOnItemClickListener(this)
                viewListAdapter!!.setShowCheckV(false)
            }
            viewListAdapter!!.setFiles(currentFolderFiles)
            pathLinkAdapter!!.setFiles(pathLinkFiles)
            layout.fileLv.layoutManager = LinearLayoutManagerFixed(this)
            // Carries the selection over from the grid adapter; on the first call the other
            // adapter is still null and nothing is copied.
            if (viewGridAdapter != null) {
                viewListAdapter!!.setFilesSelected(
                    viewGridAdapter!!.getFilesSelected()
                )
            }
            layout.fileLv.adapter = viewListAdapter
        } else {
            if (viewGridAdapter == null) {
                viewGridAdapter = FilePickGridAdapter(this, ArrayList())
                viewGridAdapter!!.setFolderSelectedCallback(this)
                viewGridAdapter!!.setOnItemClickListener(this)
                viewGridAdapter!!.setShowCheckV(false)
            }
            viewGridAdapter!!.setFiles(currentFolderFiles)
            pathLinkAdapter!!.setFiles(pathLinkFiles)
            // Grid mode shows five columns.
            layout.fileLv.layoutManager = GridLayoutManagerFixed(this, 5)
            if (viewListAdapter != null) {
                viewGridAdapter!!.setFilesSelected(
                    viewListAdapter!!.getFilesSelected()
                )
            }
            layout.fileLv.adapter = viewGridAdapter
        }
    }

    private fun startEnterAnimation() {
        // Waits for the first layout pass, because the slide starts at bottom.height, which is
        // zero before layout.
        layout!!.bottom.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself at once so the slide runs only once, not on every later relayout.
                layout.bottom.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Hidden until the animator starts so the sheet does not flash at its final
                // position for a frame.
                layout.bottom.visibility = View.INVISIBLE
                val objectAnimator = ObjectAnimator
                    .ofFloat<View>(
                        layout.bottom, View.TRANSLATION_Y,
                        layout.bottom.height.toFloat(), 0f
                    )
                objectAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        layout.bottom.visibility = View.VISIBLE
                    }
                })
                // Fades the content area in alongside the slide, alpha rising from 0 to 1.
                objectAnimator.addUpdateListener { valueAnimator ->
                    layout.llContent.alpha = valueAnimator.animatedFraction
                }
                objectAnimator.duration = 200
                // f(1-f)+f³ gives 0 at f=0 and 1 at f=1, so the sheet ends exactly at translation
                // 0; at f=0.5 it returns 0.375, lagging a linear curve mid-way.
                val interpolator = Interpolator { f -> (1 - f) * f + f * f * f }
                objectAnimator.interpolator = interpolator
                objectAnimator.start()
            }
        })
    }

    private fun updateFolderFiles(folder: File) {
        showLoading(false, false, "")
        adjustLoadingDlgXy(0, ScreenUtil.dp2px(216))
        // Empties the visible list before loading, so entries from the previous folder cannot be
        // tapped while the new one is read.
        currentFolderFiles.clear()
        if (viewListAdapter != null) {
            viewListAdapter!!.setFiles(currentFolderFiles)
        }
        if (viewGridAdapter != null) {
            viewGridAdapter!!.setFiles(currentFolderFiles)
        }
        val observable = Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<List<File>> ->
            val list = folder.listFiles()
            if (list != null) {
                val sorted = list.toMutableList()
                // folders first, then by name
                sorted.sortWith(kotlin.Comparator { file1, file2 ->
                    if (file1.isDirectory && !file2.isDirectory) {
                        return@Comparator -1
                    }
                    if (file2.isDirectory && !file1.isDirectory) {
                        return@Comparator 1
                    }
                    // String.compareTo is case-sensitive, so "Zoo" sorts before "apple".
                    file1.name.compareTo(file2.name)
                })
                emitter.onNext(sorted)
            } else {
                emitter.onError(Throwable(""))
            }
            emitter.onComplete()
        })
        // Each call starts a new thread for the file listing; results are delivered on the main
        // thread, where the adapters are touched.
        observable.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<File>> {
                override fun onNext(value: List<File>) {
                    // Refills the same list object in place, which onClick and later setFiles
                    // calls keep using.
                    currentFolderFiles.clear()
                    currentFolderFiles.addAll(value)
                    if (viewListAdapter != null) {
                        viewListAdapter!!.setFiles(currentFolderFiles)
                    }
                    if (viewGridAdapter != null) {
                        viewGridAdapter!!.setFiles(currentFolderFiles)
                    }
                    hideLoading()
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                    // Disposes the earlier listing so a slow result from a previous folder cannot
                    // overwrite the folder just chosen.
                    if (listFolderDisposable != null && !listFolderDisposable!!.isDisposed) {
                        listFolderDisposable!!.dispose()
                    }
                    listFolderDisposable = d
                }

                override fun onComplete() {
                    hideLoading()
                }
            })
    }

    override fun initData() {
        rxbusTag = intent.getStringExtra("rxbusTag")
        // Any stored value other than the list value falls back to grid.
        val mode = AppConf.importLocalViewMode
        viewMode =
            if (mode == LocalImportConfig.ViewMode.list.value) LocalImportConfig.ViewMode.list
            else LocalImportConfig.ViewMode.grid
    }

    override fun initEvent() {
        super.initEvent()
        layout.viewMode.setOnClickListener {
            viewMode =
                if (viewMode == LocalImportConfig.ViewMode.list) LocalImportConfig.ViewMode.grid
                else LocalImportConfig.ViewMode.list
            // Rebinds the content, then saves the new mode so the next opening starts in it.
            setContentAdapter(viewMode!!)
            AppConf.importLocalViewMode = viewMode!!.value
            layout.viewMode.setImageResource(
                if (viewMode == LocalImportConfig.ViewMode.list) R.drawable.ic_view_mode_list
                else R.drawable.ic_view_mode_grid
            )
        }
        // Signals on both buses that the system picker should be used, then closes this sheet.
        layout.viewSys.setOnClickListener { _ ->
            RxBus2.post(RxBus2Tags.FilePickSystem("SELECT_FILE_SYS"))
            RxBus.get().post("SELECT_FILE_SYS", false)
            onBackPressed()
        }
        // Tapping the dimmed area outside the sheet closes it.
        layout.llContent.setOnClickListener { _ -> onBackPressed() }
        updateFolderFiles(externalStorageDir)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // A color int of 0 is fully transparent, letting the dim background show under the status
        // bar.
        mImmersionBar
            .statusBarColorInt(0)
            .init()
    }

    override fun initView() {
        super.initView()

        setUseTransTheme()

        layout.viewMode.setImageResource(
            if (viewMode == LocalImportConfig.ViewMode.list) {
                R.drawable.ic_view_mode_list
            } else {
                R.drawable.ic_view_mode_grid
            }
        )
        val layoutManager = LinearLayoutManagerFixed(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        layout.pathLink.layoutManager = layoutManager
        // The root is the first breadcrumb; onSelected trims relative to it.
        pathLinkFiles.add(externalStorageDir)
        pathLinkAdapter = FilePickPathLinkAdapter(this, pathLinkFiles)
        pathLinkAdapter!!.setFolderSelectedCallback(this)
        layout.pathLink.adapter = pathLinkAdapter
        // Must follow the creation of pathLinkAdapter above, which setContentAdapter uses.
        setContentAdapter(viewMode!!)
        startEnterAnimation()

        layout.bottom.background = UIDrawableUtil.getBottomSheetBg(this)
    }

    public override fun onBackPressed() {
        // Reverses the enter animation: the sheet slides down by its height while the content
        // fades out.
        val objectAnimator = ObjectAnimator
            .ofFloat<View>(
                layout.bottom, View.TRANSLATION_Y,
                0f, layout.bottom.height.toFloat()
            )
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Finishes only once the slide is done, and overridePendingTransition(0, 0)
                // suppresses the window animation so it does not play on top.
                finish()
                overridePendingTransition(0, 0)
            }
        })
        objectAnimator.addUpdateListener { valueAnimator ->
            layout.llContent.alpha = 1 - valueAnimator.animatedFraction
        }
        objectAnimator.duration = 200
        val interpolator = Interpolator { f -> (1 - f) * f + f * f * f }
        objectAnimator.interpolator = interpolator
        objectAnimator.start()
    }

    override fun onClick(view: View?, position: Int) {
        if (rxbusTag != null) {
            RxBus2.post(
                RxBus2Tags.FilePickPath(rxbusTag!!, currentFolderFiles[position].absolutePath)
            )
            RxBus.get().post(rxbusTag, currentFolderFiles[position].absolutePath)
        }
        // Closes the sheet whether or not a tag was given.
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Stops a pending listing so its callbacks do not touch views after destroy.
        listFolderDisposable?.dispose()
        super.onDestroy()
    }

    override fun initInjector(): IPresenter? {
        // This screen works without a presenter.
        return null
    }

    override fun onSelected(selectedFolder: File) {
        // File.equals compares paths, so a folder already in the breadcrumb is found by its path.
        val index = pathLinkFiles.indexOf(selectedFolder)
        if (index >= 0) {
            // drop every path segment after the selected one
            val list = ArrayList<Int>()
            (0 until pathLinkFiles.size).forEach { i ->
                if (i > index) {
                    list.add(i)
                }
            }
            list.forEach { _ ->
                pathLinkFiles.removeAt(pathLinkFiles.size - 1)
            }
        } else {
            // A folder not yet in the breadcrumb is treated as a step one level deeper and
            // appended.
            pathLinkFiles.add(selectedFolder)
        }
        pathLinkAdapter!!.setFiles(pathLinkFiles)
        // Reloads contents for the chosen folder, which is now the last breadcrumb.
        updateFolderFiles(selectedFolder)
    }

}
