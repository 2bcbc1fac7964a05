package com.rendalin.miiread.ui.view.book

import com.briletec.libtts.TtsMgr

/**
 * Result of resetting the read-aloud engine (TtsProviderAction): the reader's loading is hidden;
 * on failure the reader says so.
 */
class TtsProviderCallback constructor(private val act: BookReaderAct) : TtsMgr.OnBdInitialListener {
    override fun onSuccess() {
        act.runOnUiThread { act.hideLoading() }
    }

    override fun onFailed() {
        act.runOnUiThread {
            act.hideLoading()
            act.toast("朗读引擎初始化失败")
        }
    }
}
