/*
 * Runs the settings sheet for the TtsBdSdk speech engine. The sheet offers five online voices
 * chosen by index and four offline voices chosen by name, and it fetches the five offline resource
 * files. popBaiduTtsBottomSheet inflates the sheet and passes a PopBaiduDownloadListener to
 * checkFile, which reports whether each file is on disk and starts downloads for missing ones
 * through the companion's checkFileDownFile; progress and failure come back through
 * BdFileCheckListener, keyed by file index. The five Disposable fields are shared state: checkFile
 * marks a download in flight, the icon click listener refuses to start a second one, and
 * dismissing the sheet disposes them all. Voice choices are saved in AppConf, and the caller's
 * TTSChangeListener is told only when the active engine is a TtsBdSdk, while handleTTSChange
 * either restarts the app or reapplies model, speaker and mix mode to the running engine.
 */
package com.rendalin.miiread.ui.dlgs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.CompoundButtonCompat
import com.baidu.tts.client.SpeechSynthesizer
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.service.TtsService
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.download.DownloadUtil
import com.briletec.libapparch.data.download.JsListener
import com.briletec.libapparch.data.net.ServerHost
import com.briletec.libtts.TtsMgr
import com.briletec.libtts.model.bdsdk.TtsBdSdk
import com.briletec.libtts.model.bdsdk.TtsBdSdkProvider
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * The constructor is private, so callers get the one shared object through getInstance, and the
 * disposable fields below persist across every sheet it shows.
 */
class DlgBaiDuSetting private constructor() {

    /**
     * Marks the xiaomei download (index 1) as in flight. checkFile sets it to a fresh, undisposed
     * Disposables.empty() when it queues a download without onlyDownload, the icon click handler
     * returns early while it is undisposed, and the sheet's dismiss listener disposes it.
     */
    internal var xiaomeiDisposable: Disposable? = null
    /**
     * Same role as xiaomeiDisposable, for the core file at index 0.
     */
    internal var coreDisposable: Disposable? = null
    /**
     * Same role as xiaomeiDisposable, for xiaoyu at index 2.
     */
    internal var xiaoyuDisposable: Disposable? = null
    /**
     * Same role as xiaomeiDisposable, for xiaoyao at index 3.
     */
    internal var xiaoyaoDisposable: Disposable? = null
    /**
     * Same role as xiaomeiDisposable, for yaya at index 4.
     */
    internal var yayaDisposable: Disposable? = null

    /**
     * Checks the five speech files under TtsMgr.BD_RES_PATH and reports each by index: 0 core, 1
     * xiaomei, 2 xiaoyu, 3 xiaoyao, 4 yaya. A missing file gets a background download started
     * right away, and its disposable is set at once, so a tap on its icon meanwhile starts no
     * second one. Returns one click listener meant to be shared by the five download icons.
     */
    fun checkFile(
        context: Context,
        checkListener: BdFileCheckListener,
        onlyDownload: Boolean = false
    ): View.OnClickListener {
        // Counts the files found on disk during this check. It is a Ref.IntRef so that the same
        // counter object can go to checkFileDownFile and on to its completion handlers; a value of
        // 5 after the five checks means nothing is missing.
        val existCount = Ref.IntRef()
        // Each path is BD_RES_PATH, the platform separator, then a file name from string
        // resources. The returned click listener captures these paths and File objects, so they
        // are fixed for the sheet that called checkFile.
        val corePath =
            TtsMgr.BD_RES_PATH + File.separator + context.resources.getString(R.string.tts_baidu_core_fname)
        val xiaomeiPath =
            TtsMgr.BD_RES_PATH + File.separator + context.resources.getString(R.string.tts_baidu_dxiaomei_fname)
        val xiaoyuPath =
            TtsMgr.BD_RES_PATH + File.separator + context.resources.getString(R.string.tts_baidu_dxiaoyu_fname)
        val xiaoyaoPath =
            TtsMgr.BD_RES_PATH + File.separator + context.resources.getString(R.string.tts_baidu_dxiaoyao_fname)
        val yayaPath =
            TtsMgr.BD_RES_PATH + File.separator + context.resources.getString(R.string.tts_baidu_dyaya_fname)

        val coreFile = File(corePath)
        val xiaomeiFile = File(xiaomeiPath)
        val xiaoyuFile = File(xiaoyuPath)
        val xiaoyaoFile = File(xiaoyaoPath)
        val yayaFile = File(yayaPath)

        // The five blocks share one pattern: count the file if it is present, otherwise mark it in
        // flight and queue its download, then report it. onFileExist always carries what exists()
        // returned at check time, so a file that is still downloading is reported as false.
        val coreExists = coreFile.exists()
        if (coreExists) {
            existCount.element += 1
        } else {
            // With onlyDownload true the field is left untouched, so the click guard depends on
            // whatever value it held before this call.
            if (!onlyDownload) coreDisposable = Disposables.empty()
            // The lambda captures the paths, listener and counter, and the final argument 0
            // selects the core branch of checkFileDownFile.
            RxUtil.asyncTask {
                checkFileDownFile(
                    corePath, xiaomeiPath, xiaoyuPath, xiaoyaoPath, yayaPath,
                    checkListener, onlyDownload, this@DlgBaiDuSetting, coreFile, existCount,
                    xiaomeiFile, xiaoyuFile, xiaoyaoFile, yayaFile, 0
                )
            }
        }

        checkListener.onFileExist(0, coreExists)


        val xiaomeiExists = xiaomeiFile.exists()
        if (xiaomeiExists) {
            existCount.element += 1
        } else {
            if (!onlyDownload) xiaomeiDisposable = Disposables.empty()
            RxUtil.asyncTask {
                checkFileDownFile(
                    corePath, xiaomeiPath, xiaoyuPath, xiaoyaoPath, yayaPath,
                    checkListener, onlyDownload, this@DlgBaiDuSetting, coreFile, existCount,
                    xiaomeiFile, xiaoyuFile, xiaoyaoFile, yayaFile, 1
                )
            }
        }
        checkListener.onFileExist(1, xiaomeiExists)

        val xiaoyuExists = xiaoyuFile.exists()
        if (xiaoyuExists) {
            existCount.element += 1
        } else {
            if (!onlyDownload) xiaoyuDisposable = Disposables.empty()
            RxUtil.asyncTask {
                checkFileDownFile(
                    corePath, xiaomeiPath, xiaoyuPath, xiaoyaoPath, yayaPath,
                    checkListener, onlyDownload, this@DlgBaiDuSetting, coreFile, existCount,
                    xiaomeiFile, xiaoyuFile, xiaoyaoFile, yayaFile, 2
                )
            }
        }
        checkListener.onFileExist(2, xiaoyuExists)

        val xiaoyaoExists = xiaoyaoFile.exists()
        if (xiaoyaoExists) {
            existCount.element += 1
        } else {
            if (!onlyDownload) xiaoyaoDisposable = Disposables.empty()
            RxUtil.asyncTask {
                checkFileDownFile(
                    corePath, xiaomeiPath, xiaoyuPath, xiaoyaoPath, yayaPath,
                    checkListener, onlyDownload, this@DlgBaiDuSetting, coreFile, existCount,
                    xiaomeiFile, xiaoyuFile, xiaoyaoFile, yayaFile, 3
                )
            }
        }
        checkListener.onFileExist(3, xiaoyaoExists)

        val yayaExists = yayaFile.exists()
        if (yayaExists) {
            existCount.element += 1
        } else {
            if (!onlyDownload) yayaDisposable = Disposables.empty()
            RxUtil.asyncTask {
                checkFileDownFile(
                    corePath, xiaomeiPath, xiaoyuPath, xiaoyaoPath, yayaPath,
                    checkListener, onlyDownload, this@DlgBaiDuSetting, coreFile, existCount,
                    xiaomeiFile, xiaoyuFile, xiaoyaoFile, yayaFile, 4
                )
            }
        }
        checkListener.onFileExist(4, yayaExists)

        // Only files already present when checkFile ran are counted, so any missing file skips
        // this call. onFileExistAll(false) is sent by the failure paths in checkFileDownFile
        // instead.
        if (existCount.element >= 5) checkListener.onFileExistAll(true)

        // A new listener is built on every checkFile call, and it closes over this call's Files,
        // paths and counter.
        return View.OnClickListener {
            // Inside a SAM-converted lambda, this is the enclosing DlgBaiDuSetting rather than the
            // listener, so listener is what gets passed as the setting argument.
            val listener = this
            when (it.id) {
                R.id.download_dat_core -> {
                    // Guard order: a file already on disk needs nothing, and an undisposed
                    // disposable means a download is in flight. Only when both checks pass does
                    // the tap call checkFileDownFile, directly on the click thread; that method
                    // then starts the transfer on its own Thread.
                    if (coreFile.exists()) return@OnClickListener
                    if (coreDisposable != null && !coreDisposable!!.isDisposed) return@OnClickListener
                    checkFileDownFile(
                        corePath, xiaomeiPath, xiaoyuPath, xiaoyaoPath, yayaPath,
                        checkListener, onlyDownload, listener, coreFile, existCount,
                        xiaomeiFile, xiaoyuFile, xiaoyaoFile, yayaFile, 0
                    )
                }
                R.id.download_dat_dxiaomei -> {
                    if (xiaomeiFile.exists()) return@OnClickListener
                    if (xiaomeiDisposable != null && !xiaomeiDisposable!!.isDisposed) return@OnClickListener
                    checkFileDownFile(
                        corePath, xiaomeiPath, xiaoyuPath, xiaoyaoPath, yayaPath,
                        checkListener, onlyDownload, listener, coreFile, existCount,
                        xiaomeiFile, xiaoyuFile, xiaoyaoFile, yayaFile, 1
                    )
                }
                // Cases are matched by view id, not by position. The xiaoyao icon maps to index 3
                // and the xiaoyu icon to index 2, the same indices the initial check uses.
                R.id.download_dat_dxiaoyao -> {
                    if (xiaoyaoFile.exists()) return@OnClickListener
                    if (xiaoyaoDisposable != null && !xiaoyaoDisposable!!.isDisposed) return@OnClickListener
                    checkFileDownFile(
                        corePath, xiaomeiPath, xiaoyuPath, xiaoyaoPath, yayaPath,
                        checkListener, onlyDownload, listener, coreFile, existCount,
                        xiaomeiFile, xiaoyuFile, xiaoyaoFile, yayaFile, 3
                    )
                }
                R.id.download_dat_dxiaoyu -> {
                    if (xiaoyuFile.exists()) return@OnClickListener
                    if (xiaoyuDisposable != null && !xiaoyuDisposable!!.isDisposed) return@OnClickListener
                    checkFileDownFile(
                        corePath, xiaomeiPath, xiaoyuPath, xiaoyaoPath, yayaPath,
                        checkListener, onlyDownload, listener, coreFile, existCount,
                        xiaomeiFile, xiaoyuFile, xiaoyaoFile, yayaFile, 2
                    )
                }
                R.id.download_dat_dyaya -> {
                    if (yayaFile.exists()) return@OnClickListener
                    if (yayaDisposable != null && !yayaDisposable!!.isDisposed) return@OnClickListener
                    checkFileDownFile(
                        corePath, xiaomeiPath, xiaoyuPath, xiaoyaoPath, yayaPath,
                        checkListener, onlyDownload, listener, coreFile, existCount,
                        xiaomeiFile, xiaoyuFile, xiaoyaoFile, yayaFile, 4
                    )
                }
            }
        }
    }

    /**
     * Every method has an empty default body, so implementers override only what they need.
     * onFileFailed and onFileLoading come from the JsListener objects in checkFileDownFile with
     * the same index, onFileExistAll(true) comes from checkFile, and each failure path there
     * follows onFileFailed with onFileExistAll(false).
     */
    interface BdFileCheckListener {
        fun onFileFailed(index: Int) {}
        fun onFileExist(index: Int, exist: Boolean) {}
        fun onFileLoading(index: Int, progress: Int) {}
        fun onFileExistAll(exist: Boolean) {}
    }

    /**
     * With ttsReload false the user is asked to restart the app. With true, the current provider
     * settings are applied to the running engine in place.
     */
    fun handleTTSChange(activity: BaseAct<*>, ttsReload: Boolean) {
        if (!ttsReload) {
            // The lambda passed after the button labels tears playback down before rebooting. It
            // stops the service only if bound, shuts the engine down, and if MApp.reboot returns
            // false, shows a toast asking the user to stop and restart the app by hand.
            DlgUtil.showConfirm(
                activity, R.string.tts_change_tip_title,
                R.string.tts_change_tip, R.string.btn_cancel, R.string.restart,
                {
                    if (MApp.getInstance().isTtsServiceBind()) TtsService.getInstance()?.stop()
                    TtsMgr.tts?.ttsShutdown()
                    if (!MApp.getInstance().reboot()) {
                        activity.toast("自动重启应用失败，请手动停止应用并重启")
                    }
                })
        } else {
            // Playback is paused while the parameters change and resumed afterwards; both steps
            // run only when the service is bound. If the current engine is not a TtsBdSdk, only
            // the pause and resume happen.
            if (MApp.getInstance().isTtsServiceBind()) TtsService.getInstance()?.pause()
            val tts = TtsMgr.tts
            if (tts is TtsBdSdk) {
                // Model file and speaker are read from TtsBdSdkProvider at call time, so the
                // provider must already hold the new choice before this runs.
                tts.setParam(
                    SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,
                    TtsBdSdkProvider.modelFilename
                )
                tts.setParam(
                    SpeechSynthesizer.PARAM_SPEAKER,
                    TtsBdSdkProvider.paramSpeaker.toString()
                )

                // The mix mode follows the saved Wi-Fi-only flag each time this runs, so changing
                // that setting needs a call here to reach a running engine.
                val mode = if (AppConf.ttsBdWifiOnly)
                    SpeechSynthesizer.MIX_MODE_DEFAULT
                else
                    SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK
                tts.setParam(
                    SpeechSynthesizer.PARAM_MIX_MODE,
                    mode
                )
            }
            if (MApp.getInstance().isTtsServiceBind()) TtsService.getInstance()?.resume()
        }
    }

    /**
     * Receives onChange(false) from both voice pickers in popBaiduTtsBottomSheet, and only when
     * the active engine is a TtsBdSdk.
     */
    interface TTSChangeListener {
        fun onChange(update: Boolean)
    }


    /**
     * Builds and shows the sheet. autoClick simulates taps on the visible download icons after
     * their listeners are attached. ttsChangeListener may be null, in which case voice changes are
     * saved without notice.
     */
    fun popBaiduTtsBottomSheet(
        context: BaseAct<*>, autoClick: Boolean,
        ttsChangeListener: TTSChangeListener?
    ) {
        val contentView = LayoutInflater
            .from(context)
            .inflate(R.layout.dialog_bottom_baidu, null, false)
        contentView.background = UIDrawableUtil.getBottomSheetBg(context)
        // The fragment gets its content view and dismiss listener only just before show, after all
        // views are wired.
        val ex = BottomSheetDialogFragmentEx()

        //在线合成
        val onlineRgp = contentView.findViewById<RadioGroup>(R.id.onlineRgp)
        // Restores the saved online voice index, and any value outside 0..4 leaves no button
        // checked. The change listener below holds the reverse of this index-to-id table, so the
        // two must be edited together.
        when (AppConf.ttsBdOnlineCurr) {
            0 -> onlineRgp.check(R.id.online_pt_nvsheng)
            1 -> onlineRgp.check(R.id.online_pt_nansheng)
            2 -> onlineRgp.check(R.id.online_tb_nansheng)
            3 -> onlineRgp.check(R.id.online_qg_nansheng)
            4 -> onlineRgp.check(R.id.online_qg_ertong)
        }
        // This listener is set after onlineRgp.check above, so restoring the saved index neither
        // writes it back nor notifies the caller.
        onlineRgp.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.online_pt_nvsheng -> AppConf.ttsBdOnlineCurr = 0
                R.id.online_pt_nansheng -> AppConf.ttsBdOnlineCurr = 1
                R.id.online_tb_nansheng -> AppConf.ttsBdOnlineCurr = 2
                R.id.online_qg_nansheng -> AppConf.ttsBdOnlineCurr = 3
                R.id.online_qg_ertong -> AppConf.ttsBdOnlineCurr = 4
            }
            // With no provider or engine, the choice is still saved but the callback is skipped.
            val updateTTS = TtsMgr.getTtsProvider()?.getTts() ?: return@setOnCheckedChangeListener
            if (updateTTS is TtsBdSdk) {
                ttsChangeListener?.onChange(false)
            }
        }

        //离线合成
        val coreImage: AppCompatImageView = contentView.findViewById(R.id.download_dat_core)
        val dxiaomeiImage: AppCompatImageView = contentView.findViewById(R.id.download_dat_dxiaomei)
        val dxiaoyuImage: AppCompatImageView = contentView.findViewById(R.id.download_dat_dxiaoyu)
        val dxiaoyaoImage: AppCompatImageView = contentView.findViewById(R.id.download_dat_dxiaoyao)
        val dyayaImage: AppCompatImageView = contentView.findViewById(R.id.download_dat_dyaya)

        val coreText: AppCompatTextView = contentView.findViewById(R.id.process_core)
        val dxiaomeiText: AppCompatTextView = contentView.findViewById(R.id.process_dxiaomei)
        val dxiaoyuText: AppCompatTextView = contentView.findViewById(R.id.process_dxiaoyu)
        val dxiaoyaoText: AppCompatTextView = contentView.findViewById(R.id.process_dxiaoyao)
        val dyayaText: AppCompatTextView = contentView.findViewById(R.id.process_dyaya)

        val dxiaomei: AppCompatRadioButton = contentView.findViewById(R.id.tts_baidu_dxiaomei)
        val dxiaoyu: AppCompatRadioButton = contentView.findViewById(R.id.tts_baidu_dxiaoyu)
        val dxiaoyao: AppCompatRadioButton = contentView.findViewById(R.id.tts_baidu_dxiaoyao)
        val dyaya: AppCompatRadioButton = contentView.findViewById(R.id.tts_baidu_dyaya)

        // The four offline buttons and the five online buttons all take their tint from
        // UIDrawableUtil.getCheckBoxBg.
        CompoundButtonCompat.setButtonTintList(dxiaomei, UIDrawableUtil.getCheckBoxBg(context))
        CompoundButtonCompat.setButtonTintList(dxiaoyu, UIDrawableUtil.getCheckBoxBg(context))
        CompoundButtonCompat.setButtonTintList(dxiaoyao, UIDrawableUtil.getCheckBoxBg(context))
        CompoundButtonCompat.setButtonTintList(dyaya, UIDrawableUtil.getCheckBoxBg(context))
        CompoundButtonCompat.setButtonTintList(
            contentView.findViewById<CompoundButton>(R.id.online_pt_nvsheng),
            UIDrawableUtil.getCheckBoxBg(context)
        )
        CompoundButtonCompat.setButtonTintList(
            contentView.findViewById<CompoundButton>(R.id.online_pt_nansheng),
            UIDrawableUtil.getCheckBoxBg(context)
        )
        CompoundButtonCompat.setButtonTintList(
            contentView.findViewById<CompoundButton>(R.id.online_tb_nansheng),
            UIDrawableUtil.getCheckBoxBg(context)
        )
        CompoundButtonCompat.setButtonTintList(
            contentView.findViewById<CompoundButton>(R.id.online_qg_nansheng),
            UIDrawableUtil.getCheckBoxBg(context)
        )
        CompoundButtonCompat.setButtonTintList(
            contentView.findViewById<CompoundButton>(R.id.online_qg_ertong),
            UIDrawableUtil.getCheckBoxBg(context)
        )
        // Restores the saved offline voice by name. The core file has no button, and an unknown
        // name leaves all four unchecked.
        when (AppConf.ttsBdNativeCurr) {
            "xiaomei" -> dxiaomei.isChecked = true
            "xiaoyu" -> dxiaoyu.isChecked = true
            "xiaoyao" -> dxiaoyao.isChecked = true
            "yaya" -> dyaya.isChecked = true
        }

        // Gets each file's icon and progress text, plus the radio button for the four voices, and
        // serves as the checkListener through which checkFile and the downloads report back.
        val baiduDownloadListener = PopBaiduDownloadListener(
            coreImage, coreText,
            dxiaomeiImage, dxiaomei, dxiaomeiText,
            dxiaoyuImage, dxiaoyu, dxiaoyuText,
            dxiaoyaoImage, dxiaoyao, dxiaoyaoText,
            dyayaImage, dyaya, dyayaText,
            context
        )
        // checkFile runs with onlyDownload false, so any missing file starts downloading as soon
        // as the sheet is built, with its disposable marking it in flight.
        val listener =
            checkFile(context, baiduDownloadListener)
        coreImage.setOnClickListener(listener)
        dxiaomeiImage.setOnClickListener(listener)
        dxiaoyuImage.setOnClickListener(listener)
        dxiaoyaoImage.setOnClickListener(listener)
        dyayaImage.setOnClickListener(listener)
        // Each simulated tap passes through the guards in checkFile's listener, so a file already
        // on disk or already downloading is not started again.
        if (autoClick) {
            if (coreImage.visibility == View.VISIBLE)
                coreImage.performClick()
            if (dxiaomeiImage.visibility == View.VISIBLE)
                dxiaomeiImage.performClick()
            if (dxiaoyuImage.visibility == View.VISIBLE)
                dxiaoyuImage.performClick()
            if (dxiaoyaoImage.visibility == View.VISIBLE)
                dxiaoyaoImage.performClick()
            if (dyayaImage.visibility == View.VISIBLE)
                dyayaImage.performClick()
        }
        // The four offline buttons are set by hand, which leaves exactly one checked after a click
        // on any of them. The chosen name is then saved to AppConf.ttsBdNativeCurr.
        val checkedListener = View.OnClickListener {
            when (it.id) {
                R.id.tts_baidu_dxiaomei -> {
                    dxiaomei.isChecked = true
                    dxiaoyu.isChecked = false
                    dxiaoyao.isChecked = false
                    dyaya.isChecked = false

                    AppConf.ttsBdNativeCurr = "xiaomei"
                }
                R.id.tts_baidu_dxiaoyu -> {
                    dxiaomei.isChecked = false
                    dxiaoyu.isChecked = true
                    dxiaoyao.isChecked = false
                    dyaya.isChecked = false
                    AppConf.ttsBdNativeCurr = "xiaoyu"
                }
                R.id.tts_baidu_dxiaoyao -> {
                    dxiaomei.isChecked = false
                    dxiaoyu.isChecked = false
                    dxiaoyao.isChecked = true
                    dyaya.isChecked = false
                    AppConf.ttsBdNativeCurr = "xiaoyao"
                }
                R.id.tts_baidu_dyaya -> {
                    dxiaomei.isChecked = false
                    dxiaoyu.isChecked = false
                    dxiaoyao.isChecked = false
                    dyaya.isChecked = true
                    AppConf.ttsBdNativeCurr = "yaya"
                }
            }
            // As with the online group, the choice is saved first, and the callback fires only for
            // a TtsBdSdk engine.
            val updateTTS = TtsMgr.getTtsProvider()?.getTts() ?: return@OnClickListener
            if (updateTTS is TtsBdSdk) {
                ttsChangeListener?.onChange(false)
            }
        }
        dxiaomei.setOnClickListener(checkedListener)
        dxiaoyu.setOnClickListener(checkedListener)
        dxiaoyao.setOnClickListener(checkedListener)
        dyaya.setOnClickListener(checkedListener)
        ex.contentView = contentView
        // Dismissing the sheet disposes all five shared disposables, so a later sheet's click
        // guard no longer sees these downloads as in flight.
        ex.setDismissListener {
            if (coreDisposable != null) coreDisposable?.dispose()
            if (xiaomeiDisposable != null) xiaomeiDisposable?.dispose()
            if (xiaoyuDisposable != null) xiaoyuDisposable?.dispose()
            if (xiaoyaoDisposable != null) xiaoyaoDisposable?.dispose()
            if (yayaDisposable != null) yayaDisposable?.dispose()
        }
        ex.show(context.supportFragmentManager, "BaiduTtsBottomSheet")
    }

    companion object {

        /**
         * Created on the first getInstance call and reused afterwards, so every sheet shares one
         * set of disposable fields.
         */
        private var instance: DlgBaiDuSetting? = null

        fun getInstance(): DlgBaiDuSetting {
            if (null == instance)
                instance = DlgBaiDuSetting()
            return instance!!
        }

        /**
         * Starts one download chosen by downType; a value outside 0..4 only makes sure the
         * directory exists. All five paths are passed, but each branch uses only its own. It
         * writes to "<path>.temp" and hands the temp file, the final File, the listener and the
         * counter to a CheckFileDownloadN handler.
         */
        internal fun checkFileDownFile(
            core: String,
            xiaomei: String,
            xiaoyu: String,
            xiaoyao: String,
            yaya: String,
            checkListener: BdFileCheckListener,
            onlyDownload: Boolean,
            setting: DlgBaiDuSetting,
            coreFile: File,
            existCount: Ref.IntRef,
            xiaomeiFile: File,
            xiaoyuFile: File,
            xiaoyaoFile: File,
            yayaFile: File,
            downType: Int
        ) {
            // The directory is created first because File.createNewFile throws IOException when
            // the parent directory is missing.
            val downloadFileDir = File(TtsMgr.BD_RES_PATH)
            if (!downloadFileDir.exists() || !downloadFileDir.isDirectory) downloadFileDir.mkdirs()
            var fileDownload: DownloadUtil
            when (downType) {
                0 -> {
                    // The JsListener forwards transfer events with index 0. A failure sends
                    // onFileFailed and then onFileExistAll(false), progress is passed on
                    // unchanged, and the start size is ignored.
                    fileDownload =
                            DownloadUtil(
                                    "https://github.com",
                                    object : JsListener {
                                        override fun onFail(errorInfo: String) {
                                            checkListener.onFileFailed(0)
                                            checkListener.onFileExistAll(false)
                                        }

                                        override fun onProgress(progress: Int) {
                                            checkListener.onFileLoading(0, progress)
                                        }

                                        override fun onStartDownload(size: Long) {

                                        }

                                    }
                            )
                    try {
                        // createNewFile returns false instead of throwing when a temp file is left
                        // from an earlier run, so the download still goes ahead with that file.
                        val tempFile = File("$core.temp")
                        tempFile.createNewFile()
                        // The transfer runs on a new plain Thread, and this method returns without
                        // waiting for it.
                        Thread {
                            fileDownload.download(
                                    ServerHost.map("https://files.app.example/bd_etts_text.dat"),
                                    tempFile,
                                    CheckFileDownload1(
                                            onlyDownload,
                                            setting,
                                            tempFile,
                                            coreFile,
                                            checkListener,
                                            existCount
                                    )
                            )
                        }.start()

                    } catch (e: IOException) {
                        // If the temp file cannot be created, the download never starts and the
                        // failure is reported to the listener.
                        e.printStackTrace()
                        checkListener.onFileFailed(0)
                        checkListener.onFileExistAll(false)
                    }
                }
                1 -> {
                    // Same shape as branch 0, using index 1, the xiaomei temp file and
                    // CheckFileDownload2.
                    fileDownload =
                            DownloadUtil(
                                    "https://github.com",
                                    object : JsListener {
                                        override fun onFail(errorInfo: String) {
                                            checkListener.onFileFailed(1)
                                            checkListener.onFileExistAll(false)
                                        }

                                        override fun onProgress(progress: Int) {
                                            checkListener.onFileLoading(1, progress)
                                        }

                                        override fun onStartDownload(size: Long) {

                                        }

                                    }
                            )
                    try {
                        val tempFile = File("$xiaomei.temp")
                        tempFile.createNewFile()
                        Thread {
                            fileDownload.download(
                                    ServerHost.map("https://files.app.example/f7.dat"),
                                    tempFile,
                                    CheckFileDownload2(
                                            onlyDownload,
                                            setting,
                                            tempFile,
                                            xiaomeiFile,
                                            checkListener,
                                            existCount
                                    )
                            )
                        }.start()

                    } catch (e: IOException) {
                        e.printStackTrace()
                        checkListener.onFileFailed(1)
                        checkListener.onFileExistAll(false)
                    }

                }
                // Same shape as branch 0, using index 2, the xiaoyu temp file and
                // CheckFileDownload3.
                2 -> {
                    fileDownload =
                            DownloadUtil(
                                    "https://github.com",
                                    object : JsListener {
                                        override fun onFail(errorInfo: String) {
                                            checkListener.onFileFailed(2)
                                            checkListener.onFileExistAll(false)
                                        }

                                        override fun onProgress(progress: Int) {
                                            checkListener.onFileLoading(2, progress)
                                        }

                                        override fun onStartDownload(size: Long) {

                                        }

                                    }
                            )
                    try {
                        val tempFile = File("$xiaoyu.temp")
                        tempFile.createNewFile()
                        Thread {
                            fileDownload.download(
                                    ServerHost.map("https://files.app.example/as.dat"),
                                    tempFile,
                                    CheckFileDownload3(
                                            onlyDownload,
                                            setting,
                                            tempFile,
                                            xiaoyuFile,
                                            checkListener,
                                            existCount
                                    )
                            )
                        }.start()

                    } catch (e: IOException) {
                        e.printStackTrace()
                        checkListener.onFileFailed(2)
                        checkListener.onFileExistAll(false)
                    }

                }
                // Same shape as branch 0, using index 3, the xiaoyao temp file and
                // CheckFileDownload4.
                3 -> {
                    fileDownload =
                            DownloadUtil(
                                    "https://github.com",
                                    object : JsListener {
                                        override fun onFail(errorInfo: String) {
                                            checkListener.onFileFailed(3)
                                            checkListener.onFileExistAll(false)
                                        }

                                        override fun onProgress(progress: Int) {
                                            checkListener.onFileLoading(3, progress)
                                        }

                                        override fun onStartDownload(size: Long) {

                                        }

                                    }
                            )
                    try {
                        val tempFile = File("$xiaoyao.temp")
                        tempFile.createNewFile()
                        Thread {
                            fileDownload.download(
                                    ServerHost.map("https://files.app.example/m15.dat"),
                                    tempFile,
                                    CheckFileDownload4(
                                            onlyDownload,
                                            setting,
                                            tempFile,
                                            xiaoyaoFile,
                                            checkListener,
                                            existCount
                                    )
                            )
                        }.start()

                    } catch (e: IOException) {
                        e.printStackTrace()
                        checkListener.onFileFailed(3)
                        checkListener.onFileExistAll(false)
                    }

                }
                // Same shape for index 4, with the yaya temp file, except that CheckFileDownload5
                // is built without the onlyDownload argument.
                4 -> {
                    fileDownload =
                            DownloadUtil(
                                    "https://github.com",
                                    object : JsListener {
                                        override fun onFail(errorInfo: String) {
                                            checkListener.onFileFailed(4)
                                            checkListener.onFileExistAll(false)
                                        }

                                        override fun onProgress(progress: Int) {
                                            checkListener.onFileLoading(4, progress)
                                        }

                                        override fun onStartDownload(size: Long) {

                                        }

                                    }
                            )
                    try {
                        val tempFile = File("$yaya.temp")
                        tempFile.createNewFile()
                        Thread {
                            fileDownload.download(
                                    ServerHost.map("https://files.app.example/yyjw.dat"),
                                    tempFile,
                                    CheckFileDownload5(
                                            setting,
                                            tempFile,
                                            yayaFile,
                                            checkListener,
                                            existCount
                                    )
                            )
                        }.start()

                    } catch (e: IOException) {
                        e.printStackTrace()
                        checkListener.onFileFailed(4)
                        checkListener.onFileExistAll(false)
                    }
                }
            }
        }

    }
}
