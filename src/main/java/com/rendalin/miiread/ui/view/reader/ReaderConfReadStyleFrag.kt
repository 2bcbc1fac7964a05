/*
 * Shows the reader's read styles in a two-column grid, with a leading "new style" tile followed by
 * the stored styles sorted by mode value, and lets the user pick, create or edit one. bindView
 * loads the styles from AppRepo, using listReadStyle when the night theme is on and
 * listReadStyleNotNight otherwise, fills the shared data list and scrolls to the current style.
 * setAdapter either refreshes the existing ReadStyleAdapter or creates it once with its click
 * listeners. Picking a style writes AppConf and posts UpdateReaderReadStyle, and bindEvent listens
 * for that event to patch, remove or append a style in data before refreshing.
 */
package com.rendalin.miiread.ui.view.reader

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.ReaderConfReadStyleFragBinding
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.adps.ReadStyleAdapter
import com.rendalin.miiread.ui.model.ItemStyle
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.view.book.BookReaderStyleAct
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.repo.AppRepo
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.manager.GridLayoutManagerFixed

class ReaderConfReadStyleFrag : BaseFrag<IPresenter>() {

    companion object {
        fun newInstance() = ReaderConfReadStyleFrag()
    }

    @BindLayout(R.layout.reader_conf_read_style_frag)
    private lateinit var layout: ReaderConfReadStyleFragBinding

    /**
     * Position 0 is always ItemStyle.New and every later position is an ItemStyle.Item; the click
     * listeners and the event handler index into this same instance, and the handler's cast from
     * index 1 on depends on this layout.
     */
    private val data: MutableList<ItemStyle> = ArrayList()

    private val viewEvent = object : ViewEvent {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.cover -> {
                    RxBus2.post(RxBus2Tags.UpdateReaderMenuPageOut())
                }
            }
        }
    }

    override fun initInjector(): IPresenter? = null

    /**
     * A null style or null mode counts as 0, so mode values 2, null and 1 sort as null, 1, 2.
     */
    private fun compareStyles(readStyle1: ReadStyle?, readStyle2: ReadStyle?): Int {
        val int1 = readStyle1?.mode?.value ?: 0
        val int2 = readStyle2?.mode?.value ?: 0
        return int1.compareTo(int2)
    }


    override fun bindView() {
        super.bindView()

        layout.lifecycleOwner = this
        layout.viewEvent = viewEvent

        val conf = AppConf
        var dataList = if (conf.isThemeNight) {
            AppRepo.listReadStyle()
        } else {
            AppRepo.listReadStyleNotNight()
        }

        val sortedRule = (dataList ?: emptyList()).sortedWith(Comparator { item1, item2 ->
            compareStyles(item1, item2)
        })

        data.clear()
        // The New tile shifts every style one position down, which is why the selected index below
        // adds 1.
        data.add(ItemStyle.New())

        var dataIndexSelected = 0
        val readStyleIdCurr = conf.readStyleIdCurr
        for (index in sortedRule.indices) {
            val item = sortedRule[index]
            if (item.rid == readStyleIdCurr) {
                // If the current style is third in the sorted list (index 2), its grid position is
                // 3. With no match the grid stays at position 0, and with duplicate rids the last
                // match wins.
                dataIndexSelected = index + 1
            }
            data.add(ItemStyle.Item(item))
        }

        setAdapter(data)

        layout.styleList.scrollToPosition(dataIndexSelected)

        menuThemeUpdate()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAdapter(data: MutableList<ItemStyle>) {
        // Listeners are attached only when the adapter is first created, so later calls just hand
        // over the list and redraw everything without stacking handlers.
        val adapter = layout.styleList.adapter?.run {
            (this as ReadStyleAdapter).setNewInstance(data)
            notifyDataSetChanged()
            this
        }

        if (adapter == null) {
            val adapterNew = ReadStyleAdapter(data, requireActivity())
            layout.styleList.adapter = adapterNew
            layout.styleList.layoutManager = GridLayoutManagerFixed(requireContext(), 2)
            adapterNew.setOnItemClickListener { _, _, index ->
                val item = data[index]
                if (item is ItemStyle.New) {
                    startActivityByAnim(
                        Intent(requireActivity(), BookReaderStyleAct::class.java),
                        R.anim.fade_in_main,
                        R.anim.fade_out_main
                    )
                } else if (item is ItemStyle.Item) {
                    // Tapping the style that is already current does nothing.
                    if (item.style.rid == AppConf.readStyleIdCurr) {
                        return@setOnItemClickListener
                    }

                    // The rid is stored before the style is loaded. The whole grid is then redrawn
                    // so every row can reflect the new selection, and the event informs the rest
                    // of the reader.
                    AppConf.readStyleIdCurr = item.style.rid

                    AppConf.loadReadStyle(item.style)

                    adapterNew.notifyDataSetChanged()
                    RxBus2.post(RxBus2Tags.UpdateReaderReadStyle())
                }
            }
            adapterNew.setOnItemChildClickListener { _, v, index ->
                if (v.id == R.id.edit) {
                    // The cast assumes the edit button exists only on style rows; the rid extra
                    // opens the editor on that style.
                    val item = data[index] as ItemStyle.Item
                    val intent = Intent(requireActivity(), BookReaderStyleAct::class.java)
                    intent.putExtra("rid", item.style.rid)
                    startActivityByAnim(
                        intent,
                        R.anim.fade_in_main,
                        R.anim.fade_out_main
                    )
                }
            }
        }
    }

    override fun bindEvent() {
        super.bindEvent()
        // The menu colour is refreshed on every event, while the list is changed only when the
        // event carries a style.
        RxBus2.subscribe<RxBus2Tags.UpdateReaderReadStyle>(
            this, RxBus2Tags.UpdateReaderReadStyle::class.java,
            method = {
                menuThemeUpdate()

                if (it.item == null) {
                    return@subscribe
                }

                var isInsertEmpty = false
                for (i in 1 until data.size) {
                    // Starting at 1 skips the New tile; a style is matched by rid.
                    val item = data[i] as ItemStyle.Item
                    if (item.style.rid != it.item!!.rid) {
                        continue
                    }

                    // isInsertEmpty means a match was found: it is removed or its style is
                    // replaced in place.
                    isInsertEmpty = true
                    if (it.removed) {
                        data.removeAt(i)
                    } else {
                        item.style = it.item!!
                    }

                    break
                }

                if (!isInsertEmpty) {
                    // An unknown rid is appended at the end, outside the mode order.
                    data.add(ItemStyle.Item(it.item!!))
                }

                setAdapter(data)

                if (it.removed) {
                    // After a removal the grid jumps to the top, after an append to the new last
                    // item, and an in-place update keeps the scroll position.
                    layout.styleList.scrollToPosition(0)
                } else if (!isInsertEmpty) {
                    layout.styleList.scrollToPosition(data.lastIndex)
                }
            })
    }

    override fun onDestroyView() {
        // Unsubscribing stops the handler, which reads and writes layout, from running after the
        // view is gone.
        RxBus2.unsubscribe(this)
        super.onDestroyView()
    }

    private fun menuThemeUpdate() {
        layout.menuPageColor = AppConf.menuPageColor
    }
}
