/*
 * Application class that stores itself as a static instance, builds two five-thread pools wrapped
 * as RxJava schedulers, and passes the rest of startup to RxUtil.asyncTask: utility and database
 * init, cache file-name correction, default book groups, config loading, notification channels and
 * binding TtsService. The TTS binding flag is guarded by both the object monitor and a read-write
 * lock, so bindTtsService, isTtsServiceBind and unbindTtsService see one consistent value. reboot
 * and shutdown undo this setup: they stop playback and unbind TTS, and shutdown also closes the
 * schedulers and executors.
 */
package com.rendalin.miiread

import com.google.gson.reflect.TypeToken

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Resources
import android.os.Build
import android.os.IBinder

import androidx.multidex.MultiDex

import com.rendalin.miiread.contoller.androidos.AppFrontBackHelper
import com.rendalin.miiread.contoller.file.DataBackup
import com.rendalin.miiread.service.KanbanService
import com.rendalin.miiread.service.TtsService
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.UpLastChapterModel
import com.briletec.bookread.data.ConfKeys
import com.briletec.bookread.data.FileHelp
import com.briletec.bookread.data.db.Db
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.bookread.work.ConfMgr
import com.briletec.libapparch.data.RxUtil

import com.briletec.libappshell.ShellApp
import com.briletec.libapputil.BitmapUtil
import com.briletec.libapputil.FileUtils
import com.briletec.libapputil.NetworkUtil
import com.briletec.libapputil.PrefUtil
import com.briletec.libapputil.ScreenUtil
import com.briletec.libapputil.ToastUtil
import com.briletec.libtts.TtsMgr
import com.tencent.bugly.crashreport.CrashReport

import io.reactivex.Scheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantReadWriteLock

import javax.script.ScriptEngine
import javax.script.ScriptEngineManager

import kotlin.jvm.JvmField

class MApp : ShellApp() {
    companion object {
        const val CODE_BASELINE = 1000000
        const val RESULT__PERMS = 263
        const val notifyChannelAloud = "channel_read_aloud"
        const val notifyChannelDownload = "channel_download"

        /**
         * Set in onCreate; calling getInstance or getResources before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: MApp

        fun getInstance(): MApp = instance

        fun getResources(): Resources = instance.resources
        /**
         * Reflective Type for Map<String, String>, for APIs such as Gson that need the generic
         * type at runtime.
         */
        @JvmField
        var MAP_STRING = object : TypeToken<Map<String, String>>() {
        }.type

    }

    /**
     * Looked up by name in onCreate; stays null if no engine named rhino is registered.
     */
    @JvmField
    var SCRIPT_ENGINE: ScriptEngine? = null
    /**
     * True from a bindService call until a successful unbindTtsService; only touched while holding
     * ttsServiceBindLock.
     */
    private var isTtsServiceBind = false
    /**
     * Five-thread pool behind searchScheduler; both are created in onCreate and shut down together
     * in shutdown.
     */
    private var searchExecutors: ExecutorService? = null
    var searchScheduler: Scheduler? = null
        private set
    /**
     * Same pattern as the search pool, backing shelfScheduler.
     */
    private var shelfExecutors: ExecutorService? = null
    var shelfScheduler: Scheduler? = null
        private set

    /**
     * Publishes the service through TtsService.instance only when the binder is a
     * TtsService.TtsBinder; a disconnect leaves that instance unchanged.
     */
    private val ttsServiceConn = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service is TtsService.TtsBinder) {
                TtsService.instance = service.service
                TtsMgr.getTtsProvider()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    /**
     * The write lock covers binding and unbinding, and the read lock covers the flag query.
     */
    private val ttsServiceBindLock = ReentrantReadWriteLock()

    private fun createChannelAloud() {
        // Notification channels exist only from API 26; on older versions this returns without
        // doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val name = resources.getString(R.string.read_aloud)
        // High importance for read-aloud, with lights, vibration and sound all switched off below.
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel = NotificationChannel(notifyChannelAloud, name, importance)
        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false)
        notificationChannel.setSound(null, null)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(notificationChannel)
    }

    private fun createChannelDownload() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val name = resources.getString(R.string.download_offline)
        // Low importance for download progress notifications.
        val importance = NotificationManager.IMPORTANCE_LOW
        val notificationChannel = NotificationChannel(notifyChannelDownload, name, importance)
        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false)
        notificationChannel.setSound(null, null)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(notificationChannel)
    }

    private fun initBookGroup() {

        val mGroupList = BookRepo.listGroup(true)
        // The default groups are seeded only when listGroup returns null or empty, so existing
        // groups are left as they are.
        if (!mGroupList.isNullOrEmpty()) {
            return
        }
        BookMgr.run {
            saveGroup(BookGroup(0, "追更", "追", null, true), true)
            saveGroup(BookGroup(1, "完本", "完", null, true), true)
            saveGroup(BookGroup(2, "本地", "本", null, true), true)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // on pre-Lollipop devices.
        MultiDex.install(this)
    }

    @Synchronized
    fun bindTtsService() {
        try {
            ttsServiceBindLock.writeLock().lock()
            // Returning early when already bound keeps ttsServiceConn from being registered twice;
            // finally still releases the lock.
            if (isTtsServiceBind) return
            // BIND_AUTO_CREATE starts TtsService if needed; the flag is set now, although
            // onServiceConnected arrives later.
            bindService(Intent(this, TtsService::class.java), ttsServiceConn, BIND_AUTO_CREATE)
            isTtsServiceBind = true
        } finally {
            ttsServiceBindLock.writeLock().unlock()
        }
    }

    @Synchronized
    @Suppress("WeakerAccess")
    fun isTtsServiceBind(): Boolean {
        try {
            ttsServiceBindLock.readLock().lock()
            return isTtsServiceBind
        } finally {
            ttsServiceBindLock.readLock().unlock()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned before anything else, so the setup that follows and any getInstance caller find
        // it.
        instance = this
        searchExecutors = Executors.newFixedThreadPool(5)
        // Schedulers.from lets RxJava chains run on this pool through searchScheduler.
        searchScheduler = Schedulers.from(searchExecutors!!)
        shelfExecutors = Executors.newFixedThreadPool(5)
        shelfScheduler = Schedulers.from(shelfExecutors!!)
        SCRIPT_ENGINE = ScriptEngineManager().getEngineByName("rhino")
        // Set synchronously, ahead of the asynchronous setup below.
        ConfKeys.FILES_PATH = FileHelp.getFilesPath()

        // Steps inside run in the listed order; for example Db.init precedes initBookGroup, and
        // the notification channels exist before bindTtsService.
        RxUtil.asyncTask{
            PrefUtil.init(this@MApp, "CONFIG")
            NetworkUtil.init(this@MApp)
            ConfMgr.init(this@MApp)
            ToastUtil.init(this@MApp)
            BitmapUtil.init(this@MApp)
            ScreenUtil.init(this@MApp)
            // RxJava errors that cannot be delivered are reported to Bugly as caught exceptions
            // instead of going to the default handler.
            RxJavaPlugins.setErrorHandler { e -> CrashReport.postCatchedException(e) }

            Db.init(this@MApp)
            MAppInitial.initLibrary(this@MApp)
            TtsMgr.init(this@MApp, TtsService.BdTtsListener(), TtsService.SysTtsListener())
            DataBackup.init(this@MApp, resources.getString(R.string.local_folder_name))
            AppConf.init(this@MApp)
            AppFrontBackHelper.getInstance().register(
                    this@MApp,
                    object : AppFrontBackHelper.OnAppStatusListener {
                        override fun onFront() {

                        }

                        override fun onBack() {
                            // When the app moves to the background, the current
                            // UpLastChapterModel, if any, is destroyed; null means there is
                            // nothing to clean up.
                            val updateModel = UpLastChapterModel.model ?: return
                            updateModel.onDestroy()
                        }
                    })
            FileHelp.correctCachedFileNames(File(ConfKeys.BOOK_CACHE_PATH))

            // The SD card path plus the same folder name that was passed to DataBackup.init above.
            val localFolderPath = FileUtils.getSdCardPath() + File.separator + getString(R.string.local_folder_name)
            FileHelp.correctBackedupFileNames(File(localFolderPath))
            initBookGroup()
            // AppConf.loadReadStyle is passed to ConfMgr.loadConf as a callback.
            ConfMgr.loadConf(this@MApp) { AppConf.loadReadStyle() }
            KanbanService.resetKanbanLstCheckTime()
            createChannelDownload()
            createChannelAloud()
            bindTtsService()
        }
    }

    fun reboot(): Boolean {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // Returns false with no side effects when the package has no launch intent; otherwise it
        // stops TTS, unbinds and starts a new task before exiting the process with status 0.
        return intent?.apply {
            TtsService.instance?.stop()
            unbindTtsService()
            // makeRestartActivityTask clears the task and starts the launcher component as its
            // root.
            startActivity(Intent.makeRestartActivityTask(component))
            Runtime.getRuntime().exit(0)
        } != null
    }

    fun shutdown() {
        // TTS is unbound and stopped first, then the skin service, then both pools.
        unbindTtsService()
        TtsMgr.stopTtsProvider()
        TtsService.instance?.stop()
        SkinMgr.shutdownSkinService()
        // The != true check also passes when the executor is null, and the safe calls then do
        // nothing.
        if (searchExecutors?.isShutdown != true) { searchScheduler?.shutdown(); searchExecutors?.shutdown() }
        if (shelfExecutors?.isShutdown != true) { shelfScheduler?.shutdown(); shelfExecutors?.shutdown() }
    }

    @Synchronized
    fun unbindTtsService() {

        try {
            ttsServiceBindLock.writeLock().lock()
            // If unbindService throws, for example because the connection is not bound, the
            // exception is swallowed and isTtsServiceBind keeps its value.
            unbindService(ttsServiceConn)
            isTtsServiceBind = false
        } catch (e: Exception) {

        }finally {
            ttsServiceBindLock.writeLock().unlock()
        }

    }
}
