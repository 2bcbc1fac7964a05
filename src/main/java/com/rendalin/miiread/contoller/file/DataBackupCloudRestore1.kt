/*
 * Handles the result of a cloud file listing. On error, it reports one generic failure to
 * callback. On success, it indexes the listed files by name and starts one DataBackup.downloadFile
 * call for each backup group it finds. Each call gets the same constructor-supplied tasks counter,
 * cache path, localPaths list, NetDiskCtrl and the two shared flags, so the downloads share that
 * state. A listing yields between zero and eight calls in a fixed order, and onSuccess never calls
 * callback itself.
 */
package com.rendalin.miiread.contoller.file

import com.briletec.libnetdisk.controller.NetDiskCtrl
import com.briletec.libnetdisk.listener.OnNetDiskListener
import com.briletec.libnetdisk.model.NetDiskFile

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

/**
 * Receives the cloud file listing and passes every recognised backup file, with the shared
 * counters and flags, to DataBackup.downloadFile.
 */
class DataBackupCloudRestore1(
    private val tasks: AtomicInteger,
    private val cachePath: String,
    private val localPaths: MutableList<String>,
    private val netDiskCtrl: NetDiskCtrl,
    private val hasSuccess: Ref.BooleanRef,
    private val hasFailure: Ref.BooleanRef,
    private val callback: OnNetDiskListener
) : OnNetDiskListener {
    /**
     * The incoming throwable e is dropped, and callback receives a new Exception with a fixed
     * message, so the cause of the listing failure is not passed on.
     */
    override fun onError(e: Throwable) {
        callback.onError(Exception("云恢复失败"))
    }

    override fun onSuccess(list: List<NetDiskFile>) {
        // The interface's default handling runs first, before any download is started.
        super.onSuccess(list)
        // Names are exact, case-sensitive keys, so a file named Config.json does not match
        // config.json. If the listing holds two files with the same name, the later one overwrites
        // the earlier: two config.json entries leave only the second in the map.
        val path = mutableMapOf<String, NetDiskFile>()
        list.forEach {
            path[it.name] = it
        }
        // Where two names are checked, the second is only downloaded when the first is missing
        if (path.containsKey("book_shelf.json")) {
            // This !! cannot throw, because containsKey was just checked and the map only holds
            // non-null NetDiskFile values; the same holds for every lookup below.
            DataBackup.downloadFile(
                tasks,
                cachePath,
                localPaths,
                netDiskCtrl,
                hasSuccess,
                hasFailure,
                callback,
                "book_shelf.json",
                path["book_shelf.json"]!!
            )
        } else if (path.containsKey("BookShelf.json")) {
            DataBackup.downloadFile(
                tasks,
                cachePath,
                localPaths,
                netDiskCtrl,
                hasSuccess,
                hasFailure,
                callback,
                "BookShelf.json",
                path["BookShelf.json"]!!
            )
        }
        // For sources, source_mbs.json takes priority, so a listing with both it and
        // BookSource.json downloads only source_mbs.json.
        if (path.containsKey("source_mbs.json")) {
            DataBackup.downloadFile(
                tasks,
                cachePath,
                localPaths,
                netDiskCtrl,
                hasSuccess,
                hasFailure,
                callback,
                "source_mbs.json",
                path["source_mbs.json"]!!
            )
        } else if (path.containsKey("BookSource.json")) {
            DataBackup.downloadFile(
                tasks,
                cachePath,
                localPaths,
                netDiskCtrl,
                hasSuccess,
                hasFailure,
                callback,
                "BookSource.json",
                path["BookSource.json"]!!
            )
        }
        // source_lgd.json has no alternative name, so it is downloaded whenever it is listed,
        // whatever the other groups matched.
        if (path.containsKey("source_lgd.json")) {
            DataBackup.downloadFile(
                tasks,
                cachePath,
                localPaths,
                netDiskCtrl,
                hasSuccess,
                hasFailure,
                callback,
                "source_lgd.json",
                path["source_lgd.json"]!!
            )
        }
        // For search history, book_search_logs.json wins over SearchHistory.json when both are
        // listed.
        if (path.containsKey("book_search_logs.json")) {
            DataBackup.downloadFile(
                tasks,
                cachePath,
                localPaths,
                netDiskCtrl,
                hasSuccess,
                hasFailure,
                callback,
                "book_search_logs.json",
                path["book_search_logs.json"]!!
            )
        } else if (path.containsKey("SearchHistory.json")) {
            DataBackup.downloadFile(
                tasks,
                cachePath,
                localPaths,
                netDiskCtrl,
                hasSuccess,
                hasFailure,
                callback,
                "SearchHistory.json",
                path["SearchHistory.json"]!!
            )
        }

        // source_filter.json, read_style.json and config.json are single-name checks, each
        // independent of the others.
        if (path.containsKey("source_filter.json")) {
            DataBackup.downloadFile(
                tasks,
                cachePath,
                localPaths,
                netDiskCtrl,
                hasSuccess,
                hasFailure,
                callback,
                "source_filter.json",
                path["source_filter.json"]!!
            )
        }
        if (path.containsKey("read_style.json")) {
            DataBackup.downloadFile(
                tasks,
                cachePath,
                localPaths,
                netDiskCtrl,
                hasSuccess,
                hasFailure,
                callback,
                "read_style.json",
                path["read_style.json"]!!
            )
        }
        // net_disk.json is preferred, and web_dav.json is downloaded only when net_disk.json is
        // absent.
        if (path.containsKey("net_disk.json")) {
            DataBackup.downloadFile(
                tasks,
                cachePath,
                localPaths,
                netDiskCtrl,
                hasSuccess,
                hasFailure,
                callback,
                "net_disk.json",
                path["net_disk.json"]!!
            )
        } else if (path.containsKey("web_dav.json")) {
            DataBackup.downloadFile(
                tasks,
                cachePath,
                localPaths,
                netDiskCtrl,
                hasSuccess,
                hasFailure,
                callback,
                "web_dav.json",
                path["web_dav.json"]!!
            )
        }
        // If no name in this method matched, nothing reaches DataBackup and callback hears nothing
        // from this listener.
        if (path.containsKey("config.json")) {
            DataBackup.downloadFile(
                tasks,
                cachePath,
                localPaths,
                netDiskCtrl,
                hasSuccess,
                hasFailure,
                callback,
                "config.json",
                path["config.json"]!!
            )
        }
    }
}
