/*
 * When invoked, requests a TTS provider from TtsMgr with a callback bound to the reader activity.
 */
package com.rendalin.miiread.ui.view.book

import com.briletec.libtts.TtsMgr

class TtsProviderAction constructor(private val act: BookReaderAct) : Function0<Unit> {
    override fun invoke() {
        TtsMgr.getTtsProvider(true,
            TtsProviderCallback(act)
        )
    }
}
