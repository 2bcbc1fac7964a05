/*
 * Saves an edited TTS parameter value through TtsRepo, then refreshes the fragment's language row
 * when the parameter is its langParam, otherwise the voice row.
 */
package com.rendalin.miiread.ui.view.reader

import com.briletec.bookread.data.model.tts.TtsParam
import com.briletec.bookread.data.repo.TtsRepo
import com.briletec.libappshell.ui.OnSubmitListener

class AloudParamSubmitListener(
    private val ttsParam: TtsParam,
    private val frag: ReaderConfAloudFrag
) : OnSubmitListener {
    override fun onSubmit(value: String?) {
        ttsParam.value = value
        TtsRepo.updateParam(ttsParam)
        if (ttsParam == frag.langParam) {
            frag.setParamLang()
        } else {
            frag.setParamVoice()
        }
    }

}
