/*
 * Adapts the platform TextToSpeech engine to the TtsPlat interface, passing stop and shutdown
 * straight through and scaling pitch and rate by a fixed maximum of 100.
 */
package com.briletec.libtts.model.sys

import android.content.Context
import android.speech.tts.TextToSpeech
import com.briletec.libtts.model.TtsPlat

class TtsSystem : TextToSpeech, TtsPlat {
    override fun getTtsPitch(): Float = 0f
    override fun getTtsRate(): Float = 0f

    /**
     * The value is scaled by getTtsMaxPitchValue, so p = 0.01 gives setPitch(1.0), the engine's
     * normal pitch; the rate setter scales the same way.
     */
    override fun ttsSetPitch(p: Float) {
        setPitch(p * getTtsMaxPitchValue().toFloat())
    }

    override fun ttsSetSpeechRate(r: Float) {
        setSpeechRate(r * getTtsMaxSpeechRateValue().toFloat())
    }

    override fun getTtsMaxSpeechRateValue(): Int = 100
    override fun getTtsMaxPitchValue(): Int = 100

    override fun ttsStop() {
        stop()
    }

    override fun ttsShutdown() {
        shutdown()
    }

    constructor(context: Context?, listener: OnInitListener?) : super(context, listener)
    constructor(context: Context?, listener: OnInitListener?, engine: String?) : super(context, listener, engine)


}
