package com.briletec.libtts.model

/**
 * TTS 事件接口：TTS 引擎初始化完成
 */
interface TtsListener {
    /**
     * @param isSuccess 初始化是否完成
     */
    fun onInit(isSuccess: Boolean)
}
