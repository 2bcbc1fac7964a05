/*
 * Shows the SourceRefer entries from SourceReferMgr in a RecyclerView, where the user can enable
 * them, pin them to the top or toggle them all at once, and writes each change back through
 * SourceReferMgr. onUiRefreshList is the one reload path. It runs on the first request, on
 * FinderRefresh and ReferMasterRefresh bus events, and when the sort toggle flips. setAdapter
 * builds the adapter and its click handler once, then only swaps the data on later reloads. The
 * layout and the dropdown menu share one viewEvent object, so the sortChecked and selectAll state
 * is common to both.
 */
package com.rendalin.miiread.ui.view.source

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CheckBox

import androidx.annotation.DrawableRes
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.ViewModelLazy

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.MenuSourceListReferBinding
import com.rendalin.miiread.databinding.SourceListReferFragBinding
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.adps.source.SourceListReferAdapter
import com.rendalin.miiread.ui.presenter.SourceListReferPresenter
import com.rendalin.miiread.ui.presenter.contract.SourceListReferContract
import com.rendalin.miiread.ui.view.popup.MenuPopup
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.source.SourceRefer
import com.briletec.bookread.work.SourceReferMgr
import com.briletec.bookread.work.vmodel.SourceListVModel
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.decoration.BottomSpaceDecoration
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed

class SourceListReferFrag : BaseFrag<SourceListReferPresenter>(), SourceListReferContract.View {
  private var menuPopup: MenuPopup<MenuSourceListReferBinding>? = null
  /**
   * When true, each reload puts enabled entries ahead of disabled ones; the menu's sort action
   * flips it.
   */
  private var sortChecked = true

  @BindLayout(R.layout.source_list_refer_frag)
  private lateinit var layout: SourceListReferFragBinding
  /**
   * bindView reads moreAction and tabIndex from this view model to decide when to open the menu
   * popup.
   */
  private val sourceListVModel: SourceListVModel by ViewModelLazy(SourceListVModel::class, SourceListImportFragActivityStoreLambda(this), SourceListImportFragActivityFactoryLambda(this))

  override fun initInjector(): SourceListReferPresenter {
    return SourceListReferPresenter()
  }

  override fun bindView() {
    super.bindView()
    layout.viewEvent = viewEvent
    val referTips = AppConf.referTips
    // Both tip views follow AppConf.referTips, which the tips_close handler sets to false.
    layout.tips.visibility = if (referTips) View.VISIBLE else View.GONE
    layout.tipsClose.visibility = if (referTips) View.VISIBLE else View.GONE
    sourceListVModel.moreAction.observe(viewLifecycleOwner) {
      // Only a true value while tab index 1 is selected opens the popup, so the same event on
      // other tabs is ignored here.
      if (it && sourceListVModel.tabIndex == 1) {
        showMenuPopup()
      }
    }
  }

  override fun firstRequest() {
    super.firstRequest()
    onUiRefreshList()
  }

  override fun bindEvent() {
    super.bindEvent()
    RxBus2.subscribe(this, RxBus2Tags.FinderRefresh::class.java) {
      onUiRefreshList()
    }
    RxBus2.subscribe(this, RxBus2Tags.ReferMasterRefresh::class.java) {
      onUiRefreshList()
    }
  }

  override fun onDestroyView() {
    // Drops the subscriptions that bindEvent made with this fragment as the key.
    RxBus2.unsubscribe(this)
    super.onDestroyView()
  }

  override fun onUiRefreshList() {
    // Copying into a new list means sorting never reorders the list that SourceReferMgr returned.
    val dataList: MutableList<SourceRefer> = mutableListOf()
    dataList.addAll(SourceReferMgr.list())
    // The comparator passes o2 first, so true sorts before false: [off, on, off] becomes [on, off,
    // off]. sortWith is stable, so each group keeps its stored order.
    if (sortChecked) {
      // enabled sources first
      dataList.sortWith { o1: SourceRefer, o2: SourceRefer -> o2.enable.compareTo(o1.enable) }
    }
    setAdapter(dataList)
  }

  private fun setAdapter(dataList: List<SourceRefer>) {
    val activity: Activity? = activity()
    // Skips the refresh entirely while no activity is available.
    if (activity == null) return
    var adapter = layout.recyclerView.adapter
    // Reuse path: it refreshes the master URL so the master marker follows AppConf, then replaces
    // the data with a copy.
    if (adapter != null) {
      adapter = adapter as SourceListReferAdapter
      adapter.referMaster = AppConf.referMasterUrl
      adapter.setNewInstance(dataList.toMutableList())
      adapter.notifyDataSetChanged()
    }
    // Runs only when the adapter is first built, so later refreshes never stack another 140f
    // bottom decoration or another listener.
    if (adapter == null) {
      val adp: SourceListReferAdapter = SourceListReferAdapter(dataList.toMutableList(), activity, AppConf.referMasterUrl)
      layout.recyclerView.adapter = adp
      layout.recyclerView.layoutManager = LinearLayoutManagerFixed(requireContext())
      layout.recyclerView.addItemDecoration(BottomSpaceDecoration.newInstance(140f))
      adp.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
        val refer: SourceRefer = adp.data[position]
        when (view.id) {
          R.id.source_check -> {
            // The CheckBox has already flipped by the time this runs. The FinderRefresh post also
            // reaches this fragment, which reloads and re-sorts the whole list.
            refer.enable = (view as CheckBox).isChecked
            adp.notifyItemChanged(position)
            SourceReferMgr.save(refer)
            RxBus2.post(RxBus2Tags.FinderRefresh())
          }
          R.id.source_top -> {
            // Moves the row locally instead of reloading. For example, pinning position 3 puts it
            // at 0 and shifts rows 0 to 2 down by one.
            SourceReferMgr.serialTop(refer)
            adp.data.removeAt(position)
            adp.notifyItemRemoved(position)
            adp.data.add(0, refer)
            adp.notifyItemInserted(0)
          }
          R.id.refer_master -> {
            toast(refer.name + "已被设置为聚合页主站")
          }
        }
      }
    }
  }

  private val viewEvent = object : ViewEvent {
    // True means the next select-all click will disable every entry; showMenuPopup recomputes it
    // before each display.
    var selectAll = true

    override fun onClick(view: View?) {
      when (view?.id) {
        R.id.action_sort_checked -> {
          sortChecked = !sortChecked
          menuPopup?.layout?.actionSortChecked?.setCompoundDrawables(getDrawableRes(checkedDrawableRes(sortChecked)), null, null, null)
          onUiRefreshList()
        }
        R.id.action_select_all -> {
          refreshSelectAll(true)
        }
        R.id.tips_close -> {
          AppConf.referTips = false
          layout.tips.visibility = View.GONE
          layout.tipsClose.visibility = View.GONE
        }
      }
    }

    // Sets every entry to the opposite of selectAll, then flips the flag. With selectAll true, all
    // entries become disabled, selectAll turns false and the label switches to select all. Entries
    // are saved only when update is true.
    fun refreshSelectAll(update: Boolean = false) {
      val adp: SourceListReferAdapter = layout.recyclerView.adapter as? SourceListReferAdapter ?: return
      for (r in adp.data) {
        r.enable = !selectAll
      }
      selectAll = !selectAll
      adp.notifyDataSetChanged()
      if (update) {
        SourceReferMgr.save(adp.data)
      }
      menuPopup?.layout?.actionSelectAll?.setText(if (selectAll) R.string.source_menu_select_inverse else R.string.source_menu_select_all)
      menuPopup?.layout?.actionSelectAll?.setCompoundDrawables(getDrawableRes(if (selectAll) R.drawable.ic_multi_checked else R.drawable.ic_multi_uncheck), null, null, null)
    }
  }

  /**
   * The popup is built once and reused; each later call only resyncs its icons and labels.
   */
  private fun showMenuPopup() {
    if (menuPopup == null) {
      val context: Context = requireContext()
      menuPopup = MenuPopup<MenuSourceListReferBinding>(context, R.layout.menu_source_list_refer)
      menuPopup!!.setOutsideTouchable(true)
      menuPopup!!.setFocusable(true)
      menuPopup!!.layout.viewEvent = viewEvent
    }
    menuPopup?.layout?.actionSortChecked?.setCompoundDrawables(getDrawableRes(checkedDrawableRes(sortChecked)), null, null, null)
    // selectAll stays true only if every entry is enabled, so an empty list leaves it true. With
    // no adapter yet, the method returns before showing anything.
    viewEvent.selectAll = true
    val adp: SourceListReferAdapter = layout.recyclerView.adapter as? SourceListReferAdapter ?: return
    for (r in adp.data) {
      if (!r.enable) {
        viewEvent.selectAll = false
        break
      }
    }
    menuPopup?.layout?.actionSelectAll?.setText(if (viewEvent.selectAll) R.string.source_menu_select_inverse else R.string.source_menu_select_all)
    menuPopup?.layout?.actionSelectAll?.setCompoundDrawables(getDrawableRes(if (viewEvent.selectAll) R.drawable.ic_multi_checked else R.drawable.ic_multi_uncheck), null, null, null)
    // Drops down from popupHolder, aligned to its top end.
    PopupWindowCompat.showAsDropDown(
      menuPopup!!,
      layout.popupHolder, 0, 0,
      Gravity.TOP or Gravity.END)
  }

  @DrawableRes
  private fun checkedDrawableRes(checked: Boolean): Int {
    return if (checked) R.drawable.ic_multi_checked else R.drawable.ic_multi_uncheck
  }

  companion object {
    fun newInstance(): SourceListReferFrag {
      return SourceListReferFrag()
    }
  }
}
