/*
 * Moves the checked flag from the currently selected TTS entry to the entry picked from ttsList,
 * saves both through TtsRepo and refreshes the fragment's parameter rows.
 */
package com.rendalin.miiread.ui.view.reader

import com.briletec.bookread.data.model.tts.Tts
import com.briletec.bookread.data.repo.TtsRepo
import com.briletec.libappshell.ui.OnSubmitListener
import kotlin.jvm.internal.Ref

class AloudTtsSelectSubmitListener(
    private val selectTts: Ref.ObjectRef<Tts?>,
    private val ttsList: List<Tts>,
    private val frag: ReaderConfAloudFrag
) : OnSubmitListener {

    override fun onSubmit(index: Int) {
        // The ObjectRef is shared with the caller, so the caller sees the newly picked entry
        // afterwards.
        selectTts.element?.checked = false
        TtsRepo.updateTts(selectTts.element)
        selectTts.element = ttsList[index]
        selectTts.element?.checked = true
        TtsRepo.updateTts(selectTts.element)
        frag.setTtsParam()
    }

}
