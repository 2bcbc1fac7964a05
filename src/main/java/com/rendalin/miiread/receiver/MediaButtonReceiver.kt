/*
 * Takes media-button intents through the static handleIntent, which onReceive and any other caller
 * can share, and reports whether a read-aloud key was claimed. Play, pause and stop act on the
 * TtsService instance and are claimed only while one exists; next and previous need no service and
 * are posted on RxBus. A claimed key also aborts an ordered broadcast, so lower-priority receivers
 * don't act on it too.
 */
package com.rendalin.miiread.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.service.TtsAction
import com.rendalin.miiread.service.TtsService
import com.rendalin.miiread.service.TtsStatus

/**
 * Headset / media buttons for read-aloud (ACTION_MEDIA_BUTTON, also delivered through
 * TtsService's media session): play/pause toggles reading, stop stops it, next/previous go to
 * the next/previous chapter.
 */
class MediaButtonReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // abortBroadcast only stops delivery of ordered broadcasts, so it is called only for those
        // and only when the key was claimed.
        if (handleIntent(context, intent) && isOrderedBroadcast) {
            abortBroadcast()
        }
    }

    companion object {
        /** Handles a media-button [intent]; true when its key was one of read-aloud's. */
        @JvmStatic
        fun handleIntent(context: Context, intent: Intent): Boolean {
            if (Intent.ACTION_MEDIA_BUTTON != intent.action) return false
            // API 33 and later use the typed getParcelableExtra. An intent with no key event is
            // not claimed.
            val keyEvent: KeyEvent = (if (Build.VERSION.SDK_INT >= 33)
                intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
            else
                @Suppress("DEPRECATION") intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)) ?: return false
            // Null when read-aloud isn't running. Then play, pause and stop are neither acted on
            // nor claimed.
            val service = TtsService.getInstance()
            // Only the press is acted on; its release belongs to the same button.
            if (keyEvent.action != KeyEvent.ACTION_DOWN) return when (keyEvent.keyCode) {
                // A release is claimed exactly when the matching press would be, so the whole
                // button goes to the same receiver.
                KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS -> true
                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY,
                KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_STOP -> service != null
                else -> false
            }
            when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    service ?: return false
                    // Any status other than Playing counts as paused, so the toggle resumes.
                    if (service.ttsStatus == TtsStatus.Playing) service.pause() else service.resume()
                }
                KeyEvent.KEYCODE_MEDIA_PLAY -> (service ?: return false).resume()
                KeyEvent.KEYCODE_MEDIA_PAUSE -> (service ?: return false).pause()
                KeyEvent.KEYCODE_MEDIA_STOP -> (service ?: return false).stop()
                // Chapter skipping goes through the "aloud_state" RxBus tag rather than the
                // service, so these keys are claimed even with no service.
                KeyEvent.KEYCODE_MEDIA_NEXT -> RxBus.get().post("aloud_state", TtsAction.ChapterNext)
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> RxBus.get().post("aloud_state", TtsAction.ChapterPrev)
                else -> return false
            }
            return true
        }
    }
}
