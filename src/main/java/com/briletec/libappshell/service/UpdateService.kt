/*
 * Runs a started service that downloads an update APK while showing a foreground progress
 * notification. Callers use startThis, which sends the start action with the update info.
 * onStartCommand reads that info, shows the first notification, posts progress 0 on RxBus2 and
 * begins the download. Each progress callback rewrites the notification under a write lock and
 * posts the percentage. Completion, the stop action and a failure while not stopped call stopSelf.
 * onDestroy raises the stopped flag first so a running download aborts, then removes the
 * notification, posts -1 and runs the MD5 check.
 */
package com.briletec.libappshell.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Http
import com.briletec.libapparch.data.net.helper.OnHttpListener
import com.briletec.libappshell.R
import com.briletec.libappshell.logic.UpdateMgr
import com.briletec.libappshell.model.ShellMsgs
import com.briletec.libappshell.model.UpdateInfo
import com.briletec.libappshell.ui.view.UpdateAct

import io.reactivex.disposables.Disposable

import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 下载更新服务
 */
internal class UpdateService : Service() {

    /**
     * Read from the start intent, then put into the notification's activity intent and passed to
     * both MD5 checks, so it is null there if the start intent carried none.
     */
    private var updateInfo: UpdateInfo? = null
    /**
     * Defaults to true when the start intent lacks the flag; when false, failure and MD5 toasts
     * are skipped.
     */
    private var showNotification = true //是否显示通知
    /**
     * Guards the notification rewrite in onProgress, so progress callbacks never rebuild the
     * notification at the same time.
     */
    private val notifyLock: ReadWriteLock = ReentrantReadWriteLock() //通知锁
    /**
     * Set once per service instance and never cleared, so later start requests on the same
     * instance do not begin a second download.
     */
    private var disposableDown: Disposable? = null //下载线程
    /**
     * Volatile so the value written in onDestroy is seen by the download callbacks, which may run
     * on another thread.
     */
    @Volatile private var stopped = false
    private var toast: Toast? = null

    /**
     * 下载文件
     */
    private fun downloadApk(url: String) {
        if (disposableDown != null) return
        // Keeps the leading slash: a url ending in /files/app.apk gives the name /app.apk.
        val fileName = url.substring(url.lastIndexOf("/"))
        val savePath = UpdateMgr.getSavePath(this, fileName)
        disposableDown = RxUtil.asyncWatcher {
            Http.download(url, savePath, object : OnHttpListener {
                override fun onFailed(error: String) {
                    super.onFailed(error)
                    // After onDestroy the failure comes from the abort in onProgress, so no toast
                    // is shown and stopSelf is not called again.
                    if (stopped) return
                    if (showNotification) {
                        // Posted to the main looper so the toast is created and shown on a thread
                        // that has a looper.
                        Handler(Looper.getMainLooper()).post {
                            toastMsg("下载更新出错\n$error")
                        }
                    }
                    stopSelf()
                }

                override fun onFinish(filePath: String?) {
                    super.onFinish(filePath)
                    // The service is asked to stop before this MD5 check, and onDestroy also calls
                    // UpdateMgr.checkMd5.
                    stopSelf()
                    if (!UpdateMgr.checkMd5(this@UpdateService, updateInfo)) {
                        if (showNotification) {
                            Handler(Looper.getMainLooper()).post {
                                toastMsg("APK文件MD5校验失败！请使用书迷正版软件")
                            }
                        }
                    }
                }

                override fun onProgress(current: Long, total: Long) {
                    // Throwing here makes Http.download close its streams and end with onFailed.
                    if (stopped) throw java.io.IOException("stopped")
                    // Whole-number percentage: 512 of 2048 bytes gives 51200 / 2048 = 25.
                    val progress = ((current * 100).toFloat() / total).toInt()
                    try {
                        notifyLock.writeLock().lock()
                        updateNotification(progress)
                    } finally {
                        notifyLock.writeLock().unlock()
                    }
                    RxBus2.post(ShellMsgs.UpdateApk(progress))
                }

                override fun onRedirect(url: String) {
                    super.onRedirect(url)
                }
            })
        }
    }

    private fun getActivityPendingIntent(actionStr: String): PendingIntent {
        val intent = Intent(this, UpdateAct::class.java).apply {
            action = actionStr
            // Attaches the current update info so the activity opened from the notification can
            // read it.
            putExtra(ARG_UPDATE_INFO, updateInfo)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent and replaces its extras
        // on each rebuild.
        return PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getThisServicePendingIntent(actionStr: String): PendingIntent {
        val intent = Intent(this, UpdateService::class.java).apply {
            action = actionStr
        }
        return PendingIntent.getService(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun stopDownload() {
        stopSelf()
    }

    internal fun toastMsg(msg: String) {
        // Callers in this file post to the main looper, which already has a looper, so the prepare
        // and loop branch only applies on other threads.
        val prepared = Looper.myLooper() == null
        try {
            if (prepared) Looper.prepare()
            // Reuses one Toast so a new message replaces the text of the current one instead of
            // queuing another.
            if (toast == null) toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
            else toast!!.setText(msg)
            if (toast != null) toast!!.show()
        } catch (e: Exception) {
        } finally {
            if (prepared) Looper.loop()
        }
    }

    internal fun updateNotification(progress: Int) {
        val builder = NotificationCompat.Builder(this, "channel_update")
            .setSmallIcon(R.drawable.ic_download)
            .setOngoing(true)
            .setContentTitle("下载更新")
            .setContentText(String.format("进度 %d/%d", progress, 100))
            .setContentIntent(getActivityPendingIntent(""))
            .apply {
                addAction(
                    R.drawable.ic_stop_black_24dp,
                    "取消",
                    getThisServicePendingIntent(ACTION_STOP)
                )
                setProgress(100, progress, false)
                setVisibility(Notification.VISIBILITY_PUBLIC)
            }

        // The same id each time makes startForeground replace the existing notification instead of
        // adding a new one.
        startForeground(hashCode(), builder.build())
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
    }

    override fun onDestroy() {
        isRunning = false
        // Set before dispose so the download's next onProgress throws and ends the transfer.
        stopped = true
        disposableDown?.dispose()
        stopForeground(true)
        // Posted from onDestroy, so -1 marks the service ending for UpdateApk subscribers.
        RxBus2.post(ShellMsgs.UpdateApk(-1))
        UpdateMgr.checkMd5(this, updateInfo)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.run {
            when (action) {
                // An intent with no action only stops the service.
                null -> stopSelf()
                ACTION_START -> {
                    updateInfo = getParcelableExtra(ARG_UPDATE_INFO)
                    // Without update info nothing else happens, and no notification is shown.
                    updateInfo?.run {
                        showNotification =
                            getBooleanExtra(
                                ARG_SHOW_NOTIFY,
                                true
                            )

                        // From Android O the service is started with startForegroundService, so
                        // startForeground must run even when notifications are turned off.
                        if (showNotification || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) updateNotification(0)
                        RxBus2.post(ShellMsgs.UpdateApk(0))
                        downloadApk(apkUrl)
                    }
                }

                ACTION_STOP -> stopDownload()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        //Intent.Action
        private const val ACTION_START = "startDownload"
        private const val ACTION_STOP = "stopDownload"

        //Bundle.Args
        private const val ARG_UPDATE_INFO = "updateInfo"
        private const val ARG_SHOW_NOTIFY = "showNotification"

        /**
         * Set in onCreate and cleared in onDestroy, so it tells whether an instance is alive.
         */
        internal var isRunning = false

        fun startThis(context: Context, info: UpdateInfo?, vararg showNotification: Boolean) {
            val intent = Intent(context, UpdateService::class.java).apply {
                action = ACTION_START
                putExtra(ARG_UPDATE_INFO, info)
                // Only a single value is used; passing none or several leaves the extra out and
                // the service treats it as true.
                if (showNotification.size == 1) putExtra(ARG_SHOW_NOTIFY, showNotification[0])
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(
                intent
            )
            else context.startService(intent)
        }

        fun stopThis(context: Context) {
            val intent = Intent(context, UpdateService::class.java).apply {
                action = ACTION_STOP
            }
            // On O and later the service is stopped directly; earlier versions deliver the stop
            // action to onStartCommand, which calls stopSelf, starting the service first if it is
            // not running.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.stopService(
                intent
            )
            else context.startService(intent)
        }
    }
}
