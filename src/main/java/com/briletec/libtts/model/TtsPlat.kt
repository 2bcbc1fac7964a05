package com.briletec.libtts.model

/**
 * TTS 引擎接口
 */
interface TtsPlat {

    /**
     * 合成的音调值登记最大值。
     */
    fun getTtsMaxPitchValue(): Int

    /**
     * 合成的语速登记最大值。
     */
    fun getTtsMaxSpeechRateValue(): Int

    /**
     * 音调。
     *
     * 值越大会导致说话声变尖。
     */
    fun getTtsPitch(): Float

    /**
     * 语速。值越大说的越快。
     */
    fun getTtsRate(): Float

    /**
     * 设置音调
     */
    fun ttsSetPitch(pitch: Float)

    /**
     * 设置语速
     */
    fun ttsSetSpeechRate(rate: Float)

    /**
     * 停止合成
     */
    fun ttsStop()

    /**
     * 释放资源
     */
    fun ttsShutdown()


}
