/*
 * Saves the app's bookshelf, search data, sources, filters, cloud-disk accounts, reading styles
 * and settings as JSON files, and loads them back, both locally and through a cloud disk. init
 * sets the folder paths and must run first. backup, backupAutomatic and backupSourceOnly call the
 * private backupX writers, and restore and restoreSourceOnly call the matching restoreX readers,
 * each of which falls back to a runtime subfolder when its file is missing. cloudBackup writes
 * each file into an upload cache with the same writers and uploads it, while cloudRestore lists
 * the remote folder and hands matching files to downloadFile, which restores each one after
 * download. Both cloud paths share an AtomicInteger counter and two Ref.BooleanRef flags across
 * their callbacks; the last callback deletes the cache and reports success, partial success or
 * failure, and several readers accept older field or file names by a version number and drop
 * entries newer than they understand.
 */
package com.rendalin.miiread.contoller.file

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import com.briletec.bookread.data.ConfKeys
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.extra.pageview.flip.PageFlipMode
import com.rendalin.miiread.ui.model.ClickTurnMode
import com.rendalin.miiread.ui.model.ScreenDirection
import com.rendalin.miiread.ui.model.ScreenTimeout
import com.rendalin.miiread.ui.model.TextConvert
import com.rendalin.miiread.ui.model.VolumeTurnMode
import com.rendalin.miiread.utils.NetDiskHelper
import com.rendalin.miiread.utils.androidos.PermissionUtils
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.gson.ReadStyleModeAdapter
import com.briletec.bookread.data.gson.SourceTypeAdapter
import com.briletec.bookread.data.model.NetDisk
import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.model.ReadStyleMode
import com.briletec.bookread.data.model.SourceSortMode
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookSearchLogs
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.source.SourceFilter
import com.briletec.bookread.data.model.source.SourceLgd
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.model.source.SourceRefer
import com.briletec.bookread.data.model.source.SourceType
import com.briletec.bookread.data.model.tts.TtsMode
import com.briletec.bookread.data.repo.AppRepo
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.data.repo.NetDiskRepo
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.bookread.work.SourceFilterMgr
import com.briletec.bookread.work.SourceMgr
import com.briletec.bookread.work.SourceReferMgr
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapputil.FileUtils
import com.briletec.libnetdisk.controller.NetDiskCtrl
import com.briletec.libnetdisk.listener.OnNetDiskListener
import com.briletec.libnetdisk.model.NetDiskFile
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileNotFoundException
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.jvm.internal.Ref

/**
 * 备份与恢复
 */
@SuppressLint("StaticFieldLeak")
object DataBackup {
    /**
     * Storage permissions checked by backupAutomatic, which writes only when checkMorePermissions
     * returns an empty list for them.
     */
    private val PERM_LIST = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Set by init and held for the life of the process, which is why the object carries the lint
     * suppression; backupAutomatic passes it to the permission check.
     */
    private lateinit var context: Context
    /**
     * Set by init to the SD card path joined with folderName by "/"; manual backup, restore and
     * the source-only variants read and write here.
     */
    private var rootPath: String = ""
    /**
     * rootPath plus "/runtime". Automatic backups go here, and every restoreX reader falls back to
     * the runtime subfolder of its path when the primary file is absent, so a manual restore can
     * pick up automatic copies file by file.
     */
    private var autoPath: String = ""
    /**
     * Name of the directory created under the SD card path before any local backup writes into
     * rootPath.
     */
    private var folderName: String = ""
    /**
     * Only its write lock is taken, by cloudRestore and cloudBackup, around setting up and
     * starting the cloud operation.
     */
    private val cloudLock = ReentrantReadWriteLock()

    /**
     * Must run before any other method here; until then the paths are empty and context is
     * uninitialized. Example: folderName "bak" gives rootPath "<SD card path>/bak" and autoPath
     * "<SD card path>/bak/runtime".
     */
    fun init(context: Context, folderName: String) {
        this.context = context
        this.folderName = folderName
        rootPath = "${FileUtils.getSdCardPath()}/${folderName}"
        autoPath = "$rootPath/runtime"
    }

    /**
     * Runs synchronously on the caller's thread and returns true once every reader has run. A
     * reader that finds no file does nothing, and exceptions from reading or parsing propagate to
     * the caller. Config is restored first, so version-1 read_style.json entries, which set the
     * read style ids from their checked flags, override the ids just restored from config.json.
     */
    fun restore(): Boolean {
        val path = rootPath
        restoreConfig(path, "config.json")
        restoreBookShelf(path, "book_shelf.json")
        restoreBookSearch(path, "book_search.json")
        restoreBookSearchLogs(path, "book_search_logs.json")
        restoreSourceMbs(path, "source_mbs.json")
        restoreSourceLgd(path, "source_lgd.json")
        restoreSourceRefer(path, "source_refer.json")
        restoreSourceFilter(path, "source_filter.json")
        restoreNetDisk(path, "net_disk.json")
        restoreReadStyle(path, "read_style.json")
        return true
    }

    /**
     * Restores only the two source lists, composed with RxUtil.singleIO(). The empty observer
     * discards both the result and any error, so the caller gets no signal of completion.
     */
    fun restoreSourceOnly() {
        Single.create<Boolean> {
            restoreSourceMbs(rootPath, "source_mbs.json")
            restoreSourceLgd(rootPath, "source_lgd.json")
            it.onSuccess(true)
        }.compose(RxUtil.singleIO())
            .subscribe(object : SingleObserver<Boolean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(t: Boolean) {}

                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Nothing runs until the returned Single is subscribed. With exceptConfig true,
     * read_style.json and config.json are left out, so any existing copies of those two files in
     * rootPath stay as they were.
     */
    fun backup(exceptConfig: Boolean): Single<Boolean> {
        return Single.create<Boolean> {
            // Only the top folder is ensured here; each writer creates its own file inside
            // rootPath.
            DocumentHelper.createDirIfNotExist(FileUtils.getSdCardPath(), folderName)
            backupBookShelf(rootPath, "book_shelf.json")
            backupBookSearch(rootPath, "book_search.json")
            backupBookSearchLogs(rootPath, "book_search_logs.json")
            backupSourceMbs(rootPath, "source_mbs.json")
            backupSourceLgd(rootPath, "source_lgd.json")
            backupSourceRefer(rootPath, "source_refer.json")
            backupSourceFilter(rootPath, "source_filter.json")
            backupNetDisk(rootPath, "net_disk.json")
            if (!exceptConfig) {
                backupReadStyle(rootPath, "read_style.json")
                backupConfig(rootPath, "config.json")
            }
            // Emits true whether or not any file was written, because writers with no data return
            // without writing.
            it.onSuccess(true)
        }.compose(RxUtil.singleIO())
    }

    /**
     * Writes the automatic copy into autoPath at most once a day, and only when the storage
     * permissions are granted. The Single emits false when it skips and true after writing, but
     * subscribe() ignores the value. Unlike backup, it never writes read_style.json.
     */
    fun backupAutomatic() {
        Single.create<Boolean> {
            val now = System.currentTimeMillis()
            val lst = PermissionUtils.checkMorePermissions(context, PERM_LIST)
            if (lst.isEmpty()) {
                val file = File(autoPath + File.separator + "book_shelf.json")
                // The shelf file's modification time stands for the last run. Example: a file
                // written 5 hours ago gives now - lastModified = 18,000,000 ms, below 86,400,000,
                // so nothing is written. An empty shelf leaves no book_shelf.json, and in that
                // case this check never skips.
                if (file.exists() && now - file.lastModified() < TimeUnit.DAYS.toMillis(1)) {
                    it.onSuccess(false)
                    return@create
                }
                // Both folder levels must exist, because autoPath sits one level below rootPath.
                DocumentHelper.createDirIfNotExist(FileUtils.getSdCardPath(), folderName)
                DocumentHelper.createDirIfNotExist(rootPath, "runtime")
                backupBookShelf(autoPath, "book_shelf.json")
                backupBookSearch(autoPath, "book_search.json")
                backupBookSearchLogs(autoPath, "book_search_logs.json")
                backupSourceMbs(autoPath, "source_mbs.json")
                backupSourceLgd(autoPath, "source_lgd.json")
                backupSourceRefer(autoPath, "source_refer.json")
                backupSourceFilter(autoPath, "source_filter.json")
                backupNetDisk(autoPath, "net_disk.json")
                backupConfig(autoPath, "config.json")
                it.onSuccess(true)
                return@create
            }
            // Reached when checkMorePermissions returns a non-empty list.
            it.onSuccess(false)
        }.compose(RxUtil.singleIO()).subscribe()
    }

    /**
     * Fire-and-forget: the empty observer discards both the result and any error. It runs on the
     * caller's thread, so sources removed right after it are already written out.
     */
    fun backupSourceOnly() {
        // Written on the calling thread: the source list removes the selected sources right after
        // this call, and the backup must hold them.
        Single.create<Boolean> {
            DocumentHelper.createDirIfNotExist(FileUtils.getSdCardPath(), folderName)
            backupSourceMbs(rootPath, "source_mbs.json")
            backupSourceLgd(rootPath, "source_lgd.json")
            it.onSuccess(true)
        }
            .subscribe(object : SingleObserver<Boolean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(t: Boolean) {}

                override fun onError(e: Throwable) {}
            })
    }

    @Synchronized
    fun cloudRestore(netDisk: NetDisk, callback: OnNetDiskListener) {
        try {
            cloudLock.writeLock().lock()
            val netDiskCtrl = NetDiskHelper.getNetDiskCtrl(netDisk)
            DocumentHelper.createDirIfNotExist(
                FileUtils.getSdCardPath(),
                MApp.getResources().getString(R.string.local_folder_name)
            )
            // Each disk gets its own download cache at "<SD card
            // path>/<local_folder_name>/<netDisk.name>/downCache/". The trailing slash matters
            // because downloadFile appends file names to it directly.
            val cachePath = "${FileUtils.getSdCardPath()}/" +
                    "${MApp.getResources().getString(R.string.local_folder_name)}/" +
                    "${netDisk.name}/downCache/"
            // count starts at zero here. downloadFile raises it for each file it accepts, and each
            // download callback lowers it; paths, hasSuccess and hasFailure are shared by all of
            // those callbacks.
            val paths = arrayListOf<String>()
            val count = AtomicInteger(0)
            val hasSuccess = Ref.BooleanRef()
            val hasFailure = Ref.BooleanRef()
            // Only the known backup files (or their older names) listed under netDisk.path are
            // downloaded into cachePath and restored; anything else there is left alone.
            netDiskCtrl.listFiles(
                netDisk.path,
                DataBackupCloudRestore1(count, cachePath, paths, netDiskCtrl, hasSuccess, hasFailure, callback)
            )
        } finally {
            cloudLock.writeLock().unlock()
        }
    }

    /**
     * Uploads the ten backup files listed below; the overall result reaches callback once the last
     * upload reports.
     */
    @Synchronized
    fun cloudBackup(netDisk: NetDisk, callback: OnNetDiskListener) {
        try {
            cloudLock.writeLock().lock()
            val netDiskCtrl = NetDiskHelper.getNetDiskCtrl(netDisk)
            DocumentHelper.createDirIfNotExist(
                FileUtils.getSdCardPath(),
                MApp.getResources().getString(R.string.local_folder_name)
            )
            // Upload cache at "<SD card path>/<local_folder_name>/<netDisk.name>/upCache/".
            // uploadFile appends file names to it directly, and the last upload callback deletes
            // the whole folder.
            val cachePath = "${FileUtils.getSdCardPath()}/" +
                    "${MApp.getResources().getString(R.string.local_folder_name)}/" +
                    "${netDisk.name}/upCache/"
            // The createDirIfNotExist call above covers only the local folder level, so mkdirs
            // builds the netDisk.name and upCache levels beneath it.
            File(cachePath).mkdirs()
            val paths = arrayListOf<String>()
            val count = AtomicInteger(0)
            val hasSuccess = Ref.BooleanRef()
            val hasFailure = Ref.BooleanRef()
            // count is set to the full list size, ten, before the first upload starts. A callback
            // that finishes early therefore cannot bring it to zero while later uploads are still
            // to be issued.
            arrayListOf(
                "book_shelf.json",
                "book_search.json",
                "source_mbs.json",
                "source_lgd.json",
                "source_refer.json",
                "book_search_logs.json",
                "source_filter.json",
                "read_style.json",
                "net_disk.json",
                "config.json"
            ).also { count.set(it.size) }.forEach { fileName ->
                uploadFile(
                    count,
                    cachePath, paths, netDiskCtrl, netDisk, hasSuccess, hasFailure, callback, fileName
                )
            }
        } finally {
            cloudLock.writeLock().unlock()
        }
    }

    /**
     * Writes one backup file into cachePath, records its path in paths and uploads it to
     * netDisk.path joined directly with fileName, with no separator inserted. Example: a path of
     * "/bak/" gives "/bak/config.json", and a null path gives "/config.json".
     */
    private fun uploadFile(
        count: AtomicInteger,
        cachePath: String,
        paths: ArrayList<String>,
        netDiskCtrl: NetDiskCtrl,
        netDisk: NetDisk,
        hasSuccess: Ref.BooleanRef,
        hasFailure: Ref.BooleanRef,
        callback: OnNetDiskListener,
        fileName: String
    ) {
        // count starts at the number of files (set by cloudBackup) and each upload callback lowers
        // it. The callback that brings it to zero deletes cachePath and reports the overall result.
        // The local copy is written by the same writer a local backup uses. A writer that finds no
        // data writes nothing, so File(localPath) may not exist.
        when (fileName) {
            "book_shelf.json" -> this.backupBookShelf(cachePath, fileName)
            "book_search.json" -> this.backupBookSearch(cachePath, fileName)
            "source_mbs.json" -> this.backupSourceMbs(cachePath, fileName)
            "source_lgd.json" -> this.backupSourceLgd(cachePath, fileName)
            "source_refer.json" -> this.backupSourceRefer(cachePath, fileName)
            "book_search_logs.json" -> this.backupBookSearchLogs(cachePath, fileName)
            "source_filter.json" -> this.backupSourceFilter(cachePath, fileName)
            "read_style.json" -> this.backupReadStyle(cachePath, fileName)
            "net_disk.json" -> this.backupNetDisk(cachePath, fileName)
            "config.json" -> this.backupConfig(cachePath, fileName)
        }
        // cachePath ends with "/", so plain concatenation yields a path inside the cache.
        val localPath = "$cachePath$fileName"
        paths.add(localPath)
        netDiskCtrl.uploadFile(
            "${netDisk.path ?: "/"}$fileName",
            File(localPath),
            object : OnNetDiskListener {
                override fun onSuccess() {
                    hasSuccess.element = true
                    // Example: nine uploads succeed and one fails with some other error. Whichever
                    // callback reports last sees hasFailure true and sends the partial-success
                    // error instead of success.
                    if (count.decrementAndGet() <= 0) {
                        File(cachePath).deleteRecursively()
                        if (hasFailure.element) {
                            callback.onError(Exception("云备份部分成功"))
                        } else
                            callback.onSuccess()
                    }
                }

                override fun onError(error: Throwable) {
                    // A FileNotFoundException, as when the writer left no local file, still counts
                    // toward completion but does not mark a failure. Example: if all ten uploads
                    // end that way, hasFailure stays false and callback.onSuccess() is called.
                    if (error !is FileNotFoundException) hasFailure.element = true
                    // When the last report comes after a failure, the message tells full failure,
                    // where no upload succeeded, apart from partial success.
                    if (count.decrementAndGet() <= 0) {
                        File(cachePath).deleteRecursively()
                        if (hasFailure.element) {
                            callback.onError(
                                Exception(
                                    if (!hasSuccess.element)
                                        "云备份失败"
                                    else
                                        "云备份部分成功"
                                )
                            )
                        } else
                            callback.onSuccess()
                    }
                }
            })
    }

    /**
     * Writes nothing when the shelf is empty, which leaves any older file at path as it was.
     * SourceTypeAdapter is registered so that SourceType values are written in that adapter's
     * form.
     */
    private fun backupBookShelf(path: String, fileName: String) {
        val data = BookMgr.listShelf()
        if (data.isNullOrEmpty())
            return
        val json = GsonBuilder()
            .registerTypeAdapter(SourceType::class.java, SourceTypeAdapter())
            .disableHtmlEscaping()  //不使用HTML编码
            .setPrettyPrinting()    //序列化JSON时使用Pretty格式
            .setLenient()   //非严格的模式
            .create().toJson(data)
        if (json.isNullOrEmpty())
            return
        // When createFileIfNotExist returns null, nothing is written and no error is raised.
        DocumentHelper.createFileIfNotExist(fileName, path)?.let {
            DocumentHelper.writeString(json, it)
        }
    }

    /**
     * Serializes the search list with Gson's default field names. restoreBookSearch reads it back
     * with a plain Gson and no version handling, so both sides must keep the same field layout.
     */
    private fun backupBookSearch(path: String, fileName: String) {
        val data = BookRepo.listSearch().takeIf { it?.isNotEmpty() == true } ?: return
        val json = GsonBuilder()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create().toJson(data) ?: return
        DocumentHelper.createFileIfNotExist(fileName, path)?.let {
            DocumentHelper.writeString(json, it)
        }
    }

    /**
     * restoreBookSearchLogs reads "content", "type" and "createTime" from each entry ("date" for
     * older files), so BookSearchLogs must serialize under those keys for the data to round-trip.
     */
    private fun backupBookSearchLogs(path: String, fileName: String) {
        val data = BookRepo.listSearchLogs().takeIf { it?.isNotEmpty() == true } ?: return
        val json = GsonBuilder()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create().toJson(data) ?: return
        DocumentHelper.createFileIfNotExist(fileName, path)?.let {
            DocumentHelper.writeString(json, it)
        }
    }

    /**
     * Copies every Mbs source except those whose ruleBookContent contains either marker string
     * below. restoreSourceMbs removes the same entries, so such sources never pass through a
     * backup in either direction.
     */
    private fun backupSourceMbs(path: String, fileName: String) {
        val data = SourceRepo.listSourceMbs().takeIf { it?.isNotEmpty() == true } ?: return
        val list = mutableListOf<SourceMbs>().apply {
            data.forEach {
                val content = it.ruleBookContent
                if (content != null && content.contains("系统提示"))
                    return@forEach
                if (content != null && content.contains("https://reader-source.example"))
                    return@forEach
                add(it)
            }
        }
        val json = GsonBuilder()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create().toJson(list) ?: return
        DocumentHelper.createFileIfNotExist(fileName, path)?.let {
            DocumentHelper.writeString(json, it)
        }
    }

    /**
     * Copies the Lgd list unchanged; on restore, each entry is turned into an Mbs source with
     * convertToMbs.
     */
    private fun backupSourceLgd(path: String, fileName: String) {
        val data = SourceRepo.listSourceLgd().takeIf { it?.isNotEmpty() == true } ?: return
        val list = mutableListOf<SourceLgd>().apply {
            data.forEach {
                add(it)
            }
        }
        val json = GsonBuilder()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create().toJson(list) ?: return
        DocumentHelper.createFileIfNotExist(fileName, path)?.let {
            DocumentHelper.writeString(json, it)
        }
    }

    /**
     * Written in Gson's default form and read back by restoreSourceRefer with a default Gson, with
     * no version handling.
     */
    private fun backupSourceRefer(path: String, fileName: String) {
        val data = SourceRepo.listRefer().takeIf { it?.isNotEmpty() == true } ?: return
        val json = GsonBuilder()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create().toJson(data) ?: return
        DocumentHelper.createFileIfNotExist(fileName, path)?.let {
            DocumentHelper.writeString(json, it)
        }
    }

    /**
     * Writes the filter list with Gson's default field names. restoreSourceFilter later drops
     * entries that lack a name or have an empty regex.
     */
    private fun backupSourceFilter(path: String, fileName: String) {
        val data = SourceFilterMgr.list().takeIf { it?.isNotEmpty() == true } ?: return
        val list = mutableListOf<SourceFilter>().apply {
            data.forEach {
                // reading the lateinit context fails when init() has not been called
                if (it.regex.isNullOrEmpty())
                    context
                add(it)
            }
        }
        val json = GsonBuilder()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create().toJson(list) ?: return
        DocumentHelper.createFileIfNotExist(fileName, path)?.let {
            DocumentHelper.writeString(json, it)
        }
    }

    /**
     * restoreNetDisk keeps only the entries whose accessKey and secretKey are both non-empty, so
     * entries without them do not survive a round trip.
     */
    private fun backupNetDisk(path: String, fileName: String) {
        val data = NetDiskRepo.list().takeIf { it?.isNotEmpty() == true } ?: return
        val json = GsonBuilder()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create().toJson(data) ?: return
        DocumentHelper.createFileIfNotExist(fileName, path)?.let {
            DocumentHelper.writeString(json, it)
        }
    }

    /**
     * Only styles that are modified or in Custom mode are written, the same test restoreReadStyle
     * applies. With no such style the filtered list is empty, yet Gson still produces "[]", so
     * that file is written and replaces an older one.
     */
    private fun backupReadStyle(path: String, fileName: String) {
        val data = AppRepo.listReadStyle().takeIf { it?.isNotEmpty() == true } ?: return
        val json = GsonBuilder()
            .registerTypeAdapter(
                ReadStyleMode::class.java, ReadStyleModeAdapter()
            )
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .setLenient().create()
            .toJson(data.filter { it.modified || it.mode == ReadStyleMode.Custom })
        if (json.isNullOrEmpty())
            return
        DocumentHelper.createFileIfNotExist(fileName, path)?.let {
            DocumentHelper.writeString(json, it)
        }
    }

    /**
     * The TreeMap keeps its keys in natural String order, so the JSON lists the settings in the
     * same order on every run. bakVer carries ConfKeys.BACKUP_VERSION, which lets restoreConfig
     * reject files newer than it understands. Enum-like settings are stored by value and size
     * settings by percent. Each key here must match the key restoreConfig reads.
     */
    private fun backupConfig(path: String, fileName: String) {
        val data = TreeMap<String, Any?>().apply {
            with(AppConf) {
                put("bakVer", ConfKeys.BACKUP_VERSION)
                put("pk_menu_xy", shelfMenuXY)
                put("revolverMenuDegree", shelfMenuDegree)
                put("bookshelfIsList", shelfListMode)
                put("bookshelfGroup", shelfGroupId)
                put("list_shelf_show_refresh_time", shelfShowLastUpdate)
                put("pk_finder_refer_fold", finderReferFold)
                put("pk_finder_source_fold", finderSourceFold)
                put("pk_finder_suggest_on", finderSourceSuggest)
                put("threads_num", threadNum)
                put("pk_webdav_using", netDiskUsing)
                put("auto_backup_at_run", autoDataBackup)
                put("pk_import_view_mode", importLocalViewMode)
                put("pk_import_choice_mode", importLocalChoiceMode)
                put("pk_skin_file_path", skinFilePath)
                put("pk_skin_file_path_night_hold", skinFilePathNight)
                put("pk_tts_mode", ttsMode.value)
                put("bdtts_pitch", ttsBdPitch)
                put("bdtts_rate", ttsBdRate)
                put("isBdTtsWifiOnly", ttsBdWifiOnly)
                put("curBaiduTTSModel", ttsBdNativeCurr)
                put("curOnlineTTSVal", ttsBdOnlineCurr)
                put("noisyPlay", ttsNoisyPlay)
                put("pk_tts_volume_fade", ttsVolumeFade)
                put("pk_tts_notify_style", ttsNotifyStyle)
                put("kanban", kanbanSwitch)
                put("kanban_click_open", kanbanClickable)
                put("kanbanBookSugSwitch", kanbanSuggestBook)
                put("kanbanWeatherSwitch", kanbanSuggestWeather)
                put("pk_source_sort_mode", sourceSortMode.value)
                put("pk_style_read_id_night", readStyleIdNight)
                put("pk_style_read_id_light", readStyleIdLight)
                put("pk_style_read_id_skin", readStyleIdSkin)
                put("hide_status_bar", statusBarHide)
                put("immersionStatusBar", statusBarImmersion)
                put("hide_navigation_bar", navBarHide)
                put("navBarColorInt", navBarColor)
                put("fixBottomNav", navBarFixHeight)
                put("screenTimeOut", screenTimeout.value)
                put("screenDirection", screenDirection.value)
                put("volumeKeyTurnPageMode", volumeTurnMode.value)
                put("downloadWifiOnly", downloadWifiOnly)
                put("localPdfTxtEnable", localPdfTxtEnable)
                put("isfollowsys", lightFollowSystem)
                put("light", light)
                put("pageMode", pageFlipMode.value)
                put("showTitle", showTitle)
                put("showTimeBattery", showBattery)
                put("clickMode", clickTurnMode.value)
                put("canClickTurn", clickTurnEnable)
                put("clickTurnVertical", clickTurnVertical)
                put("autoPageTimeSnd", autoPageDuration)
                put("speechRateFollowSys", speechRateFollowSystem)
                put("speechRate", speechRate)
                put("textSizePercent", textSizePercent.percent)
                put("lineSpacingPercent", lineSpacingPercent.percent)
                put("paragraphSize", paraSpacing)
                put("indent", paraIndent)
                put("paddingLeftPercent", paddingLeftPercent.percent)
                put("paddingTopPercent", paddingTopPercent.percent)
                put("paddingRightPercent", paddingRightPercent.percent)
                put("paddingBottomPercent", paddingBottomPercent.percent)
                put("textConvertInt", textConvert.value)
                put("textBold", textBold)
                put("textItalic", textItalic)
                put("fontPath", fontPath)
                put("tipMarginChange", tipMarginChange)
                put("customNightLightOn", autoNightEnable)
                put("customNightLightOnHour24", autoNightHourOn)
                put("customNightLightOffHour24", autoNightHourOff)
                put("customNightLightOnMin", autoNightMinOn)
                put("customNightLightOffMin", autoNightMinOff)
            }
        }
        val json = GsonBuilder()
            .disableHtmlEscaping()  //不使用HTML编码
            .setPrettyPrinting()    //序列化JSON时使用Pretty格式
            .setLenient()   //非严格的模式
            .create().toJson(data)
        if (json.isNullOrEmpty())
            return
        DocumentHelper.createFileIfNotExist(fileName, path)?.let {
            DocumentHelper.writeString(json, it)
        }
    }

    /**
     * Called for each remote file that cloudRestore's listing accepts, with key naming the reader
     * that handles it. A file whose name would resolve outside cachePath is skipped before count
     * is raised, so it never affects completion. For an accepted file, count is raised before the
     * download starts and lowered once in either callback.
     */
    internal fun downloadFile(
        count: AtomicInteger,
        cachePath: String,
        paths: MutableList<String>,
        netDiskCtrl: NetDiskCtrl,
        hasSuccess: Ref.BooleanRef,
        hasFailure: Ref.BooleanRef,
        callback: OnNetDiskListener,
        key: String,
        netDiskFile: NetDiskFile
    ) {
        if (!isInsideFolder(cachePath, netDiskFile.name))
            return
        count.incrementAndGet()
        val localPath = cachePath + netDiskFile.name
        paths.add(localPath)
        netDiskCtrl.downloadFile(netDiskFile, File(localPath), object : OnNetDiskListener {
            override fun onSuccess() {
                // Current file names restore with version detection. The older names
                // "BookShelf.json", "BookSource.json", "SearchHistory.json" and "web_dav.json" are
                // passed to their readers with 0 as ver.
                when (key) {
                    "book_shelf.json" -> restoreBookShelf(cachePath, netDiskFile.name)
                    "BookShelf.json" -> restoreBookShelf(cachePath, netDiskFile.name, 0)
                    "book_search.json" -> restoreBookSearch(cachePath, netDiskFile.name)
                    "source_mbs.json" -> restoreSourceMbs(cachePath, netDiskFile.name)
                    "BookSource.json" -> restoreSourceMbs(cachePath, netDiskFile.name, 0)
                    "source_lgd.json" -> restoreSourceLgd(cachePath, netDiskFile.name)
                    "source_refer.json" -> restoreSourceRefer(cachePath, netDiskFile.name)
                    "book_search_logs.json" ->
                        restoreBookSearchLogs(cachePath, netDiskFile.name)
                    "SearchHistory.json" ->
                        restoreBookSearchLogs(cachePath, netDiskFile.name, 0)
                    "source_filter.json" -> restoreSourceFilter(cachePath, netDiskFile.name)
                    "read_style.json" -> restoreReadStyle(cachePath, netDiskFile.name)
                    "net_disk.json" -> restoreNetDisk(cachePath, netDiskFile.name)
                    "web_dav.json" -> restoreNetDisk(cachePath, netDiskFile.name, 0)
                    "config.json" -> restoreConfig(cachePath, netDiskFile.name)
                }
                // hasSuccess is set only after the reader has run, so it marks files that were
                // both downloaded and restored.
                hasSuccess.element = true
                if (count.decrementAndGet() <= 0) {
                    File(cachePath).deleteRecursively()
                    if (hasFailure.element) {
                        callback.onError(Exception("云恢复部分成功"))
                    } else
                        callback.onSuccess()
                }

            }

            // Unlike uploads, every download error counts as a failure. Example: of two accepted
            // files, one fails and one restores, so the last report carries the partial-success
            // message; if both fail, it carries the failure message.
            override fun onError(error: Throwable) {
                hasFailure.element = true
                if (count.decrementAndGet() <= 0) {
                    File(cachePath).deleteRecursively()
                    callback.onError(
                        Exception(
                            if (!hasSuccess.element)
                                "云恢复失败"
                            else
                                "云恢复部分成功"
                        )
                    )
                }
            }
        })
    }

    /**
     * Canonical paths resolve ".", ".." and links before the comparison. The separator appended to
     * base keeps a sibling folder such as "downCache2" from matching "downCache". Example: folder
     * "/sd/a/downCache/" with name "../x.json" gives "/sd/a/x.json", which does not start with
     * "/sd/a/downCache/", so the result is false. A name of "" or "." resolves to the folder
     * itself and is rejected as well.
     */
    private fun isInsideFolder(folder: String, name: String): Boolean {
        val base = File(folder).canonicalFile
        val target = File(folder, name).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * Lookup order: fileName in path; else "BookShelf.json" in path, read as version 0; else
     * fileName in path/runtime; else nothing happens. ver overrides the default version 1 only
     * when fileName itself exists, as when downloadFile passes 0 for a downloaded
     * "BookShelf.json".
     */
    private fun restoreBookShelf(path: String, fileName: String, ver: Int? = null) {
        var oldVer = 1
        var folder = path
        var realFileName = fileName
        if (!File(path, fileName).exists()) {
            if (File(path, "BookShelf.json").exists()) {
                oldVer = 0
                realFileName = "BookShelf.json"
            } else {
                folder = "$path/runtime"
                if (!File(folder, fileName).exists()) {
                    return
                }
            }
        } else if (ver != null) {
            oldVer = ver
        }
        // A null from readString ends the restore without error, and a top-level value that is not
        // an array is ignored.
        val json = DocumentHelper.readString(realFileName, folder) ?: return
        val element = JsonParser.parseString(json)
        if (!element.isJsonArray)
            return
        val data = mutableListOf<BookShelf>().apply {
            element.asJsonArray.forEach {
                val obj = it.asJsonObject
                // Version 0 applies to the whole file. Otherwise each entry's bakVer decides,
                // defaulting to 1, and entries newer than ConfKeys.BACKUP_VERSION are skipped.
                val currentVer =
                    if (oldVer == 0) oldVer else obj["bakVer"]?.asInt ?: 1
                if (currentVer > ConfKeys.BACKUP_VERSION)
                    return@forEach
                add(BookShelf().apply {
                    // A missing noteUrl returns from the forEach lambda before add runs, so that
                    // entry is dropped.
                    noteUrl = obj["noteUrl"]?.asString ?: return@forEach
                    tag = obj["tag"]?.asString
                    variable = obj["variable"]?.asString
                    // Field names depend on the version. Version 0 uses the oldest names, such as
                    // durChapter. Version 1 shares serialNumber, group, lastChapterName and origin
                    // with version 0 and has its own customCover. Version 2 and later use the
                    // current names. Missing counts default to 0 and missing times to now.
                    // Example: an entry with bakVer 1 reads chapterIndex from "chapterIndex" but
                    // index from "serialNumber".
                    chapterIndex =
                        if (currentVer == 0) obj["durChapter"]?.asInt ?: 0 else obj["chapterIndex"]?.asInt
                            ?: 0
                    chapterPage =
                        if (currentVer == 0) obj["durChapterPage"]?.asInt ?: 0 else obj["chapterPage"]?.asInt
                            ?: 0
                    chapterName =
                        if (currentVer == 0) obj["durChapterName"]?.asString else obj["chapterName"]?.asString
                    chapterCount =
                        if (currentVer == 0) obj["chapterListSize"]?.asInt ?: 0 else obj["chapterCount"]?.asInt
                            ?: 0
                    chapterCountNewer =
                        if (currentVer == 0) obj["newChapters"]?.asInt ?: 0 else obj["chapterCountNewer"]?.asInt
                            ?: 0
                    updateAllow =
                        if (currentVer == 0) obj["allowUpdate"]?.asBoolean ?: true else obj["updateAllow"]?.asBoolean
                            ?: true
                    updateNewer =
                        if (currentVer == 0) obj["hasUpdate"]?.asBoolean ?: false else obj["updateNewer"]?.asBoolean
                            ?: false
                    lastRead =
                        if (currentVer == 0) obj["finalDate"]?.asLong ?: System.currentTimeMillis() else obj["lastRead"]?.asLong
                            ?: System.currentTimeMillis()
                    lastRefresh =
                        if (currentVer == 0) obj["finalRefreshData"]?.asLong ?: System.currentTimeMillis() else obj["lastRefresh"]?.asLong
                            ?: System.currentTimeMillis()
                    lastChapter =
                        if (currentVer == 0 || currentVer == 1) obj["lastChapterName"]?.asString else obj["lastChapter"]?.asString
                    index =
                        if (currentVer == 0 || currentVer == 1) obj["serialNumber"]?.asInt
                            ?: 0 else obj["index"]?.asInt ?: 0
                    groupId =
                        if (currentVer == 0 || currentVer == 1) obj["group"]?.asLong
                            ?: 0 else obj["groupId"]?.asLong
                            ?: 0
                    coverLocal =
                        when (currentVer) {
                            0 -> obj["customCoverPath"]?.asString
                            1 -> obj["customCover"]?.asString
                            else -> obj["coverLocal"]?.asString
                        }
                    filterOn =
                        if (currentVer == 0) obj["useReplaceRule"]?.asBoolean ?: true else obj["filterOn"]?.asBoolean
                            ?: true
                    // Files at version 0 or 1 mark transcoding as on and already prompted; newer
                    // files default both flags to false when absent.
                    transcodeOn =
                        if (currentVer == 0 || currentVer == 1) true else obj["transcodeOn"]?.asBoolean
                            ?: false
                    transcodePrompted =
                        if (currentVer == 0 || currentVer == 1) true else obj["transcodePrompted"]?.asBoolean
                            ?: false
                    (if (currentVer == 0) obj["bookInfoBean"]?.asJsonObject else obj["bookInfo"]?.asJsonObject)?.let {
                        bookInfo = BookInfo().apply {
                            tag = it["tag"]?.asString
                            name = it["name"]?.asString
                            noteUrl = it["noteUrl"]?.asString ?: ""
                            chapterUrl = it["chapterUrl"]?.asString
                            coverUrl = it["coverUrl"]?.asString
                            author = it["author"]?.asString
                            introduce = it["introduce"]?.asString
                            sourceName =
                                if (currentVer == 0 || currentVer == 1) it["origin"]?.asString else it["sourceName"]?.asString
                            // sourceType is read as an int, and a missing value falls back to
                            // SourceType.Mbs.
                            sourceType =
                                it["sourceType"]?.asInt?.let { _it ->
                                    SourceType.valueOf(_it)
                                } ?: SourceType.Mbs
                            charset = it["charset"]?.asString
                            lastRefresh =
                                if (currentVer == 0 || currentVer == 1) it["finalRefreshData"]?.asLong
                                    ?: 0 else it["lastRefresh"]?.asLong ?: 0
                        }
                    }
                })
            }
        }
        // The shelf entry and its book info are saved through two separate BookRepo calls for each
        // restored entry.
        data.forEach {
            BookRepo.saveShelf(it)
            BookRepo.saveInfo(it.bookInfo)
        }
    }

    /**
     * No version handling: the file, looked up in path and then in path/runtime, goes straight to
     * Gson as a List<BookSearch>.
     */
    private fun restoreBookSearch(path: String, fileName: String) {
        var folder = path
        if (!File(path, fileName).exists()) {
            folder = "$path/runtime"
            if (!File(folder, fileName).exists()) {
                return
            }
        }
        val json = DocumentHelper.readString(fileName, folder) ?: return
        val data: List<BookSearch> =
            Gson().fromJson(json, object : TypeToken<List<BookSearch>>() {}.type)
        BookRepo.saveSearch(data)
    }

    /**
     * Same lookup and version rules as restoreBookShelf, with "SearchHistory.json" as the older
     * file name. Entries without content are dropped, type defaults to 0, and createTime comes
     * from "date" for versions 0 and 1.
     */
    private fun restoreBookSearchLogs(path: String, fileName: String, ver: Int? = null) {
        var oldVer = 1
        var folder = path
        var realFileName = fileName
        if (!File(path, fileName).exists()) {
            val oldFileName = "SearchHistory.json"
            if (File(path, oldFileName).exists()) {
                oldVer = 0
                realFileName = oldFileName
            } else {
                folder = "$path/runtime"
                if (!File(folder, fileName).exists()) {
                    return
                }
            }
        } else if (ver != null) {
            oldVer = ver
        }
        val json = DocumentHelper.readString(realFileName, folder) ?: return
        val element = JsonParser.parseString(json)
        if (!element.isJsonArray)
            return
        val data = mutableListOf<BookSearchLogs>().apply {
            element.asJsonArray.forEach {
                val obj = it.asJsonObject
                val currentVer =
                    if (oldVer == 0) oldVer else obj["bakVer"]?.asInt ?: 1
                if (currentVer > ConfKeys.BACKUP_VERSION)
                    return@forEach
                add(BookSearchLogs().apply {
                    content = obj["content"]?.asString ?: return@forEach
                    type = obj["type"]?.asInt ?: 0
                    createTime = if (currentVer == 0 || currentVer == 1) obj["date"]?.asLong ?: 0
                    else obj["createTime"]?.asLong ?: 0
                })
            }
        }
        BookRepo.saveSearchLogs(data)
    }

    /**
     * Looks for fileName in path, then "BookSource.json" in path, then fileName in path/runtime.
     * The older file is parsed with the same Gson mapping as the current one. Entries with either
     * marker string in ruleBookContent are removed before saving, matching backupSourceMbs.
     */
    private fun restoreSourceMbs(path: String, fileName: String, ver: Int? = null) {
        var folder = path
        var realFileName = fileName
        if (!File(path, fileName).exists()) {
            val oldFileName = "BookSource.json"
            if (File(path, oldFileName).exists()) {
                realFileName = oldFileName
            } else {
                folder = "$path/runtime"
                if (!File(folder, fileName).exists()) {
                    return
                }
            }
        }
        val json = DocumentHelper.readString(realFileName, folder) ?: return
        val data: MutableList<SourceMbs> =
            Gson().fromJson(json, object : TypeToken<MutableList<SourceMbs>>() {}.type)
        data.removeAll {
            val content = it.ruleBookContent
            (content != null && content.contains("系统提示")) ||
                    (content != null && content.contains("https://reader-source.example"))
        }
        SourceMgr.save(data)
    }

    /**
     * Lgd sources are not saved as they are: each one is converted with convertToMbs and saved
     * through SourceMgr, like the Mbs sources.
     */
    private fun restoreSourceLgd(path: String, fileName: String, ver: Int? = null) {
        var folder = path
        if (!File(path, fileName).exists()) {
            folder = "$path/runtime"
            if (!File(folder, fileName).exists()) {
                return
            }
        }
        val json = DocumentHelper.readString(fileName, folder) ?: return
        val data: List<SourceLgd> =
            Gson().fromJson(json, object : TypeToken<List<SourceLgd>>() {}.type)
        SourceMgr.save(data.map { it.convertToMbs() })
    }

    /**
     * Gson default mapping, with the runtime-folder fallback and no version handling.
     */
    private fun restoreSourceRefer(path: String, fileName: String) {
        var folder = path
        if (!File(path, fileName).exists()) {
            folder = "$path/runtime"
            if (!File(folder, fileName).exists()) {
                return
            }
        }
        val json = DocumentHelper.readString(fileName, folder) ?: return
        val data: List<SourceRefer> =
            Gson().fromJson(json, object : TypeToken<List<SourceRefer>>() {}.type)
        SourceReferMgr.save(data)
    }

    /**
     * Each entry's version comes from its bakVer, defaulting to 1, and entries above 2 are
     * skipped. Version 1 reads "desc", "useTo" and "serialNumber" for name, applyTo and index.
     */
    private fun restoreSourceFilter(path: String, fileName: String) {
        var folder = path
        if (!File(path, fileName).exists()) {
            folder = "$path/runtime"
            if (!File(folder, fileName).exists()) {
                return
            }
        }
        val json = DocumentHelper.readString(fileName, folder) ?: return
        val element = JsonParser.parseString(json)
        if (!element.isJsonArray)
            return
        val data = mutableListOf<SourceFilter>().apply {
            element.asJsonArray.forEach {
                val obj = it.asJsonObject
                val ver = obj["bakVer"]?.asInt ?: 1
                if (ver > 2)
                    return@forEach
                add(SourceFilter().apply {
                    name =
                        (if (ver == 1) obj["desc"]?.asString else obj["name"]?.asString) ?: return@forEach
                    // This is let, not ?.let, so a missing regex also reaches the check and drops
                    // the entry, just as an empty one does.
                    regex = obj["regex"]?.asString.let {
                        if (it.isNullOrEmpty())
                            return@forEach
                        it
                    }
                    replacement = obj["replacement"]?.asString
                    applyTo =
                        if (ver == 1) obj["useTo"]?.asString else obj["applyTo"]?.asString
                    enable = obj["enable"]?.asBoolean ?: false
                    // Missing flags default to disabled and to regex mode on.
                    isRegex = obj["isRegex"]?.asBoolean ?: true
                    index =
                        if (ver == 1) obj["serialNumber"]?.asInt ?: 0 else obj["index"]?.asInt
                            ?: 0
                })
            }
        }
        SourceFilterMgr.save(data)
    }

    /**
     * Same lookup as restoreBookShelf, with "web_dav.json" as the older file name.
     */
    private fun restoreNetDisk(path: String, fileName: String, ver: Int? = null) {
        var oldVer = 1
        var folder = path
        var realFileName = fileName
        if (!File(path, fileName).exists()) {
            val oldFileName = "web_dav.json"
            if (File(path, oldFileName).exists()) {
                oldVer = 0
                realFileName = oldFileName
            } else {
                folder = "$path/runtime"
                if (!File(folder, fileName).exists()) {
                    return
                }
            }
        } else if (ver != null) {
            oldVer = ver
        }
        val json = DocumentHelper.readString(realFileName, folder) ?: return
        val element = JsonParser.parseString(json)
        if (!element.isJsonArray)
            return
        val data = mutableListOf<NetDisk>().apply {
            element.asJsonArray.forEach {
                val obj = it.asJsonObject
                // Unlike restoreBookShelf, an entry's own bakVer wins even in an older file;
                // version 0 applies only to entries without one. Example: in web_dav.json, an
                // entry with bakVer 1 is read from accessKey and secretKey, while one without
                // bakVer is read from account and password.
                val currentVer = obj["bakVer"]?.asInt ?: if (oldVer == 0) oldVer else 1
                if (currentVer > ConfKeys.BACKUP_VERSION)
                    return@forEach
                add(NetDisk().apply {
                    name = obj["name"]?.asString
                    server = obj["server"]?.asString
                    port = obj["port"]?.asString
                    accessKey =
                        if (currentVer == 0) obj["account"]?.asString else obj["accessKey"]?.asString
                    secretKey =
                        if (currentVer == 0) obj["password"]?.asString else obj["secretKey"]?.asString
                    // expireTime is read only from version 2 on. userLevel, avatarUrl and the
                    // capacity fields are read only at exactly version 1 and are zero or null
                    // otherwise.
                    expireTime =
                        if (currentVer == 0 || currentVer == 1) 0 else obj["expireTime"]?.asLong ?: 0
                    userLevel =
                        if (currentVer == 1) obj["userLevel"]?.asInt ?: 0 else 0
                    avatarUrl =
                        if (currentVer == 1) obj["avatarUrl"]?.asString else null
                    capacityUsed =
                        if (currentVer == 1) obj["capacityUsed"]?.asLong ?: 0 else 0
                    capacityTotal =
                        if (currentVer == 1) obj["capacityTotal"]?.asLong ?: 0 else 0
                    this.path = obj["path"]?.asString
                    enable =
                        if (currentVer == 0) obj["using"]?.asBoolean ?: false else obj["enable"]?.asBoolean
                            ?: false
                })
            }
        }
        // Entries missing either key are dropped, and the change is then posted on RxBus2 as
        // NetDiskChanged.
        NetDiskRepo.save(data.filter {
            !it.accessKey.isNullOrEmpty() && !it.secretKey.isNullOrEmpty()
        }.toMutableList())
        RxBus2.post(RxBus2Tags.NetDiskChanged())
    }

    /**
     * bakVer defaults to 1, entries above 2 are skipped, and a missing rid drops the entry.
     * Version 1 uses older names such as rIndex, txtClr, bgClr and bgBmpBytes.
     */
    private fun restoreReadStyle(path: String, fileName: String) {
        var folder = path
        if (!File(path, fileName).exists()) {
            folder = "$path/runtime"
            if (!File(folder, fileName).exists()) {
                return
            }
        }
        val json = DocumentHelper.readString(fileName, folder) ?: return
        val element = JsonParser.parseString(json)
        if (!element.isJsonArray)
            return
        val data = mutableListOf<ReadStyle>().apply {
            element.asJsonArray.forEach {
                val obj = it.asJsonObject
                val ver = obj["bakVer"]?.asInt ?: 1
                if (ver > 2)
                    return@forEach
                add(ReadStyle().apply {
                    rid = obj["rid"]?.asLong ?: return@forEach
                    index =
                        (if (ver == 1) obj["rIndex"]?.asInt else obj["index"]?.asInt)
                    name = obj["name"]?.asString
                    mode = ReadStyleMode.valueOf(obj["mode"]?.asInt)
                    textColor =
                        if (ver == 1) obj["txtClr"]?.asString else obj["textColor"]?.asString
                    readTextColor =
                        if (ver == 1) obj["readingTxtClr"]?.asString else obj["readTextColor"]?.asString
                    menuTextColor = obj["menuTextColor"]?.asString
                    menuPageColor = obj["menuBackgroundColor"]?.asString
                    pageColor =
                        if (ver == 1) obj["bgClr"]?.asString else obj["backgroundColor"]?.asString
                    pageName =
                        if (ver == 1) obj["bgBmpResName"]?.asString else obj["backgroundName"]?.asString
                    // The stored bytes are decoded by Gson from the JSON element under the key for
                    // this version.
                    pageBytes =
                        Gson().fromJson(
                            if (ver == 1) obj["bgBmpBytes"] else obj["backgroundBytes"],
                            ByteArray::class.java
                        )
                    statusFontDark =
                        if (ver == 1) obj["darkStatusIcon"]?.asBoolean
                            ?: false else obj["statusFontDark"]?.asBoolean
                            ?: false
                    modified = obj["modified"]?.asBoolean ?: false
                    // Version-1 files carry the chosen-style flags on each style. They set the
                    // AppConf read style ids at once, even for entries dropped right after, and a
                    // version-1 Night style is then dropped.
                    if (ver == 1) {
                        val nightChecked = obj["nightChecked"]?.asBoolean ?: false
                        val normalChecked = obj["normalChecked"]?.asBoolean ?: false
                        val skinChecked = obj["skinChecked"]?.asBoolean ?: false
                        if (nightChecked) AppConf.readStyleIdNight = rid
                        if (normalChecked) AppConf.readStyleIdLight = rid
                        if (skinChecked) AppConf.readStyleIdSkin = rid
                        if (mode == ReadStyleMode.Night)
                            return@forEach
                    }
                    // A style is kept only if it is modified or Custom, the same test
                    // backupReadStyle writes with. Example: an unmodified style in a built-in mode
                    // is skipped.
                    if (!modified && mode != ReadStyleMode.Custom)
                        return@forEach
                })
            }
        }
        AppRepo.saveReadStyle(data)
    }

    /**
     * A file that is not a JSON object is ignored. Each key below is applied only when present, so
     * settings missing from an older file keep their current values.
     */
    private fun restoreConfig(path: String, fileName: String) {
        var folder = path
        if (!File(path, fileName).exists()) {
            folder = "$path/runtime"
            if (!File(folder, fileName).exists()) {
                return
            }
        }
        val json = DocumentHelper.readString(fileName, folder) ?: return
        val element = JsonParser.parseString(json)
        if (!element.isJsonObject)
            return
        with(AppConf) {
            element.asJsonObject.apply {
                val currentVer = this["bakVer"]?.asInt ?: 1
                // This return leaves restoreConfig itself, because with and apply are inline, so a
                // newer file changes no setting at all.
                if (currentVer > ConfKeys.BACKUP_VERSION)
                    return

                this["pk_menu_xy"]?.asString?.let {
                    shelfMenuXY = it
                }
                this["revolverMenuDegree"]?.asInt?.let {
                    shelfMenuDegree = it
                }
                this["bookshelfIsList"]?.asBoolean?.let {
                    shelfListMode = it
                }
                this["bookshelfGroup"]?.asLong?.let {
                    shelfGroupId = it
                }
                this["list_shelf_show_refresh_time"]?.asBoolean?.let {
                    shelfShowLastUpdate = it
                }
                this["pk_finder_refer_fold"]?.asBoolean?.let {
                    finderReferFold = it
                }
                this["pk_finder_source_fold"]?.asBoolean?.let {
                    finderSourceFold = it
                }
                this["pk_finder_suggest_on"]?.asBoolean?.let {
                    finderSourceSuggest = it
                }
                this["threads_num"]?.asInt?.let {
                    threadNum = it
                }
                this["pk_webdav_using"]?.asBoolean?.let {
                    netDiskUsing = it
                }
                this["auto_backup_at_run"]?.asBoolean?.let {
                    autoDataBackup = it
                }
                this["pk_import_view_mode"]?.asInt?.let {
                    importLocalViewMode = it
                }
                this["pk_import_choice_mode"]?.asInt?.let {
                    importLocalChoiceMode = it
                }
                this["pk_skin_file_path"]?.asString?.let {
                    skinFilePath = it
                }
                this["pk_skin_file_path_night_hold"]?.asString?.let {
                    skinFilePathNight = it
                }
                // Enum-like settings are stored as ints and mapped back through each type's
                // valueOf.
                this["pk_tts_mode"]?.asInt?.let {
                    ttsMode = TtsMode.valueOf(it)
                }
                this["bdtts_pitch"]?.asFloat?.let {
                    ttsBdPitch = it
                }
                this["bdtts_rate"]?.asFloat?.let {
                    ttsBdRate = it
                }
                this["isBdTtsWifiOnly"]?.asBoolean?.let {
                    ttsBdWifiOnly = it
                }
                this["curBaiduTTSModel"]?.asString?.let {
                    ttsBdNativeCurr = it
                }
                this["curOnlineTTSVal"]?.asInt?.let {
                    ttsBdOnlineCurr = it
                }
                this["noisyPlay"]?.asBoolean?.let {
                    ttsNoisyPlay = it
                }
                this["pk_tts_volume_fade"]?.asBoolean?.let {
                    ttsVolumeFade = it
                }
                this["pk_tts_notify_style"]?.asBoolean?.let {
                    ttsNotifyStyle = it
                }
                this["kanban"]?.asBoolean?.let {
                    kanbanSwitch = it
                }
                this["kanban_click_open"]?.asBoolean?.let {
                    kanbanClickable = it
                }
                this["kanbanBookSugSwitch"]?.asBoolean?.let {
                    kanbanSuggestBook = it
                }
                this["kanbanWeatherSwitch"]?.asBoolean?.let {
                    kanbanSuggestWeather = it
                }
                this["pk_source_sort_mode"]?.asInt?.let {
                    sourceSortMode = SourceSortMode.valueOf(it)
                }
                // The three read style ids may be overwritten later in restore(), when version-1
                // read_style.json entries carry checked flags.
                this["pk_style_read_id_night"]?.asLong?.let {
                    readStyleIdNight = it
                }
                this["pk_style_read_id_light"]?.asLong?.let {
                    readStyleIdLight = it
                }
                this["pk_style_read_id_skin"]?.asLong?.let {
                    readStyleIdSkin = it
                }
                this["hide_status_bar"]?.asBoolean?.let {
                    statusBarHide = it
                }
                this["immersionStatusBar"]?.asBoolean?.let {
                    statusBarImmersion = it
                }
                this["hide_navigation_bar"]?.asBoolean?.let {
                    navBarHide = it
                }
                this["navBarColorInt"]?.asInt?.let {
                    navBarColor = it
                }
                this["fixBottomNav"]?.asBoolean?.let {
                    navBarFixHeight = it
                }
                this["screenTimeOut"]?.asInt?.let {
                    screenTimeout = ScreenTimeout.valueOf(it)
                }
                this["screenDirection"]?.asInt?.let {
                    screenDirection = ScreenDirection.valueOf(it)
                }
                this["volumeKeyTurnPageMode"]?.asInt?.let {
                    volumeTurnMode = VolumeTurnMode.valueOf(it)
                }
                this["downloadWifiOnly"]?.asBoolean?.let {
                    downloadWifiOnly = it
                }
                this["localPdfTxtEnable"]?.asBoolean?.let {
                    localPdfTxtEnable = it
                }
                this["isfollowsys"]?.asBoolean?.let {
                    lightFollowSystem = it
                }
                this["light"]?.asInt?.let {
                    light = it
                }
                this["pageMode"]?.asInt?.let {
                    pageFlipMode = PageFlipMode.valueOf(it)
                }
                this["showTitle"]?.asBoolean?.let {
                    showTitle = it
                }
                this["showTimeBattery"]?.asBoolean?.let {
                    showBattery = it
                }
                this["clickMode"]?.asInt?.let {
                    clickTurnMode = ClickTurnMode.valueOf(it)
                }
                this["canClickTurn"]?.asBoolean?.let {
                    clickTurnEnable = it
                }
                this["clickTurnVertical"]?.asBoolean?.let {
                    clickTurnVertical = it
                }
                this["autoPageTimeSnd"]?.asInt?.let {
                    autoPageDuration = it
                }
                this["speechRateFollowSys"]?.asBoolean?.let {
                    speechRateFollowSystem = it
                }
                this["speechRate"]?.asInt?.let {
                    speechRate = it
                }
                // Size settings are stored as float percents and rebuilt with
                // AppConf.SizePercent.percentOf.
                this["textSizePercent"]?.asFloat?.let {
                    textSizePercent = AppConf.SizePercent.percentOf(it)
                }
                this["lineSpacingPercent"]?.asFloat?.let {
                    lineSpacingPercent = AppConf.SizePercent.percentOf(it)
                }
                this["paragraphSize"]?.asFloat?.let {
                    paraSpacing = it
                }
                this["indent"]?.asInt?.let {
                    paraIndent = it
                }
                this["paddingLeftPercent"]?.asFloat?.let {
                    paddingLeftPercent = AppConf.SizePercent.percentOf(it)
                }
                this["paddingTopPercent"]?.asFloat?.let {
                    paddingTopPercent = AppConf.SizePercent.percentOf(it)
                }
                this["paddingRightPercent"]?.asFloat?.let {
                    paddingRightPercent = AppConf.SizePercent.percentOf(it)
                }
                this["paddingBottomPercent"]?.asFloat?.let {
                    paddingBottomPercent = AppConf.SizePercent.percentOf(it)
                }
                this["textConvertInt"]?.asInt?.let {
                    textConvert = TextConvert.valueOf(it)
                }
                this["textBold"]?.asBoolean?.let {
                    textBold = it
                }
                this["textItalic"]?.asBoolean?.let {
                    textItalic = it
                }
                this["fontPath"]?.asString?.let {
                    fontPath = it
                }
                this["tipMarginChange"]?.asBoolean?.let {
                    tipMarginChange = it
                }
                this["customNightLightOn"]?.asBoolean?.let {
                    autoNightEnable = it
                }
                this["customNightLightOnHour24"]?.asInt?.let {
                    autoNightHourOn = it
                }
                this["customNightLightOffHour24"]?.asInt?.let {
                    autoNightHourOff = it
                }
                this["customNightLightOnMin"]?.asInt?.let {
                    autoNightMinOn = it
                }
                this["customNightLightOffMin"]?.asInt?.let {
                    autoNightMinOff = it
                }
            }
        }
    }

}
