/*
 * Supplies one shared TtsProvider whose engine is a TtsApi. getInstance creates the instance once
 * under a lock. On every call it then shuts down and drops any current engine before calling init,
 * which installs a fresh TtsApi and reports success to the listener.
 */
package com.briletec.libtts.model.api

import android.content.Context
import com.briletec.libtts.model.TtsListener
import com.briletec.libtts.model.TtsPlat
import com.briletec.libtts.model.TtsProvider
import java.util.concurrent.locks.ReentrantLock

/**
 * 在线帮助类
 *
 */
class TtsApiProvider : TtsProvider() {

    private var tts: TtsPlat? = null

    override fun getTts(): TtsPlat? {
        return tts
    }

    override fun setTts(tts: TtsPlat?) {
        this.tts = tts
    }

    override fun say(position: Int, datas: List<String>?) {

    }

    override fun init(mContext: Context?, ttsListener: TtsListener?) {
        // Installs an engine only when none is set. getInstance clears the engine first, so a call
        // through it always builds a new TtsApi and fires onInit(true).
        if (getTts() == null) {
            setTts(TtsApi())
            setInitFinished(true)
            ttsListener?.onInit(true)
        }
    }

    companion object {


        private var sInstance : TtsApiProvider? = null
        private val sLock = ReentrantLock()
        @Synchronized
        fun getInstance(context: Context?, ttsListener: TtsListener?): TtsApiProvider? {
            synchronized(sLock) {
                if (sInstance == null) {
                    sInstance = TtsApiProvider()
                }
                if (sInstance!!.getTts() != null) {
                    //朗读引擎不为空销毁释放引擎
                    sInstance!!.getTts()!!.ttsShutdown()
                    sInstance!!.setTts(null)
                }
                sInstance!!.init(context, ttsListener)
                return sInstance
            }
        }
    }

}
