package com.briletec.libtts.model.bdsdk.control

import com.baidu.tts.client.SpeechSynthesizerListener
import com.baidu.tts.client.TtsMode
import com.briletec.libtts.TtsMgr

/**
 * What the Baidu engine is started with: the app's credentials, the engine mode, the
 * SpeechSynthesizer.PARAM_* values, and the listener that gets each utterance's callbacks (by
 * default the one given to TtsMgr.init).
 */
class InitConfig(
    val appId: String,
    val appKey: String,
    val secretKey: String,
    val ttsMode: TtsMode,
    val params: Map<String, String>,
    val listener: SpeechSynthesizerListener? = TtsMgr.bdTtsListener
)
