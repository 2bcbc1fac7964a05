package com.briletec.libtts.helper

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.briletec.libtts.TtsMgr

/**
 * Volume fades for read aloud, and a short silent sound that makes the app the one playing media
 * (so media buttons and the media session reach it) before speech starts.
 *
 * fadeOutVolume lowers the stream's volume step by step and remembers where it was; fadeInVolume
 * raises it back to that level (or, with nothing remembered, to the level it has now). Both block,
 * so callers run them off the main thread.
 */
class MediaManager private constructor(context: Context) {

    private val audioManager: AudioManager? =
        context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    private var stream: Int = AudioManager.STREAM_MUSIC

    /** The volume before the last fade out; -1 when none is pending. */
    private var savedVolume: Int = -1

    fun setStream(stream: Int) {
        this.stream = stream
    }

    @Synchronized
    fun fadeOutVolume() {
        val am = audioManager ?: return
        val current = am.getStreamVolume(stream)
        if (savedVolume < 0) savedVolume = current
        ramp(am, current, 0)
    }

    @Synchronized
    fun fadeInVolume() {
        val am = audioManager ?: return
        val target = if (savedVolume >= 0) savedVolume else am.getStreamVolume(stream)
        savedVolume = -1
        ramp(am, 0, target)
    }

    /** Sets the volume from one level to another in FADE_STEPS steps over about FADE_MILLIS. */
    private fun ramp(am: AudioManager, from: Int, to: Int) {
        try {
            for (i in 1..FADE_STEPS) {
                val volume = from + (to - from) * i / FADE_STEPS
                am.setStreamVolume(stream, volume, 0)
                Thread.sleep(FADE_MILLIS / FADE_STEPS)
            }
        } catch (e: InterruptedException) {
            am.setStreamVolume(stream, to, 0)
            Thread.currentThread().interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val FADE_STEPS = 10
        private const val FADE_MILLIS = 300L
        private const val SILENCE_RATE = 8000

        @Volatile
        private var sInstance: MediaManager? = null

        /** Null until TtsMgr.init has given a context. */
        val instance: MediaManager?
            get() {
                sInstance?.let { return it }
                synchronized(this) {
                    sInstance?.let { return it }
                    val context = try {
                        TtsMgr.context
                    } catch (e: UninitializedPropertyAccessException) {
                        return null
                    }
                    return MediaManager(context.applicationContext ?: context).also { sInstance = it }
                }
            }

        /** Plays a tenth of a second of silence on the music stream. */
        fun playSilentSound(context: Context) {
            try {
                val samples = SILENCE_RATE / 10
                val track = AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    SILENCE_RATE,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    samples * 2,
                    AudioTrack.MODE_STATIC
                )
                track.write(ShortArray(samples), 0, samples)
                track.setNotificationMarkerPosition(samples)
                track.setPlaybackPositionUpdateListener(object :
                    AudioTrack.OnPlaybackPositionUpdateListener {
                    override fun onMarkerReached(t: AudioTrack) {
                        t.release()
                    }

                    override fun onPeriodicNotification(t: AudioTrack) {}
                })
                track.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
