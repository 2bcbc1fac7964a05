/*
 * Takes add, remove and cancel requests as start intents, handled on the main thread, and keeps
 * the queue in the static tasks map, guarded by its own lock. Each added book becomes one job on a
 * fixed thread pool. Between chapters a job checks that the same DownloadBook object is still
 * queued, so removing it stops the job. Job results reach the main thread through mainHandler,
 * which posts the RxBus events, toasts and notification updates. The service stops itself after
 * any command or finished job that leaves the queue empty.
 */
package com.rendalin.miiread.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.download.DownloadBook
import com.briletec.bookread.work.BookMgr
import com.briletec.libapputil.NetworkUtil
import com.briletec.libapputil.ToastUtil
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.model.NetBookModel
import com.rendalin.miiread.ui.view.book.BookCacheAct
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Offline chapter cache: downloads the chapters start..end of each queued book ([DownloadBook])
 * that are not cached yet, through the book's source (NetBookModel), into
 * BookMgr.cacheFile(info, chapter), while a notification shows the progress. Books run side by
 * side (AppConf.threadNum at most), the chapters of one book one after another. The queue is
 * [getDownloads]; changes are posted on RxBus: [RXBUS_PROGRESS] and [RXBUS_FINISH] with the
 * DownloadBook.
 */
class DownloadService : Service() {

    companion object {
        const val ACTION_ADD = "com.rendalin.miiread.download.ADD"
        const val ACTION_REMOVE = "com.rendalin.miiread.download.REMOVE"
        const val ACTION_CANCEL_ALL = "com.rendalin.miiread.download.CANCEL_ALL"
        const val EXTRA_BOOK = "downloadBook"
        const val EXTRA_NOTE_URL = "noteUrl"

        /** RxBus tag: a book's progress changed (or it was queued); the payload is its DownloadBook. */
        const val RXBUS_PROGRESS = "downloadProgress"

        /** RxBus tag: a book left the queue, done or cancelled; the payload is its DownloadBook. */
        const val RXBUS_FINISH = "downloadFinish"

        /**
         * The same id is used for startForeground and notify, so each update replaces the one
         * notification.
         */
        private const val NOTIFY_ID = 3223

        /** The queued books by noteUrl, in the order they were added. */
        private val tasks = LinkedHashMap<String, DownloadBook>()

        /** Queues the chapters [DownloadBook.start]..[DownloadBook.end] of a shelf book. */
        @JvmStatic
        fun addDownload(context: Context?, down: DownloadBook) {
            // A null context drops the request. The book is queued later, in onStartCommand.
            context ?: return
            val intent = Intent(context, DownloadService::class.java)
                .setAction(ACTION_ADD)
                .putExtra(EXTRA_BOOK, down)
            context.startService(intent)
        }

        /** Stops caching the book [noteUrl]; the chapters cached so far stay. */
        @JvmStatic
        fun removeDownload(context: Context?, noteUrl: String?) {
            context ?: return
            noteUrl ?: return
            context.startService(
                Intent(context, DownloadService::class.java).setAction(ACTION_REMOVE).putExtra(EXTRA_NOTE_URL, noteUrl)
            )
        }

        /** Stops all caching. */
        @JvmStatic
        fun cancelAll(context: Context?) {
            context ?: return
            context.startService(Intent(context, DownloadService::class.java).setAction(ACTION_CANCEL_ALL))
        }

        /** The queued books, oldest first. */
        @JvmStatic
        fun getDownloads(): List<DownloadBook> = synchronized(tasks) { tasks.values.toList() }

        @JvmStatic
        fun isDownloading(noteUrl: String?): Boolean = synchronized(tasks) { tasks.containsKey(noteUrl) }

        /**
         * Compares by identity, not by noteUrl. If a book is removed and queued again, the old job
         * sees the new object, stops, and leaves the new entry alone.
         */
        private fun isQueued(down: DownloadBook): Boolean = synchronized(tasks) { tasks[down.noteUrl] === down }
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var executor: ExecutorService
    /**
     * True only after startForeground succeeded, so stopIfIdle knows whether stopForeground is
     * needed.
     */
    private var foreground = false

    private val notificationMgr: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The pool size is clamped: a threadNum of 0 gives 1 thread, 12 gives 8. Books beyond that
        // wait in the executor's queue.
        executor = Executors.newFixedThreadPool(AppConf.threadNum.coerceIn(1, 8))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_ADD -> {
                val down: DownloadBook? = if (Build.VERSION.SDK_INT >= 33)
                    intent.getParcelableExtra(EXTRA_BOOK, DownloadBook::class.java)
                else @Suppress("DEPRECATION") intent.getParcelableExtra(EXTRA_BOOK)
                down?.let { add(it) }
            }
            ACTION_REMOVE -> remove(intent.getStringExtra(EXTRA_NOTE_URL))
            // Iterates over a copy from getDownloads, so remove can change tasks safely during the
            // loop.
            ACTION_CANCEL_ALL -> getDownloads().forEach { remove(it.noteUrl) }
        }
        // Runs after every command. An add refused by the Wi-Fi check while nothing else is queued
        // stops the service at once.
        stopIfIdle()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Interrupts running jobs. With tasks cleared, every job's isQueued check fails, so none
        // continues.
        executor.shutdownNow()
        synchronized(tasks) { tasks.clear() }
        notificationMgr.cancel(NOTIFY_ID)
        super.onDestroy()
    }

    private fun add(down: DownloadBook) {
        // A book without noteUrl can't be keyed, so it is dropped silently.
        val noteUrl = down.noteUrl ?: return
        if (AppConf.downloadWifiOnly && !NetworkUtil.isWifi(this)) {
            ToastUtil.show(R.string.book_cache_wifi_only)
            return
        }
        synchronized(tasks) {
            // A second request for a book already queued is refused, even with a different chapter
            // range.
            if (tasks.containsKey(noteUrl)) {
                ToastUtil.show(getString(R.string.book_cache_in_queue, down.bookName ?: ""))
                return
            }
            tasks[noteUrl] = down
        }
        ToastUtil.show(R.string.book_cache_added)
        RxBus.get().post(RXBUS_PROGRESS, down)
        updateNotify()
        executor.execute { download(down) }
    }

    private fun remove(noteUrl: String?) {
        // The job itself ends silently at its next isQueued check, so this path posts
        // RXBUS_FINISH. A chapter already being fetched is still written first.
        val down = synchronized(tasks) { tasks.remove(noteUrl ?: return) } ?: return
        RxBus.get().post(RXBUS_FINISH, down)
        updateNotify()
    }

    /** Runs on a pool thread. */
    private fun download(down: DownloadBook) {
        try {
            val shelf: BookShelf? = BookMgr.getShelf(down.noteUrl)
            val chapters = shelf?.chapterList
            // A missing shelf entry, an empty chapter list or a local book ends the job with no
            // toast.
            if (shelf == null || chapters.isNullOrEmpty() || shelf.tag == BookShelf.LOCAL_TAG) {
                finish(down, false)
                return
            }
            // The range is clamped to the chapter list. Example: start -3, end 500, with 120
            // chapters, gives 0..119. If start is past the last chapter, the range is empty and
            // the user gets the all-cached toast.
            val last = down.end.coerceAtMost(chapters.lastIndex)
            val todo = (down.start.coerceAtLeast(0)..last)
                .filter { !BookMgr.isChapterCached(shelf.bookInfo, chapters[it]) }
            // Progress counts only the missing chapters. If 100 were asked for and 63 are cached,
            // it starts at 0 of 37.
            down.successCount = 0
            down.setDownloadCountFix(todo.size)
            if (todo.isEmpty()) {
                // Toasts and RxBus posts from this pool thread go through mainHandler.
                mainHandler.post { ToastUtil.show(R.string.book_cache_all_cached) }
                finish(down, false)
                return
            }
            postProgress(down)
            for (index in todo) {
                if (!isQueued(down)) return
                val chapter = chapters[index]
                try {
                    // Blocks this pool thread until the source answers. Empty content is neither
                    // written nor counted, so the chapter stays uncached.
                    val content: String = NetBookModel.getInstance().getBookContent(shelf, chapter).blockingFirst()
                    if (content.isNotEmpty()) {
                        val file = BookMgr.cacheFile(shelf.bookInfo, chapter)
                        // Creates the folders of a book's first cached chapter.
                        file.parentFile?.mkdirs()
                        file.writeText(content)
                        down.addSuccessCount()
                    }
                } catch (e: Throwable) {
                    // A chapter that can't be fetched is skipped; it is tried again next time.
                    e.printStackTrace()
                }
                if (!isQueued(down)) return
                postProgress(down)
            }
            // The completion toast is shown only here, after every chapter in the list was tried.
            finish(down, true)
        } catch (e: Throwable) {
            // Any other failure, such as reading the shelf, ends the job without a toast.
            e.printStackTrace()
            finish(down, false)
        }
    }

    private fun postProgress(down: DownloadBook) {
        mainHandler.post {
            RxBus.get().post(RXBUS_PROGRESS, down)
            updateNotify()
        }
    }

    private fun finish(down: DownloadBook, report: Boolean) {
        // Removes the entry only if it is still this object. After a remove or a new request for
        // the same book, no second FINISH event or toast is shown.
        val removed = synchronized(tasks) {
            if (tasks[down.noteUrl] === down) tasks.remove(down.noteUrl) else null
        }
        mainHandler.post {
            if (removed != null) RxBus.get().post(RXBUS_FINISH, down)
            if (report && removed != null) {
                ToastUtil.show(getString(R.string.book_cache_finished, down.bookName ?: "", down.successCount))
            }
            updateNotify()
            // Also runs when nothing was removed, so the service can still stop once the queue is
            // empty.
            stopIfIdle()
        }
    }

    private fun stopIfIdle() {
        if (getDownloads().isEmpty()) {
            if (foreground) {
                // Passing true also takes the notification down.
                @Suppress("DEPRECATION") stopForeground(true)
                foreground = false
            }
            notificationMgr.cancel(NOTIFY_ID)
            stopSelf()
        }
    }

    private fun updateNotify() {
        val list = getDownloads()
        if (list.isEmpty()) return
        // The notification follows the oldest queued book; its title counts the whole queue.
        val current = list.first()
        val intent = Intent(this, BookCacheAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every update.
        val pending = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification: Notification = NotificationCompat.Builder(this, MApp.notifyChannelDownload)
            .setSmallIcon(R.drawable.ic_download)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentTitle(getString(R.string.book_cache_notify_title, list.size))
            .setContentText(
                getString(R.string.book_cache_notify_text, current.bookName ?: "", current.successCount, current.downloadCount)
            )
            .setProgress(current.downloadCount, current.successCount, current.downloadCount <= 0)
            .setContentIntent(pending)
            .build()
        if (!foreground) {
            foreground = try {
                // If the service is not yet in the foreground, each update tries startForeground
                // again until it succeeds.
                startForeground(NOTIFY_ID, notification)
                true
            } catch (e: Exception) {
                // No foreground start allowed (e.g. from the background): a plain notification.
                notificationMgr.notify(NOTIFY_ID, notification)
                false
            }
        } else {
            notificationMgr.notify(NOTIFY_ID, notification)
        }
    }
}
