/*
 * Serves as the base class for TTS engines. Subclasses supply init, say and the TtsPlat accessors,
 * and this class holds a shared toast and the init-finished flag.
 */
package com.briletec.libtts.model

import android.content.Context
import android.widget.Toast

import com.briletec.libtts.TtsMgr

abstract class TtsProvider {

    private var toast: Toast? = null

    /**
     * A single Toast is reused, so a new message replaces the text on screen instead of queuing;
     * it uses TtsMgr.context, not a passed context.
     */
    fun toastMsg(msg: String?) {
        if (toast == null) {
            toast = Toast.makeText(TtsMgr.context, msg, Toast.LENGTH_SHORT)
        } else {
            toast!!.setText(msg)
        }
        toast!!.show()
    }

    /**
     * 初始化
     */
    abstract fun init(context: Context?, listener: TtsListener?)

    /**
     * 开始合成
     *
     * @param param 播报参数列表，String 列表：依次播报
     */
    abstract fun say(queueMode: Int, param: List<String>?)

    /**
     * 是否初始化完成
     */
    var isInitFinished = false
        /**
         * The flag can only be changed through setInitFinished.
         */
        private set

    fun setInitFinished(finished: Boolean) {
        isInitFinished = finished
    }

    abstract fun getTts(): TtsPlat?

    abstract fun setTts(tts: TtsPlat?)
}
