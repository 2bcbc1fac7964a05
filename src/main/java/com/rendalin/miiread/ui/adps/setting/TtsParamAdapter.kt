/*
 * Shows a list of TTS engines, one row each, with a checkbox to pick the active engine and an
 * expandable nested list of that engine's tunable parameters. The outer adapter tracks which row
 * is expanded and which is checked (by position and by tid). A read-write lock guards these fields
 * and the data list, and setDatas seeds them from the first entry flagged checked. A checkbox tap
 * clears the old Tts flag, sets the new one, saves both through TtsRepo, expands the new row and
 * reports its tid to the listener. Each bind builds a fresh child adapter that shows a parameter
 * as radio buttons when its rangeStr contains a comma, else as a seek bar, and writes the user's
 * choice into that TtsParam's value.
 */
package com.rendalin.miiread.ui.adps.setting

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.widget.recycler.expandable.ele.RecyclerViewData
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.tts.Tts
import com.briletec.bookread.data.model.tts.TtsParam
import com.briletec.bookread.data.repo.TtsRepo
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.ScreenUtil
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Outer adapter: each row is a RecyclerViewData whose groupData is the engine and whose childList
 * holds its parameters.
 */
class TtsParamAdapter : RecyclerView.Adapter<TtsParamAdapter.VHolder>() {
    /**
     * Holds the list passed to setDatas as given, so the adapter and the caller share the same Tts
     * and TtsParam objects.
     */
    private var datas: List<RecyclerViewData<Tts, TtsParam>> = mutableListOf()
    /**
     * Index of the row whose parameter list is visible; -1 means none. It starts at 0, so the
     * first row is open until setDatas finds a checked entry.
     */
    private var curExpandPos = 0
    /**
     * Position of the checked row, kept so the next checkbox tap knows which Tts to uncheck and
     * rebind.
     */
    private var curCheckPos = 0
    /**
     * Tid of the checked engine; -1 until setDatas finds one. Binding compares each row's tid to
     * this, not to groupData.checked.
     */
    private var curCheckId = -1L
    /**
     * Reentrant, so the checkbox handler can call expandAtIndex and getItem while it already holds
     * the write lock. A write-lock holder may also take the read lock.
     */
    private val readWriteLock: ReadWriteLock = ReentrantReadWriteLock()
    private var ttsChangedListener: CurApiTTSChangedListener? = null

    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.cb_tts)
        val iv_edit_params: AppCompatImageView = itemView.findViewById(R.id.iv_edit_params)
        val recycler_view: RecyclerView = itemView.findViewById(R.id.recycler_view)
    }

    interface CurApiTTSChangedListener {
        fun onChanged(tid: Long?)
    }

    fun setTtsChangedListener(ttsChangedListener: CurApiTTSChangedListener?) {
        this.ttsChangedListener = ttsChangedListener
    }

    /**
     * Accepts -1 to collapse all rows and ignores any other out-of-range index; the early return
     * still unlocks in finally. Example: with row 2 open, expandAtIndex(5) rebinds rows 2 and 5,
     * so the arrow and child list move from one to the other.
     */
    fun expandAtIndex(i: Int) {
        try {
            readWriteLock.writeLock().lock()
            if (i < -1 || i >= itemCount) {
                return
            }
            val tmp = curExpandPos
            curExpandPos = i

            notifyItemChanged(tmp)
            if (curExpandPos != -1) {
                notifyItemChanged(curExpandPos)
            }
        } finally {
            readWriteLock.writeLock().unlock()
        }
    }

    fun getCurExpandPos(): Int {
        try {
            readWriteLock.readLock().lock()
            return curExpandPos
        } finally {
            readWriteLock.readLock().unlock()
        }
    }

    fun getDatas(): List<RecyclerViewData<Tts, TtsParam>> {
        try {
            readWriteLock.readLock().lock()
            return datas
        } finally {
            readWriteLock.readLock().unlock()
        }
    }

    fun getItem(i: Int): RecyclerViewData<Tts, TtsParam> {
        try {
            readWriteLock.readLock().lock()
            return datas[i]
        } finally {
            readWriteLock.readLock().unlock()
        }
    }

    override fun getItemCount(): Int {
        try {
            readWriteLock.readLock().lock()
            return datas.size
        } finally {
            readWriteLock.readLock().unlock()
        }
    }

    /**
     * The return inside forEachIndexed leaves setDatas itself, so only the first checked entry
     * counts, and finally still releases the lock. If no entry is checked, the old expand and
     * check fields stay as they were.
     */
    fun setDatas(datas: List<RecyclerViewData<Tts, TtsParam>>) {
        try {
            readWriteLock.writeLock().lock()
            this.datas = datas
            notifyDataSetChanged()

            datas.forEachIndexed { i, p ->
                if (p.groupData.checked) {
                    curCheckId = p.groupData.tid
                    curExpandPos = i
                    curCheckPos = curExpandPos
                    return
                }
            }
        } finally {
            readWriteLock.writeLock().unlock()
        }
    }

    override fun onBindViewHolder(holder: VHolder, i: Int) {
        val item = getItem(i) ?: return

        holder.checkBox.text = item.groupData.name
        // Checked state comes from curCheckId, so only the row matching that tid shows as checked,
        // whatever the other groupData flags say.
        holder.checkBox.isChecked = item.groupData.tid == curCheckId
        CompoundButtonCompat.setButtonTintList(
            holder.checkBox,
            UIDrawableUtil.getCheckBoxBg(holder.itemView.context)
        )

        // A 90-degree arrow marks the expanded row.
        if (i == getCurExpandPos()) {
            holder.iv_edit_params.rotation = 90f
        } else {
            holder.iv_edit_params.rotation = 0f
        }
        // The listener captures the bind-time position. Tapping the arrow of the row that is
        // already open does nothing, so the arrow never collapses a row.
        holder.iv_edit_params.setOnClickListener {
            if (i != getCurExpandPos()) {
                expandAtIndex(i)
            }
        }
        // Example: row 1 checked, user taps row 3. Row 3 expands, row 1's Tts is set unchecked and
        // saved, row 3's Tts is set checked and saved, rows 1 and 3 rebind, and the listener gets
        // row 3's tid.
        holder.checkBox.setOnClickListener {
            try {
                readWriteLock.writeLock().lock()

                // Expands only when a different engine is chosen. Re-tapping the current engine
                // still runs the flag updates below.
                if (curCheckId != item.groupData.tid) {
                    curCheckId = item.groupData.tid
                    expandAtIndex(i)
                }

                // update the old
                val oldPos = curCheckPos
                curCheckPos = i
                // When oldPos equals i, the same Tts is set false and then true, so it ends up
                // checked and is saved twice.
                if (oldPos in datas.indices) {
                    val oldTts = getItem(oldPos).groupData
                    oldTts.checked = false
                    TtsRepo.updateTts(oldTts)
                    notifyItemChanged(oldPos)
                }

                // update the new
                val newTts = getItem(curCheckPos).groupData
                newTts.checked = true
                TtsRepo.updateTts(newTts)
                notifyItemChanged(i)

                // Called while the write lock is still held.
                ttsChangedListener?.onChanged(curCheckId)
            } finally {
                readWriteLock.writeLock().unlock()
            }
        }

        if (i == getCurExpandPos()) {
            holder.recycler_view.visibility = View.VISIBLE
        } else {
            holder.recycler_view.visibility = View.GONE
        }
        // A new layout manager and child adapter are made on every bind. The child adapter gets
        // item.childList itself, so its edits change that row's TtsParam objects.
        val linearLayoutManager = LinearLayoutManagerFixed(holder.recycler_view.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        holder.recycler_view.layoutManager = linearLayoutManager
        val apiTTSParamCldAdapter = ApiTTSParamCldAdapter()
        holder.recycler_view.adapter = apiTTSParamCldAdapter
        apiTTSParamCldAdapter.setParams(item.childList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_apitts_param_grp, parent, false)
        return VHolder(view)
    }

    // sub //
    class ApiTTSParamCldAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Holds the list passed to setParams, not a copy.
         */
        private var nParams = mutableListOf<TtsParam>()
        private val nLock: ReadWriteLock = ReentrantReadWriteLock()

        class VCldHolderSeek(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: AppCompatTextView = itemView.findViewById(R.id.title)
            val `val`: AppCompatTextView = itemView.findViewById(R.id.`val`)
            val seekBar: AppCompatSeekBar = itemView.findViewById(R.id.seekbar)
        }

        class VCldHolderCheck(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: AppCompatTextView = itemView.findViewById(R.id.title)
            val radioGrp: RadioGroup = itemView.findViewById(R.id.radio_group)
        }

        fun getItem(i: Int): TtsParam {
            try {
                nLock.readLock().lock()
                return nParams[i]
            } finally {
                nLock.readLock().unlock()
            }
        }

        override fun getItemCount(): Int {
            try {
                nLock.readLock().lock()
                return nParams.size
            } finally {
                nLock.readLock().unlock()
            }
        }

        /**
         * Type 0 (radio options) when rangeStr contains a comma; a null rangeStr or one without a
         * comma gives type 1 (seek bar). Example: "a,b" gives 0.
         */
        override fun getItemViewType(position: Int): Int {
            try {
                nLock.readLock().lock()
                return if (nParams[position].rangeStr?.contains(",") == true) {
                    0
                } else {
                    1
                }
            } finally {
                nLock.readLock().unlock()
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)

            val rangeValues = item.rangesFix

            if (holder is VCldHolderCheck) {
                holder.title.text = item.name
                var checkedBtnIndex = 0
                // The listener is removed before clearCheck and removeAllViews. Otherwise the
                // reset would fire it with no match and write null into the recycled or current
                // item's value.
                holder.radioGrp.setOnCheckedChangeListener(null)
                holder.radioGrp.clearCheck()
                holder.radioGrp.removeAllViews()
                rangeValues.forEachIndexed { index, s ->
                    val rb = AppCompatRadioButton(holder.itemView.context).apply {
                        CompoundButtonCompat.setButtonTintList(
                            this,
                            UIDrawableUtil.getCheckBoxBg(
                                holder.itemView.context
                            )
                        )
                        setTextColor(
                            SkinMgr.getColor(
                                holder.itemView.context,
                                SkinMgr.ResourcesName.text_secondary
                            )
                        )
                        // The id is the option text's hash, so the change listener can map the
                        // checked id back to the text with find.
                        id = s.hashCode()
                        text = s
                        isChecked = (s == item.value)
                    }
                    // If no option equals the stored value, index 0 stays and the first button is
                    // the one scrolled into view.
                    if (rb.isChecked) {
                        checkedBtnIndex = index
                    }
                    val lp = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        // The margin goes only between buttons, not before the first one.
                        if (index != 0) {
                            marginStart = ScreenUtil.dp2px(12)
                        }
                    }
                    holder.radioGrp.addView(rb, lp)
                }
                val checkedBtn = holder.radioGrp.getChildAt(checkedBtnIndex)
                checkedBtn.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removing itself on the first callback makes the scroll happen once
                            // per bind, not on every later layout.
                            checkedBtn.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // bring the checked option into view once laid out
                            checkedBtn.requestRectangleOnScreen(
                                Rect(0, 0, checkedBtn.width, checkedBtn.height)
                            )
                        }
                    }
                )
                // Attached only after the buttons are built and their initial isChecked set, so
                // building the group does not write back into the item.
                holder.radioGrp.setOnCheckedChangeListener { _, checkId ->
                    item.value = (rangeValues.find {
                        it.hashCode() == checkId
                    })
                }
            } else {
                // View type 1 always gets the seek-bar holder from onCreateViewHolder.
                holder as VCldHolderSeek
                holder.title.text = item.name
                holder.`val`.text = item.value
                // The old listener is cleared first, so setting max and progress for this item
                // cannot write into a previously bound item.
                holder.seekBar.setOnSeekBarChangeListener(null)
                // On O and above the bar spans the first to last range value and progress is the
                // value itself: range "0" to "100" with value "40" gives progress 40. Below O the
                // bar starts at 0, so progress is the offset: first value 10 and value "14" give
                // 4.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    holder.seekBar.min = rangeValues[0]!!.toInt()
                    holder.seekBar.max =
                        rangeValues[rangeValues.size - 1]!!.toInt()
                    holder.seekBar.progress = item.value!!.toInt()
                } else {
                    holder.seekBar.max = rangeValues.size - 1
                    holder.seekBar.progress =
                        item.value!!.toInt() - rangeValues[0]!!.toInt()
                }
                DrawableCompat.setTintList(
                    holder.seekBar.progressDrawable,
                    ColorStateList.valueOf(UIDrawableUtil.getControlActiveColor(holder.itemView.context))
                )
                DrawableCompat.setTintList(
                    holder.seekBar.thumb,
                    ColorStateList.valueOf(UIDrawableUtil.getControlActiveColor(holder.itemView.context))
                )
                holder.seekBar.setOnSeekBarChangeListener(
                    object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            // below O the bar starts at 0, so shift by the range's first value
                            val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                progress
                            } else {
                                progress + rangeValues[0]!!.toInt()
                            }
                            holder.`val`.text = value.toString()
                            // Stored as a decimal string, the same form the bind reads back with
                            // toInt. fromUser is not checked, so programmatic changes are written
                            // too.
                            item.value = value.toString()
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                    }
                )
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_apitts_param_cld_check, parent, false)
                VCldHolderCheck(view)
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_apitts_param_cld_seek, parent, false)
                VCldHolderSeek(view)
            }
        }

        /**
         * Replaces the list under the write lock and redraws every row.
         */
        fun setParams(nParams: MutableList<TtsParam>) {
            try {
                nLock.writeLock().lock()
                this.nParams = nParams
                notifyDataSetChanged()
            } finally {
                nLock.writeLock().unlock()
            }
        }
    }
}
