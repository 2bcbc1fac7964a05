/*
 * Runs as a no-argument callback that opens the DlgBaiDuSetting bottom sheet and reacts to the
 * engine choice made there. An offline choice is handed back to the dialog's handleTTSChange. An
 * online choice shows a loading view, pauses any running playback and asks TtsMgr for a provider.
 * The provider's init listener then hides the loading view, resumes playback on success and toasts
 * the outcome.
 */
package com.rendalin.miiread.ui.view.reader

import com.rendalin.miiread.MApp
import com.rendalin.miiread.service.TtsService
import com.rendalin.miiread.service.TtsStatus
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.dlgs.DlgBaiDuSetting
import com.briletec.libtts.TtsMgr
import kotlin.jvm.functions.Function0

internal class AloudBaiduSettingAction(private val frag: ReaderConfAloudFrag) :
    Function0<Unit> {
    override fun invoke() {
        // The cast assumes the host activity is a BaseAct; any other host throws
        // ClassCastException here, outside the try block below.
        val act = frag.requireActivity() as BaseAct<*>
        DlgBaiDuSetting.getInstance().popBaiduTtsBottomSheet(
            act, true, object : DlgBaiDuSetting.TTSChangeListener {
                override fun onChange(offline: Boolean) {
                    if (offline) {
                        DlgBaiDuSetting.getInstance().handleTTSChange(act, offline)
                    }else{
                        frag.toast("百度语音切换中...")
                        frag.showLoading(true)
                        try {
                            // An unbound service jumps straight to the catch, so the loading view
                            // is hidden and a failure toast is shown.
                            if (!MApp.getInstance().isTtsServiceBind()) {
                                throw IllegalStateException("")
                            }
                            // Records whether playback was running, so only a session that this
                            // code paused is resumed after success; on failure it stays paused.
                            val needBack =
                                TtsService.instance?.ttsStatus == TtsStatus.Playing
                            if (needBack) {
                                TtsService.instance?.pause(true)
                            }
                            TtsMgr.getTtsProvider(
                                true,
                                object : TtsMgr.OnBdInitialListener {
                                    override fun onFailed() {
                                        frag.hideLoading()
                                        frag.toast("百度语音切换失败")
                                    }
                                    override fun onSuccess() {
                                        if (needBack) {
                                            TtsService.instance?.resume(true)
                                        }
                                        frag.hideLoading()
                                        frag.toast("百度语音切换成功")
                                    }
                                })
                        } catch (e: Exception) {
                            frag.hideLoading()
                            frag.toast("百度语音切换失败" + e.message)
                        }
                    }
                }
            }
        )
    }
}
