/*
 * Implements the TtsPlat contract with no engine behind it: stop and shutdown do nothing, both
 * setters discard their argument, and current pitch and rate always read 0.
 */
package com.briletec.libtts.model.api

import com.briletec.libtts.model.TtsPlat

class TtsApi : TtsPlat {

    override fun ttsShutdown() {
    }

    override fun ttsStop() {
    }

    override fun getTtsPitch(): Float {
        return 0.toFloat()
    }

    override fun getTtsRate(): Float {
        return 0.toFloat()
    }

    override fun getTtsMaxPitchValue(): Int {
        return 100
    }

    override fun getTtsMaxSpeechRateValue(): Int {
        return 100
    }

    override fun ttsSetPitch(pitch: Float) {
    }

    override fun ttsSetSpeechRate(rate: Float) {
    }
}
