/*
 * Keeps one shared provider that owns a TtsSystem engine and speaks lists of strings through it.
 * getInstance always tears down any current engine and has init build a new one with this object
 * as its init listener. When the engine later reports success, onInit tries to select a Chinese
 * locale and records the outcome in langOk. say queues the text only when langOk is true;
 * otherwise it shows a message and opens the system TTS settings.
 */
package com.briletec.libtts.model.sys

import android.content.Context
import android.content.Intent
import android.os.Build
import android.speech.tts.TextToSpeech
import com.briletec.libtts.R
import com.briletec.libtts.TtsMgr
import com.briletec.libtts.model.TtsListener
import com.briletec.libtts.model.TtsPlat
import com.briletec.libtts.model.TtsProvider
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class TtsSystemProvider : TtsProvider(), TextToSpeech.OnInitListener {
    private var tts : TtsPlat? = null
    override fun getTts(): TtsPlat? = tts
    override fun setTts(tts: TtsPlat?) { this.tts = tts }
    var langOk : Boolean = false

    companion object {
        private val sLock: ReentrantLock = ReentrantLock()
        private var sInstance: TtsSystemProvider? = null

        @Synchronized fun getInstance(
            context: Context?,
            listener: TtsListener?
        ): TtsSystemProvider? {
            sLock.withLock {
                if (sInstance == null) {
                    sInstance = TtsSystemProvider()
                }
                if (sInstance!!.tts != null) {
                    sInstance!!.tts!!.ttsShutdown()
                    sInstance!!.tts = null
                    sInstance!!.langOk = false
                }
                sInstance!!.init(context, listener)
                return sInstance
            }
        }
    }

    override fun init(context: Context?, listener: TtsListener?) {
        if (tts == null) {
            val appContext: Context = context!!.applicationContext
            // This provider is the OnInitListener, so onInit runs later with the engine's status.
            // init reports success to the caller before that happens, so langOk can still be
            // false.
            tts = TtsSystem(appContext, this)
            (tts as TtsSystem).setOnUtteranceProgressListener(TtsMgr.sysTtsListener)
            setInitFinished(true)
            listener?.onInit(true)
        }
    }

    override fun onInit(status: Int) {
        // If engine setup fails, langOk stays false, and every later say call redirects the user
        // to TTS settings.
        if (status == TextToSpeech.SUCCESS) {
            val result = (tts as TtsSystem?)!!.setLanguage(Locale.CHINA)
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                langOk = true
            }
        }
    }

    /**
     * Speaks from index offset to the end of the list: with offset 2 and four items, items 2 and 3
     * are queued. If offset is at or past the end, nothing is spoken. Every item uses the
     * utterance ID "content".
     */
    override fun say(offset: Int, text: List<String>?) {
        if (tts != null) {
            if (!langOk!!) {
                toastMsg(TtsMgr.context.getString(R.string.tts_fix))
                toTTSSetting()
            } else {
                val params: HashMap<String, String?> = HashMap<String, String?>()
                params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "content"
                for (i in offset until text!!.size) {
                    // Only the first item spoken flushes the queue; the rest are appended after it.
                    if (i == offset) {
                        // API 21 and newer use the overload that takes a Bundle and an utterance
                        // ID; older versions pass the ID through the params map.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            (tts as TtsSystem).speak(
                                text[i], TextToSpeech.QUEUE_FLUSH, null, "content"
                            )
                        } else {
                            (tts as TtsSystem).speak(text[i], TextToSpeech.QUEUE_FLUSH, params)
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            (tts as TtsSystem).speak(
                                text[i], TextToSpeech.QUEUE_ADD, null, "content"
                            )
                        } else {
                            (tts as TtsSystem).speak(text[i], TextToSpeech.QUEUE_ADD, params)
                        }
                    }
                }
            }
        } else {
            toastMsg(TtsMgr.context.getString(R.string.tts_init_failed))
        }
    }
    private fun toTTSSetting() {
        try {
            val intent = Intent()
            // Any failure to open the settings screen is swallowed, so say still returns normally.
            intent.setAction("com.android.settings.TTS_SETTINGS")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            TtsMgr.context.startActivity(intent)
        } catch (e: Exception) {
            /* ignore */
        }
    }
}
