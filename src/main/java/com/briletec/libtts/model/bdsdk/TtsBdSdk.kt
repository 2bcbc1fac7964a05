/*
 * Adapts the NonBlockSyntherizer speech engine to the TtsPlat interface. Stop and shutdown pass
 * straight through to the engine, while incoming pitch and rate are multiplied by a fixed maximum
 * of 9 before the engine receives them.
 */
package com.briletec.libtts.model.bdsdk

import android.content.Context
import android.os.Handler
import com.briletec.libapputil.PrefUtil
import com.briletec.libtts.model.TtsListener
import com.briletec.libtts.model.TtsPlat
import com.briletec.libtts.model.bdsdk.control.InitConfig
import com.briletec.libtts.model.bdsdk.control.NonBlockSyntherizer

class TtsBdSdk(
    context: Context,
    initConfig: InitConfig,
    mainHandler: Handler?,
    callBack: TtsListener?
) : NonBlockSyntherizer(context, initConfig, mainHandler, callBack), TtsPlat {


    /**
     * Reads the stored value, or 5.0 when no preference is saved; ttsSetPitch does not write this
     * key.
     */
    override fun getTtsPitch(): Float {
        return PrefUtil.getFloat("bdtts_pitch", 5.0f)
    }

    override fun getTtsRate(): Float {
        return PrefUtil.getFloat("bdtts_rate", 5.0f)
    }

    override fun getTtsMaxPitchValue(): Int = 9

    override fun getTtsMaxSpeechRateValue(): Int = 9
    /**
     * Scales by the maximum, so an input of 0.5 reaches setPitch as 4.5; rate below is scaled the
     * same way.
     */
    override fun ttsSetPitch(pitch: Float) {
        setPitch(pitch * getTtsMaxPitchValue())
    }

    override fun ttsSetSpeechRate(rate: Float) {
        setSpeechRate(rate * getTtsMaxSpeechRateValue())
    }

    override fun ttsShutdown() {
        release()
    }

    override fun ttsStop() {
        stop()
    }

}
