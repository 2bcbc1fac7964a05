package com.briletec.libtts.model.bdsdk.control

import android.content.Context
import android.os.Handler
import android.util.Log
import android.util.Pair
import com.baidu.tts.client.SpeechSynthesizer
import com.briletec.libtts.model.TtsListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Drives the Baidu SpeechSynthesizer without blocking the caller: initialisation and every call
 * that queues text run in order on one worker thread. The init result goes to callBack.onInit,
 * on the main thread when a handler is given. Calls before the engine is ready are queued
 * behind the initialisation; the engine reports an error through the listener if that failed.
 */
open class NonBlockSyntherizer(
    context: Context,
    private val initConfig: InitConfig,
    private val mainHandler: Handler?,
    private val callBack: TtsListener?
) {
    private val worker: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "NonBlockSyntherizer").apply { isDaemon = true }
    }
    private val synthesizer: SpeechSynthesizer = SpeechSynthesizer.getInstance()

    @Volatile
    var isInited = false
        private set

    init {
        val appContext = context.applicationContext ?: context
        post { initEngine(appContext) }
    }

    @Synchronized
    private fun initEngine(context: Context) {
        synthesizer.setContext(context)
        synthesizer.setSpeechSynthesizerListener(initConfig.listener)
        synthesizer.setAppId(initConfig.appId)
        synthesizer.setApiKey(initConfig.appKey, initConfig.secretKey)
        for ((key, value) in initConfig.params) synthesizer.setParam(key, value)
        val result = synthesizer.initTts(initConfig.ttsMode)
        if (result != 0) Log.e(TAG, "initTts failed: $result")
        isInited = result == 0
        val inited = isInited
        if (mainHandler != null) mainHandler.post { callBack?.onInit(inited) }
        else callBack?.onInit(inited)
    }

    /** Queues one text; 0 when queued. */
    fun speak(text: String): Int = speak(text, null)

    fun speak(text: String, utteranceId: String?): Int = post {
        check(
            if (utteranceId == null) synthesizer.speak(text)
            else synthesizer.speak(text, utteranceId), "speak"
        )
    }

    /** Queues the texts in order; each pair is (text, utteranceId). 0 when queued. */
    fun batchSpeak(texts: List<Pair<String, String>>): Int = post {
        for (pair in texts) check(synthesizer.speak(pair.first, pair.second), "batchSpeak")
    }

    /** Drops what is queued and playing at once. */
    fun stop(): Int {
        post { synthesizer.stop() }
        return synthesizer.stop()
    }

    fun pause(): Int = synthesizer.pause()

    fun resume(): Int = synthesizer.resume()

    /** Sets a SpeechSynthesizer.PARAM_* value; it applies to the texts queued after it. */
    fun setParam(key: String, value: String): Int = post {
        check(synthesizer.setParam(key, value), "setParam")
    }

    /** Pitch on the engine's 0 to 15 scale (5 normal); the fraction is dropped. */
    fun setPitch(pitch: Float) {
        setParam(SpeechSynthesizer.PARAM_PITCH, pitch.toInt().toString())
    }

    /** Speed on the engine's 0 to 15 scale (5 normal); the fraction is dropped. */
    fun setSpeechRate(rate: Float) {
        setParam(SpeechSynthesizer.PARAM_SPEED, rate.toInt().toString())
    }

    /**
     * Stops and frees the engine at once, so a new engine can be made right after; this object
     * takes no more calls.
     */
    @Synchronized
    fun release() {
        worker.shutdownNow()
        synthesizer.release()
        isInited = false
    }

    private fun post(task: () -> Unit): Int = try {
        worker.execute(task)
        0
    } catch (e: Exception) {
        Log.e(TAG, "released, call dropped", e)
        -1
    }

    private fun check(result: Int, method: String) {
        if (result != 0) Log.e(TAG, "$method failed: $result")
    }

    companion object {
        private const val TAG = "NonBlockSyntherizer"
    }
}
