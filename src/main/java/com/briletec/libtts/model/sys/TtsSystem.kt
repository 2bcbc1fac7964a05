package com.briletec.libtts.model.sys

import android.content.Context
import android.speech.tts.TextToSpeech
import com.briletec.libtts.model.TtsPlat

class TtsSystem : TextToSpeech, TtsPlat {
    override val ttsPitch: Float
        get() = 0f
    override val ttsRate: Float
        get() = 0f

    /**
     * Input is scaled by 100, so 0.01 gives pitch 1.0, which is the engine's normal pitch.
     */
    override fun ttsSetPitch(p: Float) {
        setPitch(p * ttsMaxPitchValue.toFloat())
    }

    /**
     * Uses the same scaling, so 0.02 gives rate 2.0, twice normal speed.
     */
    override fun ttsSetSpeechRate(r: Float) {
        setSpeechRate(r * ttsMaxSpeechRateValue.toFloat())
    }

    override val ttsMaxSpeechRateValue: Int
        get() = 100
    override val ttsMaxPitchValue: Int
        get() = 100

    override fun ttsStop() {
        stop()
    }

    override fun ttsShutdown() {
        shutdown()
    }

    constructor(context: Context?, listener: OnInitListener?) : super(context, listener)
    constructor(context: Context?, listener: OnInitListener?, engine: String?) : super(context, listener, engine)


}
