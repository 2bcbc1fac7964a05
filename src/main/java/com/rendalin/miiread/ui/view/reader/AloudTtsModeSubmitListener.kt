/*
 * Handles a pick from the list of read-aloud modes by mapping the picked index to a TtsMode and
 * switching to it. Api mode first requires at least one stored TTS entry, and marks the first one
 * checked if none is. BdSdk mode defers the switch to the success action of the fragment's
 * toggleBdSdk. toggleMode pauses playback, stores the new mode in AppConf while holding a lock on
 * TtsMgr, announces it on RxBus2 and rebuilds the provider, restoring the old mode if
 * initialisation fails.
 */
package com.rendalin.miiread.ui.view.reader

import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import com.rendalin.miiread.service.TtsService
import com.rendalin.miiread.service.TtsStatus
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.tts.TtsMode
import com.briletec.bookread.data.repo.TtsRepo
import com.briletec.libapparch.data.RxBus2
import com.briletec.libappshell.ui.OnSubmitListener
import com.briletec.libtts.TtsMgr

class AloudTtsModeSubmitListener(
    private val textArray: List<String>,
    private val textSelected: String,
    private val frag: ReaderConfAloudFrag
) : OnSubmitListener {

    override fun onSubmit(index: Int) {
        // Indexes in textArray must line up with TtsMode.valueOf; picking the entry that is
        // already selected returns without doing anything.
        val textIndex = textArray.indexOf(textSelected)
        if (textIndex == index) {
            return
        }
        val mode = TtsMode.valueOf(index)
        when (mode) {
            TtsMode.Sys -> toggleMode(mode, frag, textArray, index)
            TtsMode.Api -> {
                //检查语音列表
                val ttsList = TtsRepo.listTts()
                if (ttsList.isNullOrEmpty()) {
                    frag.toast("在线TTS切换失败")
                    return
                }
                var selectTts = ttsList.find { it.checked }
                // With entries stored but none checked, the first one becomes active and is saved
                // before the mode switch.
                if (selectTts == null) {
                    selectTts = ttsList.firstOrNull()
                    selectTts?.checked = true
                    TtsRepo.updateTts(selectTts)
                    frag.setTtsParam()
                }
                toggleMode(mode, frag, textArray, index)
            }

            TtsMode.BdSdk -> frag.toggleBdSdk {
                toggleMode(mode, frag, textArray, index)
            }

            else -> {}
        }
    }


    companion object {

        private fun toggleMode(
            mode: TtsMode,
            frag: ReaderConfAloudFrag,
            textArray: List<String>,
            index: Int
        ) {
            try {
                if (!MApp.getInstance().isTtsServiceBind()) {
                    throw IllegalStateException("")
                }
                val needBack =
                    TtsService.instance?.ttsStatus == TtsStatus.Playing
                if (needBack) {
                    TtsService.instance?.pause(true)
                }
                // Holding the lock on TtsMgr makes the mode write, the bus post and the provider
                // request one step, so concurrent switches cannot interleave their reads of
                // AppConf.ttsMode.
                synchronized(TtsMgr) {
                    val oldMode = AppConf.ttsMode
                    AppConf.ttsMode = mode
                    RxBus2.post(RxBus2Tags.UpdateAloudTtsMode())
                    TtsMgr.getTtsProvider(
                        true,
                        object : TtsMgr.OnBdInitialListener {
                            override fun onFailed() {
                                AppConf.ttsMode = oldMode
                            }

                            override fun onSuccess() {
                                if (needBack) {
                                    TtsService.instance?.resume(true)
                                }
                                frag.setTtsMode()
                                frag.toast("朗读模式已设置为" + textArray[index])
                            }
                        })
                }
                if (needBack) {
                    if (mode != TtsMode.BdSdk) {
                        TtsService.instance?.resume(true)
                    }
                }
            } catch (e: Exception) {
                // When the service is unbound or a step throws, the chosen mode is still written
                // to AppConf.
                AppConf.ttsMode = mode
            }
            // BdSdk confirms only from onSuccess; the other modes refresh the fragment and show
            // the toast here, straight away.
            if (mode != TtsMode.BdSdk) {
                frag.setTtsMode()
                frag.toast("朗读模式已设置为" + textArray[index])
            }
        }
    }
}
