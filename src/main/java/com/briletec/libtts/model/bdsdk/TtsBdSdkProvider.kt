/*
 * Wraps the Baidu SpeechSynthesizer, through TtsBdSdk, as a shared TtsProvider in mixed online and
 * offline mode. getInstance builds the single instance once, gives it a main-looper Handler and
 * runs init on a new thread. init checks that the model files are readable, then packs the speech
 * parameters and credentials into an InitConfig and creates the engine. The speak, batch, stop,
 * pitch and rate methods cast the engine to TtsBdSdk and forward to it, showing a toast for
 * failures. destroy releases the engine and clears the shared instance.
 */
package com.briletec.libtts.model.bdsdk

import android.content.Context
import android.os.Handler
import android.util.Pair
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy
import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.TtsMode
import com.briletec.libapputil.PrefUtil
import com.briletec.libtts.R
import com.briletec.libtts.TtsMgr
import com.briletec.libtts.model.TtsListener
import com.briletec.libtts.model.TtsPlat
import com.briletec.libtts.model.TtsProvider
import com.briletec.libtts.model.bdsdk.control.InitConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock

class TtsBdSdkProvider : TtsProvider() {

    /**
     * getInstance sets this before init runs, and init hands it to TtsBdSdk, so it must exist
     * before init.
     */
    private var mHandler: Handler? = null
    private val ttsMode = TtsMode.MIX

    private var tts: TtsPlat? = null
    /**
     * Returns false as soon as either the text model or the currently selected speech model file
     * cannot be read; both must pass.
     */
    private fun checkOfflineResources(): Boolean {
        val filenames = arrayOf(TEXT_FILENAME, modelFilename)
        for (path in filenames) {
            val f = File(path)
            if (!f.canRead()) return false
        }
        return true
    }


    /**
     * 批量发声
     */
    fun batchSpeak(batchs: List<String>) {
        // Each entry pairs a text with its list index as the utterance id, e.g. ["a","b"] becomes
        // ("a","0") and ("b","1"), so callbacks can be matched back to positions.
        val texts = ArrayList<Pair<String, String>>()
        // 需要合成的文本text的列表
        val size = batchs.size
        for (i in 0 until size) {
            // 合成的文本，utteranceId使用下标
            val pair = Pair.create(batchs[i], i.toString())
            texts.add(pair)
        }
        val batchSpeak = (getTts() as TtsBdSdk).batchSpeak(texts)
        // Zero means success; any other result is shown to the user together with the code.
        if (batchSpeak != 0) {
            var msg = "调用百度批量合成出错！"
            msg += " result = $batchSpeak"
            toastMsg(msg)
        }
    }

    /**
     * 检查百度TTS接口调用的结果
     */
    fun checkResult(result: Int, method: String) {
        if (result != 0) {
            toastMsg("获取百度语音失败，error code :$result， method :$method")
        }
    }


    fun destroy() {
        if (getTts() != null) {
            (getTts() as TtsBdSdk).stop()
            (getTts() as TtsBdSdk).release()
            setTts(null)
        }
        // Clearing the singleton makes the next getInstance build a new provider and run init
        // again.
        sInstance = null
    }

    override fun getTts(): TtsPlat? {
        return tts
    }


    override fun init(mContext: Context?, ttsListener: TtsListener?) {
        // A second init on an existing engine does nothing, so parameters are applied only when
        // the engine is created.
        if (getTts() != null) {
            return
        }
        // 打印日志
        LoggerProxy.printable(true)

        val isMix = ttsMode == TtsMode.MIX

        // 检查2个离线资源是否可读
        if (isMix && !checkOfflineResources()) {
            // When a model file is unreadable, init returns without creating an engine or calling
            // the listener. getTts stays null, and say and speak then show an error toast.
            return
        }
        // 设置初始化参数
        val params = HashMap<String, String>()
        if (isMix) {
            // 纯在线播报时不需要设置离线播报相关参数
            params[SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE] = TEXT_FILENAME
            params[SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE] = modelFilename
        }
        // The speaker comes from preferences (default 3); volume, speed and pitch are sent as
        // fixed strings.
        params[SpeechSynthesizer.PARAM_SPEAKER] = paramSpeaker.toString()
        params[SpeechSynthesizer.PARAM_VOLUME] = "9"
        params[SpeechSynthesizer.PARAM_SPEED] = "5"
        params[SpeechSynthesizer.PARAM_PITCH] = "5"
        params[SpeechSynthesizer.PARAM_MIX_MODE] = SpeechSynthesizer.MIX_MODE_DEFAULT

        val initConfig = InitConfig(
            appId,
            appKey,
            secretKey,
            ttsMode,
            params,
        )
        // mContext must be non-null here. The engine receives the application context rather than
        // the caller's context.
        val applicationContext = mContext!!.applicationContext
        tts = TtsBdSdk(
            applicationContext,
            initConfig,
            mHandler,
            ttsListener
        )
    }

    override fun say(position: Int, datas: List<String>?) {
        if (getTts() == null) {
            toastMsg(TtsMgr.context.getString(R.string.tts_init_failed))
        } else {
            val size = datas!!.size
            // Queues every entry from position to the end, e.g. position 2 of 5 speaks items 2, 3
            // and 4. datas must be non-null, and a position at or past the size speaks nothing.
            for (i in position until size) {
                val data = datas[i]
                (getTts() as TtsBdSdk).speak(data ?: "")
            }
        }
    }


    fun setPitch(pitch: Float) {
        if (getTts() != null) {
            (getTts() as TtsBdSdk).setPitch(pitch)
        }
    }

    fun setSpeechRate(speechRate: Float) {
        if (getTts() != null) {
            (getTts() as TtsBdSdk).setSpeechRate(speechRate)
        }
    }

    override fun setTts(tts: TtsPlat?) {
        this.tts = tts
    }

    fun speak(text: String?) {
        if (getTts() == null) {
            toastMsg("初始化百度语音失败")
        } else {
            val result = (getTts() as TtsBdSdk).speak(text ?: "")
            checkResult(result, "speak")
        }
    }

    fun stop() {
        if (getTts() != null) {
            val result = (getTts() as TtsBdSdk).stop()
            checkResult(result, "stop")
        }
    }


    companion object {

        var appId = "YOUR_APP_ID"
        var appKey = "YOUR_APP_KEY"
        var secretKey = "YOUR_SECRET_KEY"
        private val TEMP_DIR = TtsMgr.BD_RES_PATH
        private val TEXT_FILENAME = "$TEMP_DIR/bd_etts_text.dat"
        private var sInstance: TtsBdSdkProvider? = null
        private val sLock = ReentrantLock()

        @Synchronized
        fun getInstance(context: Context?, ttsListener: TtsListener?): TtsBdSdkProvider? {
            synchronized(sLock) {
                if (sInstance == null) {
                    sInstance = TtsBdSdkProvider()
                    // The handler is bound to the main looper and assigned before init starts,
                    // because init passes it to the engine.
                    sInstance!!.mHandler = Handler(TtsMgr.context.mainLooper)
                    // init runs on a new thread, so the file checks and engine creation stay off
                    // the caller's thread. getInstance returns before init finishes, so getTts may
                    // still be null right after the first call.
                    Observable.create<Any> { sInstance!!.init(context, ttsListener) }
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                }
                return sInstance
            }
        }

        /**
         * 获取TTS模型的保存路径
         */
        @JvmStatic
        val modelFilename: String
            get() {
                val modelName = "f7.dat"
                // Maps the stored model name, default xiaoyao, to its file under TEMP_DIR. An
                // unrecognised name falls through to f7.dat, the same file that xiaomei uses.
                when (PrefUtil.getString("curBaiduTTSModel", "xiaoyao")) {
                    "xiaoyao" -> {
                        return "$TEMP_DIR${File.separator}yyjw.dat"
                    }
                    "xiaomei" -> {
                        return "$TEMP_DIR${File.separator}f7.dat"
                    }
                    "yaya" -> {
                        return "$TEMP_DIR${File.separator}as.dat"
                    }
                    "xiaoyu" -> {
                        return "$TEMP_DIR${File.separator}m15.dat"
                    }
                }
                return "$TEMP_DIR${File.separator}$modelName"
            }

        /**
         * 获取发音人
         */
        @JvmStatic
        val paramSpeaker: Int
            get() = PrefUtil.getInt("curOnlineTTSVal", 3)
    }

}
