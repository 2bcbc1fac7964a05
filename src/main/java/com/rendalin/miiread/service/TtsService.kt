/*
 * Runs book read-aloud as an Android service that speaks one chapter line by line, either through
 * a TTS engine provider or, in Api mode, through a MediaPlayer fed by TtsApiHelper. play() splits
 * the chapter into non-empty lines and playTts() starts speech. The engine listener callbacks
 * advance readTextLine and readCharNumber, report positions to the reader over RxBus, and ask for
 * the next chapter once the lines run out. Pause and stop go through stopTts(), resume goes back
 * through playTts(), and each ends by rebuilding the notification and media session state. Audio
 * focus, phone calls, headphones being unplugged, notification buttons and a per-second
 * sleep-timer tick all feed the same paths, with ttsStatus as the shared state guarded by
 * ttsStatusLock.
 */
package com.rendalin.miiread.service

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.speech.tts.UtteranceProgressListener
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.baidu.tts.client.SpeechError
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.receiver.MediaButtonReceiver
import com.rendalin.miiread.ui.model.AloudTimer
import com.rendalin.miiread.ui.view.book.BookReaderAct
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.tts.TtsMode
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.ui.ActMgr
import com.briletec.libapputil.ScreenUtil
import com.briletec.libapputil.ToastUtil
import com.briletec.libtts.TtsMgr
import com.briletec.libtts.helper.MediaManager
import com.briletec.libtts.model.api.TtsApiHelper
import com.briletec.libtts.model.bdsdk.listener.MessageListener

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock

class TtsService : Service() {

    companion object {
        private val TAG = TtsService::class.java.simpleName
        private const val notificationId = 3222
        /**
         * Static handle read by the receiver, the TtsListener default methods and BdTtsListener.
         * While it is null those callbacks do nothing, so speech progress is tracked only while it
         * points at a live service.
         */
        @get:JvmName("instance") @set:JvmName("instance") var instance: TtsService? = null

        fun getInstance(): TtsService? = instance

        fun setInstance(instance: TtsService) {
            this.instance = instance
        }
    }

    /**
     * Created without a looper argument, so it posts to the thread that constructs the service. It
     * drives the alive check, the timer tick, the Api progress task and the delayed fade
     * runnables.
     */
    private val handler = Handler()

    /**
     * Used by the MediaPlayer error listener to move error handling onto the main thread.
     */
    private var mainHandler: Handler = Handler(Looper.getMainLooper())


    private var bookName: String? = null

    private var bookAuthor: String? = null

    private var bookChapter: String? = null

    private var bookCover: Bitmap? = null

    private var apiTtsPlayer: MediaPlayer? = null

    private var mediaSession: MediaSessionCompat? = null

    /**
     * Index into textLines of the line being spoken; it is also published to the media session as
     * the playback position.
     */
    private var readTextLine = 0

    /**
     * Character offset of the start of the current line within the chapter, counting one extra per
     * line for the newline removed by the split. It is posted to the reader with one added, as a
     * 1-based offset.
     */
    private var readCharNumber = 0

    private var textLines: MutableList<String> = arrayListOf()

    private var audioManager: AudioManager? = null

    private var audioFocusRequest: AudioFocusRequest? = null

    private var mediaManager: MediaManager? = null

    /**
     * Pauses caused by focus loss or calls go through pauseAloud() and leave this at Playing. That
     * is what lets a later focus gain, or the end of a call, pass the Playing check and resume.
     */
    var ttsStatus: TtsStatus = TtsStatus.Stopped

    /**
     * Every locked section in this class takes the write lock, so they all exclude each other. The
     * lock is reentrant, so postDataForReader() can call getActionByStatus() while already holding
     * it.
     */
    private val ttsStatusLock = ReentrantReadWriteLock()

    /**
     * Remaining sleep-timer time in seconds: setTimer() callers pass minutes times 60, and
     * timerTask subtracts 1 each second.
     */
    private var timerCountDown = 0

    /**
     * Three hours plus one second. A countdown is valid only inside 1..this value, so 10800 passes
     * and 10802 would stop reading.
     */
    private val timerCountMax = 3600 * 3 + 1

    private var timerEnable = false

    /**
     * handleError() lets the count climb to this value before pausing, so the sixth error in a row
     * is the one that pauses.
     */
    private val errorMax = 5

    private val errorCount = AtomicInteger(0)

    private var aloudTimer: AloudTimer? = null

    private var speechRate = 0

    /**
     * Set when a call interrupts speech that was playing. It stays true from ringing through
     * off-hook, so the idle state resumes only speech that was playing before the call.
     */
    private var resumeAfterCall = false

    /**
     * Reschedules itself once a second from onCreate() until onDestroy() clears the handler. It
     * stops reading when BookReaderAct is no longer open. While a timer is on, it also stops
     * reading when the countdown leaves 1..timerCountMax, as a backstop to timerTask.
     */
    private val aliveCheckLoop = object : Runnable {
        override fun run() {
            if (!ActMgr.isExist(BookReaderAct::class.java)) {
                stop()
            }
            if (timerEnable) {
                val max = timerCountMax
                val current = getTimerCountDown()
                if (current !in 1.rangeTo(max)) {
                    stop()
                }
            }
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Reports the Api player's position every second. It is started from the prepared listener and
     * removed when the last line completes or the handler is cleared.
     */
    private val apiPlayerTask = object : Runnable {
        override fun run() {
            apiTtsPlayer?.run {
                RxBus.get().post("AUDIO_DUR", currentPosition)
            }
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * One timer tick, posted a second ahead by updateTimer() and playTts(). It returns without
     * reposting when not Playing, so a pause freezes the countdown until playTts() posts it again.
     * A countdown of 1 goes through updateTimer(-1), reaches 0 and stops there; the < 1 branch
     * handles a countdown already at 0.
     */
    private val timerTask = Runnable {
        if (ttsStatus != TtsStatus.Playing) return@Runnable
        try {
            ttsStatusLock.writeLock().lock()
            if (timerCountDown < 1) {
                stop()
            } else {
                updateTimer(-1, false)
            }
        } finally {
            ttsStatusLock.writeLock().unlock()
        }
    }

    /**
     * Ignored when noisy play is allowed or nothing is playing. A transient or permanent loss
     * pauses with isFromSystem, so ttsStatus stays Playing and failures are not reported to the
     * UI; a later gain resumes. Other focus changes are not handled.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener {
        if (AppConf.ttsNoisyPlay || ttsStatus != TtsStatus.Playing) return@OnAudioFocusChangeListener
        try {
            ttsStatusLock.writeLock().lock()
            when (it) {
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS -> {
                    // 失去Audio Focus，暂停朗读；
                    pauseAloud(isFromSystem = true)
                }
                AudioManager.AUDIOFOCUS_GAIN -> {
                    // 获取到AudioFocus。
                    resumeAloud(isFromSystem = true)
                }
            }
        } finally {
            ttsStatusLock.writeLock().unlock()
        }
    }

    private val phoneStateListener = object : PhoneStateListener() {

        // Off-hook always pauses; ringing pauses only when the ring stream is audible, so a silent
        // phone keeps reading. Both OR into resumeAfterCall, so a ring followed by answering keeps
        // the flag from the ring. Idle resumes once and clears the flag.
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            when (state) {
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    resumeAfterCall = ttsStatus == TtsStatus.Playing || resumeAfterCall
                    pauseAloud(isFromSystem = true)
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING)
                    if (ringVolume > 0) {
                        resumeAfterCall = ttsStatus == TtsStatus.Playing || resumeAfterCall
                        pauseAloud(isFromSystem = true)
                    }
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    if (resumeAfterCall) {
                        resumeAloud(isFromSystem = true)
                        resumeAfterCall = false
                    }
                }
            }
        }

    }

    /**
     * Handles the notification buttons and the becoming-noisy broadcast. Play, pause and stop act
     * on the service directly. Paragraph and chapter moves are only forwarded on the "aloud_state"
     * bus for the reader to carry out.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val service = instance ?: return
            when (intent.action) {
                AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                    service.pause()
                }
                TtsAction.Play.action -> {
                    service.resume()
                }
                TtsAction.Pause.action -> {
                    service.pause()
                }
                TtsAction.Stop.action -> {
                    service.stop()
                    cancelNotify()
                }
                TtsAction.ParaNext.action -> {
                    RxBus.get().post("aloud_state", TtsAction.ParaNext)
                }
                TtsAction.ParaPrev.action -> {
                    RxBus.get().post("aloud_state", TtsAction.ParaPrev)
                }
                TtsAction.ChapterNext.action -> {
                    RxBus.get().post("aloud_state", TtsAction.ChapterNext)
                }
                TtsAction.ChapterPrev.action -> {
                    RxBus.get().post("aloud_state", TtsAction.ChapterPrev)
                }
                // Each press steps aloudTimer to the next index, starting from index 0 when none
                // is set, and restarts the countdown at that option's value times 60. After
                // Minute180 the timer is set to null with -1, which makes updateTimer() stop
                // reading.
                TtsAction.Timer.action -> {
                    if (aloudTimer == AloudTimer.Minute180)
                        setTimer(-1, true, null)
                    else {
                        aloudTimer = AloudTimer.indexOf((aloudTimer?.index ?: -1) + 1)
                        service.setTimer(aloudTimer!!.value * 60, true, service.aloudTimer)
                    }
                    updateNotify()
                }
            }
        }
    }

    /**
     * Default methods shared by both engine listeners and the Api player. They act on the static
     * instance rather than on the listener, so the listener objects need no reference to the
     * service.
     */
    interface TtsListener {

        /**
         * Called as each line starts. It publishes the session state and the line's 1-based start
         * offset, and clears the error count because the engine produced speech.
         */
        fun onTtsStart() {
            instance?.apply {
                mediaSessionUpdateState()
                RxBus.get().post("readAloudStart", readCharNumber + 1)
                RxBus.get().post("readAloudNumber", readCharNumber + 1)
                resetError()
            }
        }

        fun onTtsError() {
            instance?.handleError()
        }

        fun onTtsFinish() {
            instance?.apply {
                // Advances past the finished line; the + 1 accounts for the newline removed by the
                // split. For lines "ab" and "cde", finishing "ab" moves readCharNumber from 0 to 3
                // and readTextLine to 1, so the next start posts 4. After the last line, the next
                // chapter is requested.
                readCharNumber += textLines.getOrNull(readTextLine).orEmpty().length + 1
                readTextLine++
                if (readTextLine >= textLines.size) {
                    RxBus.get().post("aloud_state", TtsAction.ChapterNext)
                }
            }
        }

        /**
         * start is the engine's character offset within the current line, so adding readCharNumber
         * gives the chapter offset of the speech in progress.
         */
        fun onTtsStartRange(start: Int) {
            instance?.apply {
                RxBus.get().post("readAloudNumber", readCharNumber + start)
            }
        }

    }

    /**
     * Uses only the default methods; the Api MediaPlayer callbacks call it directly.
     */
    private val apiTtsListener = object : TtsListener {}

    class BdTtsListener : MessageListener(), TtsListener {

        /**
         * Error code -400 stops reading with a toast instead of counting toward the error limit;
         * any other code is counted through handleError().
         */
        override fun onError(utteranceId: String, speechError: SpeechError) {
            super.onError(utteranceId, speechError)
            if (speechError.code != -400)
                onTtsError()
            else instance?.let {
                ToastUtil.show("百度朗读 引擎没有正确初始化。请确保正确联网后重试！")
                it.stop()
            }
        }

        override fun onSpeechStart(utteranceId: String) {
            super.onSpeechStart(utteranceId)
            onTtsStart()
        }

        override fun onSpeechFinish(utteranceId: String) {
            super.onSpeechFinish(utteranceId)
            onTtsFinish()
        }

    }

    /**
     * Adapts the platform UtteranceProgressListener callbacks to TtsListener; onRangeStart
     * supplies offsets within the line as speech progresses.
     */
    class SysTtsListener : UtteranceProgressListener(), TtsListener {

        override fun onStart(utteranceId: String) {
            onTtsStart()
        }

        override fun onError(utteranceId: String) {
            onTtsError()
        }

        override fun onRangeStart(utteranceId: String, start: Int, end: Int, frame: Int) {
            super.onRangeStart(utteranceId, start, end, frame)
            onTtsStartRange(start)
        }

        override fun onDone(utteranceId: String) {
            onTtsFinish()
        }

    }

    private val notificationMgr: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Holds the last notification built by updateNotify() under notificationId.
     * updateNotifyProgress() edits its content view in place, and cancelNotify() uses it to tell
     * whether a notification was posted.
     */
    private val notificationMap = LinkedHashMap<Int, Notification>()

    /**
     * Hands bound clients the service itself.
     */
    inner class TtsBinder : Binder() {
        val service get() = this@TtsService
    }

    /**
     * All actions share request code 0 but differ in intent action, and PendingIntent matching
     * compares actions, so each button keeps its own intent. FLAG_UPDATE_CURRENT refreshes it when
     * it is reused.
     */
    private fun actionPendingIntent(action: TtsAction): PendingIntent {
        val intent = Intent(action.action)
        return PendingIntent.getBroadcast(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Listens for the actions that actionPendingIntent() sends from the notification, plus
     * becoming-noisy.
     */
    private fun actionRegister() {
        IntentFilter().let {
            it.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            it.addAction(TtsAction.Play.action)
            it.addAction(TtsAction.Pause.action)
            it.addAction(TtsAction.Stop.action)
            it.addAction(TtsAction.Timer.action)
            it.addAction(TtsAction.ParaPrev.action)
            it.addAction(TtsAction.ParaNext.action)
            it.addAction(TtsAction.ChapterPrev.action)
            it.addAction(TtsAction.ChapterNext.action)
            registerReceiver(actionReceiver, it)
        }
    }

    private fun actionUnregister() {
        unregisterReceiver(actionReceiver)
    }

    /**
     * Icon for the timer button; with no timer set, the plain icon shows.
     */
    private fun aloudTimerIcon(): Int =
        when (aloudTimer) {
            AloudTimer.Minute15 -> R.drawable.ic_aloud_timer15
            AloudTimer.Minute30 -> R.drawable.ic_aloud_timer30
            AloudTimer.Minute45 -> R.drawable.ic_aloud_timer45
            AloudTimer.Minute60 -> R.drawable.ic_aloud_timer60
            AloudTimer.Minute90 -> R.drawable.ic_aloud_timer90
            AloudTimer.Minute120 -> R.drawable.ic_aloud_timer120
            AloudTimer.Minute180 -> R.drawable.ic_aloud_timer180
            else -> R.drawable.ic_aloud_timer
        }

    /**
     * Creates the Api-mode player once and keeps it across lines and chapters until stopTts()
     * releases it on a full stop. durPos is captured by the prepared listener, so it applies every
     * time this player is prepared.
     */
    private fun apiPlayerInit(durPos: Int) {
        if (apiTtsPlayer != null) return
        apiTtsPlayer = MediaPlayer().apply {
            // Returning false makes MediaPlayer also call the completion listener, which moves on
            // to the next line after the error is counted.
            setOnErrorListener { _, _, _ ->
                mainHandler.post {
                    handleError()
                }
                return@setOnErrorListener false
            }
            // Starts playback before seeking to durPos, and pauses at once if the service was
            // paused while preparing. The duration and position go to the reader, and the
            // per-second position task begins.
            setOnPreparedListener {
                it.start()
                it.seekTo(durPos)
                if (ttsStatus == TtsStatus.Paused) {
                    it.pause()
                }
                RxBus.get().post("AUDIO_SIZE", it.duration)
                RxBus.get().post("AUDIO_DUR", it.currentPosition)
                handler.postDelayed(apiPlayerTask, 1000)
                apiTtsListener.onTtsStart()
            }
            // Advances the counters first. If that was the last line, onTtsFinish() has already
            // asked for the next chapter, so the player is reset and the position task stopped.
            // Otherwise the next line is sent to the same player.
            setOnCompletionListener {
                apiTtsListener.onTtsFinish()
                if (readTextLine >= textLines.size) {
                    handler.removeCallbacks(apiPlayerTask)
                    it.reset()
                } else {
                    TtsApiHelper.playTts(textLines[readTextLine], it)
                    /**
                     * 声明当前播放状态
                     */
                    mediaSessionUpdateState()
                    /**
                     * 更新朗读位置。
                     */
                    RxBus.get().post("readAloudStart", readCharNumber + 1)
                    RxBus.get().post("readAloudNumber", readCharNumber + 1)
                }
            }
        }
    }

    /**
     * On O and later, the focus request is built once here and reused by audioRequestFocus().
     * Accepting delayed gain means the listener can receive a gain later even though the request
     * was not granted at once. Older versions use the listener-based call.
     */
    private fun audioInit() {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            audioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(audioFocusChangeListener)
                    .build()
        }
    }

    private fun audioRelease() {
        audioManager?.abandonAudioFocus(audioFocusChangeListener)
        audioManager = null
    }

    /**
     * In non-Api modes, a silent sound is played through MediaManager before focus is requested.
     * Only AUDIOFOCUS_REQUEST_GRANTED counts as success, so a delayed grant or a null audioManager
     * makes playTts() fail.
     */
    private fun audioRequestFocus(): Boolean {
        if (AppConf.ttsMode != TtsMode.Api) {
            MediaManager.playSilentSound(this@TtsService)
        }
        val value: Int? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                audioManager?.requestAudioFocus(audioFocusRequest!!)
            }
            else -> {
                audioManager?.requestAudioFocus(
                    audioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
                )
            }
        }
        return value == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * AppConf.ttsNotifyStyle chooses between two styles: a custom RemoteViews layout with cover,
     * paragraph and chapter buttons and a countdown area, or standard actions with MediaStyle. In
     * both, the play button shows Play when Paused and Pause otherwise, and fires the matching
     * action.
     */
    private fun buildNotifyViewOrAction(nBuilder: NotificationCompat.Builder) {
        when {
            AppConf.ttsNotifyStyle -> {
                val notifyView = RemoteViews(packageName, R.layout.read_aloud_notify).apply {
                    setImageViewBitmap(R.id.book_cover, bookCover ?: BitmapFactory.decodeResource(resources, R.mipmap.ic_app_icon_txt_notify))
                    setTextViewText(R.id.book_name, "$bookName/$bookAuthor")
                    setTextViewText(R.id.book_chapter, bookChapter)
                    val isPaused = ttsStatus == TtsStatus.Paused
                    val drawable = if (isPaused) R.drawable.ic_aloud_play else R.drawable.ic_aloud_pause
                    setImageViewResource(R.id.aloud_play, drawable)
                    setOnClickPendingIntent(
                        R.id.aloud_play, actionPendingIntent(if (isPaused) TtsAction.Play else TtsAction.Pause)
                    )
                    setImageViewResource(R.id.aloud_stop, R.drawable.ic_aloud_stop)
                    setOnClickPendingIntent(R.id.aloud_stop, actionPendingIntent(TtsAction.Stop))
                    setImageViewResource(R.id.aloud_timer, aloudTimerIcon())
                    setOnClickPendingIntent(R.id.aloud_timer, actionPendingIntent(TtsAction.Timer))
                    setImageViewResource(R.id.para_prev, R.drawable.ic_para_prev)
                    setOnClickPendingIntent(R.id.para_prev, actionPendingIntent(TtsAction.ParaPrev))
                    setImageViewResource(R.id.para_next, R.drawable.ic_para_next)
                    setOnClickPendingIntent(R.id.para_next, actionPendingIntent(TtsAction.ParaNext))
                    setImageViewResource(R.id.chapter_prev, R.drawable.ic_chapter_prev)
                    setOnClickPendingIntent(R.id.chapter_prev, actionPendingIntent(TtsAction.ChapterPrev))
                    setImageViewResource(R.id.chapter_next, R.drawable.ic_chapter_next)
                    setOnClickPendingIntent(R.id.chapter_next, actionPendingIntent(TtsAction.ChapterNext))
                    setViewVisibility(R.id.count_down_area, if (timerCountDown <= 0) View.GONE else View.VISIBLE)
                }
                nBuilder.setContent(notifyView).setCustomContentView(notifyView).setCustomBigContentView(notifyView)
            }
            else -> {
                val isPaused = ttsStatus == TtsStatus.Paused
                val drawable = if (isPaused) R.drawable.ic_aloud_play else R.drawable.ic_aloud_pause
                val text = if (isPaused) "重启" else "暂停"
                val action = if (isPaused) TtsAction.Play else TtsAction.Pause
                nBuilder.addAction(aloudTimerIcon(), "定时", actionPendingIntent(TtsAction.Timer))
                nBuilder.addAction(R.drawable.ic_aloud_stop, "停止", actionPendingIntent(TtsAction.Stop))
                nBuilder.addAction(drawable, text, actionPendingIntent(action))
                nBuilder.addAction(R.drawable.ic_chapter_prev, "上一章", actionPendingIntent(TtsAction.ChapterPrev))
                nBuilder.addAction(R.drawable.ic_chapter_next, "下一章", actionPendingIntent(TtsAction.ChapterNext))
                // The standard style also pushes the chapter and book as media session metadata.
                val mdBuilder = MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, bookChapter)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "$bookName/$bookAuthor")
                mediaSession?.setMetadata(mdBuilder.build())
                // Indices 0 to 4 put all five actions added above into the compact view, in the
                // order timer, stop, play/pause, previous chapter, next chapter.
                nBuilder.setStyle(
                    androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0, 1, 2, 3, 4)
                        .setMediaSession(mediaSession?.sessionToken)
                )
            }
        }
    }

    /**
     * Counts consecutive errors without pausing until errorMax is reached. Counts 0 through 4 step
     * up to 5; the next error, with the count at 5, resets it and pauses. resetError() on each
     * line start clears the streak, and synchronized keeps the check and the update together.
     */
    private fun handleError() {
        ToastUtil.show("播放出错")
        val shouldPause = synchronized(this) {
            if (errorCount.get() < errorMax) {
                errorCount.incrementAndGet()
                false
            } else {
                errorCount.set(0)
                true
            }
        }
        if (shouldPause) pause()
    }

    /**
     * Preloads the cover and refreshes the notification when loading ends, whether it succeeds or
     * fails. bookCover is replaced only by a BitmapDrawable result, otherwise the previous cover
     * stays. Returning true on success tells Glide the listener consumed the result.
     */
    private fun loadBookCover(coverUrl: String?) {
        Glide.with(this)
            .load(coverUrl)
            .placeholder(R.drawable.ic_app_icon_txt_notify)
            .transform(RoundedCorners(ScreenUtil.dp2px(6)))
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    updateNotify()
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        if (resource is BitmapDrawable) {
                            bookCover = resource.bitmap
                        }
                        updateNotify()
                        return true
                }
            }).preload()
    }

    /**
     * Media button events reaching the session callback are handed to
     * MediaButtonReceiver.handleIntent. The component and pending intent point button broadcasts
     * at the same receiver.
     */
    private fun mediaSessionInit() {
        val mbComponent = ComponentName(packageName, MediaButtonReceiver::class.java.name)
        val mbIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        mbIntent.component = mbComponent
        val mbPendingIntent = PendingIntent.getBroadcast(this, 0, mbIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
        mediaSession = MediaSessionCompat(this, TAG, mbComponent, mbPendingIntent).apply {
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
                    return MediaButtonReceiver.handleIntent(this@TtsService, mediaButtonEvent)
                }
            })
            isActive = true
        }
    }

    private fun mediaSessionRelease() {
        mediaSession?.setCallback(null)
        mediaSession?.isActive = false
        mediaSession?.release()
    }

    /**
     * Any status other than Playing, including Stopped, is published as STATE_PAUSED. The position
     * field carries the line index, not milliseconds, and an IllegalStateException is ignored.
     */
    private fun mediaSessionUpdateState() {
        try {
            val state = if (ttsStatus == TtsStatus.Playing) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            val pbState = PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SEEK_TO
                ).setState(state, readTextLine.toLong(), 1f)
                .build()
            mediaSession?.setPlaybackState(pbState)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Pausing is a stopTts() in duck mode and leaves ttsStatus to the caller.
     */
    @Synchronized
    private fun pauseAloud(isFromSystem: Boolean = false, fromLast: Boolean = false) {
        mediaSessionUpdateState()
        stopTts(true, isFromSystem, fromLast)
    }

    /**
     * Blank lines are dropped. A chapter with no text asks for the next chapter and returns before
     * any metadata or counter changes. Otherwise the position resets to the chapter start, the
     * cover loads in the background and playback begins.
     */
    private fun playAloud(
        cover: String?,
        content: String?,
        bookName: String?,
        bookAuthor: String?,
        chapter: String?,
        durPos: Int
    ) {
        textLines.clear()
        content?.split("\n")?.forEach {
            if (it.isNotEmpty()) {
                textLines.add(it)
            }
        }
        if (textLines.isEmpty()) {
            RxBus.get().post("aloud_state", TtsAction.ChapterNext)
            return
        }
        this.bookName = bookName
        this.bookAuthor = bookAuthor
        this.bookChapter = chapter
        readTextLine = 0
        readCharNumber = 0
        loadBookCover(cover)
        apiPlayerInit(durPos)
        playTts()
    }

    /**
     * The work runs in playRunnable, either at once or 300 ms later after a volume fade-in starts.
     * Any failure inside (empty text, no engine, no audio focus) lands in the catch. User-started
     * calls then set Paused for a resume or Stopped for a fresh start and report it;
     * system-started calls change nothing.
     */
    private fun playTts(isResume: Boolean = false, isFromSystem: Boolean = false, fromLat: Boolean = false) {
        val playRunnable = Runnable {
            try {
                if (textLines.isEmpty()) {
                    RxBus.get().post("aloud_state", TtsAction.ChapterNext)
                    throw IllegalStateException("Empty content.")
                }
                if (TtsMgr.tts == null || !audioRequestFocus()) {
                    throw IllegalStateException("Tts is null or request focus failed.")
                }
                // Speech settings are applied only on a fresh start, so a resume keeps whatever
                // the engine already had.
                if (!isResume) setSpeechRate()
                // Non-Api engines get the whole line list and the current index. Api mode plays
                // the current line on a fresh start or when fromLat is set, and otherwise restarts
                // the paused player, treating a player that is still playing as a failure.
                if (AppConf.ttsMode != TtsMode.Api) {
                    TtsMgr.getTtsProvider()?.say(readTextLine, textLines)
                } else if (!isResume || fromLat) {
                    TtsApiHelper.playTts(textLines[readTextLine], apiTtsPlayer)
                } else if (apiTtsPlayer?.isPlaying == true) {
                    // 恢复时播放器仍在播放，按失败处理
                    throw IllegalStateException()
                } else {
                    apiTtsPlayer?.start()
                }
            } catch (e: Exception) {
                if (!isFromSystem) {
                    ttsStatus = if (isResume) {
                        TtsStatus.Paused
                    } else {
                        TtsStatus.Stopped
                    }
                    RxBus.get().post("aloud_state", if (isResume) TtsAction.Pause else TtsAction.Stop)
                    updateNotify()
                }
                return@Runnable
            }
            // On success, the timer tick restarts only if a timer is set and its countdown is
            // still valid; this undoes the freeze left by a pause.
            RxBus.get().post("aloud_state", TtsAction.Play)
            if (aloudTimer != null && timerEnable) {
                if (timerCountDown in 1.rangeTo(timerCountMax)) {
                    handler.postDelayed(timerTask, 1000)
                }
            }
            updateNotify()
        }
        if (AppConf.ttsVolumeFade) {
            RxUtil.asyncTask { mediaManager?.fadeInVolume() }
            handler.postDelayed(playRunnable, 300)
        } else {
            playRunnable.run()
        }
    }

    /**
     * BdSdk mode always sets pitch and rate from their settings divided by 9. Other modes apply
     * AppConf.speechRate divided by 10 only when it differs from the cached value and the setting
     * does not follow the system; for example, 15 becomes 1.5f. The cache starts at 0, so the
     * first non-zero setting is applied. Engine errors are ignored.
     */
    private fun setSpeechRate() {
        try {
            if (AppConf.ttsMode == TtsMode.BdSdk) {
                TtsMgr.tts?.ttsSetPitch((AppConf.ttsBdPitch / 9).toFloat())
                TtsMgr.tts?.ttsSetSpeechRate((AppConf.ttsBdRate / 9).toFloat())
            } else if (speechRate != AppConf.speechRate && !AppConf.speechRateFollowSystem) {
                speechRate = AppConf.speechRate
                val value = speechRate.toFloat() / 10.0F
                TtsMgr.tts?.ttsSetSpeechRate(value)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds an activity intent that reopens BookReaderAct with the read-aloud extras.
     */
    private fun readerPendingIntent(): PendingIntent {
        val pendingIntent = Intent(this, BookReaderAct::class.java).also {
            it.putExtra("OPEN_FROM", 1)
            it.putExtra("READ_ALOUD", true)
            it.putExtra("FROM_SELF", true)
        }
        return PendingIntent.getActivity(this, 0, pendingIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    @Synchronized
    private fun resetError() {
        errorCount.set(0)
    }

    @Synchronized
    private fun resumeAloud(isFromSystem: Boolean = false, fromLast: Boolean = false) {
        playTts(true, isFromSystem, fromLast)
    }

    /**
     * With isStop true, minute replaces the countdown; the callers here already pass seconds. With
     * isStop false it is added as a delta. Ignored while stopped.
     */
    fun setTimer(minute: Int, isStop: Boolean = false, timer: AloudTimer? = aloudTimer) {
        if (ttsStatus == TtsStatus.Stopped) return
        try {
            ttsStatusLock.writeLock().lock()
            aloudTimer = timer
            updateTimer(minute, isStop)
        } finally {
            ttsStatusLock.writeLock().unlock()
        }
    }

    /**
     * isDuck true means pause: engine speech stops, but the Api player is only paused. isDuck
     * false means full stop and releases the player. fromError marks a pause with nothing playing,
     * or a thrown exception.
     */
    private fun stopTts(isDuck: Boolean = false, isFromSystem: Boolean = false, fromLast: Boolean = false) {
        val stopRunnable = Runnable {
            var fromError: Boolean
            try {
                if (AppConf.ttsMode != TtsMode.Api) {
                    TtsMgr.tts?.ttsStop()
                    if (!isDuck) {
                        apiTtsPlayer?.release()
                        apiTtsPlayer = null
                    }
                    fromError = false
                } else if (!isDuck) {
                    apiTtsPlayer?.reset()
                    apiTtsPlayer?.release()
                    apiTtsPlayer = null
                    fromError = false
                } else fromError = if (apiTtsPlayer?.isPlaying == true) {
                    apiTtsPlayer?.pause()
                    false
                } else {
                    true
                }
            } catch (e: Exception) {
                fromError = true
            }
            // For user calls, a failed pause keeps Playing and a failed stop still becomes
            // Stopped, with the bus and notification updated. System calls leave everything as it
            // was.
            if (fromError) {
                if (!isFromSystem) {
                    ttsStatus = if (isDuck) {
                        TtsStatus.Playing
                    } else {
                        TtsStatus.Stopped
                    }
                    RxBus.get().post("aloud_state", if (isDuck) TtsAction.Play else TtsAction.Stop)
                    updateNotify()
                }
                return@Runnable
            }
            // After a successful pause or stop, the pending timer tick is removed, which freezes
            // the countdown.
            RxBus.get().post("aloud_state", if (isDuck) TtsAction.Pause else TtsAction.Stop)
            updateNotify()
            handler.removeCallbacks(timerTask)
        }
        // With fading on, only user pauses fade the volume out, and the stop waits 300 ms so the
        // fade can run first.
        if (AppConf.ttsVolumeFade) {
            if (isDuck && !isFromSystem) RxUtil.asyncTask { mediaManager?.fadeOutVolume() }
            handler.postDelayed(stopRunnable, 300)
        } else {
            stopRunnable.run()
        }
    }

    /**
     * The pending tick is removed first, so a timer change never leaves two ticks running. The
     * result must fall in 1..timerCountMax with a timer selected, otherwise reading stops and -1
     * is published. Example: a tick at 1 second adds -1, reaches 0 and stops; setTimer(900, true,
     * t) sets 900, rebuilds the notification and schedules the next tick.
     */
    @Synchronized
    private fun updateTimer(minute: Int, isStop: Boolean = false) {
        handler.removeCallbacks(timerTask)
        if (isStop) timerCountDown = minute else timerCountDown += minute
        if (aloudTimer == null || timerCountDown !in 1..timerCountMax) {
            stop()
            RxBus2.post(RxBus2Tags.UpdateAloudTimer(-1, aloudTimer?.index))
        } else {
            timerEnable = true
            if (isStop) updateNotify() else updateNotifyProgress()
            handler.postDelayed(timerTask, 1000)
        }
    }

    /**
     * Cancels only after updateNotify() has posted something; the stored entry is kept.
     */
    @Synchronized
    fun cancelNotify() {
        if (notificationMap[notificationId] == null) return
        notificationMgr.cancel(notificationId)
    }

    /**
     * Maps the status to the matching action for the reader.
     */
    fun getActionByStatus(): TtsAction {
        try {
            ttsStatusLock.writeLock().lock()
            return when (ttsStatus) {
                TtsStatus.Playing -> TtsAction.Play
                TtsStatus.Paused -> TtsAction.Pause
                TtsStatus.Stopped -> TtsAction.Stop
            }
        } finally {
            ttsStatusLock.writeLock().unlock()
        }
    }

    fun getTimerCountDown(): Int = timerCountDown

    /**
     * Rebuilds the notification from scratch on every call; when Stopped it only cancels. Missing
     * chapter or book names are filled from resources and stored back. startForeground() with the
     * same id keeps the service in the foreground and replaces the shown notification.
     */
    @Synchronized
    private fun updateNotify() {
        cancelNotify()
        if (ttsStatus == TtsStatus.Stopped) return
        val nBuilder: NotificationCompat.Builder
        bookChapter = bookChapter ?: resources.getString(R.string.read_aloud_s)
        bookName = bookName ?: resources.getString(R.string.app_name)
        nBuilder = NotificationCompat.Builder(this, "channel_read_aloud")
            .setSmallIcon(R.mipmap.ic_app_icon_txt_notify)
        nBuilder.setLargeIcon(bookCover)
        nBuilder.run {
            setOngoing(false)
            setAutoCancel(true)
            setContentTitle("$bookName/$bookAuthor")
            setContentText(bookChapter)
            setWhen(System.currentTimeMillis())
        }
        buildNotifyViewOrAction(nBuilder)
        nBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        val notification = nBuilder.build()
        startForeground(notificationId, notification)
        notificationMap[notificationId] = notification
    }

    /**
     * Lighter per-second update. It always publishes the countdown on the bus, but edits and
     * re-posts the stored layout only in the custom style, and does nothing before a notification
     * exists. Example: 125 seconds left of a timer whose value is 15 shows 02:05 of 15:00, with
     * the bar at 125 of 900.
     */
    private fun updateNotifyProgress() {
        val notification = notificationMap[notificationId] ?: return
        RxBus2.post(RxBus2Tags.UpdateAloudTimer(timerCountDown, aloudTimer?.index))
        if (!AppConf.ttsNotifyStyle) return
        val contentView = notification.contentView
        contentView?.setViewVisibility(R.id.count_down_area, if (timerCountDown > 0) View.VISIBLE else View.GONE)
        if (timerCountDown > 0) {
            contentView?.setImageViewResource(R.id.aloud_timer, aloudTimerIcon())
            val max = (aloudTimer?.value ?: 0) * 60
            // downMs is whole minutes and downSec the remaining seconds.
            val downMs = timerCountDown / 60
            val downSec = timerCountDown % 60
            val maxMs = max / 60
            val maxSec = max % 60
            contentView?.setTextViewText(R.id.count_down_current, String.format("%02d:%02d", downMs, downSec))
            contentView?.setTextViewText(R.id.count_down_total, String.format("%02d:%02d", maxMs, maxSec))
            contentView?.setProgressBar(R.id.count_down, max, timerCountDown, false)
        }
        notificationMgr.notify(notificationId, notification)
    }

    fun getAloudTimer(): AloudTimer? = aloudTimer

    /**
     * Each bind gets a new binder, and all of them point at this service.
     */
    override fun onBind(intent: Intent): IBinder = TtsBinder()

    /**
     * Setup order: call-state listening (failures, such as a missing permission, are ignored),
     * audio focus, the media session, the broadcast receiver, the volume helper, the once-a-second
     * alive check, and the subscription that rebuilds the notification when its style setting
     * changes.
     */
    override fun onCreate() {
        super.onCreate()
        try {
            (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(
                phoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE
            )
        } catch (e: Exception) {
        }
        audioInit()
        mediaSessionInit()
        mediaSessionUpdateState()
        actionRegister()
        mediaManager = MediaManager.instance?.apply { setStream(AudioManager.STREAM_MUSIC) }
        handler.postDelayed(aliveCheckLoop, 1000)
        RxBus2.subscribe(this, RxBus2Tags.UpdateAloudNotifyStyle::class.java) {
            updateNotify()
        }
    }

    /**
     * Runs under the write lock. Handler callbacks are cleared first so the alive check, timer and
     * progress tasks stop. Speech is then stopped fully and every registration made in onCreate()
     * is undone.
     */
    override fun onDestroy() {
        try {
            ttsStatusLock.writeLock().lock()
            RxBus2.unsubscribe(this)
            handler.removeCallbacksAndMessages(null)
            ttsStatus = TtsStatus.Stopped
            stopForeground(true)
            stopTts()
            resetError()
            RxBus.get().post("aloud_state", TtsAction.Stop)
            actionUnregister()
            mediaSessionRelease()
            audioRelease()
            try {
                (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(
                    phoneStateListener,
                    PhoneStateListener.LISTEN_NONE
                )
            } catch (e: Exception) {
            }
            super.onDestroy()
        } finally {
            ttsStatusLock.writeLock().unlock()
        }
    }

    /**
     * Marks the service stopped when clients unbind, without stopping the engine.
     */
    override fun onUnbind(intent: Intent): Boolean {
        ttsStatus = TtsStatus.Stopped
        return super.onUnbind(intent)
    }

    /**
     * Acts only from Playing. It sets Paused before pauseAloud(), so a failed pause in stopTts()
     * is what sets it back to Playing.
     */
    fun pause(isFromSystem: Boolean = false) {
        if (ttsStatus != TtsStatus.Playing) {
            return
        }
        try {
            ttsStatusLock.writeLock().lock()
            ttsStatus = TtsStatus.Paused
            pauseAloud(false, isFromSystem)
            resetError()
        } finally {
            ttsStatusLock.writeLock().unlock()
        }
    }

    /**
     * Sets Playing before playAloud(); if playTts() then fails, it resets the status to Stopped.
     */
    fun play(cover: String?, content: String, bookName: String?, bookAuthor: String?, chapter: String?, durPos: Int) {
        try {
            ttsStatusLock.writeLock().lock()
            ttsStatus = TtsStatus.Playing
            playAloud(cover, content, bookName, bookAuthor, chapter, durPos)
        } finally {
            ttsStatusLock.writeLock().unlock()
        }
    }

    /**
     * Republishes the offset, state, timer and Api player progress, so a reader that attaches
     * during speech catches up.
     */
    fun postDataForReader() {
        if (ttsStatus == TtsStatus.Stopped) {
            return
        }
        try {
            ttsStatusLock.writeLock().lock()
            RxBus.get().post("readAloudNumber", readCharNumber + 1)
            RxBus.get().post("readAloudStart", readCharNumber + 1)
            RxBus.get().post("aloud_state", getActionByStatus())
            RxBus2.post(RxBus2Tags.UpdateAloudTimer(timerCountDown, aloudTimer?.index))
            apiTtsPlayer?.let {
                RxBus.get().post("AUDIO_SIZE", it.duration)
                RxBus.get().post("AUDIO_DUR", it.currentPosition)
            }
        } finally {
            ttsStatusLock.writeLock().unlock()
        }
    }

    /**
     * Acts only from Paused; if the resume fails, playTts() sets Paused again.
     */
    fun resume(isFromSystem: Boolean = false) {
        if (ttsStatus != TtsStatus.Paused) {
            return
        }
        try {
            ttsStatusLock.writeLock().lock()
            ttsStatus = TtsStatus.Playing
            resumeAloud(false, isFromSystem)
        } finally {
            ttsStatusLock.writeLock().unlock()
        }
    }

    fun running(): Boolean {
        return ttsStatus != TtsStatus.Stopped
    }

    /**
     * Seeking applies only to the Api player, and only while it is playing.
     */
    fun seekTo(position: Int) {
        if (ttsStatus == TtsStatus.Stopped) {
            return
        }
        try {
            ttsStatusLock.writeLock().lock()
            if (apiTtsPlayer?.isPlaying == true) apiTtsPlayer?.seekTo(position)
        } finally {
            ttsStatusLock.writeLock().unlock()
        }
    }

    /**
     * The last offset is posted before the counters are zeroed, so the reader keeps the position
     * where reading ended. The timer and text are then cleared, and the application unbinds and
     * rebinds the TTS service.
     */
    fun stop() {
        if (ttsStatus == TtsStatus.Stopped) {
            return
        }
        try {
            ttsStatusLock.writeLock().lock()
            ttsStatus = TtsStatus.Stopped
            timerEnable = false
            aloudTimer = null
            stopTts()
            RxBus.get().post("readAloudStart", readCharNumber)
            RxBus.get().post("readAloudNumber", readCharNumber)
            readTextLine = 0
            readCharNumber = 0
            textLines.clear()
            RxBus.get().post("aloud_state", TtsAction.Stop)
            MApp.getInstance().unbindTtsService()
            MApp.getInstance().bindTtsService()
            resetError()
        } finally {
            ttsStatusLock.writeLock().unlock()
        }
    }
}
