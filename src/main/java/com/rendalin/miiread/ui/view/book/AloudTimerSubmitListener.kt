/*
 * Passes each submitted hour value straight to the reader activity's aloud timer icon update.
 */
package com.rendalin.miiread.ui.view.book

import com.briletec.libappshell.ui.OnSubmitListener

class AloudTimerSubmitListener constructor(private val act: BookReaderAct) : OnSubmitListener {
    override fun onSubmit(hour: Int) {
        act.aloudTimerIconUpdate(hour)
    }
}
