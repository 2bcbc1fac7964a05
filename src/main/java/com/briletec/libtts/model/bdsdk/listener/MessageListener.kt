/*
 * Logs each stage of the Baidu engine's work on an utterance at debug level, and errors at error
 * level with their code and description; the audio-data and progress callbacks do nothing.
 */
package com.briletec.libtts.model.bdsdk.listener

import android.util.Log
import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizerListener

/**
 * The Baidu engine's callbacks for one utterance, logged; subclasses override the ones they act
 * on and call super.
 */
open class MessageListener : SpeechSynthesizerListener {

    override fun onSynthesizeStart(utteranceId: String) {
        log("合成开始", utteranceId)
    }

    /**
     * Left empty, so no audio chunk or synthesis progress is logged.
     */
    override fun onSynthesizeDataArrived(utteranceId: String, audioData: ByteArray, progress: Int) {
    }

    override fun onSynthesizeFinish(utteranceId: String) {
        log("合成结束", utteranceId)
    }

    override fun onSpeechStart(utteranceId: String) {
        log("播放开始", utteranceId)
    }

    override fun onSpeechProgressChanged(utteranceId: String, progress: Int) {
    }

    override fun onSpeechFinish(utteranceId: String) {
        log("播放结束", utteranceId)
    }

    /**
     * Uses Log.e directly rather than log(), so errors keep the error level while every other
     * callback logs at debug.
     */
    override fun onError(utteranceId: String, speechError: SpeechError) {
        Log.e(TAG, "错误 utteranceId=$utteranceId code=${speechError.code} ${speechError.description}")
    }

    private fun log(what: String, utteranceId: String) {
        Log.d(TAG, "$what utteranceId=$utteranceId")
    }

    companion object {
        private const val TAG = "MessageListener"
    }
}
