/*
 * Settings panel for reading aloud inside the reader. It shows the playback toggles stored in
 * AppConf and the current TTS mode (Sys, Api or BdSdk), and it builds the parameter rows for that
 * mode. Clicks and seek bar moves reach the shared viewEvent through data binding. In Api mode,
 * parameter edits go to TtsRepo as soon as the user drags. In BdSdk mode, edits go to the engine
 * and AppConf when the drag ends. bindView fills every row once, a read-style bus event recolours
 * the panel, and onDestroyView releases the bus subscription and pending Rx work.
 */
package com.rendalin.miiread.ui.view.reader

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.SeekBar
import androidx.core.widget.CompoundButtonCompat
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.ReaderConfAloudFragBinding
import com.rendalin.miiread.service.TtsService
import com.rendalin.miiread.service.TtsStatus
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.dlgs.DlgBaiDuSetting
import com.rendalin.miiread.ui.dlgs.SelectSheet
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.tts.TtsMode
import com.briletec.bookread.data.model.tts.TtsParam
import com.briletec.bookread.data.repo.TtsRepo
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.perm.PermKeys
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libtts.TtsMgr
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import android.util.Log
import com.briletec.bookread.data.model.tts.Tts
import kotlin.jvm.internal.Ref

/**
 * A fragment with no presenter; the binding is injected from the annotated layout before bindView
 * runs, so layout must not be touched earlier.
 */
class ReaderConfAloudFrag : BaseFrag<IPresenter>() {

    @BindLayout(R.layout.reader_conf_aloud_frag)
    private lateinit var layout: ReaderConfAloudFragBinding

    /**
     * The Api-mode parameters picked out of the current online voice by setTtsParam; they stay
     * null in the other modes, and the seek and click handlers return early when they are null.
     */
    private var rateParam: TtsParam? = null
    private var pitchParam: TtsParam? = null
    private var volumeParam: TtsParam? = null
    private var voiceParam: TtsParam? = null
    internal var langParam: TtsParam? = null
    /**
     * Holds the subscription made by toggleBdSdk so that onDestroyView can cancel a pending file
     * check.
     */
    private val disposables = CompositeDisposable()

    /**
     * Handles clicks and seek bar callbacks for every row of the bound layout; it is dispatched by
     * view id.
     */
    private val viewEvent = object : ViewEvent {

        // Progress when the current drag started, so onStopTrackingTouch can skip work when the
        // thumb ends where it began.
        private var seekProgress = 0

        // Toggle rows flip a boolean in AppConf, recheck the checkbox from the stored value and
        // show a toast; selector rows open a SelectSheet whose submit listener gets this fragment
        // for later updates.
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.cover -> {
                    RxBus2.post(RxBus2Tags.UpdateReaderMenuPageOut())
                }
                R.id.noisy_play_item -> {
                    // isSame holds the new, flipped value, so the toast reports the state after
                    // the change.
                    val isSame = !AppConf.ttsNoisyPlay
                    AppConf.ttsNoisyPlay = isSame
                    setNoisyPlay()
                    toast(if (isSame) "同时播放已开启" else "同时播放已关闭")
                }
                R.id.volume_fade_item -> {
                    val isSame = !AppConf.ttsVolumeFade
                    AppConf.ttsVolumeFade = isSame
                    setVolumeFade()
                    toast(if (isSame) "声音淡入淡出已开启" else "声音淡入淡出已关闭")
                }
                R.id.notify_style_item -> {
                    val isSame = !AppConf.ttsNotifyStyle
                    AppConf.ttsNotifyStyle = isSame
                    setNotifyStyle()
                    // Unlike the other toggles, the notification style is also announced on the
                    // bus so that subscribers can rebuild the notification.
                    RxBus2.post(RxBus2Tags.UpdateAloudNotifyStyle())
                    toast(if (isSame) "新式通知已开启" else "新式通知已关闭")
                }
                R.id.tts_mode_item -> {
                    // 设置朗读模式
                    val value = layout.ttsMode.text?.toString()
                    val modes = resources.getStringArray(R.array.tts_mode).toList()
                    // The sheet lists the tts_mode string array, which setTtsMode indexes by
                    // TtsMode.value; the current label is passed so the sheet can mark it.
                    SelectSheet
                            .newInstance()
                            .useReadStyle(true)
                            .setTitle("设置朗读模式")
                            .addItems(modes)
                            .setSelectedValue(value)
                            .setOnSubmitListener(AloudTtsModeSubmitListener(modes, value ?: "", this@ReaderConfAloudFrag))
                            .setCanceledOnTouchOutside(true)
                            .show(childFragmentManager)
                }
                R.id.tts_param_item -> {
                    // 设置
                    when (AppConf.ttsMode) {
                        // Sys mode hands control to the platform TTS settings screen; the catch
                        // covers devices where no activity handles that action.
                        TtsMode.Sys -> {
                            // 系统设置
                            try {
                                startActivity(Intent().apply {
                                    action = "com.android.settings.TTS_SETTINGS"
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                })
                            } catch (e: Exception) {
                                toast(R.string.tts_go_setting_failed)
                            }
                        }
                        TtsMode.Api -> {
                            // 在线设置: 切换在线源
                            val list = TtsRepo.listTts()
                            // A null or empty list ends the click with a toast instead of opening
                            // an empty sheet.
                            if (list.isNullOrEmpty()) {
                                toast("没有在线语音可供选择")
                                return
                            }
                            // The preselected voice is the first entry flagged checked; it sits in
                            // an ObjectRef so that the submit listener shares the same holder as
                            // the sheet.
                            val selected = Ref.ObjectRef<Tts?>().apply { element = list.find { it.checked } }
                            SelectSheet
                                    .newInstance()
                                    .useReadStyle(true)
                                    .setTitle("选择在线朗读语音")
                                    .addItems(list.map { it.name ?: "" })
                                    .setSelectedValue(selected.element?.name)
                                    .setOnSubmitListener(AloudTtsSelectSubmitListener(selected, list, this@ReaderConfAloudFrag))
                                    .setCanceledOnTouchOutside(true)
                                    .show(childFragmentManager)
                        }
                        // Baidu settings need storage permission first (request code 9712); the
                        // settings action runs only when the permission is granted.
                        TtsMode.BdSdk -> {
                            // 百度设置
                            requirePermissions(9712, PermKeys.PERMS_STORAGE, R.string.baidu_tts_setting_permission, true, {
                                AloudBaiduSettingAction(this@ReaderConfAloudFrag).invoke()
                            }, {
                                toast(R.string.baidu_tts_setting_permission_failed)
                            })
                        }
                    }
                }
                R.id.param_lang_item,
                R.id.param_voice_item -> {
                    // 设置语言. 处理逻辑: 加载范围数据, 点击弹窗选择
                    if (AppConf.ttsMode == TtsMode.Api) {
                        // 在线语音
                        val param = when (view?.id) {
                            R.id.param_lang_item -> langParam
                            else -> voiceParam
                        }
                        // Null or empty range entries are dropped, so the later cast to
                        // List<String> holds and the sheet has no blank rows. A non-empty list
                        // also means param was non-null, so the `?: return` below never fires.
                        val list = param?.rangesFix?.filterNot { it.isNullOrEmpty() }
                        if (list.isNullOrEmpty()) {
                            toast("暂无配置项")
                            return
                        }
                        SelectSheet
                                .newInstance()
                                .useReadStyle(true)
                                .setTitle("选择配置项")
                                .addItems(list as List<String>)
                                .setSelectedValue(param?.value)
                                .setOnSubmitListener(AloudParamSubmitListener(param ?: return, this@ReaderConfAloudFrag))
                                .setCanceledOnTouchOutside(true)
                                .show(childFragmentManager)
                    } else {
                        toast("朗读模式异常")
                    }
                }
            }
        }

        // Updates the "progress/max" label for any change. Only a user drag in Api mode writes the
        // parameter, and it writes on every step rather than at drag end.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            seekBar ?: return
            val param = when (seekBar.id) {
                R.id.param_rate_seek -> {
                    layout.paramRate.text = "$progress/${seekBar.max}"
                    rateParam
                }
                R.id.param_pitch_seek -> {
                    layout.paramPitch.text = "$progress/${seekBar.max}"
                    pitchParam
                }
                R.id.param_volume_seek -> {
                    layout.paramVolume.text = "$progress/${seekBar.max}"
                    volumeParam
                }
                else -> return
            } ?: return
            // Changes made in code, such as setParamRate setting progress, have fromUser false and
            // so are not written back to the repository.
            if (fromUser) {
                if (AppConf.ttsMode == TtsMode.Api) {
                    val range = param.rangesFix ?: return
                    val offset = range.first()!!.toInt()
                    // Reverses setParamRate's mapping. Since max = first - last, this gives
                    // progress + last. Example: range ["15", …, "5"] gives max 10; progress 7
                    // gives 7 + 15 - 10 = 12.
                    param.valueFix = (progress + offset - seekBar.max).toString()
                    TtsRepo.updateParam(param)
                }
            }
        }

        // Remembers the starting progress so an unchanged drag is ignored in onStopTrackingTouch.
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            seekBar ?: return
            seekProgress = seekBar.progress
        }

        // Applies BdSdk rate and pitch only once the drag ends, because each change restarts
        // playback. The volume bar and the other modes are not handled here.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar ?: return
            val progress = seekBar.progress
            if (seekProgress == progress) {
                return
            }
            when (seekBar.id) {
                R.id.param_rate_seek -> {
                    if (AppConf.ttsMode == TtsMode.BdSdk) {
                        // The bar runs 0..90. The engine gets progress/90 in 0..1, and AppConf
                        // stores progress/10 in 0..9. Example: progress 45 gives engine rate 0.5,
                        // stored 4.5, and setParamRate reads it back as 45.
                        val rate = progress / 90f
                        TtsMgr.getTtsProvider()?.getTts()?.ttsSetSpeechRate(rate)
                        AppConf.ttsBdRate = progress / 10f
                        resumeTtsTask()
                    }
                }
                R.id.param_pitch_seek -> {
                    if (AppConf.ttsMode == TtsMode.BdSdk) {
                        val pitch = progress / 90f
                        TtsMgr.getTtsProvider()?.getTts()?.ttsSetPitch(pitch)
                        AppConf.ttsBdPitch = progress / 10f
                        resumeTtsTask()
                    }
                }
            }
        }
    }

    /**
     * Pauses and then resumes the service, only when it is bound and in the Playing state; in
     * every other case nothing happens.
     */
    private fun resumeTtsTask() {
        if (!MApp.getInstance().isTtsServiceBind()) {
            return
        }
        when (TtsService.instance?.ttsStatus) {
            TtsStatus.Playing -> {
                TtsService.instance?.pause()
                TtsService.instance?.resume()
            }
            else -> {}
        }
    }

    /**
     * Fills every row from AppConf. It runs once from bindView, after the binding and viewEvent
     * are attached.
     */
    private fun initItemValues() {
        menuThemeUpdate()
        setNoisyPlay()
        setVolumeFade()
        setNotifyStyle()
        setTtsMode()
    }

    /**
     * Pushes the menu colours into the binding variables and tints the widgets the layout cannot
     * colour itself: checkboxes and bar progress use the highlight colour, and the seek thumbs use
     * the text colour.
     */
    private fun menuThemeUpdate() {
        val textColor = AppConf.menuTextColor
        val highColor = AppConf.menuHighColor
        val pageColor = AppConf.menuPageColor
        layout.setMenuTextColor(textColor)
        layout.setMenuHighColor(highColor)
        layout.setMenuPageColor(pageColor)

        val textColors = ColorStateList.valueOf(textColor)
        val highColors = ColorStateList.valueOf(highColor)

        CompoundButtonCompat.setButtonTintList(layout.noisyPlay, highColors)
        CompoundButtonCompat.setButtonTintList(layout.volumeFade, highColors)
        CompoundButtonCompat.setButtonTintList(layout.notifyStyle, highColors)

        layout.paramRateSeek.thumbTintList = textColors
        layout.paramRateSeek.progressTintList = highColors

        layout.paramPitchSeek.thumbTintList = textColors
        layout.paramPitchSeek.progressTintList = highColors

        layout.paramVolumeSeek.thumbTintList = textColors
        layout.paramVolumeSeek.progressTintList = highColors

        // One tinted "next" arrow is shared by the four selector rows.
        val icon = getDrawableTint(R.drawable.ic_next, highColor)
        layout.ttsMode.setCompoundDrawables(null, null, icon, null)
        layout.ttsParam.setCompoundDrawables(null, null, icon, null)
        layout.paramLang.setCompoundDrawables(null, null, icon, null)
        layout.paramVoice.setCompoundDrawables(null, null, icon, null)
    }

    private fun setNoisyPlay() {
        layout.noisyPlay.isChecked = AppConf.ttsNoisyPlay
    }

    private fun setVolumeFade() {
        layout.volumeFade.isChecked = AppConf.ttsVolumeFade
    }

    private fun setNotifyStyle() {
        layout.notifyStyle.isChecked = AppConf.ttsNotifyStyle
    }

    /**
     * Shows the mode label at index TtsMode.value of the tts_mode array. An index outside the
     * array gives null text instead of an exception. It then rebuilds the parameter rows for that
     * mode.
     */
    internal fun setTtsMode() {
        val mode = AppConf.ttsMode
        val modes = resources.getStringArray(R.array.tts_mode)
        layout.ttsMode.text = modes.toList().getOrNull(mode.value)
        layout.ttsParamLabel.text = modes.toList().getOrNull(mode.value)
        setTtsParam()
    }

    /**
     * Hides all five parameter rows first, so each mode shows only the rows it sets visible.
     */
    internal fun setTtsParam() {
        val mode = AppConf.ttsMode
        layout.paramLangItem.visibility = View.GONE
        layout.paramRateItem.visibility = View.GONE
        layout.paramPitchItem.visibility = View.GONE
        layout.paramVolumeItem.visibility = View.GONE
        layout.paramVoiceItem.visibility = View.GONE
        when (mode) {
            TtsMode.Sys -> {
                layout.ttsParam.text = "设置"
            }
            // In Api mode the rows come from the current online voice. When TtsRepo has none, all
            // rows stay hidden and the parameter label keeps its old text.
            TtsMode.Api -> {
                // 在线语音的名称
                val tts = TtsRepo.getTts(true) ?: return
                layout.ttsParam.text = tts.name
                // Entries are matched by their display name: 发音 voice, 语言 language, 语速 rate, 音调
                // pitch, 音量 volume. An entry with any other name gets no row.
                tts.getParamMapFix().entries.forEach {
                    when {
                        it.value.name == "发音" -> {
                            voiceParam = it.value
                            setParamVoice()
                            layout.paramVoiceItem.visibility = View.VISIBLE
                        }
                        it.value.name == "语言" -> {
                            langParam = it.value
                            setParamLang()
                            layout.paramLangItem.visibility = View.VISIBLE
                        }
                        it.value.name == "语速" -> {
                            rateParam = it.value
                            setParamRate()
                            layout.paramRateItem.visibility = View.VISIBLE
                        }
                        it.value.name == "音调" -> {
                            pitchParam = it.value
                            setParamPitch()
                            layout.paramPitchItem.visibility = View.VISIBLE
                        }
                        it.value.name == "音量" -> {
                            volumeParam = it.value
                            setParamVolume()
                            layout.paramVolumeItem.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // BdSdk exposes only rate and pitch, both backed by AppConf values instead of TtsParam
            // objects.
            TtsMode.BdSdk -> {
                layout.ttsParam.text = "设置"
                layout.paramRateItem.visibility = View.VISIBLE
                layout.paramPitchItem.visibility = View.VISIBLE
                setParamRate()
                setParamPitch()
            }
        }
    }

    /**
     * Turns the mode's rate into bar max and progress. -1 marks Sys, which leaves the bar
     * untouched.
     */
    private fun setParamRate() {
        val rate: Int
        val max: Int
        when {
            AppConf.ttsMode == TtsMode.Api -> {
                val param = rateParam ?: return
                val range = param.rangesFix ?: return
                // Api maps the range onto 0..(first - last), with progress = value - last.
                // Example: range ["15", …, "5"] with value "8" gives max 10 and progress 3.
                val offset = range.first()!!.toInt()
                max = offset - range.last()!!.toInt()
                rate = param.value!!.toInt() - range.last()!!.toInt()
            }
            // The stored rate runs 0..9 and is scaled by 10 to fit the fixed 0..90 bar set in
            // onStopTrackingTouch.
            AppConf.ttsMode == TtsMode.BdSdk -> {
                max = 90
                rate = (AppConf.ttsBdRate * 10).toInt()
            }
            else -> {
                // Sys
                rate = -1;max = -1
            }
        }
        if (max != -1) {
            layout.paramRateSeek.max = max
            layout.paramRateSeek.progress = rate
            layout.paramRate.text = "$rate/$max"
        }
    }

    /**
     * Same mapping as setParamRate, applied to pitch and ttsBdPitch.
     */
    private fun setParamPitch() {
        val pitch: Int
        val max: Int
        when {
            AppConf.ttsMode == TtsMode.Api -> {
                val param = pitchParam ?: return
                val range = param.rangesFix ?: return
                val offset = range.first()!!.toInt()
                max = offset - range.last()!!.toInt()
                pitch = param.value!!.toInt() - range.last()!!.toInt()
            }
            AppConf.ttsMode == TtsMode.BdSdk -> {
                max = 90
                pitch = (AppConf.ttsBdPitch * 10f).toInt()
            }
            else -> {
                // Sys
                pitch = -1;max = -1
            }
        }
        if (max != -1) {
            layout.paramPitchSeek.max = max
            layout.paramPitchSeek.progress = pitch
            layout.paramPitch.text = "$pitch/$max"
        }
    }

    /**
     * Volume has a row only in Api mode, using the same range offset as rate and pitch; in any
     * other mode the bar is left as it was.
     */
    private fun setParamVolume() {
        when {
            AppConf.ttsMode == TtsMode.Api -> {
                val param = volumeParam ?: return
                val range = param.rangesFix ?: return
                val offset = range.first()!!.toInt()
                val max = offset - range.last()!!.toInt()
                val volume = param.value!!.toInt() - range.last()!!.toInt()
                layout.paramVolumeSeek.max = max
                layout.paramVolumeSeek.progress = volume
                layout.paramVolume.text = "$volume/$max"
            }
        }
    }

    /**
     * Shows the raw language value; a null param clears the text.
     */
    internal fun setParamLang() {
        layout.paramLang.text = langParam?.value
    }

    internal fun setParamVoice() {
        layout.paramVoice.text = voiceParam?.value
    }

    /**
     * Checks, after storage permission is granted, that the Baidu SDK resource files are present,
     * and calls successAction only when the check reports true. A failed check and an error each
     * end with a toast.
     */
    internal fun toggleBdSdk(successAction: () -> Unit) {
        requirePermissions(9712, PermKeys.PERMS_STORAGE, R.string.baidu_tts_setting_permission, true, {
            toast("百度SDK切换中...")
            showLoading(false)
            // Wraps the listener-based file check in a Single; the emitter completes only when
            // onFileExistAll is called.
            Single.create<Boolean> { emitter ->
                DlgBaiDuSetting.getInstance().checkFile(requireContext(), object : DlgBaiDuSetting.BdFileCheckListener {
                    override fun onFileExistAll(checkRes: Boolean) {
                        super.onFileExistAll(checkRes)
                        emitter.onSuccess(checkRes)
                    }
                }, true)
            }.compose(RxUtil.singleIO())
                    .subscribe(object : SingleObserver<Boolean> {
                        // Registered so that onDestroyView can drop the callback if the view goes
                        // away before the check finishes.
                        override fun onSubscribe(d: Disposable) {
                            disposables.add(d)
                        }

                        // A false result means the resource check failed; successAction is skipped
                        // and the toast says so.
                        override fun onSuccess(t: Boolean) {
                            showLoading(false)
                            if (t) {
                                successAction()
                            } else {
                                toast("百度SDK切换中系统资源检测失败")
                            }
                        }

                        // The error is logged and its message shown in the toast.
                        override fun onError(e: Throwable) {
                            Log.w("ReaderConfAloudFrag", e)
                            showLoading(false)
                            toast("百度SDK切换失败[${e.localizedMessage}]")
                        }
                    })
        }, {
            toast(R.string.baidu_tts_setting_permission_failed)
        })
    }

    /**
     * Recolours the panel whenever the reader style changes; the subscription is keyed to this
     * fragment and removed in onDestroyView.
     */
    override fun bindEvent() {
        super.bindEvent()
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderReadStyle::class.java) {
            // 刷新主题颜色
            menuThemeUpdate()
        }
    }

    /**
     * The lifecycle owner and viewEvent are set before initItemValues, so bound listeners and
     * values are in place when the rows are first filled.
     */
    override fun bindView() {
        super.bindView()
        layout.setLifecycleOwner(this)
        layout.viewEvent = viewEvent
        initItemValues()
    }

    override fun initInjector(): IPresenter? = null

    /**
     * Unsubscribes from the bus and clears pending Rx work before the view is torn down, so no
     * callback touches a destroyed binding.
     */
    override fun onDestroyView() {
        RxBus2.unsubscribe(this)
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all its state is read from AppConf and TtsRepo
         * when the view is bound.
         */
        fun newInstance(): ReaderConfAloudFrag {
            return ReaderConfAloudFrag()
        }

    }
}
