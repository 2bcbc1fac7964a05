/*
 * A bottom sheet that lets the user pick an auto-stop timer for reading aloud from a string-array
 * resource and shows the running countdown. Picking a row sets the timer on TtsService, posts an
 * UpdateAloudTimer event on RxBus2 and notifies the submit listener. While its view exists, the
 * sheet listens for that same event to show or hide the countdown cover. The setters must be
 * called before the view is created, because the read-style colors are applied only in
 * onCreateView. The companion object keeps one shared instance.
 */
package com.rendalin.miiread.ui.dlgs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AloudTimerSheetBinding
import com.rendalin.miiread.service.TtsService
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.AloudTimer
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.SheetEx
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.ui.OnSubmitListener

class AloudTimerSheet : SheetEx() {

    @BindLayout(R.layout.aloud_timer_sheet)
    private lateinit var layout: AloudTimerSheetBinding

    private var onSubmitListener: OnSubmitListener? = null
    private var adapter: MyAdapter? = null
    private var useReadStyle = false
    private val data: MutableList<String> = mutableListOf()
    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.timer_stop -> {
                    // Passes -1 with no timer item. The cover is hidden here directly instead of
                    // waiting for a bus event.
                    TtsService.getInstance()?.setTimer(-1, true, null)
                    layout.titleCover.visibility = View.GONE
                }
                R.id.cancel -> this@AloudTimerSheet.dismiss()
            }
        }
    }

    fun setOnSubmitListener(listener: OnSubmitListener?): AloudTimerSheet {
        onSubmitListener = listener
        return this
    }

    fun useReadStyle(use: Boolean): AloudTimerSheet {
        useReadStyle = use
        return this
    }

    private fun aloudTimerUpdate(countDown: Int) {
        // A countDown of zero or less hides the cover. Otherwise the seconds are shown as minutes
        // and seconds, so 125 gives "02:05". Minutes are not capped, so 6000 gives "100:00".
        layout.titleCover.visibility = if (countDown > 0) View.VISIBLE else View.GONE
        if (countDown > 0) {
            val min = countDown / 60
            val sec = countDown % 60
            layout.countDown.text = String.format("%02d:%02d", min, sec)
        }
    }

    private fun menuThemeUpdate() {
        // Without read style, the layout keeps its own colors and the bottom-sheet background set
        // in onCreateView.
        if (!useReadStyle) return
        val conf = AppConf
        val textColor = conf.menuTextColor
        val bgColor = conf.menuPageColor
        val borderColor = conf.menuHintColor
        val accentColor = conf.menuHighColor
        layout.container.setBackgroundColor(bgColor)
        layout.titleCover.setBackgroundColor(bgColor)
        layout.title.setTextColor(textColor)
        layout.countDown.setTextColor(accentColor)
        layout.countDesc.setTextColor(textColor)
        layout.timerStop.setTextColor(accentColor)
        layout.cancel.setTextColor(textColor)
        layout.divider.setBackgroundColor(borderColor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        layout.viewEvent = viewEvent
        layout.lifecycleOwner = this
        layout.container.background = UIDrawableUtil.getBottomSheetBg(context)
        layout.title.text = "朗读定时关闭"
        // The list is cleared first so that recreating the view does not duplicate the rows.
        data.clear()
        data.addAll(resources.getStringArray(R.array.aloud_timer))
        adapter = MyAdapter(R.layout.select_sheet_item, data)
        layout.recyclerView.adapter = adapter
        layout.recyclerView.layoutManager = LinearLayoutManager(context)
        // The subscription is keyed on this sheet and is removed in onDestroyView. Events posted
        // by the adapter's click handler also reach it.
        RxBus2.subscribe(this, RxBus2Tags.UpdateAloudTimer::class.java) {
            aloudTimerUpdate(it.countDown)
        }
        menuThemeUpdate()
        return view
    }

    override fun onDestroyView() {
        RxBus2.unsubscribe(this)
        super.onDestroyView()
    }

    inner class MyAdapter(layoutResId: Int, data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

        init {
            super.setOnItemClickListener { adapter, view, position ->
                with(AloudTimer.indexOf(position)) {
                    // The entry is looked up by row position, and !! throws if none matches. Its
                    // value times 60 gives seconds, so 30 becomes 1800.
                    val actSec = this!!.value * 60
                    TtsService.getInstance()?.setTimer(actSec, true, this)
                    RxBus2.post(RxBus2Tags.UpdateAloudTimer(actSec, this.index))
                    // The listener is called twice, first with the timer index and then with the
                    // row's label text.
                    onSubmitListener?.onSubmit(this.index)
                    onSubmitListener?.onSubmit(data[position])
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            with(holder.getView<AppCompatRadioButton>(R.id.name)) {
                text = item
                // 按下和非按下时的字体样式
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    // The style is applied before the colors below so that the explicit
                    // setTextColor is not overridden. This only runs on versions above M.
                    setTextAppearance(R.style.Select_Normal)
                }
                val defColor = SkinMgr.getColor(requireContext(), "text_secondary")
                setTextColor(if (useReadStyle) AppConf.menuTextColor else defColor)
                if (useReadStyle) {
                    holder.getView<View>(R.id.divider).setBackgroundColor(AppConf.menuHintColor)
                }
            }
            // The divider is hidden only on the last row, by comparing the holder's position with
            // the list's last index.
            holder.setGone(R.id.divider, holder.layoutPosition == data.lastIndex)
        }
    }

    companion object {

        private var INSTANCE: AloudTimerSheet? = null
        /**
         * This dismisses whichever sheet is currently stored, if any.
         */
        fun dismiss() {
            INSTANCE?.dismiss()
        }

        @Synchronized
        fun getInstance(): AloudTimerSheet {
            if (INSTANCE == null) {
                INSTANCE = newInstance()
            }
            return INSTANCE!!
        }

        @Synchronized
        fun newInstance(): AloudTimerSheet {
            INSTANCE = AloudTimerSheet()
            return INSTANCE!!
        }
    }
}
