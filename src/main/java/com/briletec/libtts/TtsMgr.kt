/*
 * Holds the app context and three text-to-speech providers (system, API, Baidu SDK) and picks the
 * active one from the integer preference "pk_tts_mode". init must run first, because building
 * providers reads the context. getTtsProvider builds providers lazily, rebuilds them on reset or
 * when the preferred mode no longer matches the active provider's type, and returns the active
 * one. Baidu setup finishes asynchronously: its init callback marks the provider finished and
 * reports to an OnBdInitialListener. stopTtsProvider stops and shuts down the active engine and
 * clears it, so a later getTtsProvider call builds it again.
 */
package com.briletec.libtts

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.speech.tts.UtteranceProgressListener
import com.briletec.bookread.data.model.tts.TtsMode
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.observer.SingleSimpleObserver
import com.briletec.libapputil.PrefUtil
import com.briletec.libapputil.ToastUtil
import com.briletec.libtts.model.TtsListener
import com.briletec.libtts.model.TtsPlat
import com.briletec.libtts.model.TtsProvider
import com.briletec.libtts.model.api.TtsApiProvider
import com.briletec.libtts.model.bdsdk.TtsBdSdkProvider
import com.briletec.libtts.model.bdsdk.listener.MessageListener
import com.briletec.libtts.model.sys.TtsSystemProvider
import io.reactivex.Single
import java.io.File

/**
 * The object keeps a Context in a static field, which lint flags; this annotation silences that
 * warning.
 */
@SuppressLint("StaticFieldLeak")
object TtsMgr {
    // 百度TTS资源目录
    val BD_RES_PATH: String by lazy {
        // Computed on first access only, so the path stays fixed for the rest of the process.
        Environment.getExternalStorageDirectory().absoluteFile.absolutePath + "/baiduTTS"
    }

    /**
     * Reading this before init has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context
    private var sysProvider: TtsProvider? = null
    private var apiProvider: TtsProvider? = null
    private var bdProvider: TtsProvider? = null
    /**
     * The active provider is one of the three fields above, or null when the chosen one was never
     * built.
     */
    private var ttsProvider: TtsProvider? = null
    internal var bdTtsListener: MessageListener? = null
    internal var sysTtsListener: UtteranceProgressListener? = null

    /**
     * 获取tts引擎
     */
    val tts: TtsPlat?
        get() = ttsProvider?.getTts()

    private fun initTtsProvider(listener: OnBdInitialListener? = null) {
        //创建ttsBdProvider的FIle
        val file = File(BD_RES_PATH)
        if (!file.exists() || !file.isDirectory) {
            file.mkdirs()
        }
        // The mode is read fresh on each call, so a preference change takes effect on the next
        // rebuild.
        val mode = TtsMode.valueOf(PrefUtil.getInt("pk_tts_mode", 0))
        // 初始化系统TTS
        if (sysProvider?.getTts() == null)
            // System and API providers are reused across resets while their engine is live; only
            // the Baidu one is rebuilt every time.
            sysProvider = TtsSystemProvider.getInstance(context, null)

        // 初始化Api TTS
        if (apiProvider?.getTts() == null)
            apiProvider = TtsApiProvider.getInstance(context, null)

        // 初始化百度TTS
        if (mode == TtsMode.BdSdk) restartBdProvider(listener)

        // 选择一个Provider
        ttsProvider = when (mode) {
            TtsMode.Sys -> sysProvider
            TtsMode.Api -> apiProvider
            // The Baidu provider can be selected before its engine reports init success, since
            // that arrives later through the callback.
            TtsMode.BdSdk -> bdProvider
        }
    }

    /**
     * Destroys any previous Baidu instance before a new one replaces it.
     */
    private fun restartBdProvider(listener: OnBdInitialListener? = null) {
        (bdProvider as? TtsBdSdkProvider)?.destroy()
        bdProvider = TtsBdSdkProvider.getInstance(context, object : TtsListener {
            override fun onInit(isSuc: Boolean) {
                // Wraps the flag in a Single so the result is handled through the RxUtil.singleIO
                // transformer before the listener is called.
                Single.fromCallable { isSuc }
                    .compose(RxUtil.singleIO())
                    .subscribe(object : SingleSimpleObserver<Boolean>() {
                        override fun onSuccess(t: Boolean) {
                            if (t) {
                                bdProvider?.setInitFinished(true)
                                listener?.onSuccess()
                            } else {
                                ToastUtil.show("百度语音引擎初始化失败! 请联网后到设置中检查百度TTS配置。")
                                listener?.onFailed()
                            }
                        }
                    })
            }
        })
    }

    /**
     * Locking on TtsMgr keeps two callers from building providers at the same time through this
     * method.
     */
    @Synchronized
    fun getTtsProvider(
        reset: Boolean = false,
        listener: OnBdInitialListener? = null
    ): TtsProvider? {
        // A reset always rebuilds, a live engine is rebuilt only on a mode mismatch, and with no
        // engine the providers are built.
        if (reset)
            initTtsProvider(listener)
        else if (ttsProvider?.getTts() != null) {
            // A mode change while an engine is live shuts it down, clears it and rebuilds through
            // initTtsProvider, so the provider for the new mode is returned here.
            val mode =
                TtsMode.valueOf(PrefUtil.getInt("pk_tts_mode", 0))
            // 重新初始化
            if ((mode == TtsMode.Sys && ttsProvider !is TtsSystemProvider) ||
                (mode == TtsMode.BdSdk && ttsProvider !is TtsBdSdkProvider) ||
                (mode == TtsMode.Api && ttsProvider !is TtsApiProvider)
            ) {
                ttsProvider?.getTts()?.ttsShutdown()
                ttsProvider?.setTts(null)
                initTtsProvider(listener)
            }
        } else
            initTtsProvider(listener)
        // This can be null when the provider for the current mode was never created.
        return ttsProvider
    }

    fun init(
        context: Context,
        bdTtsListener: MessageListener? = null,
        sysTtsListener: UtteranceProgressListener? = null
    ) {
        this.context = context
        this.bdTtsListener = bdTtsListener
        this.sysTtsListener = sysTtsListener
    }

    /**
     * Exceptions are swallowed, so stopping never throws to the caller.
     */
    fun stopTtsProvider() {
        try {
            ttsProvider?.getTts()?.ttsStop()
            ttsProvider?.getTts()?.ttsShutdown()
            ttsProvider?.setTts(null)
        } catch (e: Exception) {
        }
    }

    /**
     * Only onSuccess must be implemented; onFailed defaults to doing nothing.
     */
    interface OnBdInitialListener {
        fun onSuccess()
        fun onFailed() {}
    }

}
