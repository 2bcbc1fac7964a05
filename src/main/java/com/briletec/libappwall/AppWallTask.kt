/*
 * Starts and tracks apk downloads for the app wall, keyed by list index. add records the AppInfo
 * in mapApp and a Task in mapTask, then Task.run wraps Http.download in an Rx Completable.
 * Progress, finish and failure callbacks update the Task, drop it from both maps when it ends, and
 * pass the index to every registered OnTaskListener. getApkPath names the local file after the
 * expected MD5 under AppWallMgr.downloadRoot, and existApk checks that file.
 */
package com.briletec.libappwall

import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Http
import com.briletec.libapparch.data.net.helper.OnHttpListener
import com.briletec.libapparch.data.observer.CompletableSimpleObserver
import com.briletec.libapputil.MD5Utils
import com.briletec.libappwall.model.AppInfo
import io.reactivex.Completable
import java.io.File
import java.util.Locale

internal object AppWallTask {

    /**
     * List index to the app being downloaded; add uses it to reject a second start for the same
     * index.
     */
    private val mapApp = mutableMapOf<Int, AppInfo>()

    /**
     * Lets getTask find the running Task, and its progress, for an app.
     */
    private val mapTask = mutableMapOf<AppInfo, Task>()

    private var taskListeners = mutableListOf<OnTaskListener>()

    fun add(index: Int, appInfo: AppInfo) {
        // An index already present is ignored, so each index has at most one running task until
        // its download ends.
        if (mapApp.containsKey(index)) return
        mapApp[index] = appInfo
        val task = Task(index, appInfo)
        mapTask[appInfo] = task
        task.run()
    }

    fun addTaskListener(listener: OnTaskListener) {
        taskListeners.add(listener)
    }

    fun getApkPath(appInfo: AppInfo): String? {
        // Returns null when the app has no version or no MD5, so no path can be built.
        return appInfo.version?.md5?.let {
            "${AppWallMgr.downloadRoot}$it.apk"
        }
    }

    // Checks the downloaded apk against the expected size and MD5; a mismatching file is deleted.
    fun existApk(appInfo: AppInfo): Boolean {
        val apkPath = getApkPath(appInfo)
        try {
            // A null path throws here; the catch below turns that into false.
            val file = File(apkPath!!)
            if (!file.exists()) return false
            // If the expected size is null, the comparison fails, so the file is deleted.
            if (file.length() != appInfo.version?.size) {
                file.delete()
                return false
            }
            return if (MD5Utils.getFileMD5(file).lowercase(Locale.ROOT) == appInfo.version?.md5?.lowercase(Locale.ROOT)) {
                true
            } else {
                file.delete()
                false
            }
        } catch (e: Exception) {
            return false
        }
    }

    fun getTask(appInfo: AppInfo): Task? {
        return mapTask[appInfo]
    }


    internal class Task(val index: Int, val appInfo: AppInfo) {

        val apkUrl: String? by lazy {
            AppWallMgr.buildUrl(appInfo.code, appInfo.apkUrl)
        }

        val apkPath: String? by lazy {
            getApkPath(appInfo)
        }

        var progress: Int = 0

        /**
         * The identity check keeps an older task from removing a newer Task stored under the same
         * AppInfo.
         */
        private fun release() {
            if (mapApp[index] == appInfo) mapApp.remove(index)
            if (mapTask[appInfo] === this) mapTask.remove(appInfo)
        }

        fun run() {
            Completable.create {
                Http.download(apkUrl!!, apkPath!!, object : OnHttpListener {
                    override fun onFinish(response: String?) {
                        // The maps are cleared before listeners run, so getTask already returns
                        // null inside onChanged.
                        release()
                        taskListeners.forEach { l -> l.onChanged(index) }
                        it.onComplete()
                    }

                    override fun onFailed(msg: String) {
                        // The error reaches doOnError, whose release lets add start this index
                        // again.
                        it.tryOnError(Exception(msg))
                        taskListeners.forEach { l -> l.onChanged(index) }
                    }

                    override fun onProgress(progress: Long, total: Long) {

                        // For example, 512 of 2048 bytes gives 0.25 * 100 = 25.
                        this@Task.progress = ((progress ?: 0L).toFloat() / (total ?: 0L).toFloat() * 100).toInt()
                        // A finished download is no longer tracked as a running task
                        if (this@Task.progress == 100) {
                            val app = mapApp[index]
                            mapApp.remove(index)
                            mapTask.remove(app)
                        }
                        taskListeners.forEach { l -> l.onChanged(index) }
                    }

                })
            }.doOnError { release() }
                .compose(RxUtil.completableIO())
                .subscribe(object : CompletableSimpleObserver() {

                })
        }

    }

    internal interface OnTaskListener {
        /**
         * The empty default body lets implementers ignore the callback.
         */
        fun onChanged(index: Int) {}
    }

    fun removeTaskListener(listener: OnTaskListener) {
        taskListeners.remove(listener)
    }

}
